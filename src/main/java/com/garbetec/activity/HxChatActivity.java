/*
 * Runs a one-to-one text chat through the Hyphenate IM SDK (EMClient). onCreate first sets up the
 * views. Only when an id extra is present does it save the peer to the local table, open the
 * conversation and register the listener before the first refresh. refresh rebuilds the shared
 * messages list from the conversation, marks it read and scrolls to the end. send's status
 * callback and the incoming-message listener both return to refresh on the UI thread. onDestroy
 * removes the listener.
 */
package com.garbetec.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.myapplication.databinding.ActivityHxChatBinding;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.DateUtils;
import com.garbetec.R;
import com.garbetec.utils.HxDBHelper;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One-to-one chat with the IM user of the "id" extra (the IM id is the app userId). "name" is
 * the title; "name" and "head" are kept in t_person so the chat list can show them. Lists the
 * conversation's text messages and sends new ones.
 */
public class HxChatActivity extends BaseActivity {

    private ActivityHxChatBinding binding;
    private String userId;
    /**
     * Stays null when no id extra was given; refresh fetches it again if it is still null.
     */
    private EMConversation conversation;
    /**
     * ChatAdapter reads this list. Only refresh changes it, always on the UI thread, by clearing
     * and refilling it.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private ChatAdapter adapter;
    private ListView listView;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_hx_chat);
        // With attachToRoot true, inflate returns the container itself, so the findViewById calls
        // below search the chat view placed inside it.
        View content = LayoutInflater.from(mContext).inflate(R.layout.view_hx_chat, binding.container, true);
        userId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        ((TextView) content.findViewById(R.id.chat_title)).setText(TextUtils.isEmpty(name) ? userId : name);
        content.findViewById(R.id.chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = content.findViewById(R.id.chat_list);
        input = content.findViewById(R.id.chat_input);
        // The adapter and click handlers are set up before the id check, so the screen still has a
        // working, empty list when it returns early.
        adapter = new ChatAdapter();
        listView.setAdapter(adapter);
        content.findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Without an id the screen stays open, and the send button does nothing because send
        // checks the id again.
        if (TextUtils.isEmpty(userId)) {
            UntilToast.ShowToast("暂无聊天对象");
            return;
        }
        // Runs before the conversation is opened. The row is keyed by the same userId that
        // MessageAdapter looks up.
        savePerson(name, getIntent().getStringExtra("head"));
        conversation = EMClient.getInstance().chatManager().getConversation(userId, EMConversation.EMConversationType.Chat, true);
        // Registered before the first refresh, so a message that arrives during the first load
        // still triggers a reload.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    /**
     * Records the other party's name and avatar once, as MessageAdapter reads them by IM id.
     */
    private void savePerson(String name, String head) {
        // With no name there is nothing to show, so no row is written. A later visit that carries
        // a name adds the row.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        SQLiteDatabase db = new HxDBHelper(mContext).getWritableDatabase();
        // Selects only the HID column, since the question is just whether a row for this id
        // exists.
        Cursor cursor = db.query(HxDBHelper.TABLE_NAME, new String[]{HxDBHelper.HID}, HxDBHelper.HID + "=?",
                new String[]{userId}, null, null, null);
        boolean known = cursor.moveToFirst();
        cursor.close();
        // An existing row is never updated, so a different name or avatar in later extras is not
        // stored.
        if (!known) {
            ContentValues values = new ContentValues();
            values.put(HxDBHelper.HID, userId);
            values.put(HxDBHelper.NAME, name);
            values.put(HxDBHelper.IMAGE, head);
            db.insert(HxDBHelper.TABLE_NAME, null, values);
        }
        db.close();
    }

    private void refresh() {
        // Clearing before the refill means repeated refreshes never duplicate rows.
        messages.clear();
        if (conversation == null) {
            // Only a logged-in IM user has conversations (HomeMainActivity logs in).
            conversation = EMClient.getInstance().chatManager().getConversation(userId, EMConversation.EMConversationType.Chat, true);
        }
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            // Marking the messages read lets MessageActivity's unread count reach zero when it
            // resumes.
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        // count - 1 is the last row, so the list jumps to the newest message.
        listView.setSelection(adapter.getCount() - 1);
    }

    private void send() {
        // The text is trimmed, so input made only of spaces is never sent.
        String text = input.getText().toString().trim();
        if (text.isEmpty() || TextUtils.isEmpty(userId)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        // The callback is attached before sendMessage so the result of this send is reported. Each
        // branch posts to the UI thread because refresh and the toast touch views.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UntilToast.ShowToast("发送失败：" + error);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // The box is cleared as soon as the message is handed to the SDK, before the callback
        // reports the result.
        input.setText("");
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // Only one refresh is posted per batch: the loop stops at the first message of this
            // conversation, because refresh reloads everything anyway.
            for (EMMessage message : list) {
                if (userId.equals(message.conversationId())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                    return;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy so no further refresh is posted to the
        // finished screen.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    private class ChatAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated with attachToRoot false, because the ListView attaches the row itself.
                // Reused rows skip this step, so every field below is set each time.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_hx_chat, parent, false);
            }
            EMMessage message = messages.get(position);
            // Own messages sit on the right, the other party's on the left.
            ((LinearLayout) convertView).setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(EaseCommonUtils.getMessageDigest(message, mContext));
            return convertView;
        }
    }
}
