/*
 * Generic host activity that shows one fragment, named by class in the launching intent, under a
 * title also taken from the intent. jumpClassMActivity writes the fragmentStr and tilte extras
 * that onCreate reads back, so those key strings must stay in step. Fragments are swapped with
 * replace and no back stack, and back navigation is handled by hand. From VideoSettingFragment it
 * goes to a new VideoTypeManagerfragment; from anywhere else it closes the activity.
 */
package com.bralelix.mellevel_teacher.component.school.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityClassManagerBinding;

import rx.functions.Action1;

public class ClassHookActivity extends BaseRxActivity{
    public static void jumpClassMActivity(Context context, String fragmentStr, String tilte){
        Intent intent=new Intent(context,ClassHookActivity.class);
        intent.putExtra("fragmentStr",fragmentStr);
        intent.putExtra("tilte",tilte);
        context.startActivity(intent);
    }

    private ActivityClassManagerBinding binding;
    private Fragment fragment;
    private Fragment fragmentSetting;
    private String fragmentStr;
    private String tilte;

    @Override
    public void initTitleBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding= (ActivityClassManagerBinding) getDataBinding(R.layout.activity_class_manager));
        Intent intent=getIntent();
        fragmentStr=intent.getStringExtra("fragmentStr");
        tilte=intent.getStringExtra("tilte");
        binding.title.setText(tilte);
        // The name must be the fully qualified name of a Fragment subclass with a public
        // no-argument constructor, or instantiate throws.
        fragment= Fragment.instantiate(this,fragmentStr);
        getSupportFragmentManager().beginTransaction().replace(R.id.ln_class_manager,fragment).commit();

    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
        // The on-screen back button takes the same path as the system back key.
        RxViewEvent.rxEvent(binding.back, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getFragment();
            }
        });
    }

    public void setFragmetns(PlayerListModle.ChannelListBean channelListBean){
        fragmentSetting=new VideoSettingFragment();
        Bundle bundle=new Bundle();
        // The channel travels as a Serializable under channel_list, so ChannelListBean has to stay
        // Serializable.
        bundle.putSerializable("channel_list",channelListBean);
        fragmentSetting.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.ln_class_manager,fragmentSetting).commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling never runs and getFragment alone
        // decides what back does.
        getFragment();
    }
    public void getFragment(){
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.ln_class_manager);
        if(currentFragment instanceof VideoSettingFragment){
            getSupportFragmentManager().beginTransaction().replace(R.id.ln_class_manager,new VideoTypeManagerfragment()).commit();
        }else if(currentFragment instanceof VideoTypeManagerfragment){
            finish();
        }
        else {
            finish();
        }

    }
}
