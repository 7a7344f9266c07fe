/*
 * Numeric keypad that builds its own buttons and tracks the typed code. On the first measure pass
 * it places a 3-by-4 grid of NumberButtons by absolute X and Y: digits 1 to 9, a blank cell, 0,
 * and a delete key. Each click updates currentPass and forwards the key value to
 * OnButtonClickListener. When exactly four characters are present, it reports the code through
 * OnTypePassCompletedListener. Touch handling only recolours the pressed button's text.
 */
package com.valsaro.diary.VIews;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valsaro.diary.R;

public class NumberLockLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    private final String TAG = getClass().getSimpleName();
    private OnButtonClickListener onButtonClickListener;
    private OnTypePassCompletedListener onTypePassCompletedListener;
    private String currentPass;
    private int textRatio;

    /**
     * Only the XML-attribute constructor exists, so the layout comes from inflation.
     */
    public NumberLockLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTypePassCompletedListener(OnTypePassCompletedListener onTypePassCompletedListener) {
        this.onTypePassCompletedListener = onTypePassCompletedListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Buttons are created once, while there are no children. Raw layout-param sizes are
        // passed, so a fixed layout height is what sizes the grid.
        if (getChildCount() == 0) {
            setUpView(getLayoutParams().width, getLayoutParams().height);
        }
    }

    private void setUpView(int width, int height) {
        currentPass = "";
        // text_ratio is the divisor applied to a button's pixel width to get its text size.
        textRatio = getResources().getInteger(R.integer.text_ratio);
        int yNumber = 0;
        int xNumber = 0;
        int count = 1;
        // Cells are square and sized from height alone. A layout 400 px tall gives 100 px cells,
        // 80 px digit buttons and a 50 px delete key.
        int itemWidth = height / 4;
        int itemHeight = itemWidth;
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 3; x++) {
                int defaultWidth = (int) (itemWidth * 0.8);
                int defaultHeight = (int) (itemHeight * 0.8);
                // The bottom-left cell stays empty: only the x offset advances, and count is not
                // consumed.
                if (y == 3 && x == 0) {
                    xNumber += itemWidth;
                    continue;
                }
                NumberButton button = new NumberButton(getContext());
                button.setText(count + "");

                // The tag is the key value passed to listeners. count runs 1 to 9 over the first
                // three rows. The bottom-middle button is first tagged 10; because count is now
                // 11, it is retagged and relabelled 0. The bottom-right button gets tag 11, the
                // delete code.
                button.setTag(count++);
                if (count == 11) {
                    button.setTag(0);
                    button.setText(0 + "");

                }
                button.setOnClickListener(this);
                button.setOnTouchListener(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(defaultWidth, defaultHeight);
                layoutParams.gravity = Gravity.CENTER;

                if (y == 3 && x == 2) {//delete button
                    layoutParams.width = (int) (itemWidth * 0.50);
                    layoutParams.height = (int) (itemHeight * 0.50);
                    button.setText("x");
                }
                // Centres each button in its cell. An 80 px button in a 100 px cell at column 1
                // gets X = 100 + 10 = 110.
                button.setX(xNumber + (itemWidth - layoutParams.width) / 2);
                button.setY(yNumber + (itemHeight - layoutParams.height) / 2);
                button.setLayoutParams(layoutParams);
                // The text size is set after the layout params so it uses the final width, which
                // makes the delete key's text smaller. The division is integer, so fractions are
                // dropped.
                button.setTextSize((button.getLayoutParams().width / textRatio));
                addView(button);
                xNumber = xNumber + itemWidth;
            }

            xNumber = 0;
            yNumber = yNumber + itemHeight;
        }
        // Shifts the whole layout right by half a cell, once, when the grid is built.
        this.setX(this.getX() + (itemWidth / 2));
    }

    @Override
    public void onClick(View v) {
        int buttonClick = (int) v.getTag();
        // Tag 11 is delete. It drops the last character, or leaves currentPass empty when there is
        // nothing to drop.
        if (buttonClick == 11) {
            try {
                currentPass = currentPass.substring(0, currentPass.length() - 1);
            } catch (IndexOutOfBoundsException e) {
                currentPass = "";
            }
        } else {
            currentPass = currentPass + buttonClick;
        }
        // The listener gets every key, delete included, after currentPass has been updated.
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClick(buttonClick);
        }
        // Reports only when the length is exactly four. currentPass is not cleared here, so a
        // fifth digit gives length 5 and no report. A delete that brings five back to four reports
        // again.
        if (currentPass.length() == 4 && onTypePassCompletedListener != null) {
            onTypePassCompletedListener.onTypeComplete(currentPass);
        }
    }

    /**
     * Resets the typed code so that the next four keys make a fresh report.
     */
    public void clearNumber() {
        currentPass = "";
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the text colour changes here. Returning false leaves the click to be handled by
        // onClick.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((NumberButton) v).setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case MotionEvent.ACTION_UP:
                ((NumberButton) v).setTextColor(Color.WHITE);
                break;
        }
        return false;
    }

    /**
     * Of these methods, only onButtonClick is called from this class.
     */
    public interface OnButtonClickListener {
        public void onButtonClick(int position);

        public void checkPassComplete(boolean status);

        void sendMessage(String message);

        void createPassword();

        void resetPassword();
    }

    public interface OnTypePassCompletedListener {
        public void onTypeComplete(String pass);
    }
}
