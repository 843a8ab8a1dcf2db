/*
 * Turns the inflated advice details layout into typed view fields. A static table gives each of 78
 * view ids a slot. The public constructor has the data binding library fill a 79-slot array from
 * the view tree, and the private constructor casts each slot into the matching field of
 * ActivityAdviceDetailsBinding. The layout has no variables or observed fields, so the dirty-flag
 * methods only record that a rebind was asked for, and executeBindings clears that record without
 * writing to any view.
 */
package com.example.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.myapplication.R;

public class ActivityAdviceDetailsBindingImpl extends ActivityAdviceDetailsBinding  {

    /**
     * Null, so mapBindings gets no table of included layouts and only collects the ids listed
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root
     * RelativeLayout and the listed slots run 1 to 78 with no gaps, which is why 79 is the array
     * size passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here is read back by a fixed cast in the private constructor: swipe lands in
        // slot 1 and is cast to CustomSwipeView. Renumbering an entry without changing that cast
        // hands the wrong view to a field or throws ClassCastException.
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.srcoll, 2);
        sViewsWithIds.put(R.id.lin_top, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_bg2, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_position, 7);
        sViewsWithIds.put(R.id.tv_fans, 8);
        sViewsWithIds.put(R.id.tv_follow, 9);
        sViewsWithIds.put(R.id.tv_tag, 10);
        sViewsWithIds.put(R.id.lin_card, 11);
        sViewsWithIds.put(R.id.tv_year, 12);
        sViewsWithIds.put(R.id.tv_service, 13);
        sViewsWithIds.put(R.id.tv_number, 14);
        sViewsWithIds.put(R.id.tv_score, 15);
        sViewsWithIds.put(R.id.starbar, 16);
        sViewsWithIds.put(R.id.taglist, 17);
        sViewsWithIds.put(R.id.taglist2, 18);
        sViewsWithIds.put(R.id.rel_group2, 19);
        sViewsWithIds.put(R.id.lin_tab, 20);
        sViewsWithIds.put(R.id.tab_rel1, 21);
        sViewsWithIds.put(R.id.tab_tv1, 22);
        sViewsWithIds.put(R.id.tab_iv1, 23);
        sViewsWithIds.put(R.id.tab_rel2, 24);
        sViewsWithIds.put(R.id.tab_tv2, 25);
        sViewsWithIds.put(R.id.tab_iv2, 26);
        sViewsWithIds.put(R.id.tab_rel3, 27);
        sViewsWithIds.put(R.id.tab_tv3, 28);
        sViewsWithIds.put(R.id.tab_iv3, 29);
        sViewsWithIds.put(R.id.tab_rel4, 30);
        sViewsWithIds.put(R.id.tab_tv4, 31);
        sViewsWithIds.put(R.id.tab_iv4, 32);
        sViewsWithIds.put(R.id.tab_rel5, 33);
        sViewsWithIds.put(R.id.tab_tv5, 34);
        sViewsWithIds.put(R.id.tab_iv5, 35);
        sViewsWithIds.put(R.id.lin_info, 36);
        sViewsWithIds.put(R.id.rl_profile, 37);
        sViewsWithIds.put(R.id.tv_profileInfo, 38);
        sViewsWithIds.put(R.id.tv_sayInfo, 39);
        sViewsWithIds.put(R.id.tv_styleInfo, 40);
        sViewsWithIds.put(R.id.lin_good, 41);
        sViewsWithIds.put(R.id.tv_good1, 42);
        sViewsWithIds.put(R.id.tv_good2, 43);
        sViewsWithIds.put(R.id.tv_good3, 44);
        sViewsWithIds.put(R.id.iv_more_linyu, 45);
        sViewsWithIds.put(R.id.listview_teachBgInfo, 46);
        sViewsWithIds.put(R.id.listview_receiveBgInfo, 47);
        sViewsWithIds.put(R.id.lin_pj, 48);
        sViewsWithIds.put(R.id.rl_userComment, 49);
        sViewsWithIds.put(R.id.tv_commentName, 50);
        sViewsWithIds.put(R.id.tv_commentTime, 51);
        sViewsWithIds.put(R.id.tv_commentBgInfo, 52);
        sViewsWithIds.put(R.id.starbar_pj, 53);
        sViewsWithIds.put(R.id.tv_commentMore, 54);
        sViewsWithIds.put(R.id.lin_question, 55);
        sViewsWithIds.put(R.id.rl_questions, 56);
        sViewsWithIds.put(R.id.tv_questionsName, 57);
        sViewsWithIds.put(R.id.tv_questionsTime, 58);
        sViewsWithIds.put(R.id.tv_questions, 59);
        sViewsWithIds.put(R.id.tv_answer, 60);
        sViewsWithIds.put(R.id.tv_questionsMore, 61);
        sViewsWithIds.put(R.id.lin_anli, 62);
        sViewsWithIds.put(R.id.rl_anli, 63);
        sViewsWithIds.put(R.id.tv_anli, 64);
        sViewsWithIds.put(R.id.rl_time, 65);
        sViewsWithIds.put(R.id.tv_kysj, 66);
        sViewsWithIds.put(R.id.tv_time, 67);
        sViewsWithIds.put(R.id.list_h, 68);
        sViewsWithIds.put(R.id.view_top, 69);
        sViewsWithIds.put(R.id.lin_title, 70);
        sViewsWithIds.put(R.id.view, 71);
        sViewsWithIds.put(R.id.rel_top, 72);
        sViewsWithIds.put(R.id.back, 73);
        sViewsWithIds.put(R.id.iv_share, 74);
        sViewsWithIds.put(R.id.tv_title, 75);
        sViewsWithIds.put(R.id.rel_group1, 76);
        sViewsWithIds.put(R.id.rel_make, 77);
        sViewsWithIds.put(R.id.tv_make, 78);
    }
    /**
     * Root view read from slot 0; being private, it is used only in the constructor, to clear its
     * tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAdviceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and returns an array of 79 objects, with each listed
        // view at its slot and the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    private ActivityAdviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed, then the views in the superclass's
        // parameter order, which is not slot order: back comes from slot 73 and goes first, ivBg
        // from slot 4 goes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[3]
            , (com.garbetec.views.NHorizontalListView) bindings[68]
            , (com.garbetec.views.NoScrollListView) bindings[47]
            , (com.garbetec.views.NoScrollListView) bindings[46]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[49]
            , (com.garbetec.views.MyScrollView) bindings[2]
            , (com.garbetec.views.StarBar) bindings[16]
            , (com.garbetec.views.StarBar) bindings[53]
            , (com.garbetec.views.CustomSwipeView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (com.garbetec.views.tagGroup.TagListView) bindings[17]
            , (com.garbetec.views.tagGroup.TagListView) bindings[18]
            , (cn.carbs.android.expandabletextview.library.ExpandableTextView) bindings[64]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (cn.carbs.android.expandabletextview.library.ExpandableTextView) bindings[38]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[40]
            , (com.garbetec.views.tagGroup.TagListView) bindings[10]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[69]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag that marked the root for mapBindings, which has already done its work.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the library can hand back this binding for that
        // view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit 0x1 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the flags under the same lock that hasPendingBindings and executeBindings use. 0x1 is
     * the only bit in use because no variable or field has a bit of its own. requestRebind is
     * called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction and after each invalidateAll, until executeBindings next resets the
     * flags. The read is locked so that it sees flags written on another thread.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id, stores nothing and returns true on every call, since this binding
     * has no variable to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never asks for a rebind; with a local field count of 0 no observable is registered that
     * could call this.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and resets the flags in one locked step, so an invalidateAll made at the same time is
     * either taken by this pass or left for the next one. The copy is not read afterward because
     * there is no expression to write into any view.
     */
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
