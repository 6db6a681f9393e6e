// Stand-in for the channel SDK (com.pgame.sdkall), a sign-in and billing service that no registry
// serves. It signs in a local guest account, never pays, and answers later on the main looper.
package com.pgame.sdkall;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.function.Consumer;

public class QYManager {

    private static final String TAG = "QYManager";
    private static final QYManager INSTANCE = new QYManager();

    private SDKListener listener;
    private String guestId;

    public static QYManager getInstace() {
        return INSTANCE;
    }

    /** Delivers an answer on the main looper, after the current call has returned. */
    private void answer(Consumer<SDKListener> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                callback.accept(listener);
            }
        });
    }

    public void init(SdkInitInfo initInfo, SDKListener listener) {
        this.listener = listener;
        answer(l -> l.onInit(0));
    }

    public void login() {
        if (guestId == null) {
            guestId = UUID.randomUUID().toString().replace("-", "");
        }
        CallbackInfo info = new CallbackInfo();
        info.userId = guestId;
        info.platformId = guestId;
        info.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        info.sign = sign(info.userId + info.timestamp);
        answer(l -> l.onLogin(info, 0));
    }

    private static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void pay(QYPayInfo payInfo) {
        Log.d(TAG, "pay: " + payInfo);
        // No billing here: every order stays unpaid.
        answer(l -> l.onPay(-1));
    }

    public void sdkRoleInfo(RoleInfos roleInfos) {
        Log.d(TAG, "sdkRoleInfo: " + roleInfos);
    }

    public void sdkSwitchUser() {
        answer(l -> l.onLogout(0));
    }

    public void sdkExit() {
        answer(l -> l.onExit(0));
    }

    public void sdkDestroy() {
        listener = null;
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onReStart(Activity activity) {
        Log.d(TAG, "onReStart");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent");
    }
}
