/*
 * Shows one teacher task and the paged list of submitted works for it, and lets the teacher
 * comment on, delete and play those works. The task arrives as a parcelable extra, is drawn into a
 * header, and its id drives paged requests whose rows are appended to modelList behind
 * commonAdapter. The header must be bound and the adapters built in initComponents before
 * initDatas runs, since dealHeader and analyzeData write into them. Refresh, a new comment, a
 * delete, a commit from the view model and result code 4000 all reset pageNo to 1, clear the rows
 * and reload. Row audio players are kept per row position in a ControllerMediaPlayer and released
 * when the user leaves by the back key or up navigation.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.audiorecord.AudioMediaPlayer;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.view.SimpleListView;
import com.garrolia.library.yby.util.network.module.Attributes;
import com.garrolia.library.yby.util.network.module.Comments;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.JointEducationModel;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EduActivityAlternatelyDetailBinding;
import com.bralelix.mellevel_teacher.databinding.ItemHeaderAiTaskDetailBinding;
import com.bralelix.mellevel_teacher.educationplan.ControllerMediaPlayer;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.CommonAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.ViewHolder;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.AlternatelyViewModel;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.CommentController;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.EducationShareUtils;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.view.AvatarImageView;
import com.bralelix.mellevel_teacher.view.CornerImageView;
import com.quanevik.appshelf.components.AppHook;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 任务详情(老师端)
 */
public class EduAlternatelyDetailActivity extends BaseRxActivity {

    /**
     * Adapter over modelList that draws one submitted work per row; every reload path notifies it
     * after clearing or appending.
     */
    CommonAdapter commonAdapter;
    /**
     * Adapter over listHeaders that fills the header grid with the task's attached files.
     */
    CommonAdapter headerAdapter;
    EduActivityAlternatelyDetailBinding binding;
    ItemHeaderAiTaskDetailBinding headerBinding;
    private AlternatelyViewModel alternatelyViewModel;
    /**
     * URLs handed to the image browser; rebuilt on each grid click by getPicPathList.
     */
    private ArrayList<String> mPathList;
    private List<FileEntity> listHeaders;
    private List<JointEducationModel> modelList;
    /**
     * Task being shown, read from the "taskDetail" extra; its id keys every work request and its
     * attributes JSON feeds both attributes and the view model.
     */
    private EduTaskModel headerModel = null;
    /**
     * Holds one player and one animation per row position so that only one row plays at a time and
     * all can be released on exit.
     */
    private ControllerMediaPlayer mediaPlayers;
    private Context context;
    /**
     * School permission string; "2" shows the audio control, and "0" or "1" let the teacher delete
     * any work.
     */
    private String permission;
    /**
     * Parsed from headerModel.attributes; its guide list gives each row's cover image and the file
     * count a work must match before it can be opened.
     */
    private Attributes attributes;
    /**
     * One-based page index; load-more raises it and an empty or failed page lowers it again.
     */
    private int pageNo = 1;
    private CommentController commentCtroller;

    /**
     * Starts this screen for a result with request code 3000, passing the task under the key
     * onCreate reads back.
     */
    public static void launch(Activity activity, EduTaskModel jointEducationModel) {
        Intent intent = new Intent(activity, EduAlternatelyDetailActivity.class);
        intent.putExtra("taskDetail", jointEducationModel);
        activity.startActivityForResult(intent, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout binding is stored before anything else because the view model and every later
        // step reach views through it.
        setContentView(binding = (EduActivityAlternatelyDetailBinding) getDataBinding(R.layout.edu_activity_alternately_detail));

        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                .statusBarDarkFont(true)  //状态栏字体深色
                .init();
        // The view model gets the binding and is set on it so layout expressions can call into it.
        alternatelyViewModel = new AlternatelyViewModel(binding);
        binding.setAlternately(alternatelyViewModel);
        headerModel = getIntent().getParcelableExtra("taskDetail");
        // Needs the extra to be present; attributes and headerModel both come from the same task
        // object.
        attributes = new Gson().fromJson(headerModel.attributes, Attributes.class);
        // This context is reused for Glide loads and as the owner passed to the request callbacks.
        context = AppHook.get().currentActivity();
        mediaPlayers = new ControllerMediaPlayer();
        // initDatas comes before initEvent, so the first page is requested before the load and
        // commit listeners are set.
        initDatas();
        initEvent();
    }

    private void initDatas() {
        // Only permission "2" shows the audio view; any other value, including an empty one, hides
        // it.
        permission = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
        if ("2".equals(permission)) {
            binding.audio.setVisibility(View.VISIBLE);
        } else {
            binding.audio.setVisibility(View.GONE);
        }

        // Must run before dealHeader, which copies alternatelyViewModel.evaluateText into the
        // header.
        evaluateAudio();

        dealHeader();

        loadHomeWork();
    }

    private void loadHomeWork() {
        // Asks for page pageNo of this task's works, 20 per page; both error and success end in
        // analyzeData, so the list view's loading state is always closed.
        HttpRetrofitUtils.API().GetEduTaskWorks(headerModel.id, pageNo, 20, -1).compose(RxFactory.<YResultMoudle<ListMoudle<JointEducationModel>>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<JointEducationModel>>>(context) {
                    @Override
                    public void onHttpError(Response res) {
                        // The response can be null, so the toast is shown only when there is a
                        // message to read.
                        if (res != null) {
                            ToastUtil.shortToast(res.message());
                        }
                        analyzeData(null);
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<JointEducationModel>> res) {
                        // Only errCode 0 is treated as data; any other code shows errMsg and, like a
                        // failed request, ends the load as an empty page does.
                        if (res.errCode == 0) {
                            analyzeData(res.data.items);

                        } else {
                            ToastUtil.shortToast(res.errMsg);
                            analyzeData(null);
                        }
                    }
                });

    }

    /**
     * 处理header数据
     */
    private void dealHeader() {
        // Fills the header from the task itself; it does not depend on the works request.
        headerBinding.collTextView.setText(headerModel.content);
        headerBinding.collTextViewEvaluateText.setText(alternatelyViewModel.evaluateText);
        Glide.with(context)
                .load(headerModel.user.avatarUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.iv_select_avatar)
                        .error(R.mipmap.iv_select_avatar))
                .into(headerBinding.ivAvatar);
        headerBinding.tvTeacherName.setText(headerModel.user.nickname);
        headerBinding.tvPublishTime.setText(DateUtil.DateString2formatString(headerModel.creationTime));
        headerBinding.tvWorkCount.setText(headerModel.getWorkCount());
        // With no file list the player area is hidden and the grid stays empty; otherwise the
        // files are copied into listHeaders, which backs headerAdapter.
        if (null != headerModel.files) {
            headerBinding.arlPlayer.setVisibility(View.VISIBLE);
            listHeaders.addAll(headerModel.files);
            headerAdapter.notifyDataSetChanged();
        } else {
            headerBinding.arlPlayer.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a page to modelList or, for an empty or null page, steps pageNo back; finishLoad
     * gets true in the empty case and false when rows arrived. For example, a load-more from page
     * 2 sets pageNo to 3, and an empty reply puts it back to 2.
     */
    private void analyzeData(List<JointEducationModel> models) {
        if (null == models || models.size() == 0) {
            if (pageNo > 1) {
                pageNo--;
            }
            // An empty or failed (null) page undoes the pageNo++ from onLoad, so the next load-more
            // asks for the same page again instead of skipping one; page 1 is never stepped below.
            binding.slvListView.finishLoad(true);
        } else {
            binding.slvListView.finishLoad(false);
            modelList.addAll(models);
            commonAdapter.notifyDataSetChanged();
        }
    }

    private void initEvent() {
        // Pull-to-refresh starts again from page 1 with an empty list; any other load asks for the
        // next page.
        binding.slvListView.setOnLoadListener(new SimpleListView.OnLoadListener() {
            @Override
            public void onLoad(boolean isRefresh) {
                if (isRefresh) {
                    pageNo = 1;
                    modelList.clear();
                    commonAdapter.notifyDataSetChanged();
                } else {
                    pageNo++;
                }
                loadHomeWork();
            }
        });

        // After the view model reports a successful commit the list is rebuilt from page 1 so the
        // new work appears.
        alternatelyViewModel.setFinishListener(new AlternatelyViewModel.AIComimitFinishListener() {
            @Override
            public void onSuccess() {
                pageNo = 1;
                modelList.clear();
                commonAdapter.notifyDataSetChanged();
                loadHomeWork();
            }
        });
    }

    /**
     * Stops both audio animations and frees every row player before navigating up, so no sound
     * keeps playing after the screen closes.
     */
    @Override
    public boolean onSupportNavigateUp() {
        binding.leftAudioAnim.setDrawing(false);
        binding.rightAudioAnim.setDrawing(false);
        mediaPlayers.releaseAll();
        return super.onSupportNavigateUp();
    }

    @Override
    public void initComponents() {
        super.initComponents();

        setTitle("任务详情");
        // The task header is inflated by hand and bound so headerBinding can be written in
        // dealHeader; a second header view follows it at the top of the list.
        View view = View.inflate(this, R.layout.item_header_ai_task_detail, null);
        DataBindingUtil.bind(view);
        headerBinding = (ItemHeaderAiTaskDetailBinding) DataBindingUtil.findBinding(view);
        View view1 = View.inflate(this, R.layout.item_header_commit, null);
        // Both headers are added before setAdapter is called further down, which older ListView
        // versions require.
        binding.slvListView.addHeaderView(view);
        binding.slvListView.addHeaderView(view1);

        modelList = new ArrayList<>();
        EducationShareUtils educationShareUtils = new EducationShareUtils(this);
        // Each row shows the author, time, comments, read state, a cover and a playable first
        // audio file of one work.
        commonAdapter = new CommonAdapter<JointEducationModel>(AppHook.get().currentActivity(), modelList,
                R.layout.edu_item_alternately_detail) {
            @Override
            public void convert(ViewHolder helper, final JointEducationModel item, final int pos) {
                AvatarImageView avatarImageView = helper.getView(R.id.iv_avatar);
                // A work with no user shows an empty name and the placeholder avatar instead of
                // loading one.
                if (item.getUser() != null) {
                    Glide.with(context)
                            .load(item.getUser().avatarUrl)
                            .apply(new RequestOptions().placeholder(R.mipmap.iv_select_avatar)
                                    .error(R.mipmap.iv_select_avatar))
                            .into(avatarImageView);
                    helper.setText(R.id.parent_name, item.getUser().nickname);
                } else {
                    helper.setText(R.id.parent_name, "");
                    avatarImageView.setImageResource(R.mipmap.iv_select_avatar);
                }
                // The creation time is formatted to a date string first and then turned into a
                // relative text.
                helper.setText(R.id.tv_time_ago, DateUtil.formationDate(DateUtil.DateString2formatString(item.getCreationTime())));
                // These fixed values give every row the same text, 20/40 and 20%, and a bar at 20
                // of a maximum 40.
                helper.setText(R.id.mouth_finish_num, "本月完成任务" + 20 + "/" + 40);
                helper.setText(R.id.tv_baifenbi, "20" + "%");
                ProgressBar progressBar = helper.getView(R.id.progressBar);
                progressBar.setMax(40);
                progressBar.setProgress(20);

                //评论列表
                if (item.getComments() != null && item.getComments().size() > 0) {
                    helper.setVisibility(R.id.lv_comment, View.VISIBLE);
                    ListView lvComment = helper.getView(R.id.lv_comment);
                    lvComment.setAdapter(new CommonAdapter<Comments>(AppHook.get().currentActivity(), item.getComments(),
                            R.layout.item_arl_comment_content) {
                        @Override
                        public void convert(ViewHolder pos1, Comments itemPos1, int position) {
                            if (itemPos1.user != null) {
                                pos1.setText(R.id.tv_teacher_name, itemPos1.user.nickname + "");
                                pos1.setText(R.id.tv_teacher_content, itemPos1.content);
                            } else {
                                pos1.setText(R.id.tv_teacher_name, "");
                                pos1.setText(R.id.tv_teacher_content, itemPos1.content);
                            }
                        }
                    });
                    // The nested list is given a fixed height equal to all its rows so that it
                    // shows every comment inside this row.
                    setListViewHeightBaseOnChildren(lvComment);
                } else {
                    helper.setVisibility(R.id.lv_comment, View.GONE);
                }

                final ImageView iv_comment = helper.getView(R.id.iv_pinglun);
                // Each tap opens the popup for this row and then sets fresh listeners, so the
                // comment and delete actions act on the tapped item.
                iv_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        educationShareUtils.popupCommentShare(iv_comment, item, headerModel.attributes);
                        educationShareUtils.setOnClickListener(new EducationShareUtils.OnClickListener() {
                            @Override
                            public void commentClick() {
                                commentCtroller.commentOperation(item);
                                // Once a comment is committed the whole list reloads from page 1
                                // so the new comment is shown.
                                commentCtroller.setCommitListener(new CommentController.CommentCommitListener() {
                                    @Override
                                    public void commit() {
                                        pageNo = 1;
                                        modelList.clear();
                                        commonAdapter.notifyDataSetChanged();
                                        loadHomeWork();
                                    }
                                });
                            }
                        });
                        educationShareUtils.setOnClickDelectListener(new EducationShareUtils.OnClickDelectListener() {
                            @Override
                            public void delectClick() {
                                // Permission "0" or "1" may delete any work; other users may
                                // delete only when the work's user id equals the stored id from
                                // getNId, otherwise a toast is shown.
                                if ("0".equals(permission) || "1".equals(permission)) {
                                    delectWork(item.getId());
                                } else {
                                    if (item.getUser() != null && item.getUser().id == Integer.valueOf(SharedPreferencesUtil.getNId()).intValue()) {
                                        delectWork(item.getId());
                                    } else {
                                        showToast("只能删除本班级的作业");
                                    }
                                }
                            }
                        });
                    }
                });

                // State 1 shows who read the work, taken from the work's read user.
                if (1 == item.getState()) {
                    helper.setVisibility(R.id.all_alreadyRead, View.VISIBLE);
                    helper.setText(R.id.tv_alreadyRead, item.getReadUser().nickname);
                } else {
                    helper.setVisibility(R.id.all_alreadyRead, View.GONE);
                }

                // The cover comes from the first guide of the task, so every row uses the same
                // image; an empty URL leaves the view as it is.
                String imgUrl = attributes.getGuides().get(0).getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    helper.setImageByUrl(R.id.corner_image, imgUrl);
                }

                // Works open only when their file count equals the guide count, for example three
                // files against three guides; any mismatch shows a toast.
                helper.getView(R.id.arl_player).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getFiles().size() != attributes.getGuides().size()) {
                            showToast("作品音频数量与完成作业音频数量不符");
                        } else {
                            BabyWorksActivity.launchParentBabyWorksActivity(AppHook.get().currentActivity(), item, attributes);
                        }
                    }
                });

                //学生作品播放
                int duration = item.getFiles().get(0).Duration;

                // The first file's duration is shown followed by two apostrophes.
                helper.setText(R.id.tv_audio_duration, duration + "''");
                AutoFrameLayout autoFrameLayout = helper.getView(R.id.fl_audio);
                ViewGroup.LayoutParams layoutParams = autoFrameLayout.getLayoutParams();
                // The bubble width grows by 10 per unit of duration from a base of 200 and is
                // capped at 350; a duration of 5 gives 250, while 20 would give 400 and is cut to
                // 350, so any duration above 15 hits the cap.
                layoutParams.width = duration * 10 + 200;

                if (layoutParams.width > 350) {
                    layoutParams.width = 350;
                }
                autoFrameLayout.setLayoutParams(layoutParams);
                final ImageView playerAnim = helper.getView(R.id.sur_audio_player);
                autoFrameLayout.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(View v) {
                        final String url = item.getFiles().get(0).Url;
                        // A player for this row position is created on first tap, stored with the
                        // row's animation and given the first file's URL; later taps reuse it.
                        AudioMediaPlayer audioMediaPlayer = mediaPlayers.getAudioMediaPlayer(pos);
                        AnimationDrawable audioAnimPlayer = mediaPlayers.getAudioAnimPlayer(pos);
                        if (audioMediaPlayer == null) {
                            audioMediaPlayer = new AudioMediaPlayer();
                            audioAnimPlayer = (AnimationDrawable) playerAnim.getBackground();
                            mediaPlayers.addAudioMediaPlayer(audioMediaPlayer, pos);
                            mediaPlayers.addAudioAnimPlayer(audioAnimPlayer, pos);
                            audioMediaPlayer.setDataSource(url);
                        }

                        // A tap on a playing row stops all players, acting as a toggle; otherwise
                        // all others are stopped first so that only this row plays.
                        if (audioMediaPlayer.isPlaying()) {
                            mediaPlayers.stopAllIsPlaying();
                        } else {
                            mediaPlayers.stopAllIsPlaying();
                            audioAnimPlayer.start();
                            audioMediaPlayer.startPlay();
                            final AnimationDrawable finalAudioAnimPlayer = audioAnimPlayer;
                            // On completion the animation returns to its first frame and the
                            // player is removed, so the next tap builds a new one from the URL.
                            audioMediaPlayer.setOnCompleteAndError(new AudioMediaPlayer.OnCompleteListener() {
                                @Override
                                public void onComplete() {
                                    finalAudioAnimPlayer.selectDrawable(0);
                                    finalAudioAnimPlayer.stop();
                                    mediaPlayers.removeAudioMediaPlayer(pos);
                                }
                            });
                        }
                    }
                });
            }
        };
        binding.slvListView.setAdapter(commonAdapter);
        // Created after the list adapter but before any row can be tapped, since only the comment
        // popup uses it.
        commentCtroller = new CommentController();
        listHeaders = new ArrayList<>();

        headerAdapter = new CommonAdapter<FileEntity>(AppHook.get().currentActivity(), listHeaders,
                R.layout.item_edu_corner_image) {
            @Override
            public void convert(ViewHolder helpers, FileEntity item, int pos) {
                // Type 2 files get the thumbnail loader and the play overlay; every other type is
                // loaded as a 180 by 180 image with the overlay hidden.
                if (2 == item.Type) {
                    GlideUtils.loadImage((CornerImageView) helpers.getView(R.id.corner_image), item.Url, item.Type, GlideUtils.Dimension.D256x);
                    helpers.setVisibility(R.id.isPlayer, View.VISIBLE);
                } else {
                    helpers.setVisibility(R.id.isPlayer, View.GONE);
                    helpers.setImageByUrl(R.id.corner_image, PhotoUtil.convertImageUrl(item.Url, 180, 180));
                }
            }
        };
        headerBinding.gvImages.setAdapter(headerAdapter);
        headerBinding.gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 2 opens the player screen with the file URL; other types open the image
                // browser at the clicked URL's place in the Type 0 list, so for types 0, 2, 0 a
                // click on the third file starts at index 1.
                if (listHeaders.get(position).Type == 2) {
                    EduPlayerDetailActivity.launch(AppHook.get().currentActivity(), listHeaders.get(position).Url);
                } else {
                    mPathList = getPicPathList(listHeaders);
                    ImageBrowserActivity.launch(AppHook.get().currentActivity(), mPathList, mPathList.indexOf(listHeaders.get(position).Url));
                }
            }
        });
    }

    /**
     * Shows a progress dialog that both the error and the success callbacks dismiss; on success
     * the list is rebuilt from page 1 without the removed work.
     */
    private void delectWork(Integer id) {
        ProgressDialogUtils.showDialog(AppHook.getApp());
        HttpRetrofitUtils.API().DeleteEduTaskWork(id).compose(RxFactory.<Response<ResponseBody>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ResponseBody baseEntity) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast("删除成功");
                        pageNo = 1;
                        modelList.clear();
                        commonAdapter.notifyDataSetChanged();
                        loadHomeWork();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4000 triggers a rebuild of the list from page 1; all other results are
        // ignored.
        switch (requestCode) {
            case 4000:
                pageNo = 1;
                modelList.clear();
                commonAdapter.notifyDataSetChanged();
                loadHomeWork();
                break;
            default:
                break;
        }
    }

    /**
     * @param list
     * @return 图片集合
     */
    private ArrayList<String> getPicPathList(List<FileEntity> list) {
        // Type 0 URLs are kept in order and every other type maps to an empty string that is then
        // dropped. The Observable runs with no scheduler, so subscribe finishes on this thread
        // before the list is returned.
        mPathList = new ArrayList<>();
        Observable.from(list)
                .map(new Func1<FileEntity, String>() {
                    @Override
                    public String call(FileEntity fileEntity) {
                        return fileEntity.Type == 0 ? fileEntity.Url : "";
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (!"".equals(s)) {
                            mPathList.add(s);
                        }
                    }
                });
        return mPathList;
    }


    /**
     * 任务描述内容
     */
    private void evaluateAudio() {
        // Copies the task id, text, language and child id into the view model before the header
        // and any commit use them.
        alternatelyViewModel.eduTaskId = headerModel.id;
        try {
            // getString throws when a key is missing, so a missing "txt" leaves both text and
            // language unset; the error is printed and the method goes on.
            JSONObject jsonObject = new JSONObject(headerModel.attributes);
            alternatelyViewModel.evaluateText = jsonObject.getString("txt");
            alternatelyViewModel.language = jsonObject.getString("lang");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty stored child id becomes 0; a non-empty one is parsed as an integer.
        String childId = SharedPreferencesUtil.getChildIdn(AppHook.get().currentActivity());
        if (!TextUtils.isEmpty(childId)) {
            alternatelyViewModel.childIdn = Integer.valueOf(childId);
        } else {
            alternatelyViewModel.childIdn = 0;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back silences the animations and releases all players before the default back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.leftAudioAnim.setDrawing(false);
            binding.rightAudioAnim.setDrawing(false);
            mediaPlayers.releaseAll();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据子项高度计算ListView的高度
     */
    private void setListViewHeightBaseOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // A list with no adapter keeps its current height.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // listAdapter.getCount()返回数据项的数目
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // 计算子项View 的宽高
            View listItem = listAdapter.getView(i, null, listView);
            // Each row is measured with no size limit so its natural height is used.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Height is the sum of the rows plus one divider between each pair; three rows of 40 with
        // a divider of 2 give 120 plus 4, or 124.
        params.height = totalHeight + listView.getDividerHeight() * (listView.getCount() - 1);

        listView.setLayoutParams(params);
    }
}
