/*
 * Concrete binding for activity_hx_called that finds all 24 views with ids in one mapBindings pass
 * and passes them to the abstract base. sViewsWithIds fixes each view's array slot, with the root
 * RelativeLayout in slot 0. Slots 1 to 13 use the same ids and numbers as the activity_hx_call
 * binding, and slots 14 to 24 hold the rest. With no variables or observable fields, the binding
 * hooks do no view work, and mDirtyFlags only tracks whether a rebind is pending.
 */
package com.example.myapplication.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.myapplication.R;

public class ActivityHxCalledBindingImpl extends ActivityHxCalledBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 24 are consecutive; the array size, 25, and the constructor's indexes
        // both depend on this numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surfaceView, 1);
        sViewsWithIds.put(R.id.rel_bg, 2);
        sViewsWithIds.put(R.id.iv_windos, 3);
        sViewsWithIds.put(R.id.rel_top, 4);
        sViewsWithIds.put(R.id.iv_head_my, 5);
        sViewsWithIds.put(R.id.tv_name_my, 6);
        sViewsWithIds.put(R.id.iv_anim, 7);
        sViewsWithIds.put(R.id.iv_head_her, 8);
        sViewsWithIds.put(R.id.tv_name_her, 9);
        sViewsWithIds.put(R.id.listview, 10);
        sViewsWithIds.put(R.id.lin_bottom, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.iv_uncall, 13);
        sViewsWithIds.put(R.id.rel_called2, 14);
        sViewsWithIds.put(R.id.iv_windos2, 15);
        sViewsWithIds.put(R.id.rel_top2, 16);
        sViewsWithIds.put(R.id.iv_called2, 17);
        sViewsWithIds.put(R.id.tv_name_called2, 18);
        sViewsWithIds.put(R.id.rel_top_call, 19);
        sViewsWithIds.put(R.id.lin_bottom2, 20);
        sViewsWithIds.put(R.id.tv_time2, 21);
        sViewsWithIds.put(R.id.iv_uncall2, 22);
        sViewsWithIds.put(R.id.tv_uncall2, 23);
        sViewsWithIds.put(R.id.iv_call, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHxCalledBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus 24 views with ids; adding an id to sViewsWithIds without
        // raising this count would leave the new slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityHxCalledBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds, not the order of the parameters. For example, ivCall is
        // the second argument but reads bindings[24] because R.id.iv_call maps to 24, and
        // tvUncall2 reads bindings[23].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ListView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.hyphenate.media.EMCallSurfaceView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Chronometer) bindings[12]
            , (android.widget.Chronometer) bindings[21]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so it is assigned outright.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // the answer matches their last write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing anything; the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll that comes later sets a
            // fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
