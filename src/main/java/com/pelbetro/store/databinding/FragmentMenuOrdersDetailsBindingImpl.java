/*
 * Binds an order-details screen by writing texts, visibilities and logo images into 33 views from
 * two inputs: an OrderDetailViewModel and an OrderDetailsDto. Setting either input marks its own
 * bit in mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits
 * under the object lock, then reads values only from the inputs whose branch is dirty and writes
 * the matching views. Nested nulls in the DTO become null text or false flags rather than
 * exceptions. Changes made inside either input object are not observed, so the caller must set the
 * input again.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelbetro.store.R;
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.BillingAddress;
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.Carrier;
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.Order;
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.OrderDetailsDto;
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.OrderDetailsValues;
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.Payment;
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.Points;
import com.pelbetro.store.comm.retrofit.dto.orders.ordersDetails.ShippingAddress;
import com.pelbetro.store.ui.fragments.menu.orders.detail.AddtionalInfoItemListViewModel;
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrderDetailViewModel;
import com.pelbetro.store.utils.extensions.BindingConverters;

public class FragmentMenuOrdersDetailsBindingImpl extends FragmentMenuOrdersDetailsBinding {

    /**
     * Views that have an id but take no bound value, mapped to their slot in the bindings array.
     * Slot 0 is the root LinearLayout and slots 1 to 33 are the views executeBindings writes, so
     * these take slots 34 to 57.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: view model, bit 1: order details, bit 2: full rebind
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.layout_error, 34);
        sViewsWithIds.put(R.id.include_no_results, 35);
        sViewsWithIds.put(R.id.ll_loading, 36);
        sViewsWithIds.put(R.id.animated_image, 37);
        sViewsWithIds.put(R.id.nested_scroll_order_detail, 38);
        sViewsWithIds.put(R.id.ll_buttons, 39);
        sViewsWithIds.put(R.id.ll_payment, 40);
        sViewsWithIds.put(R.id.title_payment_method, 41);
        sViewsWithIds.put(R.id.title_shipping_method, 42);
        sViewsWithIds.put(R.id.title_shipping_details, 43);
        sViewsWithIds.put(R.id.title_voodoo, 44);
        sViewsWithIds.put(R.id.bt_voodoo_help, 45);
        sViewsWithIds.put(R.id.ll_billing, 46);
        sViewsWithIds.put(R.id.title_billing_details, 47);
        sViewsWithIds.put(R.id.ll_points, 48);
        sViewsWithIds.put(R.id.title_pelbetro_points, 49);
        sViewsWithIds.put(R.id.textView2, 50);
        sViewsWithIds.put(R.id.textView3, 51);
        sViewsWithIds.put(R.id.ll_title_cart, 52);
        sViewsWithIds.put(R.id.ll_rv_items_order, 53);
        sViewsWithIds.put(R.id.rv_items_order, 54);
        sViewsWithIds.put(R.id.ll_total, 55);
        sViewsWithIds.put(R.id.separator_total, 56);
        sViewsWithIds.put(R.id.tvTotalTitle, 57);
    }

    /**
     * mapBindings fills a 58-slot array (the root, 33 written views and 24 id-only views) and
     * hands it to the private constructor.
     */
    public FragmentMenuOrdersDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, null, sViewsWithIds));
    }
    private FragmentMenuOrdersDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor declares its fields, so each cast
        // must match the view found at that slot or it throws ClassCastException. The included
        // layouts at slots 35 and 34 are wrapped with their own binding's bind only when the slot
        // is non-null; otherwise null is passed.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[45]
            , bindings[35] != null ? DefaultPageNoResultsBinding.bind((android.view.View) bindings[35]) : null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , bindings[34] != null ? LayoutErrorBinding.bind((android.view.View) bindings[34]) : null
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            );
        // Each view that executeBindings writes has its tag reset to null here, after mapBindings
        // has already placed it in the array.
        this.btOrderCancel.setTag(null);
        this.btOrderDuplicate.setTag(null);
        this.btOrderInvoice.setTag(null);
        this.btOrderStatus.setTag(null);
        this.btOrderWithoutPayment.setTag(null);
        this.statusImage.setTag(null);
        this.deliveryImage.setTag(null);
        this.paymentImage.setTag(null);
        this.productImage.setTag(null);
        this.summaryLayout.setTag(null);
        this.footerLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.productsList.setTag(null);
        this.orderNumberText.setTag(null);
        this.orderDateText.setTag(null);
        this.orderStatusText.setTag(null);
        this.totalText.setTag(null);
        this.subtotalText.setTag(null);
        this.shippingText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.addressText.setTag(null);
        this.couponText.setTag(null);
        this.trackingText.setTag(null);
        this.carrierText.setTag(null);
        this.estimatedDateText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.nameText.setTag(null);
        this.notesText.setTag(null);
        this.vatText.setTag(null);
        this.cancelReasonText.setTag(null);
        this.returnText.setTag(null);
        this.warrantyText.setTag(null);
        // Registers this binding on the root view before the first rebind is requested.
        setRootTag(root);
        // Only the full-rebind bit is set, so the first pass of executeBindings() takes both the view-model
        // branch (0x5) and the order-details branch (0x6).
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules the first executeBindings pass; until it runs, the views keep their inflated
        // content.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        }
        else if (2 == variableId) {
            setOrderDetails((OrderDetailsDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(OrderDetailViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so the pass requested below reads the
        // new reference. A null view model is accepted; the next pass then writes the defaults
        // described in executeBindings.
        this.viewModel = ViewModel;
        // The bit is set under the lock that executeBindings uses to snapshot and clear. A change
        // made while it runs is kept for the next pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setOrderDetails(OrderDetailsDto OrderDetails) {
        // A null DTO is accepted. The next pass then writes null to every order-details text and
        // passes false, or values derived from missing data, to toVisibility.
        this.orderDetails = OrderDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Both branch checks below use this local copy, so mDirtyFlags can be reset before any
            // view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both inputs are read once into locals, so the whole pass works on one consistent pair
        // even if a setter replaces a field meanwhile.
        OrderDetailViewModel viewModel = this.viewModel;
        OrderDetailsDto orderDetails = this.orderDetails;
        // Mask 0x5 is the view-model bit plus the full-rebind bit. Example: after only
        // setOrderDetails the flags are 0x2, and 0x2 & 0x5 = 0, so no view-model view is touched.
        boolean viewModelDirty = (dirtyFlags & 0x5L) != 0;
        String viewModelSubTotal = null;
        String viewModelUrlIconBox = null;
        String viewModelUrlLogoCarrier = null;
        String viewModelTotal = null;
        // These defaults are written when the branch is dirty but the view model is null. Since 0
        // is View.VISIBLE, every view-model-driven view is then shown, its text cleared and each
        // logo loaded with a null URL.
        int viewModelVisibilityLLVoodoo = 0;
        String viewModelChargesPrice = null;
        int viewModelVisibilityTitleOrderStatus = 0;
        int viewModelVisibilityLLShipping = 0;
        String viewModelPaymentDetail = null;
        String viewModelTitleCart = null;
        String viewModelUrlIconShoppingCart = null;
        int viewModelVisibilityButtonOrderStatus = 0;
        String viewModelShippingPrice = null;
        String viewModelUrlLogoPayment = null;
        int viewModelIsVisibleLogoPayment = 0;
        int viewModelAdditionalInfoRVIsVisible = 0;
        int viewModelVisibilityLLChargesLabel = 0;
        int viewModelVisibilityLLShippingLabel = 0;
        int viewModelVisibilityLLSubTotalLabel = 0;
        // Getters run only on a dirty pass with a non-null view model, each exactly once.
        if (viewModelDirty && viewModel != null) {
            viewModelUrlLogoPayment = viewModel.getUrlLogoPayment();
            viewModelUrlIconShoppingCart = viewModel.getUrlIconShoppingCart();
            viewModelTitleCart = viewModel.getTitleCart();
            viewModelIsVisibleLogoPayment = viewModel.isVisibleLogoPayment();
            viewModelVisibilityButtonOrderStatus = viewModel.visibilityButtonOrderStatus();
            viewModelAdditionalInfoRVIsVisible = viewModel.additionalInfoRVIsVisible();
            viewModelVisibilityLLChargesLabel = viewModel.visibilityLLChargesLabel();
            viewModelShippingPrice = viewModel.getShippingPrice();
            viewModelSubTotal = viewModel.getSubTotal();
            viewModelUrlIconBox = viewModel.getUrlIconBox();
            viewModelUrlLogoCarrier = viewModel.getUrlLogoCarrier();
            viewModelTotal = viewModel.getTotal();
            viewModelVisibilityLLVoodoo = viewModel.visibilityLLVoodoo();
            viewModelChargesPrice = viewModel.getChargesPrice();
            viewModelVisibilityTitleOrderStatus = viewModel.getVisibilityTitleOrderStatus();
            viewModelVisibilityLLShippingLabel = viewModel.visibilityLLShippingLabel();
            viewModelVisibilityLLShipping = viewModel.visibilityLLShipping();
            viewModelPaymentDetail = viewModel.getPaymentDetail();
            viewModelVisibilityLLSubTotalLabel = viewModel.visibilityLLSubTotalLabel();
        }

        // Mask 0x6 is the order-details bit plus the full-rebind bit. Example: flags 0x1 from
        // setViewModel alone give 0x1 & 0x6 = 0, so this whole block and its writes are skipped.
        boolean orderDetailsDirty = (dirtyFlags & 0x6L) != 0;
        int paymentDetailVisibility = 0;
        int canDuplicateOrderVisibility = 0;
        int canCancelVisibility = 0;
        int notPaidVisibility = 0;
        int shippingAddressLabelVisibility = 0;
        int hasInvoiceVisibility = 0;
        String orderDetailsBillingAddressLabelReplace = null;
        String orderDetailsPointsUsedString = null;
        String orderDetailsShippingAddressName = null;
        String orderDetailsOrderDate = null;
        String orderDetailsOrderDocument = null;
        String orderDetailsShippingAddressLabelReplace = null;
        String orderDetailsOrderPaymentMethod = null;
        String orderDetailsOrderState = null;
        String orderDetailsCarrierName = null;
        String orderDetailsPointsAccumulatedString = null;
        String orderDetailsBillingAddressName = null;
        if (orderDetailsDirty) {
            // Each level of the DTO is read only when its parent is non-null. A missing level
            // leaves everything under it null, and the checks below turn that into null text or
            // false flags instead of an exception.
            OrderDetailsValues orderDetailsValues = null;
            if (orderDetails != null) {
                orderDetailsValues = orderDetails.getValues();
            }
            Points orderDetailsPoints = null;
            ShippingAddress orderDetailsShippingAddress = null;
            Payment orderDetailsPayment = null;
            Order orderDetailsOrder = null;
            BillingAddress orderDetailsBillingAddress = null;
            Carrier orderDetailsCarrier = null;
            if (orderDetailsValues != null) {
                orderDetailsPoints = orderDetailsValues.getPoints();
                orderDetailsShippingAddress = orderDetailsValues.getShippingAddress();
                orderDetailsPayment = orderDetailsValues.getPayment();
                orderDetailsOrder = orderDetailsValues.getOrder();
                orderDetailsBillingAddress = orderDetailsValues.getBillingAddress();
                orderDetailsCarrier = orderDetailsValues.getCarrier();
            }
            Integer orderDetailsPointsUsed = null;
            Integer orderDetailsPointsAccumulated = null;
            if (orderDetailsPoints != null) {
                orderDetailsPointsUsed = orderDetailsPoints.getUsed();
                orderDetailsPointsAccumulated = orderDetailsPoints.getAccumulated();
            }
            String orderDetailsShippingAddressLabel = null;
            if (orderDetailsShippingAddress != null) {
                orderDetailsShippingAddressLabel = orderDetailsShippingAddress.getLabel();
                orderDetailsShippingAddressName = orderDetailsShippingAddress.getName();
            }
            String orderDetailsValuesPaymentDetail = orderDetailsPayment != null ? orderDetailsPayment.getDetail() : null;
            Boolean orderDetailsOrderCanDuplicateOrder = null;
            Integer orderDetailsOrderHasInvoice = null;
            Boolean orderDetailsOrderIsPaid = null;
            Boolean orderDetailsOrderCanCancel = null;
            if (orderDetailsOrder != null) {
                orderDetailsOrderCanDuplicateOrder = orderDetailsOrder.getCanDuplicateOrder();
                orderDetailsOrderHasInvoice = orderDetailsOrder.getHasInvoice();
                orderDetailsOrderDate = orderDetailsOrder.getDate();
                orderDetailsOrderIsPaid = orderDetailsOrder.isPaid();
                orderDetailsOrderDocument = orderDetailsOrder.getDocument();
                orderDetailsOrderPaymentMethod = orderDetailsOrder.getPaymentMethod();
                orderDetailsOrderState = orderDetailsOrder.getState();
                orderDetailsOrderCanCancel = orderDetailsOrder.getCanCancel();
            }
            String orderDetailsBillingAddressLabel = null;
            if (orderDetailsBillingAddress != null) {
                orderDetailsBillingAddressLabel = orderDetailsBillingAddress.getLabel();
                orderDetailsBillingAddressName = orderDetailsBillingAddress.getName();
            }
            if (orderDetailsCarrier != null) {
                orderDetailsCarrierName = orderDetailsCarrier.getName();
            }
            // Integer counts become text here; for example, 150 used points become 150 as a
            // string. A null count stays null, so the view's text is cleared.
            orderDetailsPointsUsedString = orderDetailsPointsUsed != null ? orderDetailsPointsUsed.toString() : null;
            if (orderDetailsPointsAccumulated != null) {
                orderDetailsPointsAccumulatedString = orderDetailsPointsAccumulated.toString();
            }
            // Carriage returns become line feeds so the TextView breaks lines. For example, a
            // label with a carriage return between street and city shows on two lines.
            orderDetailsShippingAddressLabelReplace = orderDetailsShippingAddressLabel != null ? orderDetailsShippingAddressLabel.replace('\r', '\n') : null;
            // Visibility follows whether the label exists, not whether it has characters, so an
            // empty label still counts as present.
            boolean hasShippingAddressLabel = orderDetailsShippingAddressLabel != null;
            boolean hasPaymentDetail = orderDetailsValuesPaymentDetail != null;
            // Boxed flags are unboxed only after a null check, so a missing value reads as false
            // or 0 rather than throwing NullPointerException.
            boolean canDuplicateOrder = orderDetailsOrderCanDuplicateOrder == null ? false : orderDetailsOrderCanDuplicateOrder.booleanValue();
            int hasInvoice = orderDetailsOrderHasInvoice == null ? 0 : orderDetailsOrderHasInvoice.intValue();
            // A missing paid flag reads as false, so notPaid below becomes true. With a null DTO,
            // the without-payment button therefore gets toVisibility(true) while the cancel,
            // duplicate and invoice buttons get false.
            boolean isPaid = orderDetailsOrderIsPaid == null ? false : orderDetailsOrderIsPaid.booleanValue();
            boolean canCancel = orderDetailsOrderCanCancel == null ? false : orderDetailsOrderCanCancel.booleanValue();
            orderDetailsBillingAddressLabelReplace = orderDetailsBillingAddressLabel != null ? orderDetailsBillingAddressLabel.replace('\r', '\n') : null;
            shippingAddressLabelVisibility = BindingConverters.toVisibility(hasShippingAddressLabel);
            paymentDetailVisibility = BindingConverters.toVisibility(hasPaymentDetail);
            canDuplicateOrderVisibility = BindingConverters.toVisibility(canDuplicateOrder);
            // Only the exact value 1 counts: hasInvoice of 1 gives true, while 0, 2 or a missing
            // value give false.
            boolean invoiceAvailable = hasInvoice == 1;
            boolean notPaid = !isPaid;
            canCancelVisibility = BindingConverters.toVisibility(canCancel);
            hasInvoiceVisibility = BindingConverters.toVisibility(invoiceAvailable);
            notPaidVisibility = BindingConverters.toVisibility(notPaid);
        }

        // Applies the values computed above; views outside this branch keep whatever the last pass
        // wrote.
        if (orderDetailsDirty) {
                this.btOrderCancel.setVisibility(canCancelVisibility);
                this.btOrderDuplicate.setVisibility(canDuplicateOrderVisibility);
                this.btOrderInvoice.setVisibility(hasInvoiceVisibility);
                this.btOrderWithoutPayment.setVisibility(notPaidVisibility);
                // The same payment-detail visibility drives this view and trackingText.
                this.orderNumberText.setVisibility(paymentDetailVisibility);
                TextViewBindingAdapter.setText(this.orderDateText, orderDetailsPointsAccumulatedString);
                TextViewBindingAdapter.setText(this.orderStatusText, orderDetailsBillingAddressLabelReplace);
                this.orderStatusText.setVisibility(shippingAddressLabelVisibility);
                TextViewBindingAdapter.setText(this.totalText, orderDetailsBillingAddressName);
                TextViewBindingAdapter.setText(this.subtotalText, orderDetailsOrderState);
                TextViewBindingAdapter.setText(this.shippingText, orderDetailsCarrierName);
                TextViewBindingAdapter.setText(this.addressText, orderDetailsOrderDate);
                TextViewBindingAdapter.setText(this.couponText, orderDetailsOrderDocument);
                // trackingText takes its visibility from the order details but its text from the
                // view-model branch, so each half changes only when its own input is dirty.
                this.trackingText.setVisibility(paymentDetailVisibility);
                TextViewBindingAdapter.setText(this.carrierText, orderDetailsOrderPaymentMethod);
                TextViewBindingAdapter.setText(this.estimatedDateText, orderDetailsShippingAddressLabelReplace);
                this.estimatedDateText.setVisibility(shippingAddressLabelVisibility);
                TextViewBindingAdapter.setText(this.phoneText, orderDetailsShippingAddressName);
                TextViewBindingAdapter.setText(this.warrantyText, orderDetailsPointsUsedString);
        }
        // subtotalText is split the same way: its text comes from the order-details branch and its
        // visibility from here.
        if (viewModelDirty) {
                this.btOrderStatus.setVisibility(viewModelVisibilityButtonOrderStatus);
                // All four images are loaded through AddtionalInfoItemListViewModel.loadLogos with
                // a URL taken from the view model.
                AddtionalInfoItemListViewModel.loadLogos(this.statusImage, viewModelUrlIconBox);
                AddtionalInfoItemListViewModel.loadLogos(this.deliveryImage, viewModelUrlIconShoppingCart);
                // paymentImage gets its visibility before its logo is loaded into it.
                this.paymentImage.setVisibility(viewModelIsVisibleLogoPayment);
                AddtionalInfoItemListViewModel.loadLogos(this.paymentImage, viewModelUrlLogoPayment);
                AddtionalInfoItemListViewModel.loadLogos(this.productImage, viewModelUrlLogoCarrier);
                this.summaryLayout.setVisibility(viewModelVisibilityLLVoodoo);
                this.footerLayout.setVisibility(viewModelVisibilityLLShipping);
                this.productsList.setVisibility(viewModelAdditionalInfoRVIsVisible);
                this.subtotalText.setVisibility(viewModelVisibilityTitleOrderStatus);
                this.discountText.setVisibility(viewModelVisibilityLLChargesLabel);
                TextViewBindingAdapter.setText(this.taxText, viewModelChargesPrice);
                this.taxText.setVisibility(viewModelVisibilityLLChargesLabel);
                TextViewBindingAdapter.setText(this.trackingText, viewModelPaymentDetail);
                this.emailText.setVisibility(viewModelVisibilityLLShippingLabel);
                TextViewBindingAdapter.setText(this.nameText, viewModelShippingPrice);
                this.nameText.setVisibility(viewModelVisibilityLLShippingLabel);
                this.notesText.setVisibility(viewModelVisibilityLLSubTotalLabel);
                TextViewBindingAdapter.setText(this.vatText, viewModelSubTotal);
                this.vatText.setVisibility(viewModelVisibilityLLSubTotalLabel);
                TextViewBindingAdapter.setText(this.cancelReasonText, viewModelTitleCart);
                TextViewBindingAdapter.setText(this.returnText, viewModelTotal);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
