/*
 * Holds a reply with a result (code and message) and a datas part listing time entries. Each
 * TimeListBean keeps eight Strings and implements Android's Parcelable, so it can be flattened
 * into a Parcel and rebuilt from one. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, since Parcel strings carry no names.
 */
package com.alrirel.microschoolteacher.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class MineSmallUClassTimeListBean {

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

        private List<TimeListBean> timeList;

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public void setTimeList(List<TimeListBean> timeList) {
            this.timeList = timeList;
        }

        /**
         * Only TimeListBean is Parcelable; the outer bean, its result and its datas are not, so
         * with this code just these entries, not the whole reply, can go through a Parcel.
         */
        public static class TimeListBean implements Parcelable {

            private String id;
            private String classId;
            private String teacherId;
            private String title;
            private String time;
            /**
             * The dayStatus, timeStatus and status fields are three separate Strings; none is
             * derived here from time or from each other.
             */
            private String dayStatus;
            private String timeStatus;
            private String status;

            /**
             * The no-argument constructor leaves every field null; it sits beside the Parcel
             * constructor so that entries can still be built empty and filled by setters.
             */
            public TimeListBean() {
            }

            /**
             * Reads the eight Strings in the same order writeToParcel writes them: id, classId,
             * teacherId, title, time, dayStatus, timeStatus, status. Swapping or adding a field on
             * one side only would shift every later value into the wrong field.
             */
            protected TimeListBean(Parcel in) {
                id = in.readString();
                classId = in.readString();
                teacherId = in.readString();
                title = in.readString();
                time = in.readString();
                dayStatus = in.readString();
                timeStatus = in.readString();
                status = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Null fields are written as well: Parcel.writeString accepts null and readString
                // returns it, so a null survives the round trip.
                dest.writeString(id);
                dest.writeString(classId);
                dest.writeString(teacherId);
                dest.writeString(title);
                dest.writeString(time);
                dest.writeString(dayStatus);
                dest.writeString(timeStatus);
                dest.writeString(status);
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor or other special object.
                return 0;
            }

            /**
             * CREATOR is the static field Android looks up by name to rebuild entries;
             * createFromParcel delegates to the Parcel constructor, and newArray makes an array of
             * the given size with every slot null.
             */
            public static final Creator<TimeListBean> CREATOR = new Creator<TimeListBean>() {
                @Override
                public TimeListBean createFromParcel(Parcel in) {
                    return new TimeListBean(in);
                }
                @Override
                public TimeListBean[] newArray(int size) {
                    return new TimeListBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getDayStatus() {
                return dayStatus;
            }

            public void setDayStatus(String dayStatus) {
                this.dayStatus = dayStatus;
            }

            public String getTimeStatus() {
                return timeStatus;
            }

            public void setTimeStatus(String timeStatus) {
                this.timeStatus = timeStatus;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
