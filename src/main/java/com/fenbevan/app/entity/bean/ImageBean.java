/*
 * A serializable pair of path strings, one for the source and one for the compressed copy, with
 * plain accessors and no checks on either value.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {
    private String sourcepath;
    private String compresspath;

    public String getSourcepath() {
        return sourcepath;
    }

    public void setSourcepath(String sourcepath) {
        this.sourcepath = sourcepath;
    }

    public String getCompresspath() {
        return compresspath;
    }

    public void setCompresspath(String compresspath) {
        this.compresspath = compresspath;
    }
}
