/*
 * Base for full-screen dialogs over MainActivity: the constructor resolves that activity, and
 * onCreate inflates the subclass's binding and stretches a transparent, title-less window across
 * the screen with the keyboard shown.
 */
package com.pelbetro.store.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.findActivity
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog

abstract class BaseDialog<DB : ViewBinding>(context: Context) : AppCompatDialog(context, 0), BasePelbetroFullScreenDialog {


    abstract fun createBinding(inflater : LayoutInflater) : DB

    /**
     * Assigned in onCreate from createBinding; reading it earlier throws, because it is lateinit.
     */
    lateinit var binding : DB

    lateinit var mCtx: MainActivity

    init {
        // A context that neither is nor wraps a MainActivity makes the fallback cast throw, so the
        // constructor fails.
        mCtx = try {
            context as MainActivity
        } catch (e: Exception) {
            // The context may only wrap MainActivity, so instead of a cast, use the findActivity() method
            this.context.findActivity() as MainActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title feature must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = createBinding(layoutInflater)

        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The transparent background and MATCH_PARENT size let the binding's root cover the whole
        // screen; the keyboard is always shown and the window resizes around it.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

}
