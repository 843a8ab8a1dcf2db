/*
 * Holds the concrete views of the qinsu details screen for its abstract binding type. A static
 * table gives each view id a fixed slot. The public constructor has mapBindings fill a 72-slot
 * array from the inflated tree, and the private constructor casts slots 1 to 71 into the
 * superclass's view fields while keeping slot 0, the root RelativeLayout, here. One dirty-flag
 * word, guarded by this object's lock, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings; no variable or observable field ever sets it.
 */
package com.example.myapplication.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.myapplication.R;

public class ActivityQinsuDetailsBindingImpl extends ActivityQinsuDetailsBinding {

    /**
     * Set to null in the static block, so mapBindings maps no included layouts for this screen.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the bindings array; slot 0 is reserved for the root, so
     * numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 71 without gaps, and tv_make at 71 is the highest, which is why the
        // constructor asks for 72 slots; a new view needs both a new number here and a larger
        // count there.
        sViewsWithIds = new android.util.SparseIntArray();
        // The swipe view lands in slot 1, and the private constructor casts bindings[1] to
        // CustomSwipeView, so the view with this id in the layout must be of that type.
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
        sViewsWithIds.put(R.id.tv_number, 13);
        sViewsWithIds.put(R.id.tv_score, 14);
        sViewsWithIds.put(R.id.starbar, 15);
        sViewsWithIds.put(R.id.taglist, 16);
        sViewsWithIds.put(R.id.taglist2, 17);
        sViewsWithIds.put(R.id.rel_group2, 18);
        sViewsWithIds.put(R.id.lin_tab, 19);
        sViewsWithIds.put(R.id.tab_rel1, 20);
        sViewsWithIds.put(R.id.tab_tv1, 21);
        sViewsWithIds.put(R.id.tab_iv1, 22);
        sViewsWithIds.put(R.id.tab_rel2, 23);
        sViewsWithIds.put(R.id.tab_tv2, 24);
        sViewsWithIds.put(R.id.tab_iv2, 25);
        sViewsWithIds.put(R.id.tab_rel3, 26);
        sViewsWithIds.put(R.id.tab_tv3, 27);
        sViewsWithIds.put(R.id.tab_iv3, 28);
        sViewsWithIds.put(R.id.lin_info, 29);
        sViewsWithIds.put(R.id.rl_profile, 30);
        sViewsWithIds.put(R.id.tv_profileInfo, 31);
        sViewsWithIds.put(R.id.tv_sayInfo, 32);
        sViewsWithIds.put(R.id.tv_styleInfo, 33);
        sViewsWithIds.put(R.id.lin_good, 34);
        sViewsWithIds.put(R.id.tv_good1, 35);
        sViewsWithIds.put(R.id.tv_good2, 36);
        sViewsWithIds.put(R.id.tv_good3, 37);
        sViewsWithIds.put(R.id.iv_more_linyu, 38);
        sViewsWithIds.put(R.id.listview_teachBgInfo, 39);
        sViewsWithIds.put(R.id.listview_receiveBgInfo, 40);
        sViewsWithIds.put(R.id.lin_pj, 41);
        sViewsWithIds.put(R.id.rl_userComment, 42);
        sViewsWithIds.put(R.id.tv_commentName, 43);
        sViewsWithIds.put(R.id.tv_commentTime, 44);
        sViewsWithIds.put(R.id.tv_commentBgInfo, 45);
        sViewsWithIds.put(R.id.starbar_pj, 46);
        sViewsWithIds.put(R.id.tv_commentMore, 47);
        sViewsWithIds.put(R.id.lin_question, 48);
        sViewsWithIds.put(R.id.rl_questions, 49);
        sViewsWithIds.put(R.id.tv_questionsName, 50);
        sViewsWithIds.put(R.id.tv_questionsTime, 51);
        sViewsWithIds.put(R.id.tv_questions, 52);
        sViewsWithIds.put(R.id.tv_answer, 53);
        sViewsWithIds.put(R.id.tv_questionsMore, 54);
        sViewsWithIds.put(R.id.lin_anli, 55);
        sViewsWithIds.put(R.id.rl_anli, 56);
        sViewsWithIds.put(R.id.tv_anli, 57);
        sViewsWithIds.put(R.id.rl_time, 58);
        sViewsWithIds.put(R.id.tv_kysj, 59);
        sViewsWithIds.put(R.id.tv_time, 60);
        sViewsWithIds.put(R.id.list_h, 61);
        sViewsWithIds.put(R.id.view_top, 62);
        sViewsWithIds.put(R.id.lin_title, 63);
        sViewsWithIds.put(R.id.view, 64);
        sViewsWithIds.put(R.id.rel_top, 65);
        sViewsWithIds.put(R.id.back, 66);
        sViewsWithIds.put(R.id.iv_share, 67);
        sViewsWithIds.put(R.id.tv_title, 68);
        sViewsWithIds.put(R.id.rel_group1, 69);
        sViewsWithIds.put(R.id.rel_make, 70);
        sViewsWithIds.put(R.id.tv_make, 71);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityQinsuDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree, puts each view whose id is in sViewsWithIds into
        // its slot, and puts the root at 0; 72 is one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private ActivityQinsuDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: back is
        // slot 66 yet comes first, then iv_bg at slot 4. Each slot from 1 to 71 is passed exactly
        // once. The 0 is the count of observable local fields, which matches onFieldChange never
        // tracking any.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[3]
            , (com.garbetec.views.HorizontalListView) bindings[61]
            , (com.garbetec.views.NoScrollListView) bindings[40]
            , (com.garbetec.views.NoScrollListView) bindings[39]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[42]
            , (com.garbetec.views.MyScrollView) bindings[2]
            , (com.garbetec.views.StarBar) bindings[15]
            , (com.garbetec.views.StarBar) bindings[46]
            , (com.garbetec.views.CustomSwipeView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (com.garbetec.views.tagGroup.TagListView) bindings[16]
            , (com.garbetec.views.tagGroup.TagListView) bindings[17]
            , (cn.carbs.android.expandabletextview.library.ExpandableTextView) bindings[57]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (cn.carbs.android.expandabletextview.library.ExpandableTextView) bindings[31]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (com.garbetec.views.tagGroup.TagListView) bindings[10]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[62]
            );
        // The root is slot 0 and is cast to RelativeLayout, so the layout's outermost element must
        // be one.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried from inflation once mapping has used it; setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests starts from a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones starting value. This single bit is the
                // only flag this binding uses, so it marks everything stale.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling a rebind does not hold this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after executeBindings zeroes the word, this returns
            // false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value and reports success without storing anything, so the
        // call changes no binding state.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block keeps an invalidateAll from another
        // thread from slipping in between the read and the clear. No expressions follow, so the
        // pass updates no views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
