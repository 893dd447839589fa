/*
 * Message with a title and content that is Parcelable, so it can be put into an Android Bundle or
 * Intent.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import android.os.Parcel;
import android.os.Parcelable;
import com.qualerix.mobile.lib.entity.BaseBean;

public class MessageBean extends BaseBean implements Parcelable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public MessageBean() {
    }

    /**
     * Reads title then content, the order writeToParcel writes them; any added field needs the
     * same position in both methods.
     */
    protected MessageBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public static final Parcelable.Creator<MessageBean> CREATOR = new MessageBeanCreator();

}
