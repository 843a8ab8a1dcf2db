/*
 * Shows the current user's questions in a paged, pull-to-refresh list and opens a question's
 * detail screen when a row is tapped. initView builds the footer, the refresh listener and the
 * adapter; each refresh clears the rows and resets offset to "0" before calling initData, while
 * load-more calls initData with the offset the last page returned. initData sends that offset and
 * the user id from the application's user info, appends the page and adds an end footer when the
 * server marks the last page.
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

import com.example.myapplication.databinding.YxlFragmentQuestionHotBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.activity.QuestionFastlistActivity;
import com.garbetec.adapter.QuestionAllAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.QuestionAllEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class QuestionFastFragment extends BaseFragment {
    private YxlFragmentQuestionHotBinding binding;
    /**
     * Rows shown by the adapter; onRefresh clears this list and initData appends pages to it in
     * place.
     */
    private List<QuestionAllEntity.DataBean.ListBean> listBeans = new ArrayList<>();
    private QuestionAllAdapter adapter;
    /**
     * Paging cursor: "0" for the first page, then the offset returned by the server.
     */
    private String offset = "0";
    /**
     * Footer added once the last page has loaded and removed on refresh.
     */
    private View footView;

    public QuestionFastFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.yxl_fragment_question_hot, container,false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        footView = View.inflate(mContext, R.layout.layout_footview, null);

        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                listBeans.clear();
                adapter.notifyDataSetChanged();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The parent load-more handler runs first, then the next page is requested with
                // the current offset.
                super.onLoadMore(refreshLayout);
                initData();
            }
        });

        adapter = new QuestionAllAdapter(mContext, listBeans);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Bundle bundle = new Bundle();
                    // This list has no header, so position maps straight onto listBeans; a tap on
                    // the end footer is past the list and the lookup's exception is swallowed by
                    // the catch.
                    bundle.putString("id", listBeans.get(position).getId() + "");
                    bundle.putString("title", listBeans.get(position).getSubject());
                    bundle.putString("time", listBeans.get(position).getCreateTimeStr());
                    BaseTools.startActivity(mContext, QuestionFastlistActivity.class, bundle);
                } catch (Exception e) {

                }
            }
        });

    }
    /**
     * Loads one page at the current offset; the same callback finishes both the refresh and the
     * load-more indicators.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        map.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.listAllQuestion, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                binding.swipe.finishRefreshing();

                QuestionAllEntity entity = new Gson().fromJson(response, QuestionAllEntity.class);
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                listBeans.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();
                // Storing the server's cursor is what makes the next load-more continue after this
                // page.
                offset = entity.getData().getOffset() + "";
                // An end flag of 1 stops further load-more and shows the footer until the next
                // refresh.
                if (entity.getData().getEnd() == 1) {
                    binding.swipe.setEnableLoadmore(false);
                    binding.listview.addFooterView(footView);
                }
            }

            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();
                UntilToast.ShowToast(msg);
            }
        });
    }

}
