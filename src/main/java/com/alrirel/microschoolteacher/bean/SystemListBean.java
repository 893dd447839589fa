/*
 * Models a response with a result status and a list of system messages that can be passed between
 * Android components as Parcelables. Each SystemMessageListBean entry holds id, title, body text,
 * two creation time fields and a status, all Strings. writeToParcel and the Parcel constructor
 * share one fixed field order, and CREATOR lets the platform rebuild single entries or arrays of
 * them.
 */
package com.alrirel.microschoolteacher.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SystemListBean {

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
         * Null until set; the getter returns the stored list, not a copy.
         */
        private List<SystemMessageListBean> systemMessageList;

        public List<SystemMessageListBean> getSystemMessageList() {
            return systemMessageList;
        }

        public void setSystemMessageList(List<SystemMessageListBean> systemMessageList) {
            this.systemMessageList = systemMessageList;
        }

        /**
         * Parcelable entry; its six fields form the Parcel layout, so a new field must go at the
         * same position in both writeToParcel and the Parcel constructor.
         */
        public static class SystemMessageListBean implements Parcelable {

            private String id;
            private String title;
            private String context;
            private String createTime;
            private String createTimeCN;
            private String status;

            /**
             * Empty constructor for building entries through setters; every field starts null.
             */
            public SystemMessageListBean() {
            }

            /**
             * Reads back in write order because a Parcel has no field names: the first string read
             * becomes id and the sixth becomes status. Dropping one read here would shift the
             * rest, so createTimeCN would end up holding status.
             */
            protected SystemMessageListBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                context = in.readString();
                createTime = in.readString();
                createTimeCN = in.readString();
                status = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // id goes first and status last; this sequence must match the constructor above.
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(context);
                dest.writeString(createTime);
                dest.writeString(createTimeCN);
                dest.writeString(status);
            }

            @Override
            public int describeContents() {
                // Zero because only Strings are written and no file descriptors are carried.
                return 0;
            }

            /**
             * The platform finds this field by its exact name CREATOR; createFromParcel defers to
             * the Parcel constructor, and newArray returns an array of the given size filled with
             * nulls.
             */
            public static final Creator<SystemMessageListBean> CREATOR = new Creator<SystemMessageListBean>() {
                @Override
                public SystemMessageListBean createFromParcel(Parcel in) {
                    return new SystemMessageListBean(in);
                }
                @Override
                public SystemMessageListBean[] newArray(int size) {
                    return new SystemMessageListBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTimeCN() {
                return createTimeCN;
            }

            public void setCreateTimeCN(String createTimeCN) {
                this.createTimeCN = createTimeCN;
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
