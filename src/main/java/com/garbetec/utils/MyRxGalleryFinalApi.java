/*
 * Starts the system picker for one image and keeps the request in a static slot until the screen's
 * result arrives. openRadioSelectImage records the request in pending before starting the picker.
 * onCropImageResult may then attach a listener to the returned object. SimpleRxGalleryFinal
 * forwards non-camera results to onActivityResult, which takes and clears pending, copies the
 * chosen content into a cache file and reports its path. Only one pick is tracked at a time.
 */
package com.garbetec.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garbetec.utils.base.UntilToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

/**
 * Picks one picture from the album (the system picker). The picture is copied to a file in the
 * cache and handed over by path: to the RxBusResultDisposable when noCrop is true, otherwise to
 * the IRadioImageCheckedListener's cropAfter (given the picture as picked, nothing is cropped
 * here). The result arrives through SimpleRxGalleryFinal.get().onActivityResult, which the
 * hosting screen calls. A cancelled pick reports nothing.
 */
public class MyRxGalleryFinalApi {

    /**
     * Differs from the camera code 19001 in SimpleRxGalleryFinal, which tells the two results
     * apart.
     */
    private static final int REQUEST_ALBUM = 19002;
    /**
     * Static so the request survives until the result comes back. A second openRadioSelectImage
     * overwrites it, and the earlier pick then reports nothing.
     */
    private static MyRxGalleryFinalApi pending;

    private final Activity activity;
    private final RxBusResultDisposable<ImageRadioResultEvent> resultDisposable;
    private final boolean noCrop;
    /**
     * Not final: it is set after the picker has started, through onCropImageResult on the returned
     * object.
     */
    private IRadioImageCheckedListener cropListener;

    private MyRxGalleryFinalApi(Activity activity, RxBusResultDisposable<ImageRadioResultEvent> resultDisposable, boolean noCrop) {
        this.activity = activity;
        this.resultDisposable = resultDisposable;
        this.noCrop = noCrop;
    }

    public static MyRxGalleryFinalApi openRadioSelectImage(Activity activity, RxBusResultDisposable<ImageRadioResultEvent> rxBusResultDisposable, boolean noCrop) {
        MyRxGalleryFinalApi api = new MyRxGalleryFinalApi(activity, rxBusResultDisposable, noCrop);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Set before starting the picker so the result can find it; cleared again when the
            // picker cannot be started.
            pending = api;
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        } catch (Exception e) {
            pending = null;
            UntilToast.ShowToast(activity, "无法打开相册");
        }
        return api;
    }

    public MyRxGalleryFinalApi onCropImageResult(IRadioImageCheckedListener listener) {
        cropListener = listener;
        return this;
    }

    /**
     * Package-private; reached only through SimpleRxGalleryFinal.onActivityResult.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_ALBUM || pending == null) {
            return;
        }
        MyRxGalleryFinalApi api = pending;
        // Cleared before any checks, so a cancelled or empty result also ends the request.
        pending = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = api.copyToCache(data.getData());
        if (file == null) {
            UntilToast.ShowToast(api.activity, "读取图片失败");
        } else if (api.noCrop || api.cropListener == null) {
            api.resultDisposable.onNext(new ImageRadioResultEvent(new MediaBean(file.getPath())));
        } else {
            api.cropListener.cropAfter(file.getPath());
        }
    }

    private File copyToCache(Uri uri) {
        // Named by the current time in milliseconds, so picks at different moments do not
        // overwrite each other.
        File file = new File(activity.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8192-byte chunks until read returns no more bytes.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            UntilLog.E("album copy failed: " + e.getMessage());
            return null;
        }
    }
}
