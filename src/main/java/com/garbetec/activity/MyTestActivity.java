/*
 * Lists questionnaire results from the server in a pull-to-refresh list and opens a tapped result
 * in a web view. onCreate builds the view and fetches once. Each pull-down clears the list and
 * fetches again with the same page and row values.
 */
package com.garbetec.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.myapplication.databinding.ActivityMyTestBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.adapter.MyTestAdapter;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.MyTestEntity;
import com.garbetec.utils.base.UntilHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTestActivity extends BaseActivity {

    private ActivityMyTestBinding binding;
    private MyTestAdapter adapter;
    /**
     * Sent as the "page" parameter. Nothing in this class changes it, so every request asks for
     * page 1 with 20 rows.
     */
    private int page = 1;
    private List<MyTestEntity.DataBeanX.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_my_test);
        setView();
        setData();
    }

    private void setView() {
        // With load-more off, only a pull-down triggers a new request after the first.
        binding.swipe.setEnableLoadmore(false);
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The list is emptied and the adapter notified before the fetch, so old rows
                // disappear at once; new rows arrive in onResponse.
                list.clear();
                adapter.notifyDataSetChanged();
                setData();
            }
        });
        adapter = new MyTestAdapter(mContext, list);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result image address is passed as the "url" extra and the questionnaire name
                // as the "title" extra.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", list.get(position).getQuestionnaireUserResultImage());
                intent.putExtra("title", list.get(position).getQuestionnaireName());
                startActivity(intent);
            }
        });
    }

    private void setData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("row", "20");
        UntilHttp.HttpRequest(mContext, ConstanUrl.questionnaire, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                binding.swipe.finishRefreshing();
                MyTestEntity entity = new Gson().fromJson(response, MyTestEntity.class);

                // The empty-state layout shows only when the first page comes back empty;
                // otherwise the rows are appended and the adapter is notified.
                if (entity.getData().getData().size() == 0 && page == 1) {
                    binding.linNull.setVisibility(View.VISIBLE);
                } else {
                    binding.linNull.setVisibility(View.GONE);

                    list.addAll(entity.getData().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishRefreshing();
            }
        });
    }
}
