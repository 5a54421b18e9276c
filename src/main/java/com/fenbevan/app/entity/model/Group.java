/*
 * Holds two lists of ClassBean under added and matched, plus a Gson JsonObject under other; the
 * two lists have setters, while other has only a getter.
 */
package com.fenbevan.app.entity.model;

import com.google.gson.JsonObject;
import com.fenbevan.app.entity.bean.ClassBean;

import java.util.List;

public class Group {
    private List<ClassBean> added;
    private List<ClassBean> matched;
    /**
     * With no setter here, this stays null, and getOther returns null, unless something outside
     * these accessors fills it.
     */
    private JsonObject other;

    public List<ClassBean> getAdded() {
        return added;
    }

    public void setAdded(List<ClassBean> added) {
        this.added = added;
    }

    public List<ClassBean> getMatched() {
        return matched;
    }

    public void setMatched(List<ClassBean> matched) {
        this.matched = matched;
    }

    public JsonObject getOther() {
        return other;
    }
}
