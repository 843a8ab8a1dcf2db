/*
 * Binds comments to rows showing the commenter's head, name, time and text, the parent answer
 * user's name when present, and a thumbs-up count. The reply icon opens DialogCommentInput with
 * the adapter's id and the comment's id, and the dialog's sure callback is forwarded to the
 * listener given to setOnComment. The thumbs-up text sends thumbsUp or cancelThumbsUp depending on
 * the entry's current flag. On success it flips the flag, moves the count by one and calls
 * notifyDataSetChanged, so the row is redrawn from the changed entry.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.CommentEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogCommentInput;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 评论列表
 */
public class CommentAdapter extends MBaseAdapter {
    private Context context;
    private List<CommentEntity.DataBean.ListBean> list;
    /**
     * Passed to every reply dialog as the first argument, alongside the comment's own id.
     */
    private String id;

    public CommentAdapter(Context context, List<CommentEntity.DataBean.ListBean> list, String id) {
        BaseAdapter(context, list);
        this.id = id;
        this.context = context;
        this.list = list;
    }

    /**
     * Optional; when it is null, a confirmed reply is simply not forwarded.
     */
    private onComment onComment;

    public void setOnComment(onComment onComment) {
        this.onComment = onComment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_comment, null);
            holderView.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holderView.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holderView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holderView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holderView.tv_dz = (TextView) convertView.findViewById(R.id.tv_dz);
            holderView.iv_pingl = (ImageView) convertView.findViewById(R.id.iv_pingl);
            holderView.tv_huifu = (TextView) convertView.findViewById(R.id.tv_huifu);
            holderView.tv_huifuname = (TextView) convertView.findViewById(R.id.tv_huifuname);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        CommentEntity.DataBean.ListBean listBean = list.get(position);
        // getUser must return non-null for each entry, since both the head image and the username
        // are read from it.
        UntilGlide.loadCircleImage(context, listBean.getUser().getHeadImage(), holderView.iv_head);
        holderView.tv_content.setText(listBean.getComment());
        holderView.tv_name.setText(listBean.getUser().getUsername());
        holderView.tv_time.setText(listBean.getCreateTimeStr());
        // The listener is reassigned on every bind so it holds the entry for this position, not
        // one from a recycled row.
        holderView.iv_pingl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCommentInput.Builder builder = new DialogCommentInput.Builder(context);
                builder.setId(id,""+listBean.getId())
                        .setOnComment(new DialogCommentInput.onComment() {
                            @Override
                            public void sure() {
                                if (onComment!=null){
                                    onComment.sure();
                                }
                            }
                        }).create().show();

            }
        });
        //回复者
        if (listBean.getParentCommentQAAnswerUser() != null && listBean.getParentCommentQAAnswerUser().getName() != null) {
            holderView.tv_huifu.setVisibility(View.VISIBLE);
            holderView.tv_huifuname.setVisibility(View.VISIBLE);
            holderView.tv_huifuname.setText((listBean.getParentCommentQAAnswerUser().getName()));
        } else {
            holderView.tv_huifu.setVisibility(View.GONE);
            holderView.tv_huifuname.setVisibility(View.GONE);
        }
        // Flag 0 means not liked and uses textcolor5 with dianzan2; any other value uses
        // textcolor_blue with dianzan1.
        if (listBean.getIsThumbsUp() == 0) {
            holderView.tv_dz.setTextColor(ContextCompat.getColor(context, R.color.textcolor5));
            holderView.tv_dz.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.dianzan2), null);
        } else {
            holderView.tv_dz.setTextColor(ContextCompat.getColor(context, R.color.textcolor_blue));
            holderView.tv_dz.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.dianzan1), null);
        }
        // Concatenating with "" passes the count as text, so it is not treated as a resource id by
        // an int setText overload.
        holderView.tv_dz.setText("" + listBean.getThumbsUpNum());
        //点赞
        holderView.tv_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                // The request is chosen from the flag at tap time, so tapping an already-liked
                // comment sends the cancel request.
                if (listBean.getIsThumbsUp() == 0) {
                    url = ConstanUrl.thumbsUp;
                } else {
                    url = ConstanUrl.cancelThumbsUp;
                }
                Map<String, String> map = new HashMap<>();
                //点赞用户id
                map.put("complimentaryId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
                //评论id
                map.put("praisedCommentId", listBean.getId() + "");

                UntilHttp.HttpRequest(context, url, map, new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String data, String response) {
                        // The flag is read again when the response arrives. For example, flag 0
                        // with count 4 becomes flag 1 with count 5, and a second successful tap
                        // returns it to 0 and 4. Only the local entry changes and nothing is
                        // reloaded.
                        if (listBean.getIsThumbsUp() == 0) {
                            listBean.setIsThumbsUp(1);
                            listBean.setThumbsUpNum(listBean.getThumbsUpNum() + 1);
                        } else {
                            listBean.setIsThumbsUp(0);
                            listBean.setThumbsUpNum(listBean.getThumbsUpNum() - 1);
                        }
                        // Redraws the rows so this row's colour, icon and count reflect the new
                        // state.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg, String response) {
                        // On failure the entry stays unchanged and only the message is shown.
                        UntilToast.ShowToast(msg);
                    }
                });
            }
        });
        return convertView;
    }

    private class HolderView {
        ImageView iv_head,iv_pingl;
        TextView tv_content,tv_dz,tv_name,tv_time,tv_huifu,tv_huifuname;
    }

    /**
     * Called after a reply is confirmed in the dialog, through the dialog's own sure.
     */
    public interface onComment {
        void sure();
    }
}
