/*
 * Models one page of live comments as body, pageComment, a page count and entries, in the same
 * layout as the course comment page.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 直播评论分页
 */
public class LiveCommentBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private PageCommentBean pageComment;

        public PageCommentBean getPageComment() {
            return pageComment;
        }

        public static class PageCommentBean {
            private Integer pages;
            /**
             * The entries extend CourseCommentBean's ResultBean, so code that accepts that type
             * also accepts these.
             */
            private List<ResultBean> result;

            public Integer getPages() {
                return pages;
            }

            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * 字段与课程评论相同
             */
            public static class ResultBean extends CourseCommentBean.BodyBean.PagelistBean.ResultBean {
            }
        }
    }
}
