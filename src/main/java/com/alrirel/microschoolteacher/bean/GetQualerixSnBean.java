/*
 * Holds a reply whose payload datas is a single String rather than a nested object, next to the
 * usual code/msg status. The class stores that string and does not interpret it.
 */
package com.alrirel.microschoolteacher.bean;

public class GetQualerixSnBean {

    private ResultBean result;
    /**
     * datas is a plain String here, so getDatas returns the value directly. It is null until set.
     */
    private String datas;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    /**
     * This is the same code/msg pair as in the other reply classes, declared again as its own
     * nested type.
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
