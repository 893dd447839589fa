/*
 * Plain holder for a reply with a result (code and message) and a data part listing messages. Each
 * message has an id, a title, a context text, two creation-time strings and an integer status.
 * Apart from the status, every field is a reference that stays null until set.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class DeviceBean {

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
         * Null, not empty, until set; the setter keeps the given list itself rather than a copy.
         */
        private List<DeviceMessageListBean> deviceMessageList;

        public List<DeviceMessageListBean> getDeviceMessageList() {
            return deviceMessageList;
        }

        public void setDeviceMessageList(List<DeviceMessageListBean> deviceMessageList) {
            this.deviceMessageList = deviceMessageList;
        }

        public static class DeviceMessageListBean {

            private String id;
            private String title;
            private String context;
            /**
             * Both time fields are strings stored independently; nothing here derives one from the
             * other or parses either into a date.
             */
            private String createTime;
            private String cnCreateTime;
            /**
             * Because this is an int, it reads 0 when never set, unlike the string fields, which
             * read null; what its values mean is not defined here.
             */
            private int status;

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

            public String getCnCreateTime() {
                return cnCreateTime;
            }

            public void setCnCreateTime(String cnCreateTime) {
                this.cnCreateTime = cnCreateTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
