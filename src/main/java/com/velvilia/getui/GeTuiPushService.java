package com.velvilia.getui;

import com.igexin.sdk.PushService;

/**
 * 推送服务
 */
public class GeTuiPushService extends PushService {

}
