/*
 * Declares what a channel bridge must provide: the game's calls (login, logout, pay, role report,
 * real-name query, back) as abstract methods, and the activity's lifecycle callbacks as empty
 * hooks that a subclass overrides only where its SDK needs them. Every game call returns void, so
 * results come back only through an OnSdkEventrListener kept in mSdkEventListener.
 */
package com.quavalin.cs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Base of the channel bridge: holds the activity, the login state and the game's event listener.
 * Subclasses start their SDK's init themselves, once their own fields exist.
 */
public abstract class BasePlatformSDK {

    /**
     * Receives the bridge's events (0 login, 3 logout, 6 init) with their data, if any.
     */
    public interface OnSdkEventrListener {
        /**
         * data can be null: the init event arrives as type 6 with null data, so a listener must
         * check it before reading fields.
         */
        void onSdkEvent(int type, JSONObject data);
    }

    protected Activity mContext;
    protected String channelName;
    protected boolean isLogin;
    protected OnSdkEventrListener mSdkEventListener;

    /**
     * Only the activity is kept; savedInstanceState is dropped here, so a subclass that needs it
     * must read it in its own constructor.
     */
    public BasePlatformSDK(Activity context, Bundle savedInstanceState) {
        this.mContext = context;
    }

    /**
     * Not called from the constructor above, because Java runs it before a subclass's field
     * initialisers, and overriding code would then see those fields unset.
     */
    protected abstract void _sdkInit();

    public abstract void sdkLogin();

    public abstract void sdkLogout();

    public abstract void sdkPay(String json);

    public abstract void subUserInfo(String json);

    public abstract void getRealNameInfo(String uuid);

    public abstract void onBackPressed();

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onRestart() {
    }

    protected void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
