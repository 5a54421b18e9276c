/*
 * Lists interest groups under body.groups, each with a boxed numeric id, a string id and a name,
 * all read-only.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 兴趣群
 */
public class InterestBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<GroupsBean> groups;

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public static class GroupsBean {
            /**
             * Boxed, so it may be null, while extragid is kept as a separate string key.
             */
            private Integer gid;//群 id
            private String extragid;//环信群 id
            private String gname;

            public Integer getGid() {
                return gid;
            }

            public String getExtragid() {
                return extragid;
            }

            public String getGname() {
                return gname;
            }
        }
    }
}
