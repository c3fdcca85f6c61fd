/*
 * A Glide transformation that shrinks a bitmap by a sampling factor and then blurs it with
 * FastBlur. Glide reuses cached results by key, so equals, hashCode and updateDiskCacheKey are all
 * derived from ID, radius and sampling. Two instances with equal parameters therefore share cache
 * entries. By default the radius is 25 and sampling is 1, which means no downscaling.
 */
package com.pelbetro.store.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * An [com.bumptech.glide.load.Transformation] which blurs an image using
 * [FastBlur.blur].
 */
internal class BlurTransformation @JvmOverloads constructor(
    /**
     * The blur radius.
     */
    private val radius: Int = MAX_RADIUS,
    /**
     * The factor on how much down sample please.
     */
    private val sampling: Int = DEFAULT_DOWN_SAMPLING
) : BitmapTransformation() {

    /**
     * Equality must agree with the cache key, so only radius and sampling are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BlurTransformation) {
            return other.radius == radius && other.sampling == sampling
        }

        return false
    }

    override fun hashCode(): Int {
        // For example, radius 25 and sampling 1 give ID.hashCode() + 25010.
        return ID.hashCode() + radius * 1000 + sampling * 10
    }

    override fun toString(): String {
        return "BlurTransformation(radius=$radius, sampling=$sampling)"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Changing VERSION changes ID, and with it this key, so previously cached outputs are not
        // reused.
        messageDigest.update("$ID$radius$sampling".toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val toTransformWidth = toTransform.width
        val toTransformHeight = toTransform.height
        // The size comes from integer division of the source, and outWidth and outHeight are
        // ignored. For example, 1080x720 at sampling 4 gives 270x180. sampling must be at least 1
        // and no larger than either side.
        val bitmap = pool.get(
            toTransformWidth / sampling,
            toTransformHeight / sampling, Bitmap.Config.ARGB_8888
        )

        bitmap.toString()
        val canvas = Canvas(bitmap)
        // Scaling by 1/sampling fits the whole source into the smaller bitmap, and the filter flag
        // smooths the downscale.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        // The !! turns a null result from FastBlur into a NullPointerException.
        val blurredBitmap = FastBlur.blur(bitmap, radius, true)!!
        blurredBitmap.toString()
        return blurredBitmap
    }

    companion object {

        private const val VERSION = 1
        private val ID = "com.pelbetro.store.widget.BlurTransformation.$VERSION"
        /**
         * This value is only the constructor's default radius.
         */
        private const val MAX_RADIUS = 25
        private const val DEFAULT_DOWN_SAMPLING = 1
    }
}
