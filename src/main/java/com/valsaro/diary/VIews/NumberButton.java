/*
 * Keypad button with white, bold, centred text on the keypad background drawable. Only the
 * single-argument constructor exists, so it is created in code, as NumberLockLayout does.
 */
package com.valsaro.diary.VIews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;

import com.valsaro.diary.R;

public class NumberButton extends AppCompatButton {
    public NumberButton(Context context) {
        super(context);
        this.setTextColor(Color.WHITE);
        this.setTypeface(Typeface.DEFAULT_BOLD);
        this.setGravity(Gravity.CENTER);
        this.setBackground(context.getResources().getDrawable(R.drawable.button_pass_background));
    }

}
