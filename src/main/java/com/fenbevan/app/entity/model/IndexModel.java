/*
 * Bundles one CourseBean, one LiveBean and a list of FriendBean under fripagelist into one object,
 * with a getter and setter for each; nothing links or checks the three values.
 */
package com.fenbevan.app.entity.model;

import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.entity.bean.FriendBean;
import com.fenbevan.app.entity.bean.LiveBean;

import java.util.List;

public class IndexModel {

    private CourseBean courseBean;
    private LiveBean liveBean;
    /**
     * Null until set, like the other two fields; a missing list and an empty list are different
     * states for callers.
     */
    private List<FriendBean> fripagelist;

    public CourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    public List<FriendBean> getFripagelist() {
        return fripagelist;
    }

    public void setFripagelist(List<FriendBean> fripagelist) {
        this.fripagelist = fripagelist;
    }

    public LiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(LiveBean liveBean) {
        this.liveBean = liveBean;
    }
}
