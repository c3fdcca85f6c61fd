/*
 * Shows a row of update notices, one pager page each, built from a parcelled ForceUpdateBuilder
 * whose parallel arrays are all read by page position. goTo starts the screen with the caller's
 * extras plus the builder. onCreate fills the pager, and changePosition then sets the two buttons'
 * visibility and label for the current page's type, both at start and on every page selection.
 * Each click first adds the current page's id to the LIST_FORCE_UPDATE preference set. It then
 * routes by type to the store, the website, the next page or the next screen.
 */
package com.pelbetro.store.ui.activities.forceUpdate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.databinding.ActivityForceUpdateBinding
import com.pelbetro.store.ui.BaseActivityWithoutViewModel
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.walkthrough.WalkthroughActivity
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import timber.log.Timber

open class ForceUpdateActivity :
    BaseActivityWithoutViewModel<ActivityForceUpdateBinding>(), OnSingleClick,
    View.OnTouchListener {

    override val layoutRes: Int
        get() = R.layout.activity_force_update

    /**
     * Its count comes from subtitleRes, so idRes and typeRes must be at least as long as
     * subtitleRes, or position lookups will go out of bounds.
     */
    private lateinit var pagerAdapter: ForceUpdatePagerAdapter
    /**
     * This must be set before changePosition or onSingleClick run. onCreate assigns it first for
     * that reason.
     */
    lateinit var builder: ForceUpdateBuilder

    var data: Bundle? = null

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the INTENT_BUILDER extra is missing, !! throws, so the screen has to be launched with
        // a builder, as goTo does.
        builder = intent.extras?.getParcelable(INTENT_BUILDER)!!
        // The extras (deep link and push data copied from the splash) go on to the next screen.
        data = intent.extras

        pagerAdapter = ForceUpdatePagerAdapter(
            builder.subtitleRes, builder.titleRes, builder.typeRes
        )
        binding.run {
            viewPager.adapter = pagerAdapter
            // The pager already starts on item 0, so only a non-zero startPos needs to be applied.
            if (builder.startPos != 0) {
                viewPager.currentItem = builder.startPos
            }
            // The page listener below is added only after this call, so it never fires for the
            // starting page; the first page's buttons are set up here instead.
            changePosition(viewPager.currentItem, builder)

            // onTouch consumes every touch, so the user cannot swipe between pages. Pages change
            // only when clickBtnForceStep sets currentItem.
            viewPager.setOnTouchListener(this@ForceUpdateActivity)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    changePosition(position, builder)
                }
            })

            btnForceUpdate.setDefaultSingleClickListener(this@ForceUpdateActivity)
            btnForceStep.setDefaultSingleClickListener(this@ForceUpdateActivity)
        }
    }

    override fun onSingleClick(view: View) {
        // A null result is treated as an empty set. The ids are copied into a new ordered set
        // before the current page's id is added. Example: stored {"a"}, page id "b" gives
        // {"a","b"}. Clicking again on "b" leaves the set unchanged. This runs for both buttons,
        // before any navigation.
        val setForceUpdate = PelbetroStoreApplication.prefs.getStringSet("LIST_FORCE_UPDATE", setOf())
        val setForceUpdateToSave = LinkedHashSet(setForceUpdate ?: setOf()).apply { add(builder.idRes[binding.viewPager.currentItem]) }
        PelbetroStoreApplication.prefs.setStringSet("LIST_FORCE_UPDATE", setForceUpdateToSave)

        when (view.id) {
            R.id.btn_force_update -> {
                clickBtnForceUpdate(binding.viewPager.currentItem)
            }
            R.id.btn_force_step -> {
                // On a FORCE_UPDATE page the step button reads "visit website" and opens the site.
                // It never calls clickBtnForceStep for that type.
                if (builder.typeRes[binding.viewPager.currentItem] == TYPE_FORCE_UPDATE) {
                    sendWebsitePelbetro()
                } else {
                    clickBtnForceStep(binding.viewPager.currentItem)
                }
            }
        }
    }

    /**
     * INFO and SUGGEST_UPDATE pages move one page on, or leave for the next screen from the last
     * page. Example: with count 3 and current item 2, 2 + 1 == 3, so goToNextStep runs.
     */
    private fun clickBtnForceStep(position: Int) {
        when (builder.typeRes[position]) {
            TYPE_INFO -> {
                if (pagerAdapter.count == binding.viewPager.currentItem + 1) {
                    goToNextStep()
                } else {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                }
            }
            TYPE_SUGGEST_UPDATE -> {
                if (pagerAdapter.count == binding.viewPager.currentItem + 1) {
                    goToNextStep()
                } else {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                }
            }
            TYPE_FORCE_UPDATE -> {
                finish()
            }
            TYPE_APP_DISABLE -> {
                // finish() only marks the activity to close and does not return, so the website
                // intent below is still started.
                finish()
                sendWebsitePelbetro()
            }
        }
    }

    /**
     * Only the two update types open the store. Every other type does nothing, and changePosition
     * hides this button for them anyway.
     */
    private fun clickBtnForceUpdate(position: Int) {
        when (builder.typeRes[position]) {
            TYPE_SUGGEST_UPDATE -> {
                sendPlayStore()
            }
            TYPE_FORCE_UPDATE -> {
                sendPlayStore()
            }
        }
    }

    private fun goToNextStep() {
        // A missing FIRST_RUN preference counts as a first run and opens the walkthrough. data
        // carries this activity's extras on.
        if (PelbetroStoreApplication.prefs.getBoolean("FIRST_RUN", true)) {
            WalkthroughActivity.goTo(this@ForceUpdateActivity, data)
            finish()
        } else {
            Timber.i("MainActivity goto behavior")
            MainActivity.goTo(this@ForceUpdateActivity, data)
            finish()
        }
    }

    private fun sendPlayStore() {
        val appPackageName: String = packageName // package name of the app
        // The market: URI needs an installed store app to handle it. If no activity resolves it,
        // the https page is opened instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    private fun sendWebsitePelbetro() {
        val webpage = Uri.parse("https://www.website.example/")
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }

    /**
     * Mapping from type to buttons: INFO hides update and shows "later". SUGGEST_UPDATE shows
     * update and "later". APP_DISABLE hides update and shows "visit website". FORCE_UPDATE shows
     * update and "visit website". An unknown type leaves both buttons as they were.
     */
    fun changePosition(position: Int, builder: ForceUpdateBuilder) {
        when (builder.typeRes[position]) {
            TYPE_INFO -> {
                val btnForceUpdate = binding.btnForceUpdate
                Timber.d("View hide $btnForceUpdate ${btnForceUpdate.id}")
                btnForceUpdate.visibility = View.GONE
                binding.btnForceStep.text = getString(R.string.force_update_later)
                val btnForceStep = binding.btnForceStep
                Timber.d("View show $btnForceStep ${btnForceStep.id}")
                btnForceStep.visibility = View.VISIBLE
            }
            TYPE_SUGGEST_UPDATE -> {
                val btnForceUpdate = binding.btnForceUpdate
                Timber.d("View show $btnForceUpdate ${btnForceUpdate.id}")
                btnForceUpdate.visibility = View.VISIBLE
                binding.btnForceStep.text = getString(R.string.force_update_later)
                val btnForceStep = binding.btnForceStep
                Timber.d("View show $btnForceStep ${btnForceStep.id}")
                btnForceStep.visibility = View.VISIBLE
            }
            TYPE_APP_DISABLE -> {
                val btnForceUpdate = binding.btnForceUpdate
                Timber.d("View hide $btnForceUpdate ${btnForceUpdate.id}")
                btnForceUpdate.visibility = View.GONE
                binding.btnForceStep.text = getString(R.string.force_update_visit_website)
                val btnForceStep = binding.btnForceStep
                Timber.d("View show $btnForceStep ${btnForceStep.id}")
                btnForceStep.visibility = View.VISIBLE
            }
            TYPE_FORCE_UPDATE -> {
                val btnForceUpdate = binding.btnForceUpdate
                Timber.d("View show $btnForceUpdate ${btnForceUpdate.id}")
                btnForceUpdate.visibility = View.VISIBLE
                binding.btnForceStep.text = getString(R.string.force_update_visit_website)
                val btnForceStep = binding.btnForceStep
                Timber.d("View show $btnForceStep ${btnForceStep.id}")
                btnForceStep.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returning true marks every touch event on the pager as handled, which keeps it from
     * scrolling.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    override fun setPelbetroFullScreenWebView(
        comingScreen: String,
        url: String,
        title: String
    ) {
    }

    override fun setupToolbarActivity(show: Boolean) {
    }

    /**
     * Carries the page arrays between activities. All arrays are indexed by page position, and
     * startPos picks the first page shown.
     */
    @SuppressLint("ParcelCreator")
    data class ForceUpdateBuilder(
        val idRes: Array<String>,
        val titleRes: Array<String>,
        val subtitleRes: Array<String>,
        val typeRes: Array<String>,
        val versionRes: Array<String>,
        val startPos: Int
    ) : Parcelable {
        /**
         * Fields must be read in exactly the order writeToParcel writes them: ids, titles,
         * subtitles, types, versions, then startPos.
         */
        constructor(parcel: Parcel) : this(
            parcel.createStringArray()!!,
            parcel.createStringArray()!!,
            parcel.createStringArray()!!,
            parcel.createStringArray()!!,
            parcel.createStringArray()!!,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringArray(idRes)
            parcel.writeStringArray(titleRes)
            parcel.writeStringArray(subtitleRes)
            parcel.writeStringArray(typeRes)
            parcel.writeStringArray(versionRes)
            parcel.writeInt(startPos)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * unmarshalling looks for.
         */
        companion object CREATOR : Parcelable.Creator<ForceUpdateBuilder> {
            override fun createFromParcel(parcel: Parcel): ForceUpdateBuilder {
                return ForceUpdateBuilder(parcel)
            }

            override fun newArray(size: Int): Array<ForceUpdateBuilder?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val INTENT_BUILDER = "ForceUpdateActivity.INTENT_BUILDER"
        /**
         * The typeRes entries are compared with these exact strings, here and in
         * ForceUpdatePagerAdapter.
         */
        const val TYPE_INFO = "INFO"
        const val TYPE_SUGGEST_UPDATE = "SUGGEST_UPDATE"
        const val TYPE_FORCE_UPDATE = "FORCE_UPDATE"
        const val TYPE_APP_DISABLE = "APP_DISABLE"

        fun goTo(act: Activity, builder: ForceUpdateBuilder) {
            val intent = Intent(act, ForceUpdateActivity::class.java)
            // The caller's extras (deep link, push) are kept for the screen that follows.
            act.intent?.extras?.let { intent.putExtras(it) }
            intent.putExtra(INTENT_BUILDER, builder)
            act.startActivity(intent)
        }
    }
}
