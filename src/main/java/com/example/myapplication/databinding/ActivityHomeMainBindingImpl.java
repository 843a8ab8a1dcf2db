/*
 * Concrete binding for activity_home_main that finds all id-bearing views in one tree walk and
 * passes them to the parent constructor. A static id-to-slot table tells mapBindings where each
 * view goes, and slot 0 holds the root RelativeLayout. Nothing is bound to data, so the dirty-flag
 * logic only records whether a rebind was requested, and executeBindings clears that record
 * without touching any view.
 */
package com.example.myapplication.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.myapplication.R;

public class ActivityHomeMainBindingImpl extends ActivityHomeMainBinding  {

    /**
     * Null since the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 map to view ids, and the root takes slot 0, which matches the 19 slots
        // requested below; a new id needs both a new entry and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.main_lay_bottom_menu, 2);
        sViewsWithIds.put(R.id.tab_menu_first_page, 3);
        sViewsWithIds.put(R.id.tab_menu_first_page_img, 4);
        sViewsWithIds.put(R.id.tab_menu_first_page_tv, 5);
        sViewsWithIds.put(R.id.tab_menu_ask, 6);
        sViewsWithIds.put(R.id.tab_menu_ask_img, 7);
        sViewsWithIds.put(R.id.tab_menu_ask_tv, 8);
        sViewsWithIds.put(R.id.tab_menu_qinsu, 9);
        sViewsWithIds.put(R.id.tab_menu_qinsu_img, 10);
        sViewsWithIds.put(R.id.tab_menu_qinsu_tv, 11);
        sViewsWithIds.put(R.id.tab_menu_advise, 12);
        sViewsWithIds.put(R.id.tab_menu_advise_img, 13);
        sViewsWithIds.put(R.id.tab_menu_advise_tv, 14);
        sViewsWithIds.put(R.id.tab_menu_person, 15);
        sViewsWithIds.put(R.id.tab_menu_person_img, 16);
        sViewsWithIds.put(R.id.tab_menu_person_tv, 17);
        sViewsWithIds.put(R.id.iv_kefu, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHomeMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once into an Object[19]; for example, the view with
        // R.id.viewpager goes to bindings[1]. Ids that are not found leave null slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityHomeMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's alphabetical parameter order, so ivKefu comes first from
        // slot 18 and viewpager last from slot 1. A type mismatch in any slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.garbetec.views.NoScrollViewPager) bindings[1]
            );
        // The root must be a RelativeLayout or this cast fails.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag used for matching, then setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag bit in use. It also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flags count as pending, including the all-ones starting value, so this
            // is true until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is watched, so a change never
        // triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock that invalidateAll also takes, so a concurrent
        // invalidation is not lost. No view is changed afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
