/*
 * Shows the shopping cart as a list of cart rows, and each row can carry a promotion header band,
 * a promotion footer band and a nested list of gift goods. Data moves in one direction. onResume
 * asks the presenter for the cart, the presenter passes the result to load, and load refills the
 * shared beans list and refreshes the adapter. Select, delete and promotion changes go to the
 * presenter with this fragment's callBack, which clears the list and requests the cart again, so
 * rows are redrawn from a fresh reply rather than patched locally. Checkout joins the checked
 * rows' record ids into one comma-separated string.
 */
package com.veltanix.youde.app.mvp.main.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.common.utils.DialogUtils;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.main.ui.activity.MainActivity;
import com.veltanix.youde.app.mvp.order.model.entity.RequestCommitOrderBean;
import com.veltanix.youde.app.mvp.order.ui.actiity.ConfirmOrderActivity;
import com.veltanix.youde.app.mvp.shoppingcart.contract.ShoppingContract;
import com.veltanix.youde.app.mvp.shoppingcart.di.component.DaggerShoppingComponent;
import com.veltanix.youde.app.mvp.shoppingcart.di.module.ShoppingModule;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ActionInfoBean;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.CartBean;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.CartGoodsBean;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ShoppingBean;
import com.veltanix.youde.app.mvp.shoppingcart.presenter.ShoppingPresenter;
import com.veltanix.youde.app.mvp.shoppingcart.ui.activity.SpellOrderListActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the View for ShoppingContract and also as the RequestCallBack passed to the presenter
 * by select, delete and modifyAction.
 */
public class ShoppingCartFragment extends BaseFragment<ShoppingPresenter> implements ShoppingContract.View, RequestCallBack {
    @BindView(R.id.fragment_shoppingcart_goods_lv)
    ListView listView;
    @BindView(R.id.fragemnt_shoppingcart_bottom_ll)
    View vBottom;
    @BindView(R.id.fragemnt_shoppingcart_selectall_cb)
    CheckBox cbSelectAll;
    @BindView(R.id.fragemnt_shoppingcart_totalmoney_tv)
    TextView tvTotalMoney;
    @BindView(R.id.fragemnt_shoppingcart_settlement_tv)
    TextView tvSettlement;
    @BindView(R.id.fragment_shoppingcart_gostroll_tv)
    TextView tvGoStroll;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.fragment_shoppingcart_nogoods_ll)
    LinearLayout llNoGoods;
    @BindView(R.id.fragemnt_shoppingcart_bottom_edit_ll)
    LinearLayout llBottomEdit;
    @BindView(R.id.fragment_shoppingcart_collect_cb)
    CheckBox cbCollect;
    @BindView(R.id.fragment_shoppingcart_delete_tv)
    TextView tvDelete;
    /**
     * Built once in initData. It reads beans, which load and callBack clear and refill in place
     * instead of replacing, so this adapter keeps seeing the same list instance.
     */
    private QuickTypeAdapter<CartBean> adapter;
    private List<CartBean> beans = new ArrayList<>();
    private static final int SELECT_ALL_ID = R.id.fragemnt_shoppingcart_selectall_cb;
    private boolean isSelectAll = true;

    /**
     * Created in initData. showLoading assumes it exists, while hideLoading also copes with null.
     */
    private SVProgressHUD svProgressHUD;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the View given to ShoppingModule and injects
        // mPresenter, which every handler below relies on.
        DaggerShoppingComponent
                .builder()
                .appComponent(appComponent)
                .shoppingModule(new ShoppingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout params are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_shoppingcart, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title reads "shopping cart", and the back icon is hidden on this screen.
        tvTitle.setText("购物车");
        ivBack.setVisibility(View.GONE);
        svProgressHUD = new SVProgressHUD(getActivity());
        // ListView recycles row views, so each bind sets visibility, text and listeners again for
        // the current CartBean instead of relying on what the recycled view held.
        adapter = new QuickTypeAdapter<CartBean>(getActivity(), beans, R.layout.item_cart) {
            @Override
            public void bindData4View(final ViewHolder holder, final CartBean data, int position, int type) {
                // The top band, the bottom band and the gift list are each shown or hidden on
                // every bind from this row's own flags.
                holder.setVisibility(R.id.item_cart_top_v, data.isShowTop() ? View.VISIBLE : View.GONE);
                holder.setVisibility(R.id.item_cart_bottom_v, data.isShowBottom() ? View.VISIBLE : View.GONE);
                holder.setVisibility(R.id.item_cart_give_lv, data.getGiveBean() == null ? View.GONE : View.VISIBLE);
                final ActionInfoBean actionInfoBean = data.getActionInfoBean();
                // The header is filled only when the top band is shown and promotion info exists.
                // The promotion message is rendered as HTML, so markup in it is shown styled.
                if (data.isShowTop() && actionInfoBean != null) {
                    holder.setText(R.id.cart_itemtop_name_tv, actionInfoBean.getAct_type_text());
                    TextView tvInfo = holder.getView(R.id.cart_itemtop_info_tv);
                    tvInfo.setText(Html.fromHtml(actionInfoBean.getMsg()));
                    holder.setText(R.id.cart_itemtop_gif_tv, actionInfoBean.getAvailable());
                    holder.setText(R.id.cart_itemtop_go_tv, data.getActionInfoBean().getAvailable_text());
                    // The gift button appears only for act_type "0".
                    holder.setVisibility(R.id.cart_itemtop_gif_tv, actionInfoBean.getAct_type().equals("0") ? View.VISIBLE : View.GONE);
                    holder.setLis(R.id.cart_itemtop_gif_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the button reads "查看赠品" ("view gifts"), the dialog gets
                            // edit=false. Otherwise it gets edit=true, and a picked item goes to
                            // getGift with this promotion's act id and the item's string form.
                            boolean edit = !actionInfoBean.getAvailable().equals("查看赠品");
                            DialogUtils.gifList(getActivity(), data.getActionInfoBean().getAct_gift_list(), edit, new DialogUtils.SelectItemListener() {
                                @Override
                                public void select(Object obj) {
                                    mPresenter.getGift(data.getActionInfoBean().getAct_id(), obj.toString());
                                }
                            });
                        }
                    });

                }
                final CheckBox cbGoods = holder.getView(R.id.item_cart_cb);
                // The box shows is_checked == 1. Its click sends a request rather than saving the
                // box state, so the next load overwrites whatever the box shows now.
                cbGoods.setChecked(data.getIs_checked() == 1);
                ImageView imageView = holder.getView(R.id.item_cart_icon_iv);
                GlideArms.with(getActivity())
                        .load(data.getGoods_thumb())
                        .error(R.drawable.ic_default_good)
                        .into(imageView);
                // Gift-pack goods ("礼包") get a red "(礼包)" suffix through HTML. The same check
                // further down keeps them from opening the goods detail page.
                if (data.getExtension_code().equals("礼包")) {
                    TextView tvInfo = holder.getView(R.id.item_cart_name_tv);
                    String text = data.getGoods_name() + "<font color='#fc2a2a'>" + "(礼包)" + "</font>";
                    tvInfo.setText(Html.fromHtml(text));
                } else {
                    holder.setText(R.id.item_cart_name_tv, data.getGoods_name());
                }

                TextView tvMoney = holder.getView(R.id.common_money_tv);
                TextView tvMoneyLabel = holder.getView(R.id.common_money_lable_tv);
                // Both money views are set to 14sp on every bind, so this row's price always shows
                // at that size.
                tvMoney.setTextSize(14);
                tvMoneyLabel.setTextSize(14);
                holder.setText(R.id.common_money_tv, data.getWarehouse_price());
                holder.setText(R.id.common_money_integral_tv, data.getShop_integral());


                TagFlowLayout tagFlowLayout = holder.getView(R.id.item_cart_specification_tfl);
                // Spec tags appear only when goodsattr is non-null, and each tag is a plain
                // TextView built in code. An empty list leaves the layout visible but with no
                // tags.
                if (data.getGoodsattr() != null) {
                    tagFlowLayout.setVisibility(View.VISIBLE);
                    tagFlowLayout.setAdapter(new TagAdapter<String>(data.getGoodsattr()) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = new TextView(context);
                            tv.setText(o);
                            tv.setTextColor(getResources().getColor(R.color.textcolor_black));
                            tv.setBackgroundResource(R.drawable.gray_corner_radius5);
                            tv.setPadding(5, 2, 5, 2);
                            tv.setTextSize(10);
                            tv.setTextColor(getResources().getColor(R.color.textcolor_black));
                            return tv;
                        }
                    });
                } else {
                    tagFlowLayout.setVisibility(View.GONE);
                }
                // The footer texts are set only when the band is shown, and they read
                // getActionInfoBean without a null check. So isShowBottom being true requires
                // promotion info to be present.
                if (data.isShowBottom()) {
                    holder.setText(R.id.cart_itembottom_name_tv, data.getActionInfoBean().getAct_type_text());
                    holder.setText(R.id.cart_itemboottom_info_tv, data.getActionInfoBean().getAct_name());
                }
                // Gift goods get their own nested adapter. Deleting a gift goes through the same
                // delete path as a normal item, using the gift's rec id.
                if (data.getGiveBean() != null) {
                    ListView listView = holder.getView(R.id.item_cart_give_lv);
                    listView.setAdapter(new QuickTypeAdapter<CartGoodsBean>(getActivity(), data.getGiveBean(), R.layout.item_cartgive) {
                        @Override
                        public void bindData4View(ViewHolder holder, final CartGoodsBean beans, int position, int type) {
                            ImageView imageView = holder.getView(R.id.item_cartgive_icon_iv);
                            GlideArms.with(getActivity())
                                    .load(beans.getGoods_thumb())
                                    .error(R.drawable.ic_default_good)
                                    .into(imageView);
                            holder.setText(R.id.item_cartgive_name_tv, beans.getGoods_name());
                            holder.setText(R.id.common_money_tv, beans.getWarehouse_price());
                            holder.setText(R.id.common_money_integral_tv, beans.getShop_integral());

                            holder.setLis(R.id.item_cartgive_delete_tv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delete(beans.getRec_id());
                                }
                            });
                        }
                    });
                }
                final TextView tvNum = holder.getView(R.id.item_cart_num_tv);
                // The count shows attr_number. The plus and minus handlers parse this TextView
                // back, so it must hold a plain integer.
                tvNum.setText("" + data.getAttr_number());
                // The header's go button opens SpellOrderListActivity with the promotion's act id
                // under the extra "id".
                holder.setLis(R.id.cart_itemtop_go_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SpellOrderListActivity.class);
                        intent.putExtra("id", data.getActionInfoBean().getAct_id());
                        startActivity(intent);
                    }
                });
                holder.setLis(R.id.item_cart_cb, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type "0" with a rec id targets a single record. Select-all instead sends
                        // "1" or "-1" with an empty id (see OnClick).
                        select("0", data.getRec_id());
                    }
                });
                holder.setLis(R.id.item_cart_decrease_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lower limit is checked against attr_number, not against the parsed
                        // text. At 1 the handler shows "已达到下限" ("lower limit reached") and sends
                        // nothing. Example: a count of 3 sends "-1" with the new number "2", and
                        // the reply triggers a reload.
                        int n = Integer.parseInt(tvNum.getText().toString());
                        if (data.getAttr_number() > 1) {
                            mPresenter.cartModifyNum(data.getRec_id(), "-1", "" + (n - 1), new RequestCallBack() {
                                @Override
                                public void callBack(Object obj) {
                                    mPresenter.getCartList();
                                }
                            });
                        }else
                            ArmsUtils.makeText(getActivity(),"已达到下限");
                    }
                });
                holder.setLis(R.id.item_cart_increase_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No upper limit is checked here. A count of 3 sends "1" with the new
                        // number "4", then reloads the cart on reply.
                        int n = Integer.parseInt(tvNum.getText().toString());
                        mPresenter.cartModifyNum(data.getRec_id(), "1", "" + (n + 1), new RequestCallBack() {
                            @Override
                            public void callBack(Object obj) {
                                mPresenter.getCartList();
                            }
                        });
                    }
                });
                holder.setLis(R.id.cart_itemboottom_open_cb, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fetches the promotions open to this record. A non-null list opens a
                        // picker, and the chosen promotion's act id goes to modifyAction, which
                        // reloads the cart through callBack.
                        mPresenter.cartActionList(data.getRec_id(), new RequestCallBack() {
                            @Override
                            public void callBack(Object obj) {
                                if (obj != null)
                                    DialogUtils.actionList(getActivity(), (List<ActionInfoBean>) obj, new DialogUtils.SelectItemListener() {
                                        @Override
                                        public void select(Object obj) {
                                            modifyAction(data.getRec_id(), ((ActionInfoBean) obj).getAct_id());
                                        }
                                    });
                            }
                        });
                    }
                });

                holder.setLis(R.id.item_cart_collect_cb, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the goods id as a string to change its collect status. No cart
                        // reload follows from here.
                        mPresenter.setCollectStatus(data.getGoods_id() + "");
                    }
                });

                holder.setLis(R.id.item_cart_delete_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(data.getRec_id());
                    }
                });
                // Tapping the goods area opens its detail page with a GoodsBean holding only the
                // goods id. Gift packs are skipped.
                holder.setLis(R.id.item_cart_goods_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!data.getExtension_code().equals("礼包")) {
                            GoodsBean goodsBean = new GoodsBean();
                            goodsBean.setGoods_id(data.getGoods_id());
                            GoodsActivity.startActivity(getActivity(), goodsBean, 0);
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The cart is requested on every resume, so the list reflects changes made while the
        // fragment was off screen.
        mPresenter.getCartList();
    }

    /**
     * 修改优惠活动
     */
    private void modifyAction(String recId, String actId) {
        // modifyAction, delete and select all pass this::callBack, so each reply goes through the
        // shared clear-and-reload in callBack.
        mPresenter.cartModifyAction(recId, actId, this::callBack);
    }

    /**
     * 删除购物车商品
     */
    private void delete(String recId) {
        mPresenter.cartDelete(recId, this::callBack);
    }

    /**
     * 选择/取消商品
     */
    private void select(String type, String recid) {
        mPresenter.cartSelect(type, recid, this::callBack);
    }

    @Override
    public void load(Object obj) {
        // beans is cleared first, so a null result or a null list leaves no rows and shows the
        // empty placeholder instead.
        beans.clear();
        if (obj != null) {
            ShoppingBean shoppingBean = (ShoppingBean) obj;
            if (shoppingBean.getList() != null) {
                llNoGoods.setVisibility(View.GONE);
                // The total price and the checked count come from getOther(), so a non-null list
                // needs getOther() to be non-null as well.
                tvTotalMoney.setText("￥" + shoppingBean.getOther().getTotal_price());
                tvSettlement.setText("去结算(" + shoppingBean.getOther().getTotal_number() + ")");
                List<CartBean> cartBeans = CartBean.getCartBean(shoppingBean);
                if (cartBeans != null) {
                    beans.addAll(cartBeans);
                    // Select-all ends up checked only when no row has is_checked 0. Example: rows
                    // with 1, 1, 0 leave it unchecked, and an empty converted list leaves it
                    // checked.
                    cbSelectAll.setChecked(true);
                    for (CartBean cartBean : beans)
                        if (cartBean.getIs_checked() == 0)
                            cbSelectAll.setChecked(false);
                }
            } else llNoGoods.setVisibility(View.VISIBLE);
        } else llNoGoods.setVisibility(View.VISIBLE);
        // The adapter is notified on every path, including the empty ones, so rows left from the
        // last load disappear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a HUD that exists and is currently showing.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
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
    public void setData(@Nullable Object data) {

    }

    @OnClick({R.id.back, R.id.fragment_shoppingcart_gostroll_tv, R.id.fragemnt_shoppingcart_settlement_tv, R.id.fragemnt_shoppingcart_selectall_cb})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_shoppingcart_gostroll_tv:
                // Starts MainActivity through startActivityForTokenOverdue with argument 0, then
                // finishes the host activity.
                MainActivity.startActivityForTokenOverdue(getActivity(),0);
                getActivity().finish();
                break;
            // By the time OnClick runs the box has already flipped, so a checked box sends "1" and
            // an unchecked one sends "-1". If the reply is "失败" ("failed"), callBack flips the box
            // back.
            case R.id.fragemnt_shoppingcart_selectall_cb:
                if (cbSelectAll.isChecked()) {
                    select("1", "");
                } else select("-1", "");
                break;
            case R.id.fragemnt_shoppingcart_settlement_tv:
                // Appends each checked rec id plus a comma, then cuts the last comma. Example: ids
                // 5 and 9 give "5,9". With nothing checked the buffer stays empty and nothing
                // opens.
                StringBuffer stringBuffer = new StringBuffer();
                for (CartBean cartBean : beans)
                    if (cartBean.getIs_checked() == 1)
                        stringBuffer.append(cartBean.getRec_id() + ",");

                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                    RequestCommitOrderBean bean = new RequestCommitOrderBean();
                    bean.setRec_type("0");
                    bean.setRec_id(stringBuffer.toString());
                    ConfirmOrderActivity.startActivity(getActivity(), bean);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with RESULT_OK. It reads the promotion from the "data" extra
        // and the record id from "id", then applies them through modifyAction.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ActionInfoBean bean = (ActionInfoBean) data.getSerializableExtra("data");
                modifyAction(data.getStringExtra("id"), bean.getAct_id());
            }
        }
    }


    @Override
    public void callBack(Object object) {
        beans.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getCartList();
        if (object.toString().equals("失败"))
            cbSelectAll.setChecked(!cbSelectAll.isChecked());
    }
}
