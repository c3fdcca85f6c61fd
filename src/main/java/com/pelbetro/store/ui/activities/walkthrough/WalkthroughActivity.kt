/*
 * Runs a three-page onboarding pager, then records that the first run is done and opens the main
 * screen. onCreate puts the builder's parallel resource arrays into WalkthroughPagerAdapter. It
 * also adds a page listener that shows the finish button only on the last page. Clicking that
 * button goes through onSingleClick, which writes two preferences, finishes this activity and
 * starts MainActivity with the extras that goTo put on the launching intent.
 */
package com.pelbetro.store.ui.activities.walkthrough

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.databinding.ActivityWalkthroughBinding
import com.pelbetro.store.ui.BaseActivityWithoutViewModel
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

import java.text.SimpleDateFormat
import java.util.Date

import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher

import timber.log.Timber

open class WalkthroughActivity : BaseActivityWithoutViewModel<ActivityWalkthroughBinding>(), OnSingleClick {

    private lateinit var pagerAdapter: WalkthroughPagerAdapter
	override val layoutRes: Int
		get() = R.layout.activity_walkthrough

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Index i of each array describes page i, so all three arrays must be the same length.
		// startPos is 0, so the currentItem branch below is skipped.
		val builder = WalkthroughBuilder(
			intArrayOf(R.drawable.ic_welcome, R.drawable.ic_discover, R.drawable.ic_hot),
			intArrayOf(R.string.welcome_message, R.string.walkthrough_title_1, R.string.walkthrough_title_2),
			intArrayOf(R.string.welcome_description, R.string.walkthrough_subtitle_1, R.string.walkthrough_subtitle_2), 0)

		// The adapter takes subtitles first and images last, the reverse of the builder's field
		// order. Its page count comes from subtitleRes, which gives 3 here.
		pagerAdapter = WalkthroughPagerAdapter(
            builder.subtitleRes,
            builder.titleRes,
            builder.bgRes)

        binding.apply {
            viewPager.apply {
                adapter = pagerAdapter

                if (builder.startPos != 0)
                    currentItem = builder.startPos
            }
        }

		binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

			}

			override fun onPageSelected(position: Int) {
				// With 3 pages, only position 2 gives 2 + 1 == 3 and shows the button; positions 0
				// and 1 hide it with GONE, so it takes no space.
				if (position + 1 == pagerAdapter.count) {
					binding.walkthroughFinishBottom.apply {
                        Timber.d("View show $this ${this.id}")
                        visibility = View.VISIBLE
                    }
				} else {
					binding.walkthroughFinishBottom.apply {
                        Timber.d("View hide $this ${this.id}")
                        visibility = View.GONE
                    }
				}
			}

			override fun onPageScrollStateChanged(state: Int) {

			}
		})

		// Taps are routed to onSingleClick on this activity, where the view id picks the action.
		binding.walkthroughFinishBottom.setDefaultSingleClickListener(this)
		binding.indicatorViewPager.attachToPager(binding.viewPager, ViewPagerAttacher())
	}

	/**
	 * Returns today's date as, for example, "2024-05-31", using the default locale and time zone.
	 * Returns null if formatting throws.
	 */
	private fun getCurrentTimeStamp(): String? {
		try {
			val dateFormat = SimpleDateFormat("yyyy-MM-dd")
			return dateFormat.format(Date())
		} catch (e: Exception) {
			e.printStackTrace()
			return null
		}

	}


    /**
     * Parcelable holder for the page arrays and start page. writeToParcel and the Parcel
     * constructor must keep the same field order: images, titles, subtitles, startPos.
     */
    class WalkthroughBuilder(
            val bgRes: IntArray,
            val titleRes: IntArray,
            val subtitleRes: IntArray,
            val startPos: Int
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
                parcel.createIntArray()!!,
                parcel.createIntArray()!!,
                parcel.createIntArray()!!,
                parcel.readInt())

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeIntArray(bgRes)
            dest.writeIntArray(titleRes)
            dest.writeIntArray(subtitleRes)
            dest.writeInt(startPos)
        }

        override fun describeContents(): Int {
            return 1
        }

        /**
         * Android looks up this companion by the name CREATOR when it rebuilds the object from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<WalkthroughBuilder> {
            override fun createFromParcel(parcel: Parcel): WalkthroughBuilder {
                return WalkthroughBuilder(parcel)
            }

            override fun newArray(size: Int): Array<WalkthroughBuilder?> {
                return arrayOfNulls(size)
            }
        }
    }


	override fun onSingleClick(view: View) {
		when (view.id) {
			R.id.walkthrough_finish_bottom -> {
                PelbetroStoreApplication.instance.prefs.setBoolean("FIRST_RUN", false)
                // Kotlin turns a null timestamp into the text "null" when it is stored.
                PelbetroStoreApplication.instance.prefs.setString("LAST_UPDATE", getCurrentTimeStamp().toString())

				// finish() only schedules this activity to close, so it can still start the next
				// one below.
				finish()

				Timber.i("MainActivity goto behavior")
				// The forwarded extras are the ones given to goTo; they may be null.
				MainActivity.goTo(this, intent.extras)
			}
		}
	}

    override fun setupToolbarActivity(show: Boolean) {

    }

    override fun setPelbetroFullScreenWebView(comingScreen: String, url: String, title: String) {

    }

	companion object {
		fun goTo(act: Activity, data: Bundle?) {
			val intent = Intent(act, WalkthroughActivity::class.java)
			data?.apply {
				intent.putExtras(data)
			}

			act.startActivity(intent)
		}
	}
}
