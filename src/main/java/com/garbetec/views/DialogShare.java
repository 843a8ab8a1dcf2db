/*
 * Shows a bottom sheet of five share targets and, once one is tapped, publishes the entity's link
 * through the Umeng share SDK. Callers make a Builder with the Activity, pass a ShareInfoEntity,
 * call create() to inflate and wire the dialog, and then call show(). A tap runs share(), which
 * first fetches a share id from the server. It then builds the link from that id, the user id and
 * a platform code, hands it to UMShareAPI, and uploads a share log when the SDK reports success.
 * The Builder's dialog, entity and target fields are shared by these callbacks.
 */
package com.garbetec.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.ShareInfoEntity;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilDate;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilScreen;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DialogShare extends Dialog {


    public DialogShare(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 使用Builder模式构造对话框
     */
    public static class Builder {

        /**
         * Serves as the dialog's context, as the Activity the share SDK starts from, and as the
         * context for every UntilHttp request.
         */
        private Activity context;
        /**
         * Holds the platform code for the current share and is set inside the share-id response.
         * onResult reads it later, so the log carries whatever value the most recent response
         * stored.
         */
        String target = "";
        /**
         * Null until create() runs; dismiss() and show() both dereference it, so create() must be
         * called first.
         */
        public DialogShare dialog;
        /**
         * Set by setShareInfo and read by share() and show(); show() refuses to open while it, its
         * result or the result's title is null.
         */
        private ShareInfoEntity entity;

        public Builder(Activity context) {
            this.context = context;
        }

        public void dismiss() {
            dialog.dismiss();
        }

        public void setShareInfo(ShareInfoEntity entity) {
            this.entity = entity;
        }


        /**
         * Builds a new DialogShare on each call, so calling it twice replaces the dialog that
         * dismiss() and show() act on. Each of the five rows passes its own SHARE_MEDIA to
         * share(), while the cancel text only closes the dialog. Returns this so show() can be
         * chained.
         */
        public Builder create() {
            dialog = new DialogShare(context, R.style.ActionSheetDialogStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
            // The content fills the window here; the sheet's actual size is set later in show()
            // through the window attributes.
            dialog.setContentView(layout, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
            LinearLayout wx = layout.findViewById(R.id.lin_wx);
            LinearLayout pyq = layout.findViewById(R.id.lin_pyq);
            LinearLayout wb = layout.findViewById(R.id.lin_wb);
            LinearLayout qq = layout.findViewById(R.id.lin_QQ);
            LinearLayout qz = layout.findViewById(R.id.lin_QZ);
            TextView close = layout.findViewById(R.id.tv_cancel);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });


            wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(SHARE_MEDIA.WEIXIN);
                }
            });

            pyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });

            wb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(SHARE_MEDIA.SINA);
                }
            });

            qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(SHARE_MEDIA.QQ);
                }
            });

            qz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(SHARE_MEDIA.QZONE);
                }
            });
            return this;
        }

        /**
         * Asks ConstanUrl.getShareId for a new id with no parameters and does the rest in the
         * response callback. It then closes the dialog at once, before the response arrives, so
         * the later callbacks rely on the Activity in context and on entity rather than on the
         * dialog. Returns early, leaving the dialog open, when the entity has no result.
         */
        private void share(final SHARE_MEDIA share_media) {

            if (entity.getResult() == null) {
                return;
            }


            UntilHttp.HttpRequest(context, ConstanUrl.getShareId, new HashMap<String, String>(), new UntilHttp.CallBack() {
                @Override
                public void onResponse(String data, String response) {
                    try {
                        // The share id comes from the int id field of the data JSON. If that field
                        // is missing or not an int, the outer catch swallows the error and nothing
                        // is shared.
                        final int id = new JSONObject(data).getInt("id");
                        // Maps the platform to the numeric target code used in the link and the
                        // log: circle 1, WeChat 2, QQ 3, Qzone 4, Weibo 5.
                        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            target = "1";
                        }
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            target = "2";
                        }
                        if (share_media == SHARE_MEDIA.QQ) {
                            target = "3";
                        }
                        if (share_media == SHARE_MEDIA.QZONE) {
                            target = "4";
                        }
                        if (share_media == SHARE_MEDIA.SINA) {
                            target = "5";
                        }

                        try {

                            UMWeb web;
                            // Picks the separator so the added parameters join any existing query.
                            // For a WeChat share with id 7, a qr_url of a/b becomes
                            // a/b?shareid=7&userid=U&clientType=2&target=2, while a/b?k=v has
                            // &shareid=7 and the rest appended instead.
                            if (entity.getResult().getQr_url().indexOf("?") == -1) {
                                web = new UMWeb(entity.getResult().getQr_url() + "?shareid=" + id + "&userid=" + BaseApplicaiton.getApplication().getUserInfo().getUserId() + "&clientType=2&target=" + target);

                            } else {
                                web = new UMWeb(entity.getResult().getQr_url() + "&shareid=" + id + "&userid=" + BaseApplicaiton.getApplication().getUserInfo().getUserId() + "&clientType=2&target=" + target);

                            }
                            UntilLog.E(entity.getResult().getQr_url() + "&shareid=" + id + "&id=" + BaseApplicaiton.getApplication().getUserInfo().getUserId() + "&client_type=2&target=" + target);


                            web.setTitle(entity.getResult().getTitle());//标题
                            // Falls back to the bundled logo as the thumbnail when the entity has
                            // no image.
                            if (entity.getResult().getImg() != null) {
                                UMImage image = new UMImage(context, entity.getResult().getImg());
                                web.setThumb(image);  //缩略图
                            } else {
                                UMImage image = new UMImage(context, R.mipmap.logo);
                                web.setThumb(image);  //缩略图
                            }
                            web.setDescription(entity.getResult().getContent());//描述
                            ShareAction postAction = new ShareAction(context).setPlatform(share_media)
                                    .withMedia(web);

                            // Hands the link card to the SDK for the chosen platform; the
                            // listener's start, error and cancel callbacks only log.
                            UMShareAPI.get(context).doShare(context, postAction, new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    UntilLog.E("onStart");
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    UntilLog.E(share_media);
                                    // On a reported success, uploads a share log containing the
                                    // sharer's user id, the qr_url without the added parameters,
                                    // the device time, the target code, the entity type, status 1
                                    // and the share id. The upload's response and errors are
                                    // ignored.
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("sharerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
                                    map.put("clientType", "2");
                                    map.put("shareUrl", entity.getResult().getQr_url());

                                    //设备时间
                                    map.put("clientTimeStr", UntilDate.getStrDateTime());
                                    map.put("target", target);

                                    map.put("type", entity.getResult().getType());
                                    map.put("status", "1");
                                    map.put("id", id + "");
                                    UntilHttp.HttpRequest(context, ConstanUrl.uploadShareLog, map, new UntilHttp.CallBack() {
                                        @Override
                                        public void onResponse(String data, String response) {

                                        }

                                        @Override
                                        public void onError(String msg, String response) {

                                        }
                                    });


                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    UntilLog.E("onError" + throwable.getMessage());
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    UntilLog.E("onCancel");
                                }
                            });

                        } catch (Exception e) {
                            // Any exception while building the link or starting the share closes
                            // the dialog and stops there.
                            dismiss();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onError(String msg, String response) {
                    // A failed share-id request closes the dialog and shares nothing.
                    dismiss();

                }


            });
            dismiss();
        }


        public void show() {
            // Opens the sheet only when entity, its result and the result's title are all present;
            // otherwise it dismisses, which still requires create() to have run.
            if (entity == null) {
                dismiss();
                return;
            }
            if (entity.getResult() == null) {
                dismiss();
                return;
            }

            if (entity.getResult().getTitle() == null) {
                dismiss();
                return;
            }
            // Sets the enter and exit animation and sizes the window to full width and content
            // height, with a vertical offset equal to the screen height. getAttributes returns the
            // window's own parameters object, and onWindowAttributesChanged applies it before
            // show().
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Dialog_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = UntilScreen.getScreenHeight();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialog.onWindowAttributesChanged(wl);
            // Tapping outside the sheet cancels it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
