// Stand-in for the Baidu Location SDK's com.baidu.location.BDLocation: the address parts the app
// reads from a fix.
package com.baidu.location;

public class BDLocation {

    private String mProvince;
    private String mCity;
    private String mAddrStr;

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getAddrStr() {
        return mAddrStr;
    }
}
