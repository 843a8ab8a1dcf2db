/*
 * Hosts the app's five-tab home screen: a swipe-disabled ViewPager of fragments, driven only by a
 * custom bottom tab bar through setMainPage, which also recolours the tab icons and labels. On
 * creation it builds the pager, asks the server for the newest version, and logs the current user
 * into the chat client. Only after that login succeeds is msgListener attached; onDestroy detaches
 * it. Incoming chat messages raise a system notification and post a MsgRedEntity on EventBus, and
 * EventBus string events starting with "index" switch tabs.
 */
package com.garbetec.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myapplication.databinding.ActivityHomeMainBinding;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.garbetec.R;
import com.garbetec.adapter.viewpager.MainViewPageAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.EditionEntity;
import com.garbetec.entity.MsgRedEntity;
import com.garbetec.fragment.AdviceFragment;
import com.garbetec.fragment.MainFragment;
import com.garbetec.fragment.PersonFragment;
import com.garbetec.fragment.QinsuFragment;
import com.garbetec.fragment.QuestionFragment;
import com.garbetec.utils.SimpleRxGalleryFinal;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.UntilPush;
import com.garbetec.utils.base.UntiNotify;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilPackage;
import com.garbetec.utils.base.UntilScreen;
import com.garbetec.views.DialogNewVersion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMainActivity extends BaseActivity {

    /**
     * Generated view binding for activity_home_main; set in onCreate and read by every other
     * method, so nothing may run before setContentView.
     */
    private ActivityHomeMainBinding binding;
    /**
     * Index of the tab setMainPage last selected, starting at 0 to match the pager's default first
     * page; setMainPage skips any call whose index equals it.
     */
    private int position = 0;
    private ImageView[] tabImages;
    private TextView[] tabTexts;
    /**
     * The five arrays below share one index order (home, ask, qinsu, advise, person), so entry i
     * of each describes tab i and pager page i.
     */
    private Fragment[] tabFragments;
    private int[] imageRes;
    private int[] imageResChecked;
    private UntiNotify notify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_home_main);
        initView();
        initPager();
        getVersion();
        try {
            // The user id is passed as both the chat username and password; any exception thrown
            // while starting the login is caught and ignored.
            EMClient.getInstance().login(BaseApplicaiton.getApplication().getUserInfo().getUserId(), BaseApplicaiton.getApplication().getUserInfo().getUserId(), new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded and the listener added only on success,
                    // so a failed login leaves this screen without chat notifications.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    UntilLog.E("main", "登录聊天服务器成功！");
                    EMClient.getInstance().chatManager().addMessageListener(msgListener);
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    UntilLog.E("main", "登录聊天服务器失败！" + code + message);
                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // Reads the pager's own current item, so back first returns to the home tab from any other
        // tab; on the home tab it sends the whole task to the background instead of finishing the
        // activity.
        if (binding.viewpager.getCurrentItem() != 0) {
            setMainPage(0);
        } else {
            moveTaskToBack(true);
        }

    }

    private void getVersion() {
        Map<String, String> map = new HashMap<>();
        // An empty parameter map is sent; the response JSON is parsed into EditionEntity.
        UntilHttp.HttpRequest(mContext, ConstanUrl.getNewest, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                EditionEntity editionEntity = new Gson().fromJson(response, EditionEntity.class);
                // The installed versionName is compared for string equality, so any difference
                // from the server's version, older or newer, shows the update dialog.
                if (!UntilPackage.getVersionName(mContext).equals(editionEntity.getData().getVersion())) {
                    DialogNewVersion.Builder builder = new DialogNewVersion.Builder(mContext);
                    builder.create(editionEntity).show();
                }
            }

            @Override
            public void onError(String msg, String response) {
                UntilLog.E(msg + "");
            }
        });
    }


    public void initPager() {

        tabFragments = new Fragment[]{new MainFragment(), new QuestionFragment(), new QinsuFragment(), new AdviceFragment(), new PersonFragment()};
        tabImages = new ImageView[]{binding.tabMenuFirstPageImg, binding.tabMenuAskImg, binding.tabMenuQinsuImg, binding.tabMenuAdviseImg, binding.tabMenuPersonImg};
        tabTexts = new TextView[]{binding.tabMenuFirstPageTv, binding.tabMenuAskTv, binding.tabMenuQinsuTv, binding.tabMenuAdviseTv, binding.tabMenuPersonTv};
        imageRes = new int[]{R.mipmap.sye1, R.mipmap.wenda1, R.mipmap.qsu1, R.mipmap.zix1, R.mipmap.wode1};
        imageResChecked = new int[]{R.mipmap.sye2, R.mipmap.wenda2, R.mipmap.qsu2, R.mipmap.zix2, R.mipmap.wode2};

        // Swiping is disabled, so only the tab bar changes pages.
        binding.viewpager.setNoScroll(true);
        binding.viewpager.setAdapter(new MainViewPageAdapter(getSupportFragmentManager(), tabFragments));
        // A limit of 4 keeps all five fragments alive: the visible one plus the four others.
        binding.viewpager.setOffscreenPageLimit(4);
        // Posting defers the jump until the pager has been laid out; the optional "page" extra
        // picks the starting page and defaults to 0.
        binding.viewpager.post(new Runnable() {
            @Override
            public void run() {
                binding.viewpager.setCurrentItem(getIntent().getIntExtra("page", 0));

            }
        });

        binding.tabMenuFirstPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPage(0);
            }
        });
        binding.tabMenuAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPage(1);
            }
        });

        binding.tabMenuQinsu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPage(2);

            }
        });
        binding.tabMenuAdvise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPage(3);
            }
        });
        binding.tabMenuPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainPage(4);
            }
        });
    }

    public void setMainPage(int position) {
        // Repeated taps on the active tab do nothing. Example: starting at 0, setMainPage(2)
        // stores 2, shows page 2 without animation, gives tab 2 the checked icon and blue text,
        // and resets tabs 0, 1, 3 and 4 to their plain icon and grey text.
        if (this.position != position) {
            this.position = position;
            binding.viewpager.setCurrentItem(position, false);
            for (int i = 0; i < tabFragments.length; i++) {
                if (i == position) {
                    tabImages[position].setImageResource(imageResChecked[position]);
                    tabTexts[position].setTextColor(ContextCompat.getColor(mContext, R.color.textcolor_blue));

                } else {
                    tabImages[i].setImageResource(imageRes[i]);
                    tabTexts[i].setTextColor(ContextCompat.getColor(mContext, R.color.textcolor3));
                }
            }
        }
    }

    int startX;
    int startY;
    int left;
    int top;
    int[] temp = new int[]{0, 0};

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String event) {
        UntilLog.E(event);
        // The part after the first underscore selects a tab, so the event needs at least one
        // underscore after "index". Mapping: "index_4" opens tab 3, "index_5" tab 2, "index_6" and
        // "index_7" both tab 1; any other suffix is ignored.
        if (event.startsWith("index")) {
            if (event.split("_")[1].equals("4")) {
                setMainPage(3);
            }
            if (event.split("_")[1].equals("5")) {
                setMainPage(2);
            }
            if (event.split("_")[1].equals("6")) {
                setMainPage(1);
            }
            if (event.split("_")[1].equals("7")) {
                setMainPage(1);
            }
        }

    }

    /**
     * Registered with the chat manager in the login success callback and removed in onDestroy.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // notifyForRecevingEvents
            notify = new UntiNotify(mContext);
            notify.notify("聊天消息", "你收到了一条新的聊天消息，点击查看");
            // The MsgRedEntity(false) event goes out only while MessageActivity is not the top
            // activity.
            if (!UntilScreen.isActivityTop(MessageActivity.class, mContext)) {
                EventBus.getDefault().post(new MsgRedEntity(false));
            }


        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            UntilLog.E("onCmdMessageReceived");
            // Command messages are handed one at a time to UntilPush with this activity's context.
            for (EMMessage message : messages) {
                UntilPush.push(message, mContext);
            }

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            UntilLog.E("onMessageRead");
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            UntilLog.E("onMessageDelivered");
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            UntilLog.E("onMessageRecalled");
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            UntilLog.E("onMessageChanged");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(EMMessage message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so the chat client no longer calls back into this activity after
        // it is destroyed.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }
}
