package com.garbetec;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (see README): Robolectric hosts the app, which is launched from its launcher activity.
 * Prints the screen it reaches and saves its screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = StartScreens.start((Application) RuntimeEnvironment.getApplication());
        File png = new File("target/start-screen.png");
        StartScreens.screenshot(screen, png);
        System.out.println("Reached screen: " + screen.getClass().getName() + " (screenshot: " + png.getAbsolutePath() + ")");
    }
}
