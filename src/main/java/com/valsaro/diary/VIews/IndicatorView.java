/*
 * Draws a horizontal row of four dots that shows how many keypad digits have been typed. The dots
 * are built on the first measure pass, once layout params exist, and are found later by their tags
 * 1 to 4. totalItemClick counts the filled dots: select fills the next one, unSelect empties the
 * last filled one, and resetState empties all of them.
 */
package com.valsaro.diary.VIews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valsaro.diary.R;

public class IndicatorView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();
    int imgSelect;
    int imgUnSelect;
    int totalItemClick;

    public IndicatorView(Context context) {
        super(context);
        initResource();
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResource();
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResource();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e(TAG, "onSizeChanged: " );
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots are added only when there are no children yet, so repeated measure passes add no
        // more. Raw layout-param values are passed, not measured sizes; with a fixed height, each
        // dot is height by height pixels.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(getChildCount() == 0){
            setUpView(getLayoutParams().width,getLayoutParams().height);
        }
    }

    private void initResource() {
        imgSelect = R.drawable.button_dot_select;
        imgUnSelect = R.drawable.button_dot_empty;
        totalItemClick = 0;
    }

    private void setUpView(int width, int height) {
        Log.e(TAG, "setUpView: "+width+" : "+ height );
        // A weight sum of 4 with a weight of 1 on each dot gives the four dots equal shares of the
        // width.
        this.setWeightSum(4);
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i< 4 ; i++){
            ImageView imageView = new ImageView(getContext());
            // Tags start at 1 so that tag n is the nth dot, which matches totalItemClick after n
            // selects.
            imageView.setTag(i+1);
            imageView.setImageResource(imgUnSelect);
            LayoutParams layoutParams = new LayoutParams(height,height);
            layoutParams.weight = 1;
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
            Log.e(TAG, "setUpView: "+ i);
        }
    }

    public void select(){
        // The count stops at 4, so a fifth select fills dot 4 again without error. select and
        // unSelect assume setUpView has already run; before that, findViewWithTag finds nothing.
        if(totalItemClick <4 ){
            totalItemClick ++;
        }
        ((ImageView)findViewWithTag(totalItemClick)).setImageResource(imgSelect);
    }

    public void unSelect(){
        // With no dot filled there is no tag-0 dot to clear. After three selects, unSelect clears
        // dot 3 and leaves the count at 2.
        if(totalItemClick == 0){
            return;
        }
        ((ImageView)findViewWithTag(totalItemClick)).setImageResource(imgUnSelect);

        if(totalItemClick > 0)
            totalItemClick --;
    }

    public void resetState(){
        for (int i = 0; i < 4 ; i ++){
            // The null check lets resetState run before the dots exist.
            ImageView imageView = findViewWithTag(i+1);
            if(imageView!=null){
                imageView.setImageResource(imgUnSelect);
            }
        }
        totalItemClick =0;
    }

}
