/*
 * Shows one group-buy team's progress and lets the user either join it or share it. initData reads
 * the team id, a mode flag ("from") and an optional GoodsBean from the intent, then asks the
 * presenter for the team's progress. The presenter answers through load(), which fills the goods
 * views, the remaining-count text and up to two member avatars, and keeps the result in bean. On
 * the invite button, mode 1 opens GoodsSpecificationActivity to join, and any other mode shares
 * bean's share URL through the WX API once bean exists. getPic downloads an image on a worker
 * thread and hands the decoded bitmap to handler, which shows it and keeps its bytes.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.spell.contract.SpellContact;
import com.veltanix.youde.app.mvp.spell.di.component.DaggerSpellComponent;
import com.veltanix.youde.app.mvp.spell.di.module.SpellModule;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellMemberBean;
import com.veltanix.youde.app.mvp.spell.model.entity.SpellProgressBean;
import com.veltanix.youde.app.mvp.spell.presenter.SpellPresenter;
import com.veltanix.youde.app.wxapi.share.Util;
import com.veltanix.youde.app.wxapi.share.WXShareUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SpellProgressActivity extends BaseActivity<SpellPresenter> implements SpellContact.View {
    /**
     * Message codes between getPic's worker thread and handler: SUCCESS carries the decoded Bitmap
     * in obj, and ERROR carries no obj.
     */
    private static final int SUCCESS = 1;
    private static final int ERROR = 2;
    private static final int MORE_MEMBER_ID = R.id.activity_spell_progress_membermore_iv;
    private static final int LOOK_RULE_ID = R.id.common_spell_rule_lookrule_tv;
    private static final int INVITE_ID = R.id.activity_spell_progress_invite_tv;

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_spell_progress_only_tv)
    TextView tvOnly;
    @BindView(R.id.activity_spell_progress_icon_iv)
    ImageView ivGoodsIcon;
    @BindView(R.id.activity_spell_progress_goodname_tv)
    TextView tvGoodName;
    @BindView(R.id.activity_spell_progress_peoplenum_tv)
    TextView tvPeopleNum;
    @BindView(R.id.common_money_tv)
    TextView tvMoney;
    @BindView(R.id.common_money_integral_tv)
    TextView tvIntegral;
    @BindView(R.id.activity_spell_progress_timer)
    TimerView timerView;
    @BindView(R.id.activity_spell_progress_head_iv)
    ImageView ivHead;
    @BindView(R.id.activity_spell_progress_participator_iv)
    ImageView ivParticipator;
    @BindView(R.id.common_spell_rule_lookrule_tv)
    TextView tvLookRule;
    @BindView(R.id.activity_spell_progress_invite_tv)
    TextView tvInvite;

    /**
     * Team id from the "id" extra, passed on to spellProgress, SpellMemberActivity and the join
     * flow.
     */
    String team_id;
    /**
     * Supplied by the "data" extra in join mode; otherwise null until load builds one from the
     * returned goods, so the join and share paths both have a goods object.
     */
    private GoodsBean goodsBean;
    /**
     * Latest progress result; stays null until load receives non-null data, and while it is null
     * the invite button does nothing in share mode.
     */
    private SpellProgressBean bean;

    /**
     * 1 for the join entry (startActivityJoinSpell); 0 for startActivity or when the extra is
     * absent.
     */
    int activityType = 0;
    /**
     * Bytes of the bitmap that handler received from getPic.
     */
    private byte[] bytesShare;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSpellComponent
                .builder()
                .appComponent(appComponent)
                .spellModule(new SpellModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_spell_progress;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        activityType = getIntent().getIntExtra("from", 0);
        team_id = getIntent().getStringExtra("id");
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("data");
        tvTitle.setText("拼团进度");
        if (activityType == 1) {
            tvInvite.setText("我要参团");
            mPresenter.spellProgress(team_id, "");
        } else {
            tvInvite.setText("邀请好友参团");
            // SPUtils.get returns an Object, so toString turns the stored value (or the ""
            // default) into the string argument.
            mPresenter.spellProgress(team_id, SPUtils.get(getActivity(), "user_id", "").toString());
        }
    }

    @Override
    public void load(Object data) {
        if (data != null) {
            bean = (SpellProgressBean) data;
            // Wraps only the count in a red font tag, so for num 2 the "2" is drawn red inside the
            // surrounding text.
            tvOnly.setText(Html.fromHtml("只差" + "<font color='#fc2a2a'>" + bean.getNum() + "</font>" + "位小伙伴参与"));
            GlideArms.with(getActivity()).load(bean.getGoods().getGoods_img()).error(R.drawable.ic_default_good).into(ivGoodsIcon);
            tvGoodName.setText(bean.getGoods().getGoods_name());
            tvMoney.setText(bean.getGoods().getTeam_price());
            tvIntegral.setText(bean.getGoods().getTeam_score());
            // Appends the people suffix to the team size, so team_num 3 shows as "3人团".
            tvPeopleNum.setText(bean.getGoods().getTeam_num() + "人团");

            // Only in share mode, where no goods came in the intent: copies id, name and image (as
            // the thumb) from the progress goods.
            if (goodsBean == null) {
                goodsBean = new GoodsBean();
                goodsBean.setGoods_id(bean.getGoods().getGoods_id());
                goodsBean.setGoods_name(bean.getGoods().getGoods_name());
                goodsBean.setGoods_thumb(bean.getGoods().getGoods_img());
            }

            List<SpellMemberBean> member = bean.getMember();
            // A null or empty list leaves both avatars as they are; one member fills ivHead only;
            // two or more fill ivHead and ivParticipator and make the second visible, and members
            // after the second are not shown here.
            if (member != null && !member.isEmpty()) {
                if (member.size() <= 1) {
                    GlideArms.with(getActivity()).load(member.get(0).getHeaderimg()).error(R.drawable.ic_default_head).into(ivHead);
                } else if (member.size() > 1) {
                    GlideArms.with(getActivity()).load(member.get(0).getHeaderimg()).error(R.drawable.ic_default_head).into(ivHead);
                    GlideArms.with(getActivity()).load(member.get(1).getHeaderimg()).error(R.drawable.ic_default_head).into(ivParticipator);
                    ivParticipator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.back, INVITE_ID, MORE_MEMBER_ID, R.id.activity_spell_progress_goods_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case MORE_MEMBER_ID:
                Intent intent = new Intent(getActivity(), SpellMemberActivity.class);
                intent.putExtra("id", team_id);
                launchActivity(intent);
                break;
            case INVITE_ID:
                // Join mode passes goodsBean and team_id to the specification screen; share mode
                // needs bean, and each tap creates a WX API, registers it with the app id, then
                // shares bean's share URL with goodsBean.
                if (activityType == 1) {
                    GoodsSpecificationActivity.startActivityJoinSpell(getActivity(), goodsBean, team_id);
                } else if (bean != null) {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), StaticValue.APPID_WX);
                    wxapi.registerApp(StaticValue.APPID_WX);
                    WXShareUtils.wxShare(bean.getShare_url(), wxapi, goodsBean);
                }
                break;
            case R.id.activity_spell_progress_goods_rl:
                finish();
                break;

        }
    }

    /**
     * Opens the screen in share mode (from 0); a null or empty id means nothing is started.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, SpellProgressActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from", 0);
        if (!TextUtils.isEmpty(id)) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the screen in join mode (from 1); it starts only when the id is non-empty and
     * goodsBean is non-null.
     */
    public static void startActivityJoinSpell(Context context, GoodsBean goodsBean, String id) {
        Intent intent = new Intent(context, SpellProgressActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", goodsBean);
        intent.putExtra("from", 1);
        if (!TextUtils.isEmpty(id) && goodsBean != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Runs a blocking OkHttp GET on a new thread, decodes the body into a Bitmap and posts the
     * result to handler, since views may only be touched on handler's thread.
     */
    public void getPic(final String imgUrl) {
        new Thread() {
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(imgUrl)
                            .build();
                    Response response = okHttpClient.newCall(request).execute();//发送请求
                    InputStream is = response.body().byteStream();//拿是数据
                    // Decoding happens before close because the stream belongs to the response.
                    Bitmap bmp = BitmapFactory.decodeStream(is);//解析数据
                    response.close();
                    Message msg = Message.obtain();//获取消息对象
                    msg.what = SUCCESS;
                    msg.obj = bmp;
                    handler.sendMessage(msg);//发送消息
                } catch (IOException e) {
                    e.printStackTrace();
                    Message msg = Message.obtain();//获取消息对象
                    msg.what = ERROR;
                    handler.sendMessage(msg);//发送消息
                }
            }
        }.start();
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity and handleMessage runs there; only SUCCESS is acted on, setting the
     * goods icon and storing the bitmap as bytes.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SUCCESS) {
                ivGoodsIcon.setImageBitmap((Bitmap) msg.obj);
                bytesShare = Util.bmpToByteArray((Bitmap) msg.obj, false);
            }
        }
    };
}
