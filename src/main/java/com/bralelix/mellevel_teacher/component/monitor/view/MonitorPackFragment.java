/*
 * Shows a monthly purchase summary. It hosts a MonitorBuyListfragment in the R.id.lin container
 * and copies the first three combos that list reports into three title/count label pairs. The
 * month label starts at the current year and month. Tapping iv2 opens a date picker, and the
 * chosen year and month reach the child list as a "morth" argument just before it refreshes. The
 * Calendar ca is set in initComponentsData and must exist before selectBirth runs. The picker's
 * day column is hidden by walking the dialog's view tree.
 */
package com.bralelix.mellevel_teacher.component.monitor.view;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.monitor.MonitorBuyListModle;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeMsgfragment;
import com.bralelix.mellevel_teacher.databinding.FragmentPackBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class MonitorPackFragment extends BaseFragment {

    /**
     * Cast from the base fragment's binding, so it is usable only after initComponentsData has
     * run.
     */
    private FragmentPackBinding binding;

    /**
     * Created once and kept. The combo callback and the date picker both go through this instance.
     */
    private MonitorBuyListfragment classListfragment;
    private NoticeMsgfragment noticeMsgfragment;
    private FragmentManager fragmentManager;

    private String type = "1";
    private Calendar ca;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment system; the container only supplies
        // layout params.
        return  DataBindingUtil.inflate(inflater, R.layout.fragment_pack, container, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentPackBinding) getReferenceDataBinding();
        // The child manager ties the list fragment's lifecycle to this fragment rather than to the
        // activity.
        fragmentManager = getChildFragmentManager();
        classListfragment = new MonitorBuyListfragment();
        fragmentManager.beginTransaction().replace(R.id.lin, classListfragment).commit();
        RxViewEvent.rxEvent(binding.iv2, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                selectBirth();
            }
        });
        // Runs whenever the child list reports combos. All six labels are cleared first so no
        // earlier text survives. For example, two combos leave the third pair blank, and null data
        // blanks every label.
        classListfragment.setOnComboData(new MonitorBuyListfragment.onComboData() {
            @Override
            public void onrefresh(List<MonitorBuyListModle.CombosBean> data) {
                binding.tvNum1Title.setText("");
                binding.tvNum2Title.setText("");
                binding.tvNum3Title.setText("");
                binding.tvNum1.setText("");
                binding.tvNum2.setText("");
                binding.tvNum3.setText("");
                if (data != null ){
                    // The index picks the label pair. Entries past index 2 are ignored, and counts
                    // get the 人 suffix.
                    for (int i = 0;i<data.size();i++){
                        if (i ==0 ){
                            binding.tvNum1Title.setText(data.get(0).getBuyCount()+"人");
                            binding.tvNum1.setText(data.get(0).getName());
                        }
                        if (i ==1 ){
                            binding.tvNum2Title.setText(data.get(1).getName());
                            binding.tvNum2.setText(data.get(1).getBuyCount()+"人");
                        }
                        if (i ==2 ){
                            binding.tvNum3Title.setText(data.get(2).getName());
                            binding.tvNum3.setText(data.get(2).getBuyCount()+"人");
                        }
                    }
                }

            }
        });


        // ca keeps the creation time. selectBirth reads it for the picker's starting date, and
        // onDateSet does not update it.
        ca = Calendar.getInstance();

        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);

        // Calendar.MONTH is zero-based, hence the +1. MONTH 2 shows as ".3", with no zero padding.
        binding.tvDay.setText(mYear + "." + (mMonth + 1));


    }

    /**
     * 选择年月并刷新列表
     */
    @TargetApi(Build.VERSION_CODES.N)
    public void selectBirth() {
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);

        // The dialog needs an activity context, taken from AppHook's current activity. The
        // listener receives the zero-based Month, like Calendar.
        DatePickerDialog dialog_b = new DatePickerDialog(AppHook.get().currentActivity(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int Year, int Month, int Day) {
                Bundle bundle = new Bundle();
                // "morth" holds the year followed by a two-digit month. Month 8 gives the year
                // plus "09", which String.format pads with %02d.
                bundle.putString("morth",Year  + String.format("%02d", Month + 1));
                if (classListfragment != null ){
                    // The child's arguments are replaced before onRefresh, so the refresh sees the
                    // new month.
                    classListfragment.setArguments(bundle);
                    classListfragment.onRefresh();
                }
                binding.tvDay.setText(Year + "." + (Month + 1));

                Log.e("tag","date" + Year + "-" + (Month + 1));
            }
        }, mYear, mMonth, mDay);
        // The picker is searched only after show() because the dialog builds its content view when
        // it is first shown.
        dialog_b.show();
        // The nested getChildAt path assumes a spinner-style picker layout. If the layout differs,
        // a cast or a null child throws and is caught here, and the day column stays visible.
        try {
            DatePicker dp = findDatePicker((ViewGroup) dialog_b.getWindow().getDecorView());
            if (dp != null) {
                // 隐藏日列，只选择年月
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Depth-first search that returns the first DatePicker found under group. It returns null when
     * group is null or holds none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }
}
