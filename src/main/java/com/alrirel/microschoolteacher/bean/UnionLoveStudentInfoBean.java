/*
 * Models a response with a result status and a data section about one cared-for student. DatasBean
 * holds a single CareStudentBean, a list of HelpLogSBean records and a list of
 * HelpStudentMainREFsBean entries, and each of these three nested types implements Parcelable so
 * it can be passed between Android components on its own. In every one of them, writeToParcel and
 * the Parcel constructor write and read the same String fields in the same order, and a CREATOR
 * field lets the platform rebuild instances and arrays. The outer classes are not Parcelable, so
 * only these three entry types go through a Parcel.
 */
package com.alrirel.microschoolteacher.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class UnionLoveStudentInfoBean {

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
         * Single student object; null until setCareStudent runs.
         */
        private CareStudentBean careStudent;
        /**
         * Record list; the getter returns the stored list itself, so changes made through it are
         * visible here.
         */
        private List<HelpLogSBean> helpLogS;
        /**
         * Entry list; null until set, and not copied on get or set.
         */
        private List<HelpStudentMainREFsBean> helpStudentMainREFs;

        public CareStudentBean getCareStudent() {
            return careStudent;
        }

        public void setCareStudent(CareStudentBean careStudent) {
            this.careStudent = careStudent;
        }

        public List<HelpLogSBean> getHelpLogS() {
            return helpLogS;
        }

        public void setHelpLogS(List<HelpLogSBean> helpLogS) {
            this.helpLogS = helpLogS;
        }

        public List<HelpStudentMainREFsBean> getHelpStudentMainREFs() {
            return helpStudentMainREFs;
        }

        public void setHelpStudentMainREFs(List<HelpStudentMainREFsBean> helpStudentMainREFs) {
            this.helpStudentMainREFs = helpStudentMainREFs;
        }

        /**
         * Parcelable student summary with five String fields; a field added here must go into
         * writeToParcel and the Parcel constructor at the same position.
         */
        public static class CareStudentBean implements Parcelable {

            private String name;
            private String className;
            private String schoolName;
            private String homeAddress;
            private String type;

            /**
             * Empty constructor for building the object through setters; all fields start null.
             */
            public CareStudentBean() {
            }

            /**
             * Reads the five strings in the order writeToParcel wrote them, because a Parcel holds
             * values in sequence with no field names. For example, reading homeAddress before
             * schoolName would swap those two values on every object that passes through.
             */
            protected CareStudentBean(Parcel in) {
                name = in.readString();
                className = in.readString();
                schoolName = in.readString();
                homeAddress = in.readString();
                type = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order name, className, schoolName, homeAddress, type is the layout the
                // constructor above depends on.
                dest.writeString(name);
                dest.writeString(className);
                dest.writeString(schoolName);
                dest.writeString(homeAddress);
                dest.writeString(type);
            }

            @Override
            public int describeContents() {
                // Zero because only Strings are written, so no file descriptors are held.
                return 0;
            }

            /**
             * The platform looks this field up under the exact name CREATOR; createFromParcel
             * defers to the Parcel constructor, and newArray returns an array of the given size
             * whose slots are null.
             */
            public static final Creator<CareStudentBean> CREATOR = new Creator<CareStudentBean>() {
                @Override
                public CareStudentBean createFromParcel(Parcel in) {
                    return new CareStudentBean(in);
                }
                @Override
                public CareStudentBean[] newArray(int size) {
                    return new CareStudentBean[size];
                }
            };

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

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getHomeAddress() {
                return homeAddress;
            }

            public void setHomeAddress(String homeAddress) {
                this.homeAddress = homeAddress;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Parcelable record with thirteen String fields, the widest layout in this class; its
         * careStudentId and careTeacherId fields are kept apart from id and stored unchanged.
         */
        public static class HelpLogSBean implements Parcelable {

            private String id;
            private String careStudentId;
            private String careTeacherId;
            private String studentName;
            private String schoolName;
            private String gradeName;
            private String time;
            private String place;
            private String type;
            private String problem;
            private String content;
            private String effect;
            /**
             * Image data kept as one String; this class neither splits it nor checks its form.
             */
            private String imgs;

            public HelpLogSBean() {
            }

            /**
             * Reads all thirteen strings in write order. The order matters because one missing or
             * extra read shifts every later field: leaving out the gradeName read, for example,
             * would put time into gradeName and place into time.
             */
            protected HelpLogSBean(Parcel in) {
                id = in.readString();
                careStudentId = in.readString();
                careTeacherId = in.readString();
                studentName = in.readString();
                schoolName = in.readString();
                gradeName = in.readString();
                time = in.readString();
                place = in.readString();
                type = in.readString();
                problem = in.readString();
                content = in.readString();
                effect = in.readString();
                imgs = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Thirteen writes in a fixed order from id to imgs; this order must stay in step
                // with the constructor above.
                dest.writeString(id);
                dest.writeString(careStudentId);
                dest.writeString(careTeacherId);
                dest.writeString(studentName);
                dest.writeString(schoolName);
                dest.writeString(gradeName);
                dest.writeString(time);
                dest.writeString(place);
                dest.writeString(type);
                dest.writeString(problem);
                dest.writeString(content);
                dest.writeString(effect);
                dest.writeString(imgs);
            }

            @Override
            public int describeContents() {
                // Zero: only Strings are written and no file descriptors are carried.
                return 0;
            }

            /**
             * Public static field named CREATOR, which the platform needs to rebuild records;
             * createFromParcel calls the Parcel constructor, and newArray returns a null-filled
             * array of the given size.
             */
            public static final Creator<HelpLogSBean> CREATOR = new Creator<HelpLogSBean>() {
                @Override
                public HelpLogSBean createFromParcel(Parcel in) {
                    return new HelpLogSBean(in);
                }
                @Override
                public HelpLogSBean[] newArray(int size) {
                    return new HelpLogSBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCareStudentId() {
                return careStudentId;
            }

            public void setCareStudentId(String careStudentId) {
                this.careStudentId = careStudentId;
            }

            public String getCareTeacherId() {
                return careTeacherId;
            }

            public void setCareTeacherId(String careTeacherId) {
                this.careTeacherId = careTeacherId;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProblem() {
                return problem;
            }

            public void setProblem(String problem) {
                this.problem = problem;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getEffect() {
                return effect;
            }

            public void setEffect(String effect) {
                this.effect = effect;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }
        }

        /**
         * Parcelable entry with six String fields; the field order in writeToParcel and in the
         * Parcel constructor must match.
         */
        public static class HelpStudentMainREFsBean implements Parcelable {

            private String id;
            private String name;
            private String mobile;
            private String refName;
            private String vocation;
            private String custody;

            public HelpStudentMainREFsBean() {
            }

            /**
             * Reads id, name, mobile, refName, vocation and custody in that sequence, matching
             * writeToParcel; a read added or removed here would misplace every field after it.
             */
            protected HelpStudentMainREFsBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                mobile = in.readString();
                refName = in.readString();
                vocation = in.readString();
                custody = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write sequence is the layout the Parcel constructor reads back.
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(mobile);
                dest.writeString(refName);
                dest.writeString(vocation);
                dest.writeString(custody);
            }

            @Override
            public int describeContents() {
                // Zero because only Strings are written.
                return 0;
            }

            /**
             * The platform finds this field by the name CREATOR; createFromParcel builds from the
             * Parcel constructor, and newArray returns an array of the given size filled with
             * null.
             */
            public static final Creator<HelpStudentMainREFsBean> CREATOR = new Creator<HelpStudentMainREFsBean>() {
                @Override
                public HelpStudentMainREFsBean createFromParcel(Parcel in) {
                    return new HelpStudentMainREFsBean(in);
                }
                @Override
                public HelpStudentMainREFsBean[] newArray(int size) {
                    return new HelpStudentMainREFsBean[size];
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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRefName() {
                return refName;
            }

            public void setRefName(String refName) {
                this.refName = refName;
            }

            public String getVocation() {
                return vocation;
            }

            public void setVocation(String vocation) {
                this.vocation = vocation;
            }

            public String getCustody() {
                return custody;
            }

            public void setCustody(String custody) {
                this.custody = custody;
            }
        }
    }
}
