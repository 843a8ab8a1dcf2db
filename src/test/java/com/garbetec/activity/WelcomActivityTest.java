package com.garbetec.activity;

import android.app.Activity;
import android.app.Application;

import com.garbetec.StartScreens;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WelcomActivityTest {

    @Test
    public void noStoredUserReachesLogin() throws Exception {
        Activity screen = StartScreens.start((Application) RuntimeEnvironment.getApplication());
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void storedTokenReachesHomeWithFiveTabs() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        user.setUserToken("token-1");
        LocalCache.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        BaseApplicaiton.getApplication().setUserInfo(user);
        Activity screen = StartScreens.start((Application) RuntimeEnvironment.getApplication());
        assertEquals(HomeMainActivity.class, screen.getClass());
        android.support.v4.view.ViewPager pager = screen.findViewById(com.garbetec.R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
    }
}
