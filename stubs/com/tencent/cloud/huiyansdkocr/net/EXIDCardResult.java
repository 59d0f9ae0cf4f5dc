// Stand-in for the Tencent OCR SDK's ID card read: the camera (here, the caller) fills it in.
package com.tencent.cloud.huiyansdkocr.net;

public class EXIDCardResult {
    public String name;
    public String cardNum;
    public String frontFullImageSrc;
    public String validDate;
    public String backFullImageSrc;
}
