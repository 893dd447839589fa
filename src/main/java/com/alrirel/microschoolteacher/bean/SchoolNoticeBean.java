/*
 * Models a response with a result status and a list of school messages whose entries can be passed
 * between Android components as Parcelables. The nested SchoolMessageListBean here is its own
 * class, distinct from the top-level SchoolMessageListBean, and adds sender name, receiver name
 * and status to the sent-message fields. Each entry writes its ten String fields to a Parcel in a
 * fixed order, and its Parcel constructor reads them back in that same order. CREATOR joins the
 * two for the platform.
 */
package com.alrirel.microschoolteacher.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SchoolNoticeBean {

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
         * Null until set; the getter hands back the stored list without copying.
         */
        private List<SchoolMessageListBean> schoolMessageList;

        public List<SchoolMessageListBean> getSchoolMessageList() {
            return schoolMessageList;
        }

        public void setSchoolMessageList(List<SchoolMessageListBean> schoolMessageList) {
            this.schoolMessageList = schoolMessageList;
        }

        /**
         * Parcelable entry; a field added here must be added to both writeToParcel and the Parcel
         * constructor at the same position, or every later field will be read out of place.
         */
        public static class SchoolMessageListBean implements Parcelable {

            private String id;
            private String title;
            private String context;
            private String createTime;
            private String createTimeCN;
            private String sendName;
            private String receiveName;
            private String receiveRange;
            private String status;
            private String type;

            /**
             * No-argument constructor for building an entry field by field through setters; all
             * fields start null.
             */
            public SchoolMessageListBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel wrote them, because a Parcel is
             * read in sequence and has no field names. For example, if title and context were
             * swapped here, an entry written with title "A" and context "B" would come back with
             * title "B" and context "A". Null strings written by writeString come back as null.
             */
            protected SchoolMessageListBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                context = in.readString();
                createTime = in.readString();
                createTimeCN = in.readString();
                sendName = in.readString();
                receiveName = in.readString();
                receiveRange = in.readString();
                status = in.readString();
                type = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the layout shared with the Parcel constructor: id first,
                // type last.
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(context);
                dest.writeString(createTime);
                dest.writeString(createTimeCN);
                dest.writeString(sendName);
                dest.writeString(receiveName);
                dest.writeString(receiveRange);
                dest.writeString(status);
                dest.writeString(type);
            }

            @Override
            public int describeContents() {
                // Zero means the flattened form holds no file descriptors, which holds here since
                // only Strings are written.
                return 0;
            }

            /**
             * The platform looks up this public static field by the name CREATOR to rebuild
             * entries; createFromParcel delegates to the Parcel constructor, and newArray gives an
             * array of nulls of the requested size.
             */
            public static final Creator<SchoolMessageListBean> CREATOR = new Creator<SchoolMessageListBean>() {
                @Override
                public SchoolMessageListBean createFromParcel(Parcel in) {
                    return new SchoolMessageListBean(in);
                }
                @Override
                public SchoolMessageListBean[] newArray(int size) {
                    return new SchoolMessageListBean[size];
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

            public String getSendName() {
                return sendName;
            }

            public void setSendName(String sendName) {
                this.sendName = sendName;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public void setReceiveName(String receiveName) {
                this.receiveName = receiveName;
            }

            public String getReceiveRange() {
                return receiveRange;
            }

            public void setReceiveRange(String receiveRange) {
                this.receiveRange = receiveRange;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
