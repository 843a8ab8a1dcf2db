package com.garbetec.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera app and hands the picture file to the listener given to init().
 * openCamera() starts the capture into a file under the app's external Pictures folder (shared
 * through the "com.garbetec.fileProvider" authority); the hosting screen must pass its
 * onActivityResult here, which also finishes album picks started by MyRxGalleryFinalApi.
 * The picture is handed over as taken: onCropSuccess gets a file Uri (getPath() is the file).
 */
public class SimpleRxGalleryFinal {

    public static final String AUTHORITY = "com.garbetec.fileProvider";
    private static final int REQUEST_CAMERA = 19001;
    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();

    private RxGalleryFinalCropListener listener;
    private File cameraFile;

    private SimpleRxGalleryFinal() {
    }

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        Activity activity = listener.getSimpleActivity();
        try {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(activity.getCacheDir(), "camera");
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("无法创建图片目录");
            }
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(activity, AUTHORITY, file) : Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraFile = file;
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            cameraFile = null;
            listener.onCropError("无法打开相机：" + e.getMessage());
        }
    }

    /** Finishes a camera shot or an album pick; other request codes are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA) {
            MyRxGalleryFinalApi.onActivityResult(requestCode, resultCode, data);
            return;
        }
        File file = cameraFile;
        cameraFile = null;
        if (file == null || listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCropCancel();
        } else if (file.length() > 0) {
            listener.onCropSuccess(Uri.fromFile(file));
        } else {
            listener.onCropError("拍照失败");
        }
    }

    public interface RxGalleryFinalCropListener {

        @NonNull
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(@Nullable Uri uri);

        void onCropError(@NonNull String errorMessage);
    }
}
