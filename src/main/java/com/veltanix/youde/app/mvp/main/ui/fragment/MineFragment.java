/*
 * Shows the signed-in user's account screen: avatar, nickname, role and badge counts for orders by
 * status, with taps leading to order lists and other account screens. On each resume it checks the
 * stored user id. If the id is empty, it sends the user to login and finishes the host activity;
 * otherwise it asks the injected presenter for user info and order counts. User info comes back
 * through load, which caches the bean and an integral value for later taps. Order counts and
 * avatar URLs arrive as strings through callBack. Tapping the avatar lets the user take or pick a
 * photo, which onActivityResult uploads and then shows.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.PermissionUtils;
import com.frame.library.utils.SDCardUtils;
import com.frame.library.utils.SPUtils;
import com.frame.library.widget.CircleImageView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.ExtraConfig;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.common.utils.DialogUtils;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.mine.contract.MyContract;
import com.veltanix.youde.app.mvp.mine.di.component.DaggerMyComponent;
import com.veltanix.youde.app.mvp.mine.di.module.MyModule;
import com.veltanix.youde.app.mvp.mine.model.entity.UserBean;
import com.veltanix.youde.app.mvp.mine.presenter.MyPresenter;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyBrowseActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCollectActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyCouponActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyInfoActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyIntegralActivity;
import com.veltanix.youde.app.mvp.mine.ui.activity.MyPrizaActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.ChangeListActivity;
import com.veltanix.youde.app.mvp.order.ui.actiity.OrderListActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.MySpellActivity;
import com.veltanix.youde.app.utils.ImageUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view and as its own RequestCallBack, so callBack is the handler
 * onResume passes for the order-count reply.
 */
public class MineFragment extends BaseFragment<MyPresenter> implements MyContract.View,ExtraConfig,RequestCallBack{

    @BindView(R.id.fragment_mine_username_tv)
    TextView tvUsername;
    @BindView(R.id.fragment_mine_header_iv)
    CircleImageView ivHead;
    @BindView(R.id.fragment_mine_nopaid_num_tv)
    TextView tvNopaidNum;
    @BindView(R.id.fragment_mine_nosend_num_tv)
    TextView tvNosendNum;
    @BindView(R.id.fragment_mine_noreceive_num_tv)
    TextView tvNoreceiveNum;
    @BindView(R.id.fragment_mine_noevaluate_num_tv)
    TextView tvNoevaluateNum;
    @BindView(R.id.fragment_mine_change_num_tv)
    TextView tvChangeNum;
    @BindView(R.id.fragment_mine_role_tv)
    TextView tvRole;
    /**
     * Last user info received by load; null until the first non-null result arrives, and passed
     * as-is to the info screen.
     */
    private UserBean bean;
    /**
     * Read from the user bean in load and forwarded under the "data" extra when the integral entry
     * is tapped.
     */
    private String totalIntegral;

    private Uri imageUri;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module wrapping this fragment as
        // the view; inject fills mPresenter, which onResume and the result handlers call, so it
        // must run before them.
        DaggerMyComponent
                .builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is re-read from shared preferences on every resume, so a logout made on another
        // screen is noticed as soon as the user returns here.
        String id= SPUtils.get(getActivity(),"user_id","").toString();

        if(TextUtils.isEmpty(id)){
            // The "main_mine" tag matches the one onClick passes, so both login redirects from
            // this screen are marked alike.
            LoginActivity.startActivity(getActivity(), "main_mine");
            getActivity().finish();
        } else {
            // Both requests run on every resume, so profile and counts refresh after returning
            // from any screen opened below.
            mPresenter.getUserInfo();//个人信息
            mPresenter.getOrderCount(this::callBack);//订单数量
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void load(Object obj) {
        // A null result leaves the previous bean and views untouched.
        if (obj == null) {
            return;
        }
       // Cast without a check, so the presenter must pass a UserBean here; the placeholder shows
       // until the picture URL loads.
       bean=(UserBean)obj;
        //加载头像
        GlideArms.with(getActivity()).load(bean.getUser_picture()).placeholder(R.drawable.ic_default_head).into(ivHead);
        //名字
        tvUsername.setText(bean.getNick_name());
        //积分
        totalIntegral = bean.getH0();
        //角色
        tvRole.setText(bean.getUser_role());
    }

    /**
     * The loading, message and close hooks of the view contract are empty, so presenter calls to
     * them have no visible effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Also used by onClick for the screens that need no extras.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    private static final int ALL_ORDER_ID=R.id.fragment_mine_all_tv;
    private static final int NOPAID_ID=R.id.fragment_mine_nopaid_tv;
    private static final int NOSEND_ID=R.id.fragment_mine_nosend_tv;
    private static final int NORECEIVE_ID=R.id.fragment_mine_noreceive_tv;
    private static final int NOEVALUATE_ID=R.id.fragment_mine_noevaluate_tv;
    private static final int CHANGE_ID=R.id.fragment_mine_change_tv;
    private static final int COLLECT_ID=R.id.fragment_mine_collect_tv;
    private static final int BROWSE_ID=R.id.fragment_mine_browse_tv;
    private static final int INTEGRAL_ID=R.id.fragment_mine_integral_tv;
    private static final int SPELL_ID=R.id.fragment_mine_spell_tv;
    private static final int PRIZE_ID=R.id.fragment_mine_prize_tv;
    private static final int SET_ID=R.id.fragment_mine_set_tv;
    private static final int HEAD_ID=R.id.fragment_mine_header_iv;
    private static final int COUPON_ID=R.id.fragment_mine_coupon_tv;
    /**
     * Every tap first requires both a stored user id and a token. onResume checks only the id, so
     * a missing token is caught here, with a toast and the same login redirect. Otherwise the
     * clicked view's id picks the destination.
     */
    @OnClick({R.id.fragment_mine_all_tv,R.id.fragment_mine_nopaid_tv,R.id.fragment_mine_nosend_tv,R.id.fragment_mine_noreceive_tv,
            R.id.fragment_mine_noevaluate_tv,R.id.fragment_mine_change_tv,R.id.fragment_mine_collect_tv,R.id.fragment_mine_browse_tv
            ,R.id.fragment_mine_integral_tv,R.id.fragment_mine_coupon_tv,R.id.fragment_mine_spell_tv,R.id.fragment_mine_prize_tv,R.id.fragment_mine_set_tv
            ,R.id.fragment_mine_header_iv})
    public void onClick(View view){
        String id=SPUtils.get(getActivity(),"user_id","").toString();
        String token=SPUtils.get(getActivity(),"token","").toString();

        if(TextUtils.isEmpty(id) || TextUtils.isEmpty(token)){
            ArmsUtils.makeText(getActivity(),"请先登录");
            LoginActivity.startActivity(getActivity(),"main_mine");
            getActivity().finish();
        }else {
            switch (view.getId()) {
                // Order-list tabs are indexed by status: all 0, unpaid 1, unsent 2, unreceived 3,
                // unevaluated 4; tapping the unsent entry, for instance, opens OrderListActivity
                // with 2.
                case ALL_ORDER_ID://全部订单
                    OrderListActivity.startActivity(getActivity(), 0);
                    break;
                case NOPAID_ID://待付款订单
                    OrderListActivity.startActivity(getActivity(), 1);
                    break;
                case NOSEND_ID://待发货订单
                    OrderListActivity.startActivity(getActivity(), 2);
                    break;
                case NORECEIVE_ID://待收货订单
                    OrderListActivity.startActivity(getActivity(), 3);
                    break;
                case NOEVALUATE_ID://待评价订单
                    OrderListActivity.startActivity(getActivity(), 4);
                    break;
                case CHANGE_ID://退款/换货
                    ChangeListActivity.startActvity(getActivity(), "");
                    break;
                case COLLECT_ID://我的收藏
                    launchActivity(new Intent(getActivity(), MyCollectActivity.class));
                    break;
                case BROWSE_ID://浏览记录
                    launchActivity(new Intent(getActivity(), MyBrowseActivity.class));
                    break;
                case INTEGRAL_ID://积分
                    Intent intent = new Intent(getActivity(), MyIntegralActivity.class);
                    intent.putExtra("data", totalIntegral);
                    launchActivity(intent);
                    break;
                case COUPON_ID://优惠券
                    launchActivity(new Intent(getActivity(), MyCouponActivity.class));
                    break;
                case SPELL_ID://我的拼团
                    launchActivity(new Intent(getActivity(), MySpellActivity.class));
                    break;
                case PRIZE_ID://抽奖
                    launchActivity(new Intent(getActivity(), MyPrizaActivity.class));
                    break;
                case SET_ID://个人信息
                    Intent it = new Intent(getActivity(), MyInfoActivity.class);
                    // Passes the cached bean, which is still null if load has not yet received a
                    // result.
                    it.putExtra("data", bean);
                    launchActivity(it);
                    break;
                case HEAD_ID://点击头像
                    // Inside the listener, view is the option chosen in the dialog, not the tapped
                    // header.
                    DialogUtils.uploadImageDialog(getActivity(), new DialogUtils.SelectListener() {
                        @Override
                        public void select(View view) {
                            // Only the option tagged "拍照" goes through the camera permission
                            // check; any other tag opens the photo picker.
                            if (view.getTag().toString().equals("拍照")) {
                                // Denied permission does nothing here. The request-result path
                                // reopens the camera for PERMISSION_CODE_6 once granted.
                                PermissionUtils.permissionCheckAndOpen(getActivity(), "android.permission.CAMERA", new PermissionUtils.PermissionCheckCallBack() {
                                    @Override
                                    public void onHasPermission() {
                                        ImageUtils.openSystemCamare(getActivity(),MineFragment.this);
                                    }

                                    @Override
                                    public void onUserHasAlreadyTurnedDown(String... param) {

                                    }

                                    @Override
                                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... param) {

                                    }
                                });
                            } else {
                                ImageUtils.choosePhotoForFragment(getActivity(),MineFragment.this);
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Every activity result is handed to ImageUtils together with this fragment; the upload below
     * runs only from the Uri callback that ImageUtils invokes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageUtils.onActivityResult(getActivity(), MineFragment.this, requestCode, resultCode, data, new ImageUtils.ImageSetCallBack() {
            @Override
            public void callBack(Uri uri) {
                String url = ImageUtils.getRealFilePath(getActivity(), uri);
                // When no file path can be resolved from the Uri, falls back to image.jpg in the
                // head-image directory from SDCardUtils.
                if (url == null) {
                    url = SDCardUtils.getHeadPath(getActivity()) + "image.jpg";
                }
                File file = new File(url);
                // The file goes up as a multipart form field named "image" with type image/jpg,
                // keeping its own file name.
                RequestBody requestFile =RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part body =MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                mPresenter.changeHead(body, new RequestCallBack() {
                    @Override
                    public void callBack(@Nullable final Object obj) {
                        // The presenter's result is taken as the new avatar URL; the default head
                        // shows if loading it fails.
                        GlideArms.with(getActivity()).load(obj.toString()).error(R.drawable.ic_default_head).into(ivHead);
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; on success the camera opens directly, without
        // going back through the photo dialog.
        if (requestCode == PermissionUtils.PERMISSION_CODE_6 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImageUtils.openSystemCamare(getActivity(),MineFragment.this);
        }
    }

    /**
     * Shared reply handler: onResume passes it to getOrderCount as a method reference, and a reply
     * containing "http" but not "unPayed" refreshes the avatar instead.
     */
    @Override
    public void callBack(@Nullable Object obj) {
        if (!TextUtils.isEmpty(obj.toString())) {
            try {
                // Payloads are told apart by substring: text containing "unPayed" is parsed as
                // JSON and read as counts (a parse error is only logged and no view changes),
                // otherwise text containing "http" is loaded as the avatar.
                if(obj.toString().contains("unPayed")){
                    // getInt throws when a key is absent or not a number, and all five reads come
                    // before the view updates, so the earlier counts stay on screen.
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    int nopaid=jsonObject.getInt("unPayed");//待付款
                    int nosend =jsonObject.getInt("unshipped");//待发货
                    int noreceive=jsonObject.getInt("confirmed_count");//待收货
                    int noevaluate=jsonObject.getInt("not_comment");//待评价
                    int change=jsonObject.getInt("return_count");//退款换货
                    // A zero count hides its badge; for example {"unPayed":2,"unshipped":0,...}
                    // shows "2" on the unpaid badge and hides the unsent one, while text is still
                    // set on hidden badges.
                    tvNopaidNum.setVisibility(nopaid==0?View.GONE:View.VISIBLE);
                    tvNosendNum.setVisibility(nosend==0?View.GONE:View.VISIBLE);
                    tvNoreceiveNum.setVisibility(noreceive==0?View.GONE:View.VISIBLE);
                    tvNoevaluateNum.setVisibility(noevaluate==0?View.GONE:View.VISIBLE);
                    tvChangeNum.setVisibility(change==0?View.GONE:View.VISIBLE);
                    tvNopaidNum.setText(nopaid+"");
                    tvNosendNum.setText(nosend+"");
                    tvNoreceiveNum.setText(noreceive+"");
                    tvNoevaluateNum.setText(noevaluate+"");
                    tvChangeNum.setText(change+"");

                } else if(obj.toString().contains("http")){
                    GlideArms.with(getActivity()).load(obj.toString()).error(R.drawable.ic_default_head).into(ivHead);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
