/*
 * Builds the home screen: a navigation grid, a card strip, a scrolling notice bar, an image banner
 * and a paged list of cases, each filled from its own HTTP response. The layout binding is
 * inflated once in onCreateView, and initView wires the list, the pull-to-refresh layout and the
 * message button once the activity exists. Each refresh clears the shared list, resets the paging
 * offset, calls getData for the four header sections and calls initList for the first page.
 * Load-more calls only initList, which continues from the offset the server returned last. Taps
 * that switch pages post strings on the default EventBus, and a MsgRedEntity event swaps the
 * message icon.
 */
package com.garbetec.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.myapplication.databinding.YxlFragmentMainLayoutBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.listener.OnBannerListener;
import com.garbetec.R;
import com.garbetec.activity.AdviceActivity;
import com.garbetec.activity.AdviceDetailsActivity;
import com.garbetec.activity.MessageActivity;
import com.garbetec.activity.QinsuDetailsActivity;
import com.garbetec.activity.WebViewActivity;
import com.garbetec.adapter.MainCardAdapter;
import com.garbetec.adapter.MainListAdapter;
import com.garbetec.adapter.MainTypeAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.MainBannerEntity;
import com.garbetec.entity.MainCardEntity;
import com.garbetec.entity.MainListEntity;
import com.garbetec.entity.MainTopTagEntity;
import com.garbetec.entity.MsgRedEntity;
import com.garbetec.entity.NoticeHorseEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.GlideImageLoader;
import com.garbetec.utils.SimpleRxGalleryFinal;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilScreen;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {
    /**
     * Created on the first onCreateView and reused afterwards; every callback below writes to the
     * views through it.
     */
    private YxlFragmentMainLayoutBinding binding;
    /**
     * Backing list shared with mListAdapter: refresh clears it, initList appends each page, and
     * list item clicks index into it by position.
     */
    private List<MainListEntity.DataBean.ListBean> mlist = new ArrayList<>();
    private MainListAdapter mListAdapter;
    /**
     * Paging cursor sent as a string to listIndividualCase; a refresh resets it to "0" and each
     * page response replaces it with the server's next offset.
     */
    private String offset = "0";
    /**
     * Footer shown only after the server reports the last page; a refresh removes it again.
     */
    private View footView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reusing the existing binding returns the same root view when the view is recreated, so
        // the content already loaded stays in place.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.yxl_fragment_main_layout, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup waits for the activity so that mContext-based adapters and inflation have a
        // context to use.
        initView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed unchanged to the SimpleRxGalleryFinal singleton.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {

        binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The banner height is kept at 7/15 of the screen width; for example, 1080 px wide gives
        // 1080 * 7 / 15 = 504 px.
        UntilScreen.setHight(binding.banner, (int) (UntilScreen.getScreenWidth() * 7.0f / 15.0f));

        mListAdapter = new MainListAdapter(mContext, mlist);
        // Inflated once but not attached; initList adds it only when the last page arrives.
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        binding.listviewMain.setAdapter(mListAdapter);
        binding.listviewMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any exception is swallowed, so a tap whose position has no entry in mlist, such
                // as on the footer (position equals mlist.size()), does nothing.
                try {
                    //阅读数量加一个
                    mlist.get(position).setReadNum(mlist.get(position).getReadNum() + 1);
                    // Redraws the bumped read count before the web view opens.
                    mListAdapter.notifyDataSetChanged();
                    //跳到H5
                    BaseTools.startActivity(mContext, WebViewActivity.class, "url", "" + mlist.get(position).getUrl());
                } catch (Exception e) {

                }
            }
        });


        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // The reset order matters: the list and offset go back to the first page,
                // load-more is re-enabled and the end footer is removed before new data arrives.
                mlist.clear();
                mListAdapter.notifyDataSetChanged();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listviewMain.removeFooterView(footView);
                // The header sections and the first page load independently; the spinner is
                // stopped by whichever of listCard or initList finishes first.
                getData();
                initList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests the next page from the offset left by the previous response.
                initList();
            }
        });

        binding.ivMainMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.startActivity(mContext, MessageActivity.class);
            }
        });


    }

    /**
     * Sends four independent requests (navigation, cards, notices, banner). Their responses may
     * arrive in any order, and each one binds only its own view.
     */
    private void getData() {
        /*
         *获取首页导航
         * */


        Map<String, String> map = new HashMap<>();
        // The navigation and card requests both send clientType "2".
        map.put("clientType", "2");
        UntilHttp.HttpRequest(mContext, ConstanUrl.listDiamondsNavigation, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, final String response) {

                // The entity is final so that the click listener below resolves positions against
                // the same list the adapter was built from.
                final MainTopTagEntity entity = new Gson().fromJson(response, MainTopTagEntity.class);

                binding.gridviewMain.setAdapter(new MainTypeAdapter(mContext, entity.getData().getList()));
                binding.gridviewMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // gotoCategory 0 means in-app navigation. Tag 1 opens AdviceActivity and
                        // needs targetTagId; other tags go through switchMainPage. Any other category
                        // opens gotoLink in the web view as it is.
                        if (entity.getData().getList().get(position).getGotoCategory() == 0) {

                            if (entity.getData().getList().get(position).getTagId() == 1) {

                                // A tag-1 item without targetTagId only shows a toast and does not
                                // navigate.
                                if (entity.getData().getList().get(position).getTargetTagId() == null) {
                                    UntilToast.ShowToast("缺少targetTagId");
                                    return;
                                }

                                BaseTools.startActivity(mContext, AdviceActivity.class, "id", "" + entity.getData().getList().get(position).getTargetTagId());
                            } else {
                                switchMainPage(entity.getData().getList().get(position).getTagId());
                            }

                        } else {
                            BaseTools.startActivity(mContext, WebViewActivity.class, "url", entity.getData().getList().get(position).getGotoLink());
                        }
                    }
                });
            }

            // Errors are ignored, so the grid keeps whatever adapter it had before.
            @Override
            public void onError(String msg, String response) {

            }
        });

        // A new map is built, so the map already handed to the navigation request is not changed;
        // it carries the same clientType.
        map = new HashMap<>();
        map.put("clientType", "2");

        /*
         *获取vip  Card相关
         * */
        UntilHttp.HttpRequest(mContext, ConstanUrl.listCard, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, final String response) {

                final MainCardEntity entity = new Gson().fromJson(response, MainCardEntity.class);
                // The strip is hidden when the list is null or empty, but an adapter is still set
                // either way.
                if (entity.getData().getList() == null || entity.getData().getList().size() == 0) {
                    binding.hlistviewMainCard.setVisibility(View.GONE);
                } else {
                    binding.hlistviewMainCard.setVisibility(View.VISIBLE);
                }
                binding.hlistviewMainCard.setAdapter(new MainCardAdapter(mContext, entity.getData().getList()));

                binding.hlistviewMainCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        if (entity.getData().getList().get(position).getGotoCategory() == 0) {

                            switchMainPage(entity.getData().getList().get(position).getTagId());
                        } else {


                            // userId and type are added with "?" when the link has no query yet
                            // and with "&" otherwise. For userId 42, "page" becomes
                            // "page?userId=42&type=android", and "page?a=1" becomes
                            // "page?a=1&userId=42&type=android".
                            if (entity.getData().getList().get(position).getGotoLink().indexOf("?") == -1) {

                                BaseTools.startActivity(mContext, WebViewActivity.class, "url", entity.getData().getList().get(position).getGotoLink() + "?userId=" + BaseApplicaiton.getApplication().getUserInfo().getUserId() + "&type=android");
                            } else {
                                BaseTools.startActivity(mContext, WebViewActivity.class, "url", entity.getData().getList().get(position).getGotoLink() + "&userId=" + BaseApplicaiton.getApplication().getUserInfo().getUserId() + "&type=android");
                            }

                        }

                    }
                });


                // A successful card response ends the pull-to-refresh animation; the other header
                // requests never touch it.
                binding.swipe.finishRefreshing();
            }

            @Override
            public void onError(String msg, String response) {
                // Both animations are stopped, because this request can fail during either a
                // refresh or a load-more.
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();

                UntilLog.E(msg);
            }
        });

        /*
         *获取公告滚条
         * */
        UntilHttp.HttpRequest(mContext, ConstanUrl.listNoticeHorseLight, new HashMap(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

                // Gson maps the notice response onto NoticeHorseEntity; each entry supplies a
                // template and three coloured fill values.
                final NoticeHorseEntity entity = new Gson().fromJson(response, NoticeHorseEntity.class);
                // A refresh replaces the notices shown before.
                binding.viewFlipperMain.removeAllViews();
                // With no notices, the whole flipper container is hidden and no views are added.
                if (entity.getData().getList() == null || entity.getData().getList().size() == 0) {
                    binding.relFlipper.setVisibility(View.GONE);
                    return;
                } else {
                    binding.relFlipper.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < entity.getData().getList().size(); i++) {


                    TextView tv = new TextView(mContext);

                    // The business type and consultant id are stored on each TextView, so one
                    // listener shape can read each notice's own data when tapped.
                    tv.setTag(R.id.tag_type, entity.getData().getList().get(i).getBusinessType());
                    tv.setTag(R.id.tag_id, entity.getData().getList().get(i).getConsultantUserId());

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A notice without a consultant id only shows a toast.
                            if (v.getTag(R.id.tag_id) == null) {
                                UntilToast.ShowToast("缺少咨询师id");
                                return;
                            }

                            // Type "2" or "5" opens QinsuDetailsActivity and type "3" opens
                            // AdviceDetailsActivity; any other type does nothing when tapped.
                            if (v.getTag(R.id.tag_type).toString().equals("2") || v.getTag(R.id.tag_type).toString().equals("5")) {
                                BaseTools.startActivity(mContext, QinsuDetailsActivity.class, "id", v.getTag(R.id.tag_id).toString());
                            }

                            if (v.getTag(R.id.tag_type).toString().equals("3")) {
                                BaseTools.startActivity(mContext, AdviceDetailsActivity.class, "id", v.getTag(R.id.tag_id).toString());
                            }

                        }
                    });


                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // Each placeholder {user}, {contact} and {business} is replaced, at every
                    // occurrence, by a font tag carrying that field's colour and content. For
                    // example, "{user} booked" with user colour #f00 and content A becomes "<font
                    // color=#f00>A</font> booked".
                    String info =  entity.getData().getList().get(i).getTemplate();

                    info = info.replace("{user}", "<font color=" + entity.getData().getList().get(i).getFillContentMap().getUser().getColor() + ">" + entity.getData().getList().get(i).getFillContentMap().getUser().getContent() + "</font>");
                    info = info.replace("{contact}", "<font color=" + entity.getData().getList().get(i).getFillContentMap().getContact().getColor() + ">" + entity.getData().getList().get(i).getFillContentMap().getContact().getContent() + "</font>");
                    info = info.replace("{business}", "<font color=" + entity.getData().getList().get(i).getFillContentMap().getBusiness().getColor() + ">" + entity.getData().getList().get(i).getFillContentMap().getBusiness().getContent() + "</font>");


                    // Html.fromHtml(String, int) is only available from API 24. The legacy mode
                    // matches the one-argument call used on older devices.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv.setText(Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY));

                    } else {
                        tv.setText(Html.fromHtml(info));

                    }
                    binding.viewFlipperMain.addView(tv);
                    // These run once per notice inside the loop, with the same values each time,
                    // so the last call decides the flipping state.
                    binding.viewFlipperMain.setFlipInterval(3000);
                    binding.viewFlipperMain.startFlipping();
                }
            }

            @Override
            public void onError(String msg, String response) {
                // Only the error is logged, so the flipper keeps the notices it already shows.
                UntilLog.E(msg);
            }
        });


        map = new HashMap<>();
        // The banner request asks for category 3, displayStyle 1 and position home_page.
        map.put("category", "3");
        map.put("displayStyle", "1");
        map.put("position", "home_page");

        UntilHttp.HttpRequest(mContext, ConstanUrl.carouselInfo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

                final MainBannerEntity entity = new Gson().fromJson(response, MainBannerEntity.class);

                // Image URLs keep server order, so banner position n refers to item n of the
                // entity list in the click handler.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < entity.getData().getList().size(); i++) {
                    list.add(entity.getData().getList().get(i).getImageUrl());
                }
//轮播
                binding.banner.setImages(list)
                        .setDelayTime(5000)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // gotoCategory 0 switches the page, 1 and 2 open gotoLink with
                                // userId appended as for the cards, and 3 opens the test project
                                // page; any other value is ignored.
                                if (entity.getData().getList().get(position).getGotoCategory() == 0) {

                                    switchMainPage(entity.getData().getList().get(position).getTagId());
                                } else if (entity.getData().getList().get(position).getGotoCategory() == 1) {

                                    if (entity.getData().getList().get(position).getGotoLink().indexOf("?") == -1) {

                                        BaseTools.startActivity(mContext, WebViewActivity.class, "url", entity.getData().getList().get(position).getGotoLink() + "?userId=" + BaseApplicaiton.getApplication().getUserInfo().getUserId() + "&type=android");
                                    } else {
                                        BaseTools.startActivity(mContext, WebViewActivity.class, "url", entity.getData().getList().get(position).getGotoLink() + "&userId=" + BaseApplicaiton.getApplication().getUserInfo().getUserId() + "&type=android");
                                    }

                                } else if (entity.getData().getList().get(position).getGotoCategory() == 2) {

                                    if (entity.getData().getList().get(position).getGotoLink().indexOf("?") == -1) {

                                        BaseTools.startActivity(mContext, WebViewActivity.class, "url", entity.getData().getList().get(position).getGotoLink() + "?userId=" + BaseApplicaiton.getApplication().getUserInfo().getUserId() + "&type=android");
                                    } else {
                                        BaseTools.startActivity(mContext, WebViewActivity.class, "url", entity.getData().getList().get(position).getGotoLink() + "&userId=" + BaseApplicaiton.getApplication().getUserInfo().getUserId() + "&type=android");
                                    }

                                } else if (entity.getData().getList().get(position).getGotoCategory() == 3) {

                                    // Here gotoLink is used as a question id; with testProjectUrl
                                    // T, gotoLink 9 and userId 42, the web view gets
                                    // "T?questionId=9&userId=42&type=android".
                                    BaseTools.startActivity(mContext, WebViewActivity.class, "url", entity.getData().getTestProjectUrl() + "?questionId=" + entity.getData().getList().get(position).getGotoLink() + "&userId=" + BaseApplicaiton.getApplication().getUserInfo().getUserId() + "&type=android");
                                }

                            }
                        }).start();

            }

            // Errors are ignored; the banner keeps its previous images.
            @Override
            public void onError(String msg, String response) {

            }
        });
    }

    /**
     * Fetches one page of cases starting at the current offset and appends it to mlist.
     */
    private void initList() {

        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        UntilHttp.HttpRequest(mContext, ConstanUrl.listIndividualCase, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

                MainListEntity entity = new Gson().fromJson(response, MainListEntity.class);

                // Both animations are stopped, because this call serves both a refresh and a
                // load-more.
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                // Appending is correct on a refresh as well, because onRefresh cleared mlist
                // before this request.
                mlist.addAll(entity.getData().getList());
                mListAdapter.notifyDataSetChanged();
                // The next offset comes from the server, not from counting items, so load-more
                // continues exactly where this page ended.
                offset = "" + entity.getData().getOffset();

                // When end is 1, load-more is turned off and the footer marks the end of the list;
                // only a refresh turns load-more back on and removes the footer.
                if (entity.getData().getEnd() == 1) {
                    binding.swipe.setEnableLoadmore(false);
                    binding.listviewMain.addFooterView(footView);
                }
            }

            @Override
            public void onError(String msg, String response) {
                // On failure, mlist and offset are left unchanged, so the next load-more asks for
                // the same page again.
                binding.swipe.finishRefreshing();
                binding.swipe.finishLoadmore();

            }
        });
    }

    /**
     * Maps tags 1 to 4 to the EventBus strings "index_4" to "index_7" (for example, tag 3 posts
     * "index_6"); any other tag is only logged.
     */
    private void switchMainPage(int tag) {
        UntilLog.E(tag);

        if (tag == 1) {
            EventBus.getDefault().post("index_4");
        }

        if (tag == 2) {
            EventBus.getDefault().post("index_5");
        }

        if (tag == 3) {
            EventBus.getDefault().post("index_6");
        }

        if (tag == 4) {
            EventBus.getDefault().post("index_7");
        }
    }

    /**
     * Delivered on the main thread, so the icon can be changed directly: isRead true shows xiaoxi,
     * and false shows xiaoxi_red.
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
