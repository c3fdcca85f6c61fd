/*
 * Wraps one CampaignDetail and its PaletteValueDto so that a data-bound campaign row can read its
 * text, colours and visibility from getters instead of raw fields. Text getters turn a null or
 * empty field into an empty string and trim the rest. Colour getters turn palette hex strings into
 * colour ints, with a colour resource as fallback. The visibility getters map the coupon and
 * conditions fields to View.VISIBLE or View.GONE.
 */
package com.pelbetro.store.ui.fragments.categories.productList

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.productList.campaignDetails.CampaignDetail
import com.pelbetro.store.utils.extensions.htmlToPlainText

class CampaignDetailsListItemViewModel(
    val context: Context,
    private val item: CampaignDetail,
    val palette: PaletteValueDto
) {

    /**
     * The text is trimmed before htmlToPlainText runs on it; a null or empty description gives an
     * empty string, never null.
     */
    fun getDescription(): String {
        return if (item.description != null && item.description != "")
            htmlToPlainText(item.description!!.trim())
        else ""
    }

    fun getTitle(): String {
        return (if (item.title == null) {
            ""
        } else {
            item.title
        }).trim()
    }

    fun getConditions(): String {
        return if (item.conditions != null && item.conditions != "")
            htmlToPlainText(item.conditions!!.trim())
        else ""
    }

    /**
     * Unlike the other text getters, this keeps null when subtitle is null, so the binding
     * receives null rather than an empty string.
     */
    fun getSubtitle(): String? {
        return item.subtitle?.trim()
    }

    /**
     * Returns the info drawable only when detailUrl is non-empty, otherwise null.
     */
    fun getIconMoreInfo(): Drawable? {
        var icon: Drawable? = null
        if (item.detailUrl != null && item.detailUrl != "") {
            icon = AppCompatResources.getDrawable(context, R.drawable.ic_icons_info)
            icon!!
        }
        return icon
    }

    //COLOR//

    fun getBackground(): Int {
        // A missing leading hash is added before parsing, so "FF0000" and "#FF0000" give the same
        // colour. An empty background falls back to exceed_red, and any other malformed string
        // makes Color.parseColor throw IllegalArgumentException.
        return if (palette != null && palette.background != "")
            Color.parseColor(
                if (palette.background.startsWith("#"))
                    palette.background
                else
                    "#" + palette.background
                )
        else
            ContextCompat.getColor(context, R.color.exceed_red)
    }

    fun getDescriptionColor(): Int {
        // Uses the same hex handling as getBackground, reading promo.line3 with greyIcons as the
        // fallback; the title and subtitle getters below read line1 and line2 the same way.
        return if (palette != null && palette.promo.line3 != "")
            Color.parseColor(
                if (palette.promo.line3.startsWith("#"))
                    palette.promo.line3
                else
                    "#" + palette.promo.line3
                )
        else
            ContextCompat.getColor(context, R.color.greyIcons)
    }

    fun getTitleColor(): Int {
        return if (palette != null && palette.promo.line1 != "")
            Color.parseColor(
                if (palette.promo.line1.startsWith("#"))
                    palette.promo.line1
                else
                    "#" + palette.promo.line1
                )
        else
            ContextCompat.getColor(context, R.color.greyIcons)
    }

    fun getSubtitleColor(): Int {
        return if (palette != null && palette.promo.line2 != "")
            Color.parseColor(
                if (palette.promo.line2.startsWith("#"))
                    palette.promo.line2
                else
                    "#" + palette.promo.line2
                )

        else
            ContextCompat.getColor(context, R.color.greyIcons)
    }


    /**
     * A null coupon becomes an empty string; a non-null coupon is returned untrimmed.
     */
    fun getCoupon(): String {
        return if (item.coupon == null)
            "".trim()
        else
            item.coupon!!
    }

    //visibility

    fun getVisibleCoupon(): Int {
        return if (item.coupon != null && item.coupon != "") View.VISIBLE else View.GONE
    }

    fun visbleConditions(): Int {
        return if (item.conditions != null && item.conditions != "") View.VISIBLE else View.GONE
    }

}
