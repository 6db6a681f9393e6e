/*
 * Connects the game's platform layer to the QYManager singleton. The constructor starts SDK
 * initialization at once, and the SDKListener callbacks then update the isInit and isLogin flags
 * and pass results to mSdkEventListener as numeric event codes, with JSON payloads where needed.
 * sdkLogin requires a finished init, and sdkPay and sdkLogout require a logged-in user. Role
 * reports and payments turn game JSON into RoleInfos and QYPayInfo objects. Each activity
 * lifecycle hook calls super and then forwards to QYManager with the hosting activity.
 */
package com.quavalin.cs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.SDKListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDK extends BasePlatformSDK {

    private String TAG = "yl_ch";
    private String username;
    private String mUid;
    /**
     * An int field starts at 0, so a role report with an unrecognised action before any recognised
     * one is sent with info type 0.
     */
    private int dataType;
    private int age;
    /**
     * Only onInit sets this flag, and sdkLogin refuses to run until it is true.
     */
    private boolean isInit;

    /**
     * mListener is assigned by a field initializer, so it is already set when the body calls
     * _sdkInit. channelName is set first, so the login payload built later carries "yl_ch".
     */
    public PlatformSDK(Activity context, Bundle savedInstanceState) {
        super(context, savedInstanceState);
        channelName = "yl_ch";
        this.isInit = false;
        _sdkInit();
    }

    @Override
    public void getRealNameInfo(String uuid) {

    }

    /**
     * The callbacks read this field only when they fire, so a listener set after onInit has
     * already fired never receives the init event.
     */
    public void setSdkCompletionListener(BasePlatformSDK.OnSdkEventrListener mSdkEventListener) {
        this.mSdkEventListener = mSdkEventListener;
    }
    /**
     * Every callback here treats a statusCode of 0 as success, and onExit treats an action of 0
     * the same way.
     */
    SDKListener mListener = new SDKListener() {
        @Override
        public void onInit(int statusCode) {
            // On success the listener gets event code 6 with no payload.
            if (statusCode == 0) {
                isInit = true;
                Log.d(TAG, "sdk init success");
                if (mSdkEventListener != null) {
                    mSdkEventListener.onSdkEvent(6, null);
                }
            } else {
                // On failure the hosting activity is finished and isInit stays false.
                isInit = false;
                mContext.finish();
                Log.e(TAG, "sdk init failed. code:" + statusCode);
            }
        }

        @Override
        public void onLogin(Object obj, int statusCode) {
            Log.d(TAG, "statusCode==>>" + statusCode);
            if (statusCode == 0) {
                // The login payload maps sign to token and platformId to player_id, and it is sent
                // as event code 0.
                CallbackInfo info = (CallbackInfo) obj;
                Log.d(TAG, "sdk login success.");
                try {
                    isLogin = true;
                    JSONObject event = new JSONObject();
                    event.put("isOk", true);
                    event.put("token", info.sign);
                    event.put("uid", info.userId);
                    event.put("channelName", channelName);
                    event.put("timestamp", info.timestamp);
                    event.put("player_id", info.platformId);
                    mSdkEventListener.onSdkEvent(0, event);
                    Log.d(TAG, "onLoginSuccess: " + info.userId);
                } catch (Exception e) {
                    Log.e(TAG, "onLogin: ", e);
                }
            } else {
                // A failed login is only logged, and no event reaches the listener.
                isLogin = false;
                System.out.println("登陆失败");
                Log.e(TAG, "onLoginFailed: " + statusCode);
            }
        }

        @Override
        public void onLogout(int statusCode) {
            // Only status 0 acts: it clears isLogin and emits event code 3. Other codes are
            // ignored.
            if (statusCode == 0) {
                isLogin = false;
                Log.d(TAG, "sdk logout. game to logout");
                if (mSdkEventListener != null) {
                    mSdkEventListener.onSdkEvent(3, null);
                }
            }
        }

        @Override
        public void onPay(int statusCode) {
            // The pay result is only logged and is never passed to the listener.
            if (statusCode == 0) {
                Log.d(TAG, "onPay: 支付成功了");
            } else {
                Log.d(TAG, "onPay: 支付不成功");
            }
        }

        @Override
        public void onExit(int action) {
            Log.d(TAG, "onExit: " + action);
            // Action 0 destroys the SDK and then kills this app's own process. Any other action is
            // only logged.
            if (action == 0) {
                QYManager.getInstace().sdkDestroy();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    };

    @Override
    protected void _sdkInit() {
        // mListener receives every later callback from this init, including the onInit call that
        // sets isInit.
        SdkInitInfo initInfo = new SdkInitInfo();
        initInfo.setmCtx(mContext);

        QYManager.getInstace().init(initInfo, mListener);
    }


    @Override
    public void subUserInfo(final String json) {
        try {
            // Every key is required. A missing key makes getString or getInt throw a
            // JSONException, so the report is dropped and the error is logged.
            JSONObject jsonObject = new JSONObject(json);
            String rolename = jsonObject.getString("roleName");
            String roleid = jsonObject.getString("roleId");
            // gameLv and vipLv are read as ints and then passed on as text, so 35 becomes "35".
            String level = String.valueOf(jsonObject.getInt("gameLv"));
            String serverId = jsonObject.getString("zoneId");
            String servername = jsonObject.getString("zoneName");
            String vip = String.valueOf(jsonObject.getInt("vipLv"));
            int action = jsonObject.getInt("action");
            long roleCreatetime = jsonObject.getLong("roleCTime");
            long nowTime = jsonObject.getLong("nowTime");
            String balance = jsonObject.getString("balance");
            String partyname = jsonObject.getString("guildName");
            String powerNum = jsonObject.getString("power");

            // A role id or name that is empty or "0" causes the report to be dropped silently.
            if (roleid.isEmpty() || roleid.equals("0") || rolename.isEmpty() || rolename.equals("0")) {
                // 数据缺失，不处理
                return;
            }
            // 其他 action 值沿用上一次的 dataType
            switch (action) {
                // The game's action maps to the SDK info type as 0 to 1, 1 to 2 and 2 to 0.
                case 0:
                    dataType = 1;
                    break;
                case 1:
                    dataType = 2;
                    break;
                case 2:
                    dataType = 0;
                    break;
            }
            RoleInfos roleInfo = new RoleInfos();
            roleInfo.setInfoType(dataType);
            roleInfo.setRoleId(roleid);
            roleInfo.setRoleLevel(level);
            roleInfo.setServerId(serverId);
            roleInfo.setRoleName(rolename);
            roleInfo.setServerName(servername);
            // Both timestamps are passed as decimal text, and nowTime is used as the role's
            // level-up time.
            roleInfo.setCreateRoleTime("" + roleCreatetime);
            roleInfo.setBalance(balance);
            roleInfo.setPartyName(partyname);
            roleInfo.setRoleUpLevelTime("" + nowTime);
            roleInfo.setFightPower(powerNum);
            roleInfo.setVip(vip);

            QYManager.getInstace().sdkRoleInfo(roleInfo);

            Log.d(TAG, "subUserInfo: " + jsonObject.toString() + "|" + roleInfo.toString());


        } catch (JSONException e) {
            Log.e("上报信息出错", e.getMessage());
        }
    }

    @Override
    public void sdkLogin() {
        // Login is blocked with a toast until onInit has reported success.
        if (!isInit) {
            Toast.makeText(mContext, "请先完成初始化", Toast.LENGTH_SHORT).show();
            return;
        }
        QYManager.getInstace().login();
    }

    @Override
    public void sdkPay(String json) {
        // Payment requires a successful onLogin since the last logout.
        if (!isLogin) {
            Toast.makeText(mContext, "请先登录", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            String productId = jsonObj.getString("productId");
            String roleId = jsonObj.getString("roleId");
            String roleName = jsonObj.getString("roleName");
            String extraData = jsonObj.getString("extraData");
            String cpOrderId = jsonObj.getString("cpOrderId");
            String amount = jsonObj.getString("amount");

            String productName = jsonObj.getString("productName");
            int ratio = jsonObj.getInt("ratio");

            QYPayInfo payInfo = new QYPayInfo();
            payInfo.setCpOrderId(cpOrderId);//订单id
            payInfo.setRoleId(roleId);//角色ID
            payInfo.setRoleName(roleName);//角色名称
            payInfo.setCallBackStr(extraData);// 透传字符串
            payInfo.setProductId(productId); // 商品ID
            // amount arrives as JSON text and must hold an integer, so "600" becomes 600.
            payInfo.setMoney(Integer.valueOf(amount));
            // Pay type, more-charge flag, extra string and the currency name are fixed values here
            // and are not taken from the game JSON.
            payInfo.setPayType(1);
            payInfo.setMoreCharge(0);
            payInfo.setProductName(productName);
            payInfo.setRate(ratio);  //转换额度
            payInfo.setGameGold("钻石");   //虚拟币名称
            payInfo.setExStr("");


            QYManager.getInstace().pay(payInfo);
        } catch (JSONException e) {
            Log.e("payError====", e.getMessage());
        }

    }

    @Override
    public void sdkLogout() {
        // isLogin is cleared before sdkSwitchUser is called, so sdkPay refuses to run until a new
        // successful onLogin.
        if (!isLogin) {
            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        isLogin = false;
        QYManager.getInstace().sdkSwitchUser();
        Log.d(TAG, "sdkLogout: ");
    }

    @Override
    public void onBackPressed() {
        // The exit flow finishes in onExit, which destroys the SDK and ends the process when the
        // action is 0.
        QYManager.getInstace().sdkExit();
    }

    @Override
    protected void onResume() {
        // Each lifecycle hook runs the base handling first and then passes the activity to the
        // matching QYManager method.
        super.onResume();
        QYManager.getInstace().onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        QYManager.getInstace().onPause(mContext);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        QYManager.getInstace().onReStart(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded with the activity so the SDK can handle results of screens it
        // started.
        QYManager.getInstace().onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QYManager.getInstace().onNewIntent(mContext, intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        QYManager.getInstace().onStart(mContext);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QYManager.getInstace().onStop(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // sdkDestroy also runs in onExit before the process is killed, so in that path it is
        // reached from both places.
        QYManager.getInstace().sdkDestroy();
    }
}
