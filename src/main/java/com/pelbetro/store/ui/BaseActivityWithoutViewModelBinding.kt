/*
 * Supplies a binding for BaseActivityWithoutViewModel as a function object: invoking it reads the
 * owner's layoutRes, sets that layout as the content view and returns the generated binding.
 */
package com.pelbetro.store.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * DataBinding initialized lazily through setContentView.
 */
internal class BaseActivityWithoutViewModelBinding(val owner: BaseActivityWithoutViewModel<*>) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding {
        val layoutRes = owner.layoutRes
        return DataBindingUtil.setContentView<ViewDataBinding>(owner, layoutRes)
    }

}
