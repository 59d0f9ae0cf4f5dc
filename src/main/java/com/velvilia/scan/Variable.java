/*
 * Static holders for a React Native context and the application object; both start null.
 */
package com.velvilia.scan;

import com.facebook.react.bridge.ReactContext;
import com.velvilia.MainApplication;

public class Variable {
    public static ReactContext myContext;//RN的上下文
    public static MainApplication mainApplication;
}
