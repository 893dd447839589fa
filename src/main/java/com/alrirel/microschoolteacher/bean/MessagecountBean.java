/*
 * Models a server reply about message counts in three nested levels: a result part with a status
 * code and message, and a data part that wraps one object holding counts per message category.
 * Every class here has only private fields with plain getter/setter pairs, with no checks or
 * derived values, so whatever fills it sets each field directly. Callers read the status through
 * getResult() and the numbers through getDatas().getMessageCountDto(), and each step of that chain
 * returns null until its object has been set.
 */
package com.alrirel.microschoolteacher.bean;

public class MessagecountBean {

    /**
     * Null until set, so check it before calling getCode or getMsg.
     */
    private ResultBean result;
    /**
     * Null when nothing set a data part, and then getDatas().getMessageCountDto() throws a
     * NullPointerException.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Held as a String, so compare it with equals against a string value, not numerically.
         */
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

        private MessageCountDtoBean messageCountDto;

        public MessageCountDtoBean getMessageCountDto() {
            return messageCountDto;
        }

        public void setMessageCountDto(MessageCountDtoBean messageCountDto) {
            this.messageCountDto = messageCountDto;
        }

        /**
         * Every count is a primitive int, so a count that was never set reads as 0, and a missing
         * category cannot be told apart from an empty one.
         */
        public static class MessageCountDtoBean {

            private int checkCount;
            /**
             * Stored on its own like the other six counts; nothing here computes it from them or
             * checks it against their sum.
             */
            private int count;
            private int deviceCount;
            private int homeworkCount;
            private int schoolCount;
            private int systemCount;
            private int teachCount;

            public int getCheckCount() {
                return checkCount;
            }

            public void setCheckCount(int checkCount) {
                this.checkCount = checkCount;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getDeviceCount() {
                return deviceCount;
            }

            public void setDeviceCount(int deviceCount) {
                this.deviceCount = deviceCount;
            }

            public int getHomeworkCount() {
                return homeworkCount;
            }

            public void setHomeworkCount(int homeworkCount) {
                this.homeworkCount = homeworkCount;
            }

            public int getSchoolCount() {
                return schoolCount;
            }

            public void setSchoolCount(int schoolCount) {
                this.schoolCount = schoolCount;
            }

            public int getSystemCount() {
                return systemCount;
            }

            public void setSystemCount(int systemCount) {
                this.systemCount = systemCount;
            }

            public int getTeachCount() {
                return teachCount;
            }

            public void setTeachCount(int teachCount) {
                this.teachCount = teachCount;
            }
        }
    }
}
