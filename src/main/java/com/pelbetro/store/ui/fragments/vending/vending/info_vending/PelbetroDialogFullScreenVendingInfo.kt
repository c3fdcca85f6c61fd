/*
 * Shows a company's benefits in a full-screen dialog with a swipeable pager, and reports the
 * user's choice through two listener interfaces. Callers get an instance from newInstance or from
 * the lazy factory. Construction inflates the binding, reads a numeric code from the optional
 * bundle, wires the buttons and fills the pager. The back key, the back and cancel views and the
 * next button each pass that code to the matching listener, so the caller can tell which dialog
 * answered.
 */
package com.pelbetro.store.ui.fragments.vending.vending.info_vending

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentActivity

import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.CompanyBenefitDto
import com.pelbetro.store.databinding.DialogFullVendingInfoBinding
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * The constructor is private, so instances come from the companion factories. customView is only
 * tested for null: the layout always comes from DialogFullVendingInfoBinding, whatever resource id
 * is passed.
 */
internal class PelbetroDialogFullScreenVendingInfo private constructor(
    context: FragmentActivity,
    themeResId: Int,
    customView: Int?,
    allowlistener: AllowInfoClickListener,
    cancellistener: CancelInfoClickListener,
    companyBenefit: CompanyBenefitDto,
    bundle: Bundle?
) :
    Dialog(context, themeResId), BasePelbetroFullScreenDialog, View.OnClickListener {
    private lateinit var fragmentActivity: FragmentActivity
    private lateinit var mCancellistener: CancelInfoClickListener
    private lateinit var mAllowInfoClickListener: AllowInfoClickListener
    lateinit var binding: DialogFullVendingInfoBinding
    val stateDisposable = CompositeDisposable()
    var title: String = ""
    var button: String = ""
    /**
     * Stays CODE_DEFAULT (0) when there is no bundle or the bundle has no CODE_DIALOG key. It is
     * echoed unchanged to every listener callback.
     */
    var code = CODE_DEFAULT
    private lateinit var pagerAdapter: InfoVendingPagerAdapter


    init {

        // A transparent window background means only the inflated layout is drawn, not the
        // window's default background.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        if (customView != null) {
            binding = DialogFullVendingInfoBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        fragmentActivity = context
        mCancellistener = cancellistener
        mAllowInfoClickListener = allowlistener
        // For example, a bundle holding CODE_DIALOG = 3 makes every later onAllowInfoClick or
        // onCancelInfoClick receive 3.
        bundle?.let {
            code = it.getInt(CODE_DIALOG, CODE_DEFAULT)
        }

        binding.buttonCancel.setOnClickListener(this)
        binding.buttonNext.setOnClickListener(this)
        // The binding declares backScreen as nullable, so this wiring is skipped when the layout
        // has no such view.
        binding.backScreen?.setOnClickListener(this)

        // With a single benefit there is nothing to page through, so the tab strip is hidden
        if (companyBenefit.benefit.size == 1) {
            Timber.d("View hide ${binding.pagerTab} ${binding.pagerTab.id}")
            binding.pagerTab.visibility = View.GONE
        }
        binding.companyTitle.text = context.getString(R.string.vending_benefits_company)
        binding.companyContent.text = companyBenefit.company


        // The adapter receives the whole benefit list together with the activity context.
        pagerAdapter = InfoVendingPagerAdapter(
            companyBenefit.benefit,
            context
        )


        binding.viewpager.adapter = pagerAdapter

    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * The dialog is cancelable, so the super call closes it. The cancel listener is then told,
     * just as for the cancel button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mCancellistener.onCancelInfoClick(code)
    }

    /**
     * Views are matched by identity against the binding, so clicks from any other view do nothing.
     * Each branch notifies its listener before dismissing.
     */
    override fun onClick(v: View) {
        when {
            v === binding.backScreen -> {
                mCancellistener.onCancelInfoClick(code)
                dismiss()
            }
            v === binding.buttonCancel -> {
                mCancellistener.onCancelInfoClick(code)
                dismiss()
            }
            v === binding.buttonNext -> {
                mAllowInfoClickListener.onAllowInfoClick(code)
                dismiss()
            }
        }

    }

    /**
     * Because of this guard, repeated show calls while the dialog is visible are ignored.
     */
    override fun show() {
        if (!isShowing) {
            super.show()
        }
    }

    internal interface AllowInfoClickListener {
        fun onAllowInfoClick(code: Int)
    }

    internal interface CancelInfoClickListener {
        fun onCancelInfoClick(code: Int)
    }

    companion object {
        const val CODE_DEFAULT = 0
        const val TITLE_DIALOG = "TITLE_DIALOG"
        const val CODE_DIALOG = "CODE_DIALOG"

        internal fun newInstance(
            context: FragmentActivity, @StyleRes themeResId: Int,
            @LayoutRes layoutResId: Int?,
            allowlistener: AllowInfoClickListener,
            cancellistener: CancelInfoClickListener,
            companyBenefit: CompanyBenefitDto,
            bundle: Bundle?
        ): PelbetroDialogFullScreenVendingInfo {
            return PelbetroDialogFullScreenVendingInfo(
                context,
                themeResId,
                layoutResId,
                allowlistener,
                cancellistener,
                companyBenefit,
                bundle
            )
        }

        /**
         * Fixes the full-screen style and the vending info layout. Unlike newInstance, it requires
         * a non-null bundle.
         */
        fun lazyFullScreenCustomize(
            context: FragmentActivity,
            allowlistener: AllowInfoClickListener,
            cancellistener: CancelInfoClickListener,
            companyBenefit: CompanyBenefitDto,
            bundle: Bundle
        ): Lazy<PelbetroDialogFullScreenVendingInfo> {
           // In NONE mode there is no synchronization. The dialog is built on the first read of
           // value, so that read should happen on a single thread.
           return lazy(mode = LazyThreadSafetyMode.NONE) {
                newInstance(
                    context,
                    R.style.FullScreenLoadingDialog,
                    R.layout.dialog_full_vending_info,
                    allowlistener,
                    cancellistener,
                    companyBenefit,
                    bundle
                )
            }
        }
    }
}
