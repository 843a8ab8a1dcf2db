/*
 * Gives the person settings layout typed access to its root LinearLayout and fifteen id-tagged
 * views, set up once when the binding is built. mapBindings fills a sixteen-slot array from
 * sViewsWithIds, and the private constructor casts each slot to its view type and passes it to the
 * base class. invalidateAll then queues the first rebind. Later calls only set or clear
 * mDirtyFlags under the instance lock.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.myapplication.R;

/**
 * Binding for yxl_activity_person_setting_lay. It has no variables and no observed fields, so a rebind only
 * clears the dirty flag.
 */
public class YxlActivityPersonSettingLayBindingImpl extends YxlActivityPersonSettingLayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the ids take slots 1 to 15 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_person_setting_head_img_lay, 1);
        sViewsWithIds.put(R.id.activity_person_setting_head_img, 2);
        sViewsWithIds.put(R.id.activity_person_setting_nick_lay, 3);
        sViewsWithIds.put(R.id.person_setting_nick_tv, 4);
        sViewsWithIds.put(R.id.activity_person_setting_phone_lay, 5);
        sViewsWithIds.put(R.id.activity_person_setting_phone_tv, 6);
        sViewsWithIds.put(R.id.lin_wx_bind, 7);
        sViewsWithIds.put(R.id.tv_wx, 8);
        sViewsWithIds.put(R.id.activity_person_setting_push_message_lay, 9);
        sViewsWithIds.put(R.id.activity_person_setting_reconment_lay, 10);
        sViewsWithIds.put(R.id.activity_person_setting_remark_lay, 11);
        sViewsWithIds.put(R.id.activity_person_setting_yinsi_lay, 12);
        sViewsWithIds.put(R.id.lin_version, 13);
        sViewsWithIds.put(R.id.tv_version, 14);
        sViewsWithIds.put(R.id.tv_logout, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public YxlActivityPersonSettingLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 and ids 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private YxlActivityPersonSettingLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor, not the slots: slot 2 (the head image) comes
        // before slot 1, slot 7 (lin_wx_bind) is eleventh, and slot 15 (tv_logout) precedes slot
        // 14. Each cast must match the layout's view type or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag; setRootTag then registers this binding on the root for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding stale; the all-ones start value is replaced here
                // during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a scheduled executeBindings has not yet run.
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
        // No fields are observed, so a change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked block, so a concurrent invalidateAll waits
            // until the pass has taken the old flag.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
