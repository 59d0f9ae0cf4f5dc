// Stand-in for the Tencent document OCR SDK, a device camera and a sign-in service that are not
// rebuilt. Login fails when a field of the input data is empty, else succeeds; a scan reports "0"
// when the camera read the mode's number, date or plate, else "-1", and what it read stands in the
// result objects that getResultReturn and getVehicleLicenseResultOriginal hand back.
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;
import com.tencent.cloud.huiyansdkocr.net.VehicleLicenseResultOriginal;

import java.io.Serializable;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private final EXIDCardResult resultReturn = new EXIDCardResult();
    private final VehicleLicenseResultOriginal vehicleLicenseResultOriginal = new VehicleLicenseResultOriginal();
    private WBOCRTYPEMODE mode;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Login is decided at once from the input fields and the listener is called before init
     * returns, where the real SDK signs in over the network first.
     */
    public void init(Context context, WBOCRTYPEMODE mode, Bundle data, OcrLoginListener listener) {
        this.mode = mode;
        InputData input = (InputData) data.getSerializable("inputData");
        for (String field : new String[]{input.orderNo, input.openApiAppId, input.openApiAppVersion,
                input.openApiNonce, input.openApiUserId, input.openApiSign}) {
            if (TextUtils.isEmpty(field)) {
                listener.onLoginFailed("-20000", "a field of the input data is empty");
                return;
            }
        }
        listener.onLoginSuccess();
    }

    /**
     * The listener is called at once, before this method returns, where the real SDK first opens
     * its camera screen and reports only when that screen closes.
     */
    public void startActivityForOcr(Context context, IDCardScanResultListener listener) {
        String read = mode == WBOCRTYPEMODE.WBOCRSDKTypeFrontSide ? resultReturn.cardNum
                : mode == WBOCRTYPEMODE.WBOCRSDKTypeBackSide ? resultReturn.validDate
                : vehicleLicenseResultOriginal.plateNo;
        if (TextUtils.isEmpty(read)) {
            listener.onFinish("-1", "nothing was read");
            return;
        }
        listener.onFinish("0", "success");
    }

    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    public VehicleLicenseResultOriginal getVehicleLicenseResultOriginal() {
        return vehicleLicenseResultOriginal;
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeFrontSide,
        WBOCRSDKTypeBackSide,
        WBOCRSDKTypeVehicleLicenseFrontSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
        }
    }
}
