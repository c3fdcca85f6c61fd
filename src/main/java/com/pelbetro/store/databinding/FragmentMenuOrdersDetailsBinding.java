package com.pelbetro.store.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.OrderDetailsDto;
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrderDetailViewModel;

/**
 * Abstract binding for the order detail screen. viewModel and orderDetails are the only non-final
 * fields; the rest are fixed once constructed.
 */
public abstract class FragmentMenuOrdersDetailsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton reorderButton;

    @NonNull
    public final AppCompatButton trackButton;

    @NonNull
    public final AppCompatButton reviewButton;

    @NonNull
    public final AppCompatButton invoiceButton;

    @NonNull
    public final AppCompatButton supportButton;

    /**
     * Not set by this constructor, so it stays null until assigned.
     */
    public OrderDetailViewModel viewModel;

    public OrderDetailsDto orderDetails;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView deliveryImage;

    @NonNull
    public final ImageView paymentImage;

    @NonNull
    public final ImageView productImage;

    /**
     * This holds a nested binding object, not a view, as does errorLayout. Reach into its own
     * fields for its child views.
     */
    @NonNull
    public final DefaultPageNoResultsBinding noResultsPage;

    @NonNull
    public final LayoutErrorBinding errorLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final NestedScrollView contentScroll;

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
    public final TextView paymentMethodText;

    @NonNull
    public final TextView deliveryAddressText;

    @NonNull
    public final TextView billingAddressText;

    @NonNull
    public final TextView trackingNumberText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView itemsCountText;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Parameter order does not follow field order. noResultsPage comes right after supportButton,
     * and errorLayout right after productImage. The twenty-one TextViews in a row can be swapped
     * silently by a positional call.
     */
    public FragmentMenuOrdersDetailsBinding(Object _bindingComponent, View _root,
            ImageView headerImage, AppCompatButton cancelButton,
            AppCompatButton reorderButton, AppCompatButton trackButton, AppCompatButton reviewButton,
            AppCompatButton invoiceButton, AppCompatButton supportButton,
            DefaultPageNoResultsBinding noResultsPage, ImageView statusImage,
            ImageView deliveryImage, ImageView paymentImage, ImageView productImage,
            LayoutErrorBinding errorLayout,
            LinearLayout footerLayout, LinearLayout itemsLayout, LinearLayout summaryLayout,
            NestedScrollView contentScroll, RecyclerView historyList, RecyclerView productsList,
            TextView cancelReasonText, TextView emailText, TextView nameText, TextView notesText,
            TextView returnText, TextView warrantyText, TextView subtotalText,
            TextView shippingText, TextView discountText, TextView taxText, TextView totalText,
            TextView vatText, TextView orderNumberText, TextView orderDateText,
            TextView orderStatusText, TextView paymentMethodText, TextView deliveryAddressText,
            TextView billingAddressText, TextView trackingNumberText, TextView phoneText,
            TextView itemsCountText) {
        super(_root, 0, _bindingComponent);
        this.headerImage = headerImage;
        this.cancelButton = cancelButton;
        this.reorderButton = reorderButton;
        this.trackButton = trackButton;
        this.reviewButton = reviewButton;
        this.invoiceButton = invoiceButton;
        this.supportButton = supportButton;
        this.statusImage = statusImage;
        this.deliveryImage = deliveryImage;
        this.paymentImage = paymentImage;
        this.productImage = productImage;
        this.noResultsPage = noResultsPage;
        this.errorLayout = errorLayout;
        this.footerLayout = footerLayout;
        this.itemsLayout = itemsLayout;
        this.summaryLayout = summaryLayout;
        this.contentScroll = contentScroll;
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
        this.paymentMethodText = paymentMethodText;
        this.deliveryAddressText = deliveryAddressText;
        this.billingAddressText = billingAddressText;
        this.trackingNumberText = trackingNumberText;
        this.phoneText = phoneText;
        this.itemsCountText = itemsCountText;
    }

    public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

    public abstract void setOrderDetails(@Nullable OrderDetailsDto orderDetails);
}
