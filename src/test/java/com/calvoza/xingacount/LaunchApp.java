package com.calvoza.xingacount;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/**
 * Starts the app outside the tests (`mvn -q test-compile exec:java`): the stand-in server on a free
 * local port, the server setting pointing at it, then Robolectric hosting ApplicationMain and the
 * manifest's launcher activity; a screenshot of the first screen is saved.
 */
public class LaunchApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer server = StubServer.start(0);
        System.setProperty("xingacount.server", "http://127.0.0.1:" + server.getPort());
        Result r = new JUnitCore().run(LaunchAppRun.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(r.wasSuccessful() ? "launched, screenshot: " + LaunchAppRun.SCREENSHOT.getAbsolutePath() : "launch FAILED");
        // Robolectric leaves a non-daemon looper thread behind
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
