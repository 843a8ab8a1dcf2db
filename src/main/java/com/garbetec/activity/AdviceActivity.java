/*
 * Hosts an AdviceFragment in this screen and puts a message icon in the title bar that opens the
 * message list. MsgRedEntity events swap that icon between its plain and red-dot versions.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityAdviceBinding;
import com.garbetec.R;
import com.garbetec.entity.MsgRedEntity;
import com.garbetec.fragment.AdviceFragment;
import com.garbetec.utils.BaseTools;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdviceActivity extends BaseActivity {

    private ActivityAdviceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_advice);

        // The fragment gets "activity" set to true and the launching intent's "id" extra
        // unchanged; if that extra is missing, null is passed on.
        AdviceFragment adviceFragment = new AdviceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("activity", true);
        bundle.putString("id",getIntent().getStringExtra("id"));
        adviceFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.container, adviceFragment).commit();
        // The plain icon is shown at first, and only an unread event turns it red.
        binding.titleBar.setRightImage(R.mipmap.xiaoxi);
        binding.titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.startActivity(mContext, MessageActivity.class);
            }
        });
    }

    /**
     * Runs on the main thread because it changes a view: a read state shows the plain icon, an
     * unread state shows the red one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(MsgRedEntity msgRedEntity){
        if (msgRedEntity.isRead()){
            //没有
            binding.titleBar.setRightImage(R.mipmap.xiaoxi);
        }else{
            //有消息
            binding.titleBar.setRightImage(R.mipmap.xiaoxi_red);
        }
    }
}
