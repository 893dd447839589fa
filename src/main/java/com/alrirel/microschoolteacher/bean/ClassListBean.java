/*
 * Plain holder for a reply with a result (code and message) and a data part listing class entries.
 * Each entry carries an id, a name and a count as strings, two boolean flags, and a list whose
 * element type is the class-address type nested in TeacherListBean. The flags are not filled
 * anywhere in this class; they start false and change only through their setters.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class ClassListBean {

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

        private List<ClassCountBean> classCount;

        public List<ClassCountBean> getClassCount() {
            return classCount;
        }

        public void setClassCount(List<ClassCountBean> classCount) {
            this.classCount = classCount;
        }

        public static class ClassCountBean {

            private String id;
            private String name;
            /**
             * The count is text, not a number, so any arithmetic needs a parse by the caller.
             */
            private String count;
            /**
             * Both flags default to false and are read through getSelect and getUnfold rather than
             * is-prefixed getters.
             */
            private boolean select;
            private boolean unfold;
            /**
             * Null until set. The setter stores the given list itself, not a copy, so changes made
             * through the caller's reference show here.
             */
            private List<TeacherListBean.DatasBean.ClassAddressBean> teacherList;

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

            public List<TeacherListBean.DatasBean.ClassAddressBean> getTeacherList() {
                return teacherList;
            }

            public void setTeacherList(List<TeacherListBean.DatasBean.ClassAddressBean> teacherList) {
                this.teacherList = teacherList;
            }
        }
    }
}
