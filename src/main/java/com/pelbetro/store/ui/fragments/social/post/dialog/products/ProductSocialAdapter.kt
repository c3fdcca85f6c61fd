package com.pelbetro.store.ui.fragments.social.post.dialog.products

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.Product
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * In this adapter we are creating our view adapter for each of the products of a post. In this case,
 * a recyclerView has been used to display them. We have connected the click event for each of
 * the products and the bindModel is used to map the information.
 */

@OptIn(UnstableApi::class)
class ProductSocialAdapter(val mCtx: MainActivity, val productClickListener: ProductClickListener) :
    RecyclerView.Adapter<ProductSocialAdapter.ItemHolder>() {

    /**
     * Assigned only by updateList; getItemCount checks initialisation so the adapter can be
     * attached before any data arrives.
     */
    lateinit var mProducts: List<Product>
    lateinit var busViewModel: Disposable


    companion object {
        @JvmField
        val TAG: String = ProductSocialAdapter::class.java.simpleName
    }

    /**
     * Method that establishes the Holder to bind the model in the xml when configuring the Adapter on the recyclerView
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        Timber.i("onBindViewHolder ProductSocialAdapter   ")
        holder.bind(mProducts[position])
    }

    /**
     * We instantiate the DataBindingUtil.inflate to assign the view (item_product_post_social) and the necessary ViewModel.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        Timber.i("***** onCreateViewHolder ProductSocialAdapter")
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_product_post_social,
            parent,
            false,
            null
        )

        return ItemHolder(binding)
    }

    private val font: Typeface?
        get() = ResourcesCompat.getFont(mCtx, R.font.proxima_nova)

    //setStyle Product Price Not selected
    private val fontBold: Typeface?
        get() = ResourcesCompat.getFont(mCtx, R.font.proxima_nova_bold)


    /**
     * We define the number of elements to display in the recyclerView.
     */
    override fun getItemCount(): Int {
        // Before the first updateList call this reports zero rows instead of throwing on the
        // uninitialised list.
        return if (::mProducts.isInitialized) mProducts.size
        else 0
    }

    /**
     * Replaces the list of products and refreshes the recyclerView
     */
    fun updateList(products: List<Product>) {
        Timber.i("updateList ProductSocialAdapter  $products")
        // The caller's list itself is kept, so changing it later without calling updateList again
        // leaves the rows out of sync.
        mProducts = products
        // Full refresh: every visible row is rebound.
        notifyDataSetChanged()
    }

    interface ProductClickListener {
        fun onProductClick(prod: Product)
    }

    /**
     * Main class where the necessary data is mapped to the XML, ex:
     * @param binding The binding data class must be included
     */

    @UnstableApi
    inner class ItemHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Product) {
            val context = binding.root.context

            // Id 5 must be the generated id of the layout's view-model variable; setVariable
            // ignores an id the layout does not declare.
            binding.setVariable(BR.viewmodel, ItemProductPostViewModel(context, item))

            //****Click Listener for each product element
            val root = binding.root

            root.setSingleClickListener(object : OnSingleClick{
                override fun onSingleClick(view: View) {
                    // layoutPosition is read at click time, not bind time, so the product matches
                    // the row's current place in the list.
                    onItemClicked(layoutPosition, view)
                }
            },500)

            // This runs on every bind because a recycled row keeps the typeface and strike-through
            // of the product it showed before.
            changeStylePrice(item)
            binding.executePendingBindings()
        }

        /**
         * Underlines the add-to-cart label. When a reference price exists, that price uses the
         * regular font and is struck through; otherwise it is bold.
         */
        private fun changeStylePrice(item: Product) {
            val tvPriceRefProd: TextView = binding.root.findViewById<TextView>(R.id.tv_price_ref_prod)!!
            val tvAddCart: TextView = binding.root.findViewById<TextView>(R.id.tv_add_cart)!!

            val addCartMessage = mCtx.getString(R.string.add_to_cart_social)
            val spanString = SpannableString(addCartMessage)
            val underline = UnderlineSpan()
            spanString.setSpan(underline, 0, spanString.length, 0)
            tvAddCart.text = spanString

            //setStyle Product Price Selected
            val hasSelected = (item.priceReference != null && item.priceReference != "")
            tvPriceRefProd.typeface = if (hasSelected) font else fontBold
            // Only the strike-through bit is set or cleared, so other paint flags survive;
            // clearing it matters for recycled rows.
            tvPriceRefProd.paintFlags = if (hasSelected) tvPriceRefProd.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else tvPriceRefProd.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        fun onItemClicked(position: Int, v: View?) {
            productClickListener.onProductClick(mProducts[position])
        }
    }
}
