/*
 * Turns one OrderDetailsDto into values for a data-bound order detail screen. The visibility
 * methods map flags in item.values to View.VISIBLE or View.GONE, either directly or through
 * BindingConverters.toVisibility. The string properties prefer a server-formatted amount when one
 * is present. Otherwise they format the raw price with formatCurrency, or fall back to an empty
 * string or a resource text. Icon URLs come from the MAP_ASSETS map in the app's prefs, and the
 * two binding adapters load image URLs into ImageViews with Glide.
 */
package com.pelbetro.store.ui.fragments.menu.orders.detail

import com.bumptech.glide.Glide
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.OrderDetailsDto
import com.pelbetro.store.utils.extensions.BindingConverters
import com.pelbetro.store.utils.extensions.formatCurrency
import com.pelbetro.store.utils.extensions.htmlToPlainText
import com.pelbetro.store.widget.GlideApp
import timber.log.Timber

class OrderDetailViewModel(
    val context: Context,
    private val item: OrderDetailsDto
) {

    val visibilityTitleOrderStatus: Int
        get() {
            // Only the status codes AN and AC show the status title. Any other value hides it.
            return if (item.values.orderStatus == "AN" || item.values.orderStatus == "AC") View.VISIBLE else View.GONE
        }


    fun visibilityButtonOrderStatus(): Int {
        // Shown when hasTracking is exactly 1 or the order is virtual.
        return BindingConverters.toVisibility(item.values.order.hasTracking == 1 || item.values.virtual)
    }

    fun visibilityLLShipping(): Int {
        // Shown only for non-virtual orders whose origin is not VOODOO. visibilityLLVoodoo covers
        // the opposite origin case, so for a non-virtual order exactly one of the two is shown.
        return BindingConverters.toVisibility(!item.values.virtual && item.values.order.origin != "VOODOO")
    }


    fun visibilityLLShippingLabel(): Int {
        return BindingConverters.toVisibility(!item.values.virtual && item.values.order.origin != "VOODOO")
    }

    fun visibilityLLVoodoo(): Int {
        return BindingConverters.toVisibility(item.values.order.origin == "VOODOO")
    }


    fun visibilityLLChargesLabel(): Int {
        // Only an empty string hides this row. A null paymentFormatted still shows it, and
        // chargesPrice then yields "".
        return BindingConverters.toVisibility(item.values.order.paymentFormatted != "")
    }

    fun visibilityLLAdditionalInfo(): Int {
        // Shows the section for an empty but non-null list, whereas additionalInfoRVIsVisible
        // hides the list itself in that case.
        return BindingConverters.toVisibility(item.values.additionalInfo != null)
    }

    fun visibilityLLSubTotalLabel(): Int {
        return BindingConverters.toVisibility(item.values.order.subtotalFormatted != "")
    }

    fun isVisibleLogoPayment(): Int {
        return if (item.values.payment.method.logo == null) View.GONE else View.VISIBLE
    }

    fun additionalInfoRVIsVisible(): Int {
        return if (!item.values.additionalInfo.isNullOrEmpty()) View.VISIBLE else View.GONE

    }

    val urlIconBox: String
        get() {
            val url: String
            // Falls back to "" when the map, the ICON_ORDER_BOX key or its value is missing.
            // Otherwise the same lookup is repeated to read the value.
            if ((PelbetroStoreApplication.instance.prefs.getMap("MAP_ASSETS")?.get("ICON_ORDER_BOX") as String?) != null) {
                url = (PelbetroStoreApplication.instance.prefs.getMap("MAP_ASSETS")?.get("ICON_ORDER_BOX") as String?)!!
            } else {
                url = ""
            }

            Timber.i("##### getUrlIconBox" + url)
            return url
        }

    val shippingPrice: String
        get() {
            val shippingPrice: String?
            if(item.values.price.shipping == 0.0)
            {
                shippingPrice = context.getString(R.string.order_details_title_total_shipping_value)
            }
        else{
            // For a non-zero price, the server's shippingFormatted is used when present. Without
            // it, the raw price is formatted only when a currency is set and the origin is not
            // VOODOO; otherwise the result is "". For example, shipping 4.5 with a currency set
            // and no formatted text goes through formatCurrency.
            shippingPrice = if (item.values.order.shippingFormatted != null)
                item.values.order.shippingFormatted

            else {
           if(item.values.order.currency != null && item.values.order.origin != "VOODOO" && item.values.price.shipping != 0.0)
                formatCurrency(
                item.values.order.currency,
                item.values.price.shipping
            )
           else
               ""
            }
        }
            return shippingPrice
        }

    val urlIconShoppingCart: String
        get() {
            val url: String
            // Same lookup and empty fallback as urlIconBox, but for ICON_SHOPPING_CART.
            if ((PelbetroStoreApplication.instance.prefs.getMap("MAP_ASSETS")?.get("ICON_SHOPPING_CART") as String?) != null) {
                url = (PelbetroStoreApplication.instance.prefs.getMap("MAP_ASSETS")
                    ?.get("ICON_SHOPPING_CART") as String?)!!
            } else {
                url = ""
            }
            return url
        }


    val chargesPrice: String
        get() {
            return item.values.order.paymentFormatted ?: ""
        }

    val subTotal: String
        get() {
            return item.values.order.subtotalFormatted ?: ""
        }

    val paymentDetail: String
        get() {
            // A null or empty detail gives "". Any other value is converted from HTML to plain
            // text.
            return if (item.values.payment.detail != null && item.values.payment.detail != "")
                htmlToPlainText(item.values.payment.detail)
            else
                ""
        }

    val urlLogoPayment: String?
        get() {
            return item.values.payment.method.logo
        }

    val urlLogoCarrier: String?
        get() {
            return item.values.carrier.logo
        }

    val titleCart: String
        get() {
            val title = context.getString(R.string.order_details_title_cart)
            val totalItems = item.values.order.totalItems
            val iemsCart = context.getString(R.string.order_details_title_cart_items)
            // Builds "title (count itemsText)". For example, with 3 items the count sits inside
            // the parentheses between the two resource strings.
            return "$title ($totalItems $iemsCart)"
        }

    val total: String
        get() {
            // Prefers totalFormatted. Without it, price.total is formatted when a currency is set;
            // otherwise the result is "".
            return item.values.order.totalFormatted ?: if (item.values.order.currency != null)
                formatCurrency(
                    item.values.order.currency,
                    item.values.price.total
                )
            else
                ""
        }


    companion object {
        @JvmStatic
        @BindingAdapter("urlImage")
        fun loadImage(view: ImageView, urlImage: String?) {
            if (urlImage != null) {
                // A URL containing "static" anywhere in its text is loaded as it is. Every other
                // value is appended to the fixed thumbnail prefix.
                var baseURL = urlImage
                // Relative paths are resolved against the thumbnail server
                if (!baseURL.contains("static")) {
                    baseURL = "https://static.cdn.example/thumb/180/180" + urlImage
                }

                val options = RequestOptions
                    .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                    .error(R.drawable.error_new_in)

                // error_new_in is set both on the request and in the options. A null URL leaves
                // the view untouched.
                Glide.with(view).load(baseURL)
                    .error(R.drawable.error_new_in)
                    .apply(options)
                    .into(view)
            }
        }

        @JvmStatic
        @BindingAdapter("urlLogos")
        fun loadLogos(view: ImageView, urlImage: String?) {
            if (urlImage != null) {

                // Unlike loadImage, this adds no prefix and sets no error drawable, and it goes
                // through GlideApp with the view's context.
                val options = RequestOptions
                    .diskCacheStrategyOf(DiskCacheStrategy.ALL)

                GlideApp.with(view.context)
                    .load(urlImage)
                    .apply(options)
                    .into(view)
            }
        }
    }

}
