/*
 * Holds a reply with a result (code and message) and a datas part listing students. Each student
 * entry keeps eight String fields: id, schoolId, name, className, imei, sex, stuNo and logoUrl,
 * all set and read through plain accessors. Nothing is parsed or validated: sex and stuNo stay as
 * text, and any unset field or list reads back as null.
 */
package com.alrirel.microschoolteacher.bean;

import java.util.List;

public class ListClassIdStudentBean {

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
         * The getter hands out the stored list itself, so changes through it change this bean.
         */
        private List<StudentsBean> students;

        public List<StudentsBean> getStudents() {
            return students;
        }

        public void setStudents(List<StudentsBean> students) {
            this.students = students;
        }

        public static class StudentsBean {

            private String id;
            /**
             * The schoolId is held next to id as a separate String; no link between the two is
             * checked here.
             */
            private String schoolId;
            private String name;
            private String className;
            /**
             * The imei, like the other fields, is a plain String with no format or length check.
             */
            private String imei;
            /**
             * The sex field is text, not an enum or boolean, so any comparison must match the
             * exact String.
             */
            private String sex;
            private String stuNo;
            /**
             * The logoUrl is stored as given and is null when never set.
             */
            private String logoUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getStuNo() {
                return stuNo;
            }

            public void setStuNo(String stuNo) {
                this.stuNo = stuNo;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }
        }
    }
}
