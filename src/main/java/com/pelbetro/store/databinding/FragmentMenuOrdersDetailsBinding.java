/*
 * Gives typed access to the fragment_menu_orders_details layout: five images, six buttons, two
 * included layouts held as nested bindings, three linear layouts, a scroll view, two recycler
 * views and twenty-one text views. Each view is a final field set once by the constructor. Two
 * layout variables, an order-detail view model and an order-details DTO, sit in protected fields
 * that the getters return as is. Their setters are abstract, so the concrete subclass returned by
 * inflate and bind decides how a new value is stored and which views it updates.
 */
package com.pelbetro.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.OrderDetailsDto;
import com.pelbetro.store.R;
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrderDetailViewModel;

public abstract class FragmentMenuOrdersDetailsBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below; nothing in this class reads it.
     */
    public static final int DEFAULT_ID;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final AppCompatButton btOrderCancel;

    @NonNull
    public final AppCompatButton btOrderDuplicate;

    @NonNull
    public final AppCompatButton btOrderInvoice;

    @NonNull
    public final AppCompatButton btOrderStatus;

    @NonNull
    public final AppCompatButton btOrderWithoutPayment;

    @NonNull
    public final AppCompatButton btVoodooHelp;

    /**
     * Protected, with no setter body in this class, so only a subclass writes it. getViewModel()
     * returns it with no null check, so it reads null until a value is set.
     */
    protected OrderDetailViewModel viewModel;

    /**
     * Same rule as viewModel: written by a subclass, returned as is by getOrderDetails(), and null
     * until set.
     */
    protected OrderDetailsDto orderDetails;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView deliveryImage;

    @NonNull
    public final ImageView paymentImage;

    @NonNull
    public final ImageView productImage;

    /**
     * A nested binding for an included layout, not a View; its views are reached through its own
     * fields.
     */
    @NonNull
    public final DefaultPageNoResultsBinding noResultsPage;

    /**
     * Also a nested binding rather than a View.
     */
    @NonNull
    public final LayoutErrorBinding errorLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final NestedScrollView nestedScrollOrderDetail;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final RecyclerView productsList;

    @NonNull
    public final TextView cancelReasonText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView notesText;

    @NonNull
    public final TextView returnText;

    @NonNull
    public final TextView warrantyText;

    @NonNull
    public final TextView subtotalText;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView vatText;

    @NonNull
    public final TextView orderNumberText;

    @NonNull
    public final TextView orderDateText;

    @NonNull
    public final TextView orderStatusText;

    @NonNull
    public final TextView carrierText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final TextView trackingText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView estimatedDateText;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Parameter order does not follow field order. noResultsPage comes right after btVoodooHelp,
     * and errorLayout right after productImage. The twenty-one TextViews in a row can be swapped
     * silently by a positional call.
     */
    public FragmentMenuOrdersDetailsBinding(Object _bindingComponent, View _root,
            ImageView headerImage, AppCompatButton btOrderCancel,
            AppCompatButton btOrderDuplicate, AppCompatButton btOrderInvoice, AppCompatButton btOrderStatus,
            AppCompatButton btOrderWithoutPayment, AppCompatButton btVoodooHelp,
            DefaultPageNoResultsBinding noResultsPage, ImageView statusImage,
            ImageView deliveryImage, ImageView paymentImage, ImageView productImage,
            LayoutErrorBinding errorLayout,
            LinearLayout footerLayout, LinearLayout llLoading, LinearLayout summaryLayout,
            NestedScrollView nestedScrollOrderDetail, RecyclerView historyList, RecyclerView productsList,
            TextView cancelReasonText, TextView emailText, TextView nameText, TextView notesText,
            TextView returnText, TextView warrantyText, TextView subtotalText,
            TextView shippingText, TextView discountText, TextView taxText, TextView totalText,
            TextView vatText, TextView orderNumberText, TextView orderDateText,
            TextView orderStatusText, TextView carrierText, TextView addressText,
            TextView couponText, TextView trackingText, TextView phoneText,
            TextView estimatedDateText) {
        // Zero observed local fields go to the parent, so this constructor registers no observable
        // object.
        super(_bindingComponent, _root, 0);
        this.headerImage = headerImage;
        this.btOrderCancel = btOrderCancel;
        this.btOrderDuplicate = btOrderDuplicate;
        this.btOrderInvoice = btOrderInvoice;
        this.btOrderStatus = btOrderStatus;
        this.btOrderWithoutPayment = btOrderWithoutPayment;
        this.btVoodooHelp = btVoodooHelp;
        // Assignments follow field order, not parameter order. Since each is by name, only the
        // caller's argument order can misplace a view.
        this.statusImage = statusImage;
        this.deliveryImage = deliveryImage;
        this.paymentImage = paymentImage;
        this.productImage = productImage;
        this.noResultsPage = noResultsPage;
        this.errorLayout = errorLayout;
        this.footerLayout = footerLayout;
        this.llLoading = llLoading;
        this.summaryLayout = summaryLayout;
        this.nestedScrollOrderDetail = nestedScrollOrderDetail;
        this.historyList = historyList;
        this.productsList = productsList;
        this.cancelReasonText = cancelReasonText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.notesText = notesText;
        this.returnText = returnText;
        this.warrantyText = warrantyText;
        this.subtotalText = subtotalText;
        this.shippingText = shippingText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.vatText = vatText;
        this.orderNumberText = orderNumberText;
        this.orderDateText = orderDateText;
        this.orderStatusText = orderStatusText;
        this.carrierText = carrierText;
        this.addressText = addressText;
        this.couponText = couponText;
        this.trackingText = trackingText;
        this.phoneText = phoneText;
        this.estimatedDateText = estimatedDateText;
    }

    public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

    /**
     * Returns the field as is, which is null before any value is stored.
     */
    @Nullable
    public OrderDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract like setViewModel; the subclass decides how the DTO is stored and what it updates.
     */
    public abstract void setOrderDetails(@Nullable OrderDetailsDto orderDetails);

    /**
     * Returns the stored DTO as is, which is null before any value is stored.
     */
    @Nullable
    public OrderDetailsDto getOrderDetails() {
        return orderDetails;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. The returned object is the
     * concrete subclass, so the abstract setters can be called on it.
     */
    public static FragmentMenuOrdersDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_orders_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attach; the caller adds the root to a view tree itself.
     */
    public static FragmentMenuOrdersDetailsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_orders_details, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_menu_orders_details.
     */
    public static FragmentMenuOrdersDetailsBinding bind(View view) {
        return (FragmentMenuOrdersDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_menu_orders_details);
    }
}
