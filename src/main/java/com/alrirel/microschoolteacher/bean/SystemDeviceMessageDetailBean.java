/*
 * Models a response with a result status and one device message rather than a list. DatasBean
 * holds a single DeviceMessageBean whose alarm id, title, body text and creation time are all
 * Strings. A caller reads getDatas().getDeviceMessage() and then its fields, checking for null at
 * each level, since nothing here fills in defaults.
 */
package com.alrirel.microschoolteacher.bean;

public class SystemDeviceMessageDetailBean {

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
         * Single message object; it is null until setDeviceMessage runs, and the getter returns
         * the same instance, so edits made through it change this bean.
         */
        private DeviceMessageBean deviceMessage;

        public DeviceMessageBean getDeviceMessage() {
            return deviceMessage;
        }

        public void setDeviceMessage(DeviceMessageBean deviceMessage) {
            this.deviceMessage = deviceMessage;
        }

        public static class DeviceMessageBean {

            /**
             * The identifier is named alarmId here, where the other message beans use id; it is
             * stored and returned unchanged.
             */
            private String alarmId;
            private String title;
            private String context;
            private String createTime;

            public String getAlarmId() {
                return alarmId;
            }

            public void setAlarmId(String alarmId) {
                this.alarmId = alarmId;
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
        }
    }
}
