/*
 * Shows the device's chat conversations as a list, newest last message first, and opens the chat
 * for a tapped row. loadConversations reads every conversation from the chat client, drops empty
 * ones and sorts them. It then refills msgList, the same list object handed to MessageAdapter, and
 * notifies the adapter. It runs on each onResume and on pull-to-refresh. The click handler reads
 * the bean at the tapped position.
 */
package com.garbetec.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.example.myapplication.databinding.FragmentMsgHxBinding;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.activity.HxChatActivity;
import com.garbetec.adapter.MessageAdapter;
import com.garbetec.entity.MessageEntity;
import com.garbetec.utils.BaseTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Chat list of MessageActivity: one row (status 1) per IM conversation, newest first. MessageAdapter
 * fills each row's name and avatar from t_person or getSimpleUserList. A tap opens the chat.
 */
public class MsgHxFragment extends BaseFragment {

    /**
     * Set in onCreateView and used from onActivityCreated on, so views are reached only after
     * inflation.
     */
    private FragmentMsgHxBinding binding;
    private List<MessageEntity.MessageBean> msgList = new ArrayList<>();
    private MessageAdapter messageAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_hx, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only pull-down refresh is used; the list is never paged.
        binding.swipe.setEnableLoadmore(false);
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // loadConversations runs synchronously, so the spinner can be stopped right after
                // it returns.
                loadConversations();
                binding.swipe.finishRefreshing();
            }
        });
        messageAdapter = new MessageAdapter(mContext, msgList);
        binding.listview.setAdapter(messageAdapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores any position past the end of msgList, so get() cannot throw.
                if (position >= msgList.size()) {
                    return;
                }
                MessageEntity.MessageBean bean = msgList.get(position);
                Bundle bundle = new Bundle();
                // The chat screen gets the conversation id, the row title and the image as text;
                // "head" is null when the bean has no image.
                bundle.putString("id", bean.getConversation().conversationId());
                bundle.putString("name", bean.getTitle());
                bundle.putString("head", bean.getImg() == null ? null : bean.getImg().toString());
                BaseTools.startActivity(mContext, HxChatActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a chat shows its new last message and clears its unread dot.
        loadConversations();
    }

    private void loadConversations() {
        List<EMConversation> conversations = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations without any message are left out, so they get no row.
            if (conversation.getAllMsgCount() > 0) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // Reversed order gives newest first: with last messages at 1000 and 2000,
                // compare(a=1000, b=2000) returns Long.compare(2000, 1000) = 1, placing the 2000
                // one before.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        // The list is cleared and refilled in place rather than replaced by a new list.
        msgList.clear();
        for (EMConversation conversation : conversations) {
            MessageEntity.MessageBean bean = new MessageEntity.MessageBean();
            // Every row built here gets status 1.
            bean.setStatus(1);
            bean.setConversation(conversation);
            msgList.add(bean);
        }
        // Guards a call made before onActivityCreated has created the adapter.
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }
}
