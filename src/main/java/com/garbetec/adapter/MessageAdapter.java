/*
 * Shows the message list, where each MessageBean is either a chat conversation (status 1) or a
 * plain entry carrying its own title, time, content, image and seed flag. For conversation rows,
 * the last message and its time come from the Hyphenate conversation. The contact's name and
 * avatar come from the local t_person table, opened through HxDBHelper. When that table has no
 * name or avatar for the conversation id, a request to getSimpleUserList fetches them, and its
 * response writes them into the bean and the table and redraws the list. Row views are reused
 * through a HolderView kept in each view's tag.
 */
package com.garbetec.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.garbetec.R;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.MessageEntity;
import com.garbetec.entity.SimUserEntity;
import com.garbetec.utils.HxDBHelper;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends MBaseAdapter {

    private Context context;
    private List<MessageEntity.MessageBean> list;
    private HxDBHelper dbHelper;
    /**
     * Holds the handle last opened from dbHelper. The constructor opens it for writing, and
     * getView and the response callback each open it again before use.
     */
    private SQLiteDatabase mDatabase;


    public MessageAdapter(Context context, List<MessageEntity.MessageBean> list) {
        BaseAdapter(context, list);
        this.context = context;
        this.list = list;
        dbHelper = new HxDBHelper(context);
        mDatabase = dbHelper.getWritableDatabase();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HolderView holderView;
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            holderView.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holderView.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holderView.iv_head = (ImageView) view.findViewById(R.id.iv_img);
            holderView.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holderView.iv_seed = (ImageView) view.findViewById(R.id.iv_seed);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        final MessageEntity.MessageBean listBean = list.get(i);
        // Status 1 marks a row backed by a chat conversation; any other status is shown from the
        // bean's own fields.
        if (listBean.getStatus() == 1) {
            // A conversation with no messages has no last message to summarise, so content and
            // time are left as the reused view had them.
            if (listBean.getConversation().getAllMsgCount() != 0) {
                EMMessage lastMessage = listBean.getConversation().getLastMessage();
                // BufferType.SPANNABLE keeps any spans carried by the text that getSmiledText
                // returns.
                holderView.tv_content.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, (this.context))), TextView.BufferType.SPANNABLE);
                holderView.tv_time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            }
            mDatabase = dbHelper.getReadableDatabase();
            // Looks up the contact whose hx_id equals the conversation id. Each matching row
            // overwrites the bean's title and image, so with several rows the last one read wins;
            // with none, the bean keeps the values it already had.
            Cursor cursor = mDatabase.query("t_person",
                    new String[]{"name", "image", "hx_id",}, "hx_id=?",
                    new String[]{listBean.getConversation().conversationId()}, null, null, null);
            while (cursor.moveToNext()) {
                String qinName = cursor.getString(cursor.getColumnIndex("name"));
                String qinImage = cursor.getString(cursor.getColumnIndex("image"));
                listBean.setTitle(qinName);
                listBean.setImg(qinImage);
            }
            cursor.close();
            // Any unread message shows iv_seed; otherwise it becomes INVISIBLE, which still keeps
            // its space in the layout.
            if (listBean.getConversation().getUnreadMsgCount() > 0) {
                holderView.iv_seed.setVisibility(View.VISIBLE);
            } else {
                holderView.iv_seed.setVisibility(View.INVISIBLE);
            }
            // If either value is still null, the row shows the known title (or none) and the
            // placeholder avatar, not those of a recycled row. The response fills the bean, stores a
            // row in t_person and calls notifyDataSetChanged, so the row is drawn again with them. A
            // failed request leaves the row as it is.
            if (listBean.getImg() == null || listBean.getTitle() == null) {
                holderView.tv_title.setText(listBean.getTitle());
                UntilGlide.loadCircleImage(context, R.mipmap.head_zxs, holderView.iv_head);
                // Unknown contact: fetch name and avatar, then cache them locally
                Map<String, String> params = new HashMap<>();
                params.put("queryUserId", listBean.getConversation().conversationId());
                UntilHttp.HttpRequest(context, ConstanUrl.getSimpleUserList, params, new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String data, String response) {
                        Gson gson = new Gson();
                        SimUserEntity simUserEntity = gson.fromJson(response, SimUserEntity.class);
                        listBean.setImg(simUserEntity.getData().getHeadImage());
                        listBean.setTitle(simUserEntity.getData().getName());
                        ContentValues values = new ContentValues();
                        values.put("name", simUserEntity.getData().getName());
                        values.put("image", simUserEntity.getData().getHeadImage());
                        // The new row is keyed by the user id from the response, and insert adds
                        // it without checking for a row already stored under that id.
                        values.put("hx_id", simUserEntity.getData().getUserId());
                        mDatabase = dbHelper.getWritableDatabase();
                        mDatabase.insert("t_person", null, values);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg, String response) {

                    }
                });
            } else {
                // This branch is reached only when title and image are both non-null, so isEmpty()
                // is never called on null here.
                if (listBean.getTitle().isEmpty()) {
                    holderView.tv_title.setText("");
                } else {
                    holderView.tv_title.setText(listBean.getTitle());
                }
                if (listBean.getImg() != null) {
                    UntilGlide.loadCircleImage(context, listBean.getImg(), holderView.iv_head);
                } else {
                    UntilGlide.loadCircleImage(context, R.mipmap.head_zxs, holderView.iv_head);
                }
            }
        } else {
            holderView.tv_title.setText(listBean.getTitle());
            holderView.tv_time.setText(listBean.getTime());
            holderView.tv_content.setText(listBean.getContent());
            UntilGlide.loadCircleImage(context, listBean.getImg(), holderView.iv_head);
            // For rows that are not conversations, a seed value of 0 shows iv_seed; any other
            // value hides it with GONE, so it takes no space.
            if (listBean.getSeed() == 0) {
                holderView.iv_seed.setVisibility(View.VISIBLE);
            } else {
                holderView.iv_seed.setVisibility(View.GONE);
            }

        }
        return view;

    }

    private class HolderView {
        ImageView iv_head, iv_seed;
        TextView tv_title, tv_content, tv_time;
    }
}
