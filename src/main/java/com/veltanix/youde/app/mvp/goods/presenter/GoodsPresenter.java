/*
 * Runs the network calls behind the goods screens. Each public method builds one request through
 * the injected model, or through the order model for the customer-service call, runs it on an io
 * thread and handles the reply on the main thread. Replies are wrapped in BaseResponse or
 * ListBaseResponse, where code 0 counts as success and, in several methods, code 2 opens the login
 * screen. Results reach the screen through mRootView.load, with a different data type per method,
 * or through a RequestCallBack passed in by the caller. Signed-in calls read user_id and token
 * from SPUtils on every call. Every chain is bound to the view's lifecycle and sends stream errors
 * to the shared RxErrorHandler instead of onNext.
 */
package com.veltanix.youde.app.mvp.goods.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.api.ListBaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.goods.contract.GoodsContract;
import com.veltanix.youde.app.mvp.goods.model.entity.AttrPriceBean;
import com.veltanix.youde.app.mvp.goods.model.entity.CatogeryBean;
import com.veltanix.youde.app.mvp.goods.model.entity.EvaluateNumBean;
import com.veltanix.youde.app.mvp.goods.model.entity.FilterBean;
import com.veltanix.youde.app.mvp.goods.model.entity.FreightBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsCatogeryBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;
import com.veltanix.youde.app.mvp.mine.model.entity.CollectBean;
import com.veltanix.youde.app.mvp.mine.model.entity.CouponBean;
import com.veltanix.youde.app.mvp.order.model.OrderModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Activity-scoped presenter; orderModel and mErrorHandler are field-injected after the constructor
 * has run, so they can be used from the methods below but not from the constructor itself.
 */
@ActivityScope
public class GoodsPresenter extends BasePresenter<GoodsContract.Model, GoodsContract.View> {
    /**
     * 订单相关接口
     */
    @Inject
    OrderModel orderModel;
    /**
     * Every ErrorHandleSubscriber below hands stream errors to this handler, so onNext only ever
     * sees replies that arrived; a failed or timed-out request never reaches the onNext branches.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Dagger builds the presenter from the activity's contract model and view, which the base
     * class exposes to the methods below as mModel and mRootView.
     */
    @Inject
    public GoodsPresenter(GoodsContract.Model model, GoodsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 商品列表
     *
     * @param cat_id
     * @param brand_id
     * @param typeId
     * @param min_price
     * @param max_price
     * @param search
     * @param sort
     * @param pageIndex
     * @param pageSize
     * @param shop_id
     */
    public void getGoodsListInfo(String cat_id, String brand_id, String typeId, String min_price, String max_price, String search, String sort, String pageIndex, String pageSize, String shop_id) {
        // Requests one page of goods filtered by category, brand, type, price range, search text,
        // sort and shop, with StaticValue.warehouseId inserted between sort and the paging values.
        // The first subscribeOn puts the request on an io thread. The doOnSubscribe sits between
        // the two subscribeOn calls, so showLoading runs on the main thread. doFinally hides the
        // loader on the main thread when the stream completes, fails or is disposed.
        mModel.getGoodsList(StaticValue.app_key, "dsc.goods.list.get"
                , cat_id, brand_id, typeId, min_price, max_price, search, sort, StaticValue.warehouseId, pageIndex, pageSize, shop_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏dialog
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<GoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<GoodsBean>> goodsListBean) {
                        // Code 0 hands the ListBean page to the view, and any other code calls
                        // load(null), so the list screen has to accept null as a failed page. A
                        // network error skips onNext entirely, leaving only hideLoading to run.
                        if (goodsListBean.getCode() == 0) {
                            mRootView.load(goodsListBean.getData());
                        } else {
                            mRootView.load(null);
                        }
                    }
                });
    }

    /**
     * 获取分类栏目
     */
    public void getCategoryInfo() {
        // Fetches the category tree. retryWhen resubscribes after an error up to three times,
        // waiting between attempts, before the error reaches mErrorHandler. Nothing is shown on
        // subscribe, but doFinally still calls hideLoading.
        mModel.getGoodsCategory(StaticValue.app_key, "dsc.category.list.get")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 1000))//遇到错误重试
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏加载..dialog
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListBaseResponse<CatogeryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ListBaseResponse<CatogeryBean> goodsCatogeryBean) {
                        // A non-zero code, a null list or an empty list all end without any call
                        // to the view.
                        if (goodsCatogeryBean.getCode() == 0) {
                            List<CatogeryBean> data = goodsCatogeryBean.getData();
                            if (data != null && data.size() > 0) {
                                // Converts each CatogeryBean into a GoodsCatogeryBean carrying id,
                                // name, alias and the nested list, keeping the server order.
                                List<GoodsCatogeryBean> mCatogeryBeans = new ArrayList<>();
                                for (CatogeryBean bean : data) {
                                    GoodsCatogeryBean mGoodsCatogeryBean = new GoodsCatogeryBean();
                                    mGoodsCatogeryBean.setCat_id(bean.getCat_id());
                                    mGoodsCatogeryBean.setCat_name(bean.getCat_name());
                                    mGoodsCatogeryBean.setCat_alias_name(bean.getCat_alias_name());
                                    mGoodsCatogeryBean.setList(bean.getList());
                                    mCatogeryBeans.add(mGoodsCatogeryBean);
                                }

                                // The size check above guarantees at least one entry, so get(0)
                                // cannot fail. The first category is marked selected before the
                                // list goes to the view; for example, categories A, B and C arrive
                                // as A (selected), B, C.
                                GoodsCatogeryBean mGoodsCatogeryBean = mCatogeryBeans.get(0);
                                mGoodsCatogeryBean.setSelect(true);
                                mCatogeryBeans.set(0, mGoodsCatogeryBean);
                                mRootView.load(mCatogeryBeans);
                            }
                        }
                    }
                });
    }

    /**
     * 获取商品筛选信息
     */
    public void getFilterList() {
        // Loads filter data, requested as a brand list, with up to three retries on error and no
        // loading indicator. Code 0 passes the List<FilterBean> straight to load, and any other
        // code is ignored.
        mModel.getFilterList(StaticValue.app_key, "dsc.brand.list.get")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<FilterBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<FilterBean>> goodsCatogeryBean) {
                        if (goodsCatogeryBean.getCode() == 0) {
                            mRootView.load(goodsCatogeryBean.getData());
                        }
                    }
                });
    }

    /**
     * 商品评论数量
     */
    public void evaluateNum(String goods_id, RequestCallBack callBack) {
        // Asks for the comment counts of one goods id, with up to three retries. The callback
        // fires only on code 0 with non-null data, so on any other code or on error the caller
        // hears nothing.
        mModel.evaluateNum(StaticValue.app_key, "dsc.goods.comment.listnum.get", goods_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EvaluateNumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<EvaluateNumBean> bean) {
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            // Passes the EvaluateNumBean itself, not the wrapper, to the caller.
                            callBack.callBack(bean.getData());
                        }
                    }
                });
    }

    /**
     * 商品列表view设置
     */
    public void fillData(Context mContext, ViewHolder holder, GoodsBean data) {
        ((TextView) holder.getView(R.id.item_goods_name_tv)).setText(data.getGoods_name());
        ((TextView) holder.getView(R.id.item_goods_stock_tv)).setText("库存：" + data.getRegion_number());
        ((TextView) holder.getView(R.id.item_goods_sales_tv)).setText("销量：" + data.getSales_volume());
        ((TextView) holder.getView(R.id.common_money_tv)).setText(data.getWarehouse_price());
        ((TextView) holder.getView(R.id.common_money_integral_tv)).setText(data.getShop_integral());
        // Binds one goods row of a list adapter; the lines above set name, stock and sales with
        // their label prefixes, the warehouse price and the shop integral. Here the thumbnail
        // loads through Glide, falling back to ic_default_good when loading fails.
        GlideArms.with(mContext).load(data.getGoods_thumb())
                .error(R.drawable.ic_default_good)
                .into((ImageView) holder.getView(R.id.item_goods_icon_iv));
        // The cart button opens GoodsSpecificationActivity for a result with this row's GoodsBean
        // and null, so a specification is chosen before adding. The click needs mRootView's
        // activity to still exist.
        holder.setLis(R.id.item_goods_cart_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //规格添加购买
                GoodsSpecificationActivity.startActivityForResultAddCart(mRootView.getActivity(), data, null);
            }
        });
    }

    /**
     * 规格初始化第一个默认选中
     *
     * @param bean
     * @return
     */
    public List<GoodsBean.SpecificationsBean> specificationsBeanReset(GoodsBean bean) {
        // Marks the first value of every specification group as selected, changing the GoodsBean's
        // own lists in place. Returns null when the goods has no specifications. Each group must
        // hold at least one value, because an empty values list makes get(0) throw. Other values
        // keep whatever select flag they already had.
        List<GoodsBean.SpecificationsBean> specibean = bean.getSpecifications();
        if (specibean != null) {
            for (int i = 0; i < specibean.size(); i++) {
                GoodsBean.SpecificationsBean sbean = specibean.get(i);
                List<GoodsBean.SpecificationsBean.ValuesBean> list = sbean.getValues();
                // For example, a group [red, blue] and a group [S, M, L] come out with red and S
                // selected.
                GoodsBean.SpecificationsBean.ValuesBean vbean = list.get(0);
                vbean.setSelect(true);
                list.set(0, vbean);
                sbean.setValues(list);
                specibean.set(i, sbean);
            }
        }
        // The returned list is the same instance the bean holds, so the caller and the bean share
        // the updated flags.
        return specibean;
    }

    /**
     * 商品信息
     */
    public void getGoodsInfo(String goods_id) {
        // Loads the full details of one goods id for the current warehouse, without any loading
        // indicator.
        mModel.getGoodsInfo(StaticValue.app_key, "dsc.goods.info.get",
                StaticValue.warehouseId, goods_id)
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GoodsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GoodsBean> goodsBean) {
                        // Code 2 opens login, code 0 with a goods id loads the bean, code 0
                        // without data or without goods_id closes the page, and any other code
                        // shows the server message as a toast.
                        if (goodsBean.getCode() == 2) {//未登录成功
                            // Opening login does not finish this page, so it is still open when
                            // the user comes back.
                            LoginActivity.startActivity(mRootView.getActivity());
                        } else if (goodsBean.getCode() == 0) {
                            GoodsBean bean = goodsBean.getData();
                            if (bean != null && bean.getGoods_id() != null) {
                                mRootView.load(goodsBean.getData());
                            } else {
                                //无商品数据，关闭页面
                                mRootView.getActivity().finish();
                            }
                        } else {//失败
                            ArmsUtils.makeText(mRootView.getActivity(), goodsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取商品信息(dsc.cycel.info.get)
     */
    public void getCycleGoodsInfo(String goods_id, String itemId) {
        // Detail load for an item addressed by goods id plus itemId. Code 0 passes the data to
        // load even when it is null; other codes only show the message.
        mModel.getCycleGoodsInfo(StaticValue.app_key, "dsc.cycel.info.get",
                StaticValue.warehouseId, goods_id, itemId)
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GoodsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GoodsBean> goodsBean) {
                        if (goodsBean.getCode() == 0) {
                            mRootView.load(goodsBean.getData());
                        } else {//失败
                            ArmsUtils.makeText(mRootView.getActivity(), goodsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 商品购买
     *
     * @param goods_id
     * @param number
     * @param spec
     * @param parent
     * @param location
     * @param rec_type
     * @param card_id
     * @param coupon_id
     * @param shipping_id
     * @param pay_id
     * @param bonus
     * @param inv
     * @param note
     * @param extension_code
     */
    public void addCartAndOrder(String goods_id, String number, String spec, String parent, String location, String rec_type, String card_id, String coupon_id, String shipping_id, String pay_id, String bonus, String inv, String note, String extension_code, RequestCallBack callBack) {
        // Sends one add-to-cart or order request with the stored user_id and token, which are
        // empty strings when absent because SPUtils is asked with a "" default. The request also
        // carries the warehouse and every purchase option given.
        mModel.addCartAndOrder(StaticValue.app_key, "dsc.user.cart.common.add",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                StaticValue.warehouseId, goods_id, number, spec, parent, location, rec_type, card_id, coupon_id, shipping_id, pay_id, bonus, inv, note, extension_code)
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse userFlowBean) {
                        // The callback receives the whole BaseResponse whatever its code, so the
                        // caller handles success, login and failure itself; only stream errors
                        // bypass it.
                        callBack.callBack(userFlowBean);
                    }
                });
    }

    /**
     * 商品领券领取列表
     */
    public void getGoodsCouponList(String goods_id) {
        // Fetches the coupons offered for one goods id to the stored user. Here doOnSubscribe
        // comes after both subscribeOn calls, so showLoading runs on the thread that calls this
        // method, which therefore has to be the main thread. doFinally follows observeOn and hides
        // the loader on the main thread.
        mModel.getGoodsCouponList(StaticValue.app_key, "dsc.goods.coupont.list", goods_id,
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString())
                .subscribeOn(Schedulers.io())//在子线程中
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示正在加载..
                })
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载..
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CouponBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CouponBean>> listBaseResponse) {
                        // Only code 0 with a non-null list reaches the view; otherwise the loader
                        // just closes.
                        if (listBaseResponse.getCode() == 0 && listBaseResponse.getData() != null) {
                            mRootView.load(listBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 优惠券商城
     */
    public void couponMarket(int pageIndex, int pageSize, int type) {
        // Pages through the coupon market. pageIndex, pageSize and type are sent as strings built
        // by concatenation; for example, page 2 of size 10 and type 1 become "2", "10" and "1".
        // pageIndex goes before the credentials and pageSize and type after them.
        mModel.couponMarket(StaticValue.app_key, "dsc.goods.coupont.all", pageIndex + "",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), pageSize + "", type + "")
                .subscribeOn(Schedulers.io())//在子线程中
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示正在加载..
                })
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载..
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<CouponBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<CouponBean>> listBaseResponse) {
                        // The ListBean page goes to the view only on code 0 with data; any other
                        // outcome makes no view call, and the loader closes with the list
                        // unchanged.
                        if (listBaseResponse.getCode() == 0) {
                            if (listBaseResponse.getData() != null) {
                                mRootView.load(listBaseResponse.getData());
                            }
                        } else {
                            listBaseResponse.getCode();
                        }
                    }
                });
    }

    /**
     * 领取优惠券
     *
     * @param bonus_id
     * @param requestCallBack
     */
    public void getCoupon(String bonus_id, RequestCallBack requestCallBack) {
        // Claims one coupon by bonus_id for the stored user. The loader shows on the calling
        // thread while the request runs on io.
        mModel.getCoupon(StaticValue.app_key, "dsc.goods.coupont.get",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), bonus_id)
                .subscribeOn(Schedulers.io())//在子线程中
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示正在加载..
                })
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载..
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse couponBean) {
                        // Code 0 passes the response data to the callback. Code 2 starts login and
                        // then finishes this activity, so the login screen is launched before the
                        // current page closes. Other codes only get the toast below.
                        if (couponBean.getCode() == 0) {
                            requestCallBack.callBack(couponBean.getData());
                        } else if (couponBean.getCode() == 2) {
                            LoginActivity.startActivity(mRootView.getActivity());
                            mRootView.getActivity().finish();
                        }
                        // The server message is shown for every code, including success.
                        ArmsUtils.makeText(mRootView.getActivity(), couponBean.getMsg());
                    }
                });
    }

    /**
     * 商品属性和价格
     *
     * @param bean
     * @param callBack
     */
    public void getGoodsAttr(GoodsBean bean, RequestCallBack callBack) {
        // Collects the ids of every selected specification value into a comma list. For example,
        // selected ids 12 and 34 build "12,34,", and the substring below trims it to "12,34".
        StringBuffer specbuffer = new StringBuffer();
        if (bean.getSpecifications() != null) {
            List<GoodsBean.SpecificationsBean> sbean = bean.getSpecifications();
            for (GoodsBean.SpecificationsBean b : sbean) {
                List<GoodsBean.SpecificationsBean.ValuesBean> vlist = b.getValues();
                for (GoodsBean.SpecificationsBean.ValuesBean vb : vlist) {
                    if (vb.isSelect()) {
                        specbuffer.append(vb.getId() + ",");
                    }
                }
            }
        }
        // With no specifications, or no selected value, the buffer stays empty and the method
        // returns without a request, so the callback never fires. This check also ensures the
        // substring below always has a trailing comma to drop.
        if (TextUtils.isEmpty(specbuffer.toString())) {
            return;
        }
        // goods_id is turned into a String by concatenation. The loader shows on the calling
        // thread and hides on the main thread. The callback fires only for code 0 with a non-null
        // AttrPriceBean.
        mModel.getGoodsAttr(StaticValue.app_key, "dsc.goods.attr.get", bean.getGoods_id() + "", specbuffer.substring(0, specbuffer.length() - 1), StaticValue.warehouseId)
                .subscribeOn(Schedulers.io())//在子线程中
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AttrPriceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AttrPriceBean> attrPriceBeanBaseResponse) {
                        if (attrPriceBeanBaseResponse.getCode() == 0 && attrPriceBeanBaseResponse.getData() != null) {
                            callBack.callBack(attrPriceBeanBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 商品运费
     */
    public void getGoodsFreight(String goods_id, String country, String province, String number, RequestCallBack requestCallBack) {
        // An empty or null country falls back to StaticValue.provinceId, and an empty or null
        // province falls back to StaticValue.cityId, so a missing region is filled from the stored
        // defaults before the request is built.
        country = TextUtils.isEmpty(country) ? StaticValue.provinceId : country;
        province = TextUtils.isEmpty(province) ? StaticValue.cityId : province;
        mModel.getGoodsFreight(StaticValue.app_key, "dsc.goods.freight.get", goods_id, country, province, number, StaticValue.warehouseId)
                .subscribeOn(Schedulers.io())//在子线程中
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示正在加载..
                })
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载..
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FreightBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<FreightBean> listBaseResponse) {
                        // Code 0 passes the FreightBean, which may be null, to the callback; other
                        // codes produce no callback.
                        if (listBaseResponse.getCode() == 0) {
                            requestCallBack.callBack(listBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 商品评论列表
     */
    public void getGoodsEvaluateList(String goods_id, String pageIndex, String pageSize, String comment_type) {
        // Loads one page of comments of the given comment_type. The raw BaseResponse is passed to
        // load whatever its code, so the view has to check the code itself.
        mModel.getGoodsEvaluateList(StaticValue.app_key, "dsc.goods.comment.list.get", goods_id, pageIndex, pageSize, comment_type)
                .subscribeOn(Schedulers.io())//在子线程中
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示正在加载..
                })
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载..
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse listBaseResponse) {
                        mRootView.load(listBaseResponse);
                    }
                });
    }

    /**
     * 获取商品信息(秒杀)
     */
    public void getSeckillingGoodsInfo(String sec_id) {
        // Loads a seckill activity by sec_id with the stored credentials and no loading indicator.
        mModel.getSeckillingGoodsInfo(StaticValue.app_key, "dsc.activity.seckilldetail.get",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(), sec_id)
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GoodsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GoodsBean> goodsBean) {
                        // On failure the activity is asked to finish first, and the message is
                        // then shown with that same activity as context.
                        if (goodsBean.getCode() == 0) {
                            mRootView.load(goodsBean.getData());
                        } else {//失败
                            mRootView.getActivity().finish();
                            ArmsUtils.makeText(mRootView.getActivity(), goodsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取商品信息(预售)
     */
    public void getPresaleGoodsInfo(String act_id) {
        // Loads a presale activity by act_id. Code 0 hands the data to load; any other code closes
        // the page and shows the message, as in the seckill flow.
        mModel.getPresaleGoodsInfo(StaticValue.app_key, "dsc.activity.presaledetail.get", act_id)
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GoodsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GoodsBean> goodsBean) {
                        if (goodsBean.getCode() == 0) {
                            mRootView.load(goodsBean.getData());
                        } else {//失败
                            mRootView.getActivity().finish();
                            ArmsUtils.makeText(mRootView.getActivity(), goodsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取参团商品信息
     */
    public void getSpellGoodsInfo(String team_id) {
        // Loads team-purchase goods by team_id for the current warehouse. Unlike the seckill and
        // presale flows, a failure code only shows the message and keeps the page open.
        mModel.getSpellGoodsInfo(StaticValue.app_key, "dsc.activity.team_goods_detail.get", team_id, StaticValue.warehouseId)
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GoodsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GoodsBean> goodsBean) {
                        if (goodsBean.getCode() == 0) {
                            mRootView.load(goodsBean.getData());
                        } else {//失败
                            ArmsUtils.makeText(mRootView.getActivity(), goodsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取商品信息(减价拍卖)
     */
    public void getReduceGoodsInfo(String auction_id) {
        // Loads a price-reduction auction item. showLoading runs on the main thread because
        // doOnSubscribe sits between the two subscribeOn calls, and the loader hides when the
        // stream ends or is disposed.
        mModel.getReduceGoodsInfo(StaticValue.app_key, "dsc.activity.auctiondown.get", auction_id)
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示加载..
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载..
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GoodsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GoodsBean> goodsBean) {
                        // Code 0 loads the data, even when it is null; any other code only shows
                        // the server message.
                        if (goodsBean.getCode() == 0) {
                            mRootView.load(goodsBean.getData());
                        } else {//失败
                            ArmsUtils.makeText(mRootView.getActivity(), goodsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 收藏状态
     */
    public void getCollectStatus(String goods_id, RequestCallBack callBack) {
        // Reads the stored credentials first. An empty user_id or token returns at once, with no
        // request and no callback, so a signed-out user simply gets no status.
        String user_id = SPUtils.get(mRootView.getActivity(), "user_id", "").toString();
        String token = SPUtils.get(mRootView.getActivity(), "token", "").toString();
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(token)) {//未登录
            return;
        }
        mModel.getCollectStatus(StaticValue.app_key, "dsc.collection.bygood.get", goods_id, user_id, token)
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse cBean) {
                        if (cBean.getCode() == 0) {
                            // Success passes the data's toString to the callback, so the data has
                            // to be non-null whenever the code is 0. Failure passes the string
                            // "error", which callers can compare against, and shows the message.
                            callBack.callBack(cBean.getData().toString());
                        } else {//失败
                            callBack.callBack("error");
                            ArmsUtils.makeText(mRootView.getActivity(), cBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 设置收藏状态
     */
    public void setCollectStatus(String goods_id, RequestCallBack callBack) {
        // Unlike getCollectStatus, a missing credential calls back with "error" and then opens
        // login, so the caller learns of the failure before the login screen starts.
        String user_id = SPUtils.get(mRootView.getActivity(), "user_id", "").toString();
        String token = SPUtils.get(mRootView.getActivity(), "token", "").toString();
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(token)) {//未登录
            callBack.callBack("error");
            LoginActivity.startActivity(mRootView.getActivity());
            return;
        }
        mModel.setCollectStatus(StaticValue.app_key, "dsc.collection.bygood.set", goods_id, user_id, token)
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse cBean) {
                        // Code 0 passes the data object and any other code passes "error". The
                        // server message is shown in both cases.
                        if (cBean.getCode() == 0) {
                            callBack.callBack(cBean.getData());
                        } else {//失败
                            callBack.callBack("error");
                        }
                        ArmsUtils.makeText(mRootView.getActivity(), cBean.getMsg());
                    }
                });
    }

    /**
     * 获取购物车数量
     *
     * @param callBack
     */
    public void getShoppingCartNum(RequestCallBack callBack) {
        // Queries the cart count with the stored credentials, sent as empty strings when the user
        // is signed out. The callback receives the data only for code 0 with non-null data.
        mModel.getShoppingCartNum(StaticValue.app_key, "dsc.cart.num.get", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(), SPUtils.get(mRootView.getActivity(), "token", "").toString())
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            callBack.callBack(bean.getData());
                        }
                    }
                });
    }

    /**
     * 凑单商品列表
     *
     * @param pageIndex
     * @param pageSize
     */
    public void spellOrderGoodsList(String status, String start_time, String stop_time, int pageIndex, int pageSize) {
        // Requests one page of goods filtered by status and a start/stop time window, with the
        // page numbers sent as concatenated strings. The loader shows on the main thread and hides
        // when the stream ends.
        mModel.spellOrderGoodsList(StaticValue.app_key, "dsc.cart.collectbills.get", SPUtils.get(mRootView.getActivity(), "user_id", "").toString(), SPUtils.get(mRootView.getActivity(), "token", "").toString(), status, start_time, stop_time, pageIndex + "", pageSize + "")
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示加载..
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载..
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<GoodsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse goodsListBean) {
                        // Same contract as getGoodsListInfo: code 0 loads the data and any other
                        // code calls load(null). onNext is declared with the raw BaseResponse, so
                        // getData is untyped here.
                        if (goodsListBean.getCode() == 0) {
                            mRootView.load(goodsListBean.getData());
                        } else {
                            mRootView.load(null);
                        }
                    }
                });
    }

    /**
     * 添加客服
     *
     * @param ru_id
     * @param goods_id
     * @param msg_title
     * @param msg_img
     * @param msg_sn
     * @param callBack
     */
    public void kefu(String ru_id, String goods_id, String msg_title, String msg_img, String msg_sn, RequestCallBack callBack) {
        // Uses the injected orderModel instead of mModel, so it relies on field injection having
        // completed. Sends ru_id, goods_id, msg_title, msg_img and msg_sn for the stored user.
        orderModel.kefu(StaticValue.app_key, "dsc.user.kefu.into",
                SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),
                ru_id, goods_id, msg_title, msg_img, msg_sn)
                .subscribeOn(Schedulers.io())//在子线程中
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示加载..
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载..
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        // Code 2 opens login, code 0 hands the whole BaseResponse to the callback,
                        // and any other code shows the server message without calling back.
                        if (bean.getCode() == 2) {//未登录成功
                            LoginActivity.startActivity(mRootView.getActivity());
                        } else if (bean.getCode() == 0) {
                            callBack.callBack(bean);
                        } else {//失败
                            ArmsUtils.makeText(mRootView.getActivity(), bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 我的收藏
     */
    public void myCollectList(String pageIndex, String pageSize) {
        // Credentials are read once into locals and sent even when empty. Nothing is shown on
        // subscribe here, yet doFinally still calls hideLoading on the main thread.
        String user_id = SPUtils.get(mRootView.getActivity(), "user_id", "").toString();
        String token = SPUtils.get(mRootView.getActivity(), "token", "").toString();
        mModel.myCollectList(StaticValue.app_key, "dsc.user.collection.list", user_id, token, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())//在子线程中
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏加载..
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<CollectBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<CollectBean>> listBaseResponse) {
                        // Code 0 with data loads the ListBean, and code 0 without data does
                        // nothing. Code 2 opens login, and any other code shows the message.
                        if (listBaseResponse.getCode() == 0) {
                            if (listBaseResponse.getData() != null) {
                                mRootView.load(listBaseResponse.getData());
                            }
                        } else if (listBaseResponse.getCode() == 2) {//未登录成功
                            LoginActivity.startActivity(mRootView.getActivity());
                        } else {//失败
                            ArmsUtils.makeText(mRootView.getActivity(), listBaseResponse.getMsg());
                        }
                    }
                });
    }


}
