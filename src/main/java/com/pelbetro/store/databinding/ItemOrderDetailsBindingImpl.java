/*
 * Binds one OrderDetailsItemListViewModel to an order line row: a product image, three icons,
 * name, price, quantity and variant texts, and a comment button. mapBindings fills eleven slots,
 * slot 10 by its id and the rest by binding tags. The superclass gets slots 2 to 9, slot 1 is kept
 * here as mboundView1 because it is bound, and slot 10 is only looked up. setVariable sets bit 0x1
 * and invalidateAll bit 0x2, each requesting a rebind, and executeBindings reads all view model
 * values in one pass and writes every view when either bit is set.
 */
package com.pelbetro.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbetro.store.R;

public class ItemOrderDetailsBindingImpl extends ItemOrderDetailsBinding {

    // view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_line_product, 10);
    }
    /**
     * The -1 initializer never survives construction: the only public constructor goes through the
     * private one, which overwrites it with 0x2 before the first rebind is requested.
     */
    public long mDirtyFlags = -1L;
    /**
     * Product image view; it has no superclass field, so it is held here for loadImage in
     * executeBindings.
     */
    public final android.widget.ImageView mboundView1;

    public ItemOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // the product line layout is looked up but not kept
        android.widget.LinearLayout lineProduct = (android.widget.LinearLayout) bindings[10];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.commentButton.setTag(null);
        this.iconGolden.setTag(null);
        this.iconIce.setTag(null);
        this.iconPelbetroPoints.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.quantityView.setTag(null);
        this.variantView.setTag(null);
        setRootTag(root);
        // 0x2 forces a first pass even with no view model. That pass leaves the texts null, every
        // visibility except the variant's at 0 (View.VISIBLE), and the price colour at 0, which is
        // fully transparent.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the binding variable id of the view model
        if (5 == variableId) {
            // Any other type throws ClassCastException; null is accepted, and the next pass then
            // writes the defaults.
            this.mViewModel = (com.pelbetro.store.ui.fragments.menu.orders.detail.OrderDetailsItemListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change made while the views are
            // written sets new bits and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVariant = null;
        int viewModelIsVisibleIceIcon = 0;
        com.pelbetro.store.ui.fragments.menu.orders.detail.OrderDetailsItemListViewModel viewModel = mViewModel;
        java.lang.String viewModelUrlIconPelbetroPoints = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelUrlIconIce = null;
        int viewModelPriceColor = 0;
        java.lang.String viewModelUrlIconGolden = null;
        java.lang.String viewModelUrlImage = null;
        int viewModelIsVisibleIconPelbetroPointsViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelQuantity = null;
        int viewModelIsVisibleIceIconViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsVisibleIconGoldenViewVISIBLEViewINVISIBLE = 0;
        int viewModelVariantViewVISIBLEViewGONE = 0;
        int viewModelShowQuantity = 0;
        int viewModelAvailableToCommentViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // All view model reads happen together inside this null check; without a view
                // model each local keeps its default.
                if (viewModel != null) {
                    // read viewModel.isVisibleIconIce
                    viewModelIsVisibleIceIcon = viewModel.isVisibleIconIce();
                    // read viewModel.variant
                    viewModelVariant = viewModel.getVariant();
                    // read viewModel.availableToComment
                    viewModelAvailableToCommentViewVISIBLEViewGONE = viewModel.availableToComment();
                    // read viewModel.urlIconPelbetroPoints
                    viewModelUrlIconPelbetroPoints = viewModel.getUrlIconPelbetroPoints();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.urlIconIce
                    viewModelUrlIconIce = viewModel.getUrlIconIce();
                    // read viewModel.priceColor
                    viewModelPriceColor = viewModel.getPriceColor();
                    // read viewModel.urlIconGolden
                    viewModelUrlIconGolden = viewModel.getUrlIconGolden();
                    // read viewModel.urlImage
                    viewModelUrlImage = viewModel.getUrlImage();
                    // read viewModel.isVisibleIconPelbetroPoints
                    viewModelIsVisibleIconPelbetroPointsViewVISIBLEViewINVISIBLE = viewModel.isVisibleIconPelbetroPoints();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.getQuantity();
                    // The ice icon visibility was read once into viewModelIsVisibleIceIcon and is
                    // copied here, so both locals hold the same int.
                    viewModelIsVisibleIceIconViewVISIBLEViewINVISIBLE = viewModelIsVisibleIceIcon;
                    // read viewModel.isVisibleIconGolden
                    viewModelIsVisibleIconGoldenViewVISIBLEViewINVISIBLE = viewModel.isVisibleIconGolden();
                    // read viewModel.showQuantity
                    viewModelShowQuantity = viewModel.showQuantity();
                }


                // the variant is shown only when there is one
                viewModelVariantViewVISIBLEViewGONE = com.pelbetro.store.utils.extensions.BindingConverters.toVisibility(viewModelVariant != null);
        }
        // Each int passed to setVisibility comes straight from the view model.
        // isVisibleIconGolden, isVisibleIconIce, isVisibleIconPelbetroPoints, availableToComment
        // and showQuantity must therefore return View visibility constants.
        if ((dirtyFlags & 0x3L) != 0) {

            this.commentButton.setVisibility(viewModelAvailableToCommentViewVISIBLEViewGONE);
            this.iconGolden.setVisibility(viewModelIsVisibleIconGoldenViewVISIBLEViewINVISIBLE);
            // The three icon URLs go through the static loadLogos of
            // AddtionalInfoItemListViewModel, each right after its icon's visibility is set.
            com.pelbetro.store.ui.fragments.menu.orders.detail.AddtionalInfoItemListViewModel.loadLogos(this.iconGolden, viewModelUrlIconGolden);
            this.iconIce.setVisibility(viewModelIsVisibleIceIconViewVISIBLEViewINVISIBLE);
            com.pelbetro.store.ui.fragments.menu.orders.detail.AddtionalInfoItemListViewModel.loadLogos(this.iconIce, viewModelUrlIconIce);
            this.iconPelbetroPoints.setVisibility(viewModelIsVisibleIconPelbetroPointsViewVISIBLEViewINVISIBLE);
            com.pelbetro.store.ui.fragments.menu.orders.detail.AddtionalInfoItemListViewModel.loadLogos(this.iconPelbetroPoints, viewModelUrlIconPelbetroPoints);
            // Only the product image uses OrderDetailsItemListViewModel.loadImage, and it loads
            // into mboundView1.
            com.pelbetro.store.ui.fragments.menu.orders.detail.OrderDetailsItemListViewModel.loadImage(this.mboundView1, viewModelUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelPrice);
            // setTextColor takes a colour value, so getPriceColor must return a resolved colour
            // rather than a resource id.
            this.priceView.setTextColor(viewModelPriceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, viewModelQuantity);
            this.quantityView.setVisibility(viewModelShowQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.variantView, viewModelVariant);
            this.variantView.setVisibility(viewModelVariantViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1 bit, which loses nothing because
                // executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and this never has
        // anything to handle.
        return false;
    }
}
