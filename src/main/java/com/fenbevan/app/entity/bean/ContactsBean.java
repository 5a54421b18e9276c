/*
 * Models a class contact list as body, then a list of members, each with ids, name, mobile, class,
 * status, image and role details. Access goes through getBody().getClassMember(), and each level
 * is null when that part was not filled, so callers check every step. No field has a setter, so
 * values can only be filled from outside the class, such as by reflection.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 班级通讯录
 */
public class ContactsBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ClassMemberBean> classMember;

        public List<ClassMemberBean> getClassMember() {
            return classMember;
        }

        public static class ClassMemberBean {
            /**
             * userId is a boxed Integer and may be null, while classId and status are int and read
             * as 0 when absent.
             */
            private Integer userId;
            private String userName;
            private String mobile;
            private int classId;
            private int status;
            private String compressimg;
            private String userLable;
            private String workUnit;
            private String role;
            private String className;

            public Integer getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public int getClassId() {
                return classId;
            }

            public int getStatus() {
                return status;
            }

            public String getCompressimg() {
                return compressimg;
            }

            public String getUserLable() {
                return userLable;
            }

            public String getWorkUnit() {
                return workUnit;
            }

            public String getRole() {
                return role;
            }

            public String getClassName() {
                return className;
            }
        }
    }
}
