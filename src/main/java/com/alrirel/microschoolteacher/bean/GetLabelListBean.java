/*
 * Holds the label list reply: a code/msg status and a payload with a list of labels, each an id
 * and a labelName string.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class GetLabelListBean {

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
         * Returned by reference and null until set, so readers must handle a null list as well as
         * an empty one.
         */
        private List<LabelListBean> labelList;

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        /**
         * Each entry is an id and a labelName. Nothing enforces unique ids, so duplicate entries
         * are kept as given and lookups by id return whichever match the caller finds first.
         */
        public static class LabelListBean {

            private String id;
            private String labelName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}
