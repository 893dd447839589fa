/*
 * Models a response with a result status and a list of sent school messages. DatasBean holds the
 * list, and each SchoolMessageSendsBean entry stores id, title, body text, two forms of creation
 * time, receiving range and type as Strings. Entries implement Serializable, so a single entry can
 * be passed on through Java serialization, while the outer wrappers do not implement it.
 */
package com.alrirel.microschoolteacher.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolMessageListBean {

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
         * List of sent messages; the getter returns the stored list itself rather than a copy, and
         * it is null until setSchoolMessageSends runs.
         */
        private List<SchoolMessageSendsBean> schoolMessageSends;

        public List<SchoolMessageSendsBean> getSchoolMessageSends() {
            return schoolMessageSends;
        }

        public void setSchoolMessageSends(List<SchoolMessageSendsBean> schoolMessageSends) {
            this.schoolMessageSends = schoolMessageSends;
        }

        /**
         * Serializable entry; every field is a String and String is itself Serializable, so
         * default Java serialization covers the whole object with no custom write or read methods.
         */
        public static class SchoolMessageSendsBean implements Serializable {

            private String id;
            private String title;
            private String context;
            private String createTime;
            /**
             * Second creation time field, kept separately from createTime; both are stored exactly
             * as given, with no conversion between them.
             */
            private String createTimeCN;
            private String receiveRange;
            private String type;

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

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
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

            public String getReceiveRange() {
                return receiveRange;
            }

            public void setReceiveRange(String receiveRange) {
                this.receiveRange = receiveRange;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
