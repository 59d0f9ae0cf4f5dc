/*
 * Runs the WbCloud face-verification SDK and the WbCloud OCR SDK from JavaScript, and reports each
 * outcome through the JS callback passed in. Each bridge method copies credential strings from the
 * JS map into an SDK InputData. It puts that into a Bundle with fixed display options and
 * initialises the SDK. Only when the SDK's login listener reports success does it launch the SDK
 * screen on the activity React currently holds. Results reach JS from the login-failure or finish
 * listeners, never from the bridge method itself.
 */
package com.velvilia.cloudFace;

import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonObject;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;
import com.tencent.cloud.huiyansdkocr.net.VehicleLicenseResultOriginal;

public class TencentFaceModule extends ReactContextBaseJavaModule {


    public TencentFaceModule(ReactApplicationContext reactContext) {
        mReactContext = reactContext;
    }
    /**
     * Used both to initialise the SDKs and to find the activity the SDK screens are launched from.
     */
    public ReactApplicationContext mReactContext;
    private String TAG = "人脸识别";
    @ReactMethod
    public void startFaceRecognition(ReadableMap map,  Callback callback) {
        String faceId = map.getString("faceId");
        String orderNo = map.getString("orderNo");
        String appId = map.getString("appId");
        String nonce = map.getString("nonce");
        String userId = map.getString("userId");
        String sign = map.getString("sign");

        Bundle data = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId,
                orderNo,
                appId,
                "1.0.0",
                nonce,
                userId,
                sign,
                FaceVerifyStatus.Mode.GRADE,
                "YOUR_KEY_LICENCE"
        );
        // InputData goes in as a Serializable under the key "inputData", next to the display
        // options below.
        data.putSerializable("inputData", inputData);

        data.putString("customerTipsInLive", "扫描人脸后与您身份证进行对比");
        data.putString("customerTipsInUpload", "已提交审核，请等待结果");
        // These options are fixed, so every call sends the same tips, uiType 1 and compareType
        // "idCard" whatever JS passes.
        data.putInt("uiType", 1);
        data.putString("compareType", "idCard");

        // The face screen starts only inside onLoginSuccess, so a failed login never opens it.
        WbCloudFaceVerifySdk.getInstance().initSdk(mReactContext, data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                // sdk登录成功，开始进行人脸识别
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mReactContext.getCurrentActivity(), new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // Logs before the null check; String.valueOf prints "null" here rather
                        // than throwing.
                        Log.e(TAG, String.valueOf(result));
                        // A null result leaves the callback uninvoked, so JS receives nothing in
                        // that case.
                        if (result != null) {
                            if (result.isSuccess()) {
                                Log.e(TAG, result.toString());
                                // Outcomes are strings, not booleans: "1" for success, "0" for
                                // failure here, and "-1" from onLoginFailed below.
                                callback.invoke("1");
                            } else {
                                callback.invoke("0");
                            }
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // sdk登录失败
                callback.invoke("-1");
            }
        });
    }

    @ReactMethod
    public void startOCR(ReadableMap map, String type, Boolean isFront, Callback callback){
        String orderNo = map.getString("orderNo");
        String appId = map.getString("appId");
        String nonce = map.getString("nonce");
        String userId = map.getString("userId");
        String sign = map.getString("sign");

        Bundle data = new Bundle();
        // Unlike face verification, the OCR InputData carries no faceId.
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(
                orderNo,
                appId,
                "1.0.0",
                nonce,
                userId,
                sign
        );
        data.putSerializable("inputData", inputData);
        data.putString("title_bar_color", "#409eff");
        data.putString("title_bar_content", "居民身份证识别");
        data.putString("water_mask_text", "仅供本次业务使用");
        data.putLong("scan_time", 20000);

        // The front-side default stays for any unmatched type. Example: type "idCard" with isFront
        // false gives BackSide, while "vehicleLicense" gives VehicleLicenseFrontSide and ignores
        // isFront.
        WbCloudOcrSDK.WBOCRTYPEMODE wbocrtypemode = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide;
        if(type.equals("idCard")) {
            wbocrtypemode = isFront ? WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide : WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide;
        } else if(type.equals("vehicleLicense")) {
            wbocrtypemode = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseFrontSide;
        }
        // Unlike initSdk above, OCR init takes the current activity and the chosen mode. The scan
        // activity starts only after login succeeds.
        WbCloudOcrSDK.getInstance().init(mReactContext.getCurrentActivity(),wbocrtypemode, data, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginSuccess() {
                WbCloudOcrSDK.getInstance().startActivityForOcr(mReactContext.getCurrentActivity(), new WbCloudOcrSDK.IDCardScanResultListener() {

                    @Override
                    public void onFinish(String resultCode, String resultMsg) {
                        // resultCode 为 "0" 表示识别成功
                        if ("0".equals(resultCode)) {
                            // Fields are read from the SDK singleton after the scan, not from the
                            // listener arguments. type and isFront are captured from the enclosing
                            // call, so the choice that set the mode also picks the returned
                            // fields.
                            if(type.equals("idCard")) {
                                EXIDCardResult resultReturn = WbCloudOcrSDK.getInstance().getResultReturn();
                                if(isFront){
                                    // Front side: JSON with Name and IdNum, for example
                                    // {"Name":...,"IdNum":...}, plus frontFullImageSrc as the
                                    // second argument.
                                    JsonObject msgjson = new JsonObject();
                                    msgjson.addProperty("Name", resultReturn.name);
                                    msgjson.addProperty("IdNum",resultReturn.cardNum);
                                    callback.invoke(msgjson.toString(), resultReturn.frontFullImageSrc);
                                } else {
                                    // Back side: only ValidDate goes into the JSON, with
                                    // backFullImageSrc as the second argument.
                                    JsonObject msgjson = new JsonObject();
                                    msgjson.addProperty("ValidDate", resultReturn.validDate);
                                    callback.invoke(msgjson.toString(), resultReturn.backFullImageSrc);
                                }
                            } else if(type.equals("vehicleLicense")) {
                                // Vehicle licence: JSON with PlateNo plus the SDK's imageSrc.
                                VehicleLicenseResultOriginal vehicleLicense = WbCloudOcrSDK.getInstance().getVehicleLicenseResultOriginal();
                                JsonObject msgjson = new JsonObject();
                                msgjson.addProperty("PlateNo", vehicleLicense.plateNo);
                                callback.invoke(msgjson.toString(), vehicleLicense.imageSrc);
                            }

                        } else {
                            Log.d(TAG,"识别失败:" + resultCode + "--" + resultMsg);
                            // Any resultCode other than "0" ends here with a no-argument callback,
                            // the same as a login failure, so JS cannot tell the two apart by
                            // arguments.
                            callback.invoke();
                        }
                    }
                });

            }

            // On login failure the callback is invoked with no result.
            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                // 登陆失败，输出错误日志
                Log.e(TAG,errorCode+"|||"+errorMsg);
                callback.invoke();
                if (errorCode.equals("-20000")) {
                }
            }
        });

    }


    @Override
    public String getName() {
        // JavaScript looks up this module by this exact name in NativeModules.
        return "TencentFaceModule";
    }
}
