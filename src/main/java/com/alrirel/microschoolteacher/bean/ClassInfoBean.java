/*
 * Plain holder for a reply with a result (code and message) and a data part holding a status
 * string and a list of student entries. Only the student entry is Parcelable; it writes and reads
 * its five strings in one fixed order. Single entries, or lists of them, can therefore go into an
 * Intent or Bundle, while the outer reply and data objects cannot. Fields are null until set.
 */
package com.alrirel.microschoolteacher.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ClassInfoBean {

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

        private String status;
        /**
         * Null until set, not empty, so callers need to check it before iterating.
         */
        private List<StudentListBean> studentList;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public void setStudentList(List<StudentListBean> studentList) {
            this.studentList = studentList;
        }

        public static class StudentListBean implements Parcelable {

            private String studentId;
            private String name;
            private String className;
            private String sex;
            private String sn;

            /**
             * Declared explicitly because adding the Parcel constructor removes the implicit one;
             * without it, new StudentListBean() would not compile.
             */
            public StudentListBean() {
            }

            /**
             * Reads the strings in the same order writeToParcel writes them. A field added to one
             * side but not the other, or in a different position, shifts every later value into
             * the wrong field.
             */
            protected StudentListBean(Parcel in) {
                studentId = in.readString();
                name = in.readString();
                className = in.readString();
                sex = in.readString();
                sn = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(studentId);
                dest.writeString(name);
                dest.writeString(className);
                dest.writeString(sex);
                dest.writeString(sn);
            }

            /**
             * Zero, because the entry holds only strings and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The platform looks up this static CREATOR field to rebuild entries from a Parcel;
             * newArray serves typed array creation for arrays and lists of entries.
             */
            public static final Creator<StudentListBean> CREATOR = new Creator<StudentListBean>() {
                @Override
                public StudentListBean createFromParcel(Parcel in) {
                    return new StudentListBean(in);
                }
                @Override
                public StudentListBean[] newArray(int size) {
                    return new StudentListBean[size];
                }
            };

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }
        }
    }
}
