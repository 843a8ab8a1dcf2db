/*
 * Supplies one list row per system message, showing its time, title and content. The content is
 * rendered from HTML and followed by the item's link word in a highlight colour. Tapping the
 * content opens WebViewActivity with the item's link URL when it has one. Rows reuse their child
 * views through a HolderView kept in the row's tag.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.activity.WebViewActivity;
import com.garbetec.entity.MessageXitongEntity;
import com.garbetec.utils.BaseTools;

import java.util.List;

public class MessageXitongAdapter extends MBaseAdapter{

    private Context context;
    private List<MessageXitongEntity.DataBean.ListBean> list;

    public MessageXitongAdapter(Context context, List<MessageXitongEntity.DataBean.ListBean> list) {
        BaseAdapter(context,list);
        this.context = context;
        this.list = list;
    }

    /**
     * Caches the three text views of a row so recycled rows skip the lookups.
     */
    private class HolderView{
        TextView tv_time;	    //时间
        TextView tv_content;	//文本内容
        TextView tv_title;	  //标题
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView mHolderView;
        if (convertView == null){
            mHolderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_xitong,null);
            mHolderView.tv_time = convertView.findViewById(R.id.tv_time);
            mHolderView.tv_content = convertView.findViewById(R.id.tv_content);
            mHolderView.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(mHolderView);
        }else {
            mHolderView = (HolderView) convertView.getTag();
        }
        final MessageXitongEntity.DataBean.ListBean listBean = list.get(position);
        mHolderView.tv_time.setText(listBean.getCreateTimeStr());
        mHolderView.tv_title.setText(listBean.getTitle());

        // The leading space separates the link word from the content; a null link word would be
        // concatenated as the literal text null.
        String linkHtml = "<font color='#44D0EB'> " + listBean.getLinkWord() + "</font>";
        // The content is joined unescaped, so any markup it holds is interpreted along with the
        // font tag.
        String contentHtml = listBean.getContent() + linkHtml;
        // The overload with a mode flag exists only from API 24; legacy mode matches the rendering
        // of the single-argument call used on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mHolderView.tv_content.setText(Html.fromHtml(contentHtml, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mHolderView.tv_content.setText(Html.fromHtml(contentHtml));
        }

        // A fresh listener is set on every bind, replacing the one a recycled row carried, so a
        // click uses this position's item.
        mHolderView.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item without a link URL makes the tap do nothing.
                if(listBean.getLinkUrl() != null){
                    BaseTools.startActivity(context, WebViewActivity.class, "url", listBean.getLinkUrl());
                }
            }
        });
        return convertView;
    }
}
