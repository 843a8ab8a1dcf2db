/*
 * A bottom input sheet for posting a first-level comment on an answer. create() builds the view,
 * opens the keyboard shortly after, enables the send button only while there is text, and wires
 * the send request. show() sets the keyboard and resize mode and places the sheet at the bottom.
 * After a successful post it either calls the onComment listener or, when none is set, posts
 * "COMMENT" on the default EventBus and shows a toast; then it dismisses.
 */
package com.garbetec.views;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilScreen;
import com.garbetec.utils.base.UntilToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部弹出窗
 */

public class DialogCommentInput extends Dialog {

    public DialogCommentInput(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Single success callback. When it is set, it replaces the EventBus post and the toast.
     */
    public interface onComment {
        void sure();
    }

    /**
     * setId(answerId, replyId): replyId is sent as replyCommentAnswerId. DialogComment passes ""
     * for replyId when commenting on the answer itself.
     */
    public static class Builder {
        private Context context;
        private DialogCommentInput dialog;
        private String answerId;
        private String replyId;

        public Builder(final Context context) {
            this.context = context;
        }

        public Builder setId(String answerId, String replyId) {
            this.answerId = answerId;
            this.replyId = replyId;
            return this;
        }

        private onComment mListener;

        /**
         * Optional. A null listener makes the send handler use the EventBus path instead.
         */
        public Builder setOnComment(onComment listener) {
            this.mListener = listener;
            return this;
        }

        public void dismiss() {
            dialog.dismiss();
        }

        /**
         * answerId and replyId are read when send is tapped, so setId may come before or after
         * create() but must come before the tap. Unset values would go into the request map as
         * null.
         */
        public Builder create() {
            dialog = new DialogCommentInput(context, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_comment_input, null);
            dialog.setContentView(view, new WindowManager.LayoutParams(-1, -1));
            final EditText editText = view.findViewById(R.id.et);
            final TextView textView = view.findViewById(R.id.tv);


            // Focus and the keyboard are requested 100 ms later rather than straight away, because
            // show() has not yet run inside create(). show() sets the initial keyboard state to
            // hidden, so this call is what opens it.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                    InputMethodManager inputManager =
                            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null)
                        inputManager.showSoftInput(editText, 0);
                }
            }, 100);

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The button keeps its enabled state from the layout until the first edit.
                    // After that it is enabled exactly when the text is not empty.
                    if (s.length() > 0)
                        textView.setEnabled(true);
                    else
                        textView.setEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty text is also rejected here, because the button's enabled state changes
                    // only after an edit. Whitespace-only text passes this check.
                    if (editText.getText().toString().isEmpty()) {
                        UntilToast.ShowToast("请输入回复");
                        return;
                    }
                    // level is always "1" here, and the commentator is the logged-in user stored
                    // in the application.
                    Map<String, String> map = new HashMap<>();
                    map.put("commentatorId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
                    map.put("replyCommentAnswerId", replyId);
                    map.put("comment", editText.getText().toString());
                    map.put("level", "1");
                    map.put("answerId", answerId);
                    UntilHttp.HttpRequest(context, ConstanUrl.submitComment, map, new UntilHttp.CallBack() {
                        @Override
                        public void onResponse(String data, String response) {
                            // The sheet is dismissed only on success. On error it stays open with
                            // the text kept, so the user can retry.
                            if (mListener != null) {
                                mListener.sure();
                                dismiss();
                            } else {
                                // With no listener, the new comment is announced as the string
                                // "COMMENT" on the default EventBus. DialogComment's Builder has a
                                // handler for that string.
                                EventBus.getDefault().post("COMMENT");
                                UntilToast.ShowToast("评论成功");
                                dismiss();
                            }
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

        public void show() {
            Window window = dialog.getWindow();
            // Starts with the keyboard hidden and resizes the window when the keyboard opens. The
            // delayed task from create() is what opens the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            window.setWindowAnimations(R.style.Dialog_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = UntilScreen.getScreenHeight();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(wl);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        /**
         * Public form of the focus-and-keyboard step in create(). It works for any EditText and
         * asks with SHOW_IMPLICIT instead of 0.
         */
        public void showInput(EditText et) {
            et.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
