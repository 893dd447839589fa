/*
 * Holds the task list reply: a code/msg status and a list of task entries, each with an id, title,
 * content, status and creation and end times, all Strings.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class GetTaskListBean {

    private ResultBean result;
    /**
     * datas is directly a List, so getDatas returns the entries with no payload layer in between,
     * unlike GetHomeworkListBean's getDatas().getHomeworkList(). It is returned by reference and
     * is null until set.
     */
    private List<DatasBean> datas;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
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
     * Each entry carries an id, which GetTaskInfoBean's payload does not. That detail payload in
     * turn has imgs, people, creator and transactor fields that these entries lack.
     */
    public static class DatasBean {

        private String id;
        private String title;
        private String content;
        /**
         * status is a String, compared with equals, and stays null if never set.
         */
        private String status;
        private String createTime;
        private String endTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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
    }
}
