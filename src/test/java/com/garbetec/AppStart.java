package com.garbetec;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.BackendStandIn;

/**
 * The start (see README): Robolectric hosts the app, which is launched from its launcher activity
 * with the backend stand-in running.
 * Prints the screen it reaches and saves its screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = new BackendStandIn().start(0, new File("target/backend.log"));
        backend.useAsProxy();
        Activity screen = StartScreens.start((Application) RuntimeEnvironment.getApplication());
        File png = new File("target/start-screen.png");
        StartScreens.screenshot(screen, png);
        System.out.println("Reached screen: " + screen.getClass().getName() + " (screenshot: " + png.getAbsolutePath() + ")");
    }
}
