/*
 * Plain holder for a reply with a result (code and message) and a data part wrapping one
 * app-version record: a title, a message, a type and a URL, all strings. Reaching the record takes
 * getDatas().getAppVersion(), and both getters return null until set.
 */
package com.alrirel.microschoolteacher.bean;

public class GetAppVersionBean {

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

        private AppVersionBean appVersion;

        public AppVersionBean getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(AppVersionBean appVersion) {
            this.appVersion = appVersion;
        }

        public static class AppVersionBean {

            private String title;
            /**
             * This message belongs to the version record and is separate from the result's msg.
             */
            private String message;
            /**
             * The type is free text, not an enum, so any value is accepted and none is checked
             * here.
             */
            private String type;
            /**
             * Stored as given; nothing here checks it as a URL.
             */
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
