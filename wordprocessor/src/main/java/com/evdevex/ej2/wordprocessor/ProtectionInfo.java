/*
 * Carries document protection settings (salt and hash strings, a protection type, an enforcement
 * flag and a spin count) that Gson maps to the JSON keys named in each @SerializedName.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.annotations.SerializedName;

public class ProtectionInfo {
    @SerializedName("saltValue")
    private String saltValue;
    @SerializedName("hashValue")
    private String hashValue;
    @SerializedName("protectionType")
    private String protectionType;
    @SerializedName("enforcement")
    private boolean enforcement;
    /**
     * spinCount has a getter but no setter here, so outside this class its value comes from Gson's
     * reflective field access.
     */
    @SerializedName("spinCount")
    private int spinCount;

    public String getSaltValue() {
        return saltValue;
    }

    public void setSaltValue(String saltValue) {
        this.saltValue = saltValue;
    }

    public String getHashValue() {
        return hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public String getProtectionType() {
        return protectionType;
    }

    public void setProtectionType(String protectionType) {
        this.protectionType = protectionType;
    }

    public boolean getEnforcement() {
        return enforcement;
    }

    public void setEnforcement(boolean enforcement) {
        this.enforcement = enforcement;
    }

    public int getSpinCount() {
        return spinCount;
    }
}
