// Stand-in for the Sobot chat SDK's auto-sent message setting: to whom a chat's first message goes
// and what it says.
package com.sobot.chat.api.enumtype;

public enum SobotAutoSendMsgMode {
    SendToAll;

    private String content;

    public SobotAutoSendMsgMode setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }
}
