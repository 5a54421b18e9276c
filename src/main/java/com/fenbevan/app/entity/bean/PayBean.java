/*
 * Builds a payment description from either a live item or a course by copying its image, name,
 * intro, teacher name, fee and key, and tags it with the matching order type. Lombok generates a
 * getter and a setter for every field.
 */
package com.fenbevan.app.entity.bean;

import com.fenbevan.app.entity.type.ApOrderType;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayBean implements Serializable {
    /**
     * 商品名称
     */
    private String title;
    /**
     * 描述
     */
    private String content;
    /**
     * 培训老师姓名
     */
    private String teacName;
    /**
     * 类型
     */
    private Integer type;
    /**
     * 费用
     */
    private double fee;

    //图片
    private String imgurl;

    //对应直播或课程的主键
    private int ccrid;


    /**
     * Tags the bean with ApOrderType.LIVE; a null data throws NullPointerException at the first
     * getter call.
     */
    public PayBean(LiveBean data) {
        imgurl = data.getCompressurl();
        title = data.getName();
        content = data.getIntro();
        teacName = data.getTchname();
        type = ApOrderType.LIVE.getValue();
        fee = data.getFee();
        ccrid = data.getId();
    }

    /**
     * Uses the same mapping for a course, tagged ApOrderType.CW, with the key taken from getCcrid.
     */
    public PayBean(CourseBean data) {
        imgurl = data.getCompressimg();
        title = data.getName();
        content = data.getIntro();
        teacName = data.getTchname();
        type = ApOrderType.CW.getValue();
        fee = data.getFee();
        ccrid = data.getCcrid();
    }
}
