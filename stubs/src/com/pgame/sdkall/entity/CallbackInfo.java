// Stand-in for the QY channel SDK (sign-in and billing), not the SDK: the signed-in account.
package com.pgame.sdkall.entity;

public class CallbackInfo {
    public String platformId;
    public String platformUserId;
    public String userId;
    public String sign;
    public String timestamp;
}
