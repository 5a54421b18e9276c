/*
 * Holds four values, rsapublickey, random, sessionid and result, each read and written through its
 * own accessor pair with no checks or derived values.
 */
package com.fenbevan.app.entity.model;

public class EncryptModel {
    private String rsapublickey;
    private String random;
    private String sessionid;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean result;

    public String getRsapublickey() {
        return rsapublickey;
    }

    public void setRsapublickey(String rsapublickey) {
        this.rsapublickey = rsapublickey;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
