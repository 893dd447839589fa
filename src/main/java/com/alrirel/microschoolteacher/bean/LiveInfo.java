/*
 * Holds a reply with a result (code and message) and a datas part whose list holds entries of a
 * name, a picUrl and a cameraCode. All values are Strings with plain accessors and no checks, so
 * each unset field, or the list itself, reads back as null.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class LiveInfo {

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
         * The list is stored and handed back by reference, with no empty default.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String name;
            /**
             * The picUrl is not checked for format.
             */
            private String picUrl;
            /**
             * The cameraCode is kept as plain text; this class does not interpret it.
             */
            private String cameraCode;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getCameraCode() {
                return cameraCode;
            }

            public void setCameraCode(String cameraCode) {
                this.cameraCode = cameraCode;
            }
        }
    }
}
