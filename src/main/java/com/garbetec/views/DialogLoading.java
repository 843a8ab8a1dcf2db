/*
 * Shows a themed loading dialog whose layout plays a GIF through UntilGlide. create() must run
 * before any other builder method except dismiss(), since they all use the dialog it stores.
 * Outside taps never cancel the dialog, and whether back cancels it is left to setCanCancel().
 */
package com.garbetec.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garbetec.R;
import com.garbetec.utils.base.UntilGlide;

public class DialogLoading extends Dialog {
	public DialogLoading(Context context) {
		super(context);

	}

	public DialogLoading(Context context, int theme) {
		super(context, theme);

	}


	public static class Builder{

		private Context context;
		private DialogLoading dialog;
		public Builder(Context context) {
			this.context = context;
		}
		
		/**
		 * Swallows any exception, so calling it before create() or after the window is gone does
		 * not throw.
		 */
		public void dismiss() {
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
		}

		public Builder create() {
			dialog = new DialogLoading(context,R.style.MyDialog);
			View view  = LayoutInflater.from(context).inflate(R.layout.dialog_loading,null);
			dialog.setContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
			ImageView ivloading = view.findViewById(R.id.iv_loading);
			UntilGlide.loadGifImage(context, R.mipmap.loading,ivloading);
			dialog.setCanceledOnTouchOutside(false);
			return this;
		}



		public void setCanCancel(boolean canCancel){
			dialog.setCancelable(canCancel);
		}
		public boolean isShow(){
			return dialog.isShowing();
		}

		public void show() {
				dialog.show();
		}
		/**
		 * The flag is ignored. The context must be an Activity for this cast, and the dialog is
		 * shown only while that activity is not finishing, so no window is added for an activity
		 * being closed.
		 */
		public void show(boolean is) {
			if (!((Activity)context).isFinishing()) {
				dialog.show();
			}
		}

	}

}
