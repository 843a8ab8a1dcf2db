package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityPersonalPhoneBinding;
import com.garbetec.R;
import com.garbetec.entity.UserInfo;
import com.garbetec.utils.BaseTools;

/**
 * Shows my bound phone number. The button starts the change of number (PersonBindPhoneActivity
 * with the current number), and this screen closes.
 */
public class PersonalMyPhone extends BaseSecondActivity {

    private ActivityPersonalPhoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseSecondActivity finds its title views before BaseActivity's onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_phone);
        super.onCreate(savedInstanceState);
        mRigthView.setVisibility(View.GONE);
        UserInfo info = getUserInfo();
        final String phone = info == null ? null : info.getMobile();
        binding.tvPhone.setText(phone == null ? "" : phone);
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.startActivity(mContext, PersonBindPhoneActivity.class, "phone", phone);
                finish();
            }
        });
    }

    @Override
    public String getTitleString() {
        return "手机号";
    }
}
