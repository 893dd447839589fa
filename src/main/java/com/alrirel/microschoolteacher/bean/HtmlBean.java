/*
 * Holds a reply with a result (code and message) and a datas part that wraps one studyZone entry
 * with a title and a content String. Fields are set and read through plain accessors with no
 * checks, so an unset level reads back as null, and reaching the content means checking datas and
 * studyZone first.
 */
package com.alrirel.microschoolteacher.bean;

public class HtmlBean {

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

        private StudyZoneBean studyZone;

        public StudyZoneBean getStudyZone() {
            return studyZone;
        }

        public void setStudyZone(StudyZoneBean studyZone) {
            this.studyZone = studyZone;
        }

        public static class StudyZoneBean {

            private String title;
            /**
             * The content is kept as one String exactly as set; nothing here escapes or trims it.
             */
            private String content;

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
        }
    }
}
