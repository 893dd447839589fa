/*
 * Holds a reply with a result (code and message) and a datas part whose studentList holds entries
 * of a studentId and a studentName. All fields are Strings or nested holders with plain accessors
 * and no checks, so an unset list reads back as null rather than empty.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class ListNotReadStudentBean {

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
         * The list is kept and returned by reference, and no default list is created, so it must
         * be tested for null before entries are counted.
         */
        private List<StudentListBean> studentList;

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public void setStudentList(List<StudentListBean> studentList) {
            this.studentList = studentList;
        }

        public static class StudentListBean {

            private String studentId;
            private String studentName;

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }
        }
    }
}
