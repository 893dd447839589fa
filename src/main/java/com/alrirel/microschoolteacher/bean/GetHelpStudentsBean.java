/*
 * Holds a reply made of a code/msg status pair and a payload listing students, each with an id, a
 * name and a class name. Only the innermost student entries implement Parcelable. A single
 * student, or an array of them, can be written to an Android Parcel and rebuilt through CREATOR.
 * The outer reply, status and payload classes cannot be written to a Parcel.
 */
package com.alrirel.microschoolteacher.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GetHelpStudentsBean {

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
         * The list is returned by reference and may be null if never set, so a caller that changes
         * it changes the list held here.
         */
        private List<StudentsBean> students;

        public List<StudentsBean> getStudents() {
            return students;
        }

        public void setStudents(List<StudentsBean> students) {
            this.students = students;
        }

        /**
         * Parcelable is implemented only at this level, so pass students between components one by
         * one or as a list of entries, never as the whole reply.
         */
        public static class StudentsBean implements Parcelable {

            private String id;
            private String name;
            private String className;

            /**
             * Leaves every field null until the setters run.
             */
            public StudentsBean() {
            }

            /**
             * Reads the three strings in the exact order writeToParcel writes them: id, name, then
             * className. Swapping either side moves values into the wrong fields; for example, the
             * name would land in id.
             */
            protected StudentsBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                className = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order is the layout that the Parcel constructor depends on, so a new field
                // must be written and read at the same position in both methods.
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(className);
            }

            @Override
            public int describeContents() {
                // Returns zero because no file descriptors are written; every field is a String.
                return 0;
            }

            /**
             * Android looks up a public static field with exactly this name to rebuild instances.
             * createFromParcel delegates to the protected constructor, and newArray only allocates
             * an array of nulls.
             */
            public static final Creator<StudentsBean> CREATOR = new Creator<StudentsBean>() {
                @Override
                public StudentsBean createFromParcel(Parcel in) {
                    return new StudentsBean(in);
                }
                @Override
                public StudentsBean[] newArray(int size) {
                    return new StudentsBean[size];
                }
            };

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

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }
        }
    }
}
