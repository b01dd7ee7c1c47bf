/*
 * Shows and edits one user's profile, taken from the "userInfoModle" argument, bound to the layout
 * and saved through PersonMsgViewmodle.saveMsg. A save can start from the layout's save view or
 * from the "保存" menu item, and both are blocked while saveFlag is false. Picking a photo clears
 * saveFlag and stores the local avatar; the getUrl callback, registered with PhotoUtil, then
 * stores the uploaded image id and sets saveFlag again. Before binding, the birthday is rewritten
 * to yyyy-MM-dd, and the nick field is cut to six characters as the user types.
 */
package com.bralelix.mellevel_teacher.component.personal.view.person;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.viewmodle.PersonMsgViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentPersonMsgBinding;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.utils.SelectPhotoUtils;
import com.luck.picture.lib.config.PictureConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/* 编辑和新建个人信息*/
public class PersonMsgFragment extends BaseFragment implements PhotoUtil.UrlListener {

    private FragmentPersonMsgBinding binding;
    private MenuItem menuItem;
    private UserInfoModle userInfoModle;
    /**
     * Starts true so that a profile can be saved without choosing a new photo; it is false only
     * between a photo pick and the upload result arriving in getUrl.
     */
    private boolean saveFlag = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed cast or missing arguments falls back to an empty model, but a missing key
        // returns null without an exception, which is why later code still checks userInfoModle
        // for null.
        try {
            userInfoModle = (UserInfoModle) getArguments().getSerializable("userInfoModle");
        } catch (Exception e) {
            e.printStackTrace();
            userInfoModle = new UserInfoModle();
        }
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_msg, parent, false);
        return dataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentPersonMsgBinding) getReferenceDataBinding();
        setTitle("个人资料");
        // The birthday is rewritten in the model itself, so the value later sent by saveMsg is the
        // short form; for example "2015-03-08T00:00:00" becomes "2015-03-08".
        if (userInfoModle != null && !TextUtils.isEmpty(userInfoModle.getBirthday())) {//设置显示的时间
            String time = date2String(userInfoModle.getBirthday());
            userInfoModle.setBirthday(time);
        }
        binding.setUserInfoModle(userInfoModle);
        if (userInfoModle != null && userInfoModle.isNew()) binding.title.setText("个人资料");
        if (userInfoModle != null && userInfoModle.getName() != null) {
            binding.etName.setText(userInfoModle.getName());
            // Puts the cursor after the prefilled name instead of at its start.
            int length = binding.etName.getText().length();
            binding.etName.setSelection(length);
        }
        // An empty url is passed when there is no model.
        GlideUtils.circleImage(userInfoModle != null ? userInfoModle.getImage_id() : "", binding.imgHead);
        // Makes this fragment the receiver of upload results, which is how saveFlag gets set back
        // to true.
        PhotoUtil.setUrlListener(this);
        binding.videoSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveFlag) {
                    PersonMsgViewmodle.saveMsg(userInfoModle);
                } else {
                    ToastUtil.shortToast("头像上传成功才能保存");
                }
            }
        });
        binding.editNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText here runs this watcher again with the six-character text, which
                // is not cut again; typing a seventh character leaves only the first six.
                if (s.length() > 6) {//一旦大于6就进行截断,只获取前6位
                    binding.editNick.setText(s.toString().substring(0, 6));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择图片的返回结果
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // Saving stays blocked until getUrl reports the uploaded url.
            saveFlag = false;
            if (userInfoModle != null) {
                // The avatar is kept in the model so that, after a successful save,
                // PersonMsgViewmodle can send it to the IM user profile.
                userInfoModle.setAvatar(SelectPhotoUtils.onActivityResult(binding.imgHead, data));
            }
        }
    }

    @Override
    public void getUrl(String url) {//获取上传图片结果
        // Assumes the model exists, which holds whenever onCreate got a non-null argument or fell
        // back to an empty one.
        userInfoModle.setImage_id(url);
        GlideUtils.circleImage(url, binding.imgHead);
        saveFlag = true;
    }

    //把Xxxx-xx-xxTxx:xx:xx转成yyyy-MM-dd格式的时间
    private String date2String(String data) {
        // The parse expects the full date-time form; on a ParseException the input is returned
        // unchanged, so a value already like "2015-03-08" passes through as it is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        String result;
        try {
            date = simpleDateFormat.parse(data);
            result = simpleDateFormat1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            result = data;
        }
        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The confirm item is made visible here and relabelled 保存, turning it into the save action
        // handled below.
        menuItem = menu.findItem(R.id.action_confirm);
        menuItem.setVisible(true);
        menuItem.setTitle("保存");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            Log.e("TAG", "保存");
            // Uses the same upload check as the save view, so both save paths behave alike.
            if (saveFlag) {
                PersonMsgViewmodle.saveMsg(userInfoModle);
            } else {
                ToastUtil.shortToast("头像上传成功才能保存");
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
