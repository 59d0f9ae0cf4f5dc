// Stand-in for the Tencent face-verification SDK's error report.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    private final String desc;

    public WbFaceError(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
