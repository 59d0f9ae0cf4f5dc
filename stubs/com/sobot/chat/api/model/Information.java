// Stand-in for the Sobot chat SDK's description of a chat session and its user.
package com.sobot.chat.api.model;

import com.sobot.chat.api.enumtype.SobotAutoSendMsgMode;

import java.io.Serializable;
import java.util.Map;

public class Information implements Serializable {
    private String app_key;
    private String partnerid;
    private String user_nick;
    private String user_tels;
    private String face;
    private boolean useVoice;
    private boolean showLeftBackPop;
    private boolean showSatisfaction;
    private Map<String, String> params;
    private String groupid;
    private SobotAutoSendMsgMode autoSendMsgMode;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public void setUser_tels(String user_tels) {
        this.user_tels = user_tels;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setUseVoice(boolean useVoice) {
        this.useVoice = useVoice;
    }

    public void setShowLeftBackPop(boolean showLeftBackPop) {
        this.showLeftBackPop = showLeftBackPop;
    }

    public void setShowSatisfaction(boolean showSatisfaction) {
        this.showSatisfaction = showSatisfaction;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setAutoSendMsgMode(SobotAutoSendMsgMode autoSendMsgMode) {
        this.autoSendMsgMode = autoSendMsgMode;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public SobotAutoSendMsgMode getAutoSendMsgMode() {
        return autoSendMsgMode;
    }
}
