/*
 * Checks BaseTools.isLogin on a bare Activity: without a signed-in user it reports false, and it
 * starts LoginActivity only when its second argument is true. After a sign-in it reports true and
 * starts nothing.
 */
package com.garbetec.utils;

import android.app.Activity;

import com.garbetec.AppRule;
import com.garbetec.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseToolsTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void isLoginSendsToLoginOnlyWhenAskedWithoutAUser() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(BaseTools.isLogin(screen, false));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(BaseTools.isLogin(screen, true));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        app.signIn("13800000020");
        assertTrue(BaseTools.isLogin(screen, true));
        // The earlier login launch was already consumed by getNextStartedActivity, so null here
        // means the signed-in call started nothing new.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
