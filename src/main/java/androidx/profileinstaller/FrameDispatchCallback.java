/*
 * Serves as a Choreographer frame callback in one of two modes set by the constructor: the
 * Runnable form runs that Runnable on the frame, and the other form resumes a continuation held in
 * target with the frame time, doing nothing while target is null, as the no-argument constructor
 * leaves it.
 */
package androidx.profileinstaller;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class FrameDispatchCallback implements Choreographer.FrameCallback {
    // 0 runs a Runnable, anything else resumes a continuation.
    public final int kind;
    public final Object target;

    public FrameDispatchCallback() {
        this.kind = 1;
        this.target = null;
    }

    public FrameDispatchCallback(Runnable runnable) {
        this.kind = 0;
        this.target = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return;
            default:
                int i = HandlerDispatcherKt.a;
                DefaultScheduler defaultScheduler = Dispatchers.a;
                MainCoroutineDispatcher mainCoroutineDispatcher = MainDispatcherLoader.a;
                // The three static reads above run before this check; with a null target nothing
                // else happens.
                if (this.target == null) {
                    return;
                }
                ((CancellableContinuation) this.target).resumeUndispatched(mainCoroutineDispatcher, Long.valueOf(frameTimeNanos));
                return;
        }
    }
}
