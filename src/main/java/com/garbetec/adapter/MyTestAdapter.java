/*
 * Supplies one list row per questionnaire, showing its image loaded through UntilGlide, its name,
 * its introduction and how many people have taken it. Rows reuse their child views through a
 * HolderView kept in the row's tag. Items are read by position from the list given to the
 * constructor.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.MyTestEntity;
import com.garbetec.utils.base.UntilGlide;

import java.util.List;

public class MyTestAdapter extends MBaseAdapter{

    private Context context;
    private List<MyTestEntity.DataBeanX.DataBean> list;

    public MyTestAdapter(Context context, List<MyTestEntity.DataBeanX.DataBean> list) {
        BaseAdapter(context,list);
        this.context = context;
        this.list = list;
    }

    /**
     * Caches the image and three text views of a row so recycled rows skip the lookups.
     */
    private class HolderView{
        ImageView iv;
        TextView tv_title;
        TextView tv_content;
        TextView tv_num;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView mHolderView;
        if (convertView == null){
            mHolderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_test,null);
            mHolderView.iv = convertView.findViewById(R.id.iv);
            mHolderView.tv_title = convertView.findViewById(R.id.tv_title);
            mHolderView.tv_content = convertView.findViewById(R.id.tv_content);
            mHolderView.tv_num = convertView.findViewById(R.id.tv_num);

            convertView.setTag(mHolderView);
        }else {
            mHolderView = (HolderView) convertView.getTag();
        }
        final MyTestEntity.DataBeanX.DataBean listBean = list.get(position);
        mHolderView.tv_title.setText(listBean.getQuestionnaireName());
        mHolderView.tv_content.setText(listBean.getQuestionnaireIntroduce());
        UntilGlide.loadImage(context,listBean.getQuestionnaireImage(),mHolderView.iv);
        // Concatenation turns the count into a String, so a count of 12 shows as 12 followed by
        // the suffix, and setText never treats the number as a resource id.
        mHolderView.tv_num.setText(listBean.getSeeNum()+"人已测");
        return convertView;
    }
}
