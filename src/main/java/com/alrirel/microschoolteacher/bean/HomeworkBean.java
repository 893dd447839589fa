/*
 * Holds a reply with a result (code and message) and a datas part listing homework messages. Each
 * entry carries String ids for itself, a homework and a student, plus a title, content, an imgs
 * String, two creation-time Strings and a status String. Nothing is parsed or validated here:
 * times, status and imgs stay as text, and any list or field that is never set reads back as null.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class HomeworkBean {

    private ResultBean result;
    private DatasBean datas;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class ResultBean {

        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class DatasBean {

        /**
         * The getter returns the same list reference that was set, so edits through it change this
         * bean.
         */
        private List<HomeworkMessageListBean> homeworkMessageList;

        public List<HomeworkMessageListBean> getHomeworkMessageList() {
            return homeworkMessageList;
        }

        public void setHomeworkMessageList(List<HomeworkMessageListBean> homeworkMessageList) {
            this.homeworkMessageList = homeworkMessageList;
        }

        public static class HomeworkMessageListBean {

            private String id;
            private String homeworkId;
            private String studentId;
            private String title;
            private String content;
            /**
             * The imgs value is a single String, not a list, so any split into several images
             * happens outside this class.
             */
            private String imgs;
            /**
             * createTime and createTimeCN are two separate Strings; neither is derived from the
             * other here, so setting one leaves the other unchanged.
             */
            private String createTime;
            private String createTimeCN;
            /**
             * The status is free text; no allowed values are enforced.
             */
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHomeworkId() {
                return homeworkId;
            }

            public void setHomeworkId(String homeworkId) {
                this.homeworkId = homeworkId;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTimeCN() {
                return createTimeCN;
            }

            public void setCreateTimeCN(String createTimeCN) {
                this.createTimeCN = createTimeCN;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
