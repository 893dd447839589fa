/*
 * Plain holder for a reply consisting of one nested result object, which stores a code and a
 * message as given.
 */
package com.alrirel.microschoolteacher.bean;

public class AgainBindingBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The code stays text and is compared or interpreted only by callers; both fields start null.
     */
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
}
