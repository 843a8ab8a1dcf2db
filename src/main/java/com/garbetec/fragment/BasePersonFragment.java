/*
 * Shows one list of person consult, test, course, question or answer entities, chosen by the
 * integer type and the order status passed to the constructor. On creation, and again on each
 * pull-to-refresh, initData shows a progress dialog and submits the matching network task through
 * TaskManager from a new thread. The task's callback posts its result to a main-looper Handler
 * made in onAttach. The posted block stops the refresh spinner, dismisses the dialog, and either
 * passes the list to setAdapter or swaps the list for the empty layout, whose text
 * setEmptyTextView chose in onCreateView. setAdapter builds one PersonDataAdapter on the first
 * success and after that only replaces its data; the adapter picks a row layout and holder by each
 * item's runtime class.
 */
package com.garbetec.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.R;
import com.garbetec.entity.OrderConnectTypeEnum;
import com.garbetec.entity.OrderStatusEnum;
import com.garbetec.entity.PersonAnswerEntity;
import com.garbetec.entity.PersonConsultEntity;
import com.garbetec.entity.PersonQuestionEntity;
import com.garbetec.entity.PersonTestEntity;
import com.garbetec.entity.PersonalCourseEntity;
import com.garbetec.net.callback.CommonCallback;
import com.garbetec.net.manager.TaskManager;
import com.garbetec.net.task.GetPersonalAnswerTask;
import com.garbetec.net.task.GetPersonalAskTask;
import com.garbetec.net.task.GetPersonalConsultsOrQinsuTask;
import com.garbetec.net.task.GetPersonalCourseTask;
import com.garbetec.net.task.GetPersonalTestTask;
import com.garbetec.utils.DialogUtils;
import com.garbetec.utils.base.UntilGlide;

import java.util.List;

/**
 * Fragment type codes: 0 and 1 load through the consult/qinsu task (1 sets its boolean flag), 2
 * the test task, 3 the course task, 4 the answer task and 5 the ask task. Any other value starts
 * no task and never gets an adapter.
 */
@SuppressLint("ValidFragment")
public class BasePersonFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created once by setAdapter on the first successful load and then reused. Its element type is
     * left open because each fragment type loads a different entity class.
     */
    private PersonDataAdapter<?> mAdapter;
    private ListView mListView;
    /**
     * Created on the first initData call and reused. Every load shows it, and every callback
     * posted to mHandler dismisses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Main-looper handler; network callbacks post through it so that all view changes happen on
     * the UI thread. While it is null, a callback's result is not applied.
     */
    private Handler mHandler;
    /**
     * Shown in place of the list after a failed load, and hidden again by setAdapter.
     */
    private View mEmptyLayout;
    private TextView mEmptyTextView;

    /**
     * Both are set only in the constructor. mFragmentType selects the task, the empty text and the
     * adapter branch; mOrderStatusEnum filters the order tasks and chooses among the empty texts.
     */
    private final OrderStatusEnum mOrderStatusEnum;
    private final int mFragmentType;

    public BasePersonFragment(int fragmentType, OrderStatusEnum orderStatusEnum) {
        mFragmentType = fragmentType;
        mOrderStatusEnum = orderStatusEnum;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The load starts before the superclass onCreate. In the fragment lifecycle onAttach has
        // already run by now, so mHandler exists by the time the task's callback posts back.
        initData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The guard keeps the first handler across detach and re-attach. The handler is bound to
        // the main looper, whichever thread later posts to it.
        if(mHandler == null){
            mHandler = new Handler(context.getMainLooper());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //get view
        View rootView = inflater.inflate(R.layout.personal_common_viewpager_fragment_layout,null);
        // Views must be looked up before setEmptyTextView runs, because it writes into
        // mEmptyTextView. The fragment registers itself as the refresh listener, so a pull calls
        // onRefresh.
        if(rootView != null){
            mEmptyTextView = rootView.findViewById(R.id.person_common_empty_tv);
            mSwipeRefreshLayout = rootView.findViewById(R.id.activity_personal_common_refresh_layout);
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mListView = rootView.findViewById(R.id.activity_personal_common_listview);
            mEmptyLayout = rootView.findViewById(R.id.person_common_empty_lay);

            setEmptyTextView(mFragmentType,mOrderStatusEnum);
        }
        return rootView;
    }

    /**
     * 设置空界面提示文本
     * @param fragmentType fragment type
     * @param orderStatusEnum order status enum
     */
    private void setEmptyTextView(int fragmentType ,OrderStatusEnum orderStatusEnum){
        // Types 0 to 3 pick a string by comparing the status code of orderStatusEnum with UNPAY,
        // UNCOMPLETED and COMPLETED. A status that matches none leaves the text as the layout set
        // it. For example, type 2 with COMPLETED gives person_test_order_completed_empty_string.
        // Types 0 and 1 share the consult strings.
        switch (fragmentType){
            case 0:
            case 1:
                if(orderStatusEnum.getStatus() == OrderStatusEnum.UNPAY.getStatus()){
                    mEmptyTextView.setText(mContext.getResources().getString(R.string.person_consult_order_unpay_empty_string));
                } else if(orderStatusEnum.getStatus() == OrderStatusEnum.UNCOMPLETED.getStatus()){
                    mEmptyTextView.setText(mContext.getResources().getString(R.string.person_consult_order_uncomplete_empty_string));
                }else if(orderStatusEnum.getStatus() == OrderStatusEnum.COMPLETED.getStatus()){
                    mEmptyTextView.setText(mContext.getResources().getString(R.string.person_consult_order_completed_empty_string));
                }
                break;
            case 2:
                if(orderStatusEnum.getStatus() == OrderStatusEnum.UNPAY.getStatus()){
                    mEmptyTextView.setText(mContext.getResources().getString(R.string.person_test_order_unpay_empty_string));
                } else if(orderStatusEnum.getStatus() == OrderStatusEnum.UNCOMPLETED.getStatus()){
                    mEmptyTextView.setText(mContext.getResources().getString(R.string.person_test_uncomplete_empty_string));
                }else if(orderStatusEnum.getStatus() == OrderStatusEnum.COMPLETED.getStatus()){
                    mEmptyTextView.setText(mContext.getResources().getString(R.string.person_test_order_completed_empty_string));
                }
                break;
            case 3:
                if(orderStatusEnum.getStatus() == OrderStatusEnum.UNPAY.getStatus()){
                    mEmptyTextView.setText(mContext.getResources().getString(R.string.person_course_order_unpay_empty_string));
                } else if(orderStatusEnum.getStatus() == OrderStatusEnum.UNCOMPLETED.getStatus()){
                    mEmptyTextView.setText(mContext.getResources().getString(R.string.person_course_order_uncomplete_empty_string));
                }else if(orderStatusEnum.getStatus() == OrderStatusEnum.COMPLETED.getStatus()){
                    mEmptyTextView.setText(mContext.getResources().getString(R.string.person_course_order_completed_empty_string));
                }
                break;
            // Types 4 and 5 never read orderStatusEnum, so it may be null for them; types 0 to 3
            // dereference it.
            case 4:
                mEmptyTextView.setText(mContext.getResources().getString(R.string.person_ask_order_empty_string));
                break;
            case 5:
                mEmptyTextView.setText(mContext.getResources().getString(R.string.person_answer_order_empty_string));
                break;
            // Any other type leaves the text unchanged.
            default:
        }
    }
    /**
    * 初始化数据
    */
    private void initData() {
        // The dialog is built once from the inherited context and shown on every call, both the
        // first load from onCreate and each pull refresh.
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.createProgressDialog(mContext, null, null);
        }
        mProgressDialog.show();
        // Each branch starts a new thread whose only work is submitting one task to the
        // TaskManager singleton. The task reports through a CommonCallback, and the result is
        // posted to mHandler before any view is touched. A type outside 0 to 5 matches no branch
        // and submits nothing.
        switch (mFragmentType) {
            case 0:
            case 1:
                new Thread(){
                    @Override
                    public void run() {
                        // The boolean is false for type 0 and true for type 1. mOrderStatusEnum
                        // gives the task its status filter.
                        TaskManager.getInstance().submit(new GetPersonalConsultsOrQinsuTask<>(mContext, 0, mFragmentType == 1, mOrderStatusEnum, new CommonCallback<List<PersonConsultEntity>>() {
                            @Override
                            public void onCallback(final boolean isSuccess, final List<PersonConsultEntity> retObject, String errMsg) {
                                if(mHandler != null){
                                    // The posted block runs on the main looper, so it may change
                                    // views; it is skipped entirely while mHandler is null.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // setRefreshing(false) has no visible effect when no
                                            // pull started the spinner, as on the first load from
                                            // onCreate.
                                            mSwipeRefreshLayout.setRefreshing(false);
                                            // initData always creates the dialog before it submits
                                            // any task, so by callback time it is set.
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                            // On failure the list is swapped for the empty layout;
                                            // the refresh layout stays, so a pull can reload.
                                            // setAdapter reverses both visibilities on the next
                                            // success.
                                            if (isSuccess) {
                                                setAdapter(retObject);
                                            } else {
                                                mEmptyLayout.setVisibility(View.VISIBLE);
                                                mListView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }
                        }));
                        super.run();
                    }
                }.start();
                break;
            case 2:
                new Thread(){
                    @Override
                    public void run() {
                        // In this branch mFragmentType is 2, so the flag is always false. getView
                        // picks each row by its item's runtime class.
                        TaskManager.getInstance().submit(new GetPersonalTestTask<>(mContext, 0, mFragmentType == 1, mOrderStatusEnum, new CommonCallback<List<PersonTestEntity>>() {
                            @Override
                            public void onCallback(final boolean isSuccess, final List<PersonTestEntity> retObject, String errMsg) {
                                if(mHandler != null){
                                    // Same posted steps as the consult branch, for a list of test
                                    // entities.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSwipeRefreshLayout.setRefreshing(false);
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                            if (isSuccess) {
                                                setAdapter(retObject);
                                            } else {
                                                mEmptyLayout.setVisibility(View.VISIBLE);
                                                mListView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }
                        }));
                        super.run();
                    }
                }.start();
                break;
            case 3:
                new Thread() {
                    @Override
                    public void run() {
                        // mFragmentType is 3 here, so the boolean passed is false.
                        TaskManager.getInstance().submit(new GetPersonalCourseTask<>(mContext, 0, mFragmentType == 1, mOrderStatusEnum, new CommonCallback<List<PersonalCourseEntity>>() {
                            @Override
                            public void onCallback(final boolean isSuccess, final List<PersonalCourseEntity> retObject, String errMsg) {
                                if (mHandler != null) {
                                    // Same posted steps as the consult branch, for a list of
                                    // course entities.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSwipeRefreshLayout.setRefreshing(false);
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                            if (isSuccess) {
                                                setAdapter(retObject);
                                            } else {
                                                mEmptyLayout.setVisibility(View.VISIBLE);
                                                mListView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }
                        }));
                        super.run();
                    }
                }.start();
                break;
            case 4:
                new Thread(){
                    @Override
                    public void run() {
                        // In this branch mFragmentType is 4, so the boolean is true. No status
                        // enum is passed; null takes the second argument's place.
                        TaskManager.getInstance().submit(new GetPersonalAnswerTask<>(mContext, null, mFragmentType==4, new CommonCallback<List<PersonAnswerEntity>>() {
                            @Override
                            public void onCallback(final boolean isSuccess, final List<PersonAnswerEntity> retObject, String errMsg) {
                                if(mHandler != null){
                                    // Answer entities reach setAdapter here, and getView binds
                                    // them with the question/answer holder.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSwipeRefreshLayout.setRefreshing(false);
                                            if(mProgressDialog != null){
                                                mProgressDialog.dismiss();
                                            }
                                            if(isSuccess){
                                                setAdapter(retObject);
                                            } else {
                                                mEmptyLayout.setVisibility(View.VISIBLE);
                                                mListView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }
                        }));
                        super.run();
                    }
                }.start();
                break;
            case 5:
                new Thread(){
                    @Override
                    public void run() {
                        // In this branch mFragmentType is 5, so mFragmentType==4 yields false. The
                        // second argument is null here as well.
                        TaskManager.getInstance().submit(new GetPersonalAskTask<>(mContext, null, mFragmentType==4, new CommonCallback<List<PersonQuestionEntity>>() {
                            @Override
                            public void onCallback(final boolean isSuccess, final List<PersonQuestionEntity> retObject, String errMsg) {
                                if(mHandler != null){
                                    // Question entities reach setAdapter here and share the
                                    // question/answer holder with answers.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSwipeRefreshLayout.setRefreshing(false);
                                            if(mProgressDialog != null){
                                                mProgressDialog.dismiss();
                                            }
                                            if(isSuccess){
                                                setAdapter(retObject);
                                            } else {
                                                mEmptyLayout.setVisibility(View.VISIBLE);
                                                mListView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }
                        }));
                        super.run();
                    }
                }.start();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull reruns the whole load. The dialog is shown again and a new task is submitted,
        // while setAdapter keeps the existing adapter and feeds it the new list.
        initData();
    }

    /**
     * mAdapter is built once, from the first successful list. While it exists, later calls restore
     * visibility and hand the adapter the new list.
     */
    private void setAdapter(List<?> objectList){
        // The failure state is undone first, so a success after a failed load shows the list
        // again.
        mEmptyLayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        // Without a list view nothing more happens, and no adapter is created.
        if(mListView != null){
            mListView.setVisibility(View.VISIBLE);
            // With an existing adapter, the new list is swapped in and redrawn. The switch below
            // then skips creation because mAdapter is no longer null. Example: the first success
            // with 3 items creates the adapter with those 3; a refresh returning 5 goes through
            // setData, and the ListView shows 5 rows.
            if(mAdapter != null){
                mAdapter.setData(objectList);
            }
            // All six cases do the same thing. The adapter is built from the raw class, so
            // objectList is stored without a type check, and getView sorts items by their runtime
            // class. Types outside 0 to 5 never get an adapter.
            switch (mFragmentType){
                case 0:
                    if(mAdapter == null){
                        mAdapter = new PersonDataAdapter(mContext, objectList);
                        mListView.setAdapter(mAdapter);
                    }
                    break;
                case 1:
                    if(mAdapter == null){
                        mAdapter = new PersonDataAdapter(mContext, objectList);
                        mListView.setAdapter(mAdapter);
                    }
                    break;
                case 2:
                    if(mAdapter == null){
                        mAdapter = new PersonDataAdapter(mContext, objectList);
                        mListView.setAdapter(mAdapter);
                    }
                    break;
                case 3:
                    if(mAdapter == null){
                        mAdapter = new PersonDataAdapter(mContext, objectList);
                        mListView.setAdapter(mAdapter);
                    }
                    break;
                case 4:
                    if(mAdapter == null){
                        mAdapter = new PersonDataAdapter(mContext, objectList);
                        mListView.setAdapter(mAdapter);
                    }
                    break;
                case 5:
                    if(mAdapter == null){
                        mAdapter = new PersonDataAdapter(mContext, objectList);
                        mListView.setAdapter(mAdapter);
                    }
                    break;
               default:
            }
        }
    }

    /**
     * Adapter over one list whose element class depends on the fragment type. Its own mContext
     * field hides the fragment's, so the holders below read resources through it, except
     * ViewTestHolder, which has its own. The list is stored as given, not copied, so fragment
     * callbacks and the adapter refer to the same object.
     */
    private class PersonDataAdapter<T> extends BaseAdapter {
        Context mContext;
        private LayoutInflater mInflater;
        List<T> mObjectData;

        public PersonDataAdapter(Context context, List<T> object){
            mContext = context;
            mObjectData = object;
            mInflater = LayoutInflater.from(mContext);
        }
        /**
         * Takes Object and casts it unchecked to List<T>. notifyDataSetChanged makes the ListView
         * ask again for the count and the rows. A null list gives zero rows.
         */
        public void setData(Object dataList) {
            mObjectData = (List<T>)dataList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list and an empty list both give a count of 0.
            int res = 0;
            if(mObjectData != null && mObjectData.size() > 0){
                res = mObjectData.size();
            }
            return res;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is null or empty, or when position is at or past its end.
            Object res = null;

            if(mObjectData != null && mObjectData.size() > 0){
                if(position < mObjectData.size()){
                    res = mObjectData.get(position);
                }
            }
            return res;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row gets a layout and holder chosen by its item's runtime class; a recycled
            // row keeps both. Within one fragment every item comes from a single task's list, so a
            // recycled row's holder fits the next item's class.
            BaseViewHolder baseViewHolder = null;
            if (convertView == null) {
                // A consult row gets its qinsu mode from the fragment type: true only for type 1.
                if(mObjectData.get(position) instanceof PersonConsultEntity){
                    convertView = mInflater.inflate(R.layout.adataper_person_consult_item_lay, null);
                    baseViewHolder = new ViewPersonConsultHolder(convertView, (PersonConsultEntity)mObjectData.get(position),(mFragmentType==1 ? true : false));
                } else if(mObjectData.get(position) instanceof PersonTestEntity){
                    convertView = mInflater.inflate(R.layout.adapter_person_test_item_lay, null);
                    baseViewHolder = new ViewTestHolder(mContext, convertView, (PersonTestEntity)mObjectData.get(position));
                } else if(mObjectData.get(position) instanceof PersonalCourseEntity){
                    convertView = mInflater.inflate(R.layout.adataper_person_course_item_lay, null);
                    baseViewHolder = new ViewPersonCourseHolder(convertView, (PersonalCourseEntity)mObjectData.get(position));
                } else if(mObjectData.get(position) instanceof PersonQuestionEntity){
                    convertView = mInflater.inflate(R.layout.adapter_person_ask_answer_item_lay,null);
                    baseViewHolder = new ViewPersonQuestion2AnswerHolder<>(mContext, convertView, mObjectData.get(position));
                } else if(mObjectData.get(position) instanceof PersonAnswerEntity){
                    convertView = mInflater.inflate(R.layout.adapter_person_ask_answer_item_lay,null);
                    baseViewHolder = new ViewPersonQuestion2AnswerHolder<>(mContext, convertView, mObjectData.get(position));
                }
                // The holder is stored in the tag, so a recycled convertView is rebound without
                // new findViewById lookups.
                convertView.setTag(baseViewHolder);
            } else {
                // A recycled view reuses the holder stored in its tag, given the item at this
                // position.
                baseViewHolder = (BaseViewHolder)convertView.getTag();
                baseViewHolder.setEntity(mObjectData.get(position));
            }
            // Runs for new and recycled rows alike, writing the held entity into the row's views.
            baseViewHolder.refreshData();
            return convertView;
        }

        /**
         * Its type variable T hides the adapter's T. The entity is held as T and cast to a
         * concrete class only inside refreshData.
         */
        class ViewPersonQuestion2AnswerHolder <T> extends BaseViewHolder {
            private Context mActivity;
            TextView questTitleTv, questionContentTv, quqestionCreateTimeTv, questionDeleteTv;
            private T mPersonQuestionEntity;
            public ViewPersonQuestion2AnswerHolder(Context activity, View view, T entity) {
                mActivity = activity;
                questTitleTv = view.findViewById(R.id.adapter_person_question_title_tv);
                questionContentTv = view.findViewById(R.id.adapter_person_question_detail_tv);
                quqestionCreateTimeTv = view.findViewById(R.id.adapter_person_question_item_create_time_tv);
                questionDeleteTv = view.findViewById(R.id.adapter_person_question_delete_tv);
                mPersonQuestionEntity = entity;
                questionDeleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @Override
            void refreshData() {
                // Question items show the subject, the details and the question delete text; answer
                // items show the answer. Every other item is cast to PersonAnswerEntity, so only
                // question and answer entities may reach this holder.
                if(mPersonQuestionEntity instanceof PersonQuestionEntity){
                    questionDeleteTv.setText(mContext.getResources().getString(R.string.adpter_item_question_delete_string));
                    // Visibility is set in both branches, because a recycled row keeps whatever
                    // state the previous item left in it.
                    questTitleTv.setVisibility(View.VISIBLE);
                    questTitleTv.setText(((PersonQuestionEntity)mPersonQuestionEntity).getSubject());
                    quqestionCreateTimeTv.setText(((PersonQuestionEntity)mPersonQuestionEntity).getCreateTimeStr());
                    questionContentTv.setText(((PersonQuestionEntity)mPersonQuestionEntity).getDetails());
                } else {
                    questionDeleteTv.setText(mContext.getResources().getString(R.string.adpter_item_answer_delete_string));
                    questTitleTv.setVisibility(View.GONE);
                    quqestionCreateTimeTv.setText(((PersonAnswerEntity)mPersonQuestionEntity).getCreateTimeStr());
                    questionContentTv.setText(((PersonAnswerEntity)mPersonQuestionEntity).getAnswer());
                }
            }

            @Override
            void setEntity(Object entity) {
                // Unchecked cast. An object of the wrong class is caught only when refreshData
                // casts it.
                mPersonQuestionEntity = (T) entity;
            }
        }
        /**
         * Row holder for course orders. It keeps the entity given at construction or by setEntity,
         * and refreshData reads only that entity.
         */
        class ViewPersonCourseHolder extends BaseViewHolder {
            ImageView courseHeadImageView;
            TextView courseNameTv, courseOrderStatusTV, courseOrderTimeTv, courseConnectTv, courseFeeTv;
            private PersonalCourseEntity mCourseEntity;

            public ViewPersonCourseHolder(View view, PersonalCourseEntity courseEntity) {
                courseHeadImageView = view.findViewById(R.id.adapter_person_course_item_head_img);
                courseNameTv = view.findViewById(R.id.adapter_person_course_item_name_tv);
                courseOrderStatusTV = view.findViewById(R.id.adapter_person_course_item_status_tv);
                courseOrderTimeTv = view.findViewById(R.id.adapter_person_course_item_create_time_tv);
                courseConnectTv = view.findViewById(R.id.adapter_person_course_item_connect_tv);
                courseFeeTv = view.findViewById(R.id.adapter_person_course_item_fee_tv);
                mCourseEntity = courseEntity;
            }

            @Override
            void refreshData() {
                // Name, creation time and status name are written, the status through
                // OrderStatusEnum.getStatusNameByStatus. The cover image loads through UntilGlide,
                // with the adapter's context, into the head image view.
                courseNameTv.setText(mCourseEntity.getName());
                courseOrderTimeTv.setText(mCourseEntity.getDatetime());
                courseOrderStatusTV.setText(OrderStatusEnum.getStatusNameByStatus(mCourseEntity.getStatus()));
                UntilGlide.loadImage(mContext,mCourseEntity.getCoverImage(),courseHeadImageView);
            }

            @Override
            void setEntity(Object entity) {
                // Throws ClassCastException for any object that is not a PersonalCourseEntity.
                mCourseEntity = (PersonalCourseEntity) entity;
            }
        }
        /**
         * Row holder for consult and qinsu orders. It keeps the mode given at construction and the
         * entity given then or by setEntity.
         */
        class ViewPersonConsultHolder extends BaseViewHolder {
            TextView consultFeeTv, consultOrderTv, consultNameTv, consultIdentityTv, consultOrderStatusTV, consultOrderTimeTv, consultTypeTV, consultDateTV, consultConfirmTv, consultConnectTv;
            ImageView consultHeadImageView;
            private PersonConsultEntity mPersonConsultEntity;
            /**
             * Fixed at construction. It decides which pair of texts fills the type view and the
             * date view.
             */
            private boolean mIsQinsu = false;

            public ViewPersonConsultHolder(View view, PersonConsultEntity personConsultEntity,boolean isQinsu) {
                consultFeeTv = view.findViewById(R.id.adapter_person_consult_item_fee_tv);
                consultOrderTv = view.findViewById(R.id.adapter_person_consult_item_order_tv);
                consultHeadImageView = view.findViewById(R.id.adapter_person_consult_item_head_img);
                consultNameTv = view.findViewById(R.id.adapter_person_consult_item_name_tv);
                consultIdentityTv = view.findViewById(R.id.adapter_person_consult_item_idendity);
                consultOrderStatusTV = view.findViewById(R.id.adapter_person_consult_item_status_tv);
                consultOrderTimeTv = view.findViewById(R.id.adapter_person_consult_item_create_time_tv);
                consultTypeTV = view.findViewById(R.id.adapter_person_consult_item_advise_type);
                consultDateTV = view.findViewById(R.id.adapter_person_consult_item_time_tv);
                consultConfirmTv = view.findViewById(R.id.adapter_person_consult_item_confirm_tv);
                consultConnectTv = view.findViewById(R.id.adapter_person_consult_item_connect_tv);
                mIsQinsu = isQinsu;
                mPersonConsultEntity = personConsultEntity;
            }

            @Override
            void refreshData() {
                // Fee, time value and left time pass through String.valueOf, so they reach
                // String.format as strings. The consultant name is blank when the entity has no
                // consultant.
                consultFeeTv.setText(String.format(mContext.getResources().getString(R.string.person_consult_fee_string), String.valueOf(mPersonConsultEntity.getFee())));
                consultOrderTv.setText(String.format(mContext.getResources().getString(R.string.person_order_no_string), mPersonConsultEntity.getOrderNo()));
                consultOrderTimeTv.setText(mPersonConsultEntity.getCreateTime());
                consultOrderStatusTV.setText(OrderStatusEnum.getStatusNameByStatus(mPersonConsultEntity.getStatus()));
                consultNameTv.setText(mPersonConsultEntity.getConsultant() == null ? "" : mPersonConsultEntity.getConsultant().getName());
                // Plain consult rows show the contact type name and the appointment time; qinsu
                // rows show the time value and the left time in the same two views.
                if (!mIsQinsu) {
                    consultTypeTV.setText(String.format(mContext.getResources().getString(R.string.adpter_consult_type_string),OrderConnectTypeEnum.getConnectNameByType(mPersonConsultEntity.getContactType())));
                    consultDateTV.setText(String.format(mContext.getResources().getString(R.string.adpter_consult_advise_date_string), mPersonConsultEntity.getAppointmentTimeStr()));
                } else {
                    consultTypeTV.setText(String.format(mContext.getResources().getString(R.string.adpter_qinsu_time_length_string), String.valueOf(mPersonConsultEntity.getTimeValue())));
                    consultDateTV.setText(String.format(mContext.getResources().getString(R.string.adpter_qinsu_left_time_length_string), String.valueOf(mPersonConsultEntity.getLeftTime())));
                }
                // Only the first credential is shown, and an empty list shows none. When the
                // consultant or its list is missing, the default head image is set instead of a
                // loaded one.
                if (mPersonConsultEntity.getConsultant() != null && mPersonConsultEntity.getConsultant().getConsultantCredentialsList() != null) {
                    consultIdentityTv.setText(mPersonConsultEntity.getConsultant().getConsultantCredentialsList().isEmpty() ? "" : mPersonConsultEntity.getConsultant().getConsultantCredentialsList().get(0));
                    UntilGlide.loadImage(mContext, mPersonConsultEntity.getConsultant().getHeadImage(), consultHeadImageView);
                } else {
                    consultIdentityTv.setText("");
                    consultHeadImageView.setImageResource(R.mipmap.head);
                }

                // Status 1 shows the confirm view with the repay text, 2 hides it, and 3 shows it
                // with the already-advised text. Any other status leaves its visibility and text
                // as the row last had them, which on a recycled row is the previous item's state.
                switch (mPersonConsultEntity.getStatus()) {
                    case 1:
                        consultConfirmTv.setVisibility(View.VISIBLE);
                        consultConfirmTv.setText(mContext.getResources().getString(R.string.repay_string));
                        break;
                    case 2:
                        consultConfirmTv.setVisibility(View.GONE);
                        break;
                    case 3:
                        consultConfirmTv.setVisibility(View.VISIBLE);
                        consultConfirmTv.setText(mContext.getResources().getString(R.string.adpter_confirm_already_advise));
                        break;
                    default:
                }

            }

            @Override
            void setEntity(Object entity) {
                // Throws ClassCastException for any object that is not a PersonConsultEntity.
                mPersonConsultEntity = (PersonConsultEntity) entity;
            }
        }
        /**
         * Row holder for test items. It keeps its own context from construction, and its entity from
         * then or from setEntity.
         */
        class ViewTestHolder extends BaseViewHolder {
            /**
             * Hides the adapter's mContext, so this holder loads its image with the context it was
             * built with.
             */
            Context mContext;
            private final View mRootView;
            PersonTestEntity mTestEntity;
            ImageView mTestImageView;
            TextView mTvTitle, mTvContent;

            public ViewTestHolder(Context context, View view, PersonTestEntity testEntity) {
                mContext = context;
                mRootView = view;
                mTestEntity = testEntity;
                mTestImageView = view.findViewById(R.id.adapter_person_test_page_img);
                mTvTitle = view.findViewById(R.id.adapter_person_test_page_title);
                mTvContent = view.findViewById(R.id.adapter_person_test_page_introduce);
            }

            @Override
            void  refreshData(){
                // Title and introduction text come from the entity, and the image loads from its
                // introduce image through UntilGlide.
                mTvTitle.setText(mTestEntity.getName());
                mTvContent.setText(mTestEntity.getIntroduceStr());

                mTvTitle.setText(mTestEntity.getName());
                mTvContent.setText(mTestEntity.getIntroduceStr());
                UntilGlide.loadImage(mContext, mTestEntity.getIntroduceImage(),mTestImageView);
            }

            @Override
            void setEntity(Object entity) {
                // Throws ClassCastException for any object that is not a PersonTestEntity.
                mTestEntity = (PersonTestEntity) entity;
            }
        }

        /**
         * Base for the row holders kept in each row view's tag. setEntity swaps the held entity when
         * the row view is recycled, and refreshData writes the held entity into the views.
         */
        abstract class BaseViewHolder {
            /**
             * getView calls this after every bind, whether the row is new or recycled.
             */
            abstract void refreshData();
            /**
             * getView calls this only for recycled rows. The consult, course and test holders cast
             * to their entity class, which throws ClassCastException for any other object; the
             * question/answer holder's cast to its type variable is unchecked.
             */
            abstract void setEntity(Object entity);
        }
    }
}
