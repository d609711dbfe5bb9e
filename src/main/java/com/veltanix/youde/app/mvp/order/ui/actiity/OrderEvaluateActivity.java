/*
 * Shows one ordered good and lets the user write a text review with a star rating, attach photos,
 * and submit through OrderPresenter. The item being reviewed arrives as the serializable "data"
 * extra that startActivity puts in the intent, and initData reads it before anything uses it.
 * Photos come from the camera or the gallery. Every activity result is passed to the presenter
 * along with that item. load(Object) replaces the attached-image list and refreshes the grid.
 * Removing an image asks the presenter to delete it first, and the list changes only in that
 * request's callback.
 */
package com.veltanix.youde.app.mvp.order.ui.actiity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.PermissionUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.common.utils.DialogUtils;
import com.veltanix.youde.app.mvp.order.contract.OrderContact;
import com.veltanix.youde.app.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.youde.app.mvp.order.di.module.OrderModule;
import com.veltanix.youde.app.mvp.order.model.entity.EvaluateOrderBean;
import com.veltanix.youde.app.mvp.order.model.entity.UploadBean;
import com.veltanix.youde.app.mvp.order.presenter.OrderPresenter;
import com.veltanix.youde.app.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderEvaluateActivity extends BaseActivity<OrderPresenter> implements OrderContact.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView tvRight;

    // 商品图片
    @BindView(R.id.activity_order_evaluate_goodicon_iv)
    ImageView ivGoodIcon;
    // 商品名称
    @BindView(R.id.activity_order_evaluate_goodname_iv)
    TextView tvGoodName;
    // 评价分数
    @BindView(R.id.activity_order_evaluate_ratingbar)
    RatingBar ratingBar;
    // 评价内容
    @BindView(R.id.activity_order_evaluate_content_et)
    EditText etContent;
    // 凭证gridview
    @BindView(R.id.activity_order_evaluate_gv)
    GridView gridView;
    /**
     * Backing list shared with the adapter. It is always changed in place (clear, addAll, remove),
     * never reassigned, so the adapter keeps seeing the same list.
     */
    private List<UploadBean> uploadBeans = new ArrayList<>();
    /**
     * Grid adapter over uploadBeans. It is created in initData, so load must not run before
     * initData.
     */
    private QuickTypeAdapter<UploadBean> adapter;
    /**
     * Item under review. It is null until initData reads the intent extra, and it supplies the
     * rec, goods and order ids for every presenter call.
     */
    private EvaluateOrderBean evaluateOrderBean;

    /**
     * Builds the order component with this activity as the view given to OrderModule, then injects
     * mPresenter through OrderEvaluateActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_evaluate;
    }

    /**
     * Turns the right-hand text view into a visible red action; onClick treats a tap on it as
     * submit.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("订单评价");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.red));
        tvRight.setText("发布");
        // The cast assumes the extra is an EvaluateOrderBean. startActivity is the launcher shown
        // that stores it under this same key.
        evaluateOrderBean = (EvaluateOrderBean) getIntent().getSerializableExtra("data");

        GlideArms.with(getActivity()).load(evaluateOrderBean.getGoods_thumb()).placeholder(R.drawable.ic_default_good).into(ivGoodIcon);
        tvGoodName.setText(evaluateOrderBean.getGoods_name());

        // Each grid cell loads the image at 70x70 with a placeholder and always shows its delete
        // icon.
        adapter = new QuickTypeAdapter<UploadBean>(getActivity(), uploadBeans, R.layout.imageview) {
            @Override
            public void bindData4View(ViewHolder holder, UploadBean uploadBean, int selectIndex, int layoutRes) {
                GlideArms.with(OrderEvaluateActivity.this.getActivity()).load(uploadBean.getPic()).override(70, 70).placeholder(R.drawable.ic_default_good).into((ImageView) holder.getView(R.id.imageview));
                holder.setVisibility(R.id.imageview_delete,View.VISIBLE);
                holder.setLis(R.id.imageview_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image leaves the list only when the presenter's callback runs, so a
                        // delete that never calls back leaves the thumbnail on screen.
                        mPresenter.evaluateImageDelete(uploadBean.getId(), evaluateOrderBean.getGoods_id(), new RequestCallBack() {
                            @Override
                            public void callBack(Object o) {
                                uploadBeans.remove(uploadBean);
                                // This is the adapter's own notifyDataSetChanged, called from
                                // inside the anonymous subclass.
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
    }

    /**
     * Null is ignored. Otherwise o must be a Collection, or the cast throws, and its elements are
     * taken to be UploadBean.
     */
    @Override
    public void load(Object o) {
        if (o != null) {
            // The contents are replaced rather than the list object, because the adapter holds
            // this exact reference.
            uploadBeans.clear();
            uploadBeans.addAll((Collection<? extends UploadBean>) o);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back, R.id.right, R.id.activity_order_evaluate_upload_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                // Only the review text is required; a zero rating passes.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ArmsUtils.makeText(getActivity(), "请完善信息");
                    return;
                }
                // The rating is truncated, not rounded, before it becomes a string: 3.5 stars
                // gives (int) 3.5 = 3, sent as "3".
                mPresenter.evaluateCommit(evaluateOrderBean.getRec_id(), evaluateOrderBean.getGoods_id(), evaluateOrderBean.getOrder_id(), etContent.getText().toString(), (int) ratingBar.getRating() + "");
                break;
            case R.id.activity_order_evaluate_upload_ll:
                DialogUtils.uploadImageDialog(getActivity(), new DialogUtils.SelectListener() {
                    @Override
                    public void select(View v) {
                        // The tag on the tapped dialog option chooses the camera path. Any other
                        // tag opens the gallery picker.
                        if (v.getTag().toString().equals("拍照")) {
                            // With camera permission already held, the camera opens at once. Both
                            // denial callbacks are empty, so a refusal does nothing here.
                            PermissionUtils.permissionCheckAndOpen(getActivity(), Manifest.permission.CAMERA, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    ImageUtils.openSystemCamare(getActivity(),null);
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {

                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

                                }
                            });
                        } else {
                            ImageUtils.choosePhoto(getActivity());
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including cancels and unrelated request codes, goes to the presenter along
        // with the item, so the presenter must filter them.
        mPresenter.onActivityResult(getActivity(), requestCode, resultCode, data, evaluateOrderBean);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the camera when the first permission result is granted. The request code is not
        // checked, so any granted request triggers it.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImageUtils.openSystemCamare(getActivity(),null);
        }
    }

    /**
     * This view callback and the four after it are left empty, so loading, messages, navigation
     * and killMyself calls from the presenter have no visible effect.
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

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Lets the presenter and the helpers get this activity as their context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Puts the item under "data" and starts the screen only when it is non-null; otherwise it
     * shows a short toast and starts nothing.
     */
    public static void startActivity(Context context, EvaluateOrderBean evaluateOrderBean) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("data", evaluateOrderBean);
        if (evaluateOrderBean != null) {
            context.startActivity(intent);
        } else {
            ArmsUtils.makeText(context, "信息异常");
        }
    }
}
