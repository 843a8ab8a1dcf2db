/*
 * Base for screens with a title bar whose back button finishes the activity and whose confirm
 * button calls handleConfirmClick. Subclasses supply the title through getTitleString and can
 * override handleConfirmClick and initData. onCreate runs initView and initData before the
 * superclass onCreate.
 */
package com.garbetec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.UserInfo;

/**
 * 基本的标题栏Activity
 */

public abstract class BaseSecondActivity extends BaseActivity implements View.OnClickListener {

    View mImageViewBack;
    TextView mTvTitle;
    View mRigthView;

    /**
     * Subclasses share these codes: 1000 for requests, 1001 for success and 1002 for failure.
     */
    protected final int REQUEST_CODE = 1000;
    protected final int RESPONSE_SUCCESS_CODE = REQUEST_CODE + 1;
    protected final int RESPONSE_FAILED_CODE = REQUEST_CODE + 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initView();
        initData();
        super.onCreate(savedInstanceState);
    }

    public String getTitleString() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // initView dereferences all three lookups, so the current content view must contain
        // activity_img_back, activity_tv_title and activity_img_confirm.
        mImageViewBack = findViewById(R.id.activity_img_back);
        mTvTitle = findViewById(R.id.activity_tv_title);
        mTvTitle.setText(getTitleString());
        mRigthView = findViewById(R.id.activity_img_confirm);
        mImageViewBack.setOnClickListener(this);
        mRigthView.setOnClickListener(this);
    }

    protected UserInfo getUserInfo() {
        return BaseApplicaiton.getApplication().getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_img_back:
                finish();
                break;
            case R.id.activity_img_confirm:
                handleConfirmClick();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing by default; subclasses override it to handle the confirm button.
     */
    protected void handleConfirmClick() {

    }
}
