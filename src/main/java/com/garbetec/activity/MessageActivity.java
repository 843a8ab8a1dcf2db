package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.example.myapplication.databinding.ActivityMessageBinding;
import com.hyphenate.chat.EMClient;
import com.garbetec.R;
import com.garbetec.entity.MsgRedEntity;
import com.garbetec.entity.MsgTopRedEntity;
import com.garbetec.fragment.MsgHxFragment;
import com.garbetec.fragment.MsgServiceFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message centre: the service message categories (MsgServiceFragment) above the chat list
 * (MsgHxFragment). When every category is seen and no chat is unread, the red dot of the
 * message icons elsewhere is cleared with MsgRedEntity(true).
 */
public class MessageActivity extends BaseActivity {

    private ActivityMessageBinding binding;
    private boolean servicesSeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_message);
        binding.titleBar.setCenterText("消息");
        // The container holds the two lists one above the other.
        LayoutInflater.from(mContext).inflate(R.layout.view_message_columns, binding.container, true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.msg_service_container, new MsgServiceFragment())
                    .add(R.id.msg_hx_container, new MsgHxFragment())
                    .commit();
        }
    }

    /**
     * Posted by MsgServiceFragment after each load and tap, with whether every category is seen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(MsgTopRedEntity entity) {
        servicesSeen = entity.isRed();
        postIfAllRead();
    }

    /** Back from a chat, its messages are read: the dot may clear now. */
    @Override
    protected void onResume() {
        super.onResume();
        postIfAllRead();
    }

    private void postIfAllRead() {
        if (servicesSeen && EMClient.getInstance().chatManager().getUnreadMessageCount() == 0) {
            EventBus.getDefault().post(new MsgRedEntity(true));
        }
    }
}
