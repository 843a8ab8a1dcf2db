/*
 * Prefills the box with the nickname from the cached UserInfo, with the cursor at the end. On
 * confirm it sends the trimmed text, and on success it writes the new name into that same cached
 * object before returning the result code.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.example.myapplication.databinding.ActivityPersonNicinameSettingLayBinding;
import com.garbetec.R;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.UserInfo;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits my nickname. The confirm view sends it with constomer/updateInfo; on success the screen
 * closes with RESPONSE_SUCCESS_CODE (1001), which makes the settings screen reload.
 */
public class PersonNickNameSettingActivity extends BaseSecondActivity {

    private ActivityPersonNicinameSettingLayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseSecondActivity finds its title views before BaseActivity's onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person_niciname_setting_lay);
        super.onCreate(savedInstanceState);
        UserInfo info = getUserInfo();
        // Both checks are needed: the user info may be absent, or it may have no nickname yet.
        if (info != null && info.getNickName() != null) {
            binding.personNickNameSettingEdit.setText(info.getNickName());
            binding.personNickNameSettingEdit.setSelection(binding.personNickNameSettingEdit.getText().length());
        }
    }

    @Override
    public String getTitleString() {
        return "修改昵称";
    }

    @Override
    protected void handleConfirmClick() {
        final String nickName = binding.personNickNameSettingEdit.getText().toString().trim();
        // Because the text is trimmed, input made only of spaces is rejected before any request is
        // made.
        if (nickName.isEmpty()) {
            UntilToast.ShowToast("请输入昵称");
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("nickName", nickName);
        UntilHttp.HttpRequest(mContext, ConstanUrl.updateInfo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                // The shared UserInfo is updated in place, so other screens reading it see the new
                // name without waiting for a reload.
                UserInfo info = getUserInfo();
                if (info != null) {
                    info.setNickName(nickName);
                }
                UntilToast.ShowToast("修改成功");
                // The result is set before finish, so the caller receives it.
                setResult(RESPONSE_SUCCESS_CODE);
                finish();
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                UntilToast.ShowToast(msg);
            }
        });
    }
}
