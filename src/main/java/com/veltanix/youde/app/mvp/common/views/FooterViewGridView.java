/*
 * A GridView that, after its normal layout, inflates the activity_main layout and adds it as a
 * child view. It uses the Context saved by whichever of the four constructors ran.
 */
package com.veltanix.youde.app.mvp.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.veltanix.youde.app.R;

public class FooterViewGridView extends GridView {

    /**
     * Kept from the constructor because onLayout needs a Context for LayoutInflater.
     */
    private Context context;

    public FooterViewGridView(Context context) {
        super(context);
        this.context = context;
    }

    public FooterViewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FooterViewGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public FooterViewGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * Runs on every layout pass, so a new inflated view is added each time. Inflating with a null
     * parent gives that view no layout params from the grid.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View footerLayout = LayoutInflater.from(context).inflate(R.layout.activity_main,null);
        this.addView(footerLayout);
    }
}
