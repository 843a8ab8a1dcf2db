/*
 * Runs a keyword search for questions with two panels: a tag panel of search-history and hot
 * keywords, and a paged result list. A keyword from the keyboard's search action or a tag tap
 * resets the paging state (list, offset, load-more flag, end footer) and calls initList, which
 * shows the list panel and fetches one page. The pull-to-refresh layout calls initList again for
 * reloads and for further pages. The fields listBeans, offset, searchStr and footView are shared
 * by all these handlers, and each page's response sets the offset for the next request. Cancel
 * goes back to the tag panel and reloads it through initData, and clearing the history reloads it
 * the same way.
 */
package com.garbetec.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.myapplication.databinding.ActivitySearchBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.adapter.QuestionSearchAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.QuestionHotEntity;
import com.garbetec.entity.SearchEntity;
import com.garbetec.entity.SearchHotEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogDefault;
import com.garbetec.views.tagGroup.Tag;
import com.garbetec.views.tagGroup.TagListView;
import com.garbetec.views.tagGroup.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity {
    private ActivitySearchBinding binding;
    private QuestionSearchAdapter adapter;
    /**
     * Backing list handed to the adapter; every change to it here is followed by
     * notifyDataSetChanged. Pages are appended to it, and it is emptied on each new search.
     */
    private List<QuestionHotEntity.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Paging position sent with each request, kept as a string because it goes straight into the
     * request map. It is "0" for a first page and afterwards holds the offset from the last
     * response, e.g. a response offset of 20 makes the next load-more send "20".
     */
    private String offset = "0";
    /**
     * End-of-results footer, inflated once in init. It is added to the list when the server
     * reports the end and removed on every reset, so it is not added twice.
     */
    private View footView;
    /**
     * Keyword of the current search. Load-more and refresh reuse it, so it must be set before
     * initList runs.
     */
    private String searchStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which wires every listener through it.
        binding = DataBindingUtil.setContentView(mContext,R.layout.activity_search);
        init();
    }
    private void init() {
        binding.taglistHistory.initStyle(R.layout.view_tag, R.drawable.bg_guige_search);
        binding.taglistHot.initStyle(R.layout.view_tag, R.drawable.bg_guige_search);
        // Only the keyboard's search action starts a search, and the text is taken as typed, an
        // empty field included. Returning true consumes the action; false leaves other actions to
        // the default handling.
        binding.etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStr = binding.etText.getText().toString();
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                    offset = "0";
                    binding.swipe.setEnableLoadmore(true);
                    binding.listview.removeFooterView(footView);
                    initList();
                    // Uses the window token of the edit field that fired the action.
                    hideSoftKeyboard(v);
                    return true;
                }
                return false;
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel on the tag panel leaves the screen. On the result list it returns to the
                // tags and reloads them, so a just-searched keyword can appear in the history. The
                // list is reset as for a new search, since a tag tap searches from here.
                if(binding.linList.getVisibility()==View.GONE){
                    finish();
                }else {
                    binding.linList.setVisibility(View.GONE);
                    binding.linTag.setVisibility(View.VISIBLE);
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                    offset = "0";
                    binding.swipe.setEnableLoadmore(true);
                    binding.listview.removeFooterView(footView);
                    initData();
                }
            }
        });
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // adapter and footView are assigned after the listeners above. That works because those
        // listeners only use them when they fire, after init has returned.
        adapter = new QuestionSearchAdapter(mContext,listBeans);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's modular value picks the target screen: 1 opens the question details,
                // 2 opens the fast list. Any other value does nothing. The bundle keys must match
                // what those screens read. The end footer is not a result.
                if (position >= listBeans.size()) return;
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
        footView = View.inflate(mContext,R.layout.layout_footview,null);
        // Pull-down restarts the current keyword from offset 0 with the usual reset. Pull-up
        // fetches the next page with the stored offset and keeps the rows already shown.
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                listBeans.clear();
                adapter.notifyDataSetChanged();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                initList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                initList();
            }
        });
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing asks for confirmation first; only the right button calls clearHis.
                new DialogDefault.Builder(mContext)
                        .setMessage("清空搜索历史？")
                        .setLeftButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setRightButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearHis();
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });

    }
    /**
     * Asks the server to clear the keyword history, sending no parameters. On success initData
     * reloads both tag lists so the emptied history shows; on failure the message is toasted and
     * the tags stay.
     */
    private void clearHis(){
        UntilHttp.HttpRequest(mContext, ConstanUrl.historyKeyWordClear, new HashMap(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                initData();
            }

            @Override
            public void onError(String msg, String response) {
                UntilToast.ShowToast(msg);
            }
        });
    }

    /**
     * Loads the two tag lists with two independent requests, each sent with empty parameters.
     * Their responses may arrive in any order, and each one only touches its own tag list.
     */
    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", BaseApplicaiton.getApplication().getUserInfo().getUserId());

        UntilHttp.HttpRequest(mContext, ConstanUrl.listSearchHistoryKeyWord, new HashMap(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                //搜索历史
                binding.taglistHistory.clearAllTag();
                SearchEntity entity = new Gson().fromJson(response, SearchEntity.class);
                // Tags are added in response order after clearAllTag above, so repeated loads
                // after cancel or clearing do not stack duplicates. Each title is one string of
                // the response list, and every tag gets status 0.
                for (int i = 0; i < entity.getData().getList().size(); i++) {
                    Tag tag = new Tag();
                    tag.setStatus(0);
                    tag.setTitle(entity.getData().getList().get(i));
                    binding.taglistHistory.addTag(tag);
                }
                binding.taglistHistory.setOnTagClickListener(new TagListView.OnTagClickListener() {
                    @Override
                    public void onTagClick(TagView view, Tag tag) {
                        // A tag click runs the search with the tag text as keyword, from the
                        // first page, with the same reset as a new search (a page asked for
                        // before cancel may have landed since).
                        searchStr = tag.getTitle();
                        listBeans.clear();
                        adapter.notifyDataSetChanged();
                        offset = "0";
                        binding.swipe.setEnableLoadmore(true);
                        binding.listview.removeFooterView(footView);
                        initList();
                    }
                });
            }

            @Override
            public void onError(String msg, String response) {
                // A failed history load is only logged, leaving the tags from the previous load.
                UntilLog.E(msg);
            }
        });

        UntilHttp.HttpRequest(mContext, ConstanUrl.listSearchHotKeyWord, new HashMap(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                //热搜
                SearchHotEntity entity = new Gson().fromJson(response, SearchHotEntity.class);
                // Here the response is parsed before the old tags are cleared, so a parse
                // exception leaves the previous hot tags in place.
                binding.taglistHot.clearAllTag();
                for (int i = 0; i < entity.getData().getList().size(); i++) {
                    Tag tag = new Tag();
                    tag.setStatus(0);
                    tag.setTitle(entity.getData().getList().get(i));
                    binding.taglistHot.addTag(tag);
                }
                // A hot tag behaves like a history tag: its title becomes the keyword and the
                // search restarts from offset 0.
                binding.taglistHot.setOnTagClickListener(new TagListView.OnTagClickListener() {
                    @Override
                    public void onTagClick(TagView view, Tag tag) {
                        searchStr = tag.getTitle();
                        listBeans.clear();
                        adapter.notifyDataSetChanged();
                        offset = "0";
                        binding.swipe.setEnableLoadmore(true);
                        binding.listview.removeFooterView(footView);
                        initList();
                    }
                });
            }

            // Failures of the hot list are dropped without a message.
            @Override
            public void onError(String msg, String response) {

            }
        });
    }

    /**
     * Fetches one page for searchStr at the current offset. It switches to the list panel before
     * the request, so that panel shows even if the request fails.
     */
    private void initList() {
        binding.linList.setVisibility(View.VISIBLE);
        binding.linTag.setVisibility(View.GONE);

        Map<String, String> map = new HashMap<>();
        map.put("keyWordList", searchStr);
        map.put("offset", offset);

        UntilHttp.HttpRequest(mContext, ConstanUrl.searchQuestion, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // Both the refresh and the load-more indicators are ended, since this callback
                // serves pull-down, pull-up and a first search alike.
                binding.swipe.finishRefreshing();
                QuestionHotEntity entity = new Gson().fromJson(response,QuestionHotEntity.class);
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                // Rows are appended, so a reset must have emptied listBeans before a first page.
                listBeans.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();

                offset = entity.getData().getOffset() + "";
                // End 1 marks the last page: load-more is switched off and the footer is added
                // until the next reset re-enables it.
                if (entity.getData().getEnd() == 1) {
                    binding.swipe.setEnableLoadmore(false);
                    binding.listview.addFooterView(footView);
                }
            }

            @Override
            public void onError(String msg, String response) {
                // On failure both indicators stop and offset stays unchanged, so pulling up again
                // retries the same page.
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();
                UntilToast.ShowToast(msg);
            }
        });
    }





    /**
     * Static so it works for any view; it hides the soft keyboard attached to that view's window.
     */
    public static void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
