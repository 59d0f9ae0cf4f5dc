/*
 * Wraps the Sobot customer-service SDK. ThirdSDKInitModule.thirdInit calls init, which sets up the
 * SDK with the app key, notification icons, exit-after-rating and title colour. startSobotChat
 * turns the JavaScript user map and order description into an Information object and opens the
 * chat with it, and exitSobotChat logs the current user out of the SDK.
 */
package com.velvilia.sobot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.sobot.chat.SobotUIConfig;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.enumtype.SobotAutoSendMsgMode;
import com.sobot.chat.api.model.Information;
import com.velvilia.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class SobotUtil {
    public static final String TAG = "SobotUtil";
    private Context mContext;
    private static String orderSn = "";
    private static String DEFAULT_GROUP_ID = "YOUR_SOBOT_GROUP_ID";
    private static final String APP_KEY = "YOUR_SOBOT_APP_KEY";

    /**
     * Matched case-insensitively against the action of broadcasts reaching SobotNotifyReceiver.
     */
    private static final String ACTION_NOTIFY_CLICK = "ZhiChiConstant.SOBOT_NOTIFICATION_CLICK";

    /**
     * 初始化
     */
    public static void init(Context context) {
        ZCSobotApi.initSobotSDK(context, APP_KEY, "");
        // Turns notifications on, passing the app logo for both icon arguments.
        ZCSobotApi.setNotificationFlag(context, true, R.mipmap.logo, R.mipmap.logo);
        ZCSobotApi.setEvaluationCompletedExit(context, true);
        // 设置聊天界面title颜色
        SobotUIConfig.sobot_titleBgColor = R.color.sobot_white;

    }

    public static void startSobotChat(ReadableMap userInfo, String orderDesc, ReactContext reactContext) {
        // The id is read as an int and later sent as its decimal text as the partner id, so 42
        // becomes "42".
        int id = userInfo.getInt("id");
        String name = userInfo.getString("name");
        String phone = userInfo.getString("phone");
        String headImageUrl = userInfo.getString("headImageUrl");

        Information information = new Information();
        //================ 单选配置 ==========================
        //1，必填, 网站标识：公司管理员在管理后台添加的appkey，用于验证绑定聊天配置
        information.setApp_key(APP_KEY);
        //2，选填,（做pc版web版必填，如app接口可以为空），合作伙伴id,用来绑定对应的合作伙伴组和人工客服,不填写默认绑定第一个合作伙伴组中人工客服，可以在管理后台微信客服--APP配置中查看--合作伙伴
        information.setPartnerid(id + "");
        //4,选填，（做pc版web版必填，如app接口可以为空），设置用户名称
        information.setUser_nick(name);
        //5，选填，设置用户手机号码
        information.setUser_tels(phone);
        //6，选填，设置自定义头像
        information.setFace(headImageUrl);
        //7，选填，设置点击评价的时候，是否允许用户开启和关闭语音开关，默认：开启
        information.setUseVoice(true);
        //10，选填，是否展示左上角返回按钮，true：展示，false：不展示（默认）
        information.setShowLeftBackPop(true);
        //17 是否显示满意度评价
        information.setShowSatisfaction(true);

        // 设置自定义参数（订单描述） ， 自定义参数展示样式 "参数名：参数值"
        Map<String, String> customerParams = new LinkedHashMap<String, String>();
        // LinkedHashMap keeps the parameters in the order they are put; the description is stored
        // even when null or empty.
        customerParams.put("订单描述", orderDesc);
        information.setParams(customerParams);

        // Every chat is sent to the same fixed group.
        information.setGroupid(DEFAULT_GROUP_ID);

        // Only a non-empty description is also set as the auto-send message content with mode
        // SendToAll; null or empty skips this step.
        if (!TextUtils.isEmpty(customerParams.get("订单描述"))) {
            String orderNum = customerParams.get("订单描述");
            information.setAutoSendMsgMode(SobotAutoSendMsgMode.SendToAll.setContent(orderNum));
        }
        // The React context serves as the Android Context that opens the chat screen.
        ZCSobotApi.openZCChat(reactContext, information);
    }

    public static void exitSobotChat(ReactContext reactContext) {
        // 退出智齿客服，清除用户资料
        ZCSobotApi.outCurrentUserZCLibInfo(reactContext);
    }

    public static class SobotNotifyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_NOTIFY_CLICK.equalsIgnoreCase(intent.getAction())) {

            }
        }
    }
}
