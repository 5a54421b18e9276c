/*
 * Parses the alumni list: the body holds entries with user id, name, class, role, employer, avatar
 * and labels. sortLetters is the only writable field, filled on the client after parsing for local
 * ordering.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 校友列表
 */
public class SchoolFellowBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<QueryschoolfellowBean> queryschoolfellow;

        public List<QueryschoolfellowBean> getQueryschoolfellow() {
            return queryschoolfellow;
        }

        public static class QueryschoolfellowBean {

            /**
             * Also 0 when the key is missing, which reads the same as an unregistered user.
             */
            private int usrid;//0 表示未注册
            private String name;
            private int classType;
            private String className;
            private String role;//身份
            private String workunit;//工作单位
            private String compressimg;//头像
            /**
             * For example, "a b" split on a space gives two labels; split(" ") on double spaces
             * also yields empty pieces to skip.
             */
            private String userLable;//标签，空格分隔
            /**
             * Null until set unless the response carries it.
             */
            private String sortLetters;//拼音首字母(本地排序用)

            public int getUsrid() {
                return usrid;
            }

            public String getName() {
                return name;
            }

            public int getClassType() {
                return classType;
            }

            public String getClassName() {
                return className;
            }

            public String getRole() {
                return role;
            }

            public String getWorkunit() {
                return workunit;
            }

            public String getCompressimg() {
                return compressimg;
            }

            public String getUserLable() {
                return userLable;
            }

            public String getSortLetters() {
                return sortLetters;
            }

            public void setSortLetters(String sortLetters) {
                this.sortLetters = sortLetters;
            }
        }
    }
}
