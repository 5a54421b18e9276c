/*
 * Full member profiles under body.classMemberDetail: identity and contact fields, several
 * free-text profile fields, an image, a work unit, a label, a sex code and a status. The list can
 * hold more than one profile, so a caller that shows one member must pick the entry it needs. No
 * field has a setter.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 班级成员资料
 */
public class ClassMemberInfoBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ClassMemberDetailBean> classMemberDetail;

        public List<ClassMemberDetailBean> getClassMemberDetail() {
            return classMemberDetail;
        }

        public static class ClassMemberDetailBean {
            private String name;
            /**
             * sex is an int code that this class does not map to a label; an absent value also
             * reads 0.
             */
            private int sex;
            private String email;
            private String mobile;
            private String enterprises;
            /**
             * future, interest, resources, worksocial and strengths are free-text strings, and
             * none of them is parsed here.
             */
            private String future;
            private String interest;
            private String resources;
            private String worksocial;
            private String role;
            private String scope;
            private String compressimg;
            private String workunit;
            private String strengths;
            /**
             * className and userLable match the fields of the same names in
             * ClassMember.ClassMemberBean, while workunit follows the lower-case spelling used in
             * SelectCCEBean.
             */
            private String className;
            private String userLable;
            /**
             * A primitive int, so an absent status reads 0 and cannot be told apart from a real 0.
             */
            private int status;

            public int getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public int getSex() {
                return sex;
            }

            public String getEmail() {
                return email;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEnterprises() {
                return enterprises;
            }

            public String getFuture() {
                return future;
            }

            public String getInterest() {
                return interest;
            }

            public String getResources() {
                return resources;
            }

            public String getWorksocial() {
                return worksocial;
            }

            public String getRole() {
                return role;
            }

            public String getScope() {
                return scope;
            }

            public String getCompressimg() {
                return compressimg;
            }

            public String getWorkunit() {
                return workunit;
            }

            public String getStrengths() {
                return strengths;
            }

            public String getClassName() {
                return className;
            }

            public String getUserLable() {
                return userLable;
            }
        }
    }
}
