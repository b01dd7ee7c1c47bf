/*
 * Data-binding adapters for template items. "url" loads the first file of a list through Glide at
 * the 256 size; tagOne, tagTwo and tagThree show the first, second or third tag or hide the view
 * when the list is too short; "json" fills an EditText from a template's attributes JSON and
 * writes every edit back into the model. A weak map from each EditText to the watcher it last
 * received lets a rebind remove the old watcher before a new one is added.
 */
package com.bralelix.mellevel_teacher.yby.util;

import android.databinding.BindingAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.TemplateDetailModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模板适配器
 */
public class TemplateBindingAdapter {

    /**
     * Weak keys let an entry go away once its EditText is no longer referenced elsewhere.
     */
    private static final Map<EditText, TextWatcher> WATCHERS = new WeakHashMap<>();

    @BindingAdapter(value = {"url"})
    public static void loadImage(ImageView view, List<FileEntity> entity) {

        // A null or empty list leaves the view's current image unchanged.
        if(entity != null && !entity.isEmpty()){
            GlideUtils.loadImage(view, entity.get(0).Url, entity.get(0).Type, GlideUtils.Dimension.D256x);
        }
    }

    @BindingAdapter(value = {"tagOne"})
    public static void taskTagOne(TextView textView, List<String> tags) {
        // A null list leaves visibility and text unchanged; with tags ["a"], tagOne shows "a"
        // while tagTwo and tagThree are set to GONE.
        if(tags != null){
            textView.setVisibility(View.VISIBLE);
            if(tags.size() > 0){
                textView.setText(tags.get(0));
            }else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter(value = {"tagTwo"})
    public static void taskTagTwo(TextView textView, List<String> tags) {
        if(tags != null){
            textView.setVisibility(View.VISIBLE);
            if(tags.size() > 1){
                textView.setText(tags.get(1));
            }else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter(value = {"tagThree"})
    public static void taskTagThree(TextView textView, List<String> tags) {
        if(tags != null){
            textView.setVisibility(View.VISIBLE);
            if(tags.size() > 2){
                textView.setText(tags.get(2));
            }else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter(value = {"json"})
    public static void bindJson(final EditText editText, final TemplateDetailModel detailModel){
        // The old watcher is removed before any setText so filling the field cannot write into the
        // previously bound model.
        TextWatcher oldWatcher = WATCHERS.remove(editText);
        if(oldWatcher != null){
            editText.removeTextChangedListener(oldWatcher);
        }
        // With a null model the old watcher is still removed, but the text is left as it was.
        if(detailModel != null){
            String jsons = detailModel.attributes;
            if(!TextUtils.isEmpty(jsons)){
                try {
                    final JSONObject jsonObject = new JSONObject(jsons);
                    // Text is set before the new watcher is added, so loading the value does not
                    // rewrite attributes; a missing "txt" or "lang" key throws and leaves the
                    // field with no watcher.
                    editText.setText(jsonObject.getString("txt"));
                    final Gson gson = new Gson();
                    // Only "lang" and "txt" are kept, so the first edit drops any other keys:
                    // {"txt":"hi","lang":"en","x":1} edited to "hey" becomes a JSON object with
                    // just lang "en" and txt "hey".
                    final Map<String, String> map = new HashMap<>();
                    map.put("lang",jsonObject.getString("lang"));
                    // Each bind replaces the watcher attached by the previous bind.
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Runs on every change, so attributes is re-serialized for each
                            // keystroke.
                            map.put("txt",charSequence.toString());
                            detailModel.setAttributes(gson.toJson(map));
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    };
                    editText.addTextChangedListener(watcher);
                    WATCHERS.put(editText, watcher);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                // Empty or null attributes clear the field and attach no watcher.
                editText.setText("");
            }
        }
    }
}
