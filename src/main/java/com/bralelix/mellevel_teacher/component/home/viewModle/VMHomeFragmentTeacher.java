/*
 * Drives the teacher home screen held in one view binding: a welcome marquee, an auto-playing
 * image banner and a paged grid of menu entries. The banner and the grid each read the disk cache
 * first, so cached content can show at once, then request fresh data from the network and write
 * non-empty results back to the cache. Grid entries pass through a role filter into the list the
 * adapter also holds, and each load recomputes the page count and rebuilds the indicator dots that
 * the pager listener highlights. Scan and photo results come back through onActivityResult and
 * open a child-selection dialog.
 */
package com.bralelix.mellevel_teacher.component.home.viewModle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.garrolia.library.disklrucache.DiskLruCacheManager;
import com.garrolia.library.entries.home.BannerBean;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.TeacherHomeModel;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.mellevel.webviewlib.SchemeManager;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.baby.SelectChildDialog;
import com.bralelix.mellevel_teacher.component.home.adapter.GlideImageLoader;
import com.bralelix.mellevel_teacher.component.home.adapter.OutsideAdapter;
import com.bralelix.mellevel_teacher.component.school.bean.AddClassBean;
import com.bralelix.mellevel_teacher.component.shortvideo.OnViewPagerListener;
import com.bralelix.mellevel_teacher.component.shortvideo.PagerSnapManager;
import com.bralelix.mellevel_teacher.databinding.FragmentHomeTeacherBinding;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.view.MarqueeTextViewClickListener;
import com.quanevik.appshelf.components.AppHook;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class VMHomeFragmentTeacher {

    /**
     * Page count of the filtered grid, recomputed on each grid load; it sets how many dots
     * addPoint builds and how far onPageSelected loops.
     */
    private int totalPage;

    private OutsideAdapter outsideAdapter;

    /**
     * Disk cache key for the grid entries: read in initList, written in loadNetWorkData.
     */
    private final String GRIDDATA = "json";

    /**
     * Disk cache key for the banner list: read in loadData, written in netWorkLoadBanner.
     */
    private final String BANNNER = "banner";

    private final String NOTIFICATION = "notification";

    /**
     * Marquee lines; the click listener indexes this same list by position.
     */
    private List<String> list = new ArrayList<>();
    FragmentHomeTeacherBinding binding;

    private Gson gson;

    /**
     * Filtered grid entries; the adapter and the item click handler share this instance, so loads
     * clear and refill it in place rather than replacing it.
     */
    private List<TeacherHomeModel> modelList;

    /**
     * Grid entries per page; with 25 entries, ceil(25 / 12) = 3 pages and three dots.
     */
    private int mPageSize = 12;

    /**
     * Banner data, replaced by the cache read and by the network result; the click handler reads
     * the field at click time, so it always sees the latest list.
     */
    private List<BannerBean> beanListMoudle;

    private List<ImageView> ivPoints;

    /**
     * Order matters: initView creates outsideAdapter before initList, whose callbacks call
     * setDataSource on it.
     */
    public VMHomeFragmentTeacher(FragmentHomeTeacherBinding binding) {
        this.binding = binding;
        gson = new Gson();
        modelList = new ArrayList<>();
        marqeeView();
        beanListMoudle = new ArrayList<>();
        binding.bannerLayout.setImageLoader(new GlideImageLoader());
        binding.bannerLayout.setImages(beanListMoudle);
        //设置是否可以自动轮播
        binding.bannerLayout.isAutoPlay(true);
        //设置时间间隔
        binding.bannerLayout.setDelayTime(2000);
        binding.bannerLayout.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes the current banner list; an empty or null list makes the
                // click do nothing.
                if (beanListMoudle != null && beanListMoudle.size() > 0) {
                    if (beanListMoudle.get(position).url != null) {
                        Map<String, String> map = new HashMap<>();
                        // The target URL goes to SchemeManager twice: as a string and as a JSON
                        // object {"url": ...}, together with the stored school, class and child
                        // ids.
                        map.put("url", beanListMoudle.get(position).url);

                        Activity activity = AppHook.get().currentActivity();
                        String schoolId = SharedPreferencesUtil.getSchoolIdn(activity);
                        String classId = SharedPreferencesUtil.getClassIdn(activity);
                        String childId = SharedPreferencesUtil.getChildIdn(activity);

                        // Any failure while opening the link is only printed and logged, and the
                        // click has no other effect.
                        try {
                            SchemeManager.open(AppHook.get().currentActivity(), beanListMoudle.get(position).url, gson.toJson(map), schoolId, classId, childId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.d(e.getMessage());
                        }
                    }
                }
            }
        });
        initView();
        initList();
        ivPoints = new ArrayList<>();
    }

    /**
     * Clears the list first so repeated calls don't append; it fills three identical lines,
     * "welcome to" plus the stored school name, or a fixed welcome line when no name is stored.
     */
    public void marqeeView() {
        list.clear();
        String tips = "欢迎来到";
        String schoolName = SharedPreferencesUtil.getSchoolName(AppHook.get().currentActivity());
        if (!TextUtils.isEmpty(schoolName)) {
            list.add(tips + schoolName);
            list.add(tips + schoolName);
            list.add(tips + schoolName);
        } else {
            list.add("欢迎来到瞧贝");
            list.add("欢迎来到瞧贝");
            list.add("欢迎来到瞧贝");
        }
        binding.marqueeTextview.setTextListAndClickListener(list, new MarqueeTextViewClickListener() {
            @Override
            public void onClick(View view, int pos) {
                ToastUtil.shortToast(list.get(pos));
            }
        });
    }

    /**
     * Each branch of the cache callback ends in loadNetWorkData, so the grid is refreshed from the
     * network on a cache hit and on a miss; loadData then does the same for the banner.
     */
    public void initList() {

        DiskLruCacheManager.getInstance().readObject(GRIDDATA, new DiskLruCacheManager.ObjectListener() {
            @Override
            public void object(Object object) {
                if (object != null) {
                    List<TeacherHomeModel> list = (List) object;
                    if (list != null && list.size() > 0) {
                        modelList.clear();
                        String role = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
                        for (TeacherHomeModel model : list) {
                            // An entry is kept only when the rank of its minRole is at most the
                            // rank of the user's stored school permission.
                            if (MinRoleCommunication.roleCompare(model.minRole) <= MinRoleCommunication.roleCompare(role)) {
                                modelList.add(model);
                            }
                        }
                        Logger.d(modelList);
                        if (list != null) {
                            outsideAdapter.setDataSource(modelList);
                            // The product with 1.0 forces floating division so ceil rounds up: 12
                            // entries give 1 page, 13 give 2.
                            totalPage = (int) Math.ceil(modelList.size() * 1.0 / mPageSize);
                            addPoint();
                        }
                        loadNetWorkData();
                    } else {
                        loadNetWorkData();
                    }
                } else {
                    loadNetWorkData();
                }

            }
        });

        loadData();
    }

    public void loadNetWorkData() {
        // School id defaults to 0 when none is stored.
        int schoolId = 0;
        String schoolIdn = SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity());
        if (!TextUtils.isEmpty(schoolIdn)) {
            schoolId = Integer.valueOf(schoolIdn);
        }
        HttpRetrofitUtils.API().getOptiionsByGroup(100002, null, false, schoolId)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<TeacherHomeModel>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            Logger.d(response);
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<TeacherHomeModel>> t) {
                        // A non-zero errCode only shows errMsg; an empty item list leaves the
                        // current grid and the cache as they are.
                        if (t.errCode == 0) {
                            List<TeacherHomeModel> list = t.data.items;
                            if (list != null && list.size() > 0) {
                                modelList.clear();
                                String role = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
                                for (TeacherHomeModel model : list) {
                                    if (MinRoleCommunication.roleCompare(model.minRole) <= MinRoleCommunication.roleCompare(role)) {
                                        modelList.add(model);
                                    }
                                }

                                outsideAdapter.setDataSource(modelList);
                                totalPage = (int) Math.ceil(modelList.size() * 1.0 / mPageSize);
                                addPoint();

                                // The unfiltered server list is cached, so the role filter runs
                                // again with whatever permission is stored when the cache is next
                                // read.
                                DiskLruCacheManager.getInstance().writeImageCache(GRIDDATA, list);
                                Logger.d(modelList);
                            }
                        } else {
                            ToastUtil.shortToast(t.errMsg);
                        }
                    }
                });
    }

    /**
     * Both branches need request code 0 and a non-null intent: RESULT_OK reads the scan text from
     * SCAN_RESULT, and result code 300 reads a locally picked photo's result from
     * LOCAL_PHOTO_RESULT.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //扫描二维码返回
        if(requestCode==0 && resultCode==Activity.RESULT_OK){
            if(data!=null){
                String response = data.getStringExtra("SCAN_RESULT");
                try {
                    // Gson returns null when the extra is absent, which shows the failure toast.
                    // Malformed JSON throws, which also shows the failure toast.
                    AddClassBean bean = gson.fromJson(response, AddClassBean.class);
                    if (bean == null) {
                        ShowUtil.showToast("失败");
                    } else {
                        // The parsed school_id and class_id go to the dialog as arguments under
                        // the same key names.
                        SelectChildDialog selectChildDialog = new SelectChildDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("school_id", bean.getSchool_id());
                        bundle.putString("class_id", bean.getClass_id());
                        selectChildDialog.setArguments(bundle);
                        // Shown through the current activity's fragment manager with the tag
                        // "selectChildDialog".
                        selectChildDialog.show(AppHook.get().currentActivity().getFragmentManager(), "selectChildDialog");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowUtil.showToast("失败");
                }
            }
        }else if(requestCode==0 && resultCode==300){
            if(data!=null){
                String response = data.getStringExtra("LOCAL_PHOTO_RESULT");
                try {
                    AddClassBean bean = gson.fromJson(response, AddClassBean.class);
                    if (bean == null) {
                        ShowUtil.showToast("失败");
                    } else {
                        SelectChildDialog selectChildDialog = new SelectChildDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("school_id", bean.getSchool_id());
                        bundle.putString("class_id", bean.getClass_id());
                        selectChildDialog.setArguments(bundle);
                        selectChildDialog.show(AppHook.get().currentActivity().getFragmentManager(), "selectChildDialog");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowUtil.showToast("失败");
                }
            }
        }
    }

    //轮播图

    private void loadData() {
        DiskLruCacheManager.getInstance().readObject(BANNNER, new DiskLruCacheManager.ObjectListener() {
            @Override
            public void object(Object object) {
                // A cache miss yields null here; only a non-empty cached list is shown and
                // started, and the network load follows in both cases.
                beanListMoudle = (List<BannerBean>) object;
                if (beanListMoudle != null && beanListMoudle.size() > 0) {
                    Logger.d(beanListMoudle);
                    binding.bannerLayout.setImages(beanListMoudle);
                    binding.bannerLayout.start();
                    netWorkLoadBanner();
                } else {
                    netWorkLoadBanner();
                }

            }
        });
    }

    private void netWorkLoadBanner() {
        // School id stays null when none is stored, unlike the grid request, which sends 0.
        String id = SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity());
        Integer integer = null;
        if (!(com.quanevik.appshelf.converter.TextUtils.isEmpty(id))) {
            integer = Integer.valueOf(id);
        }
        HttpRetrofitUtils.API().getAdsPhysical(0, 0, integer, 1).compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<YResultMoudle<ListMoudle<BannerBean>>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                if (response != null) {
                    Log.e("response", response.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(YResultMoudle<ListMoudle<BannerBean>> t) {
                // On success the banner is updated with whatever list came back, empty or null
                // included, while the cache is written only for a non-empty list.
                if (t.errCode == 0) {
                    beanListMoudle = t.data.items;
                    if (beanListMoudle != null && beanListMoudle.size() > 0) {
                        DiskLruCacheManager.getInstance().writeImageCache(BANNNER, beanListMoudle);
                    }
                    Logger.d(beanListMoudle);
                    binding.bannerLayout.update(beanListMoudle);
                } else {
                    ToastUtil.shortToast(t.errMsg);
                }
            }
        });
    }


    /**
     * Releases only the marquee's resources; the banner and the grid aren't touched here.
     */
    public void releaseSource() {
        binding.marqueeTextview.releaseResources();
    }

    private void initView() {
        // The adapter is built on modelList itself, so the in-place refills in the load callbacks
        // reach it before setDataSource is called.
        outsideAdapter = new OutsideAdapter(AppHook.get().currentActivity(), modelList);
        PagerSnapManager pagerSnapManager = new PagerSnapManager(AppHook.get().currentActivity(), 0, false);
        pagerSnapManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(int position, boolean isNext) {
            }
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                for(int i=0;i<totalPage;i++){
                    // Guards the single-page case, where addPoint builds no dots and the list
                    // stays empty.
                    if(ivPoints.size()>0) {
                        if (i == position) {
                            ivPoints.get(i).setImageResource(R.drawable.page_focuese);
                        } else {
                            ivPoints.get(i).setImageResource(R.drawable.page_unfocused);
                        }
                    }
                }

            }
        });
        binding.recyclerView.setLayoutManager(pagerSnapManager);
        binding.recyclerView.setAdapter(outsideAdapter);
        outsideAdapter.setOnItemClickListener(new OutsideAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes modelList directly, which is the adapter's own list, so positions
                // line up.
                TeacherHomeModel model = modelList.get(pos);
                if (model != null) {
                    WebViewHelp.open(model.targetUri, "");
                }

            }
        });
    }

    /**
     * Dots appear only for two or more pages; the old dots are removed before rebuilding so
     * repeated loads don't pile up, and the first dot starts as focused.
     */
    private void addPoint() {
        if (totalPage > 1) {
            binding.llIndicator.setVisibility(View.VISIBLE);

            binding.llIndicator.removeAllViews();
            ivPoints.clear();

            for (int i = 0; i < totalPage; i++) {
                ivPoints.add(new ImageView(AppHook.get().currentActivity()));
                if (i == 0) {
                    ivPoints.get(i).setImageResource(R.drawable.page_focuese);
                } else {
                    ivPoints.get(i).setImageResource(R.drawable.page_unfocused);
                }
                // Padding of 8 on each side spaces the dots apart.
                ivPoints.get(i).setPadding(8, 8, 8, 8);

                binding.llIndicator.addView(ivPoints.get(i));
            }
        } else {
            binding.llIndicator.setVisibility(View.GONE);
        }
    }
}
