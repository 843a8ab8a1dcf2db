/*
 * Shows one page of question search results for the keyword passed in the intent extra "input",
 * with no paging, refresh or history. onCreate first wires the buttons, adapter and item clicks in
 * setInit, then setData requests the first page and appends it to the list the adapter shows.
 */
package com.garbetec.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.myapplication.databinding.ActivitySearchDetailsBinding;
import com.google.gson.Gson;
import com.garbetec.R;
import com.garbetec.adapter.QuestionSearchAdapter;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.QuestionHotEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDetailsActivity extends BaseActivity {
    private ActivitySearchDetailsBinding binding;

    private QuestionSearchAdapter adapter;
    /**
     * Handed to the adapter in setInit and filled once by the response in setData.
     */
    private List<QuestionHotEntity.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_search_details);
        // setInit must run before setData so the adapter exists when the response arrives.
        setInit();
        setData();
    }

    private void setInit() {
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Back and cancel both just close this screen.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        adapter = new QuestionSearchAdapter(mContext,listBeans);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routes by modular value: 1 opens the question details with title, id, text and
                // answer count, and 2 opens the fast list with id, title and creation time. Any
                // other value does nothing.
                if(listBeans.get(position).getModular()==1){
                    Bundle bundle = new Bundle();
                    bundle.putString("title",""+listBeans.get(position).getSubject());
                    bundle.putString("id",""+listBeans.get(position).getId());
                    bundle.putString("context",""+listBeans.get(position).getDetails());
                    bundle.putString("num",""+listBeans.get(position).getAnswerNum());
                    BaseTools.startActivity(mContext, QuestionDetailsActivity.class,bundle);
                }
                if(listBeans.get(position).getModular()==2){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",""+listBeans.get(position).getId());
                    bundle.putString("title",listBeans.get(position).getSubject());
                    bundle.putString("time",listBeans.get(position).getCreateTimeStr());
                    BaseTools.startActivity(mContext, QuestionFastlistActivity.class,bundle);
                }
            }
        });
    }

    private void setData() {
        Map<String, String> map = new HashMap<>();
        // The keyword comes unchanged from the "input" extra, and the offset is fixed at "0", so
        // only the first page is ever loaded.
        map.put("keyWordList",getIntent().getStringExtra("input"));
        map.put("offset","0");

        UntilHttp.HttpRequest(mContext, ConstanUrl.searchQuestion, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                QuestionHotEntity entity = new Gson().fromJson(response,QuestionHotEntity.class);

                listBeans.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();

            }

            // Errors are dropped, leaving the list empty.
            @Override
            public void onError(String msg, String response) {

            }
        });
    }


}
