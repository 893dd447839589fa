/*
 * Holds the detail reply for one task: a code/msg status and a payload that is the task record
 * itself, with no extra wrapper object such as the homework replies have. Every task field is a
 * String, including status, times, imgs and the people, creator and transactor fields, and none is
 * parsed or checked here.
 */
package com.alrirel.microschoolteacher.bean;

public class GetTaskInfoBean {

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

    /**
     * The task fields sit directly on the payload, so getDatas() returns the record in one step.
     * It returns null if datas was never set.
     */
    public static class DatasBean {

        /**
         * This payload has no id field, unlike GetTaskListBean's entries, so nothing in this reply
         * identifies which task it describes.
         */
        private String title;
        private String content;
        private String createTime;
        private String endTime;
        /**
         * status is a String, not an int like GetHomeworkListBean's cellStatus, so comparisons
         * need equals rather than ==, and an unset status is null, not 0.
         */
        private String status;
        /**
         * imgs is one String with no list structure, the same as the image fields in the homework
         * replies.
         */
        private String imgs;
        /**
         * people, creator and transactor are each single Strings, and no parsing is done on them
         * here.
         */
        private String people;
        private String creator;
        private String transactor;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getTransactor() {
            return transactor;
        }

        public void setTransactor(String transactor) {
            this.transactor = transactor;
        }
    }
}
