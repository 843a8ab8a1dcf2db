/*
 * A bottom sheet that lists the first-level comments on one answer, paged from the server inside a
 * pull-to-refresh list. create() wires the views, requests an initial refresh, and sets the
 * adapter. Pull-down refresh, the adapter's reply callback, and the COMMENT event handler each do
 * the same reset before calling getData. The reset clears the list, sets offset to "0", re-enables
 * load-more and removes the end footer. The input dialog's sure callback calls startRefresh
 * instead. getData appends each page, stores the server's next offset, and marks the end with a
 * footer.
 */
package com.garbetec.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garbetec.R;
import com.garbetec.adapter.CommentAdapter;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.CommentEntity;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilScreen;
import com.garbetec.utils.base.UntilToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回答评论弹窗
 */

public class DialogComment extends Dialog {

    public DialogComment(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The refresh callbacks share this state. listBeans is handed to the adapter, changed in
     * place, and then notifyDataSetChanged is called; offset is the paging cursor sent with each
     * request.
     */
    public static class Builder {
        private DialogComment dialog;
        private Context context;
        private String id;
        private ListView listView;
        private CommentAdapter adapter;
        private CustomSwipeView swipeView;
        private View footView;
        private List<CommentEntity.DataBean.ListBean> listBeans = new ArrayList<>();
        /**
         * A String because it is sent as a request parameter. "0" asks for the first page; later
         * values come from each response.
         */
        private String offset = "0";

        public Builder(final Context context) {
            this.context = context;
        }

        /**
         * Must be set before create(), because create() passes id to the CommentAdapter
         * constructor. getData reads it again each time it sends a request.
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public void dismiss() {
            dialog.dismiss();
        }

        public Builder create() {
            dialog = new DialogComment(context, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
            dialog.setContentView(view, new WindowManager.LayoutParams(-1, -1));
            listView = view.findViewById(R.id.listview);
            ImageView iv_head = view.findViewById(R.id.iv_head);
            ImageView close = view.findViewById(R.id.close);
            TextView pl = view.findViewById(R.id.tv_pl);
            swipeView = view.findViewById(R.id.swipe);
            pl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogCommentInput.Builder builder = new DialogCommentInput.Builder(context);
                    builder.setId(id, "").setOnComment(new DialogCommentInput.onComment() {
                        @Override
                        public void sure() {
                            swipeView.startRefresh();
                        }
                    }).create().show();
                }
            });

            footView = View.inflate(context, R.layout.layout_footview, null);
            // Requested before the refresh listener and the adapter are set. getData is reached
            // only through onRefresh, which relies on both.
            swipeView.startRefresh();
            swipeView.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    // Re-enabling load-more undoes the end state of an earlier load. The footer is
                    // removed because getData adds it again when the server reports the last page.
                    listBeans.clear();
                    offset = "0";
                    swipeView.setEnableLoadmore(true);
                    listView.removeFooterView(footView);
                    getData();
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    getData();

                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            // The avatar comes from the logged-in user stored in the application, not from the
            // comment data.
            UntilGlide.loadCircleImage(context, BaseApplicaiton.getApplication().getUserInfo().getHeadImage(), iv_head);
            adapter = new CommentAdapter(context, listBeans, id);
            // Does the same reset as onRefresh, but calls getData directly instead of going
            // through the refresh layout.
            adapter.setOnComment(new CommentAdapter.onComment() {
                @Override
                public void sure() {
                    listBeans.clear();
                    offset = "0";
                    swipeView.setEnableLoadmore(true);
                    listView.removeFooterView(footView);
                    getData();
                }
            });
            listView.setAdapter(adapter);
            return this;
        }


        /**
         * Loads one page per call. Both callbacks stop the refresh and load-more indicators,
         * whichever one was running.
         */
        private void getData() {
            Map<String, String> map = new HashMap<>();
            map.put("answerId", id);
            map.put("offset", offset);
            UntilHttp.HttpRequest(context, ConstanUrl.list1LevelCommentQAAnswer, map, new UntilHttp.CallBack() {
                @Override
                public void onResponse(String data, String response) {
                    swipeView.finishRefreshing();
                    swipeView.finishLoadmore();
                    CommentEntity entity = new Gson().fromJson(response, CommentEntity.class);
                    // Appends, so a refresh must clear listBeans first, while load-more keeps the
                    // earlier pages.
                    listBeans.addAll(entity.getData().getList());
                    adapter.notifyDataSetChanged();
                    // The next cursor comes from the server. For example, an offset of 20 in the
                    // response becomes "20" for the next load-more.
                    offset = entity.getData().getOffset() + "";
                    // An end value of 1 marks the last page: load-more is switched off and the
                    // footer is appended. The reset paths remove the footer, so it is not added
                    // twice.
                    if (entity.getData().getEnd() == 1) {
                        swipeView.setEnableLoadmore(false);
                        listView.addFooterView(footView);
                    }

                    // The footer text is set on every response: one message when no comments have
                    // loaded, another once the list has entries. It is visible only after the
                    // footer has been added.
                    if (listBeans.size() == 0) {
                        ((TextView) footView.findViewById(R.id.tv)).setText("目前还没有人评论哦，快来占领沙发吧");
                    } else {
                        ((TextView) footView.findViewById(R.id.tv)).setText("我也是有底线的");
                    }
                }

                @Override
                public void onError(String msg, String response) {
                    // On failure the list and offset are left unchanged, so a retry asks for the
                    // same page again.
                    swipeView.finishRefreshing();
                    swipeView.finishLoadmore();
                    UntilToast.ShowToast(msg);
                }
            });
        }

        /**
         * Does the same reset and reload on the main thread when it receives the string "COMMENT";
         * any other string is ignored.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetEventStatus(String event) {
            if (event.equals("COMMENT")) {
                listBeans.clear();
                offset = "0";
                swipeView.setEnableLoadmore(true);
                listView.removeFooterView(footView);
                getData();
            }
        }

        /**
         * Same bottom placement as the other sheets, but the height is fixed at three quarters of
         * the screen height. For example, a 1600 px screen gives 1200 px.
         */
        public void show() {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Dialog_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y = UntilScreen.getScreenHeight();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = (int) (UntilScreen.getScreenHeight() * 0.75F);
            dialog.onWindowAttributesChanged(wl);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
