package com.bralelix.mellevel_teacher.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Input limits for the tag editors.
 */
public class EditextUtil {

    /**
     * Caps the text at max characters and refuses spaces and line breaks; input beyond the cap is
     * dropped with a toast.
     */
    public static void setListener(final EditText editText, final int max) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder accepted = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isWhitespace(c)) {
                        accepted.append(c);
                    }
                }
                int room = max - (dest.length() - (dend - dstart));
                if (accepted.length() > room) {
                    Toast.makeText(editText.getContext(), "最多输入" + max + "个字", Toast.LENGTH_SHORT).show();
                    return accepted.subSequence(0, Math.max(room, 0));
                }
                return accepted.length() == end - start ? null : accepted;
            }
        }});
    }
}
