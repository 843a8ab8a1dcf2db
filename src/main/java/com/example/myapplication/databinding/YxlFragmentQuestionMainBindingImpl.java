/*
 * Connects the question main layout to its binding. The static table gives thirteen view ids slots
 * 1 to 13, and mapBindings fills a fourteen-slot array from the root. The private constructor
 * picks those slots in the superclass's alphabetical parameter order. The only runtime state is a
 * dirty flag under the instance lock, set by invalidateAll and read by hasPendingBindings.
 * executeBindings resets that flag.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.myapplication.R;

/**
 * Binding for yxl_fragment_question_main. It has no variables and no observed fields, so a rebind only
 * clears the dirty flag.
 */
public class YxlFragmentQuestionMainBindingImpl extends YxlFragmentQuestionMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the ids take slots 1 to 13 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rel_top1, 1);
        sViewsWithIds.put(R.id.tv_top1, 2);
        sViewsWithIds.put(R.id.view_top1, 3);
        sViewsWithIds.put(R.id.rel_top2, 4);
        sViewsWithIds.put(R.id.tv_top2, 5);
        sViewsWithIds.put(R.id.view_top2, 6);
        sViewsWithIds.put(R.id.rel_top3, 7);
        sViewsWithIds.put(R.id.tv_top3, 8);
        sViewsWithIds.put(R.id.view_top3, 9);
        // The two ImageViews follow the three top entries, so they take slots 10 and 11.
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.iv_tiwen, 11);
        sViewsWithIds.put(R.id.slidingtab, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public YxlFragmentQuestionMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the root slot plus the thirteen table ids; adding a table entry requires
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private YxlFragmentQuestionMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked out of order to match the parameter list. ivSearch comes from slot 10,
        // relTop1 from slot 1, tvTop1 from slot 2, viewTop1 from slot 3, and viewpager from the
        // last slot, 13. A cast that does not match the inflated view type throws during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.support.v4.view.ViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag then stores this binding on the root, so DataBindingUtil can find it from
        // that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit; there are no variable bits.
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
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and reset under the lock; nothing is bound, so the copy is unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
