/*
 * Loads the classes of one school, shows them with a check mark on the selected row, and opens a
 * confirm dialog when a row is tapped. The school id comes from the "school_id" argument and is
 * sent to getSchoolClass. On success the list is filled and the first class id is posted as a
 * "classId" EventBus message. The parent and this fragment both handle those messages: the parent
 * stores the id, and this fragment moves the check mark through ClassListModel. The confirm dialog
 * posts the same message when the user accepts a tapped row.
 */
package com.bralelix.mellevel_teacher.component.classlist.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classlist.dialog.TipsChooseClassDialog;
import com.bralelix.mellevel_teacher.component.classlist.modle.ClassListModel;
import com.bralelix.mellevel_teacher.component.manager.adapter.ChooseClassListAdapter;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * <p>
 * Description: 班级列表
 * <p>
 */
public class ChooseClassesListFragment extends BaseRecyclerViewFragment<ChooseClassListAdapter> {

    /**
     * The adapter and model are created together, and the model's stored position decides which
     * row is checked.
     */
    private ChooseClassListAdapter adapter;
    private ClassListModel classListModel;
    private List<BeanClass> classesList;

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // Top padding of 20 pixels, no other sides.
        getRecyclerView().setPadding(0, 20, 0, 0);
        getRecyclerView().setBackgroundColor(getContext().getResources().getColor(R.color.f0f0f0));
        adapter = new ChooseClassListAdapter(this.getActivity());
        classListModel = new ClassListModel(LayoutInflater.from(this.getActivity()));
        // The row model is registered before the adapter is attached, so the first bind already
        // finds its view type.
        adapter.registerViewType(classListModel);
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int i) {
                // The check mark moves only when the dialog confirms the class (onMainEvent), so
                // a cancelled dialog leaves it on the class the parent still holds.
                TipsChooseClassDialog dialog = new TipsChooseClassDialog();

                Bundle bundles = new Bundle();
                // Id and name are read from the adapter's current list at the tapped index, so
                // they match the row as drawn.
                bundles.putString("class_id", ChooseClassesListFragment.this.adapter.getList().get(i).getId());
                bundles.putString("class_name", ChooseClassesListFragment.this.adapter.getList().get(i).getName());
                bundles.putInt("class_position", i);
                dialog.setArguments(bundles);

                dialog.show(AppHook.get().currentActivity().getFragmentManager(), "DialogTips");
            }
        });

        // Paired with unregister in onDestroyView, so each view lifetime subscribes once.
        EventBus.getDefault().register(this);
        // "school_id" must be a numeric string; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException before any request is made.
        String schooId = getArguments().getString("school_id");
        loadClassList(Integer.valueOf(schooId));
    }

    /**
     * Takes the same "classId" messages as the parent (the preselection after loading and the
     * tips dialog's confirm) and moves the check mark to the row of that class.
     */
    @Subscribe
    public void onMainEvent(EventMsg msg) {
        if ("classId".equals(msg.getMsg_id())) {
            // The loop does not stop at the first match, so with ids "5", "8", "5" and message "5"
            // the mark ends on row 2, and the adapter is refreshed once for each match.
            for (int i = 0; i < adapter.getList().size(); i++) {
                if (adapter.getList().get(i).getId().equals(msg.getMsg())) {
                    classListModel.setPosition(i);
                    // The refresh is required because setPosition only stores the index.
                    adapter.notifyDataSetRefreshed();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载班级列表
     *
     * @param schoolId 学校id
     */
    private void loadClassList(Integer schoolId) {
        // The progress dialog opens before the request and is dismissed in both the error and the
        // success callback.
        ProgressDialogUtils.showDialog(getActivity());
        HttpRetrofitUtils.API()
                .getSchoolClass(schoolId)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<BeanClass>>>(AppHook.getApp()) {
                    @Override
                    public void onHttpError(Response response) {
                        // On failure the list keeps its previous contents and only a generic toast
                        // appears.
                        ProgressDialogUtils.dismissDialog();
                        ToastUtil.shortToast("出现了点状况请稍后再试");
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<BeanClass>> resultMoudle) {
                        ProgressDialogUtils.dismissDialog();
                        // A null data field leaves the list unchanged and posts no preselection.
                        if (resultMoudle.data != null) {
                            classesList = resultMoudle.data.items;
                            adapter.changeDataSet(false, classesList);
                            // preselect the first class, if there is one
                            if (adapter.getList() != null && !adapter.getList().isEmpty()) {
                                // The first class is announced as the default choice, e.g. a list
                                // with ids "7" and "9" posts "7", so the parent's classId becomes
                                // 7 and row 0 stays checked.
                                EventBus.getDefault().post(new EventMsg(adapter.getList().get(0).getId(), "classId"));
                            }
                        }
                    }
                });
    }
}
