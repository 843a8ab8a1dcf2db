/*
 * Shows a paged list of hot questions loaded from the server, with pull-to-refresh and load-more.
 * Every load goes through initData, which sends the current offset and the user id, appends the
 * returned page to listBeans and stores the next offset. A pull refresh first empties the list and
 * resets the offset to "0". When the server marks the last page, load-more is switched off and a
 * footer row is added. Tapping a row opens the question details screen and raises that row's local
 * view count.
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
import com.garbetec.activity.QuestionDetailsActivity;
import com.garbetec.adapter.QuestionHotAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.QuestionHotEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionHotFragment extends BaseFragment {
    private YxlFragmentQuestionHotBinding binding;
    private QuestionHotAdapter adapter;
    private View footView;
    /**
     * Paging cursor sent with each request; "0" asks for the first page, and each response
     * replaces it with the server's next offset.
     */
    private String offset = "0";
    /**
     * Backing list shared with the adapter; it is changed in place, so notifyDataSetChanged has to
     * follow each change.
     */
    private List<QuestionHotEntity.DataBean.ListBean> listBeans =new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.yxl_fragment_question_hot,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        adapter = new QuestionHotAdapter(mContext, listBeans);
        // Inflated once so that a refresh removes the same footer instance that the last-page
        // branch added.
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so position indexes listBeans directly. A tap on
                // the footer row gives a position equal to the list size, and the catch block
                // turns that into a no-op.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "" + listBeans.get(position).getSubject());
                    bundle.putString("id", "" + listBeans.get(position).getId());
                    bundle.putString("context", "" + listBeans.get(position).getDetails());
                    bundle.putString("num", "" + listBeans.get(position).getAnswerNum());
                    BaseTools.startActivity(mContext, QuestionDetailsActivity.class, bundle);
                    // Only the local copy's view count goes up by one, and the adapter redraws the
                    // row.
                    listBeans.get(position).setSeeNum(listBeans.get(position).getSeeNum() + 1);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }

            }
        });
        // initView never calls initData directly; the first request depends on this started
        // refresh reaching onRefresh.
        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resets to page one: clear the list, set the offset to "0", re-enable load-more,
                // drop the footer, then fetch. removeFooterView just returns false when no footer
                // was added.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                initData();
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // keyWordList is sent empty; userId comes from the user info stored in the application.
        map.put("keyWordList", "");
        map.put("offset", offset);
        map.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.listHotQuestion, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                binding.swipe.finishRefreshing();
                QuestionHotEntity entity = new Gson().fromJson(response, QuestionHotEntity.class);
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                // New rows are appended, so the list grows page by page; for example, two loads of
                // 10 rows give 20 rows.
                listBeans.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();
                // The next request continues from the offset the server returns, not from a count
                // kept locally.
                offset = entity.getData().getOffset() + "";
                // end == 1 marks the last page: load-more is turned off and the footer row is
                // shown until the next pull refresh.
                if (entity.getData().getEnd() == 1) {
                    binding.swipe.setEnableLoadmore(false);
                    binding.listview.addFooterView(footView);
                }
            }

            @Override
            public void onError(String msg, String response) {
                // Both spinners stop so the gesture can be tried again. The list and offset stay
                // unchanged, so the next load asks for the same page.
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();
                UntilToast.ShowToast(msg);
            }
        });
    }
}
