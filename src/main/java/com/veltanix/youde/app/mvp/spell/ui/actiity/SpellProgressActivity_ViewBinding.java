/*
 * Binds SpellProgressActivity's views and clicks with ButterKnife. The constructor looks up each
 * view in the source view, assigns it to the activity's field, and attaches debouncing listeners
 * that forward the invite, back, member-icon and goods-area clicks to onClick. Those four
 * clickable views are kept so unbind can detach their listeners; unbind also nulls every bound
 * field and may run only once.
 */
package com.veltanix.youde.app.mvp.spell.ui.actiity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;

public class SpellProgressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SpellProgressActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131296606;
    private View view2131296586;
    private View view2131296587;
    private View view2131296583;

    @UiThread
    public SpellProgressActivity_ViewBinding(SpellProgressActivity target) {
        // Searches the window's decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpellProgressActivity_ViewBinding(final SpellProgressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field from the description string in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvOnly = Utils.findRequiredViewAsType(source, R.id.activity_spell_progress_only_tv, "field 'tvOnly'", TextView.class);
        target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.activity_spell_progress_icon_iv, "field 'ivGoodsIcon'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.activity_spell_progress_goodname_tv, "field 'tvGoodName'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.activity_spell_progress_peoplenum_tv, "field 'tvPeopleNum'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.common_money_tv, "field 'tvMoney'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.common_money_integral_tv, "field 'tvIntegral'", TextView.class);
        target.timerView = Utils.findRequiredViewAsType(source, R.id.activity_spell_progress_timer, "field 'timerView'", TimerView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.activity_spell_progress_head_iv, "field 'ivHead'", ImageView.class);
        target.ivParticipator = Utils.findRequiredViewAsType(source, R.id.activity_spell_progress_participator_iv, "field 'ivParticipator'", ImageView.class);
        target.tvLookRule = Utils.findRequiredViewAsType(source, R.id.common_spell_rule_lookrule_tv, "field 'tvLookRule'", TextView.class);
        // The invite view is both a field and a click target, so it is found once, cast for the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.activity_spell_progress_invite_tv, "field 'tvInvite' and method 'onClick'");
        target.tvInvite = Utils.castView(view, R.id.activity_spell_progress_invite_tv, "field 'tvInvite'", TextView.class);
        view2131296586 = view;
        // ButterKnife's debouncing listener ignores clicks that follow another one too closely, so
        // a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back, member-icon and goods-area views have no fields; they are looked up only to attach
        // the click forwarder.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_spell_progress_membermore_iv, "method 'onClick'");
        view2131296587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_spell_progress_goods_rl, "method 'onClick'");
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws IllegalStateException.
        SpellProgressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvOnly = null;
        target.ivGoodsIcon = null;
        target.tvGoodName = null;
        target.tvPeopleNum = null;
        target.tvMoney = null;
        target.tvIntegral = null;
        target.timerView = null;
        target.ivHead = null;
        target.ivParticipator = null;
        target.tvLookRule = null;
        target.tvInvite = null;

        // Removing the listeners stops these views from calling back into an activity whose fields
        // are now null.
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
    }
}
