/*
 * Binds each recommended consultant to a list row showing avatar, name, first credential, an
 * invite button and tag chips. getView reuses a HolderView stored in the row's tag, so all
 * findViewById lookups happen only when a row is first inflated. Tapping the invite button only
 * reports the row position through the callback set with setOnYaoqin. The adapter never changes
 * isCheck itself, so the caller has to update the entry and refresh the list for the button to
 * change.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.QuestionRecommendEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.views.tagGroup.Tag;
import com.garbetec.views.tagGroup.TagListView;

import java.util.List;

public class QuestionRecommendAdapter extends MBaseAdapter {

    private Context context;
    private List<QuestionRecommendEntity.DataBean.ListBean> list;

    public QuestionRecommendAdapter(Context context,
                                    List<QuestionRecommendEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            // A null parent means the layout_* attributes on the root of adapter_recommend_list
            // are not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_recommend_list, null);
            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holderView.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holderView.tagListView = (TagListView) convertView.findViewById(R.id.taglistview);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // position must be inside the list; there is no bounds check.
        final QuestionRecommendEntity.DataBean.ListBean bean = list.get(position);
        // The tag style is set on every bind, before the old tags are cleared and new ones added.
        holderView.tagListView.initStyle(R.layout.view_tag, R.drawable.bg_guige_search);
        UntilGlide.loadCircleImage(context, bean.getHeadImage(), holderView.iv_head);
        // Only isCheck 1 shows "已邀请" on the transparent background; any other value, such as 0,
        // shows "邀请" on the solid background.
        if(bean.getIsCheck()==1){
            holderView.tv_status.setText("已邀请");
            holderView.tv_status.setBackgroundResource(R.drawable.app_btn_blue_trans);
        }else {
            holderView.tv_status.setText("邀请");
            holderView.tv_status.setBackgroundResource(R.drawable.app_btn_blue);
        }
        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        holderView.tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, a tap does nothing.
                if(onYaoqin!=null){
                    onYaoqin.check(position);
                }
            }
        });
        holderView.tv_name.setText(bean.getName());
        // If reading the first credential throws, for example on a null or empty list, tv_type
        // is cleared, so a recycled row does not keep the previous consultant's credential.
        try {
            holderView.tv_type.setText("" + bean.getConsultantCredentialsList().get(0).getCredentialsStr());//诊治领域
        }catch (Exception e){
            holderView.tv_type.setText("");
        }

        // Clearing first keeps a recycled row from showing the previous consultant's tags on top
        // of the new ones.
        holderView.tagListView.clearAllTag();
        if (bean.getTagList()!=null){
            for (int i=0;i<bean.getTagList().size();i++){
                Tag tag = new Tag();
                tag.setTitle(bean.getTagList().get(i).getName());
                // Every tag added here gets status 1; a null tag list leaves the row with no tags.
                tag.setStatus(1);
                holderView.tagListView.addTag(tag);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's child views so a reused row skips the lookups.
     */
    private class HolderView {
        ImageView iv_head;
        TextView tv_name,tv_type,tv_status;
        TagListView tagListView;
    }

    /**
     * The field takes the same name as the interface; it stays null until setOnYaoqin is called.
     */
    private onYaoqin onYaoqin;
    public void setOnYaoqin(QuestionRecommendAdapter.onYaoqin onYaoqin) {
        this.onYaoqin = onYaoqin;
    }

    /**
     * 回调
     */
    public interface onYaoqin {
        /**
         * Receives the adapter position of the tapped row, which the caller can use to look up the
         * entry in its list.
         */
        public void check(int postion);
    }
}
