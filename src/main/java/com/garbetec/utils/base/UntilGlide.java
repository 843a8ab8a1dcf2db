/*
 * Loads images into ImageViews with Glide. Every public method builds its request through
 * request(), which returns null when the context is a destroyed activity or when building the
 * request throws; the caller then loads nothing. The circle and rounded variants add a
 * RoundTransform: the circle variant passes -1 to pick the circle shape, and the rounded variant
 * passes a pixel radius. The GIF variant decodes a drawable resource as an animated GIF.
 */
package com.garbetec.utils.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.utils.UntilLog;

/**
 * Image loading through Glide 3. A model is a URL/path String or a drawable resource id; other
 * objects are loaded by their toString(). Loads for a finished activity are skipped.
 */
public class UntilGlide {

    public static void loadImage(Context context, Object model, ImageView imageView) {
        DrawableTypeRequest<?> request = request(context, model);
        if (request != null) {
            request.into(imageView);
        }
    }

    /**
     * Passing -1 as the radius makes RoundTransform take its circle branch; dontAnimate turns off
     * Glide's default transition for this load.
     */
    public static void loadCircleImage(Context context, Object model, ImageView imageView) {
        DrawableTypeRequest<?> request = request(context, model);
        if (request != null) {
            request.transform(new RoundTransform(imageView.getContext(), -1)).dontAnimate().into(imageView);
        }
    }

    /** radius is in dp. */
    public static void loadRoundImage(Context context, Object model, ImageView imageView, int radius) {
        DrawableTypeRequest<?> request = request(context, model);
        if (request != null) {
            // dip2px turns the dp radius into the pixels RoundTransform expects, rounding to
            // nearest: 8dp at density 2 gives (int)(16 + 0.5) = 16px.
            request.transform(new RoundTransform(imageView.getContext(), UntilScreen.dip2px(radius)))
                    .into(imageView);
        }
    }

    public static void loadGifImage(Context context, int resId, ImageView imageView) {
        DrawableTypeRequest<?> request = request(context, resId);
        if (request != null) {
            // asGif makes Glide decode the resource as an animated GIF, and
            // DiskCacheStrategy.SOURCE caches the source data rather than transformed results.
            request.asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    private static DrawableTypeRequest<?> request(Context context, Object model) {
        // A destroyed activity gets no load; checking before Glide.with means no request is ever
        // built for it.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return null;
        }
        try {
            // With a null context the load is bound to the context
            // BaseApplicaiton.getApplication() returns instead.
            RequestManager manager = Glide.with(context != null ? context : BaseApplicaiton.getApplication());
            // An Integer goes to the resource-id overload; any other non-null model is loaded by
            // its string form, and null is passed on as a null String.
            if (model instanceof Integer) {
                return manager.load((Integer) model);
            }
            return manager.load(model == null ? null : model.toString());
        } catch (Exception e) {
            // Any exception while building the request is logged and turned into a null result, so
            // the public methods do nothing for that load.
            UntilLog.E(e);
            return null;
        }
    }

    /**
     * Crops the centre to the target shape: a circle (radius below 0) or a rectangle with corners
     * of the given radius in pixels.
     */
    private static class RoundTransform extends BitmapTransformation {
        /**
         * Below 0 selects a circle; 0 or more is the corner radius in pixels.
         */
        private final int radius;

        RoundTransform(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // A circle needs a square, so its side is the smaller target side: 200x100 gives
            // 100x100. A rectangle keeps the full target size.
            int width = radius < 0 ? Math.min(outWidth, outHeight) : outWidth;
            int height = radius < 0 ? width : outHeight;
            // A pooled bitmap may still hold pixels from an earlier use, which is why the canvas
            // is cleared to transparent before drawing.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            result.eraseColor(Color.TRANSPARENT);
            // centre-crop the source into width x height
            float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
            // The scale is the larger of the two ratios, so the source covers both sides, and the
            // overflow is split evenly. Source 400x200 into 100x100 gives scale max(0.25, 0.5) =
            // 0.5, a 200x100 image, dx = (100 - 200) / 2 = -50 and dy = 0.
            float dx = (width - source.getWidth() * scale) / 2f;
            float dy = (height - source.getHeight() * scale) / 2f;
            // The shader paints the scaled and shifted source wherever the circle or rounded
            // rectangle is filled, so only that shape's pixels get colour.
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(dx, dy);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            Canvas canvas = new Canvas(result);
            if (radius < 0) {
                float r = width / 2f;
                canvas.drawCircle(r, r, r, paint);
            } else {
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached transformed results by this id, so bitmaps cut with different
            // radii are stored apart.
            return "com.garbetec.RoundTransform." + radius;
        }
    }
}
