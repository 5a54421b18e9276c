/*
 * Pairs each share target with a string resource id and a mipmap logo id; array() returns WECHAT,
 * MOMENTS and QQ, in that order, as a new array.
 */
package com.fenbevan.app.entity.type;

import com.fenbevan.app.R;

public enum ShareType {
    /**
     * 微信
     */
    WECHAT(R.string.key_share_wechat, R.mipmap.umeng_socialize_wechat),

    /**
     * 朋友圈
     */
    MOMENTS(R.string.key_share_moments, R.mipmap.umeng_socialize_wxcircle),

    /**
     * qq
     */
    QQ(R.string.key_share_qq, R.mipmap.umeng_socialize_qq),;

    private final int keyId;
    private final int logoId;

    public static ShareType[] array(){
        return  new ShareType[]{
                WECHAT,MOMENTS,QQ
        };
    }

    /**
     * The string resource id comes first and the logo id second.
     */
    ShareType(int keyId,int logoId){
        this.keyId = keyId;
        this.logoId = logoId;
    }

    public int getKeyId() {
        return keyId;
    }

    public int getLogoId() {
        return logoId;
    }
}
