/*
 * Collects a notification draft (title, content, targets, an optional vote, optional media and a
 * publish time) from a data-bound screen and sends it to the server in one CreateNotify call. Text
 * watchers keep the title and content fields in step with the edit boxes. onActivityResult fills
 * targets, vote and schedule data from the child screens opened by skipTarget and addVote. publish
 * checks the draft, disables the menu item and uploads any media through OssUpload; it calls
 * publishAll only after that. On success publishAll finishes the current activity, and on a server
 * failure it turns the item back on. setEnabled must run before publish, and initGridView before a
 * media result arrives.
 */
package com.bralelix.mellevel_teacher.component.notification.viewmodel;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.commonlibrary.ossupload.FileEntity;
import com.bralelix.commonlibrary.ossupload.OssUpload;
import com.bralelix.commonlibrary.ossupload.OssUploadManager;
import com.bralelix.mellevel_teacher.component.notification.activity.ChooseNotifyTargetActivity;
import com.bralelix.mellevel_teacher.component.notification.activity.NotificationActivity;
import com.bralelix.mellevel_teacher.component.notification.activity.VoteInfoActivity;
import com.bralelix.mellevel_teacher.component.notification.model.TargetChild;
import com.bralelix.mellevel_teacher.component.notification.model.TargetModel;
import com.bralelix.mellevel_teacher.databinding.ActivityPublishNotificationBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.view.MediaSelector;
import com.quanevik.appshelf.components.AppHook;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class VMPublishNotification {
    /**
     * Returns an empty string to drop the input when the inserted text equals a single space.
     * Returning null accepts the input as entered, so text with spaces inside it is kept.
     */
    public class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" ")) { // 输入的内容为空格的时候不接受
                return "";
            }
            return null;
        }
    }
    private ActivityPublishNotificationBinding binding;
    private MediaSelector mediaSeletor;
    /**
     * Request codes that onActivityResult switches on to tell which child screen returned.
     */
    private final int SKIPTARGET = 2001;
    private final int ADDVOTE = 2002;
    private final int SCHEDULEPUBLISH = 2003;
    /**
     * Minute precision, matching the pickers, which hide the seconds column.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private int duration = 0;
    private int uploadSize = 0;
    private String title = "";
    private String content = "";
    /**
     * Built by convertTargetsList and sent unchanged; it stays empty until a target result with a
     * selected group arrives.
     */
    private String targetJson = "";
    private List<TargetModel> targets;
    private String voteTitle = "";
    private List<String> options;
    /**
     * Null means the vote has no deadline; the vote screen returns null for that case.
     */
    private String voteEndTime = null;
    /**
     * Sentinel for an immediate publish; publishAll sends a null schedule time while
     * schedulePublishTime still equals this text.
     */
    private final String SCHEDULEPUBLISHTIME = "立即发布";
    private String schedulePublishTime = SCHEDULEPUBLISHTIME;
    /**
     * Reminder values taken from the schedule result (minute counts in VMScheduleTime); both are 0
     * until that result arrives.
     */
    private Integer beforeTime = 0;
    private Integer afterTime = 0;
    /**
     * Null until MediaSelector first reports; a null list makes publish skip the upload step.
     */
    private List<VideoFileModel> modelList;
    private VideoFileModel videoFileModel;
    /**
     * Set only by the upload callback, so it is still null when publishing without media.
     */
    private List<FileEntity> fileList;
    private OssUpload ossUpload;
    private Gson gson;
    /**
     * Disabled by publish and re-enabled by both failure callbacks in publishAll.
     */
    MenuItem menuItem;

    public VMPublishNotification(ActivityPublishNotificationBinding binding) {
        this.binding = binding;
        ossUpload = new OssUploadManager(AppHook.get().currentActivity());
        // The space filter is attached to the title only; content accepts spaces.
        this.binding.etTitle.setFilters(new InputFilter[]{new SpaceFilter() });
        this.binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the title at 20 characters. Pasting 25 characters keeps the first 20 and
                // moves the cursor to the end; setText re-enters this watcher with 20 characters,
                // so the check stops there.
                if (s.length() > 20) {
                    String newStr = s.toString().substring(0, 20);
                    binding.etTitle.setText(newStr);
                    binding.etTitle.setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box after every change, truncation included, so title always matches
                // what is shown.
                title = binding.etTitle.getText().toString();
            }
        });
        this.binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same truncation as the title, with a limit of 120 characters.
                if (s.length() > 120) {
                    String newStr = s.toString().substring(0, 120);
                    binding.etContent.setText(newStr);
                    binding.etContent.setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                content = binding.etContent.getText().toString();
            }
        });

        gson = new Gson();
    }

    /**
     * Validates title, then content, then targets, showing a toast and stopping at the first one
     * missing; targets count as missing when the list is null or empty.
     */
    public void publish() {
        if ("".equals(title)) {
            ToastUtil.shortToast("请填写标题");
            return;
        }
        if ("".equals(content)) {
            ToastUtil.shortToast("请填写内容");
            return;
        }
        if (targets == null || targets.size() <= 0) {
            ToastUtil.shortToast("请选择目标");
            return;
        }
        // Blocks a second tap from starting another publish while this one is running.
        menuItem.setEnabled(false);
        if (modelList != null) {
            // Takes the reported videoFileModel entry out of the list before the paths are built,
            // so its path is not uploaded.
            if (modelList.contains(videoFileModel)) {
                modelList.remove(videoFileModel);
            }
            List<String> pathList = getPathList();
            // The callback stores the uploaded entities and only then publishes, so the file JSON
            // is built from the finished upload.
            ossUpload.uploadAll(pathList, "媒体资源上传", false, new Function1<List<FileEntity>, Unit>() {
                @Override
                public Unit invoke(List<FileEntity> fileEntities) {
                    fileList = fileEntities;
                    publishAll();
                    return null;
                }
            });
        } else {
            // Without a media list, fileList stays null and the request carries no file JSON.
            publishAll();
        }
    }
    /**
     * Observable.from with no scheduler emits on the calling thread, so pathList is fully filled
     * before it is returned. It has one entry per model, in list order.
     */
    private List<String> getPathList() {
        List<String> pathList = new ArrayList<>();
        Observable.from(modelList)
                .map(new Func1<VideoFileModel, String>() {
                    @Override
                    public String call(VideoFileModel fileModel) {
                        return fileModel.picturePath;
                    }
                }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                pathList.add(s);
            }
        });
        return pathList;
    }
    public void setEnabled(MenuItem item) {
        menuItem = item;
    }

    public void skipTarget() {
        // Passes the current targets so the chooser opens with the earlier selection.
        ChooseNotifyTargetActivity.launchChooseTargetActivity(AppHook.get().currentActivity(), SKIPTARGET, targets);
    }

    public void addVote() {
        // Passes the current vote values so the vote screen reopens with them filled in.
        VoteInfoActivity.launchVoteInfoActivity(AppHook.get().currentActivity(), ADDVOTE, voteTitle, options, voteEndTime);
    }

    /**
     * Opens a date-time picker. A selection stores the formatted minute-precision time, and the
     * cancel button resets the value to the immediate-publish sentinel; reminder values are not
     * touched.
     */
    public void schedulePublish() {
        TimePickerView pvTime = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                schedulePublishTime = format.format(date.getTime());
                binding.publishContent.setText(schedulePublishTime);
            }
        }).setCancelText("立即发布").setType(new boolean[]{true, true, true, true, true, false}).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schedulePublishTime = SCHEDULEPUBLISHTIME;
                binding.publishContent.setText(SCHEDULEPUBLISHTIME);
            }
        }).build();
        pvTime.show();
    }

    public void initGridView(ViewStub viewStub) {
        // Inflates the stub; mediaSeletor stays null until this runs, and the media branch of
        // onActivityResult uses it.
        mediaSeletor = (MediaSelector) viewStub.inflate();
        mediaSeletor.setData(AppHook.get().currentActivity());
        mediaSeletor.setChooseType(MediaSelector.CHOOSETYPE.All);
        mediaSeletor.setDataListener(new MediaSelector.DataListener() {
            @Override
            public void data(List<VideoFileModel> list, int duration, int uploadSize, VideoFileModel videoFileModel) {
                // Each report replaces the earlier list and values rather than merging with them.
                modelList = list;
                VMPublishNotification.this.duration = duration;
                VMPublishNotification.this.uploadSize = uploadSize;
                VMPublishNotification.this.videoFileModel = videoFileModel;
            }
        });
    }

    /**
     * Shows a progress dialog and sends the draft. Vote fields are sent only when a vote title
     * exists, and a schedule time only when one is not the sentinel. Both HTTP callbacks close the
     * dialog.
     */
    private void publishAll() {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        // Files become a JSON array only for a non-empty list: null or empty gives null, and two
        // entities give a two-element array. An empty voteTitle sends null for the title and for
        // the 0 argument.
        HttpRetrofitUtils.API().CreateNotify(title, content, fileList == null ? null : fileList.size() > 0 ? (gson.toJson(fileList)) : null,
                targetJson, "".equals(voteTitle) ? null : voteTitle, null, "".equals(voteTitle) ? null : 0, options,
                null, voteEndTime,
                ("立即发布".equals(schedulePublishTime)) ? null : schedulePublishTime,
                beforeTime, afterTime)
                .compose(RxFactory.<YResultMoudle<IdResultEntity>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<IdResultEntity>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response<YResultMoudle<IdResultEntity>> response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Logger.d(response.message());
                        }
                        menuItem.setEnabled(true);
                    }

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onHttpSuccess(YResultMoudle<IdResultEntity> idResultEntityYResultMoudle) {
                        ProgressDialogUtils.dismissDialog();
                        // errCode 0 counts as success; any other code shows the server message and
                        // turns the menu item back on.
                        if (idResultEntityYResultMoudle.errCode == 0) {
                            Logger.d(options);
                            Logger.json(targetJson);
                            ShowUtil.showToast("通知发布成功");
                            // Posts plain string events that other screens listen for.
                            EventBus.getDefault().post("dismissHomeDialog");
                            EventBus.getDefault().post("refresh_notification");
                            Activity activity = AppHook.get().currentActivity();
                            Activity oldActivity = AppHook.get().getActivity(NotificationActivity.class);
                            // Opens the notification list only when no live instance exists (null,
                            // destroyed or finishing), then finishes the current screen with
                            // RESULT_OK.
                            if (oldActivity == null || oldActivity.isDestroyed() || oldActivity.isFinishing()) {
                                NotificationActivity.launchNotification(activity, 9905);
                            }
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        } else {
                            ToastUtil.shortToast(idResultEntityYResultMoudle.errMsg);
                            menuItem.setEnabled(true);
                        }
                    }
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SKIPTARGET:
                if (resultCode == Activity.RESULT_OK) {
                    String title = data.getStringExtra("title");
                    // Replaces the whole target list, then rebuilds targetJson and the label from
                    // it.
                    targets = data.getParcelableArrayListExtra("targets");
                    convertTargetsList(title);
                }
                break;
            case PictureConfig.CHOOSE_REQUEST: //媒体数据源
                if (resultCode == Activity.RESULT_OK) {
                    // Forwards picked media to the selector, which reports back through the
                    // listener set in initGridView.
                    mediaSeletor.onActivityResult(requestCode, resultCode, data);
                }
                break;
            case ADDVOTE: //投票
                // The clear flag is checked before the result code, so a vote cleared in the vote
                // screen is dropped here even when that screen did not return RESULT_OK.
                if (SharedPreferencesUtil.voteIsClear()) {
                    voteTitle = "";
                    binding.viewPortContent.setText(voteTitle);
                    options = null;
                    voteEndTime = null;
                } else {
                    if (resultCode == Activity.RESULT_OK) {
                        String title = data.getStringExtra("title");
                        binding.viewPortContent.setText(title);
                        voteTitle = title;
                        options = data.getStringArrayListExtra("options");
                        voteEndTime = data.getStringExtra("endTime");
                    }
                }
                break;
            case SCHEDULEPUBLISH: //定时发布
                if (resultCode == Activity.RESULT_OK) {
                    schedulePublishTime = data.getStringExtra("publishTime");
                    binding.publishContent.setText(schedulePublishTime);
                    beforeTime = data.getIntExtra("beforeTips", 0);
                    afterTime = data.getIntExtra("afterTips", 0);
                }
                break;
        }
    }

    /**
     * Uses the group position saved in shared preferences to build targetJson and the label. A
     * position of -1 leaves both unchanged, as does a group with a null child list.
     */
    private void convertTargetsList(String title) {
        int groupPos = SharedPreferencesUtil.getTargetGroupPos();
        if (-1 != groupPos) { //选中了某个组
            TargetModel model = targets.get(groupPos);
            List<TargetChild> childList = model.childList;
            if (childList != null && model.isChecked) { //整组选中
                // Only the first child's Role decides this. Each child is cloned with Role 4 and
                // appended to the group's own list, so 3 children become 6 entries.
                if (2 == childList.get(0).Role) {
                    binding.targerContent.setText(title);
                    List<TargetChild> childListCopy = new ArrayList<>();
                    for (TargetChild targetChild : childList) {
                        TargetChild targetChildCopy = (TargetChild) targetChild.clone();
                        targetChildCopy.Role = 4;
                        childListCopy.add(targetChildCopy);
                    }
                    childList.addAll(childListCopy);
                }
                // When the first child's Role is not 2, the list is sent as is and the label is
                // not changed here.
                targetJson = gson.toJson(childList);
            } else if (childList != null) { //选中的是组里面的某一条或多条
                String suffix = "";
                // Group 0 gets the parent/teacher suffix and every other group the teacher suffix.
                if (groupPos == 0) {
                    suffix = "(家长/老师)";
                } else {
                    suffix = "(老师)";
                }
                List<TargetChild> childListCopyOne = new ArrayList<>();
                String title1 = "";
                for (int i = 0; i < childList.size(); i++) {
                    TargetChild targetChild = childList.get(i);
                    // Example: A (Role 2, checked), B (Role 3, checked), C (unchecked) gives [A
                    // clone with Role 4, A, B], and the label is A's name plus the suffix and
                    // "...".
                    if (targetChild.isChecked) {
                        if (TextUtils.isEmpty(title1)) {
                            title1 = targetChild.name;
                        }
                        if (2 == targetChild.Role) {
                            TargetChild targetChildCopy = (TargetChild) targetChild.clone();
                            targetChildCopy.Role = 4;
                            childListCopyOne.add(targetChildCopy);
                        }
                        childListCopyOne.add(targetChild);
                    }
                }
                binding.targerContent.setText(title1 + suffix + "...");
                targetJson = gson.toJson(childListCopyOne);
            }
        }
    }

    public void onDestroy() {
        // Resets the saved group position so the next use of this screen starts with no group
        // selected.
        SharedPreferencesUtil.setTargetGroupPos(-1);
    }
}
