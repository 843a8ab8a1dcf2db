package com.garbetec.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.myapplication.databinding.ActivityWebviewBinding;
import com.garbetec.R;
import com.garbetec.entity.ShareInfoEntity;
import com.garbetec.utils.AndroidtoJs;
import com.garbetec.views.DialogShare;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the page of the "url" extra. The "title" extra, when given, is the bar title; otherwise the
 * page's own title is shown. Pages call back into the app through the AndroidtoJs bridge, which is
 * exposed to JavaScript as "android" (window.android.orderinfo(...), shareinfo, consultantdetail,
 * showshare). showshare's "SHARE" event opens the share dialog for the page shown.
 */
public class WebViewActivity extends BaseActivity {

    private ActivityWebviewBinding binding;
    private String title;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_webview);
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setCenterText(title);
        }
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.webview.addJavascriptInterface(new AndroidtoJs(mContext, binding.webview), "android");
        // Links open inside this screen rather than in an external browser.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    binding.titleBar.setCenterText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            binding.webview.loadUrl(url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String event) {
        if (event.equals("SHARE")) {
            ShareInfoEntity entity = new ShareInfoEntity();
            ShareInfoEntity.ResultBean resultBean = new ShareInfoEntity.ResultBean();
            resultBean.setTitle(TextUtils.isEmpty(title) ? binding.webview.getTitle() : title);
            resultBean.setQr_url(binding.webview.getUrl());
            entity.setResult(resultBean);
            DialogShare.Builder builder = new DialogShare.Builder(mContext);
            builder.setShareInfo(entity);
            builder.create().show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only from the first page.
        if (binding != null && binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.webview.destroy();
        }
        super.onDestroy();
    }
}
