/*
 * Runs a screen with a paged, pull-to-refresh list of consultants and a list header that holds
 * tags, a quoted price and time window, a six-digit counter and a flipping strip of notices, plus
 * a banner for an unfinished order. onActivityCreated builds the list, the header and the refresh
 * listener in setInit, then fills the header through setData; each refresh resets paging and calls
 * setList and setData again. The fields offset and listBeans carry paging state between requests,
 * and priceEntity, assigned only by the quotation response, gates both the apply button and the
 * order banner. Applying posts an order request, opens a pay dialog when the server asks for
 * payment and then reports the pay result, while EventBus events restart the refresh or swap the
 * message icon.
 */
package com.garbetec.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myapplication.databinding.FragmentQinsuBinding;
import com.example.myapplication.databinding.ViewQingsuHeadBinding;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.activity.HxCallWaitActivity;
import com.garbetec.activity.MessageActivity;
import com.garbetec.activity.MyQinsuOrderActivity;
import com.garbetec.activity.QinsuDetailsActivity;
import com.garbetec.adapter.QinsuMainListAdapter;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.CreatOrderEntity;
import com.garbetec.entity.MsgRedEntity;
import com.garbetec.entity.MyQinsuOrderEntity;
import com.garbetec.entity.PayEntity;
import com.garbetec.entity.QingsuListEntity;
import com.garbetec.entity.QinsuLunBoEntity;
import com.garbetec.entity.QinsuPriceEntity;
import com.garbetec.entity.TagEntity;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogPay;
import com.garbetec.views.tagGroup.Tag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class QinsuFragment extends BaseFragment {


    private FragmentQinsuBinding binding;
    /**
     * Rows shown by the list adapter; onRefresh and setList change this same list in place and
     * then notify the adapter it was handed in setInit.
     */
    private List<QingsuListEntity.DataBean.ListBean> listBeans = new ArrayList<>();
    private QinsuMainListAdapter adapter;
    /**
     * Paging cursor sent with each list request: "0" for the first page, then replaced by the
     * offset the server returns with each page.
     */
    private String offset = "0";
    /**
     * End-of-list marker, added as a list footer once the server reports the last page and removed
     * again on refresh.
     */
    private View footView;
    /**
     * Null until the quotation request in setData succeeds; the apply button and the order banner
     * click both return early while it is null.
     */
    private QinsuPriceEntity priceEntity;
    /**
     * Binding of the list header view, created in setInit; every setData callback writes into it.
     */
    private ViewQingsuHeadBinding headBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is kept because every later
        // view access goes through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qinsu, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setInit must run first, since setData's callbacks write into headBinding, which setInit
        // creates.
        setInit();
        setData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a logged-in user gets the order lookup; otherwise the banner keeps whatever
        // visibility it already had.
        if (BaseTools.isLogin(mContext, false)) {
            getQinsuOrder();
        }

        // These listeners are set again on every resume; each call replaces the earlier listener
        // rather than adding one.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.relOrder.setVisibility(View.GONE);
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
     * Decides whether the unfinished-order banner shows: an empty payload hides it, a non-empty
     * one shows it unless the parsed order number is empty, and any request error hides it.
     */
    private void getQinsuOrder() {
        UntilHttp.HttpRequest(mContext, ConstanUrl.getUnaccomplishedImmediateConfideCount, new HashMap<String, String>(), new UntilHttp.CallBack() {

            @Override
            public void onResponse(String data, final String response) {
                // A null or empty data part means there is no unfinished order to show.
                if (data == null || data.isEmpty()) {
                    binding.relOrder.setVisibility(View.GONE);
                } else {
                    binding.relOrder.setVisibility(View.VISIBLE);
                    // The whole response, not just the data part, is parsed; a payload whose
                    // nested order number is "" shows the banner and then hides it again at once.
                    MyQinsuOrderEntity entity = new Gson().fromJson(response, MyQinsuOrderEntity.class);
                    if (entity.getData().getOrderNo().getOrderNo().isEmpty()) {
                        binding.relOrder.setVisibility(View.GONE);
                    }

                }
                // The listener is replaced on each response so the click carries the latest raw
                // response as "info". It reads priceEntity, which only the quotation request in
                // setData assigns, so it does nothing until the quotation has loaded.
                binding.relOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (priceEntity == null) {
                            return;
                        }
                        Intent intent = new Intent(mContext, MyQinsuOrderActivity.class);
                        intent.putExtra("time", priceEntity.getData().getTimeValue());
                        intent.putExtra("price", priceEntity.getData().getPriceValue());
                        intent.putExtra("info", response);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(String msg, String response) {
                // A failed lookup hides the banner, so a stale banner from an earlier resume does
                // not stay on screen.
                binding.relOrder.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Creates the footer, adapter, header and listeners; adapter and headBinding must exist before
     * any request callback runs, because the callbacks write into them.
     */
    private void setInit() {
        footView = View.inflate(mContext, R.layout.layout_footview, null);
        binding.swipe.startRefresh();
        binding.swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh starts from scratch: rows cleared, cursor back to "0", load-more
                // enabled again and the end footer removed, then the first page and all header
                // data are requested again.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                offset = "0";
                binding.swipe.setEnableLoadmore(true);
                binding.listview.removeFooterView(footView);
                setList();
                setData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Loads the next page using whatever offset the last page response left.
                setList();

            }
        });

        adapter = new QinsuMainListAdapter(mContext, listBeans);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // position 0 is the header view
                    BaseTools.startActivity(mContext, QinsuDetailsActivity.class, "id", listBeans.get(position - 1).getUserId() + "");
                } catch (Exception e) {

                }
            }
        });

        // Header view added to the list; because of it, list positions are shifted by one against
        // listBeans.
        View view = View.inflate(mContext, R.layout.view_qingsu_head, null);
        headBinding = DataBindingUtil.bind(view);
        binding.listview.addHeaderView(view);
        // Sets the layouts the tag group uses for its tags; it must precede the addTag calls in
        // setData.
        headBinding.taglist.initStyle(R.layout.view_tag, R.drawable.bg_guige_qingsu);
        headBinding.relSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apply sends the quotation's time and fee, so it waits until the quotation
                // has loaded.
                if (BaseTools.isLogin(mContext, true) && priceEntity != null) {
                    sureQinsu();

                }
            }
        });
    }


    /**
     * Applies for a voice session using the quoted duration and fee; the server answer either asks
     * for payment through a pay dialog or hands back an order number that opens the call-wait
     * screen.
     */
    private void sureQinsu() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("businessType", "2");
        map.put("applyTimeLength", priceEntity.getData().getTimeValue());
        map.put("fee", priceEntity.getData().getPriceValue());
        // The client time is sent as a local-clock text in the "yyyy-MM-dd HH:mm:ss" pattern.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        map.put("clientTimeStr", date);
        UntilHttp.HttpRequest(mContext, ConstanUrl.immediateConfideApplyOrderNo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                final CreatOrderEntity entity = new Gson().fromJson(response, CreatOrderEntity.class);
                // A status mapping of "1" takes the pay path; any other value goes straight to the
                // wait screen with the order water number.
                if (entity.getData().getStatusMapping().equals("1")) {

                    PayEntity payEntity = new PayEntity();
                    payEntity.setTitle("匿名");
                    payEntity.setImg(R.mipmap.tx_nm);
                    payEntity.setContent("语音倾诉服务");
                    // The dialog gets the order number and fee from this response and the business
                    // type 2, the same value sent in the apply request.
                    final DialogPay dialogPay = new DialogPay(mContext, entity.getData().getOrderNo(), entity.getData().getFee(), 2, payEntity);
                    dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                        @Override
                        public void onResponse(String msg) {
                            UntilToast.ShowToast(msg);
                            // Only this exact success text counts as paid; then the apply request
                            // is sent again and status "1" is reported, while every other message
                            // reports "0" for the same order.
                            if (msg.equals("支付成功")) {
                                sureQinsu();
                                putPayStatus("1", entity.getData().getOrderNo(), "2");

                            } else {
                                putPayStatus("0", entity.getData().getOrderNo(), "2");

                            }
                            dialogPay.dismiss();

                        }
                    }).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", entity.getData().getOrderWaterNo());
                    BaseTools.startActivity(mContext, HxCallWaitActivity.class, bundle);
                }
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                UntilToast.ShowToast(msg);
            }
        });

    }

    /**
     * Reports a payment result for an order together with a client timestamp; both callbacks are
     * empty, so the outcome of this request never reaches the screen.
     */
    public void putPayStatus(String status, String order, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", order);
        map.put("status", status);
        map.put("businessType", payType + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间   
        String str = sdf.format(curDate);
        map.put("clientTimeStr", str);
        UntilHttp.HttpRequest(mContext, ConstanUrl.insertSdkOrderResult, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {


            }

            @Override
            public void onError(String msg, String response) {
            }
        });
    }


    /**
     * Fetches one page of consultants starting at the current offset and appends it to listBeans;
     * the same callback serves both a refresh and a load-more.
     */
    private void setList() {
        Map<String, String> map = new HashMap<>();
        map.put("offset", offset);
        UntilHttp.HttpRequest(mContext, ConstanUrl.getListConsultant, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // Both the refresh and the load-more indicators are finished, because this
                // response cannot tell which one started the request.
                binding.swipe.finishRefreshing();

                QingsuListEntity entity = new Gson().fromJson(response, QingsuListEntity.class);
                binding.swipe.finishLoadmore();
                binding.swipe.finishRefreshing();
                listBeans.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();
                // The server returns the next cursor; storing it here is what makes the following
                // onLoadMore fetch the next page.
                offset = entity.getData().getOffset() + "";
                // An end flag of 1 marks the last page: load-more is switched off and the footer
                // appears until the next refresh.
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

    /**
     * Fires four independent header requests: tags, quotation, counter and notices. Their
     * responses may arrive in any order, and the error callbacks are empty, so a failed part keeps
     * its previous content.
     */
    private void setData() {
        Map<String, String> map = new HashMap<>();
        map.put("category", "2");
        map.put("level", "1");
        map.put("parentTagId", "");
        UntilHttp.HttpRequest(mContext, ConstanUrl.listQinsu, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

                TagEntity tagEntity = new Gson().fromJson(response, TagEntity.class);
                // Clearing first keeps a refresh from adding the same tags twice.
                headBinding.taglist.clearAllTag();
                for (int i = 0; i < tagEntity.getData().getList().size(); i++) {
                    Tag tag = new Tag();
                    tag.setStatus(2);
                    tag.setTitle(tagEntity.getData().getList().get(i).getName());
                    tag.setId(tagEntity.getData().getList().get(i).getId());
                    headBinding.taglist.addTag(tag);
                }

            }

            @Override
            public void onError(String msg, String response) {

            }
        });
        UntilHttp.HttpRequest(mContext, ConstanUrl.getImmediateConfideQuotation, new HashMap<String, String>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                priceEntity = new Gson().fromJson(response, QinsuPriceEntity.class);
                // For a price value "30" and a time value "15" the header reads "30/15分钟".
                headBinding.tvPrice.setText(priceEntity.getData().getPriceValue() + "/" + priceEntity.getData().getTimeValue() + "分钟");
                headBinding.tvTime.setText("快捷倾诉时间为" + priceEntity.getData().getImmediateConfideStartTime() + "至" + priceEntity.getData().getImmediateConfideEndTime());

            }

            @Override
            public void onError(String msg, String response) {

            }
        });
        UntilHttp.HttpRequest(mContext, ConstanUrl.getConfideNum, new HashMap<String, String>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                try {

                    // Unlike the other callbacks this one parses the data part; a missing key or
                    // malformed JSON lands in the catch and is shown as a toast.
                    JSONObject json = new JSONObject(data);
                    String num = json.getString("confideNum");

                    // pad to six digits for the counter views
                    while (num.length() < 6) {
                        num = "0" + num;
                    }

                    // After padding, "123" becomes "000123", so the six views read 0, 0, 0, 1, 2,
                    // 3.
                    headBinding.tvNum1.setText(num.charAt(0) + "");
                    headBinding.tvNum2.setText(num.charAt(1) + "");
                    headBinding.tvNum3.setText(num.charAt(2) + "");
                    headBinding.tvNum4.setText(num.charAt(3) + "");
                    headBinding.tvNum5.setText(num.charAt(4) + "");
                    headBinding.tvNum6.setText(num.charAt(5) + "");
                } catch (Exception e) {
                    UntilToast.ShowToast(e.getMessage());
                }

            }

            @Override
            public void onError(String msg, String response) {
            }
        });


        UntilHttp.HttpRequest(mContext, ConstanUrl.listNoticeHorseLightQS, new HashMap<String, String>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

                QinsuLunBoEntity entity = new Gson().fromJson(response, QinsuLunBoEntity.class);
                // Replaces the notices of the last load, so a refresh does not add them twice.
                headBinding.viewFlipperMain.removeAllViews();
                for (int i = 0; i < entity.getData().getList().size(); i++) {
                    View view = View.inflate(mContext, R.layout.view_qinsu_lunbo, null);
                    TextView tv = view.findViewById(R.id.tv_txt);
                    ImageView iv = view.findViewById(R.id.iv_head);
                    tv.setText(entity.getData().getList().get(i).getTemplate());
                    UntilGlide.loadCircleImage(mContext, entity.getData().getList().get(i).getHeadImage(), iv);
                    headBinding.viewFlipperMain.addView(view);
                    // Interval and start are set inside the loop, so flipping begins only if at
                    // least one notice came back.
                    headBinding.viewFlipperMain.setFlipInterval(4000);
                    headBinding.viewFlipperMain.startFlipping();
                }
            }

            @Override
            public void onError(String msg, String response) {
            }
        });

    }


    /**
     * Any string event starting with "QINSU" restarts the refresh, which reloads the list and the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(String event) {
        if (event.startsWith("QINSU")) {
            binding.swipe.startRefresh();
        }
    }

    /**
     * Shows the plain message icon when the message state is read and the red-marked icon
     * otherwise.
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
