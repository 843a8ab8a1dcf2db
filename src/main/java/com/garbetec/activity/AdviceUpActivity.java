/*
 * Shows a consultation booking form for the counselor and order passed in intent extras, prefills
 * it from an earlier applicant record, submits it, and then opens a payment dialog. onCreate binds
 * the layout and calls setView, which fills the summary header and wires the listeners. It then
 * calls getData, whose response starts setData for the topic tags and copies the prior name,
 * phone, birthday and sex into the form. upInfo validates and posts the form; on success it shows
 * DialogPay, whose result goes to putPayStatus and, on success, to EventBus and
 * AdvicePaySuccessActivity. The fields sex, listType and oldEntity are shared between these
 * asynchronous callbacks.
 */
package com.garbetec.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.example.myapplication.databinding.ActivityAdviceUpBinding;
import com.google.gson.Gson;
import com.garbetec.R;
import com.garbetec.adapter.DialogSrceenAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.AdviceOldEntity;
import com.garbetec.entity.AdviceUpEntity;
import com.garbetec.entity.PayEntity;
import com.garbetec.entity.QinsuDetailsEntity;
import com.garbetec.entity.SrceenTagEntity;
import com.garbetec.entity.TagEntity;
import com.garbetec.utils.CountTimer;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilDate;
import com.garbetec.utils.base.UntilFormat;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogPay;
import com.garbetec.views.DialogSelectTimeNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AdviceUpActivity extends BaseActivity {

    private ActivityAdviceUpBinding binding;
    /**
     * Stays 0 until a checkbox is checked or the prior record supplies 1, 2 or 3; upInfo sends it
     * as a string, so an untouched form submits "0".
     */
    private int sex = 0;
    /**
     * Kept as a field so onDismissListener can read the chosen time after the dialog closes; each
     * tap on the birthday field replaces it.
     */
    private DialogSelectTimeNew.Builder dialogSelectTime;
    /**
     * Parsed from the "info" extra in setView; later supplies the name, head image and consultant
     * id for the payment dialog and the success screen.
     */
    private QinsuDetailsEntity.DataBean dataBean;
    /**
     * Assigned in getData's response and read inside setData's response to pre-check the tags the
     * applicant chose before.
     */
    private AdviceOldEntity oldEntity;
    private DialogSrceenAdapter adapterType;
    /**
     * One entry per tag from the listTag response, in response order; grid taps flip the check
     * flags and upInfo reads them.
     */
    private List<SrceenTagEntity> listType = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setView, because setView writes to and attaches listeners
        // on its views.
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_advice_up);
        setView();
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map; the response drives both the form prefill and the tag
        // request.
        UntilHttp.HttpRequest(mContext, ConstanUrl.multiplexingOrderApplicantDetails, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String json) {
                // Starts the tag request, whose response reads oldEntity; oldEntity is assigned on
                // the next line.
                setData();
                oldEntity = new Gson().fromJson(json, AdviceOldEntity.class);
                AdviceOldEntity.DataBean oldData = oldEntity.getData();
                // With no prior record, the tags still load because setData has already started,
                // but the text fields and checkboxes stay as they are.
                if (oldData == null)
                    return;
                // Each field is copied only when the stored value is non-null, and the "" prefix
                // turns the value into a String.
                if (oldData.getName() != null)
                    binding.etName.setText("" + oldData.getName());
                if (oldData.getMobile() != null)
                    binding.etPhone.setText("" + oldData.getMobile());
                if (oldData.getBirthdayStr() != null)
                    binding.etBirthday.setText("" + oldData.getBirthdayStr());
                // setChecked(true) also fires the listeners from setView, which clear the other
                // boxes and set sex; any value other than 1, 2 or 3 leaves the boxes and sex
                // unchanged.
                if (oldData.getSex() == 1) {
                    binding.cb1.setChecked(true);
                    binding.cb2.setChecked(false);
                    binding.cb3.setChecked(false);
                    sex = 1;
                }
                if (oldData.getSex() == 2) {
                    binding.cb1.setChecked(false);
                    binding.cb2.setChecked(true);
                    binding.cb3.setChecked(false);
                    sex = 2;
                }
                if (oldData.getSex() == 3) {
                    binding.cb1.setChecked(false);
                    binding.cb2.setChecked(false);
                    binding.cb3.setChecked(true);
                    sex = 3;
                }
            }

            @Override
            public void onError(String err, String json) {
                UntilLog.E(err);
            }
        });
    }

    private void setView() {
        // Assumes the extras exist and that "info" holds JSON for QinsuDetailsEntity.DataBean;
        // timeStr, typeStr, time and price are read below, and adviceId and orderNo are read
        // later.
        Bundle bundle = getIntent().getExtras();
        dataBean = new Gson().fromJson(bundle.getString("info"), QinsuDetailsEntity.DataBean.class);
        UntilGlide.loadCircleImage(mContext, dataBean.getHeadImage(), binding.ivHead);
        binding.tvName.setText(dataBean.getName());
        // A sex value of 1 picks the first icon, and every other value picks the second.
        binding.ivSex.setImageResource(dataBean.getSex() == 1 ? R.mipmap.xingbienan : R.mipmap.xingbienv);
        // The header labels are consultation time, consultation method and consultation length,
        // and each is followed by the raw extra string.
        binding.tvDay.setText("咨询时间：" + bundle.getString("timeStr"));
        binding.tvType.setText("咨询方式：" + bundle.getString("typeStr"));
        binding.tvTime.setText("咨询时长：" + bundle.getString("time"));
        binding.tvPrice.setText(bundle.getString("price"));
        // The three checkboxes act as a radio group: checking one clears the other two and records
        // 1, 2 or 3. Unchecking does nothing, so sex keeps its last value even when all boxes are
        // clear.
        binding.cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.cb2.setChecked(false);
                    binding.cb3.setChecked(false);
                    sex = 1;
                }
            }
        });
        binding.cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.cb1.setChecked(false);
                    binding.cb3.setChecked(false);
                    sex = 2;
                }
            }
        });

        binding.cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.cb1.setChecked(false);
                    binding.cb2.setChecked(false);
                    sex = 3;
                }
            }
        });

        binding.etBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The picker opens ten years before the current moment. For example, opened now,
                // it starts on the same day and time ten years earlier, formatted yyyy-MM-dd
                // HH:mm:ss.
                calendar.add(Calendar.YEAR, -10);
                String time = UntilDate.getTimeByFromat(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                // The shared onDismissListener copies the picked time into etBirthday when the
                // dialog closes.
                setDateDialog(time, onDismissListener);
            }
        });

        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upInfo();
            }
        });

        binding.tvXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 心理咨询协议
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Both agreement links open WebViewActivity with a "title" extra and a "url"
                // extra.
                intent.putExtra("title", "心理咨询预约协议");
                intent.putExtra("url", "http://dev.app.example/share/consultingagreement.html");
                startActivity(intent);
            }
        });

        binding.tvTys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //知情同意书
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "知情同意书");
                intent.putExtra("url", "http://dev.app.example/share/consent.html");
                startActivity(intent);
            }
        });

        binding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

    }

    private void setData() {
        Map<String, String> params = new HashMap<>();
        // Fixed filter values: category "2", level "1" and an empty parentTagId.
        params.put("category", "2");
        params.put("level", "1");
        params.put("parentTagId", "");
        UntilHttp.HttpRequest(mContext, ConstanUrl.listTag, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String json) {
                // Clearing first stops a repeated response from adding duplicate tags.
                listType.clear();
                TagEntity tagEntity = new Gson().fromJson(json, TagEntity.class);
                for (int i = 0; i < tagEntity.getData().getList().size(); i++) {
                    SrceenTagEntity srceenEntity = new SrceenTagEntity();
                    srceenEntity.setCheck(false);
                    srceenEntity.setTitle(tagEntity.getData().getList().get(i).getName());
                    srceenEntity.setId(tagEntity.getData().getList().get(i).getId());
                    listType.add(srceenEntity);
                }
                // Index i in listType matches index i in the response list because both were built
                // in the same loop order. For example, response ids [4, 7, 9] and prior tag ids
                // [7] check only entry 1.
                if (oldEntity.getData() != null) {
                    for (int i = 0; i < tagEntity.getData().getList().size(); i++) {
                        for (int j = 0; j < oldEntity.getData().getTagList().size(); j++) {
                            if (tagEntity.getData().getList().get(i).getId() == oldEntity.getData().getTagList().get(j).getId()) {
                                listType.get(i).setCheck(true);
                            }
                        }
                    }
                }
                // The adapter and click listener are rebuilt on each response; a tap flips one
                // entry's flag and redraws the grid, and upInfo later reads those flags.
                adapterType = new DialogSrceenAdapter(mContext, listType);
                binding.gridview.setAdapter(adapterType);
                binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listType.get(position).setCheck(!listType.get(position).isCheck());
                        adapterType.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onError(String err, String json) {

            }
        });
    }

    /**
     * 提交信息
     */
    private void upInfo() {
        // Checks run in order: agreement checkbox, phone format, code present, name, then
        // birthday. The first failure shows a toast and stops; the message box is not checked and
        // may be empty.
        if (!binding.cbCheck.isChecked()) {
            UntilToast.ShowToast("请阅读并同意《心理咨询预约协议》和《知情同意书》");
            return;
        }

        if (!UntilFormat.isPhone(binding.etPhone.getText().toString())) {
            UntilToast.ShowToast("请输入正确的手机号");
            return;
        }

        if (binding.etCode.getText().toString().trim().isEmpty()) {
            UntilToast.ShowToast("请输入验证码");
            return;
        }
        if (binding.etName.getText().toString().trim().isEmpty()) {
            UntilToast.ShowToast("请输入姓名");
            return;
        }
        if (binding.etBirthday.getText().toString().trim().isEmpty()) {
            UntilToast.ShowToast("请选择出生年份");
            return;
        }

        AdviceUpEntity entity = new AdviceUpEntity();
        entity.setName(binding.etName.getText().toString().trim());//姓名
        entity.setBirthDayStr(binding.etBirthday.getText().toString().trim());
        // The counselor id and order number come from the launching intent's extras rather than
        // from dataBean.
        entity.setConsultantUserId(getIntent().getExtras().getString("adviceId"));//咨询师id
        entity.setMessage(binding.edContent.getText().toString());
        entity.setMobile(binding.etPhone.getText().toString());
        entity.setOrderNo(getIntent().getExtras().getString("orderNo"));
        entity.setSex("" + sex);//性别
        entity.setVerfyCode(binding.etCode.getText().toString());//验证码
        // This is the same purposeCategory value that getCode sends with the code request.
        entity.setPurposeCategory("2");
        entity.setUserId(BaseApplicaiton.getApplication().getUserInfo().getUserId());//用户id
        // Collects the ids of checked tags in grid order; for example, checked entries with ids 4
        // and 9 give [4, 9].
        List<Integer> integerList = new ArrayList<>();
        for (int i = 0; i < listType.size(); i++) {
            if (listType.get(i).isCheck())
                integerList.add(Integer.valueOf(listType.get(i).getId()));
        }
        entity.setTagIdList(integerList);//话题

        // The loading indicator is hidden again in both callbacks.
        showLoading();
        // The body is the whole entity serialized as JSON, not a key-value map.
        UntilHttp.HttpRequest(mContext, ConstanUrl.fillInOrderInfo, new Gson().toJson(entity), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String json) {
                UntilToast.ShowToast("提交成功");

                // Builds the payment dialog header from the counselor's name and image, with fixed
                // text meaning "voice consultation service".
                PayEntity entity = new PayEntity();
                entity.setTitle(dataBean.getName());
                entity.setImg(dataBean.getHeadImage());
                entity.setContent("语音咨询服务");
                // The amount is the price extra with "元" removed, so "200元" becomes "200". The 3
                // passed here matches the businessType that putPayStatus reports.
                DialogPay dialogPay = new DialogPay(mContext, getIntent().getExtras().getString("orderNo")
                        , getIntent().getExtras().getString("price").replace("元", "")
                        , 3, entity);
                dialogPay.setOnPayReturn(new DialogPay.OnPayReturn() {
                    @Override
                    public void onResponse(String mag) {
                        UntilToast.ShowToast(mag);
                        // Only the exact message "支付成功" counts as success; every other message
                        // reports status "0" and keeps this screen open.
                        if (mag.equals("支付成功")) {
                            // Posts "ADVICE" to EventBus subscribers, opens the success screen
                            // with the order details, reports status "1" and finishes this
                            // activity.
                            EventBus.getDefault().post("ADVICE");
                            Bundle extras = getIntent().getExtras();
                            Intent intent = new Intent(mContext, AdvicePaySuccessActivity.class);
                            intent.putExtra("name", dataBean.getName());
                            intent.putExtra("img", dataBean.getHeadImage());
                            intent.putExtra("id", dataBean.getConsultantId() + "");
                            intent.putExtra("typeStr", extras.getString("typeStr"));
                            intent.putExtra("price", extras.getString("price"));
                            intent.putExtra("order", getIntent().getExtras().getString("orderNo"));
                            intent.putExtra("time", extras.getString("timeStr"));
                            startActivity(intent);
                            putPayStatus("1", getIntent().getExtras().getString("orderNo"), "3");

                            finish();
                        } else
                            putPayStatus("0", getIntent().getExtras().getString("orderNo"), "3");

                        // Runs after either branch, so the dialog is dismissed even after
                        // finish().
                        dialogPay.dismiss();
                    }
                }).show();

                // Runs right after the payment dialog is shown, not after payment finishes.
                dismissLoading();
            }

            @Override
            public void onError(String err, String json) {
                UntilToast.ShowToast(err);
                dismissLoading();
            }
        });

    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Unlike upInfo, this trims the phone number before both the check and the request.
        if (!UntilFormat.isPhone(binding.etPhone.getText().toString().trim())) {
            UntilToast.ShowToast("请输入正确的手机号码");
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", binding.etPhone.getText().toString().trim());
        params.put("purposeCategory", "2");
        // The order number is sent with the code request.
        params.put("orderNo", getIntent().getExtras().getString("orderNo"));
        UntilHttp.HttpRequest(mContext, ConstanUrl.getVerfyCode, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String json) {
                // A new CountTimer is created and started on the send-code button only after the
                // server accepts the request, with its background display turned off.
                CountTimer count = new CountTimer(mContext, binding.tvSendCode);
                count.isShowBg(false);
                count.start();
                dismissLoading();
                // Focus and the soft keyboard are requested 100 ms later through the view's
                // handler; a null InputMethodManager just skips the keyboard.
                binding.etCode.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.etCode.requestFocus();
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(binding.etCode, 0);
                        }
                    }
                }, 100);
            }

            @Override
            public void onError(String err, String json) {
                UntilToast.ShowToast(err);
                dismissLoading();
            }
        });

    }

    /**
     * @param status  0：支付失败，1：成功
     * @param order   商品order_no
     * @param payType 业务类型
     */
    public void putPayStatus(String status, String order, String payType) {
        // Both callbacks are empty, so the result of this report is ignored and failures are
        // silent.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", order);
        map.put("status", status);
        map.put("businessType", payType + "");
        // clientTimeStr is the device's current local time, for example formatted as yyyy-MM-dd
        // HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String s = sdf.format(date);
        map.put("clientTimeStr", s);

        UntilHttp.HttpRequest(mContext, ConstanUrl.insertSdkOrderResult, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String url, String json) {
            }

            @Override
            public void onError(String err, String json) {
            }
        });
    }


    /**
     * 选择时间
     */
    public void setDateDialog(String time, DialogInterface.OnDismissListener dismissListener) {

        // The builder is stored before it is shown so that the dismiss listener can read getTime
        // from it.
        dialogSelectTime = new DialogSelectTimeNew.Builder(mContext)
                .setTime(time)
                .isHous(false)
                .setOnDismissListener(dismissListener);
        dialogSelectTime.create();
        dialogSelectTime.show();

    }

    /**
     * Runs on every dismissal, however the dialog closes, and overwrites the birthday field with
     * the builder's current time.
     */
    DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            binding.etBirthday.setText(dialogSelectTime.getTime());
        }
    };

}
