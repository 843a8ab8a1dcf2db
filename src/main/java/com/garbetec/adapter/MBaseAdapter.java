/*
 * Shared base for the list adapters. Each subclass calls BaseAdapter with its context and list,
 * after which getCount, getItem and getItemId work from that list and a loading dialog is ready
 * for showLoading and dismissLoading.
 */
package com.garbetec.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garbetec.utils.base.UntilGlide;
import com.garbetec.views.DialogLoading;

import java.util.List;

/**
 * 通用父类
 */
public abstract class  MBaseAdapter extends BaseAdapter{
    protected Context context;
    private List<?> list;
    private DialogLoading.Builder loadBuild;

    /**
     * Meant to be called from each subclass constructor. Until it runs, list and loadBuild are
     * null, so getCount returns 0 and the loading methods do nothing.
     */
    protected void BaseAdapter(Context context, List<?> list){
        this.context=context;
        this.list=list;
        loadBuild= new DialogLoading.Builder(context).create();
    }

    public void showLoading(){
        if (loadBuild!=null){
            loadBuild.show();
        }
    }

    public void dismissLoading(){
        if (loadBuild!=null){
            loadBuild.dismiss();
        }
    }


    @Override
    public int getCount() {
        // A null list yields 0 rows, so getView is never asked for any position.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    protected void loadImage(ImageView iv, String url){
        UntilGlide.loadImage(context,url,iv);
    }
}
