/*
 * Holds one comment's author name, time, text and two image strings, which the getters only read;
 * nothing in the class assigns the fields.
 */
package com.fenbevan.app.entity.bean;

/**
 * 评论
 */
public class CommentBean {
    private String name;
    private String time;
    private String text;
    private String compressurl;
    private String compressimg;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    public String getCompressurl() {
        return compressurl;
    }

    public String getCompressimg() {
        return compressimg;
    }
}
