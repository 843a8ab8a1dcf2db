/*
 * Binds the views of the main fragment layout to their typed fields. The static table gives each
 * view id a slot, and mapBindings fills a ten-slot array from the inflated root. The private
 * constructor then hands slots 1 to 9 to the superclass in the order that class expects. The only
 * state is the dirty flag: invalidateAll sets it and asks for a rebind, hasPendingBindings reads
 * it, and executeBindings resets it, each under the instance lock.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.myapplication.R;

/**
 * Binding for yxl_fragment_main_layout. It has no variables and no observed fields, so a rebind only
 * clears the dirty flag.
 */
public class YxlFragmentMainLayoutBindingImpl extends YxlFragmentMainLayoutBinding  {

    /**
     * Null means mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the ids take slots 1 to 9 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_main_message, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.gridview_main, 5);
        sViewsWithIds.put(R.id.rel_flipper, 6);
        sViewsWithIds.put(R.id.view_flipper_main, 7);
        sViewsWithIds.put(R.id.hlistview_main_card, 8);
        sViewsWithIds.put(R.id.listview_main, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public YxlFragmentMainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the slot count: the root at slot 0 plus the nine ids in the table. It must be
        // raised whenever an id is added, or mapBindings has no slot to put the new view in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private YxlFragmentMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The view arguments follow the superclass
        // parameter order, not slot order: the first, banner, comes from slot 4, and the last,
        // view_flipper_main, comes from slot 7. A cast that does not match the inflated view type
        // throws here, during construction.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (com.garbetec.views.NoScrollGridView) bindings[5]
            , (com.garbetec.views.HorizontalListView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.garbetec.views.NoScrollListView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.garbetec.views.CustomSwipeView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ViewFlipper) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag then stores this binding on the root view, so a later lookup from that view
        // finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag so that the first scheduled rebind has something pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, because there are no variable bits to add.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and the value ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset while holding the lock. With nothing bound, the copy is
        // not used afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
