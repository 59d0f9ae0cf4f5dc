// Stand-in for the Tencent OCR SDK's vehicle licence read: the camera (here, the caller) fills it in.
package com.tencent.cloud.huiyansdkocr.net;

public class VehicleLicenseResultOriginal {
    public String plateNo;
    public String imageSrc;
}
