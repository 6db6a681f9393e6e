/*
 * Owns one bridge for the activity's whole life. onCreate builds it and attaches a listener that
 * only logs each event. Every later lifecycle callback runs the framework's super method first and
 * then forwards the same arguments to the bridge. The game, or a test, reaches the bridge through
 * the public field and can attach its own listener there.
 */
package com.quavalin.cs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Launcher activity: creates the channel bridge, logs its events and passes the lifecycle on to it.
 * The game reaches the bridge through {@link #platformSDK}.
 */
public class MainActivity extends Activity {

    /**
     * Tag under which the listener below logs; init's answer shows up here as "onSdkEvent: 6
     * null".
     */
    private static final String TAG = "MainActivity";

    /**
     * Null until onCreate runs, so nothing may touch it before the activity is created.
     */
    public PlatformSDK platformSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        platformSDK = new PlatformSDK(this, savedInstanceState);
        // The event type is logged together with data's string form; data can be null, which
        // string concatenation prints as "null" without throwing.
        platformSDK.setSdkCompletionListener((type, data) -> Log.d(TAG, "onSdkEvent: " + type + " " + data));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each forwarder calls super before the bridge, so the framework's own handling for the
        // state change runs first.
        platformSDK.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        platformSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        platformSDK.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        platformSDK.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        platformSDK.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded after super; once the bridge is destroyed, a later login produces no event for
        // any listener.
        platformSDK.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        platformSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        platformSDK.onNewIntent(intent);
    }

    /**
     * super.onBackPressed is never called, so back does not finish the activity by itself and
     * reaches only the bridge.
     */
    @Override
    public void onBackPressed() {
        // Exit is the SDK's to decide: it kills the process when it answers onExit(0).
        platformSDK.onBackPressed();
    }
}
