/*
 * Shows the parents of one class in an expandable list and opens a chat with the tapped parent.
 * The class id arrives in the fragment arguments under "class_id" and is read in onCreate.
 * initComponentsData binds the adapter and the click handler, then calls onLoadingPage. That
 * method sends the class id to GetParentList and switches the page to content, empty or error
 * depending on the reply.
 */
package com.bralelix.mellevel_teacher.component.contact.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.jpush.im.android.api.JMessageClient;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.contact.ContactParentModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.bralelix.chatlib.activity.ChatActivity;
import com.bralelix.chatlib.activity.fragment.BaseRxFragment;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.contact.adapter.ParentListAdapter;
import com.bralelix.mellevel_teacher.databinding.FragmentConstactParentBinding;
import com.quanevik.appshelf.components.AppHook;

import retrofit2.Response;

import rx.Observable;

public class ParentContactFragment extends BaseRxFragment {
    private FragmentConstactParentBinding binding;
    private String class_id;
    private ParentListAdapter parentListAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, and getArguments must be non-null, so this fragment must be
        // created with an arguments bundle.
        class_id = getArguments().getString("class_id");
        super.onCreate(savedInstanceState);
    }
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_constact_parent,container , false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentConstactParentBinding) getReferenceDataBinding();
        parentListAdapter = new ParentListAdapter(AppHook.get().currentActivity());
        // The adapter's list entries are the groups, and each entry's parent list holds its
        // children, which the click handler indexes by position.
        binding.exandList.setAdapter(parentListAdapter);
        binding.exandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(AppHook.get().currentActivity(), ChatActivity.class);
                // groupPosition picks the list entry and childPosition the parent within it.
                // Hyphens are stripped from the parent id to form the chat target id.
                intent.putExtra("targetId", parentListAdapter.getList().get(groupPosition).getParentList().get(childPosition).getParent_id().replace("-", ""));
                intent.putExtra("conv_title", parentListAdapter.getList().get(groupPosition).getParentList().get(childPosition).getParent_name());
                // The signed-in user's own app key is passed as the target's, and the parent's
                // mobile number travels with the intent as an extra.
                intent.putExtra("targetAppKey", JMessageClient.getMyInfo().getAppKey());
                intent.putExtra("mobile",parentListAdapter.getList().get(groupPosition).getParentList().get(childPosition).getParent_mobile());
                AppHook.get().currentActivity().startActivity(intent);
                // Returning true tells ExpandableListView that the click was handled.
                return true;
            }
        });
        onLoadingPage();
    }

    public void onLoadingPage(){
        ProgressDialogUtils.showDialog(getActivity());
        final RequestParam param = new RequestParam();
        // Each call sends the class_id stored from the arguments, so repeated calls query the same
        // class.
        param.setParameter("class_id",class_id);
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ContactParentModle>> observable = BabyApplication.service().GetParentList(param);
        observable
                .compose(RxFactory.<ApiResponseNoDataWraper<ContactParentModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<ContactParentModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (null != response) {
                            Log.e("response", response.toString() + "/");
                        }
                        // An HTTP failure closes the dialog and then switches the page to the
                        // error state.
                        getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<ContactParentModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")) {
                            // A null parent list and an empty one both end in the empty state, and
                            // the content state is shown first in each case.
                            if (schoolModle.getData().getParentInfoList()!=null){
                                getStateController().showContent(true);
                                if (schoolModle.getData().getParentInfoList().size()==0){
                                    showOnEmpty(true);
                                }else {
                                    // Only a non-empty list reaches the adapter, so an empty reply
                                    // does not clear rows loaded by an earlier call.
                                    parentListAdapter.changeDataSet(false,schoolModle.getData().getParentInfoList());
                                }
                            }else {
                                getStateController().showContent(true);
                                showOnEmpty(true);
                            }
                        }else {
                            // A ret other than "0" is shown as an error, unlike a successful reply
                            // that holds no parents.
                            getStateController().showError(true);
                        }
                    }

                });
    }
}
