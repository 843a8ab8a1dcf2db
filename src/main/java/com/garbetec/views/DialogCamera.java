/*
 * A bottom-sheet dialog that offers taking a photo, picking from the album, or cancelling. Builder
 * holds the options and result callback; create() builds the dialog and wires the three buttons;
 * show() positions and displays it. create() must run before show() or dismiss(). Both the camera
 * and album paths decode the chosen image into a Bitmap, compress it with
 * UntilBitmap.compressImage, and pass both to OnPhotoReturn.onHanlderSuccess.
 */
package com.garbetec.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.garbetec.R;
import com.garbetec.utils.MyRxGalleryFinalApi;
import com.garbetec.utils.SimpleRxGalleryFinal;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilBitmap;
import com.garbetec.utils.base.UntilScreen;
import com.garbetec.utils.base.UntilToast;

import java.io.File;

/**
 * 相机选择弹窗
 */

public class DialogCamera extends Dialog {

    /**
     * The Builder passes ActionSheetDialogStyle as the theme here.
     */
    public DialogCamera(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The click handlers read the Builder's fields when they fire, not when create() runs, so
     * setters called after create() still take effect.
     */
    public static class Builder {
        private DialogCamera dialog;
        private Activity context;
        /**
         * Passed as the second argument to UntilBitmap.compressImage for every result. It stays
         * 150 unless setBitmapMaxSize replaces it.
         */
        private int size = 150;
        /**
         * Forwarded to openRadioSelectImage on the album path only; the camera path does not read
         * it.
         */
        private boolean isCrop = true;

        public Builder(Activity context) {
            this.context = context;
        }

        /**
         * dialog is assigned only in create(), so calling this first throws NullPointerException.
         */
        public void dismiss() {
            dialog.dismiss();
        }

        public Builder setBitmapMaxSize(int size) {
            // Stores UntilScreen.dip2px(size) rather than the raw argument, while the default of
            // 150 is used as is.
            this.size = UntilScreen.dip2px(size);
            return this;
        }

        public Builder setCrop(boolean isCrop) {
            this.isCrop = isCrop;
            return this;
        }

        private OnPhotoReturn onPhotoReturn;

        public Builder setOnPhotoReturn(OnPhotoReturn onPhotoReturn) {
            this.onPhotoReturn = onPhotoReturn;
            return this;
        }

        /**
         * Any exception while building the view or wiring listeners is caught below, reported to
         * the callback and shown as a toast. The Builder is still returned.
         */
        public Builder create() {
            try {
                dialog = new DialogCamera(context, R.style.ActionSheetDialogStyle);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null);
                // -1 is MATCH_PARENT for both the width and height of the content view; show()
                // later sets the window size itself.
                dialog.setContentView(view, new WindowManager.LayoutParams(-1, -1));
                RelativeLayout camera = view.findViewById(R.id.camera);
                RelativeLayout album = view.findViewById(R.id.album);
                RelativeLayout cancel = view.findViewById(R.id.cancel);
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sheet closes before the camera is opened.
                        dialog.dismiss();
                        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
                            @Override
                            public Activity getSimpleActivity() {
                                return context;
                            }

                            @Override
                            public void onCropSuccess(@Nullable final Uri uri) {
                                // Decoding and compressing run on a new background thread, so
                                // onHanlderSuccess arrives off the main thread. Callers must
                                // switch back to the main thread before touching views.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The cropped image is read as a file from the path
                                        // component of the Uri.
                                        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                                        File file = UntilBitmap.compressImage(bitmap, size);
                                        if (onPhotoReturn != null)
                                            onPhotoReturn.onHanlderSuccess(bitmap, file);
                                    }
                                }).start();
                            }

                            // Cancelling the crop sends no callback, so the caller is not told.
                            @Override
                            public void onCropCancel() {

                            }

                            @Override
                            public void onCropError(@NonNull String errorMessage) {
                                // On the camera path, only crop errors reach onHanlderFailure.
                                if (onPhotoReturn != null)
                                    onPhotoReturn.onHanlderFailure(errorMessage);
                            }
                        }).openCamera();
                        dialog.dismiss();
                    }
                });

                album.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Two listeners are registered. onEvent receives the selected-image event,
                        // and cropAfter receives the crop result.
                        MyRxGalleryFinalApi.openRadioSelectImage(context, new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                                UntilLog.E(imageRadioResultEvent.getResult().toString());
                                // Decodes the result's big thumbnail path, not another file path.
                                // Unlike the other two paths, this runs on whatever thread
                                // delivers onEvent.
                                Bitmap bitmap = BitmapFactory.decodeFile(imageRadioResultEvent.getResult().getThumbnailBigPath());
                                File file = UntilBitmap.compressImage(bitmap, size);
                                if (onPhotoReturn != null)
                                    onPhotoReturn.onHanlderSuccess(bitmap, file);
                            }
                        }, isCrop).onCropImageResult(new IRadioImageCheckedListener() {
                            @Override
                            public void cropAfter(final Object t) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The crop result arrives as an Object, and its toString()
                                        // is used as the file path.
                                        Bitmap bitmap = BitmapFactory.decodeFile(t.toString());
                                        File file = UntilBitmap.compressImage(bitmap, size);
                                        if (onPhotoReturn != null)
                                            onPhotoReturn.onHanlderSuccess(bitmap, file);
                                    }
                                }).start();
                            }

                            @Override
                            public boolean isActivityFinish() {
                                return true;
                            }
                        });
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            } catch (Exception e) {
                // This failure report covers only errors during setup. A null e.getMessage() is
                // passed on unchanged.
                if (onPhotoReturn != null)
                    onPhotoReturn.onHanlderFailure(e.getMessage());
                UntilToast.ShowToast(e.getMessage());
            }
            return this;
        }

        /**
         * Requires a successful create(), because dialog and its window are used directly.
         */
        public void show() {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Dialog_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            // x is 0, y is the screen height, width is MATCH_PARENT and height is WRAP_CONTENT,
            // which aims the sheet at the bottom edge. The final position also depends on the
            // window gravity from the theme style.
            wl.x = 0;
            wl.y = UntilScreen.getScreenHeight();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Hands the attributes edited in place back to the dialog before it is shown.
            dialog.onWindowAttributesChanged(wl);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Success on the camera and crop paths is delivered on a worker thread. On the album event
     * path it arrives on the thread that calls onEvent.
     */
    public interface OnPhotoReturn {
        void onHanlderSuccess(Bitmap bitmap, File file);

        void onHanlderFailure(String errorMessage);
    }
}
