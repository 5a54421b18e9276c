/*
 * Lists names that can be mentioned, from two sources: body.members and body.groupSingle. Both
 * element types carry only a name, but they are distinct classes.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 群内可 @ 的成员
 */
public class AtContactsBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<MembersBean> members;
        private List<GroupSingleBean> groupSingle;

        public List<MembersBean> getMembers() {
            return members;
        }

        public List<GroupSingleBean> getGroupSingle() {
            return groupSingle;
        }

        public static class MembersBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Declared on the outer class rather than inside BodyBean, so it is referenced as
     * AtContactsBean.GroupSingleBean.
     */
    public static class GroupSingleBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
