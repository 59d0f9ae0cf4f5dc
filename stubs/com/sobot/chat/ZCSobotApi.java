// Stand-in for the Sobot customer-service chat SDK; no chat server is reached. Opening a chat
// starts the chat screen's intent carrying the Information; leaving clears the current user.
package com.sobot.chat;

import android.content.Context;
import android.content.Intent;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {
    public static final String CHAT_ACTIVITY = "com.sobot.chat.activity.SobotChatActivity";
    public static final String EXTRA_INFORMATION = "info";

    private static String appKey;
    private static Information currentUser;

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        appKey = appkey;
    }

    /** No notifications are shown here. */
    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
    }

    /** No evaluation screen is shown here. */
    public static void setEvaluationCompletedExit(Context context, boolean exit) {
    }

    public static void openZCChat(Context context, Information information) {
        currentUser = information;
        context.startActivity(new Intent().setClassName(context, CHAT_ACTIVITY)
                .putExtra(EXTRA_INFORMATION, information)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void outCurrentUserZCLibInfo(Context context) {
        currentUser = null;
    }

    /** The app key given to initSobotSDK. */
    public static String getAppKey() {
        return appKey;
    }

    /** The user of the open chat, or null once cleared. */
    public static Information getCurrentUser() {
        return currentUser;
    }
}
