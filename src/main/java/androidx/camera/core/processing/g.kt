/*
 * Runnable that stores three untyped values (c, d, e) and, in run(), casts them according to the
 * selector b and forwards them to one target. Cases 0 and 2 choose between two captured Runnables
 * based on a processor flag. Cases 1 and 3–16 relay to camera, media, Firestore, Firebase
 * Performance and Remote Config callbacks, and 17–20 to app navigation and adapter helpers. Cases
 * 21 and 23 size a staggered-grid cell from a template measured in sixths, 22 and 24 slide a
 * TextView out, and the default reports connectivity to an observer. A value whose type does not
 * match its slot makes run() throw ClassCastException.
 */
package androidx.camera.core.processing

import android.content.Context
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.data.source.local.entities.NavigationEntity
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.fragments.categories.productList.CampaignsDetailsAdapter
import com.pelbetro.store.ui.fragments.categories.productList.`CampaignsDetailsAdapter$ItemHolder$bind$2`
import com.pelbetro.store.ui.fragments.social.profile.StaggeredPostAdapter
import com.pelbetro.store.ui.fragments.social.profile.StaggeredProfileAdapter
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredProductAdapter
import com.pelbetro.store.ui.view.magicCardBlockManager.MagicCartBlockAdapter
import com.pelbetro.store.utils.RxConnectivity
import com.pelbetro.store.utils.`RxConnectivity$subscribeActual$internetBroadcast$1`
import com.pelbetro.store.utils.extensions.dpToPxForActivity
import com.pelbetro.store.utils.extensions.getScreenWidth
import io.reactivex.Observer
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref
import timber.log.Timber

// Runs one of several captured tasks; [b] selects which one.
class g(
  @JvmField val c: Any?,
  b: Int,
  d: Any?,
  e: Any?
) : Runnable {

  /**
   * Selects the branch in run(); the secondary constructor always sets it to 11.
   */
  @JvmField
  val b: Int
  /**
   * d and e, like c, hold values whose expected types depend on b.
   */
  @JvmField
  val d: Any?
  @JvmField
  val e: Any?

  init {
    this.b = b
    this.d = d
    this.e = e
  }

  /**
   * Moves errors into c, task into d and semaphore into e, which is the order case 11 reads back
   * when it calls AsyncQueue.b(d, c, e).
   */
  constructor(task: Runnable?, errors: Array<Throwable?>?, semaphore: Semaphore?) : this(errors, 11, task, semaphore)

  override fun run() {
    when (b) {
      0 -> {
        // n is read when the task runs, not when it is posted, so the choice between d and e
        // reflects the processor's state at execution time.
        if((c as DefaultSurfaceProcessor).n) {
          (d as Runnable).run()
        }
        else {
          (e as Runnable).run()
        }
      }
      1 -> (c as SurfaceProcessorNode).a(d as SurfaceEdge?, e as Map.Entry<*, *>?)
      // Same choice as case 0, keyed on the dual processor's flag g.
      2 -> if((c as DualSurfaceProcessor).g) {
        (d as Runnable).run()
      }
      else {
        (e as Runnable).run()
      }
      3 -> {
        val eventDispatcher = c as AudioRendererEventListener.EventDispatcher
        Util.a
        eventDispatcher.b.k(d as Format?, e as DecoderReuseEvaluation?)
      }
      // The dispatcher's own a and b go ahead of the captured exception, so only the listener and
      // exception vary per task.
      4 -> (c as DrmSessionEventListener.EventDispatcher).let { eventDispatcher ->

        (d as DrmSessionEventListener).K(eventDispatcher.a, eventDispatcher.b, e as Exception?)
      }
      // Same pattern as case 4: the dispatcher's a and b come first, then the captured load data.
      5 -> (c as MediaSourceEventListener.EventDispatcher).let { eventDispatcher ->

        (d as MediaSourceEventListener).S(eventDispatcher.a, eventDispatcher.b, e as MediaLoadData?)
      }
      6 -> {
        val eventDispatcher = c as VideoRendererEventListener.EventDispatcher
        Util.a
        eventDispatcher.b.r(d as Format?, e as DecoderReuseEvaluation?)
      }
      // d is passed on without a cast, so any value type is accepted here.
      7 -> AsyncEventListener.a(c as AsyncEventListener<*>?, d, e as FirebaseFirestoreException?)
      8 -> FirestoreClient.c(c as FirestoreClient?, d as BundleReader?, e as LoadBundleTask?)
      9 -> FirestoreClient.e(c as FirestoreClient?, d as List<*>?, e as TaskCompletionSource<*>?)
      10 -> FirestoreClient.i(c as FirestoreClient?, d as String?, e as TaskCompletionSource<*>?)
      // The order of c and d is swapped compared with the other cases, which matches the secondary
      // constructor.
      11 -> AsyncQueue.b(d as Runnable?, c as Array<Throwable?>?, e as Semaphore?)
      12 -> SessionManager.a(c as SessionManager?, d as Context?, e as PerfSession?)
      13 -> TransportManager.f(c as TransportManager?, d as GaugeMetric?, e as ApplicationProcessState?)
      14 -> TransportManager.c(c as TransportManager?, d as TraceMetric?, e as ApplicationProcessState?)
      15 -> TransportManager.d(c as TransportManager?, d as NetworkRequestMetric?, e as ApplicationProcessState?)
      16 -> ConfigGetParameterHandler.a((c as BiConsumer<*, *>?), d as String?, e as ConfigContainer?)
      // c and e must be non-null, and d must be a non-null String, or the casts throw.
      17 -> Navigation.openUrlModal((c as NavigationEntity?)!!, d as String, (e as MainActivity?)!!)
      18 -> `CampaignsDetailsAdapter$ItemHolder$bind$2`.hideCouponWithSlide((c as Slide?)!!, d as CampaignsDetailsAdapter.ItemHolder?, e as TextView)
      19 -> StaggeredPostAdapter.resizeItemWithTemplate((c as View?)!!, d as StaggeredPostAdapter.Template, e as StaggeredPostAdapter)
      20 -> StaggeredProfileAdapter.resizeItemView((c as View?)!!, d as StaggeredProfileAdapter.Template, e as StaggeredProfileAdapter)
      21 -> {
        val blockResizer = StaggeredProductAdapter.layoutByBlockType;

        val root = c as View
        val adapter = d as StaggeredProductAdapter
        val blockTemplate = e as TemplateBlockValue

        val layoutParams_custom = (root.layoutParams)

        // Resizes only a staggered-grid cell when templates exist; otherwise it logs the current
        // size and leaves the view unchanged.
        if ((layoutParams_custom is StaggeredGridLayoutManager.LayoutParams) && adapter.templates.isNotEmpty()) {

          val iv_image = root.findViewById<ImageView>(R.id.iv_image)

          // A template width of exactly 6 sets the params' c flag and picks the larger 32 dp inset
          // instead of 12 dp.
          val isBannerHalfSize = blockTemplate.width == 6

          (layoutParams_custom as StaggeredGridLayoutManager.LayoutParams).c = isBannerHalfSize

          val activity = adapter.activity

          val spanCount = adapter.spanCount

          if (isBannerHalfSize) {
            // adapter.spanCount is the total width divided into sixths; for example spanCount 1080
            // and template width 3 give 180 × 3 = 540, less the inset.
            layoutParams_custom.width = (spanCount / 6) * blockTemplate.width - dpToPxForActivity(activity, 32)

          } else {
            layoutParams_custom.width = (spanCount / 6) * blockTemplate.width - dpToPxForActivity(activity, 12)
          }

          // Height removes the 32 dp inset before dividing by 6, so height 2 at spanCount 1080
          // gives (1080 − inset) / 6 × 2.
          layoutParams_custom.height = (((spanCount - dpToPxForActivity(activity, 32)) / 6) * blockTemplate.height).toInt()

          if (iv_image != null) {
            iv_image.layoutParams.height = (layoutParams_custom.height)
            // The image is made 2 px wider than the cell.
            iv_image.layoutParams.width = (layoutParams_custom.width + 2)

            iv_image.requestLayout()
          }

          // Reassigning the params and then requesting layout makes the new size take effect.
          root.layoutParams = (layoutParams_custom)

          root.requestLayout()
        }
        else {
          Timber.a.c("random number no executed ${root.layoutParams.width} ${root.layoutParams.height} \n")
        }
      }
      22 -> {
        (c as Slide).slideEdge = Gravity.END

        val holder = d as StaggeredProductAdapter.ItemHolder

        // The transition must begin before the visibility change so the change is animated with
        // the Slide from the end edge; setting GONE first would skip the animation.
        TransitionManager.beginDelayedTransition(holder.binding.rootLayout.findViewById<ViewGroup>(R.id.cv), c)

        val icon_bg_out = e as TextView
        icon_bg_out.visibility = View.GONE
      }
      23 -> {
        val interestResizer = MagicCartBlockAdapter.layoutIdByViewType;

        val root = (c as View)
        val adapter = (d as MagicCartBlockAdapter)
        val blockTemplate = (e as TemplateBlockValue)

        val layoutParams_custom = (root.layoutParams)

        if ((layoutParams_custom is StaggeredGridLayoutManager.LayoutParams) && (adapter.mListTemplate.isNotEmpty())) {

          val iv_image = root.findViewById<ImageView>(R.id.iv_image)

          val isBannerHalfSize = blockTemplate.width == 6

          val activity = adapter.activity;
          // This case divides the screen width, where case 21 divides spanCount.
          val screenWidth = getScreenWidth(activity);
          (layoutParams_custom as StaggeredGridLayoutManager.LayoutParams).c = isBannerHalfSize

          if (isBannerHalfSize) {
            layoutParams_custom.width = (screenWidth / 6) * blockTemplate.width - dpToPxForActivity(activity, 32)

          } else {
            layoutParams_custom.width = (screenWidth / 6) * blockTemplate.width - dpToPxForActivity(activity, 12)
          }

          // Unlike case 21, the height subtracts no inset, and the image below gets exactly the
          // cell's width.
          layoutParams_custom.height = ((screenWidth / 6) * blockTemplate.height).toInt()

          if (iv_image != null) {
            iv_image.layoutParams.height = (layoutParams_custom.height)
            iv_image.layoutParams.width = (layoutParams_custom.width)

            iv_image.requestLayout()
          }

          root.layoutParams = (layoutParams_custom)

          root.requestLayout()
        }
        else {
          Timber.a.c("random number no executed ${root.layoutParams.width} ${root.layoutParams.height} \n")
        }
      }
      24 -> {
        val holder = (d as MagicCartBlockAdapter.ItemHolder)
        val icon_bg_out = (e as TextView)

        (c as Slide).slideEdge = Gravity.END

        // Same slide-out as case 22, applied to the holder's itemLayout.
        TransitionManager.beginDelayedTransition(holder.binding.itemLayout.findViewById<ViewGroup>(R.id.cv), c)

        icon_bg_out.visibility = View.GONE
      }
      else -> {
        val defaultNetworkValue = `RxConnectivity$subscribeActual$internetBroadcast$1`.defaultValue;

        // The BooleanRef is shared with the code that created this task, so any update it makes
        // before the read below is seen.
        var wifiConnected = d as Ref.BooleanRef
        val oe = e as Observer<RxConnectivity.NetworkState>

        try {
          // Blocks the running thread for 300 ms after the internet check; the Wi-Fi flag is read
          // only afterwards.
          val internetConnected = RxConnectivity.isInternetAvailable()

          Thread.sleep(300);

          // The state is ON only when both the Wi-Fi flag and the internet check are true, and Of
          // otherwise.
          val state = if (wifiConnected.element && internetConnected) RxConnectivity.NetworkState.ON else RxConnectivity.NetworkState.Of
          Timber.a.i("NET 3  $state")

          oe.onNext(state)

        } catch (e: Exception) {
          // Any exception, including an interrupt during the sleep, is printed and no state
          // reaches the observer.
          e.printStackTrace()
        }
      }

    }
  }
}
