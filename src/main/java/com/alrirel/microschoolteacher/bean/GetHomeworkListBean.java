/*
 * Holds the homework list reply: a code/msg status and a payload with a list of homework entries.
 * Each entry carries an id, text fields (title, subject, label, class, creation and check times)
 * and four ints: cellStatus, commitCount, notMarkCount and count. The class does no checks, so
 * every value is kept exactly as set.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class GetHomeworkListBean {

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
         * Returned by reference and null until set. An empty list and a missing list are different
         * states that readers must handle apart.
         */
        private List<HomeworkListBean> homeworkList;

        public List<HomeworkListBean> getHomeworkList() {
            return homeworkList;
        }

        public void setHomeworkList(List<HomeworkListBean> homeworkList) {
            this.homeworkList = homeworkList;
        }

        /**
         * Among the shown fields, id is the only identifier an entry has. Of the other reply
         * classes, only GetHomeworkSituationBean's student entries carry a homeworkId field.
         */
        public static class HomeworkListBean {

            private String id;
            private String title;
            private String subjectName;
            private String labelName;
            private String className;
            private String createTime;
            private String checkTime;
            /**
             * cellStatus is a raw int. No constants or checks in this class give its values a
             * meaning, and it reads 0 when never set.
             */
            private int cellStatus;
            /**
             * The three counts are separate primitive ints that default to 0, and no relation
             * among them is enforced. For example, commitCount 5 with count 3 is stored as given.
             */
            private int commitCount;
            private int notMarkCount;
            private int count;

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

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public int getCellStatus() {
                return cellStatus;
            }

            public void setCellStatus(int cellStatus) {
                this.cellStatus = cellStatus;
            }

            public int getCommitCount() {
                return commitCount;
            }

            public void setCommitCount(int commitCount) {
                this.commitCount = commitCount;
            }

            public int getNotMarkCount() {
                return notMarkCount;
            }

            public void setNotMarkCount(int notMarkCount) {
                this.notMarkCount = notMarkCount;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
