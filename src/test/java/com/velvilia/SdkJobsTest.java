/*
 * Runs the SDK-facing modules and the push service through JsSide. Their effects are checked in
 * the SDKs' own static state, in log lines captured by ShadowLog, and in events reaching the
 * mocked JavaScript emitter. Each test builds a fresh JsSide and collects every callback's
 * arguments in calls.
 */
package com.velvilia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.sobot.chat.SobotUIConfig;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.enumtype.SobotAutoSendMsgMode;
import com.sobot.chat.api.model.Information;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;
import com.velvilia.cloudFace.TencentFaceModule;
import com.velvilia.getui.GeTuiModule;
import com.velvilia.getui.MyGetuiIntentService;
import com.velvilia.smsLink.SMSLinkModule;
import com.velvilia.sobot.SobotModule;
import com.velvilia.thirdPardSDKInit.ThirdSDKInitModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * SDK start, push, chat, face-verification and OCR jobs, through the SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
  private final JsSide js = new JsSide();
  private final List<List<Object>> calls = new ArrayList<>();
  private final Callback callback = args -> calls.add(Arrays.asList(args));

  /**
   * True when any message logged under tag contains text.
   */
  private static boolean logged(String tag, String text) {
    return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
  }

  @Test
  public void thirdInitStartsChatAndPush() {
    // thirdInit sets the chat SDK's app key and title colour, and starts push with the React
    // context.
    js.<ThirdSDKInitModule>module("ThirdSDKInitModule").thirdInit();
    assertEquals("YOUR_SOBOT_APP_KEY", ZCSobotApi.getAppKey());
    assertEquals(R.color.sobot_white, SobotUIConfig.sobot_titleBgColor);
    // assertSame requires the push manager to hold the React context itself, not just an equal
    // context.
    assertSame(js.context, PushManager.getInstance().getContext());
  }

  @Test
  public void pushAliasIsBoundAndUnboundWithLogging() {
    GeTuiModule push = js.module("GTManager");
    // Debug logging is turned on first, so the bind and unbind lines reach the getuilog: tag.
    push.setDebugLogger();
    push.bindAlias("13800000000");
    assertTrue(PushManager.getInstance().getAliases().contains("13800000000"));
    assertTrue(logged("getuilog:", "bindAlias 13800000000"));
    push.unBindAlias("13800000000");
    // Unbinding the only alias leaves the set empty.
    assertTrue(PushManager.getInstance().getAliases().isEmpty());
    assertTrue(logged("getuilog:", "unBindAlias 13800000000"));
  }

  @Test
  public void pushMessagesReachJs() throws Exception {
    // getServiceInfo throws when the service is missing from the manifest, so this line checks
    // that the service is declared.
    js.app.getPackageManager().getServiceInfo(new ComponentName(js.app, MyGetuiIntentService.class), 0);
    MyGetuiIntentService service = Robolectric.buildService(MyGetuiIntentService.class).create().get();

    service.onNotificationMessageArrived(service, new GTNotificationMessage("{\"order\":1}"));
    // The message's content string reaches JavaScript unchanged, under an event named after the
    // callback.
    verify(js.emitter).emit("onNotificationMessageArrived", "{\"order\":1}");
    service.onNotificationMessageClicked(service, new GTNotificationMessage("{\"order\":2}"));
    verify(js.emitter).emit("onNotificationMessageClicked", "{\"order\":2}");

    // A push-started process has no React module yet; the event is dropped, not thrown.
    Field context = GeTuiModule.class.getDeclaredField("context");
    // The field is private and static, so it is read and written with a null target.
    context.setAccessible(true);
    context.set(null, null);
    // The step passes only if nothing is thrown.
    service.onNotificationMessageArrived(service, new GTNotificationMessage("{\"order\":3}"));

    service.onReceiveMessageData(service, new GTTransmitMessage("task", "message", "到货了".getBytes(UTF_8)));
    // The payload bytes are decoded as UTF-8 before they are logged.
    assertTrue(logged(GTIntentService.TAG, "receiver payload = 到货了"));
    service.onReceiveClientId(service, "cid-1");
    assertTrue(logged(GTIntentService.TAG, "clientid = cid-1"));
  }

  @Test
  public void smsLinkEventReachesJs() {
    // sendEvent is static and reaches the emitter of the context that JsSide initialized.
    SMSLinkModule.sendEvent("smsLink", "/order/7");
    verify(js.emitter).emit("smsLink", "/order/7");
  }

  @Test
  public void chatOpensForTheUserAndIsLeft() {
    SobotModule sobot = js.module("SobotModule");
    // The numeric id 42 becomes the partner ID "42", and name becomes the nickname.
    JavaOnlyMap user = JavaOnlyMap.of("id", 42, "name", "Li", "phone", "13800000000", "headImageUrl", "http://h/1.png");
    // The second argument becomes both the value in the chat's parameter map and the text of the
    // message sent automatically to all.
    sobot.startSobot(user, "订单 A-1");

    // Starting chat launches the SDK's chat activity from the application context, carrying the
    // user as an Information extra.
    Intent chat = shadowOf(js.app).getNextStartedActivity();
    assertEquals(ZCSobotApi.CHAT_ACTIVITY, chat.getComponent().getClassName());
    Information info = (Information) chat.getSerializableExtra(ZCSobotApi.EXTRA_INFORMATION);
    assertEquals("42", info.getPartnerid());
    assertEquals("Li", info.getUser_nick());
    assertEquals(Map.of("订单描述", "订单 A-1"), info.getParams());
    assertSame(SobotAutoSendMsgMode.SendToAll, info.getAutoSendMsgMode());
    assertEquals("订单 A-1", info.getAutoSendMsgMode().getContent());

    sobot.startSobot(user, "");
    // Empty text leaves no auto-send mode on the current user.
    assertNull(ZCSobotApi.getCurrentUser().getAutoSendMsgMode());
    sobot.exitSobot();
    // Leaving chat clears the current user.
    assertNull(ZCSobotApi.getCurrentUser());
  }

  /**
   * Builds the request map that the face and OCR calls read; only sign varies between tests.
   */
  private static JavaOnlyMap request(String sign) {
    return JavaOnlyMap.of("faceId", "f1", "orderNo", "o1", "appId", "a1", "nonce", "n1", "userId", "u1", "sign", sign);
  }

  @Test
  public void faceVerificationIsRefusedByTheLicenceCheck() {
    js.<TencentFaceModule>module("TencentFaceModule").startFaceRecognition(request("s1"), callback);
    // The callback runs exactly once, with the single argument "-1".
    assertEquals(List.of(List.of("-1")), calls);
  }

  @Test
  public void ocrReturnsWhatTheCameraRead() {
    TencentFaceModule face = js.module("TencentFaceModule");
    // The results are set on the OCR SDK's singleton before startOCR reads them back.
    EXIDCardResult card = WbCloudOcrSDK.getInstance().getResultReturn();
    card.name = "张三";
    card.cardNum = "110101199001011234";
    card.frontFullImageSrc = "front.jpg";
    card.validDate = "2020.01.01-2040.01.01";
    card.backFullImageSrc = "back.jpg";
    WbCloudOcrSDK.getInstance().getVehicleLicenseResultOriginal().plateNo = "京A12345";
    WbCloudOcrSDK.getInstance().getVehicleLicenseResultOriginal().imageSrc = "plate.jpg";

    // true selects the ID card's front (name and number, front image), false its back (validity
    // and back image); vehicleLicense gives the plate number and its image.
    face.startOCR(request("s1"), "idCard", true, callback);
    face.startOCR(request("s1"), "idCard", false, callback);
    face.startOCR(request("s1"), "vehicleLicense", true, callback);
    assertEquals(List.of(
        List.of("{\"Name\":\"张三\",\"IdNum\":\"110101199001011234\"}", "front.jpg"),
        List.of("{\"ValidDate\":\"2020.01.01-2040.01.01\"}", "back.jpg"),
        List.of("{\"PlateNo\":\"京A12345\"}", "plate.jpg")), calls);

    card.cardNum = null;
    // A missing card number, like the empty sign on the next call, produces a callback with no
    // arguments.
    face.startOCR(request("s1"), "idCard", true, callback);
    face.startOCR(request(""), "idCard", true, callback);
    assertEquals(List.of(List.of(), List.of()), calls.subList(3, calls.size()));
    // A failure from these calls is also logged with the shown text under the module's log tag.
    assertTrue(logged("人脸识别", "-20000|||"));
  }
}
