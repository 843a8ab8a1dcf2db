/*
 * Shows a filter panel with three single-choice grids: consultant level, sort order and online
 * status. Each grid is backed by a list of SrceenTagEntity shown through DialogSrceenAdapter.
 * initData asks the server for the levels and puts a checked id 0 entry in front of them, while
 * the sort and status lists are built locally with their id 0 entry checked. Pull-to-refresh runs
 * initData again, which rebuilds all three lists and so resets every selection. Tapping tvSure
 * turns the checked ids into an AdviceSrceenEntity and hands it to the parent AdviceFragment.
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

import com.example.myapplication.databinding.FragmentSrceenBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.adapter.DialogSrceenAdapter;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.AdviceSrceenEntity;
import com.garbetec.entity.LevelEntity;
import com.garbetec.entity.SrceenTagEntity;
import com.garbetec.utils.base.UntilHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SrceemFragment extends BaseFragment {
    private FragmentSrceenBinding binding;
    private List<SrceenTagEntity> listSort;
    /**
     * Created with the field, not in initData, so sure() can scan it before the first level
     * response arrives; until then it is empty and the level resolves to "". The same instance is
     * cleared and refilled on each response, so the click listener always reads the current
     * entries.
     */
    private List<SrceenTagEntity> listLevel = new ArrayList<>();
    private List<SrceenTagEntity> listStatus;
    /**
     * Kept as a field because the level grid's click listener is attached inside the response
     * callback and must notify the adapter created there.
     */
    private DialogSrceenAdapter adapterLevel;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_srceen, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Setup runs here, after onCreateView, so binding is already inflated when initView and
        // initData touch its views.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView(){
        // Only pull-to-refresh is used; the panel has no paging.
        binding.swipe.setEnableLoadmore(false);
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh reruns all of initData, so the level request is sent again and the
                // sort and status selections go back to their first entries.
                initData();
            }
        });
    }

    private void initData(){

        Map<String, String> map = new HashMap<>();
        // The request carries an empty parameter map. Both callbacks call finishRefreshing so the
        // refresh indicator stops whether or not the call succeeds.
        UntilHttp.HttpRequest(mContext, ConstanUrl.listConsultantLevel, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // Cleared first so that repeated refreshes replace the level entries instead of
                // appending duplicates.
                listLevel.clear();
                binding.swipe.finishRefreshing();
                LevelEntity levelEntity = new Gson().fromJson(response, LevelEntity.class);
                // The leading entry has id 0 and starts checked; sure() turns a selected 0 into
                // "", meaning no level filter.
                SrceenTagEntity srceenEntity =new SrceenTagEntity();
                srceenEntity.setTitle("全部");
                srceenEntity.setCheck(true);
                srceenEntity.setId(0);
                listLevel.add(srceenEntity);
                for (int i = 0; i < levelEntity.getData().size(); i++) {
                    srceenEntity = new SrceenTagEntity();
                    srceenEntity.setCheck(false);
                    srceenEntity.setTitle(levelEntity.getData().get(i).getName());
                    // The server's levelNo becomes the entry id, which is the value sure() sends
                    // as credentialsCategory.
                    srceenEntity.setId(levelEntity.getData().get(i).getLevelNo());
                    listLevel.add(srceenEntity);
                }
                adapterLevel = new DialogSrceenAdapter(mContext,listLevel);
                binding.gridviewLevel.setAdapter(adapterLevel);
                binding.gridviewLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Single choice: every entry is unchecked and then only the tapped one is
                        // checked, so exactly one stays selected.
                        for (int i = 0; i < listLevel.size(); i++) {
                            listLevel.get(i).setCheck(false);
                        }
                        listLevel.get(position).setCheck(true);
                        adapterLevel.notifyDataSetChanged();
                    }
                });
            }
            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishRefreshing();
            }

        });

        // Rebuilt on each initData call, so a refresh resets the sort choice to its id 0 entry.
        listSort = getSortList();
        DialogSrceenAdapter adapterSort = new DialogSrceenAdapter(mContext,listSort);
        binding.gridviewSort.setAdapter(adapterSort);
        binding.gridviewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listSort.size(); i++) {
                    listSort.get(i).setCheck(false);
                }
                listSort.get(position).setCheck(true);
                adapterSort.notifyDataSetChanged();
            }
        });

        // Rebuilt the same way as the sort list, so a refresh also resets the status choice.
        listStatus = getStatusList();
        final DialogSrceenAdapter adapterStatus = new DialogSrceenAdapter(mContext,listStatus);
        binding.gridviewStatus.setAdapter(adapterStatus);
        binding.gridviewStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listStatus.size(); i++) {
                    listStatus.get(i).setCheck(false);
                }
                listStatus.get(position).setCheck(true);
                adapterStatus.notifyDataSetChanged();
            }
        });


        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });

    }

    /**
     * For each list the id of the last checked entry is used; the click handlers keep exactly one
     * checked. Status and level id 0 become "" (no filter). The sort id sets two flags: 0 gives
     * both "0", 1 sets mostServices "1", and 2 sets cheapestPrice "1". For example, status id 2
     * with sort id 2 sends onlineStatus "2", mostServices "0" and cheapestPrice "1". The final
     * cast requires this fragment to be nested in an AdviceFragment.
     */
    private void sure(){
        AdviceSrceenEntity entity = new AdviceSrceenEntity();


        String status = "";
        for (int i = 0; i < listStatus.size(); i++) {
            if(listStatus.get(i).isCheck()){
                status = ""+listStatus.get(i).getId();
            }
        }
        // Id 0 is the unrestricted entry, so it is sent as an empty status.
        if(status.equals("0")){
            status = "";
        }
        entity.setOnlineStatus(status);

        String level = "";
        for (int i = 0; i < listLevel.size(); i++) {
            if(listLevel.get(i).isCheck()){
                level = ""+listLevel.get(i).getId();
            }
        }
        if(level.equals("0")){
            level = "";
        }
        entity.setCredentialsCategory(level);

        String sort = "";
        for (int i = 0; i < listSort.size(); i++) {
            if(listSort.get(i).isCheck()){
                sort = ""+listSort.get(i).getId();
            }
        }

        // Sort is never sent as a single value but split into two flags, and at most one of them
        // is "1".
        if(sort.equals("0")){
            entity.setMostServices("0");
            entity.setCheapestPrice("0");
        } else if(sort.equals("1")){
            entity.setMostServices("1");
            entity.setCheapestPrice("0");
        } else if(sort.equals("2")){
            entity.setMostServices("0");
            entity.setCheapestPrice("1");
        }

        // Only the AdviceFragment hosting this drawer applies it, not every one alive.
        ((AdviceFragment) getParentFragment()).onGetEventStatus(entity);

    }

    /**
     * 排序
     */
    private List<SrceenTagEntity> getSortList(){
        // Ids 0, 1 and 2 match the branches in sure(); id 0 is preselected.
        List<SrceenTagEntity> list = new ArrayList<>();
        SrceenTagEntity entity = new SrceenTagEntity();
        entity.setCheck(true);
        entity.setTitle("不限");
        entity.setId(0);
        list.add(entity);
        entity = new SrceenTagEntity();
        entity.setCheck(false);
        entity.setTitle("服务最多");
        entity.setId(1);
        list.add(entity);
        entity = new SrceenTagEntity();
        entity.setCheck(false);
        entity.setTitle("价格最便宜");
        entity.setId(2);
        list.add(entity);

        return list;
    }

    private List<SrceenTagEntity> getStatusList(){
        // Id 0 is preselected and means no status filter; ids 1 and 2 are sent as onlineStatus.
        List<SrceenTagEntity> list = new ArrayList<>();
        SrceenTagEntity entity = new SrceenTagEntity();
        entity.setCheck(true);
        entity.setTitle("不限");
        entity.setId(0);
        list.add(entity);
        entity = new SrceenTagEntity();
        entity.setCheck(false);
        entity.setTitle("正在服务");
        entity.setId(1);
        list.add(entity);

        entity = new SrceenTagEntity();
        entity.setCheck(false);
        entity.setTitle("空闲");
        entity.setId(2);
        list.add(entity);
        return list;
    }

    /**
     * 等级
     */
    private List<SrceenTagEntity> getLevelList() {
        // Builds a fixed two-entry level list with ids 1 and 2, both unchecked and with no id 0
        // entry, unlike the list initData builds from the server.
        List<SrceenTagEntity> list = new ArrayList<>();
        SrceenTagEntity entity = new SrceenTagEntity();
        entity.setCheck(false);
        entity.setTitle("一级心理咨询师");
        entity.setId(1);
        list.add(entity);
        entity = new SrceenTagEntity();
        entity.setCheck(false);
        entity.setTitle("二级心理咨询师");
        entity.setId(2);
        list.add(entity);

        return list;
    }

}
