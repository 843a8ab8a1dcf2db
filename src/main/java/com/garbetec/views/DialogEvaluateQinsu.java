/*
 * Shows the shared rating layout for one order list item set through setInfo() and submits the
 * rating to the submitEvaluate endpoint through UntilHttp. create() always builds the dialog and
 * wires the close icon, then returns early when no item was set. The payload carries the
 * consultant's user id, the current user's id, the doubled star mark, the trimmed text, the
 * anonymity flag and the item's order number. On success it toasts, dismisses and posts the ORDER
 * EventBus event; errors only toast the message. show() must follow create().
 */
package com.garbetec.views;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.myapplication.databinding.DialogEvaluateBinding;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.OrderQinsuEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DialogEvaluateQinsu extends Dialog {
	public DialogEvaluateQinsu(Context context) {
		super(context);

	}

	public DialogEvaluateQinsu(Context context, int theme) {
		super(context, theme);
	}


	public static class Builder{

		private Context context;
		private DialogEvaluateQinsu dialog;
		private OrderQinsuEntity.DataBean.ListBean.OrderWaterInfoListBean listBean;

		public DialogEvaluateQinsu.Builder setInfo(OrderQinsuEntity.DataBean.ListBean.OrderWaterInfoListBean listBean){
			this.listBean = listBean;
			return this;
		}


		public Builder(Context context) {
			this.context = context;
		}
		
		public void dismiss() {
			try {
				dialog.dismiss();
				
			} catch (Exception e) {

			}
		}
		
		public DialogEvaluateQinsu getDialog(){
			return  dialog;
		}

		public Builder create() {
			dialog = new DialogEvaluateQinsu(context,R.style.MyDialog);
			View view  = LayoutInflater.from(context).inflate(R.layout.dialog_evaluate,null);
			dialog.setContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
			DialogEvaluateBinding binding = DataBindingUtil.bind(view);
			binding.ivClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			// Without an item the dialog can still be shown and closed, but the head, name and
			// star bar stay unset and the submit button has no listener.
			if(listBean == null){
				return  this;
			}
			UntilGlide.loadCircleImage(context,listBean.getConsultantUser().getHeadImage(),binding.ivHead);
			binding.tvName.setText(listBean.getConsultantUser().getName());
			binding.starbar.setIntegerMark(true);
			binding.starbar.setStarMark(5);
			binding.tvSure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("consultantUserId",listBean.getConsultantUser().getUserId());
					map.put("evaluateUserId",BaseApplicaiton.getApplication().getUserInfo().getUserId());
					// The cast applies before doubling, so an untouched bar at 5 stars sends "10"
					// and a mark of 3.0 sends "6".
					map.put("evaluateValue",(int)binding.starbar.getStarMark() * 2 + "");
					// The same trimmed text is sent under two keys.
					map.put("comment",binding.etInput.getText().toString().trim());
					map.put("evaluate",binding.etInput.getText().toString().trim());
					map.put("anonymous",binding.cbNim.isChecked() ? "1" : "2" );
					map.put("orderNo",listBean.getOrderWaterNo());
					UntilHttp.HttpRequest(context, ConstanUrl.submitEvaluate, map, new UntilHttp.CallBack() {
						@Override
						public void onResponse(String data, String response) {
							UntilToast.ShowToast("评价成功");
							Builder.this.dismiss();
							EventBus.getDefault().post("ORDER");

						}

						@Override
						public void onError(String msg, String response) {
							UntilToast.ShowToast(msg);
						}
					});

				}
			});
			return this;
		}

		public void setCanCancel(boolean canCancel){
			dialog.setCancelable(canCancel);
		}
		public boolean isShow(){
			return dialog.isShowing();
		}

		/**
		 * Needs create() first. Sizes the window to full width and content height before showing,
		 * and lets outside taps cancel it.
		 */
		public void show() {
			Window dialogWindow = dialog.getWindow();
			dialogWindow.setWindowAnimations(R.style.Dialog_animstyle);
			WindowManager.LayoutParams wl = dialogWindow.getAttributes();
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
			dialog.onWindowAttributesChanged(wl);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}

	}


}
