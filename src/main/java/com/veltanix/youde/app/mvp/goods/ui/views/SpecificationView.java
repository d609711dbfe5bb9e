/*
 * Shows one goods specification as a name label above a flow of selectable tags, one tag per
 * value. The caller passes the specification and its index to setBean, which refills the shared
 * value list and asks the adapter to redraw. Each tag is styled from its value's select flag.
 * Tapping an unselected tag reports the specification index and the tag position to the registered
 * ItemOnClick. The view itself never changes a flag, so the callback owner must update the flags
 * and call setBean again to show the new choice.
 */
package com.veltanix.youde.app.mvp.goods.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecificationView extends LinearLayout {

    @BindView(R.id.view_specification_name_tv)
    TextView tvName;
    @BindView(R.id.view_specification_tag)
    TagFlowLayout tagFlowLayout;
    /**
     * Backing list given to the adapter once; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<GoodsBean.SpecificationsBean.ValuesBean> valuesBeans = new ArrayList<>();
    private TagAdapter<GoodsBean.SpecificationsBean.ValuesBean> adapter;
    private Context context;

    public SpecificationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SpecificationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SpecificationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public SpecificationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * Must be set before the user taps an unselected tag, because the tap handler calls it without
     * a null check.
     */
    private ItemOnClick itemOnClick;

    public interface ItemOnClick {
        /**
         * parentPosition is the index that was given to setBean; childPosition is the tapped tag's
         * index within that specification's values.
         */
        public void onItem(int parentPosition, int childPosition);
    }

    private GoodsBean.SpecificationsBean bean;

    private int parentPosition;

    /**
     * Needs a non-null bean with non-null values. For example, setBean(spec, 2) with three values
     * shows three tags, and later taps report parent 2.
     */
    public void setBean(GoodsBean.SpecificationsBean bean, int parentPosition) {
        this.bean = bean;
        tvName.setText(this.bean.getName());
        this.parentPosition = parentPosition;
        valuesBeans.clear();
        valuesBeans.addAll(this.bean.getValues());
        adapter.notifyDataChanged();
    }

    private void initView() {
        // Inflated without a parent and then added as a child, so ButterKnife.bind must come after
        // addView to find the IDs under this view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_specification, null);
        addView(view);
        ButterKnife.bind(this);
        if (bean != null) {
            tvName.setText(bean.getName());
            valuesBeans.clear();
            valuesBeans.addAll(bean.getValues());
        }
        adapter = new TagAdapter<GoodsBean.SpecificationsBean.ValuesBean>(valuesBeans) {
            @Override
            public View getView(FlowLayout flowLayout, int i, GoodsBean.SpecificationsBean.ValuesBean item) {
                // A fresh TextView is built for every position each time the adapter redraws.
                TextView tvTag = new TextView(context);
                tvTag.setText(item.getLabel());
                tvTag.setTextColor(getResources().getColor(R.color.textcolor_black));
                if (item.isSelect()) {
                    tvTag.setBackgroundResource(R.drawable.glod_corner_radius5);
                    tvTag.setTextColor(getResources().getColor(R.color.white));
                }else {
                    tvTag.setBackgroundResource(R.drawable.gray_corner_radius5);
                    tvTag.setTextColor(getResources().getColor(R.color.textcolor_black));
                }
                return tvTag;
            }
        };
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int pos, FlowLayout parent) {
                // Taps on an already selected tag are ignored, so only a change of choice reaches
                // the callback.
                if (!valuesBeans.get(pos).isSelect()) {
                    itemOnClick.onItem(parentPosition, pos);
                }
                return false;
            }
        });
    }
}
