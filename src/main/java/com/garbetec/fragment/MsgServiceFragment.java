/*
 * Shows the customer's service message summary as a list of up to four rows, one for each message
 * kind, all built from a single server response, with a read flag kept on each row. setData
 * requests the summary and appends rows to msgList, which the adapter also reads from.
 * Pull-to-refresh clears that list and calls setData again. Tapping a row opens the screen for its
 * kind, tells the server that kinds 2, 5 and 6 are read, marks the row read locally, and posts a
 * MsgTopRedEntity over EventBus whose flag is true only when no row is still unread. setView must
 * run before setData, because the response handler uses the adapter.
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

import com.example.myapplication.databinding.FragmentMsgServiceBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.activity.message.CommentMsgActivity;
import com.garbetec.activity.message.OrderMsgActivity;
import com.garbetec.activity.message.QuestionMsgActivity;
import com.garbetec.activity.message.SystemMsgActivity;
import com.garbetec.adapter.MessageAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.MessageEntity;
import com.garbetec.entity.MsgTopRedEntity;
import com.garbetec.entity.ServiceMsgEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgServiceFragment extends BaseFragment {

    private FragmentMsgServiceBinding binding;
    /**
     * The adapter is built on this same list, so every change made here has to be followed by
     * notifyDataSetChanged.
     */
    private List<MessageEntity.MessageBean> msgList = new ArrayList<>();
    private MessageAdapter messageAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_service, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A view made again for this same fragment starts with no rows, since setData appends.
        msgList.clear();
        // setView comes first because the response handler in setData calls
        // messageAdapter.notifyDataSetChanged, and the adapter would still be null otherwise.
        setView();
        setData();
    }

    private void setView() {
        // Only pull-to-refresh is used, since the whole summary arrives in one request with no
        // paging.
        binding.swipe.setEnableLoadmore(false);
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clearing and notifying before the request empties the list on screen at once,
                // and because setData appends, skipping the clear would make each refresh
                // duplicate the rows.
                msgList.clear();
                messageAdapter.notifyDataSetChanged();
                setData();
            }
        });
        messageAdapter = new MessageAdapter(mContext, msgList);
        binding.listview.setAdapter(messageAdapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These type codes are the ones setData assigns: 0 for the system push message, 2
                // for the order reminder, 5 for the answer log and 6 for the replies-and-likes
                // log. Type 0 opens its screen without a read call to the server, and any other
                // type opens nothing.
                switch (msgList.get(position).getType()) {
                    case 0:
                        BaseTools.startActivity(mContext, SystemMsgActivity.class);
                        break;

                    case 2:
                        BaseTools.startActivity(mContext, OrderMsgActivity.class);
                        seeSeed(2);
                        break;
                    case 5:
                        BaseTools.startActivity(mContext, QuestionMsgActivity.class);
                        seeSeed(5);
                        break;
                    case 6:
                        BaseTools.startActivity(mContext, CommentMsgActivity.class);
                        seeSeed(6);
                        break;
                }
                // The row is marked read locally whatever the server call returns, since seeSeed
                // ignores its response, and the next refresh replaces this with the server's
                // status.
                msgList.get(position).setSeed(1);
                // isRed stays true only when no row has seed 0, and it is computed after the
                // tapped row is set to 1. For example, rows with seeds 1, 0, 1 give false, and
                // tapping the middle row turns the result true.
                boolean isRed = true;
                messageAdapter.notifyDataSetChanged();
                for (int i = 0; i < msgList.size(); i++) {
                    if (msgList.get(i).getSeed() == 0) {
                        isRed = false;
                    }
                }
                // This is the same event the end of setData's handler posts, so the listener gets
                // the flag both after loading and after a tap.
                EventBus.getDefault().post(new MsgTopRedEntity(isRed, 2));
            }
        });
    }

    /**
     * Fetches the summary for the logged-in customer and appends at most one row for each non-null
     * section, in the fixed order replies and likes, answer, system message, order reminder.
     * Callers clear msgList first.
     */
    private void setData() {
        Map<String, String> map = new HashMap<>();
        map.put("customerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.listMessageForCustomer, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // The refresh indicator is stopped before parsing, so it stops even if the body
                // holds no usable data.
                binding.swipe.finishRefreshing();
                ServiceMsgEntity entity = new Gson().fromJson(response, ServiceMsgEntity.class);
                if (entity.getData().getReplyThumbsForAnswerOperateLog() != null) {
                    MessageEntity.MessageBean messageBean = new MessageEntity.MessageBean();
                    messageBean.setStatus(2);
                    messageBean.setType(6);
                    // The seed comes from the server's see status, and 0 counts as unread in the
                    // checks below.
                    messageBean.setSeed(entity.getData().getReplyThumbsForAnswerOperateLog().getSeeStatus());
                    messageBean.setImg(entity.getData().getReplyThumbsForAnswerOperateLog().getOperatorUser().getHeadImage());
                    messageBean.setTitle("评论与点赞");
                    // The content depends on the log's type: 4, 5 and 6 each put a different text
                    // after the operator's name, and any other type leaves the content unset.
                    if (entity.getData().getReplyThumbsForAnswerOperateLog().getType() == 4) {
                        messageBean.setContent(entity.getData().getReplyThumbsForAnswerOperateLog().getOperatorUser().getUsername() + "回答了你的问题");
                    }
                    if (entity.getData().getReplyThumbsForAnswerOperateLog().getType() == 5) {
                        messageBean.setContent(entity.getData().getReplyThumbsForAnswerOperateLog().getOperatorUser().getUsername() + "回复你的评论");
                    }
                    if (entity.getData().getReplyThumbsForAnswerOperateLog().getType() == 6) {
                        messageBean.setContent(entity.getData().getReplyThumbsForAnswerOperateLog().getOperatorUser().getUsername() + "点赞你的评论");
                    }
                    messageBean.setTime(entity.getData().getReplyThumbsForAnswerOperateLog().getCreateTimeStr());
                    msgList.add(messageBean);
                }
                if (entity.getData().getAnswerOperateLog() != null) {
                    MessageEntity.MessageBean messageBean = new MessageEntity.MessageBean();
                    messageBean.setStatus(2);
                    messageBean.setType(5);
                    messageBean.setSeed(entity.getData().getAnswerOperateLog().getSeeStatus());
                    messageBean.setImg(entity.getData().getAnswerOperateLog().getOperatorUser().getHeadImage());
                    messageBean.setTitle(entity.getData().getAnswerOperateLog().getOperatorUser().getUsername() + "回答了你的问题");
                    // The question may be absent, in which case the row gets a title but no
                    // content.
                    if (entity.getData().getAnswerOperateLog().getQaQuestion() != null) {
                        messageBean.setContent(entity.getData().getAnswerOperateLog().getQaQuestion().getSubject());
                    }
                    messageBean.setTime(entity.getData().getAnswerOperateLog().getCreateTimeStr());
                    msgList.add(messageBean);
                }
                if (entity.getData().getSystemPushMessage() != null) {
                    MessageEntity.MessageBean messageBean = new MessageEntity.MessageBean();
                    messageBean.setStatus(2);
                    messageBean.setType(0);
                    // The system row is always counted as read, so it never turns the flag false.
                    messageBean.setSeed(1);
                    // The system and order rows use a local drawable resource id, while the two
                    // log rows use the operator's head image.
                    messageBean.setImg(R.mipmap.xx_xtxx);
                    messageBean.setTitle(entity.getData().getSystemPushMessage().getTitle());
                    messageBean.setContent(entity.getData().getSystemPushMessage().getContent());
                    messageBean.setTime(entity.getData().getSystemPushMessage().getCreateTimeStr());
                    msgList.add(messageBean);
                }
                if (entity.getData().getAppointmentOrderInfoList() != null) {
                    MessageEntity.MessageBean messageBean = new MessageEntity.MessageBean();
                    messageBean.setStatus(2);
                    messageBean.setType(2);
                    messageBean.setSeed(entity.getData().getAppointmentOrderInfoList().getUserSeeStatus());
                    messageBean.setImg(R.mipmap.xx_yytx);
                    messageBean.setTitle("订单提醒");
                    // The content joins a fixed prefix, the consultant's username, a space and the
                    // message text from the server.
                    messageBean.setContent("你与咨询师" + entity.getData().getAppointmentOrderInfoList().getConsultant().getUsername() + " " + entity.getData().getAppointmentOrderInfoList().getMsg());
                    messageBean.setTime(entity.getData().getAppointmentOrderInfoList().getCreateTimeStr());
                    msgList.add(messageBean);
                }
                messageAdapter.notifyDataSetChanged();
                // The flag is true when every row has a non-zero seed, and this includes the case
                // where no section was present and the list is empty.
                boolean isRed = true;
                for (int i = 0; i < msgList.size(); i++) {
                    if (msgList.get(i).getSeed() == 0) {
                        isRed = false;
                    }
                }
                EventBus.getDefault().post(new MsgTopRedEntity(isRed, 2));
            }

            @Override
            public void onError(String msg, String response) {
                // On failure the list keeps what it had (empty after a refresh) and only the
                // indicator is stopped.
                UntilLog.E(msg);
                binding.swipe.finishRefreshing();
            }
        });
    }

    /**
     * Reports to the server that messages of the given type are read for this customer. Both
     * callbacks are empty, so a failure is dropped, and the caller has already set the local seed
     * by then.
     */
    private void seeSeed(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("messageType", "" + type);
        map.put("customerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.setAlreadyReadForCustomer, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

            }

            @Override
            public void onError(String msg, String response) {

            }
        });
    }
}
