/*
 * Stand-in: the one support-library class member that io.apptik.widget:multislider 1.2 (the orders filter's
 * price slider) calls. That library was built against the support library, which Jetifier maps onto androidx.core
 * in an Android build; this build has no Jetifier, so the call is forwarded to androidx.core as Jetifier would.
 */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
