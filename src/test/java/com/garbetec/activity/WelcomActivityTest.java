/*
 * Tests where the start screen leads: to login when no user is stored, to home when a user and
 * token are cached, and to no screen when back is pressed during its timed pause. The tests sleep
 * in real time past the pause, then idle the main looper to run what it posted. One test stops the
 * screen during the pause and checks that login opens only after the screen returns, and only
 * once.
 */
package com.garbetec.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.garbetec.StartScreens;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomActivityTest {

    @Test
    public void noStoredUserReachesLogin() throws Exception {
        // StartScreens returns the activity the start flow ends on.
        Activity screen = StartScreens.start((Application) RuntimeEnvironment.getApplication());
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void backDuringThePauseOpensNoScreen() throws Exception {
        ActivityController<WelcomActivity> welcome = welcome();
        // Back is pressed and the screen is fully torn down before the pause ends, so afterwards
        // no started screen may be recorded.
        welcome.get().onBackPressed();
        welcome.pause().stop().destroy();
        Thread.sleep(3500);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }

    @Test
    public void homeDuringThePauseWaitsForTheReturnThenOpensLoginOnce() throws Exception {
        ActivityController<WelcomActivity> welcome = welcome();
        welcome.pause().stop();
        // While the screen is stopped, the end of the pause opens nothing.
        Thread.sleep(3500);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());

        welcome.restart().resume();
        Thread.sleep(3500);
        ShadowLooper.idleMainLooper();
        // After the return and another wait, login is started once, and a second read finds
        // nothing more.
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }

    /** The start screen with its permissions already granted, as StartScreens starts it. */
    private static ActivityController<WelcomActivity> welcome() {
        // Granted ahead of time so the screen goes straight to its pause instead of asking for
        // them.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // a sandbox's first window takes seconds to set up; a plain one first leaves the pause to the user
        Robolectric.buildActivity(Activity.class).setup();
        return Robolectric.buildActivity(WelcomActivity.class).setup();
    }

    @Test
    public void storedTokenReachesHomeWithFiveTabs() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        user.setUserToken("token-1");
        // The user goes both into the local cache and onto the application object before the start
        // flow runs.
        LocalCache.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        BaseApplicaiton.getApplication().setUserInfo(user);
        Activity screen = StartScreens.start((Application) RuntimeEnvironment.getApplication());
        assertEquals(HomeMainActivity.class, screen.getClass());
        android.support.v4.view.ViewPager pager = screen.findViewById(com.garbetec.R.id.viewpager);
        // Home is a pager with five pages.
        assertEquals(5, pager.getAdapter().getCount());
    }
}
