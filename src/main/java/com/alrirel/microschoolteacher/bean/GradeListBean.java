/*
 * Holds a reply with a result (code and message) and a datas part listing grades. Each grade
 * carries an id, a name, a count kept as a String, two boolean flags named select and unfold, and
 * a list of class entries typed as ClassListBean's nested ClassCountBean. The flags have setters
 * like the other fields and stay false until set, so they can carry per-item state next to the
 * other values.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class GradeListBean {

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

        private List<GradeCountBean> gradeCount;

        public List<GradeCountBean> getGradeCount() {
            return gradeCount;
        }

        public void setGradeCount(List<GradeCountBean> gradeCount) {
            this.gradeCount = gradeCount;
        }

        public static class GradeCountBean {

            private String id;
            private String name;
            /**
             * The count is a String, so using it as a number needs parsing outside this class.
             */
            private String count;
            /**
             * These boolean fields use get-prefixed getters, getSelect and getUnfold, not the is
             * prefix.
             */
            private boolean select;
            private boolean unfold;
            /**
             * The classes list reuses ClassListBean.DatasBean.ClassCountBean, so a change to that
             * type changes what each grade holds; it is null until set.
             */
            private List<ClassListBean.DatasBean.ClassCountBean> classes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean getUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }

            public List<ClassListBean.DatasBean.ClassCountBean> getClasses() {
                return classes;
            }

            public void setClasses(List<ClassListBean.DatasBean.ClassCountBean> classes) {
                this.classes = classes;
            }
        }
    }
}
