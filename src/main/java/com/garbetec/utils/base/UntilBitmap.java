package com.garbetec.utils.base;

import android.graphics.Bitmap;

import com.garbetec.application.BaseApplicaiton;
import com.garbetec.utils.UntilLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Prepares pictures for upload.
 */
public class UntilBitmap {

    private static final int QUALITY = 80;

    /**
     * Scales the picture down so its longer side is at most maxSize pixels (no scaling when
     * maxSize is 0 or less, or the picture is already smaller), writes it as a JPEG into the
     * cache directory and returns that file; null when the bitmap is null or can't be written.
     */
    public static File compressImage(Bitmap bitmap, int maxSize) {
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = bitmap;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize > 0 && longer > maxSize) {
            float ratio = (float) maxSize / longer;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        File file = new File(BaseApplicaiton.getApplication().getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return file;
        } catch (IOException e) {
            UntilLog.E(e);
            return null;
        } finally {
            if (scaled != bitmap) {
                scaled.recycle();
            }
        }
    }
}
