/*
 * Gives the person fragment layout typed access to its root ScrollView and fifteen id-tagged
 * views, all found once when the binding is built. The public constructor has mapBindings walk the
 * inflated tree and fill a sixteen-slot array keyed by sViewsWithIds. The private constructor then
 * casts each slot and passes it on to the base class. After that the only state is mDirtyFlags,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under the
 * instance lock.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.myapplication.R;

/**
 * Binding for fragment_person_layout. It has no variables and no observed fields, so a rebind only
 * clears the dirty flag.
 */
public class FragmentPersonLayoutBindingImpl extends FragmentPersonLayoutBinding  {

    /**
     * Stays null, so mapBindings builds no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot; it is shared by every instance and filled once when the
     * class loads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ScrollView; the ids take slots 1 to 15 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must agree with the indices the private constructor reads, so moving
        // an id means changing both.
        sViewsWithIds.put(R.id.fragment_person_new_message_img, 1);
        sViewsWithIds.put(R.id.fragment_person_my_head_img, 2);
        sViewsWithIds.put(R.id.fragment_person_tv_nick, 3);
        sViewsWithIds.put(R.id.fragment_person_tv_fans_count, 4);
        sViewsWithIds.put(R.id.fragment_person_tv_follow_count, 5);
        sViewsWithIds.put(R.id.tv_my_info, 6);
        sViewsWithIds.put(R.id.linear, 7);
        sViewsWithIds.put(R.id.fragment_person_my_advise_lay, 8);
        sViewsWithIds.put(R.id.fragment_person_my_qinsu_lay, 9);
        sViewsWithIds.put(R.id.fragment_person_my_ask_lay, 10);
        sViewsWithIds.put(R.id.fragment_person_my_test_lay, 11);
        sViewsWithIds.put(R.id.fragment_person_my_course_lay, 12);
        sViewsWithIds.put(R.id.fragment_person_my_order_lay, 13);
        sViewsWithIds.put(R.id.fragment_person_my_kefu_lay, 14);
        sViewsWithIds.put(R.id.fragment_person_my_setting_lay, 15);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPersonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: slot 0 plus slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPersonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The arguments follow the base constructor's
        // order rather than slot order, so the first one is slot 8
        // (fragment_person_my_advise_lay). If the layout gives an id a different view type, its
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Runs last, so the first rebind is requested only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules executeBindings. Because the flag is already set,
        // hasPendingBindings reports true until that pass runs.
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
        // No local fields are observed, so no change reported here ever triggers a rebind.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
