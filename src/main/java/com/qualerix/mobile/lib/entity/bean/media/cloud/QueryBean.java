/*
 * Carries a query title and a list of tip strings that Gson can read from JSON and Android can
 * pass in a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR hands rebuilding to QueryBeanCreator.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class QueryBean extends BaseBean implements Parcelable {

    /**
     * Gson accepts "queryTitle" or "title" when parsing and writes "queryTitle"; the tips field
     * works the same way with "queryTips" and "tips".
     */
    @SerializedName(value="queryTitle",alternate={"title"})
    private String queryTitle;
    @SerializedName(value="queryTips",alternate={"tips"})
    private List<String> queryTips;

    public String getQueryTitle() {
        return queryTitle;
    }

    public void setQueryTitle(String queryTitle) {
        this.queryTitle = queryTitle;
    }

    public List<String> getQueryTips() {
        return queryTips;
    }

    public void setQueryTips(List<String> queryTips) {
        this.queryTips = queryTips;
    }

    @Override
    public String toString() {
        return "QueryBean{" +
                "queryTitle='" + queryTitle + '\'' +
                ", queryTips=" + queryTips +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the title, then the tip list, which is the order QueryBean(Parcel) reads them
        // back; changing only one side would misread the parcel.
        dest.writeString(this.queryTitle);
        dest.writeStringList(this.queryTips);
    }

    public QueryBean() {
    }

    protected QueryBean(Parcel in) {
        this.queryTitle = in.readString();
        // Comes back null when a null list was written.
        this.queryTips = in.createStringArrayList();
    }

    public static final Parcelable.Creator<QueryBean> CREATOR = new QueryBeanCreator();

}
