/*
 * Adapts many different callbacks to one Runnable: the integer kind chosen at construction picks a
 * branch, and run casts target and argument to the types that branch expects before acting on
 * them. A kind paired with the wrong object types fails at the cast when run is called, not when
 * the object is built. Kinds 0 and 1 connect camera surfaces to a DualSurfaceProcessor and its
 * DualOpenGlRenderer. Kind 7 replaces the surface of a SphericalGLSurfaceView. Most other kinds
 * pass the pair straight to a listener or a static method. Any kind outside 0 to 28, negatives
 * included, falls through to the final branch.
 */
package androidx.camera.core.processing.concurrent

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.Size
import android.view.Surface

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.util.GLUtils
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$1`
import androidx.room.TransactionExecutor
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.pelbetro.store.data.source.local.entities.NavigationEntity
import com.pelbetro.store.data.source.local.entities.OpenTabEntity
import com.pelbetro.store.ui.activities.barCode.CameraXViewModel
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.mainActivity.Navigation
import com.pelbetro.store.ui.fragments.menu.orders.trackingDetails.OrderTrackingDetailsFragment
import com.pelbetro.store.ui.fragments.menu.orders.trackingDetails.OrderTrackingDetailsFragmentViewStates
import com.pelbetro.store.ui.fragments.menu.prefs_notification.NotificationsPrefsFragment
import com.pelbetro.store.ui.fragments.news.NewFragmentViewStates
import com.pelbetro.store.ui.fragments.news.NewInFragment
import com.pelbetro.store.ui.fragments.social.post.dialog.comments.CommentSocialAdapter

/**
 * Holds no state beyond the three constructor values, so one instance runs the same action every
 * time run is called.
 */
class a_2(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {

        when (kind) {
            0 -> {
                val processor: DualSurfaceProcessor = target as DualSurfaceProcessor
                val output: SurfaceOutput = argument as SurfaceOutput
                // The output builds its Surface from processor.d and a b_2 callback tied to this
                // processor and output; the renderer then takes that surface and the processor
                // records it.
                val surface: Surface = output.t0(
                    processor.d,
                    androidx.camera.core.internal.b_2(1, processor, output)
                )
                processor.b.g(surface)
                // Keyed by the output, so a second run for the same output replaces the surface
                // stored for it.
                processor.j[output] = surface
            }
            1 -> {
                val processor: DualSurfaceProcessor = target as DualSurfaceProcessor
                // The counter goes up before the texture and surface are built, so it changes even
                // if a later step throws.
                processor.f++
                val request: SurfaceRequest = argument as SurfaceRequest
                val front: Boolean = request.f
                val gles2Rgba: DualOpenGlRenderer = processor.b
                GLUtils.d(gles2Rgba.a, true)
                GLUtils.c(gles2Rgba.c)
                val nOESTextureName: Int =
                    if (front) gles2Rgba.n else gles2Rgba.o
                val surfaceTexture = SurfaceTexture(nOESTextureName)
                val size: Size = request.b
                // The producer writes frames at the size the request asks for, for example 1920 by
                // 1080 when request.b holds that Size.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight())
                val surface2: Surface = Surface(surfaceTexture)
                // The request receives the new Surface together with processor.d and a b_2 built
                // from the processor, the texture and the surface.
                request.a(surface2, processor.d, b_2(processor, surfaceTexture, surface2))
                if (request.f) {
                    processor.m = surfaceTexture
                } else {
                    processor.n = surfaceTexture
                    // Only the texture created when the flag is false gets a frame listener, so
                    // frame callbacks reach the processor from that texture alone, delivered on
                    // the Handler processor.e.
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.e)
                }
            }
            2 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            }
            3 -> {
                target as DispatchQueue
                argument as Runnable
                throw NullPointerException()
            }
            4 -> {
                val observer: NetworkTypeObserver = target as NetworkTypeObserver
                // The network type is read when run executes, not when the object is built, so the
                // listener gets the value current at that moment.
                val networkType = observer.c()
                (argument as NetworkTypeObserver.Listener).a(networkType)
            }
            5 -> {
                val dispatcher: AudioRendererEventListener.EventDispatcher =
                    target as AudioRendererEventListener.EventDispatcher
                // The string is forwarded to the member b of the dispatcher.
                dispatcher.b.f(argument as String)
            }
            6 -> {
                (target as AudioSink.Listener).b(argument as AudioSink.AudioTrackConfig)
            }
            7 -> {
                val view: SphericalGLSurfaceView = target as SphericalGLSurfaceView
                val surfaceTexture2: SurfaceTexture? = view.i
                val surface3: Surface? = view.j
                // A nullable cast, so a null texture gets past the cast here.
                val surfaceTexture3: SurfaceTexture? = argument as SurfaceTexture?
                val surface4 = Surface(surfaceTexture3)
                // The view's fields point to the new texture and surface before any listener hears
                // about them.
                view.i = surfaceTexture3
                view.j = surface4
                // Each listener registered in view.b receives the new surface through v.
                for (listener: SphericalGLSurfaceView.VideoSurfaceListener in view.b) {
                    listener.v(surface4)
                }
                // The old texture and surface are released only after every listener has the new
                // surface, and only if the view held them before this run.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release()
                }
                if (surface3 != null) {
                    surface3.release()
                }
            }
            8 -> {
                PlayerView.a(target as PlayerView, argument as Bitmap)
            }
            9 -> {
                val client: MultiInstanceInvalidationClient = target as MultiInstanceInvalidationClient
                // The copy is shallow, so changes the caller makes to its array later do not reach
                // the wrappers notified below.
                val strArray = (argument as Array<String>).clone()
                val tracker: InvalidationTracker = client.b
                // Notify every registered observer except the client's own one
                synchronized(tracker.j) {
                    for (entry in tracker.j as Iterable<Map.Entry<*, *>>) {
                        val observer = entry.key as InvalidationTracker.Observer
                        val wrapper = entry.value as InvalidationTracker.ObserverWrapper
                        if (observer !is `MultiInstanceInvalidationClient$1`) {
                            wrapper.b(strArray)
                        }
                    }
                }
            }
            10 -> {
                val command = target as Runnable
                val transactionExecutor = argument as TransactionExecutor
                try {
                    command.run()
                } finally {
                    // Runs even when the command throws, so the executor always moves on; the
                    // exception still passes to the caller of run.
                    transactionExecutor.a()
                }
            }
            11 -> {
                (target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper).c.accept(argument as WindowLayoutInfo)
            }
            12 -> {
                val service: JobInfoSchedulerService = target as JobInfoSchedulerService
                // The job parameters go to a static helper together with the service they belong
                // to.
                JobInfoSchedulerService.a(service, argument as JobParameters)
            }
            13 -> {
                // A raw removal notification is cast to Any key and value types; the generics are
                // not checked at run time.
                RemovalListeners.a(target as RemovalListener<Any, Any>, argument as RemovalNotification<Any, Any>
                )
            }
            14 -> {
                // Kinds 14 and 15 call different ActivityScope helpers, a for a FragmentActivity
                // and b for a plain Activity.
                ActivityScope.a(target as FragmentActivity, argument as Runnable)
            }
            15 -> {
                ActivityScope.b(target as Activity, argument as Runnable)
            }
            16 -> {
                val client = target as FirestoreClient
                val taskCompletionSource = argument as TaskCompletionSource<*>
                FirestoreClient.s(client, taskCompletionSource)
            }
            17 -> {
                val client = target as FirestoreClient
                val user = argument as User
                FirestoreClient.u(client, user)
            }
            18 -> {
                val firestoreClient = target as FirestoreClient
                val list = argument as List<*>
                // Unlike kinds 16 and 17, this helper takes the list first and the client second.
                FirestoreClient.q(list, firestoreClient)
            }
            19 -> {
                val deviceCacheManager = target as DeviceCacheManager
                val context = argument as Context
                DeviceCacheManager.a(deviceCacheManager, context)
            }
            20 -> {
                val apm = target as AppStartTrace
                val traceMetric = argument as TraceMetric.Builder
                AppStartTrace.a(apm, traceMetric)
            }
            21 -> {
                // The future is cast as nullable, so a null argument reaches the view model.
                CameraXViewModel.onProviderFutureDone(target as CameraXViewModel, argument as ListenableFuture<Any?>?)
            }
            22 -> {
                // Kinds 22 and 23 both call a static MainActivity method, passing the activity
                // first.
                MainActivity.applyMagicCartState(target as MainActivity, argument as MainActivity.MagicCartStates)
            }
            23 -> {
                MainActivity.openWebViewTab(target as MainActivity, argument as OpenTabEntity)
            }
            24 -> {
                // The roles swap in this branch: the target is the NavigationEntity and the
                // argument is the MainActivity.
                Navigation.openUrlModal(
                    target as NavigationEntity,
                    argument as MainActivity
                )
            }
            25 -> {
                // The fragment and its new view state are passed to updateViews.
                OrderTrackingDetailsFragment.updateViews(target as OrderTrackingDetailsFragment, argument as OrderTrackingDetailsFragmentViewStates)
            }
            26 -> {
                NotificationsPrefsFragment.showMessageNow(target as NotificationsPrefsFragment, argument as String)
            }
            27 -> {
                // Kinds 27 and 28 both route to NewInFragment: one takes the success state and the
                // other any view state.
                NewInFragment.initMenuPager(target as NewInFragment, argument as NewFragmentViewStates.GetNewInSuccess)
            }
            28 -> {
                NewInFragment.renderState(target as NewInFragment, argument as NewFragmentViewStates)
            }
            else -> {
                // The adapter cast is nullable, so a null target reaches runChangeSize instead of
                // failing at the cast.
                CommentSocialAdapter.ItemHolder.runChangeSize(
                    target as CommentSocialAdapter?,
                    argument as CommentSocialAdapter.ItemHolder
                )
            }
        }
    }
}
