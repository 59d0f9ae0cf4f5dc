/*
 * Static holder for the React context, set whenever a SobotModule is constructed.
 */
package com.velvilia.sobot;

import com.facebook.react.bridge.ReactContext;

public class Variable {
    public static ReactContext myContext; //RN的上下文
}
