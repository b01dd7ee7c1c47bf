/*
 * Shows one education task and the works submitted for it: a header with the publisher, text and
 * media (or a co-shoot thumbnail), then a paged list of works with comments, images and read
 * state. The task model arrives through the intent from luanch. initComponents builds the header
 * binding and the adapters, initDatas fills the header and requests page 1, and the list's load
 * listener pages on from there. pageNo, modelList and commonAdapter are shared by every reload
 * path. Refresh, comment commit, delete success, result 4000 and the "co_shoot" event all reset to
 * page 1, clear the list and call loadHomeWork.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.view.SimpleListView;
import com.garrolia.library.yby.util.network.module.Comments;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.JointEducationModel;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.rd.lib.utils.CoreUtils;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EduActivityTaskDetailBinding;
import com.bralelix.mellevel_teacher.databinding.ItemHeaderTaskDetailBinding;
import com.bralelix.mellevel_teacher.educationplan.CoShootController;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.CommonAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.ViewHolder;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.CommentController;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.EducationShareUtils;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.view.AvatarImageView;
import com.bralelix.mellevel_teacher.view.CornerImageView;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EduTaskDetailActivity extends BaseRxActivity {
    /**
     * Task shown in the header and whose id keys every works request; read from the "taskDetail"
     * extra in onCreate and never reassigned.
     */
    private EduTaskModel headerModel = null;
    EduActivityTaskDetailBinding binding;
    ItemHeaderTaskDetailBinding headerBinding;
    CommonAdapter commonAdapter;
    private CommentController commentCtroller;
    /**
     * Backing list of commonAdapter; analyzeData appends each page to it and every refresh path
     * clears it first.
     */
    private List<JointEducationModel> modelList;
    /**
     * Backing list of headerAdapter, filled once in dealHeader with the task's own files.
     */
    private List<FileEntity> listHeaders;
    CommonAdapter headerAdapter;
    private CoShootController coShootController;
    private Context context;
    /**
     * Page currently requested by loadHomeWork; starts at 1, is raised by load-more and is lowered
     * again by analyzeData when a later page brings nothing.
     */
    private int pageNo =1;
    /**
     * Image URLs handed to ImageBrowserActivity; getPicPathList replaces it on each tap.
     */
    private ArrayList<String> mPathList;
    /**
     * School permission read once in initDatas; only the delete check uses it, while the co-shoot
     * button reads the preference again on each tap.
     */
    private String permission;

    /**
     * Puts the task under the "taskDetail" key that onCreate reads back, and starts this screen
     * for result with request code 3000.
     */
    public static void luanch(Activity activity, EduTaskModel jointEducationModel) {
        Intent intent = new Intent(activity, EduTaskDetailActivity.class);
        intent.putExtra("taskDetail", jointEducationModel);
        activity.startActivityForResult(intent, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (EduActivityTaskDetailBinding) getDataBinding(R.layout.edu_activity_task_detail);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        setTitle("任务详情");
        EventBus.getDefault().register(this);
        // headerModel must be set before initDatas, because dealHeader and loadHomeWork both
        // dereference it.
        headerModel = (EduTaskModel) getIntent().getParcelableExtra("taskDetail");
        context = AppHook.get().currentActivity();
        initDatas();
        initEvent();

    }

    /**
     * dealHeader uses headerBinding, listHeaders and headerAdapter, which only initComponents
     * creates, so initComponents must have run before this method.
     */
    private void initDatas() {
        permission = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
        dealHeader();
        loadHomeWork();

    }

    /**
     * Requests the page held in pageNo for this task, then passes the items, or null on an error
     * code, to analyzeData, so each call ends the list's load state exactly once.
     */
    private void loadHomeWork() {
        HttpRetrofitUtils.API().GetEduTaskWorks(headerModel.id, pageNo, 0x14, -1)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<JointEducationModel>>>(context) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            ToastUtil.shortToast(response.message());
                        }
                        // A failed page ends the load as an empty page does.
                        analyzeData(null);
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<JointEducationModel>> t) {
                        // A nonzero errCode shows errMsg and is then handled like an empty page.
                        if (t.errCode == 0) {
                            analyzeData(t.data.items);
                        } else {
                            ToastUtil.shortToast(t.errMsg);
                            analyzeData(null);
                        }
                    }
                });
    }

    /**
     * Fills the header from headerModel; type 0 shows the task's own media grid, and any other
     * type shows the co-shoot area with a thumbnail of the first file.
     */
    private void dealHeader() {
        headerBinding.collTextView.setText(headerModel.content);
        Glide.with(context)
                .load(headerModel.user.avatarUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.iv_select_avatar).error(R.mipmap.iv_select_avatar))
                .into(headerBinding.ivAvatar);
        headerBinding.tvTeacherName.setText(headerModel.user.nickname);
        headerBinding.tvPublishTime.setText(DateUtil.DateString2formatString(headerModel.creationTime));
        headerBinding.tvWorkCount.setText(headerModel.getWorkCount());
        // Type 0 hides the co-shoot area. If files is null, the player area is hidden and the grid
        // keeps its layout visibility.
        if (headerModel.type == 0) {
            headerBinding.arlCoShoot.setVisibility(View.GONE);
            if (headerModel.files != null) {
                headerBinding.arlPlayer.setVisibility(View.VISIBLE);
                headerBinding.gvImages.setVisibility(View.VISIBLE);
                // Appends rather than replaces, so this must run only once per screen, or the
                // header grid would show each file twice.
                listHeaders.addAll(headerModel.files);
                headerAdapter.notifyDataSetChanged();
            } else {
                headerBinding.arlPlayer.setVisibility(View.GONE);
            }
        } else {
            headerBinding.gvImages.setVisibility(View.GONE);
            headerBinding.arlCoShoot.setVisibility(View.VISIBLE);
            if (headerModel.files != null && headerModel.files.size() > 0) {
                // Only the first file is used for the co-shoot thumbnail; an empty or null file
                // list leaves the thumbnail untouched.
                GlideUtils.loadImage(headerBinding.ivThumbnail, headerModel.files.get(0).Url, headerModel.files.get(0).Type, GlideUtils.Dimension.D256x);

            }
        }
    }

    /**
     * Passes true to finishLoad for a null or empty page and false when items arrived.
     */
    private void analyzeData(List<JointEducationModel> list) {
        if (list == null || list.size() == 0) {
            // Steps back so the next load-more asks for the same page again. For example, a
            // load-more moves pageNo from 2 to 3; if page 3 is empty, pageNo returns to 2, and the
            // next load-more requests 3 again. Page 1 is never lowered.
            if (pageNo>1) pageNo--;
            binding.slvListView.finishLoad(true);
            return;
        }
        binding.slvListView.finishLoad(false);
        // Items are appended, so callers that want a fresh list must clear modelList and set
        // pageNo to 1 before calling loadHomeWork.
        modelList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    private void initEvent() {
        // A refresh restarts at page 1 with an empty list; load-more only advances pageNo. Both
        // then fetch through loadHomeWork.
        binding.slvListView.setOnLoadListener(new SimpleListView.OnLoadListener() {
            @Override
            public void onLoad(boolean refresh) {
                if (refresh) {
                    pageNo = 1;
                    modelList.clear();
                    commonAdapter.notifyDataSetChanged();
                }else{
                    pageNo++;
                }
                loadHomeWork();
            }

        });
        RxViewEvent.rxEvent(headerBinding.arlPlayer, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the first header file in the player. This area is made visible only for
                // type 0 tasks with a non-null file list.
                EduPlayerDetailActivity.launch(AppHook.get().currentActivity(), headerModel.files.get(0).Url);
            }
        });


        RxViewEvent.rxEvent(headerBinding.ivVideoAdd, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only permission "2" may start a co-shoot; any other value shows the refusal
                // toast.
                if ("2".equals(SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity()))){
                    // The first file's URL is the video to download; with no files, or an empty
                    // URL, the tap does nothing.
                    String url = headerModel.files != null && headerModel.files.size() > 0 ? headerModel.files.get(0).Url : null;

                    if (!TextUtils.isEmpty(url)) {
                        int netWorkTyping = CoreUtils.checkNetworkInfo(headerBinding.ivVideoAdd.getContext());
                        // checkNetworkInfo returning 0 is taken as no connection and only shows
                        // the network toast.
                        if (0 == netWorkTyping) {
                            ToastUtil.shortToast(headerBinding.ivVideoAdd.getContext(), headerBinding.ivVideoAdd.getContext().getString(R.string.please_check_network));
                        } else {
                            // A new controller is created on each tap, replacing the field, and it
                            // is given this task's id and the page binding.
                            coShootController = new CoShootController(headerModel.id, binding);
                            coShootController.downLoadVideo(url);
                        }
                    }
                }else {
                    ToastUtil.shortToast("非家长权限不可以提交合拍作业");
                }

            }
        });
    }

    @Override
    public void initComponents() {
        super.initComponents();
        // The task header view is inflated without a parent, bound, and its binding fetched back
        // with findBinding so headerBinding can reach its views.
        View headerTaskDetailView = View.inflate(this, R.layout.item_header_task_detail, null);
        DataBindingUtil.bind(headerTaskDetailView);
        headerBinding = DataBindingUtil.findBinding(headerTaskDetailView);
        View headerCommitView = View.inflate(this, R.layout.item_header_commit, null);
        // Two headers sit above the works rows: the task detail first, then the commit header.
        binding.slvListView.addHeaderView(headerTaskDetailView);
        binding.slvListView.addHeaderView(headerCommitView);
        modelList = new ArrayList<>();
        final EducationShareUtils educationShareUtils = new EducationShareUtils(this);
        // Binds one submitted work per row: author, time, text, nested comment list,
        // comment/delete popup, read marker and a nested media grid.
        commonAdapter = new CommonAdapter<JointEducationModel>(AppHook.get().currentActivity(), modelList, R.layout.edu_item_task_detail) {

            @Override
            public void convert(final ViewHolder helper, final JointEducationModel item, int pos) {
                AvatarImageView imageView = (AvatarImageView) helper.getView(R.id.iv_avatar);
                // A work without a user shows an empty name and the placeholder avatar, so a
                // recycled row keeps no previous author.
                if (item.getUser()!=null) {
                    Glide.with(EduTaskDetailActivity.this.context)
                            .load(item.getUser().avatarUrl)
                            .apply(new RequestOptions().placeholder(R.mipmap.iv_select_avatar).error(R.mipmap.iv_select_avatar))
                            .into(imageView);
                    helper.setText(R.id.parent_name, item.getUser().nickname);
                } else {
                    helper.setText(R.id.parent_name, "");
                    imageView.setImageResource(R.mipmap.iv_select_avatar);
                }
                helper.setText(R.id.tv_time_ago, DateUtil.formationDate(DateUtil.DateString2formatString(item.getCreationTime())));

                helper.setText(R.id.collTextView, item.getContent());
                // The monthly progress text, percentage and bar are fixed values here and do not
                // read the item.
                helper.setText(R.id.mouth_finish_num, "本月完成任务20/40");
                helper.setText(R.id.tv_baifenbi, "20%");
                ProgressBar progressBar=(ProgressBar)helper.getView(R.id.progressBar);
                progressBar.setMax(40);
                progressBar.setProgress(20);

                // A new comment adapter is set on every bind, and the list is resized to fit its
                // rows. A work with no comments hides the list.
                if (item.getComments() != null && item.getComments().size() > 0) {
                    helper.setVisibility(R.id.lv_comment, View.VISIBLE);
                    ListView commentListView = (ListView) helper.getView(R.id.lv_comment);
                    commentListView.setAdapter(new CommonAdapter<Comments>(AppHook.get().currentActivity(), item.getComments(), R.layout.item_arl_comment_content) {
                        @Override
                        public void convert(ViewHolder helper, Comments item, int pos) {
                            if (item.user != null) {
                                helper.setText(R.id.tv_teacher_name, "" + item.user.nickname);
                                helper.setText(R.id.tv_teacher_content, item.content);
                            } else {
                                helper.setText(R.id.tv_teacher_name, "");
                                helper.setText(R.id.tv_teacher_content, item.content);
                            }
                        }
                    });
                    // Called only when comments exist, so the height calculation always has at
                    // least one row.
                    setListViewHeightBaseOnChildren(commentListView);
                } else {
                    helper.setVisibility(R.id.lv_comment, View.GONE);
                }
                final ImageView iv_comment = (ImageView) helper.getView(R.id.iv_pinglun);
                // Each tap reattaches both popup listeners on the shared educationShareUtils, so
                // its callbacks always act on the work whose icon was tapped last.
                iv_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        educationShareUtils.popupCommentShare(iv_comment, item,headerModel.attributes);
                        educationShareUtils.setOnClickListener(new EducationShareUtils.OnClickListener() {
                            @Override
                            public void commentClick() {
                                // The commit listener reloads from page 1 so the new comment
                                // appears in the refreshed item.
                                commentCtroller.commentOperation(item);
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
                                // Permission "0" or "1" may delete any work. Otherwise the work's
                                // user id must equal getNId parsed as an integer; getNId must
                                // therefore hold a number, or Integer.valueOf throws.
                                if ("0".equals(permission) || "1".equals(permission)) {
                                    delectWork(item.getId());
                                } else if ( item.getUser() != null && item.getUser().id == Integer.valueOf(SharedPreferencesUtil.getNId()).intValue() ){
                                    delectWork(item.getId());
                                }else {
                                    showToast("只能删除本班级的作业");
                                }

                            }
                        });

                    }
                });
                ///////已读
                if (1 == item.getState()) {
                    helper.setVisibility(R.id.all_alreadyRead, View.VISIBLE);
                    helper.setText(R.id.tv_alreadyRead, item.getReadUser().nickname);
                } else {
                    helper.setVisibility(R.id.all_alreadyRead, View.GONE);
                }
                if (item.getFiles() != null && item.getFiles().size() > 0) {
                    helper.setVisibility(R.id.gv_image, View.VISIBLE);
                    GridView gridView = (GridView) helper.getView(R.id.gv_image);

                    // Type 2 files load a thumbnail through GlideUtils with a play mark. Other
                    // types load their URL resized to 180 by 180 through PhotoUtil and hide the
                    // mark.
                    gridView.setAdapter(new CommonAdapter<FileEntity>(EduTaskDetailActivity.this.context, item.getFiles(), R.layout.item_edu_corner_image) {
                        @Override
                        public void convert(ViewHolder helpers, FileEntity fileItem, int pos) {
                            if (2 == fileItem.Type) {
                                GlideUtils.loadImage((CornerImageView) helpers.getView(R.id.corner_image), fileItem.Url, fileItem.Type, GlideUtils.Dimension.D256x);
                                helpers.setVisibility(R.id.isPlayer, View.VISIBLE);
                            } else {
                                helpers.setVisibility(R.id.isPlayer, View.GONE);
                                helpers.setImageByUrl(R.id.corner_image, PhotoUtil.convertImageUrl(fileItem.Url, 180, 180));
                            }
                        }
                    });
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Type 2 opens the player. Any other type opens the browser on the
                            // work's Type 0 images, at the position getPicIndex maps the tapped
                            // cell to.
                            if (item.getFiles().get(i).Type == 2) {
                                EduPlayerDetailActivity.launch(AppHook.get().currentActivity(), item.getFiles().get(i).Url);
                            } else {
                                mPathList = getPicPathList(item.getFiles());
                                ImageBrowserActivity.launch(AppHook.get().currentActivity(), mPathList, getPicIndex(item.getFiles(), i));

                            }
                        }
                    });
                } else {
                    helper.setVisibility(R.id.gv_image, View.GONE);
                }

            }
        };
        binding.slvListView.setAdapter(commonAdapter);

        commentCtroller = new CommentController();
        listHeaders = new ArrayList<>();
        // Same layout as the row grid, but non-video files load their URL unchanged, without
        // resizing.
        headerAdapter = new CommonAdapter<FileEntity>(AppHook.get().currentActivity(), listHeaders, R.layout.item_edu_corner_image) {
            @Override
            public void convert(ViewHolder helper, FileEntity item, int pos) {
                if (2 == item.Type) {
                    helper.setVisibility(R.id.isPlayer, View.VISIBLE);
                    GlideUtils.loadImage((ImageView) helper.getView(R.id.corner_image), item.Url, item.Type, GlideUtils.Dimension.D256x);
                } else {
                    helper.setVisibility(R.id.isPlayer, View.GONE);
                    helper.setImageByUrl(R.id.corner_image, item.Url);
                }
            }
        };
        headerBinding.gvImages.setAdapter(headerAdapter);
        headerBinding.gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Header taps follow the same rule as row taps, using listHeaders as the source.
                if (listHeaders.get(i).Type == 2) {
                    EduPlayerDetailActivity.launch(AppHook.get().currentActivity(), listHeaders.get(i).Url);
                } else {
                    mPathList = getPicPathList(listHeaders);
                    ImageBrowserActivity.launch(AppHook.get().currentActivity(), mPathList, getPicIndex(listHeaders, i));
                }
            }
        });
    }

    /**
     * 删除作业
     *
     * @param id
     */
    private void delectWork(Integer id) {
        // The dialog is shown before the request and dismissed in both callbacks.
        ProgressDialogUtils.showDialog(AppHook.getApp());
        HttpRetrofitUtils.API().DeleteEduTaskWork(id).compose(RxFactory.callerSchedulers())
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
                        // After a delete the list is rebuilt from page 1, because a removed work
                        // would shift every later page.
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
        // Only request code 4000 triggers a reload; any other request code, including the 3000
        // used by luanch, changes nothing here.
        switch (requestCode) {
            case 4000:
                pageNo = 1;
                modelList.clear();
                commonAdapter.notifyDataSetChanged();
                loadHomeWork();
                break;
        }

    }
    /**
     * Keeps the URLs of Type 0 files in order; other types are mapped to "" and filtered out.
     * Observable.from with no scheduler emits synchronously, so the list is complete when it is
     * returned. The result also replaces the mPathList field.
     */
    private ArrayList<String> getPicPathList(List<FileEntity> data){
        mPathList = new ArrayList<>();
        Observable.from(data).map(new Func1<FileEntity, String>() {
            @Override
            public String call(FileEntity fileEntity) {

                // A Type 0 file whose Url is itself "" is filtered out as well.
                return fileEntity.Type==0?fileEntity.Url:"";
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!"".equals(s)){
                    mPathList.add(s);
                }
            }
        });

        return mPathList;
    }

    /**
     * Turns a grid position into an index in the Type 0-only list from getPicPathList by counting
     * Type 0 files before that position. For types [0,2,0,1,0], tapping position 4 counts
     * positions 0 and 2, giving 2, the third image.
     */
    private int getPicIndex(List<FileEntity> data, int position) {
        int index = 0;
        for (int j = 0; j < position; j++) {
            if (data.get(j).Type == 0) {
                index++;
            }
        }
        return index;
    }
    /**
     * Gives the nested comment list a fixed height equal to all its rows plus the dividers between
     * them, so every comment shows inside the row.
     */
    private void setListViewHeightBaseOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to measure, and the height is left as it is.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes unspecified width and height specs, so each row reports its
            // natural size.
            listItem.measure(0, 0);
            // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();
            // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There is one divider fewer than rows. For example, three rows of 60 px with a 2 px
        // divider give 180 + 2 × 2 = 184 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listView.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEventMainThread(EventMsg eventMsg) {
        String msg = eventMsg.getMsg();
        // Only the "co_shoot" message is handled; it reloads the works from page 1, and every
        // other message is ignored.
        if ("co_shoot".equals(msg)) {
            pageNo = 1;
            modelList.clear();
            commonAdapter.notifyDataSetChanged();
            loadHomeWork();
        }

    }
}
