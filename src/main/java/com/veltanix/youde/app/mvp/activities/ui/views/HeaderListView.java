/*
 * A ListView that builds a separate header view and fills it from a FullGiveawayListBean: banner
 * image, activity name, time range and a nested list of giveaway groups. The header is inflated in
 * initView, which runs from every constructor and again from setBean. Each setBean call therefore
 * builds a fresh header and rebinds the view fields to it. onMeasure and onLayout size the header
 * against the list's own measure specs and place it at the top-left corner.
 */
package com.veltanix.youde.app.mvp.activities.ui.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.model.entity.FullGiveawayListBean;

import java.util.ArrayList;
import java.util.List;

public class HeaderListView extends ListView {

    /**
     * Header size from the last onMeasure, used by onLayout.
     */
    private int mHeaderViewWidth,mHeaderViewHeight;
    @BindView(R.id.fullgiveaway_head_banner_iv)
    ImageView ivBanner;
    @BindView(R.id.fullgiveaway_head_action_tv)
    TextView tvAction;
    @BindView(R.id.fullgiveaway_head_time_tv)
    TextView tvTime;
    @BindView(R.id.fullgiveaway_head_action_lv)
    ListView lvAction;

    /**
     * Backing list of the group adapter; it is cleared and refilled on each initView that has a
     * bean, not replaced.
     */
    private List<FullGiveawayListBean.GroupBean> adBeans=new ArrayList<FullGiveawayListBean.GroupBean>();

    private View vHeader;
    private Context mContext;
    private QuickTypeAdapter<FullGiveawayListBean.GroupBean> actionAdapter;
    private FullGiveawayListBean bean;

    public HeaderListView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public HeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public HeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    public HeaderListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        initView();
    }

    public void setBean(FullGiveawayListBean bean){
        // The bean is stored before initView runs, because initView fills the header only when
        // bean is non-null.
        this.bean=bean;
        initView();
        invalidate();
    }

    private void initView(){
        // Inflated with no parent, so it is not a child of this list. onMeasure and onLayout size
        // and place it by hand; measureChild needs the layout params given here.
        vHeader= LayoutInflater.from(mContext).inflate(R.layout.fullgiveaway_head,null);
        vHeader.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Binds the annotated fields to views inside vHeader, not inside this list.
        ButterKnife.bind(this,vHeader);
        if(bean!=null){
            GlideArms.with(mContext).load(bean.getAct_thumb()).placeholder(R.drawable.ic_default_banner).into(ivBanner);
            tvAction.setText(bean.getAct_name());
            tvTime.setText("活动时间:"+bean.getBegin_time()+"至"+bean.getEnd_time());
            adBeans.clear();
            adBeans.addAll(bean.getGroup());
            // A new adapter is made on each call over the shared adBeans list and set on the
            // header's nested list.
            actionAdapter=new QuickTypeAdapter<FullGiveawayListBean.GroupBean>(mContext,adBeans,R.layout.item_givaway_way) {
                @Override
                public void bindData4View(ViewHolder holder, FullGiveawayListBean.GroupBean groupBean, int position, int viewType) {
                    TextView tvWay=holder.getView(R.id.item_giveaway_way_tv);
                    // The group text is parsed as HTML, so markup in it is rendered.
                    tvWay.setText(Html.fromHtml(groupBean.getAct_type_text()));
                    // Both branches set the visibility, so a reused row never keeps an earlier
                    // group's state; the detail view shows only when the group has a gift url.
                    if(!TextUtils.isEmpty(groupBean.getGift_url())){
                        holder.setVisibility(R.id.item_giveaway_way_detail_tv,View.VISIBLE);
                    }else {
                        holder.setVisibility(R.id.item_giveaway_way_detail_tv,View.GONE);
                    }
                }
            };
            lvAction.setAdapter(actionAdapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(vHeader!=null){
            // Measured after the list itself, with the list's own width and height specs.
            measureChild(vHeader,widthMeasureSpec,heightMeasureSpec);
            mHeaderViewWidth=vHeader.getMeasuredWidth();
            mHeaderViewHeight=vHeader.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(vHeader!=null){
            vHeader.layout(0,0,mHeaderViewWidth,mHeaderViewHeight);
        }
    }

}
