/*
 * Holds two member lists from one body. classMember rows carry ids, status, role, class and label,
 * and selectCCE rows carry only name, work unit, image and mobile. The two element types spell the
 * work-unit field differently, workUnit and workunit, so code that renders both with one row
 * layout must read each one separately.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 班级成员
 */
public class ClassMember {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ClassMemberBean> classMember;
        private List<SelectCCEBean> selectCCE;

        public List<ClassMemberBean> getClassMember() {
            return classMember;
        }

        public List<SelectCCEBean> getSelectCCE() {
            return selectCCE;
        }

        public static class ClassMemberBean {
            /**
             * rownum is an int kept next to the list position; this class does not check that the
             * two agree.
             */
            private int rownum;
            /**
             * userId is boxed and may be null, while classId is a primitive that reads 0 when
             * absent.
             */
            private Integer userId;
            private String userName;
            /**
             * status is a raw int code whose values are not mapped here.
             */
            private int status;
            private String mobile;
            private String role;
            private String workUnit;
            private String className;
            private String compressimg;
            private int classId;
            private String userLable;

            public int getRownum() {
                return rownum;
            }

            public Integer getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public int getStatus() {
                return status;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRole() {
                return role;
            }

            public String getWorkUnit() {
                return workUnit;
            }

            public String getClassName() {
                return className;
            }

            public String getCompressimg() {
                return compressimg;
            }

            public int getClassId() {
                return classId;
            }

            public String getUserLable() {
                return userLable;
            }
        }

        /**
         * Narrower than ClassMemberBean: it has no id or status, so its entries cannot be matched
         * to members by id.
         */
        public static class SelectCCEBean {
            private String userName;
            private String workunit;
            private String compressimg;
            private String mobile;

            public String getUserName() {
                return userName;
            }

            public String getWorkunit() {
                return workunit;
            }

            public String getCompressimg() {
                return compressimg;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
