/*
 * Connects Unity to the QY SDK. Each request method builds any needed SDK object and posts a
 * message to mHandler. handleMessage then calls the matching QYManager method on the handler's
 * thread. SDK results come back through mListener and go to Unity through callUnityFunc, which
 * needs the GameObject name from setUnityGameObjectName. An init result that arrives before that
 * name is set is stored in initState and replayed when the name arrives. Lifecycle, new-intent and
 * activity-result callbacks are also forwarded to QYManager.
 */
package com.qk.unity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;
import com.pgame.sdkall.utils.LogUtil;
import com.q1.TheBigWorld.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class QuickUnityPlayerproxyActivity extends UnityPlayerActivity implements Handler.Callback {

    private final int REQUEST_RECORD_PERMISSION_SETTING = 999;

    /**
     * initState holds an init result that was reported before gameObjectName was set; INIT_DEFAULT
     * means nothing is pending.
     */
    private static final int INIT_DEFAULT = 0;
    private static final int INIT_SUCCESS = 1;
    private static final int INIT_FAILED = -1;
    private int initState = INIT_DEFAULT;
    private String mInitMsg = "";


    private static final String TAG = "QY";


    private static final int MSG_EXIT = 0x68;
    private static final int MSG_LOGIN = 0x65;
    private static final int MSG_LOGOUT = 0x66;
    private static final int MSG_PAY = 0x67;
    private static final int MSG_ROLEINFO = 0x69;


    private static final int MSG_EXTEND_FUNC = 0x6a;
    private static final int MSG_EXTEND_CALLPLUGIN = 0x6b;
    private static final int MSG_EXTEND_FUNC_SHARE = 0x6c;
    private static final int MSG_EXTEND_FUNC_GOODSINFO = 0x6f;

    private static final int MSG_EXTEND_FUNC_GET_DEVICE_ID = 0x70;
    private static final int MSG_EXTEND_FUNC_WITH_PARAMS = 0x385;
    private static final int MSG_EXTEND_FUNC_WITH_JSON_PARAMS = 0x386;
    private static final int MSG_INIT = 120;

    private static String goodsInfos;

    /**
     * Built with this activity as its callback, so every message goes to handleMessage. It is
     * bound to the looper of the thread that constructs the activity.
     */
    Handler mHandler = new Handler(this);

    /**
     * Name of the Unity GameObject that receives callbacks; until it is set, callUnityFunc logs
     * and drops every message.
     */
    private String gameObjectName;


    boolean isLandscape = true;
    private Activity mActivity = null;
    private boolean isInited = false;



    SDKListener mListener = new SDKListener() {


        @Override
        public synchronized void onInit(int code) {
            if (code == 0){
                isInited = true;
                if(!TextUtils.isEmpty(gameObjectName)){

                    callUnityFunc("onInitSuccess", new JSONObject().toString());
                } else {

                    initState = INIT_SUCCESS;

                }

            } else {

                if(!TextUtils.isEmpty(gameObjectName)){

                    JSONObject json = new JSONObject();
                    try {
                        json.put("msg", "初始化失败");

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    callUnityFunc("onInitFailed", json.toString());
                } else {

                    mInitMsg = "初始化失败";
                    initState = INIT_FAILED;


                }
            }

        }

        @Override
        public void onExit(int code) {
            LogUtil.log("exitcode:" + code);
            // Only code 0 acts: Unity is told, the SDK is destroyed, then the process kills
            // itself. Other codes are only logged.
            if (code == 0) {

                callUnityFunc("onExitSuccess", "success");

                QYManager.getInstace().sdkDestroy();

                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);

            }
        }

        @Override
        public void onLogin(Object data, int statusCode) {
            LogUtil.log("onLogin statusCode==>>" + statusCode);
            // On success, data is cast to CallbackInfo and null fields become empty strings so
            // every key is present; for example, a null timestamp is sent as "timestamp":"". The
            // token is taken from sign. Any non-zero code sends onLoginFailed with msg "cancel".
            if (statusCode == 0) {
                CallbackInfo bean = (CallbackInfo) data;
                JSONObject json = new JSONObject();
                try {
                    json.put("platformId", bean.platformId == null ? "" : bean.platformId);
                    json.put("platformUserId", bean.platformUserId == null ? "" : bean.platformUserId);
                    json.put("userId", bean.userId == null ? "" : bean.userId);
                    json.put("userToken", bean.sign == null ? "" : bean.sign);
                    json.put("timestamp", bean.timestamp == null ? "" : bean.timestamp);

                    json.put("msg", "success");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callUnityFunc("onLoginSuccess", json.toString());

            } else {

                JSONObject json = new JSONObject();
                try {
                    json.put("msg", "cancel");
                } catch (Exception e) {

                }
                callUnityFunc("onLoginFailed", json.toString());

            }
        }

        @Override
        public void onLogout(int code) {
            // Non-zero logout codes send nothing to Unity.
            if (code == 0) {

                callUnityFunc("onLogoutSuccess", "success");

            }
        }

        @Override
        public void onPay(int code) {

            // The pay result carries no details: code 0 becomes onPaySuccess and any other code
            // becomes onPayFailed, both with an empty argument.
            if (code == 0) {

                callUnityFunc("onPaySuccess", "");

            } else {

                callUnityFunc("onPayFailed", "");
            }


        }
    };


    public String getChannelName() {
        return "qy";
    }

    public String getConfigValue(String param) {
        return "";
    }



    public String getChannelVersion() {
        return "";
    }

    public String getSDKVersion() {
        return "";
    }

    public int getChannelType() {
        return 0;
    }

    public String getParentChannelType(){
        return  "";
    }

    public String getChildChannelType(){
        return  "";
    }

    public void exitGame() {
        Log.d("QY", "调用了exitGame()");
        // finish() followed at once by System.exit(0) ends the process without waiting for the
        // activity to be torn down, so onDestroy may not run.
        finish();
        System.exit(0);
    }

    public abstract String getProductCode();

    public abstract String getProductKey();

    public boolean isChannelHasExitDialog(){
        return  false;
    }

    public void showMsg(String msg){
        Log.d("QY fromUnity", msg);
    }

    public boolean isFuncSupport(int funcId){
        return false;
    }

    public String getDeviceID(){
        return "";
    }

    public String getOaid(){
        return "";
    }

    public String getUserId_2(){

        return null;
    }

    /**
     *  初始化接口，通过主线程的Handler执行
     */
    public void requestInit() {
        Log.e("QY","requestInit");
        // Only posts MSG_INIT. The SDK init itself runs in handleMessage, and its result arrives
        // in mListener.onInit.
        mHandler.sendEmptyMessage(MSG_INIT);
    }

    /**
     *  登录接口
     */
    public void requestLogin() {
        mHandler.sendEmptyMessage(MSG_LOGIN);
    }

    /**
     *  登出接口
     */
    public void requestLogout() {
        mHandler.sendEmptyMessage(MSG_LOGOUT);
    }

    /*
        修改角色信息的接口
     */
    public void requestUpdateRole(String serverId, String serverName, String roleName, String roleId, String balance, String s5, String roleLevel, String s7, String s8, String s9, String s10, String s11, String s12, String s13, String s14, String partyName, String s16, int infoType) {
        // The strings that are not named are not read. Both times are the current time in whole
        // seconds; for example, 12345678 ms becomes "12345".
        RoleInfos roleInfos = new RoleInfos();

        roleInfos.setInfoType(infoType);
        roleInfos.setRoleId(roleId);
        roleInfos.setRoleLevel(roleLevel);
        roleInfos.setServerId(serverId);
        roleInfos.setRoleName(roleName);
        roleInfos.setServerName(serverName);
        roleInfos.setCreateRoleTime(System.currentTimeMillis() / 1000 + "");
        roleInfos.setBalance(balance);
        roleInfos.setPartyName(partyName);
        roleInfos.setRoleUpLevelTime(System.currentTimeMillis() / 1000 + "");


        // obtainMessage takes a pooled Message targeted at mHandler; sendToTarget posts it, and
        // handleMessage passes obj to sdkRoleInfo.
        Message msg = mHandler.obtainMessage(MSG_ROLEINFO);
        msg.obj = roleInfos;
        msg.sendToTarget();
    }

    /**
     *  支付接口
     */
    public void requestPay(String productId, String productName, String s2, String s3, String s4, String s5, String callBackStr, String money, String s8, String s9, String s10, String s11, String roleName, String roleId, String s14, String s15, String s16, String s17, String s18) {
        // The strings that are not named are not read. The order id is the current time in
        // milliseconds. money must be a decimal integer, otherwise parseInt throws
        // NumberFormatException before anything is posted.
        QYPayInfo qyPayInfo = new QYPayInfo();
        qyPayInfo.setCpOrderId(System.currentTimeMillis()+"");
        qyPayInfo.setRoleId(roleId);
        qyPayInfo.setRoleName(roleName);
        qyPayInfo.setCallBackStr(callBackStr);
        qyPayInfo.setProductId(productId);
        qyPayInfo.setMoney(Integer.parseInt(money));
        // Pay type 1, no extra charge, rate 10 and the currency name are the same for every order;
        // product and role fields come from the arguments.
        qyPayInfo.setPayType(1);
        qyPayInfo.setMoreCharge(0);
        qyPayInfo.setProductName(productName);
        qyPayInfo.setRate(10);
        qyPayInfo.setGameGold("魔晶");

        qyPayInfo.setExStr("ext");
        Message msg = mHandler.obtainMessage(MSG_PAY);
        // The info is wrapped in a map under "paymentInfo", the key handleMessage reads it back
        // from.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("paymentInfo", qyPayInfo);
        msg.obj = maps;
        msg.sendToTarget();

    }


    public void requestCallSDKShare(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8) {

    }

    public void requestCallCustomPlugin(String param1, String param2, String param3, String param4) {

    }

    /**
     * 触发退出
     */
    public void requestExit() {
        mHandler.sendEmptyMessage(MSG_EXIT);
    }



    /*
        unity 需调用 setUnityGameObjectName 传入接收回调的GameObjectName，回调通过 UnitySendMessage 发送到该对象
     */

    public void callUnityFunc(String objFunc, String args){
        // Without a name, the message is logged and dropped. Only the init result is kept for
        // later, by onInit.
        if (TextUtils.isEmpty(gameObjectName)){
            Log.e(TAG, "gameObject is null, please set gameObject first");
            return;
        }
        UnityPlayer.UnitySendMessage(gameObjectName, objFunc, args);
    }

    public void setUnityGameObjectName(final String gameObjectName){
        // Locks mListener, as onInit does, so an init result on the UI thread is either sent
        // there or stored before this replays it.
        synchronized (mListener) {
            this.gameObjectName = gameObjectName;

            // Replays a stored init result once, then resets initState so a later call with
            // another name does not send it again. For example, if onInit(0) ran with no name set,
            // the first call here sends onInitSuccess.
            switch (initState){
                case INIT_DEFAULT:{

                }
                break;
                case INIT_SUCCESS:{
                    callUnityFunc("onInitSuccess", new JSONObject().toString());
                }
                break;
                case INIT_FAILED:{
                    JSONObject json = new JSONObject();
                    try {
                        json.put("msg", mInitMsg);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    callUnityFunc("onInitFailed", json.toString());
                }
                break;
            }
            initState = INIT_DEFAULT;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {


        // Only the six codes with cases here are acted on. Returning false lets the Handler go on
        // to its own handleMessage as well.
        switch (msg.what) {
            case MSG_INIT:{
                SdkInitInfo sdkInitInfo = new SdkInitInfo();
                sdkInitInfo.setmCtx(this);
                QYManager.getInstace().init(sdkInitInfo, mListener);
            }
            break;
            case MSG_LOGIN:
                QYManager.getInstace().login();
                break;

            case MSG_LOGOUT:
                QYManager.getInstace().logout();
                break;

            case MSG_PAY:

                // requestPay is the only sender of MSG_PAY, and it puts a HashMap holding a
                // QYPayInfo under "paymentInfo".
                HashMap<String, Object> inMap = (HashMap<String, Object>) msg.obj;

                QYPayInfo qyPayInfo = (QYPayInfo) inMap.get("paymentInfo");
                QYManager.getInstace().pay(qyPayInfo);

                break;

            case MSG_EXIT:
                QYManager.getInstace().sdkExit();
                break;

            case MSG_ROLEINFO:
                RoleInfos roleInfos = (RoleInfos) msg.obj;

                QYManager.getInstace().sdkRoleInfo(roleInfos);
                break;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;


    }

    @Override
    protected void onStart() {

        // QYManager gets onStart, onResume, onRestart and onNewIntent before the base class runs,
        // and onStop, onPause, onDestroy and onActivityResult after it.
        QYManager.getInstace().onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        QYManager.getInstace().onStop(this);
    }

    @Override
    protected void onResume() {

        QYManager.getInstace().onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
        QYManager.getInstace().onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        QYManager.getInstace().onActivityResult(this, requestCode, resultCode, data);

    }

    @Override
    protected void onRestart() {
        QYManager.getInstace().onReStart(this);

        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy first sends OnAndroidAppDestroy to Unity and destroys the player, then
        // the SDK is destroyed.
        super.onDestroy();
        QYManager.getInstace().sdkDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Forwarded to the SDK before the base class stores the intent and passes it to the
        // player.
        QYManager.getInstace().onNewIntent(this, intent);

        super.onNewIntent(intent);
    }

    public void showPrivace(){
        // runOnUiThread lets this be called from any thread while the dialog is shown on the UI
        // thread. The user's choice goes to Unity as onPrivaceAgree or onPrivaceRefuse.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QYManager.getInstace().showPrivace(QuickUnityPlayerproxyActivity.this, new PrivacyCallback() {

                    @Override
                    public void Agree(int i, String s, String s1) {
                        Log.d(TAG, "showPrivace onSuccess: ");
                        callUnityFunc("onPrivaceAgree", "agree");

                    }


                    @Override
                    public void disAgree() {
                        callUnityFunc("onPrivaceRefuse", "refuse");

                    }


                });
            }
        });
    }
}
