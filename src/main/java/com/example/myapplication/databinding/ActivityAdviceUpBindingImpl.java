/*
 * Concrete binding for activity_advice_up that locates every id-bearing view in one pass and hands
 * them to the parent constructor. A static table maps each view id to a slot in the array that
 * mapBindings fills while walking the tree, with slot 0 reserved for the root. No variables or
 * expressions are bound, so the dirty-flag methods only record whether a rebind was asked for, and
 * executeBindings just clears that record.
 */
package com.example.myapplication.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.myapplication.R;

public class ActivityAdviceUpBindingImpl extends ActivityAdviceUpBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots 1 to 25. Together with slot 0 for the root, this
        // gives the 26 slots requested below, so adding an id here means raising that count too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.lin_top, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_sex, 5);
        sViewsWithIds.put(R.id.tv_day, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.tv_send_code, 11);
        sViewsWithIds.put(R.id.et_code, 12);
        sViewsWithIds.put(R.id.et_name, 13);
        sViewsWithIds.put(R.id.et_birthday, 14);
        sViewsWithIds.put(R.id.cb1, 15);
        sViewsWithIds.put(R.id.cb2, 16);
        sViewsWithIds.put(R.id.cb3, 17);
        sViewsWithIds.put(R.id.gridview, 18);
        sViewsWithIds.put(R.id.ed_content, 19);
        sViewsWithIds.put(R.id.cb_check, 20);
        sViewsWithIds.put(R.id.tv_xy, 21);
        sViewsWithIds.put(R.id.tv_tys, 22);
        sViewsWithIds.put(R.id.lin_bottom, 23);
        sViewsWithIds.put(R.id.tv_price, 24);
        sViewsWithIds.put(R.id.tv_pay, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAdviceUpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[26], putting each view with a listed id
        // at its slot; for example, the view with R.id.cb1 lands in bindings[15]. A view that is
        // not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAdviceUpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's alphabetical parameter order, so they jump around: cb1 comes
        // from slot 15, while cbCheck, fourth, comes from slot 20. A view of another type in a
        // slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (com.garbetec.views.NoScrollGridView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garbetec.views.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root itself, which must be a RelativeLayout for this cast to succeed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag the library reads to match the view to this layout. setRootTag
        // then stores this binding on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first executeBindings by marking the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x1 is the only flag bit this class uses. This
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value, so this
            // answers true until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id, known or not, gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is tracked and no change
        // ever asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock as invalidateAll keeps a concurrent
        // invalidation from being lost. No view is updated from the snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
