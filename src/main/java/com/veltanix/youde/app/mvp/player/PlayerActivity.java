/*
 * Plays one video described by an ActivityBean passed in the launch intent. The static
 * startActivity stores the bean under the "data" extra. initData reads it back, fills the
 * controller's title and cover image, and hands the video URL to the NiceVideoPlayer bound from
 * the layout. The page reuses the home-screen MVP wiring, so a HomePresenter is injected while
 * most view callbacks stay empty. The shared NiceVideoPlayerManager singleton releases its current
 * player when the page stops.
 */
package com.veltanix.youde.app.mvp.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.main.contract.HomeContract;
import com.veltanix.youde.app.mvp.main.di.component.DaggerHomeComponent;
import com.veltanix.youde.app.mvp.main.di.module.HomeModule;
import com.veltanix.youde.app.mvp.main.presenter.HomePresenter;

/**
 * 视频播放器的页面
 */
public class PlayerActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.activity_player_nvp)
    NiceVideoPlayer niceVideoPlayer;


    /**
     * Builds a home component for this activity, with a HomeModule that holds this page as its
     * view, then injects the presenter field.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain activity_player_nvp, because the view binding looks that id up
        // and fails if it is absent.
        return R.layout.activity_player;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // A new controller is created on each initData call and attached before anything else, so
        // its title and imageView() can be filled from the bean below.
        TxVideoPlayerController controller = new TxVideoPlayerController(getActivity());
        niceVideoPlayer.setController(controller);
        // Precondition: the intent must carry a non-null bean under "data", as startActivity below
        // ensures; without it bean is null and the next line throws a NullPointerException.
        ActivityBean bean = (ActivityBean) getIntent().getSerializableExtra("data");

        controller.setTitle(bean.getUrlName());
        // Loads the thumbnail into the controller's cover view and shows ic_default_good if
        // loading fails.
        GlideArms.with(getActivity())
                .load(bean.getThumb() )
                .error(R.drawable.ic_default_good)
                .into( controller.imageView() );
        // The second argument is the header map, and null sends the URL with no extra headers.
        niceVideoPlayer.setUp(bean.getUrl(), null);

        if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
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

    }

    @Override
    public void killMyself() {

    }

    /**
     * The intent is always built, but it is launched only when bean is non-null, so this path
     * never reaches initData with a missing bean.
     */
    public static void startActivity(Context context, ActivityBean bean){
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("data", bean);
        if (bean != null) {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases whichever player the manager holds as current, so playback ends when the page
        // is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself, for contract callers that need an Activity or Context.
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void load(Object data) {

    }

    @Override
    public void setCityText(String cityText) {

    }

}
