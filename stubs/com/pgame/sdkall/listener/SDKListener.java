// Stand-in for the channel SDK (com.pgame.sdkall): the callbacks through which it answers.
package com.pgame.sdkall.listener;

public interface SDKListener {
    void onInit(int statusCode);

    void onLogin(Object info, int statusCode);

    void onLogout(int statusCode);

    void onPay(int statusCode);

    void onExit(int action);
}
