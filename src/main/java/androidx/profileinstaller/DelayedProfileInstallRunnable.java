/*
 * Posts a profile write to the main looper through an asynchronous handler after a randomized
 * delay.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public final class DelayedProfileInstallRunnable implements Runnable {
    public final ProfileInstallerInitializer initializer;
    public final Context context;

    public DelayedProfileInstallRunnable(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.initializer = profileInstallerInitializer;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Handler handler = ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper());
        // Math.max(1000, 1) is always 1000, so nextInt returns 0 to 999 and the delay below is
        // 5000 to 5999 ms.
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        handler.postDelayed(new ProfileWriteRunnable(this.context, 0), nextInt + 5000);
    }
}
