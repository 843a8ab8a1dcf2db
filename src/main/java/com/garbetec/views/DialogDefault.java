/*
 * Builds a themed alert dialog from a fixed layout. The builder's setters only record the title,
 * message, button labels with their listeners and an optional custom view; create() then inflates
 * the layout, fills or hides each part from those values and returns the dialog. A non-null
 * message takes precedence over the custom view, and the custom view replaces every child of the
 * content area. The builder keeps the created dialog and its layout in fields, so show(),
 * dismiss(), getSureView(), setCancelable() and setCanceledOnTouchOutside() act on the last built
 * dialog and need create() to have run first.
 */
package com.garbetec.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetec.R;

public class DialogDefault extends Dialog {

	public DialogDefault(Context context) {
		super(context);

	}

	public DialogDefault(Context context, int theme) {
		super(context, theme);

	}

	/**
	 * Setters return the builder so calls can chain. Nothing is inflated until create(), so a
	 * setter called after create() does not change the dialog already built.
	 */
	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private String centerButtonText;
		private OnClickListener positiveButtonClickListener;
		private OnClickListener negativeButtonClickListener;
		private OnClickListener centerButtonClickListener;
		private View contentView;
		/**
		 * Both this and layout are null until create() runs, and each create() call replaces them.
		 */
		private DialogDefault dialog;
		private View layout;
		public Builder(Context context) {
			this.context = context;

		}

		/**
		 * Set the Dialog message from String
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 * @param
		 * @return
		 */
		public Builder setMessage(int message) {
			// Resolves the resource through the builder's context at the moment this setter is
			// called, not later in create().
			this.message = (String) context.getText(message);
			return this;
		}


		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}


		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}


		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}


		/**
		 * Stores the label and listener for the dialog_right button. In the String overload, a
		 * null label makes create() hide that button.
		 */
		public Builder setRightButton(int positiveButtonText,
									  DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}


		public Builder setRightButton(String positiveButtonText,
									  DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}


		/**
		 * Stores the label and listener for the dialog_left button. A null label in the String
		 * overload makes create() hide it.
		 */
		public Builder setLeftButton(int negativeButtonText,
									 DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context
					.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}
		/**
		 * A non-null center label makes create() show the single-button row instead of the
		 * two-button row.
		 */
		public Builder setCenterButton(String centerButtonText,
									 DialogInterface.OnClickListener listener) {
			this.centerButtonText = centerButtonText;
			this.centerButtonClickListener = listener;
			return this;
		}

		public Builder setLeftButton(String negativeButtonText,
									 DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Any exception from dismiss is swallowed, including the NullPointerException raised when
		 * create() has not yet set dialog.
		 */
		public void dismiss() {
			try {
				dialog.dismiss();	
			} catch (Exception e) {
			}
			
		}
		
		public void show() {
			try {
				dialog.show();	
			} catch (Exception e) {
			}
			
		}
		
		
		/**
		 * Finds the right button in the inflated layout, so it returns a view only after create()
		 * has run. The caller can then change that button after building.
		 */
		public View getSureView(){
			return  layout.findViewById(R.id.dialog_right);
		}
		
		public void setCanceledOnTouchOutside(Boolean is){
			dialog.setCanceledOnTouchOutside(is);
		}
		
		public void setCancelable(Boolean is){
			dialog.setCancelable(is);
		}


		public DialogDefault create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			dialog = new DialogDefault(context,
					R.style.MyDialog);
			layout = inflater.inflate(R.layout.dialog_default,
					null);
			dialog.addContentView(layout,
					new WindowManager.LayoutParams(
							WindowManager.LayoutParams.WRAP_CONTENT,
							WindowManager.LayoutParams.WRAP_CONTENT));
			// An empty or null title still leaves the title view visible, filled with a fixed
			// default string.
			if (!TextUtils.isEmpty(title)) {
				layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
				((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
			} else {
				layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
				((TextView) layout.findViewById(R.id.dialog_title)).setText("提示");
			}
			// With a center label, rel_one is shown and rel_two is hidden. Without one, the center
			// button and rel_one are hidden and rel_two is shown. The center listener receives
			// BUTTON_POSITIVE as its which value.
			if (centerButtonText != null) {
							((Button) layout.findViewById(R.id.dialog_center)).setText(centerButtonText);
					if (centerButtonClickListener != null) {
						layout.findViewById(R.id.dialog_center)
								.setOnClickListener(
										new View.OnClickListener() {
											public void onClick(View v) {
												centerButtonClickListener
														.onClick(
																dialog,
																DialogInterface.BUTTON_POSITIVE);
											}
										});
					}
					layout.findViewById(R.id.rel_one).setVisibility(View.VISIBLE);
					layout.findViewById(R.id.rel_two).setVisibility(View.GONE);
			} else {
				layout.findViewById(R.id.dialog_center).setVisibility(View.GONE);
				layout.findViewById(R.id.rel_one).setVisibility(View.GONE);
				layout.findViewById(R.id.rel_two).setVisibility(View.VISIBLE);
			}
			// set the confirm button
			if (positiveButtonText != null) {
				((Button) layout.findViewById(R.id.dialog_right)).setText(positiveButtonText);
				// A label without a listener leaves the button visible, but this code attaches no
				// click handler to it.
				if (positiveButtonClickListener != null) {
					layout.findViewById(R.id.dialog_right)
							.setOnClickListener(
									new View.OnClickListener() {
										public void onClick(View v) {
											positiveButtonClickListener
													.onClick(
															dialog,
															DialogInterface.BUTTON_POSITIVE);
										}
									});
				}
			} else {
				layout.findViewById(R.id.dialog_right).setVisibility(View.GONE);
			}
			// set the cancel button
			if (negativeButtonText != null) {
				((Button) layout.findViewById(R.id.dialog_left)).setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					layout.findViewById(R.id.dialog_left).setOnClickListener(
							new View.OnClickListener() {
								public void onClick(View v) {
									negativeButtonClickListener.onClick(
											dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				layout.findViewById(R.id.dialog_left).setVisibility(View.GONE);
			}
			// set the content message
			if (message != null) {
				((TextView) layout.findViewById(R.id.dialog_msg)).setText(message);
			} else if (contentView != null) {
				// if no message set
				// add the contentView to the dialog body
				((LinearLayout) layout.findViewById(R.id.dialog_content))
						.removeAllViews();
				((LinearLayout) layout.findViewById(R.id.dialog_content))
						.addView(contentView, new WindowManager.LayoutParams(
								WindowManager.LayoutParams.MATCH_PARENT,
								WindowManager.LayoutParams.MATCH_PARENT));
			}
			// The close icon goes through the builder's dismiss(), so any exception there is
			// swallowed too.
			layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			dialog.setContentView(layout);
			// Outside taps do not cancel the dialog unless the caller changes this through
			// setCanceledOnTouchOutside() after create().
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}

	}
}
