/*
 * Banner image loader that turns any path object into a string and has UntilGlide load it with
 * rounded corners of radius 16.
 */
package com.garbetec.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.garbetec.utils.base.UntilGlide;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载圆角图片
        UntilGlide.loadRoundImage(context,path+"",imageView,16);
    }

}
