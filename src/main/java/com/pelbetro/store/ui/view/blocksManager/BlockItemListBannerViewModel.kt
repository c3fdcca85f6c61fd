/*
 * Groups MyImage, a mutable value holding an image id, a name and a crop rectangle, with a Glide
 * BitmapTransformation subclass. The companion is empty.
 */
package com.pelbetro.store.ui.view.blocksManager

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlockItemListBannerViewModel {

    /**
     * All fields are var, so changing one after storing the object in a hash-based collection
     * makes it unfindable there.
     */
    class MyImage {
        var id: Int = 0
        var name: String? = null
        var cropWidth: Int = 0
        var cropHeight: Int = 0
        var cropX: Int = 0
        var cropY: Int = 0

        override fun toString(): String {
            return "MyImage(id=$id, name=$name, cropWidth=$cropWidth, cropHeight=$cropHeight, cropX=$cropX, cropY=$cropY)"
        }

        /**
         * Combines fields in the same order equals compares them, multiplying by 31 each step, so
         * equal images hash equally. A null name adds 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + cropWidth
            result = 31 * result + cropHeight
            result = 31 * result + cropX
            result = 31 * result + cropY
            return result
        }

        /**
         * Two images are equal only when all six fields match; names are compared with ==, so two
         * null names match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyImage) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (cropWidth != other.cropWidth) return false
            if (cropHeight != other.cropHeight) return false
            if (cropX != other.cropX) return false
            if (cropY != other.cropY) return false

            return true
        }

    }

    class CropGlideTransformation : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {


            throw NullPointerException()



        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        }
    }

    companion object

}
