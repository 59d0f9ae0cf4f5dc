// Stand-in for the Sobot chat SDK's screen settings.
package com.sobot.chat;

public class SobotUIConfig {
    /** Colour resource of the chat screen's title bar. */
    public static int sobot_titleBgColor;
}
