package com.pelbetro.store.ui.fragments.menu.orders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.AppHost
import com.pelbetro.store.R
import com.pelbetro.store.start.StartedAppTest
import com.pelbetro.store.ui.activities.mainActivity.MainActivity

/** A customer signs in and opens "My orders" from the account menu. */
fun StartedAppTest.myOrders(): MainActivity {
    val main = startToMain()
    signIn(main)
    openMenuEntry(main, "My orders")
    host.follow(main) { AppHost.texts(it).any { t -> t.contains("PT-90002") } }
    return main
}

/** The texts of the orders list shown. */
fun orders(main: Activity): List<String> = AppHost.texts(main.findViewById<View>(R.id.recyclerOrders)!!)

fun numbers(main: Activity): List<String> = orders(main).filter { it.startsWith("PT-") }

/** Scrolls the list to the order [number] and opens it, until its detail shows [line]. */
fun StartedAppTest.open(main: Activity, number: String, line: String) {
    val list = main.findViewById<RecyclerView>(R.id.recyclerOrders)!!
    list.scrollToPosition(0)
    host.follow(main, 1) { true }
    while (!orders(main).contains(number) && list.canScrollVertically(1)) {
        list.scrollBy(0, 100)
        host.follow(main, 1) { true }
    }
    AppHost.click(list, number)
    host.follow(main) { AppHost.texts(it).contains(line) }
}
