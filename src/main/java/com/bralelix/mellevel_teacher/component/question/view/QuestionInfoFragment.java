/*
 * Shows one questionnaire, passed in as the "noticeListBean" argument, in one of two modes chosen
 * by the same test: grant "2", done "0" and over "1". When it holds, readState is shown, the data
 * comes from GetNormalQuestion and the list uses the selection adapter; otherwise the data comes
 * from GetOverQuestion into the result adapter. An event-bus message "REFRESH_QUESTION" sets done
 * to "1" and reloads, which makes the test fail and so switches the screen to results. Any other
 * message is taken as a vote id to toggle. The fragment registers on the bus in initComponentsData
 * and unregisters in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.question.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.question.QuestionInfoModle;
import com.garrolia.library.entries.question.QuestionModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.question.adapter.QuestionResultListAdapter;
import com.bralelix.mellevel_teacher.component.question.adapter.QuestionSelectionListAdapter;
import com.bralelix.mellevel_teacher.databinding.FragmentQuestionInfoBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class QuestionInfoFragment extends BaseFragment {
    private FragmentQuestionInfoBinding binding;
    private QuestionModle.QuestionInfoListBean noticeListBean;
    private QuestionResultListAdapter adapter;
    private QuestionSelectionListAdapter adapters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding "noticeListBean"; initComponentsData
        // and loadData dereference it without a null check.
        noticeListBean=(QuestionModle.QuestionInfoListBean) getArguments().getSerializable("noticeListBean");
    }
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_question_info,container,false);
        return viewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding= (FragmentQuestionInfoBinding) getReferenceDataBinding();
        binding.setNoticeListBean(noticeListBean);
        // Both adapters are built up front; loadData attaches only the one that fits the current
        // mode.
        adapter=new QuestionResultListAdapter(AppHook.get().currentActivity());
        adapters=new QuestionSelectionListAdapter(AppHook.get().currentActivity());
        // The settings control appears only when the questionnaire's creator id equals the id
        // stored for the current user.
        if(noticeListBean.getCreater_id().equals(SharedPreferencesUtil.getId(AppHook.getApp()))){
            ViewUtils.showView(binding.videoSetting);
        }else{
            ViewUtils.hideView(binding.videoSetting);
        }
        // Same three-part test as in loadData and its success callback; the three must stay in
        // step, or the visible state and the loaded list will disagree.
        if(SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("2")&&noticeListBean.getDone().equals("0")&&noticeListBean.getOver().equals("1")){
            ViewUtils.showView(binding.readState);
        }else{
            ViewUtils.hideView(binding.readState);
        }
        // Registration must come before loadData so an event arriving during the first request is
        // not missed.
        EventBus.getDefault().register(this);
        loadData(noticeListBean.getQuestion_id());
    }
    private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
           setCheck(position);
        }
    };
    @Subscribe
    public void onMainEvent(EventMsg event) {
        if(event.getMsg().equals("REFRESH_QUESTION")){
            // done is changed before loadData so that loadData's mode test now picks
            // GetOverQuestion and the result adapter.
            noticeListBean.setDone("1");
            ViewUtils.hideView(binding.readState);
            loadData(noticeListBean.getQuestion_id());
        }else{
            // Only the first item whose vote id equals the message is toggled; if none matches,
            // nothing changes.
            for(int i=0;i<adapters.getList().size();i++){
                if(event.getMsg().equals(adapters.getList().get(i).getVote_id())){
                    setCheck(i);
                    break;
                }
            }
        }
    }
    /**
     * percent serves as a 0/1 selection flag in the selection list. With multiple "1" the tapped
     * item simply flips. Otherwise it is single choice: picking an unselected item sets it to 1
     * and every other item to 0 by comparing vote ids, and picking a selected item clears it.
     * Example: flags [0,1,0], tap position 0 gives [1,0,0]; tap it again gives [0,0,0].
     */
    private void setCheck(int position){
        if(noticeListBean.getMultiple().equals("1")){
            Log.e("list",adapters.getItem(position).getPercent()+"/");
            if(adapters.getItem(position).getPercent()==0){
                adapters.getItem(position).setPercent(1);
            }else{
                adapters.getItem(position).setPercent(0);
            }
        }else{
            Log.e("list",adapters.getItem(position).getPercent()+"/");
            if(adapters.getItem(position).getPercent()==0){
                // Matching by vote id rather than index means every item sharing the tapped item's
                // vote id is set to 1.
                for(QuestionInfoModle.QuestionDetailBean list:adapters.getList()){
                    if(adapters.getItem(position).getVote_id().equals(list.getVote_id())){
                        list.setPercent(1);
                    }else{
                        list.setPercent(0);
                    }
                }
            }else{
                adapters.getItem(position).setPercent(0);
            }
        }
    }

    private void loadData(String question_id) {
        // The dialog is dismissed in both callbacks, so each outcome of the request closes it.
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("question_id", question_id );
        // The parameter map is Base64-encoded after every parameter is set; a parameter added
        // after this line would not be part of the encoding.
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<QuestionInfoModle>> call;
        if(SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("2")&&noticeListBean.getDone().equals("0")&&noticeListBean.getOver().equals("1")){
          call = BabyApplication.service().GetNormalQuestion(requestParam);
        }else{
            call = BabyApplication.service().GetOverQuestion(requestParam);
        }
        call.compose(RxFactory.<ApiResponseNoDataWraper<QuestionInfoModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<QuestionInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response",response.toString()+"/");
                        }
                    }
                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<QuestionInfoModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // A ret other than "0" leaves the list as it was, with only the dialog
                        // closed.
                        if (schoolModle.getRet().equals("0")) {
                            // The mode is tested again at response time, using the done value
                            // current then, so a refresh message received mid-request affects
                            // which adapter is filled.
                            if(SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("2")&&noticeListBean.getDone().equals("0")&&noticeListBean.getOver().equals("1")){
                                binding.lv.setAdapter(adapters);
                                adapters.changeDataSet(false,schoolModle.getData().getQuestionNormal());
                                // Only selection mode binds the whole model to the layout; result
                                // mode fills just the list.
                                binding.setQuestionInfoModle(schoolModle.getData());
                            }else{
                                binding.lv.setAdapter(adapter);
                                adapter.changeDataSet(false,schoolModle.getData().getQuestionDetail());
                            }
                        }
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
