// Stand-in for Material's TextInputLayout, which is not served here: a vertical LinearLayout that
// shows its error on the EditText it holds.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setError(CharSequence error) {
        getEditText().setError(error);
    }

    public void setErrorEnabled(boolean enabled) {
        if (!enabled) {
            getEditText().setError(null);
        }
    }

    private EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }
}
