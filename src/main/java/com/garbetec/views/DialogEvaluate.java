/*
 * Shows a rating dialog for a consultant and posts the rating to the server. setInfo() must be
 * called before create(), because create() and the submit handler read the entity's head image,
 * name, id, order number and target type. show() then needs the dialog that create() stored. On
 * submit, the star mark, the trimmed text, the anonymity choice and the entity fields go into a
 * string map sent through UntilHttp. On success the dialog closes, two EventBus string events are
 * posted and the optional listener gets the entity id; on error the message is toasted and the
 * listener's fair() is called.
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
import com.garbetec.entity.EvaluateDialogEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DialogEvaluate extends Dialog {
	public DialogEvaluate(Context context) {
		super(context);

	}

	public DialogEvaluate(Context context, int theme) {
		super(context, theme);
	}


	public static class Builder{

		private Context context;
		private DialogEvaluate dialog;
		private EvaluateDialogEntity evaluateEntity;
		/**
		 * Optional; each use checks it for null first.
		 */
		public onEvaluate onEvaluate ;

		public void setOnEcaluateLister(DialogEvaluate.Builder.onEvaluate onEvaluate) {
			this.onEvaluate = onEvaluate;
		}

		public DialogEvaluate.Builder setInfo(EvaluateDialogEntity evaluateEntity){
			this.evaluateEntity = evaluateEntity;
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
		
		public DialogEvaluate getDialog(){
			return  dialog;
		}

		public Builder create() {
			dialog = new DialogEvaluate(context,R.style.MyDialog);
			View view  = LayoutInflater.from(context).inflate(R.layout.dialog_evaluate,null);
			dialog.setContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
			DialogEvaluateBinding binding = DataBindingUtil.bind(view);
			binding.ivClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			// An empty head URL falls back to a bundled image resource, and an empty name falls
			// back to a fixed default label.
			UntilGlide.loadCircleImage(context,evaluateEntity.getHead().isEmpty() ? R.mipmap.head_zxs : evaluateEntity.getHead(),binding.ivHead);
			binding.tvName.setText(evaluateEntity.getName().isEmpty() ? "咨询师" : evaluateEntity.getName());
			// Whole-star marks starting at 5 mean that an untouched bar submits "10".
			binding.starbar.setIntegerMark(true);
			binding.starbar.setStarMark(5);
			binding.tvSure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("consultantUserId",evaluateEntity.getId());
					map.put("evaluateUserId",BaseApplicaiton.getApplication().getUserInfo().getUserId());
					// The cast applies to the star mark before doubling: a mark of 4.0 sends "8",
					// and 3.5 would send "6".
					map.put("evaluateValue",(int)binding.starbar.getStarMark() * 2 + "");
					map.put("evaluate",binding.etInput.getText().toString().trim());
					// A checked box sends "1"; an unchecked box sends "2".
					map.put("anonymous", binding.cbNim.isChecked() ? "1" : "2" );
					map.put("orderNo", evaluateEntity.getOrder() );
					map.put("evaluateTargetType", evaluateEntity.getType() );
					UntilHttp.HttpRequest(context, ConstanUrl.submitEvaluateAdvice, map, new UntilHttp.CallBack() {
						@Override
						public void onResponse(String data, String response) {
							UntilToast.ShowToast("评价成功");
							// Qualified with Builder.this so the call resolves to the builder's
							// dismiss(), which swallows exceptions.
							Builder.this.dismiss();
							EventBus.getDefault().post("ORDER");
							EventBus.getDefault().post("ORDER_MSG");
							if (onEvaluate != null) {
								onEvaluate.success(evaluateEntity.getId()+"");
							}
						}

						@Override
						public void onError(String msg, String response) {
							UntilToast.ShowToast(msg);
							if (onEvaluate != null) {
								onEvaluate.fair();
							}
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
		 * Needs create() first. The window is set to full screen width and content height with the
		 * Dialog_animstyle animation, and outside taps cancel it.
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
		public interface onEvaluate {
			void success(String id);
			void fair();
		}

	}


}
