/*
 * Binds a list of consultant entries to rows showing name, circular head image, sex icon, tags,
 * the first credential's number and category, the first quotation's price and minutes, and a call
 * button. getView inflates the row layout only for a fresh view and caches its child views in a
 * HolderView stored as the view's tag, so recycled rows skip the lookups. Because rows are reused
 * for other positions, the tags and the text fields filled inside the try are reset before new
 * values go in. Tapping the call button checks login through BaseTools and, when logged in, starts
 * HxChatActivity with the entry's name, user id and head image in a Bundle.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.activity.HxChatActivity;
import com.garbetec.entity.AdviceListEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.views.tagGroup.Tag;
import com.garbetec.views.tagGroup.TagListView;

import java.util.List;

/***
 * 主页列表
 */
public class AdviceMainListAdapter extends MBaseAdapter {
    private Context context;
    private List<AdviceListEntity.DataBean.ListBean> list;

    /**
     * The parent receives the same list reference, so getCount and getItem see the same entries
     * that getView reads by position.
     */
    public AdviceMainListAdapter(Context context, List<AdviceListEntity.DataBean.ListBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            // Reached only for a fresh row; the holder filled here is saved with setTag and read
            // back when the view is recycled.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_advice_list, null);
            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.iv_sex = (ImageView) convertView.findViewById(R.id.iv_sex);
            holderView.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            holderView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holderView.tv_no = (TextView) convertView.findViewById(R.id.tv_no);
            holderView.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holderView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holderView.tagListView = (TagListView) convertView.findViewById(R.id.taglist);
            holderView.iv_call = (ImageView) convertView.findViewById(R.id.tv_call);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        AdviceListEntity.DataBean.ListBean listBean = list.get(position);
        holderView.tv_name.setText(listBean.getName());
        UntilGlide.loadCircleImage(context, listBean.getHeadImage(), holderView.iv_head);
        // Sex value 1 picks xingbienan; any other value, 0 included, picks xingbienv.
        holderView.iv_sex.setImageResource(listBean.getSex() == 1 ? R.mipmap.xingbienan : R.mipmap.xingbienv);
        //0离线,1忙,2在线
        if (listBean.getOnlineStatus() == 0) {
            holderView.iv_status.setImageResource(R.mipmap.lxz1);
        } else if (listBean.getOnlineStatus() == 1) {
            holderView.iv_status.setImageResource(R.mipmap.jtz1);
        } else if (listBean.getOnlineStatus() == 2) {
            holderView.iv_status.setImageResource(R.mipmap.kxz1);
        }
        //不显示状态
        holderView.iv_status.setVisibility(View.GONE);

        //tag
        // Cleared before adding, so a recycled row does not keep the previous consultant's tags.
        holderView.tagListView.clearAllTag();
        if (listBean.getTagList() != null && listBean.getTagList().size() > 0) {
            // initStyle runs only when the tag list is non-null and non-empty, and always before
            // any addTag for this row; otherwise the row keeps the cleared, empty tag view.
            holderView.tagListView.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
            for (int i = 0; i < listBean.getTagList().size(); i++) {
                Tag tag = new Tag();
                //1=status是蓝色 7=是灰色
                tag.setStatus(1);
                tag.setTitle(listBean.getTagList().get(i).getName());
                holderView.tagListView.addTag(tag);
            }
        }
        //证书编号
        // Blanked first, so what the try does not reach shows no recycled row's values.
        holderView.tv_no.setText("");
        holderView.tv_price.setText("");
        holderView.tv_time.setText("");
        // An empty or null credential or quotation list makes get(0) or a getter throw, and the
        // catch then blanks the level. Fields set before the throw keep their new values, and the
        // rest stay blank from above.
        try {
            // The number shows only when the list is non-null and its first entry's number is
            // non-empty. For example, number A12 shows as 证书编号：A12.
            if (listBean.getConsultantCredentialsList() != null && !listBean.getConsultantCredentialsList().get(0).getCredentialsNo().isEmpty()) {
                holderView.tv_no.setText("证书编号：" + listBean.getConsultantCredentialsList().get(0).getCredentialsNo());
            } else {
                holderView.tv_no.setText("");
            }
            // Concatenating with "" makes a null category show as the text null instead of
            // throwing.
            holderView.tv_level.setText("" + listBean.getConsultantCredentialsList().get(0).getCredentialsCategoryStr());
            // Price and minutes come only from the first quotation; with minutes 30 the unit reads
            // 元/30分钟.
            holderView.tv_price.setText(listBean.getConsultantQuotationList().get(0).getRealPriceValue());
            holderView.tv_time.setText("元/" + listBean.getConsultantQuotationList().get(0).getTimeValue() + "分钟");
        } catch (Exception e) {
            holderView.tv_level.setText("");
        }
        // A new listener is set on every bind so it captures this position's listBean rather than
        // the entry of a recycled row.
        holderView.iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseTools.isLogin(context, true)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("name", listBean.getName());
                // Concatenating with "" converts the id and head image to Strings before they go
                // into the Bundle.
                bundle.putString("id", "" + listBean.getUserId());
                bundle.putString("head", "" + listBean.getHeadImage());
                BaseTools.startActivity(context, HxChatActivity.class, bundle);
            }
        });
        return convertView;
    }

    /**
     * Child views of one row, looked up once per inflated view.
     */
    private class HolderView {
        ImageView iv_head, iv_sex, iv_status;
        TextView tv_time, tv_price, tv_no, tv_num, tv_level, tv_name;
        TagListView tagListView;
        ImageView iv_call;
    }
}
