/*
 * Builds one ViewPager page per benefit, and each page holds a vertical list of info rows.
 * instantiateItem inflates the page and assembles its rows from the benefit: an optional
 * description row, a period row, then one row per value. It hands these rows to a new InfoAdapter
 * and returns the page view itself as the page key, which isViewFromObject and destroyItem both
 * rely on.
 */
package com.pelbetro.store.ui.fragments.vending.vending.info_vending

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.BenefitDto

class InfoVendingPagerAdapter (private val benefit: List<BenefitDto>, private val context: Context): PagerAdapter() {

    override fun getCount(): Int {
        return benefit.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view.equals(`object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return benefit[position].name
    }

    @SuppressLint("ResourceType")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = View.inflate(container.context, R.layout.info_vending_pager_content, null)

        val list = ArrayList<BenefitValuesData>()

        // The description row goes first, and only when the description is neither null nor empty;
        // its layoutType 3 selects the details layout.
        if (benefit[position].description != null && benefit[position].description != ""){
            list.add(BenefitValuesData(3, benefit[position].description!!, "3", "", "", false))
        }
        // The period row is always added. Its start and end go into the remaining fields, where
        // dateValue parses them as yyyy-MM-dd.
        list.add(BenefitValuesData(2, context.getString(R.string.vending_benefits_period), "2", benefit[position].durationStart,
        benefit[position].durationEnd, false))


        val values = benefit[position].values
        // Values keep their order and become DEFAULT rows, so a benefit with a description and two
        // values yields four rows.
        values.map { e ->
            BenefitValuesData(1, e.valueTitle, e.value, e.valueRemainTitle, e.valueRemain, e.currencyValue)
        }.forEach {
            list.add(it)
        }

        val adapter = InfoAdapter(context, list)

        view.findViewById<RecyclerView>(R.id.recycler_info_vending)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        container.addView(view)
        return view
    }
}
