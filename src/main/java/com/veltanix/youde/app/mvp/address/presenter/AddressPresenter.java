/*
 * Presenter for the delivery-address screens: it sends the address list, region, add, edit,
 * delete, set-default and prize-address requests through the injected model and hands the results
 * to the view. Each method follows one pattern: it passes the app key, a fixed method-name string
 * and, for user requests, the user_id and token read through SPUtils; it runs the call on an io
 * thread, delivers on the main thread and ties the call to the view's lifecycle. Response code 0
 * is treated as success, and every method except getRegionList opens LoginActivity on code 2.
 * Network errors go to mErrorHandler and skip onNext. Results reach the caller through
 * mRootView.load, by finishing the activity, or through a RequestCallBack passed in.
 */
package com.veltanix.youde.app.mvp.address.presenter;

import com.frame.library.utils.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.veltanix.youde.app.app.config.StaticValue;
import com.veltanix.youde.app.mvp.address.contract.AddressContact;
import com.veltanix.youde.app.mvp.address.model.entity.AddressBean;
import com.veltanix.youde.app.mvp.address.model.entity.RegionBean;
import com.veltanix.youde.app.mvp.api.BaseResponse;
import com.veltanix.youde.app.mvp.common.entity.ListBean;
import com.veltanix.youde.app.mvp.common.entity.RequestCallBack;
import com.veltanix.youde.app.mvp.login.ui.actiity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddressPresenter extends BasePresenter<AddressContact.Model,AddressContact.View> {
    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor. Each subscriber below receives it to handle request failures.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    public AddressPresenter(AddressContact.Model model, AddressContact.View rootView) {
        super(model, rootView);
        mRootView = rootView;
    }

    /**
     * 获取收货地址列表
     * @param page
     * @param size
     */
    public void getAddressList(String page, String size){
        // user_id and token are read again from SPUtils on every call rather than kept in the
        // presenter, so the request uses whatever is stored at that moment. The first subscribeOn,
        // the one closest to the source, runs the request on an io thread. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe action, and observeOn delivers
        // onNext on the main thread so the view can be touched there.
        mModel.getAddressList(StaticValue.app_key,"dsc.user.address.list.get",SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),page,size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<AddressBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<AddressBean>> addressBeanListBaseResponse) {
                        // Code 0 passes the ListBean to the view's load method and code 2 sends
                        // the user to log in again. Any other code is dropped without a message.
                        if (addressBeanListBaseResponse.getCode() == 0){
                            mRootView.load(addressBeanListBaseResponse.getData());
                        }else if (addressBeanListBaseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                        }
                    }
                });
    }

    /**
     * 获取地区信息
     * @param id
     */
    public void getRegionList(String id){
        // The region request sends no user credentials. The id and the two fixed string arguments
        // go straight to the model, and a successful result goes to mRootView.load just as the
        // address list does.
        mModel.getRegionList(StaticValue.app_key,"dsc.region.list.get",id,"99","1")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ListBean<RegionBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ListBean<RegionBean>> listBaseResponse) {
                        // Unlike the address list, any non-zero code here shows the server
                        // message, and code 2 gets no login redirect.
                        if (listBaseResponse.getCode() == 0){
                            mRootView.load(listBaseResponse.getData());
                        }else {
                            ArmsUtils.makeText(mRootView.getActivity(),listBaseResponse.getMsg());
                        }

                    }
                });
    }

    /**
     * 新增收货地址
     * @param consignee
     * @param provinceId
     * @param cityId
     * @param districtId
     * @param address
     * @param phone
     */
    public void addAddressInfo(String consignee,String provinceId,String cityId,String districtId,String address,String phone){
        // The loading indicator is shown in doOnSubscribe, which runs on the main thread because
        // of the subscribeOn(mainThread) placed after it. It is hidden in doFinally, which runs
        // after completion, error or disposal, so the indicator also goes away when the request
        // fails.
        mModel.addAddressInfo(StaticValue.app_key,"dsc.user.address.insert.post",SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),consignee,provinceId,cityId,districtId,
                address,phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse addressBeanListBaseResponse) {
                        // The server message is shown for every code, success included, before the
                        // code is checked.
                        ArmsUtils.makeText(mRootView.getActivity(),addressBeanListBaseResponse.getMsg());
                        if (addressBeanListBaseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                        }
                        // The screen closes on success, and on code 2 after the login screen is
                        // opened. Other codes leave it open. A network error skips onNext, so the
                        // screen then stays open.
                        if (addressBeanListBaseResponse.getCode() == 0 || addressBeanListBaseResponse.getCode() == 2){
                            mRootView.getActivity().finish();
                        }
                    }
                });

    }

    /**
     * 修改收货地址
     * @param addressId
     * @param consignee
     * @param provinceId
     * @param cityId
     * @param districtId
     * @param address
     * @param phone
     */
    public void modifyAddressInfo(String addressId,String consignee,String provinceId,String cityId,String districtId,String address,String phone){
        // Same request shape and loading handling as adding, plus addressId to select the address
        // being changed.
        mModel.modifyAddressInfo(StaticValue.app_key,"dsc.user.address.update.post",SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),addressId,consignee,provinceId,cityId,districtId,
                address,phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse addressBeanListBaseResponse) {
                        ArmsUtils.makeText(mRootView.getActivity(),addressBeanListBaseResponse.getMsg());
                        if (addressBeanListBaseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                        }
                        // Same rule as for adding: code 0 or 2 closes the screen, while other codes
                        // and errors handled by mErrorHandler leave it open.
                        if (addressBeanListBaseResponse.getCode() == 0 || addressBeanListBaseResponse.getCode() == 2){
                            mRootView.getActivity().finish();
                        }
                    }
                });

    }

    /**
     * 删除收货地址
     * @param addressId
     * @param callBack
     */
    public void deleteAddressInfo(String addressId, RequestCallBack callBack){
        // Deleting shows no loading indicator. The caller learns of success only through callBack,
        // which receives the whole response and is not called for a non-zero code or on error.
        mModel.deleteAddressInfo(StaticValue.app_key,"dsc.user.address.del.get",SPUtils.get(mRootView.getActivity(), "user_id", "").toString(),
                SPUtils.get(mRootView.getActivity(), "token", "").toString(),addressId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse addressBeanListBaseResponse) {
                        // The message is shown first, for every code, and only then does the code
                        // pick the callback or the login redirect.
                        ArmsUtils.makeText(mRootView.getActivity(),addressBeanListBaseResponse.getMsg());
                        if (addressBeanListBaseResponse.getCode() == 0){
                            callBack.callBack(addressBeanListBaseResponse);
                        }else if (addressBeanListBaseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                        }
                    }
                });

    }

    /**
     * 设置默认收货地址
     * @param addressId
     * @param callBack
     */
    public void modifyDefaultAddressInfo(String addressId, RequestCallBack callBack){
        // Setting the default works like deleting, except that the message is shown after the
        // callback and login redirect rather than before them.
        mModel.modifyDefaultAddressInfo(StaticValue.app_key,"dsc.user.address.ischeck.post",SPUtils.get(mRootView.getActivity(), "user_id", "").toString()
                ,SPUtils.get(mRootView.getActivity(), "token", "").toString(),addressId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse addressBeanListBaseResponse) {
                        if (addressBeanListBaseResponse.getCode() == 0){
                            callBack.callBack(addressBeanListBaseResponse);
                        }else if (addressBeanListBaseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                        }
                        ArmsUtils.makeText(mRootView.getActivity(),addressBeanListBaseResponse.getMsg());
                    }
                });

    }

    /**
     * 中奖---设置收货地址
     * @param activityId
     * @param addressId
     * @param callBack
     */
    public void setAddressForMyPrize(String activityId,String addressId,RequestCallBack callBack){
        // Sends activityId and addressId to set which address a prize goes to, with the loading
        // indicator shown around the call.
        mModel.setAddressForMyPrize(StaticValue.app_key,"dsc.activity.address.set",SPUtils.get(mRootView.getActivity(), "user_id", "").toString()
                ,SPUtils.get(mRootView.getActivity(), "token", "").toString(),activityId,addressId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse addressBeanListBaseResponse) {
                        if (addressBeanListBaseResponse.getCode() == 0){
                            // The callback receives this fixed string rather than the response, so
                            // callers cannot read response data from it.
                            callBack.callBack("成功");
                        }else if (addressBeanListBaseResponse.getCode() == 2){
                            LoginActivity.startActivity(mRootView.getActivity());
                        }
                        ArmsUtils.makeText(mRootView.getActivity(),addressBeanListBaseResponse.getMsg());
                    }
                });

    }
}
