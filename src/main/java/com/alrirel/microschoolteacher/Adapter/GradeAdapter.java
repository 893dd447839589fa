/*
 * Backs an expandable list whose groups are grades and whose children are the classes of each
 * grade, with each class row holding a nested student list that is loaded from the server on tap.
 * getGroupView shows the grade name and points the arrow by expansion state. getChildView gives
 * each bind a fresh empty student list and StudentAdapter, and resets the row to collapsed. A tap
 * on the class name toggles that list by an odd/even counter and sends a Retrofit request for the
 * class's students, with results handled on the main thread. Through Interfacebace, onSucess
 * receives tag 1, the tag getListClassIdStudent passes, and only logs the result code.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.ListClassIdStudentHttp;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Service.ListClassIdStudentService;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.Utils.Utility;
import com.alrirel.microschoolteacher.View.MyListView;
import com.alrirel.microschoolteacher.bean.GetGradeListBean;
import com.alrirel.microschoolteacher.bean.ListClassIdStudentBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class GradeAdapter extends BaseExpandableListAdapter implements Interfacebace {
    Context context;
    List<GetGradeListBean.DatasBean.GradeListBean> gradelist;
    Retrofit retrofit;
    /**
     * Read from application storage once, when the adapter is built; only getListClassIdStudent
     * passes it on.
     */
    String token  = UsiApplication.getUisapplication().getSharedToken();
    String userId;
    public GradeAdapter(Context context, List<GetGradeListBean.DatasBean.GradeListBean> gradelist, Retrofit retrofit){
        this.context =context;
        this.gradelist =gradelist;
        this.retrofit = retrofit;
    }
    @Override
    public int getGroupCount() {
        return gradelist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every grade has a non-null class list; the child count is that list's size.
        return gradelist.get(groupPosition).getClasses().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return gradelist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return gradelist.get(groupPosition).getClasses().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are child positions only, so children in different grades share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        MyGradeAdpterViewHolder myHolder ;
        if (convertView == null){
            // Inflated with no parent, so the adapter_grade root gets default layout params rather
            // than ones derived from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_grade,null);
            myHolder = new MyGradeAdpterViewHolder(convertView);
            convertView.setTag(myHolder);
        }else {
          myHolder = (MyGradeAdpterViewHolder) convertView.getTag();
        }
        // Set on every bind because a recycled row may carry the arrow of another grade's state.
        if (isExpanded) {
            myHolder.icon_iv.setBackgroundResource(R.mipmap.icon_arrow_dir);
        }else {
            myHolder.icon_iv.setBackgroundResource(R.mipmap.icon_arrow_nor);
        }
        myHolder.gradename_tv.setText(gradelist.get(groupPosition).getName());
        return convertView;
    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new list and adapter on each bind mean students loaded for one class never carry over
        // to the class a recycled row shows next.
        final List<ListClassIdStudentBean.DatasBean.StudentsBean> studenlist =new ArrayList<>();
        final StudentAdapter studentAdapter = new StudentAdapter(context,studenlist);
        final ChildHolder holder;
        if (convertView ==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_class,null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder =(ChildHolder)convertView.getTag();
        }
        // A recycled row may have been expanded, so the arrow and the student list are put back to
        // collapsed to match the counter starting at 0.
        holder.icon_iv.setBackgroundResource(R.mipmap.icon_arrow_nor);
        holder.student_listview.setVisibility(View.GONE);
        AppLog.e("  " + gradelist.get(groupPosition).getClasses().get(childPosition).getId());
        holder.classname_tv.setText(gradelist.get(groupPosition).getClasses().get(childPosition).getName());
        holder.icon_iv.setSelected(false);
        holder.student_listview.setAdapter(studentAdapter);
        // click counter: odd counts expand the student list, even counts collapse it
        final int[] aa={0};
        // The request below runs on every tap, including the even taps that hide the list, so
        // hiding still reloads the students.
        holder.classname_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aa[0]++;
                AppLog.e("aa  "+aa[0]+"   "+((aa[0]%2)==1 ));
                if (aa[0]%2 ==1){
                    holder.student_listview.setVisibility(View.VISIBLE);
                    holder.icon_iv.setBackgroundResource(R.mipmap.icon_arrow_dir);
                }else {
                    holder.student_listview.setVisibility(View.GONE);
                    holder.icon_iv.setBackgroundResource(R.mipmap.icon_arrow_nor);
                }
                // The class id is looked up at tap time through the positions captured when the
                // row was bound.
                String id =gradelist.get(groupPosition).getClasses().get(childPosition).getId();
                    AppLog.e(" id " +id);
                ListClassIdStudentService service = retrofit.create(ListClassIdStudentService.class);
                Observable<ListClassIdStudentBean> listClassIdStudentbean = service.getListClassIdStudentshow(id);
                // The request runs on a new thread, and results come back on the main thread
                // because onNext touches the list and its views.
                listClassIdStudentbean.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ListClassIdStudentBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ListClassIdStudentBean value) {
                                AppLog.e("  "+value.getResult().getCode()+"  ");
                                // Only code "0" counts as success; any other code leaves the
                                // current students in place with no message.
                                if (value.getResult().getCode().equals("0")){
                                    // Cleared before adding so repeated taps replace the students
                                    // instead of appending duplicates.
                                    studenlist.clear();
                                    studenlist.addAll(value.getDatas().getStudents());
                                    studentAdapter.notifyDataSetChanged();
                                    // Called only after notifyDataSetChanged, so it works with the
                                    // newly loaded rows.
                                    Utility.setListViewHeightBasedOnChildren(holder.student_listview);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a failed request the list keeps its earlier contents and only
                                // a toast and log entry appear.
                                ToastUtils.showToast("获取班级学生失败！！！");
                                AppLog.e("  "+e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // With children not selectable, taps reach the row only through the class name's own click
        // listener.
        return false;
    }

    /**
     * Caches the views of one adapter_class row so rebinding skips the view lookups.
     */
    static class ChildHolder {
        TextView classname_tv;
        LinearLayout ll;
        ImageView icon_iv;
     MyListView student_listview;
        public ChildHolder(View v) {
            classname_tv = (TextView) v.findViewById(R.id.classname_tv);
            icon_iv = (ImageView) v.findViewById(R.id.icon_iv);
            student_listview =(MyListView)v.findViewById(R.id.student_listview);
            ll = (LinearLayout) v.findViewById(R.id.ll);
        }
    }
    /**
     * 根据班级id 获取学生
     */

       private void getListClassIdStudent(String classlistId){
           // Passes this adapter as the callback with tag 1, so a result arrives in onSucess under
           // case 1.
           ListClassIdStudentHttp listClassIdStudentHttp = new ListClassIdStudentHttp();
           listClassIdStudentHttp.getListClassIdStudentService(token,classlistId,retrofit,GradeAdapter.this,1);
       }

    @Override
    public void onSucess(Object t, int tag) {
        // Tag 1 marks the class-student request from getListClassIdStudent; other tags fall
        // through unhandled.
        switch (tag){
            case 1:
                ListClassIdStudentBean classIdStudentBean = (ListClassIdStudentBean)t;
                AppLog.e("   "+classIdStudentBean.getResult().getCode());
                break;
        }
    }

    @Override
    public void onError(Throwable e, int tag) {

    }

    /**
     * Caches the arrow and name views of one adapter_grade row.
     */
    public class MyGradeAdpterViewHolder {

        ImageView icon_iv;
        TextView gradename_tv;
        public MyGradeAdpterViewHolder(View v){
            gradename_tv = (TextView)v.findViewById(R.id.gradename_tv);
            icon_iv = (ImageView) v.findViewById(R.id.icon_iv);
        }
    }
}
