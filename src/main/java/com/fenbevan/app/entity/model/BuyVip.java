/*
 * Read-only holder for the list of membership packages returned by getInfo.
 */
package com.fenbevan.app.entity.model;

import com.fenbevan.app.entity.bean.VipBean;

import java.util.List;

/**
 * 会员套餐
 */
public class BuyVip {
    private List<VipBean> info;

    public List<VipBean> getInfo() {
        return info;
    }
}
