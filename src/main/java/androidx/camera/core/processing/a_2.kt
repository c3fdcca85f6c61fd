/*
 * Runnable that stores four untyped values (f, c, d, e) and, in run(), casts them to the types the
 * selector b calls for, then forwards them to a single target. Cases 0 and 1 apply a dynamic range
 * and surface-output map through a processor's b.e and then settle a CallbackToFutureAdapter
 * completer. Case 2 hands load data to a media-source listener, while cases 3, 4 and the default
 * pass their values to Firestore, navigation and transport-scheduler helpers. Case 5 styles a
 * label TextView. Each value must sit in the slot its case casts, or run() throws
 * ClassCastException.
 */
package androidx.camera.core.processing

import android.os.Bundle
import android.widget.TextView
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.LabelDescriptionObjectItem
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlocksManagerAdapter

// Runs one of several captured tasks; [b] selects which one.
class a_2(
  @JvmField val f: Any?,
  @JvmField val c: Any?,
  @JvmField val d: Any?,
  @JvmField val e: Any?,
  @JvmField val b: Int
) : Runnable {

  override fun run() {
    // b is fixed at construction, so an instance always takes the same branch; any value outside
    // 0–5 falls through to the scheduler case at the end.
    when (b) {
      0 -> {
        val thisRef = f as DefaultSurfaceProcessor

        val dynamicRangeArg = c as DynamicRange?
        val surfaceOutputsArg = d as Map<*, *>?
        val completerArg = e as CallbackToFutureAdapter.Completer<Void?>?

        try {
          // A RuntimeException from b.e fails the completer instead of completing it, so the
          // caller's future still settles; other throwables leave run() without touching the
          // completer.
          thisRef.b.e(
            dynamicRangeArg,
            surfaceOutputsArg
          )
          // e must be non-null: a null completer throws NullPointerException here, and the catch's
          // own !! throws again.
          completerArg!!.b(null)
        }
        catch (e: RuntimeException) {
          completerArg!!.d(e)
        }
      }
      1 -> {
        val thisRef = f as DualSurfaceProcessor

        val dynamicRangeArg = c as DynamicRange?
        val surfaceOutputsArg = d as Map<*, *>?
        val completerArg = e as CallbackToFutureAdapter.Completer<Void?>?

        try {
          // Same flow as case 0, applied to the dual processor.
          thisRef.b.e(
            dynamicRangeArg,
            surfaceOutputsArg
          )
          completerArg!!.b(null)

        }
        catch (e: RuntimeException) {
          completerArg!!.d(e)
        }
      }
      2 -> {
        val thisRef = f as MediaSourceEventListener.EventDispatcher

        // The window index comes from the dispatcher's field a, so only the listener, period id
        // and load data are captured.
        val windowIndexArg = thisRef.a
        val listenerArg = c as MediaSourceEventListener
        val mediaPeriodIdArg = d as MediaSource.MediaPeriodId?
        val mediaLoadDataArg = e as MediaLoadData?

        listenerArg.v(windowIndexArg, mediaPeriodIdArg, mediaLoadDataArg)
      }
      3 -> {
        // All four values pass to the static FirestoreClient.k unchanged, nulls included.
        val thisRef = f as FirestoreClient?

        val queryArg = c as Query?
        val leftCallbackArg = d as List<*>?
        val registrationHolderArg = e as TaskCompletionSource<*>?

        FirestoreClient.k(thisRef, queryArg, leftCallbackArg, registrationHolderArg)
      }
      4 -> {
        // f, d and e must be non-null; f is used as a Bundle, c as a String, d as the MainActivity
        // and e as the category id.
        val thisRef = f!!

        val activity = d!!
        val categoryId = e!!

        Navigation.openCategoryProductList(thisRef as Bundle, c as String, activity as MainActivity, categoryId as String)
      }
      5 -> {

        // Roles shift in this case: c holds the adapter and f holds the view.
        val thisRef = c as StaggeredBlocksManagerAdapter

        // With no TextView captured, nothing is styled.
        val theModel_labelImage = (f as TextView?)
          ?: return

        val dimen = R.dimen.generic_margin_18

        val fontSize = thisRef.activity.resources.getDimension(dimen)

        // getDimension returns pixels, and the textSize setter takes sp, so dividing by
        // scaledDensity converts; for example 54 px at scaledDensity 3.0 gives 18.
        val fontSizeScaled = fontSize / thisRef.activity.resources.displayMetrics.scaledDensity

        theModel_labelImage.textSize = fontSizeScaled.toFloat()

        val label_desc = d as Array<LabelDescriptionObjectItem?>?

        val realLabelDesc = if (label_desc != null) {
          // A null label array yields "", which the checks below treat as "no label".
          StaggeredBlocksManagerAdapter.createLabelSpannable(label_desc)

        } else {
          ""
        }

        val tmp = realLabelDesc

        // An empty label gives silver text on silver; otherwise the text is black on grey.
        val textHexColor = if (tmp == "") {
          thisRef.silverColor
        } else {
          thisRef.blackColor
        }

        val backgroundHexColor = if (tmp == "") {
          thisRef.silverColor
        } else {
          thisRef.greyColor
        }

        // e carries a type string; "BANNER" gets the placeholder text even when labels exist.
        val labelDesc = e as String?

        val realText = if (tmp == "") {
          "00000000000000"
        } else if (labelDesc == "BANNER") {
          "00000000000000"
        } else if (label_desc == null) {
          "00000000000000"
        } else {
          StaggeredBlocksManagerAdapter.createLabelSpannable(label_desc)
        }

        theModel_labelImage.setTextColor(textHexColor)

        theModel_labelImage.setBackgroundColor(backgroundHexColor)

        theModel_labelImage.text = realText
        // Lets a long label wrap onto more lines.
        theModel_labelImage.isSingleLine = false

        // Requests a new layout so the changed size and text are measured again.
        theModel_labelImage.requestLayout()
      }
      else -> {
        // The default case passes f as the scheduler and c as the transport context to the static
        // DefaultScheduler.b.
        val callback = d as TransportScheduleCallback?
        val eventInternal = e as EventInternal?

        DefaultScheduler.b(f as DefaultScheduler?, c as TransportContext?, callback, eventInternal)
      }
    }
  }
}
