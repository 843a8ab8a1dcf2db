/*
 * Shows a confirmation for a paid consultation order, using only values from the launching intent,
 * and lets the user open a chat with the consultant. The order time shown is read from the device
 * clock when the screen is built, not taken from the intent.
 */
package com.garbetec.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.myapplication.databinding.ActivityAdviceSuccessBinding;
import com.garbetec.R;
import com.garbetec.utils.base.UntilGlide;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdvicePaySuccessActivity extends BaseActivity {

    private ActivityAdviceSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_advice_success);
        setView();
        setData();
    }

    private void setData() {
    }


    private void setView() {

        binding.tvTitle.setText(getIntent().getStringExtra("name"));
        // The "name", "img" and "id" extras used here are read again by the chat button below.
        // Labels built by string concatenation show the text "null" after their prefix when an
        // extra is absent.
        UntilGlide.loadCircleImage(mContext, getIntent().getStringExtra("img"), binding.ivHead);
        binding.tvContent.setText(getIntent().getStringExtra("typeStr"));
        binding.tvOrder.setText("订单号："+getIntent().getStringExtra("order"));
        // Minute precision in the local time zone, formatted when the view is built, so a
        // recreated screen shows a new time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        binding.tvTime1.setText("下单时间："+simpleDateFormat.format(date));
        binding.tvTime2.setText("咨询时间："+getIntent().getStringExtra("time"));
        binding.tvMoney.setText("订单金额：￥"+getIntent().getStringExtra("price"));
        binding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from building or starting the chat intent is caught and discarded,
                // so a failed launch leaves this screen unchanged.
                try {
                    Intent intent = new Intent(mContext, HxChatActivity.class);
                    intent.putExtra("name", getIntent().getStringExtra("name"));
                    intent.putExtra("head", getIntent().getStringExtra("img"));
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    mContext.startActivity(intent);
                }catch (Exception e){

                }
            }
        });


    }
}
