package com.velvilia.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 消息通信服务
 */
public class MyGetuiIntentService extends GTIntentService {

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged and is not forwarded to JS.
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    /**
     * 处理接收透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // This decodes with the platform default charset, which is UTF-8 on Android.
        String data=new String(payload);

        Log.d(TAG, "receiver payload = " + data);

        msg.getTaskId();
        msg.getMessageId();
    }

    /**
     * 通知消息到达后，将其 payload 发送给 JS 端。
     *
     * @param context 上下文
     * @param msg 通知消息
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.d("onNotificationMessageArrived",msg.getPayload());
        // The payload reaches JS only through GeTuiModule's static context. A notification
        // arriving before the React module exists is not sent to JS.
        GeTuiModule.sendEvent("onNotificationMessageArrived",msg.getPayload());
    }

    /**
     * 处理通知消息点击事件，将其 payload 发送给 JS 端。
     *
     * @param context 上下文
     * @param msg 通知消息
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.d("onNotificationMessageClicked",msg.getPayload());
        // The event name differs from the arrival event, so JS can tell a click from a plain
        // arrival.
        GeTuiModule.sendEvent("onNotificationMessageClicked",msg.getPayload());
    }

    /**
     * 系统发来的指令消息（不处理）
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    /**
     *  实时连接状态改变的事件（不处理）
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    /**
     * 接收服务进程 pid（不处理）
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }
}
