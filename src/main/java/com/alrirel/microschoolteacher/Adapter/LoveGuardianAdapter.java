/*
 * RecyclerView adapter over SwipeRecyLoveBaseAdpter that lists guardian records, each showing the
 * last character of the name, full name, relationship, a vocation label and a mobile number. The
 * vocation labels come from a string-array resource loaded once in the constructor, and
 * ViewHolder.setData maps vocation codes onto them. notifyDataSetChanged(list) swaps in a new list
 * reference and then refreshes through the base class.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.bean.UnionLoveStudentInfoBean;

import java.util.Arrays;
import java.util.List;

public class LoveGuardianAdapter extends SwipeRecyLoveBaseAdpter<LoveGuardianAdapter.ViewHolder> {

    Context context;
    List<UnionLoveStudentInfoBean.DatasBean.HelpStudentMainREFsBean> list;
    private List<String> mStateList;
    public LoveGuardianAdapter(Context context, List<UnionLoveStudentInfoBean.DatasBean.HelpStudentMainREFsBean>list){
        super(context);
        AppLog.e(" BBB  ");
        this.context = context;
        this.list = list;
        // The array must hold at least seven entries, since setData reads indexes up to 6 for code
        // "7".
        mStateList = Arrays.asList(context.getResources().getStringArray(R.array.joint_care_add_related_state_list));
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppLog.e("  CCC  ");
        // Inflated against the parent without attaching, so RecyclerView's layout params apply and
        // RecyclerView adds the view itself.
        return  new ViewHolder(getInflater().inflate(R.layout.adapter_loveguardian,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppLog.e("  DD  ");
        holder.setData(list.get(position),position,mStateList);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

     @Override
     public void notifyDataSetChanged(List<UnionLoveStudentInfoBean.DatasBean.HelpStudentMainREFsBean>currentData){
          AppLog.e("  EEE  ");
         // The caller's list is kept by reference, not copied, so getItemCount and binding read
         // that list directly from now on.
         this.list = currentData;
         super.notifyDataSetChanged();
     }

     static class ViewHolder extends RecyclerView.ViewHolder{
        TextView love_adapterguardian_tv,love_adapterguardianname_tv,love_adapterguardianrelationship_tv,love_adapterguardianwrok_tv,love_adapterguardianclassname_tv;

        private ViewHolder(View v){
            super(v);
            love_adapterguardian_tv=(TextView)v.findViewById(R.id.love_adapterguardian_tv);
            love_adapterguardianname_tv=(TextView)v.findViewById(R.id.love_adapterguardianname_tv);
            love_adapterguardianrelationship_tv =(TextView)v.findViewById(R.id.love_adapterguardianrelationship_tv);
            love_adapterguardianwrok_tv=(TextView)v.findViewById(R.id.love_adapterguardianwrok_tv);
            love_adapterguardianclassname_tv =(TextView)v.findViewById(R.id.love_adapterguardianclassname_tv);
        }

        private void setData(UnionLoveStudentInfoBean.DatasBean.HelpStudentMainREFsBean bean,int num,List<String> mStateList) {
         // The name must be non-null and non-empty; for "ABC" the avatar text is "C", and an empty
         // name makes substring(-1) throw.
         love_adapterguardian_tv.setText(bean.getName().substring(bean.getName().length()-1));
         love_adapterguardianname_tv.setText(bean.getName());
         love_adapterguardianrelationship_tv.setText(bean.getRefName());
             // vocation codes "1".."7" map to entries 0..6 of the state list
             String  vocation = bean.getVocation();
             // This log reads index 3 on every bind, so the array needs at least four entries
             // whatever the vocation.
             AppLog.e(" "+mStateList.get(3));
             // Codes outside "1".."7", including null, clear the text, so a recycled row does
             // not keep the previous row's value.
             if ("1".equals(vocation))
                 love_adapterguardianwrok_tv.setText(mStateList.get(0));
             else if ("2".equals(vocation))
                 love_adapterguardianwrok_tv.setText(mStateList.get(1));
             else if ("3".equals(vocation))
                 love_adapterguardianwrok_tv.setText(mStateList.get(2));
             else if ("4".equals(vocation))
                 love_adapterguardianwrok_tv.setText(mStateList.get(3));
             else if ("5".equals(vocation))
                 love_adapterguardianwrok_tv.setText(mStateList.get(4));
             else if ("6".equals(vocation))
                 love_adapterguardianwrok_tv.setText(mStateList.get(5));
             else if ("7".equals(vocation))
                 love_adapterguardianwrok_tv.setText(mStateList.get(6));
             else
                 love_adapterguardianwrok_tv.setText("");
         // The view named for class name is filled with the guardian's mobile number.
         love_adapterguardianclassname_tv.setText(bean.getMobile());
        }
     }


}
