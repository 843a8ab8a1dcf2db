package com.garbetec.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.utils.GsonUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** What the personal-centre tests share: other users, the stand-in's view of a user, pictures. */
final class PersonKit {

    private PersonKit() {
    }

    /** Signs another user in through the stand-in (not stored in the app) and returns the token. */
    static String token(AppRule app, String mobile) throws Exception {
        app.post("getVerfyCode", "{\"mobile\":\"" + mobile + "\"}");
        String body = app.post("constomer/login", "{\"mobile\":\"" + mobile + "\",\"verfyCode\":\"" + app.smsCode(mobile) + "\"}");
        return new JSONObject(body).getJSONObject("data").getString("userToken");
    }

    /** Signs in with the given login body (e.g. WeChat) and stores the user as the login screen does. */
    static UserInfo signInWith(AppRule app, String loginJson) throws Exception {
        String data = new JSONObject(app.post("constomer/login", loginJson)).get("data").toString();
        UserInfo user = GsonUtils.convert2Object(data, UserInfo.class);
        LocalCache.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        BaseApplicaiton.getApplication().setUserInfo(user);
        return user;
    }

    /** The whole answer of my/getConstomerInfo for the user with this token. */
    static JSONObject answer(AppRule app, String token) throws Exception {
        return new JSONObject(app.post("my/getConstomerInfo", "{\"userToken\":\"" + token + "\"}"));
    }

    static JSONObject profile(AppRule app, String token) throws Exception {
        return answer(app, token).getJSONObject("data");
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A 600x400 JPEG of one colour. */
    static File picture(File dir, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The colour at the centre of what the image view shows, or 0 when it shows nothing. */
    static int shownColor(ImageView view) {
        Drawable d = view.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0) {
            return 0;
        }
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        d.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** True when the colour is close to the expected one (JPEG is lossy). */
    static boolean near(int color, int expected) {
        return Math.abs(((color >> 16) & 255) - ((expected >> 16) & 255)) < 40
                && Math.abs(((color >> 8) & 255) - ((expected >> 8) & 255)) < 40
                && Math.abs((color & 255) - (expected & 255)) < 40 && (color >>> 24) > 200;
    }
}
