/*
 * Concrete binding for the fragment_srceen layout. A static table maps seven view ids to slots 1
 * to 7, and mapBindings fills an eight-slot array whose slot 0 is the root RelativeLayout. The
 * private constructor casts each slot into the parent's fields. A dirty-flag word, read and
 * written only under the instance lock, records whether a rebind is pending, and executeBindings
 * just clears it because it has no view updates to apply.
 */
package com.example.myapplication.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.myapplication.R;

public class FragmentSrceenBindingImpl extends FragmentSrceenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the array that mapBindings returns; for example, the view
        // with id R.id.gridview_level lands in bindings[6], which the constructor passes as
        // gridviewLevel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.lin, 2);
        sViewsWithIds.put(R.id.gridview_type, 3);
        sViewsWithIds.put(R.id.gridview_sort, 4);
        sViewsWithIds.put(R.id.gridview_status, 5);
        sViewsWithIds.put(R.id.gridview_level, 6);
        sViewsWithIds.put(R.id.tv_sure, 7);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSrceenBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: index 0 for the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSrceenBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garbetec.views.NoScrollGridView) bindings[6]
            , (com.garbetec.views.NoScrollGridView) bindings[4]
            , (com.garbetec.views.NoScrollGridView) bindings[5]
            , (com.garbetec.views.NoScrollGridView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garbetec.views.CustomSwipeView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag after mapping; setRootTag then records this binding on root,
        // and invalidateAll schedules the first binding pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means invalidateAll has run and executeBindings has not yet cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
