/*
 * Shows a paged, filterable list of advice entries and opens the details screen for a tapped row.
 * Three bottom dialogs (type tags, price range, time range) and a side drawer hosting
 * SrceemFragment each edit shared filter state: srceenEntity plus the sPrice/ePrice/sTime/eTime
 * strings. When a dialog closes after an edit, it starts the swipe layout's refresh. The refresh
 * listener resets paging and calls setData, which copies the filter into srceenEntity, posts it as
 * JSON, appends the returned page and advances offset until the server reports the end.
 * onActivityCreated must build the dialogs and drawer before setView, because setView wires the
 * clicks that show them and starts the first load.
 */
package com.garbetec.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.example.myapplication.databinding.DialogMoneyBinding;
import com.example.myapplication.databinding.DialogTimeBinding;
import com.example.myapplication.databinding.DialogTypeBinding;
import com.example.myapplication.databinding.FragmentAdviceBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.activity.AdviceDetailsActivity;
import com.garbetec.activity.MessageActivity;
import com.garbetec.activity.WebViewActivity;
import com.garbetec.adapter.AdviceMainListAdapter;
import com.garbetec.adapter.DialogPriceAdapter;
import com.garbetec.adapter.DialogSrceenAdapter;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.AdviceListEntity;
import com.garbetec.entity.AdviceSrceenEntity;
import com.garbetec.entity.DialogPriceEntity;
import com.garbetec.entity.MsgRedEntity;
import com.garbetec.entity.SrceenTagEntity;
import com.garbetec.entity.TagEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilDate;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilScreen;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogSelectTimeNew;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdviceFragment extends BaseFragment {

    private FragmentAdviceBinding binding;
    private DialogTypeBinding typeBinding;
    private DialogMoneyBinding moneyBinding;
    private DialogTimeBinding timeBinding;
    private DialogSrceenAdapter adapterType;
    private AdviceMainListAdapter adviceMainListAdapter;
    /**
     * Each dialog is built once in onActivityCreated and reused; clicks only show it, and its
     * dismiss listener commits the chosen filter.
     */
    private Dialog typeDialog,  priceDialog, timeDialog;
    /**
     * One footer instance, added when the server reports the last page and removed on refresh, so
     * the same view can be detached again.
     */
    private View footView;
    private int timeFlag = 1;
    /**
     * The adapter holds this same list instance, so it is mutated in place and then followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<AdviceListEntity.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Paging cursor sent as a string; reset to "0" on refresh and replaced by the server's
     * returned offset after each page.
     */
    private String offset = "0";
    /**
     * An empty string in any of these four bounds means no bound; setData copies all four into
     * srceenEntity before every request.
     */
    private String sPrice = "";
    private String ePrice = "";
    private String sTime = "";
    private String eTime = "";
    /**
     * Request body; the tag list and drawer fields persist across requests, and onGetEventStatus
     * replaces the whole object.
     */
    private AdviceSrceenEntity srceenEntity = new AdviceSrceenEntity();
    /**
     * Shared by all three dialogs: any edit sets it, and whichever dialog is dismissed next starts
     * a reload and clears it, so an edit in one dialog can trigger the refresh when another
     * closes.
     */
    boolean isRefresh = false;
    /**
     * Index 0 is a synthetic entry with id 0 for no tag filter; the rest come from the server, and
     * the list stays empty until the tag request answers.
     */
    private List<SrceenTagEntity> listType = new ArrayList<>();
    /**
     * Holds the picker most recently shown; both time dismiss listeners read their chosen value
     * from it.
     */
    private DialogSelectTimeNew.Builder dialogSelectTime;
    /**
     * True means the time filter is off; tvAll toggles it.
     */
    boolean isAll = true;


    /**
     * Keeps the binding; every other method reaches views through it, so none of them may run
     * before this.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advice, container, false);
        return binding.getRoot();
    }

    /**
     * The dialogs and drawer are set up before setView, since setView's click handlers show them
     * and it starts the first refresh.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTypeDialog();
        setPriceDialog();
        setTimeDialog();
        setOtherDrawer();
        setView();
    }

    private void setView() {
        // With arguments, "activity" hides the top bar and an "id" string is expected; it is
        // parsed to an int and becomes the only tag in the filter before the first load.
        if (getArguments() != null) {
            boolean inActivity = getArguments().getBoolean("activity", false);
            if (inActivity) {
                binding.relTop.setVisibility(View.GONE);
            }
            String id = getArguments().getString("id");
            List<Integer>list=new ArrayList<>();
            list.add(Integer.parseInt(id));
            srceenEntity.setTagIdList(list);
        }
        binding.ivMainMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.startActivity(mContext, MessageActivity.class);
            }
        });
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        // Starts the initial load; the refresh listener registered next performs the request.
        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            // A refresh drops all rows, resets the cursor to "0", re-enables load-more and
            // detaches the end footer, so a changed filter always restarts from the first page.
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                listBeans.clear();
                adviceMainListAdapter.notifyDataSetChanged();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                setData();
            }

            // Load-more keeps the current cursor, so setData asks for the page after the rows
            // already shown.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                setData();
            }
        });
        binding.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceDialog.show();
            }
        });

        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeDialog.show();
            }
        });
        binding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.show();
            }
        });

        binding.tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(binding.drawerContent);
            }
        });

        // Each of the three top entries opens a fixed article page in WebViewActivity.
        binding.tvTop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.startActivity(mContext, WebViewActivity.class, "url", "https://app.example/acticle1.html");
            }
        });

        binding.tvTop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.startActivity(mContext, WebViewActivity.class, "url", "https://app.example/acticle2.html");
            }
        });

        binding.tvTop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.startActivity(mContext, WebViewActivity.class, "url", "https://app.example/acticle3.html");
            }
        });

        adviceMainListAdapter = new AdviceMainListAdapter(mContext, listBeans);
        binding.listview.setAdapter(adviceMainListAdapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The end footer sits at position listBeans.size().
                if (position >= listBeans.size()) {
                    return;
                }
                // Passes the row's userId as the "id" extra for the details screen.
                BaseTools.startActivity(mContext, AdviceDetailsActivity.class, "id", listBeans.get(position).getUserId());
            }
        });
    }

    /**
     * Builds the tag dialog, whose grid is filled only after the tag request answers. Taps keep a
     * single entry checked, and dismissing writes the checked tag into srceenEntity.
     */
    private void setTypeDialog() {
        View dialogContent = LayoutInflater.from(mContext).inflate(R.layout.dialog_type, null);
        typeBinding = DataBindingUtil.bind(dialogContent);
        typeDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        typeDialog.setContentView(dialogContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        typeBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeDialog.dismiss();
            }
        });

        Map<String, String> map = new HashMap<>();
        map.put("category", "2");
        map.put("level", "1");
        map.put("parentTagId", "");
        UntilHttp.HttpRequest(mContext, ConstanUrl.listTag, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // Cleared first so a repeated response rebuilds the list rather than appending
                // duplicates.
                listType.clear();
                final TagEntity tagEntity = new Gson().fromJson(response, TagEntity.class);
                // The synthetic entry starts checked and must stay at index 0, because the dismiss
                // listener tests index 0 to mean no filter.
                SrceenTagEntity entity = new SrceenTagEntity();
                entity.setTitle("全部");
                entity.setCheck(true);
                entity.setId(0);
                listType.add(entity);
                for (int i = 0; i < tagEntity.getData().getList().size(); i++) {
                    entity = new SrceenTagEntity();
                    entity.setCheck(false);
                    entity.setTitle(tagEntity.getData().getList().get(i).getName());
                    entity.setId(tagEntity.getData().getList().get(i).getId());
                    listType.add(entity);
                    // Preselects the tag passed as the "id" argument, matching the filter setView
                    // already set. For example, with id "15" the leading entry is unchecked, the
                    // tag whose id is 15 is checked, and its name goes into tvType.
                    if (getArguments() != null) {
                        String id = getArguments().getString("id");
                        if (id.equals(tagEntity.getData().getList().get(i).getId() + "")) {
                            listType.get(0).setCheck(false);
                            binding.tvType.setText(tagEntity.getData().getList().get(i).getName());
                            entity.setCheck(true);
                        }
                    }
                }
                adapterType = new DialogSrceenAdapter(mContext, listType);
                typeBinding.gridviewType.setAdapter(adapterType);

                // Single selection: every entry is unchecked, then the tapped one is checked.
                // Re-tapping the checked entry keeps it checked but still marks a pending reload.
                typeBinding.gridviewType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        for (int i = 0; i < listType.size(); i++) {
                            listType.get(i).setCheck(false);
                        }
                        listType.get(position).setCheck(true);
                        adapterType.notifyDataSetChanged();
                        isRefresh = true;
                    }
                });
            }

            // On failure the grid gets no adapter and listType stays empty; only the refresh
            // spinner is stopped.
            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishRefreshing();
            }
        });

        typeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Until the tags have loaded (or when their request failed) the grid is empty and
                // nothing was chosen, so the filter stays as it is.
                if (listType.isEmpty()) {
                    return;
                }
                if (listType.get(0).isCheck()) { //选择的是全部
                    // An empty tag list sends no tag filter, and tvType shows the leading entry's
                    // title.
                    srceenEntity.setTagIdList(new ArrayList<Integer>());
                    binding.tvType.setText(listType.get(0).getTitle());
                } else {
                    // With single selection exactly one entry is checked, so the list ends up
                    // holding that one id and tvType shows its title.
                    List<Integer> listTag = new ArrayList<>();
                    for (int i = 0; i < listType.size(); i++) {
                        if (listType.get(i).isCheck()) {
                            listTag.add(listType.get(i).getId());
                            srceenEntity.setTagIdList(listTag);
                            binding.tvType.setText(listType.get(i).getTitle());
                        }
                    }
                }
                // Reloads only if a grid entry was tapped since the last reload, so opening and
                // closing without a change keeps the current list.
                if (isRefresh) {
                    binding.swipe.startRefresh();
                    isRefresh = false;
                }
            }
        });
        initDialog(typeDialog);
    }

    /**
     * Builds the price dialog from fixed presets plus two free-entry fields. Dismissing turns
     * either a checked preset or the fields' text into sPrice and ePrice.
     */
    private void setPriceDialog() {
        View dialogContent = LayoutInflater.from(mContext).inflate(R.layout.dialog_money, null);
        moneyBinding = DataBindingUtil.bind(dialogContent);
        priceDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        priceDialog.setContentView(dialogContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        moneyBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceDialog.dismiss();
            }
        });

        // A local list captured by the listeners below; its positions match the grid positions.
        final List<DialogPriceEntity> list = getPriceList();
        final DialogPriceAdapter adapter = new DialogPriceAdapter(mContext, list);
        moneyBinding.gridviewPrice.setAdapter(adapter);
        moneyBinding.gridviewPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping toggles: tapping the checked preset unchecks it and leaves none checked,
                // while tapping another moves the check. For example, with index 2 checked,
                // tapping 2 leaves nothing checked, so dismiss falls through to the text fields.
                boolean wasChecked = list.get(position).isCheck();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(!wasChecked);
                adapter.notifyDataSetChanged();
                isRefresh = true;
            }
        });

        // Any keystroke in either field marks a pending reload; the text itself is read only on
        // dismiss.
        moneyBinding.et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isRefresh = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        moneyBinding.et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isRefresh = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        priceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A checked preset wins over the fields and returns early. The preset at index 0
                // has empty bounds, so choosing it removes the price filter.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        sPrice = list.get(i).getsPrice();
                        ePrice = list.get(i).getePrice();
                        if (isRefresh) {
                            binding.swipe.startRefresh();
                            isRefresh = false;
                        }
                        return;
                    }
                }
                // Both fields reading "0" means no price filter. Otherwise the raw text is sent as
                // the bounds, including empty or one-sided values.
                if (moneyBinding.et1.getText().toString().equals("0") && moneyBinding.et2.getText().toString().equals("0")) {
                    sPrice = "";
                    ePrice = "";
                } else {
                    sPrice = moneyBinding.et1.getText().toString();
                    ePrice = moneyBinding.et2.getText().toString();
                }
                if (isRefresh) {
                    binding.swipe.startRefresh();
                    isRefresh = false;
                }

            }
        });
        initDialog(priceDialog);
    }

    /**
     * Builds the time dialog: an "all" toggle plus start and end fields filled through a date
     * picker. On dismiss the toggle decides whether the fields become sTime and eTime.
     */
    private void setTimeDialog() {
        View dialogContent = LayoutInflater.from(mContext).inflate(R.layout.dialog_time, null);
        timeBinding = DataBindingUtil.bind(dialogContent);
        timeDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        timeDialog.setContentView(dialogContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        timeBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeDialog.dismiss();
            }
        });

        // Both fields start at the current time in yyyy-MM-dd HH:mm:ss, the same pattern judgeTime
        // parses.
        Calendar c = Calendar.getInstance();
        String time = UntilDate.getTimeByFromat(c.getTime(), "yyyy-MM-dd HH:mm:ss");
        timeBinding.time1.setText(time);
        timeBinding.time2.setText(time);

        // White on blue shows the toggle on, meaning no time filter; gray shows it off, so the two
        // fields apply.
        timeBinding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAll) {
                    timeBinding.tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    timeBinding.tvAll.setBackgroundResource(R.drawable.bg_radiu4_blue);
                    isAll = true;
                } else {
                    timeBinding.tvAll.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor2));
                    timeBinding.tvAll.setBackgroundResource(R.drawable.bg_gray_trans_radius4);
                    isAll = false;
                }
                isRefresh = true;
            }
        });
        // The picker is seeded with the current time, not the field's value. A reload is marked as
        // soon as it opens, even if the pick is later rejected.
        timeBinding.time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                String time = UntilDate.getTimeByFromat(c.getTime(), "yyyy-MM-dd HH:mm:ss");
                setDateDialog(time, onStartDismissListener);
                isRefresh = true;
            }
        });
        // The end picker is also seeded with now; its result is checked against sTime in
        // onEndDismissListener.
        timeBinding.time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                String time = UntilDate.getTimeByFromat(c.getTime(), "yyyy-MM-dd HH:mm:ss");
                setDateDialog(time, onEndDismissListener);
                isRefresh = true;
            }
        });

        timeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the filter applies, both bounds are read back from the displayed text,
                // which the picker listeners update only for accepted picks.
                if (isAll) {
                    sTime = "";
                    eTime = "";
                } else {
                    sTime = timeBinding.time1.getText().toString();
                    eTime = timeBinding.time2.getText().toString();
                }
                if (isRefresh) {
                    binding.swipe.startRefresh();
                    isRefresh = false;
                }
            }
        });
        initDialog(timeDialog);
    }

    /**
     * Places SrceemFragment, with an empty argument bundle, in the drawer;
     * commitNowAllowingStateLoss runs the transaction immediately, so the fragment exists when
     * this returns. The drawer is sized to 80% of screen width, e.g. 1080 px gives 864 px.
     */
    private void setOtherDrawer() {
        Fragment fragment = new SrceemFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        childFragmentManager.beginTransaction().replace(R.id.drawer_content, fragment).commitNowAllowingStateLoss();

        DrawerLayout.LayoutParams para = (DrawerLayout.LayoutParams) binding.drawerContent.getLayoutParams();
        para.width = (int) (UntilScreen.getScreenWidth() * 8f / 10f);
        binding.drawerContent.setLayoutParams(para);
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            // Unlocked while open so the drawer can be swiped shut.
            @Override
            public void onDrawerOpened(View drawerView) {

                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
            }

            // Locked closed after closing, so a swipe cannot reopen it and only tvOther opens it.
            @Override
            public void onDrawerClosed(View drawerView) {

                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * Fills srceenEntity with the cursor, price and time bounds and a fixed businessType of "3",
     * then requests one page. For example, starting at "0" with a reply of 20 rows, offset 20 and
     * end 0, the cursor becomes "20" and the next load-more sends 20.
     */
    private void setData() {
        srceenEntity.setOffset(offset);
        srceenEntity.setPriceStart(sPrice);
        srceenEntity.setPriceEnd(ePrice);
        srceenEntity.setTimeStart(sTime);
        srceenEntity.setTimeEnd(eTime);
        srceenEntity.setBusinessType("3");
        UntilHttp.HttpRequest(mContext, ConstanUrl.getListConsultantAdvice, new Gson().toJson(srceenEntity), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                AdviceListEntity entity = new Gson().fromJson(response, AdviceListEntity.class);
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                listBeans.addAll(entity.getData().getList());
                adviceMainListAdapter.notifyDataSetChanged();
                offset = entity.getData().getOffset() + "";
                // An end flag of 1 marks the last page: load-more is turned off and the footer is
                // shown until the next refresh.
                if (entity.getData().getEnd() == 1) {
                    binding.swipe.setEnableLoadmore(false);
                    binding.listview.addFooterView(footView);
                }
            }

            // On failure both spinners stop and the cursor is left as it was, so the next
            // load-more asks for the same page.
            @Override
            public void onError(String msg, String response) {
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();
            }
        });
    }

    /**
     * Shapes each filter dialog as a bottom sheet. It takes full width and 70% of screen height
     * (2000 px gives 1400 px), and y is set to the display height so the window sits toward the
     * bottom. The keyboard starts hidden and resizes the window for the price fields. Touching
     * outside cancels, which also runs the dismiss listener.
     */
    private void initDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = (int) (UntilScreen.getScreenHeight() * 0.7f);
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Builds the price presets. Index 0 has empty bounds and starts checked, meaning no price
     * filter. The next eight entries are contiguous ranges from 0 to 8999, each starting where the
     * previous one ends, listed in grid order.
     */
    private List<DialogPriceEntity> getPriceList() {
        List<DialogPriceEntity> list = new ArrayList<>();
        DialogPriceEntity entity = new DialogPriceEntity();
        entity.setCheck(true);
        entity.setsPrice("");
        entity.setePrice("");
        list.add(entity);
        entity = new DialogPriceEntity();
        entity.setCheck(false);
        entity.setsPrice("0");
        entity.setePrice("600");
        list.add(entity);
        entity = new DialogPriceEntity();
        entity.setCheck(false);
        entity.setsPrice("600");
        entity.setePrice("2000");
        list.add(entity);
        entity = new DialogPriceEntity();
        entity.setCheck(false);
        entity.setsPrice("2000");
        entity.setePrice("3999");
        list.add(entity);
        entity = new DialogPriceEntity();
        entity.setCheck(false);
        entity.setsPrice("3999");
        entity.setePrice("4999");
        list.add(entity);
        entity = new DialogPriceEntity();
        entity.setCheck(false);
        entity.setsPrice("4999");
        entity.setePrice("5899");
        list.add(entity);
        entity = new DialogPriceEntity();
        entity.setCheck(false);
        entity.setsPrice("5899");
        entity.setePrice("6999");
        list.add(entity);
        entity = new DialogPriceEntity();
        entity.setCheck(false);
        entity.setsPrice("6999");
        entity.setePrice("7999");
        list.add(entity);
        entity = new DialogPriceEntity();
        entity.setCheck(false);
        entity.setsPrice("7999");
        entity.setePrice("8999");
        list.add(entity);
        return list;
    }


    /**
     * Builds a new picker for every tap and keeps it in dialogSelectTime, where the given dismiss
     * listener reads the picked time.
     */
    public void setDateDialog(String time, final DialogInterface.OnDismissListener listener) {
        dialogSelectTime = new DialogSelectTimeNew.Builder(mContext).setTime(time).isHous(true).setOnDismissListener(listener);
        dialogSelectTime.create();
        dialogSelectTime.show();
    }


    /**
     * Passes an empty start to judgeTime, so the pick is compared with now. A future time is
     * stored in sTime and shown in time1; otherwise a toast is shown and both keep their old
     * values.
     */
    DialogInterface.OnDismissListener onStartDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            boolean isLater = judgeTime("", dialogSelectTime.getTime());
            if (isLater) {
                sTime = dialogSelectTime.getTime();
                timeBinding.time1.setText(sTime);
            } else {
                UntilToast.ShowToast("开始时间必须大于当前时间");
            }
        }
    };


    /**
     * Compares the pick with the current sTime. If sTime is empty, for example with the filter off
     * and no start picked, the end only has to be in the future.
     */
    DialogInterface.OnDismissListener onEndDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            boolean isLater = judgeTime(sTime, dialogSelectTime.getTime());
            if (isLater) {
                eTime = dialogSelectTime.getTime();
                timeBinding.time2.setText(eTime);
            } else {
                UntilToast.ShowToast("结束时间必须大于开始时间");
            }

        }
    };

    /**
     * Returns true only when eTime is strictly later than sTime, or than now when sTime is empty;
     * equal times give false. Both strings use yyyy-MM-dd HH:mm:ss.
     */
    public boolean judgeTime(String sTime, String eTime) {
        Date eDate = UntilDate.parseDateStr(eTime, "yyyy-MM-dd HH:mm:ss");
        if (TextUtils.isEmpty(sTime)) {
            if (eDate.getTime() <= new Date().getTime()) {
                return false;
            } else {
                return true;
            }
        } else {
            Date sDate = UntilDate.parseDateStr(sTime, "yyyy-MM-dd HH:mm:ss");
            if (eDate.getTime() <= sDate.getTime()) {
                return false;
            }
            return true;
        }
    }

    /**
     * The drawer's result replaces srceenEntity but keeps the tag list chosen in the type dialog.
     * setData then writes offset, price, time and businessType back onto it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(AdviceSrceenEntity entity) {
        entity.setTagIdList(srceenEntity.getTagIdList());
        srceenEntity = entity;
        // The refresh resets the cursor to "0", and setData then writes it into the replacement
        // entity before the request.
        binding.swipe.startRefresh();
        binding.drawerLayout.closeDrawer(binding.drawerContent);
    }

    /**
     * Switches the message icon between its two images according to the read flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(MsgRedEntity msgRedEntity) {
        if (msgRedEntity.isRead()) {
            binding.ivMainMessage.setImageResource(R.mipmap.xiaoxi);
        } else {
            binding.ivMainMessage.setImageResource(R.mipmap.xiaoxi_red);
        }
    }
}
