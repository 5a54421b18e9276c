/*
 * Flat record of one purchase, with getters and setters generated by Lombok. money is an int while
 * aomoney is a String.
 */
package com.fenbevan.app.entity.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PurchaseBean {


    private String createtime;
    private int userid;
    private int money;
    private int cpid;
    private String aomoney;
    private String description;
    private String lastmodifytime;
    private int type;
    private int status;

    private String tradeno;
    private int aoid;
}
