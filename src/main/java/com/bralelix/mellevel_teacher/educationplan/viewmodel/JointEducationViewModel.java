/*
 * Drives a screen of co-education tasks for one class, split into today's tasks in a header list
 * and older tasks in a paged list grouped by date. The calls must come in order: setBinding, then
 * initView, which creates the lists, adapters and header binding, then initData, which reads the
 * permission and the school and class ids from SharedPreferences and, when a school id is stored,
 * loads the class choices. Choosing a class, refreshing, paging and afterPublishRefresh can each
 * lead to initTaskList, which fetches tasks older than lastCreationTime. Each response lands in
 * taskList as a staging buffer: analyzeData moves its leading rows dated today into todayList, and
 * dataProcessing marks where each date group starts and ends and appends the rest to historyList.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.view.SimpleListView;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.JointEducationModel;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.rd.lib.utils.CoreUtils;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EduFragmentJointBinding;
import com.bralelix.mellevel_teacher.databinding.ItemHeaderJointEducationBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.CommonAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.ViewHolder;
import com.bralelix.mellevel_teacher.educationplan.fragment.DialogVideoPublishFragment;
import com.bralelix.mellevel_teacher.educationplan.fragment.JointEducationFragment;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.widget.ViewSection;
import com.quanevik.appshelf.components.AppHook;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

import rx.functions.Action1;

public class JointEducationViewModel {

    private EduFragmentJointBinding binding;
    private ItemHeaderJointEducationBinding headerBinding;

    /**
     * Captured once, when the view model is constructed, from whichever activity is current at
     * that moment.
     */
    private Context context = AppHook.get().currentActivity();

    /**
     * Set by initData. When false, bindHorizontalScrollView selects a class but does not start the
     * first task request.
     */
    private boolean firstBoolean=false;

    private CommonAdapter todayAdapter;
    private CommonAdapter historyAdapter;

    /**
     * Holds only the rows of the latest response. analyzeData and dataProcessing drain it, and it
     * ends each batch empty.
     */
    private List<JointEducationModel> taskList;//获取的所有共育任务
    private List<JointEducationModel> todayList;//今日的共育任务
    private List<JointEducationModel> historyList;//历史共育任务

    /**
     * Stays null until the preferences or the class list supply an id. It is sent with every task
     * request.
     */
    private Integer classIdn = null;
    private Integer schoolIdn = null;

    /**
     * A null value means the first page. Otherwise it holds the creation time of the oldest row
     * already shown.
     */
    private String lastCreationTime = null; //截止时间

    private JointEducationFragment fragment;

    public void setBinding(EduFragmentJointBinding binding) {
        this.binding = binding;
    }

    public JointEducationViewModel(JointEducationFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Sets up only the click on allEditPlan, which opens the publish dialog in the fragment's
     * child fragment manager. Needs setBinding to have run first.
     */
    public void editPlan() {
        RxViewEvent.rxEvent(binding.allEditPlan, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                DialogVideoPublishFragment publishFragment=new DialogVideoPublishFragment();
                publishFragment.show(fragment.getChildFragmentManager(),"DialogVideoPublishFragment");
            }
        });
    }

    /**
     * Must run before initData, because the lists, adapters and headerBinding used by every later
     * method are created here. It adds two header views, today's section first and then the
     * history header, which is why the history click handler subtracts 2 from the position.
     */
    public void initView() {

        View view = View.inflate(context, R.layout.item_header_joint_education, null);
        headerBinding = DataBindingUtil.bind(view);
        headerBinding = DataBindingUtil.findBinding(view);
        binding.slvJoint.addHeaderView(view);

        headerBinding.arlTaskJointDate.setVisibility(View.GONE);
        headerBinding.taskListJoint.setVisibility(View.GONE);

        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        // Calendar.MONTH counts from zero, so January gives 0 and is shown as 1.
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);

        headerBinding.tvTaskName.setText(month + "月" + day + "日共育任务");

        View historyView=View.inflate(context,R.layout.item_header_history,null);
        binding.slvJoint.addHeaderView(historyView);

        taskList = new ArrayList<>();
        todayList = new ArrayList<>();
        historyList = new ArrayList<>();

        todayAdapter = new CommonAdapter<JointEducationModel>(context, todayList, R.layout.item_edu_joint_task_today) {
            @Override
            public void convert(ViewHolder helper, JointEducationModel item, int pos) {
                if (item.getUser() != null) {
                    helper.setImageByUrl(R.id.iv_avatar, item.getUser().avatarUrl);
                    helper.setText(R.id.tv_teacher_name, item.getUser().nickname);
                } else{
                    helper.setText(R.id.tv_teacher_name, "");
                    helper.setImageResource(R.id.iv_avatar, R.mipmap.iv_select_avatar);
                }
                helper.setText(R.id.tv_work_count, "已提交"+ item.getWorkCount()+"人");
                // Line breaks are stripped so the content shows as a single run of text in the
                // row.
                helper.setText(R.id.tv_content, item.getContent().replaceAll("\n", "").replace("\r", ""));
                // The creation time must be at least 16 characters long, with the time of day at
                // positions 11 to 15. With a "yyyy-MM-dd HH:mm:ss" layout this yields "HH:mm". A
                // shorter string throws StringIndexOutOfBoundsException.
                String substring = item.getCreationTime().substring(11, 16);
                helper.setText(R.id.tv_publish_time, substring);
                String type;
                // Type 0 and type 1 get their own labels. Any other value, including a negative
                // one, falls through to the AI label.
                if (item.getType()==0){
                    type="标准任务";
                }else  if (1 == item.getType()){
                    type="合拍任务";
                }else {
                    type="AI交互";
                }
                helper.setText(R.id.tv__taskType, type);
            }
        };
        headerBinding.lvListview.setAdapter(todayAdapter);
        headerBinding.lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int type = todayList.get(position).getType();
            }
        });

        historyAdapter = new CommonAdapter<JointEducationModel>(context, historyList, R.layout.item_edu_joint_task_history) {
            @Override
            public void convert(ViewHolder helper, JointEducationModel item, int pos) {
                if (item.getUser() != null) {
                    helper.setImageByUrl(R.id.iv_avatar, item.getUser().avatarUrl);
                    helper.setText(R.id.tv_teacher_name, item.getUser().nickname);
                } else {
                    helper.setText(R.id.tv_teacher_name, "");
                    helper.setImageResource(R.id.iv_avatar, R.mipmap.iv_select_avatar);
                }
                helper.setText(R.id.tv_work_count, "已提交" + item.getWorkCount() + "人");
                helper.setText(R.id.tv_content, item.getContent().replaceAll("\n", "").replace("\r", ""));
                String substring = item.getCreationTime().substring(11, 16);
                helper.setText(R.id.tv_publish_time, substring);
                // The first 10 characters are the date part. analyzeData and dataProcessing use
                // the same slice for today checks and date grouping.
                String dateStr = item.getCreationTime().substring(0, 10);
                helper.setText(R.id.tv_joint_date, dateStr);
                String type;
                // The first and last flags come from dataProcessing. A first row shows the date
                // bar above it, and a last row gets the rounded bottom background that closes its
                // date group.
                if (item.isFirst()) {
                    helper.setVisibility(R.id.arl_date, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.arl_date, View.GONE);
                }
                if (item.isLast()) {
                    helper.setBackground(R.id.arl_item, R.drawable.shape_white_bottom_corner);
                } else {
                    helper.setBackground(R.id.arl_item, R.drawable.shape_white_rantange);
                }
                if (item.getType()==0){
                    type="标准任务";
                }else  if (1 == item.getType()){
                    type="合拍任务";
                }else {
                    type="AI交互";
                }
                helper.setText(R.id.tv_taskType, type);
            }
        };
        binding.slvJoint.setAdapter(historyAdapter);
        binding.slvJoint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表有两个头部视图
                int type = historyList.get(position - 2).getType();
            }
        });

        binding.slvJoint.setOnLoadListener(new SimpleListView.OnLoadListener() {
            @Override
            public void onLoad(boolean refresh) {
                // A result of 0 is treated as no connection. In that case only a toast is shown
                // and nothing is requested.
                if (CoreUtils.checkNetworkInfo(binding.slvJoint.getContext()) == 0) {
                    ToastUtil.shortToast(binding.slvJoint.getContext(), binding.slvJoint.getContext().getString(R.string.please_check_network));
                } else {
                    if (refresh) {
                        // A refresh clears the cutoff and every list, so the next request starts
                        // again from the newest page.
                        lastCreationTime = null;
                        taskList.clear();
                        todayList.clear();
                        todayAdapter.notifyDataSetChanged();
                        historyList.clear();
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        //查看服务端剩下的任务
                        int index = historyList.size() - 1;
                        if (index >= 0 && index < historyList.size()) {
                            lastCreationTime = historyList.get(index).getCreationTime();
                        } else if (todayList.size() > 0) {
                            // Without history rows the oldest of today's tasks is the cutoff.
                            lastCreationTime = todayList.get(todayList.size() - 1).getCreationTime();
                        } else {
                            // With no rows at all there is no cutoff, so loading ends without a
                            // request.
                            binding.slvJoint.finishLoad(true);
                            return;
                        }
                    }
                    initTaskList();
                }
            }
        });

    }
    public void initData(boolean bool) {
        this.firstBoolean=bool;
        String permission = SharedPreferencesUtil.getSchoolPermission(context);
        if ("0".equals(permission) || "1".equals(permission) || "3".equals(permission) || "4".equals(permission)) {
            binding.allEditPlan.setVisibility(View.VISIBLE);
        } else {
            binding.allEditPlan.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(SharedPreferencesUtil.getSchoolIdn(context))) {
            schoolIdn = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(context));
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getClassIdn(AppHook.get().currentActivity()).trim())) {
                classIdn = Integer.valueOf(SharedPreferencesUtil.getClassIdn(AppHook.get().currentActivity()));
            }
            initClasses();

        }
    }

    private void initTaskList() {
        // Each of the two callbacks dismisses this dialog.
        ProgressDialogUtils.showDialog(context);
        HttpRetrofitUtils.API().GetEduTasksByDay(schoolIdn, classIdn, lastCreationTime)
                .compose(RxFactory.<YResultMoudle<ListMoudle<JointEducationModel>>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<JointEducationModel>>>(context) {
                    @Override
                    public void onHttpError(Response response) {
                        // On a transport error, loading ends and the fragment switches to its
                        // error state. The message toast is skipped when no response object is
                        // present.
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            ToastUtil.shortToast(context, response.message());
                        }
                        if (binding.slvJoint != null) {
                            binding.slvJoint.finishLoad(true);
                        }
                        fragment.getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<JointEducationModel>> t) {
                        ProgressDialogUtils.dismissDialog();
                        // errCode 0 means success. Any other code shows errMsg and ends loading.
                        if (t.errCode == 0) {
                            // New rows are appended to the staging buffer, which is empty after
                            // the previous batch, and then split by analyzeData.
                            taskList.addAll(t.data.items);
                            analyzeData();
                        } else {
                            ToastUtil.shortToast(t.errMsg);
                            if (binding.slvJoint != null) {
                                binding.slvJoint.finishLoad(true);
                            }
                        }

                    }

                });
    }

    private void analyzeData() {
        // An empty batch ends loading with true, the same call used for errors and for a missing
        // cutoff. A non-empty batch uses false.
        if (taskList.size() == 0) {
            binding.slvJoint.finishLoad(true);
            return;
        }
        binding.slvJoint.finishLoad(false);

        // The loop stops at the first row not dated today, so only the leading run goes to
        // todayList. This relies on the server returning rows newest first. A row dated today that
        // comes after an older row stays in history.
        for (JointEducationModel bean : taskList) {
            //判断是否是今日任务
            String dateStr = bean.getCreationTime().substring(0, 10);
            if (DateUtil.isToday(dateStr)) {
                todayList.add(bean);
            } else {
                //找第一个不是今日的任务
                break;
            }
        }
        // The today header is shown or hidden based on every row gathered so far, not only this
        // batch.
        if (todayList.size() == 0) {
            headerBinding.arlTaskJointDate.setVisibility(View.GONE);
            headerBinding.taskListJoint.setVisibility(View.GONE);
        } else {
            headerBinding.arlTaskJointDate.setVisibility(View.VISIBLE);
            headerBinding.taskListJoint.setVisibility(View.VISIBLE);
            todayAdapter.notifyDataSetChanged();
        }
        // Removes the rows just copied into todayList, so taskList holds only history rows before
        // dataProcessing runs.
        taskList.removeAll(todayList);
        dataProcessing();

    }


    private void initClasses() {
        String permission = SharedPreferencesUtil.getSchoolPermission(context);
        // Permission "2" uses only the class stored in preferences and makes no request. Every
        // other value fetches all of the school's classes.
        if ("2".equals(permission)) {
            String name = SharedPreferencesUtil.getClassName(context);
            String idn = SharedPreferencesUtil.getClassIdn(context);
            BeanClass beanClass = new BeanClass(name, idn);
            BeanClass[] classArray = {beanClass};
            bindHorizontalScrollView(classArray);
        } else {
            ProgressDialogUtils.showDialog(context);
            HttpRetrofitUtils.API().getSchoolClass(schoolIdn)
                    .compose(RxFactory.<YResultMoudle<ListMoudle<BeanClass>>>callerSchedulers())
                    .subscribe(new HttpAction<YResultMoudle<ListMoudle<BeanClass>>>(AppHook.get().currentActivity()) {
                        @Override
                        public void onHttpError(Response response) {
                            ProgressDialogUtils.dismissDialog();
                            if (response != null) {
                                ToastUtil.shortToast(response.message());
                            }
                            fragment.getStateController().showError(true);

                        }

                        @Override
                        public void onHttpSuccess(YResultMoudle<ListMoudle<BeanClass>> response) {
                            ProgressDialogUtils.dismissDialog();
                            // A non-zero errCode shows errMsg, and a null response shows a fixed
                            // "no data" toast. In both cases no class buttons are built.
                            if (response != null) {
                                if (response.errCode == 0) {
                                    BeanClass[] beanClasses = response.data.items.toArray(new BeanClass[0]);
                                    bindHorizontalScrollView(beanClasses);
                                } else {
                                    ToastUtil.shortToast(response.errMsg);
                                }
                            } else {
                                ToastUtil.shortToast("没有数据");
                            }
                        }
                    });
        }

    }

    private void bindHorizontalScrollView(BeanClass[] beans) {
        // One params object is shared by every section. The margins are in pixels.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(20, 8, 20, 8);

        Context activity = AppHook.get().currentActivity();
        // Old buttons are removed so repeated calls do not add duplicates.
        binding.llClasses.removeAllViews();
        int num = -1;
        for (int i = 0; i < beans.length; i++) {
            ViewSection section = new ViewSection(AppHook.get().currentActivity());
            section.setTag(beans[i].id);
            section.setText(beans[i].name);
            section.setTextSize(12);
            section.setLayoutParams(params);
            section.setTextColor(activity.getResources().getColorStateList(R.color.selector_text_white_black));
            section.setBackground(activity.getResources().getDrawable(R.drawable.selector_joint_plan));
            binding.llClasses.addView(section);
            // With no stored class, the first class becomes current at i == 0. Later iterations
            // then compare against that id. Example: with ids 5 and 7 and no stored class,
            // classIdn becomes 5 and num stays 0.
            if (classIdn == null || classIdn == 0) {
                classIdn = Integer.valueOf(beans[i].id);
                num = 0;
            } else {
                // num is the index of the stored class. It stays -1 when no row matches.
                if (classIdn.equals(Integer.valueOf(beans[i].id))) {
                    num = i;
                }
            }
            binding.llClasses.invalidate();
        }

        // A stored class missing from the list falls back to the first class. Example: stored id 9
        // with ids 5 and 7 gives classIdn 5 and num 0.
        if (num < 0) {
            classIdn = Integer.valueOf(beans[0].id);
            num = 0;
        }
        if (firstBoolean) {
         initTaskList();
        }
        AutoUtils.autoSize(binding.llClasses);
        //选中当前班级
        RadioButton t = (RadioButton) binding.llClasses.findViewById(binding.llClasses.getChildAt(num).getId());
        // Checking happens before the listener is attached, so on the first binding the initial
        // selection does not start a second task request.
        t.setChecked(true);
        binding.llClasses.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (CoreUtils.checkNetworkInfo(binding.slvJoint.getContext()) == 0) {
                    ToastUtil.shortToast(binding.slvJoint.getContext(), binding.slvJoint.getContext().getString(R.string.please_check_network));
                } else {
                    // The tag holds the class id string set from beans[i].id, and it is parsed
                    // back into classIdn. The same reset as a refresh follows, and then the first
                    // page for the new class is loaded.
                    classIdn = Integer.valueOf(group.findViewById(checkedId).getTag().toString());
                    lastCreationTime = null;
                    taskList.clear();
                    todayList.clear();
                    todayAdapter.notifyDataSetChanged();
                    historyList.clear();
                    historyAdapter.notifyDataSetChanged();
                    initTaskList();
                }
            }
        });

    }

    /**
     * Does the same reset as a pull refresh and then requests the first page again for the current
     * class and school.
     */
    public void afterPublishRefresh() {
        lastCreationTime = null;

        taskList.clear();
        todayList.clear();
        todayAdapter.notifyDataSetChanged();
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        initTaskList();

    }

    /**
     * Sets the first and last flags so that history rows form date groups. Example with the dates
     * A, A, B: row 0 is first, row 1 is neither, and row 2 is last with a date different from A,
     * so row 1 becomes last and row 2 becomes first. A single row is both first and last. Grouping
     * covers only the current batch, so the first row of each later page is always marked first.
     */
    private void dataProcessing() {
        String dateStr = "";
        for (int i = 0; i < taskList.size(); i++) {
            JointEducationModel bean = taskList.get(i);
            if (i == 0) {
                bean.setFirst(true);
                dateStr = bean.getCreationTime().substring(0, 10);
                if (i == taskList.size() - 1) {
                    bean.setLast(true);
                }
            } else if (i == taskList.size() - 1) {
                //如果是最后一个，只需判断是不是跟前面的同一天
                bean.setLast(true);
                if (!bean.getCreationTime().substring(0, 10).equals(dateStr)) {
                    taskList.get(i - 1).setLast(true);
                    bean.setFirst(true);
                }
                // The final row has been handled, so the loop exits early.
                break;
            } else if (!bean.getCreationTime().substring(0, 10).equals(dateStr)) {
                taskList.get(i - 1).setLast(true);
                bean.setFirst(true);
            } else {
                bean.setFirst(false);
                bean.setLast(false);
            }
            dateStr = bean.getCreationTime().substring(0, 10);

        }
        // Appends the marked rows to history and clears the staging buffer so the next response
        // starts empty.
        historyList.addAll(taskList);
        historyAdapter.notifyDataSetChanged();
        taskList.clear();
    }

}
