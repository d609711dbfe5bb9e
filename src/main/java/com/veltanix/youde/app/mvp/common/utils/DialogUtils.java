/*
 * Builds the app's modal dialogs as anonymous Dialog subclasses. Each subclass inflates a layout
 * in onCreate and wires its click handlers there. Every factory except successDialog calls show()
 * before returning, so the dialog is already on screen when the caller gets it. Choices go back to
 * the caller through the nested listener interfaces, and most handlers call the listener first and
 * then dismiss the dialog. Cancel icons and outer container views dismiss the dialog without
 * calling any listener. Most dialogs use R.style.dialog, while successDialog and describeDialog
 * use the default Dialog theme.
 */
package com.veltanix.youde.app.mvp.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.order.model.entity.OrderConfirmBean;
import com.veltanix.youde.app.mvp.shoppingcart.model.entity.ActionInfoBean;

import java.util.List;

public class DialogUtils {
    /**
     * Returned without show(), so the layout is inflated and the views are wired only when the
     * caller shows the dialog.
     */
    public static Dialog successDialog(Activity activity, PayListener listener) {
        Dialog dialog = new Dialog(activity) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_commit_pay);
                findViewById(R.id.dialog_commit_pay_cancel_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                CheckBox wechatCb = (CheckBox) findViewById(R.id.dialog_commit_pay_wechat_cb);
                CheckBox alipayCb = (CheckBox) findViewById(R.id.dialog_commit_pay_alipay_cb);
                CheckBox bankCb = (CheckBox) findViewById(R.id.dialog_commit_pay_bank_cb);
                wechatCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!alipayCb.isChecked() && bankCb.isChecked()) {
                            if (wechatCb.isChecked()) {
                            }
                        }

                    }
                });
            }
        };
        return dialog;
    }


    /**
     * Shows a text message with cancel and confirm actions, and only the confirm action reaches
     * confirmListener.
     */
    public static Dialog hintDialog(Activity activity, final String hintInfo, final ConfirmListener confirmListener) {
        Dialog dialog = new Dialog(activity, R.style.dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.dialog_hint);

                findViewById(R.id.dialog_hint_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                // A tap on this view also just dismisses, so the hint is closed without
                // confirming.
                findViewById(R.id.dialog_hint_v).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                TextView infoTv = (TextView) findViewById(R.id.dialog_hint_info_tv);
                infoTv.setText(hintInfo);


                findViewById(R.id.dialog_hint_confirm_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the confirm view and runs before dismiss, so the
                        // dialog is still showing while it executes.
                        confirmListener.confirm(v);
                        dismiss();
                    }
                });
            }
        };

        // show() triggers onCreate, so every view is wired before the dialog is returned.
        dialog.show();
        return dialog;
    }

    /**
     * Lists payment methods and marks the one whose id equals pay_id. Picking a row hands its
     * PaymentListBean to selectItemListener and closes the dialog.
     */
    public static Dialog payway(Activity context, List<OrderConfirmBean.PaymentListBean> beanList, String pay_id, SelectItemListener selectItemListener) {
        Dialog dialog = new Dialog(context, R.style.dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.dialog_payway);

                findViewById(R.id.dialog_payway_cancel_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                findViewById(R.id.dialog_payway_v).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                ListView listView = (ListView) findViewById(R.id.dialog_payway_lv);
                listView.setAdapter(new QuickTypeAdapter<OrderConfirmBean.PaymentListBean>(context, beanList, R.layout.item_payway) {
                    @Override
                    public void bindData4View(ViewHolder holder, final OrderConfirmBean.PaymentListBean data, int index, int position) {
                        holder.setText(R.id.item_payway_name_tv, data.getPay_name());
                        boolean isSelect = false;
                        // For example, with pay_id "2" only the item whose getPay_id() is "2" is
                        // checked. A pay_id that matches no item leaves every row unchecked.
                        if (data.getPay_id().equals(pay_id)) {
                            isSelect = true;
                        }
                        holder.setChecked(R.id.item_payway_cb, isSelect);

                        // The row and its checkbox get the same handler, so a tap on either
                        // selects the item and closes the dialog.
                        holder.getParentView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectItemListener.select(data);
                                dismiss();
                            }
                        });
                        holder.setLis(R.id.item_payway_cb, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectItemListener.select(data);
                                dismiss();
                            }
                        });
                    }
                });
            }
        };

        dialog.show();
        return dialog;
    }


    /**
     * Offers two sources for an image. The clicked view is passed to selectListener with a tag set
     * on it.
     */
    public static Dialog uploadImageDialog(Activity activity, final SelectListener selectListener) {
        Dialog dialog = new Dialog(activity, R.style.dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_upload_image);

                findViewById(R.id.dialog_upload_image_cancel_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                findViewById(R.id.dialog_upload_image_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                TextView cameraTv = (TextView) findViewById(R.id.dialog_upload_image_camare_tv);
                TextView pictureTv = (TextView) findViewById(R.id.dialog_upload_image_picture_tv);
                cameraTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two views receive different tag strings, and these tags are the only
                        // thing that tells the listener which option was chosen.
                        v.setTag("拍照");
                        selectListener.select(v);
                        dismiss();
                    }
                });
                pictureTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setTag("选择");
                        selectListener.select(v);
                        dismiss();
                    }
                });
            }
        };
        dialog.show();
        return dialog;
    }

    /**
     * Lists promotion entries that can be picked one at a time. Picking one passes its
     * ActionInfoBean to selectItemListener and closes the dialog.
     */
    public static Dialog actionList(Activity context, List<ActionInfoBean> beanList, SelectItemListener selectItemListener) {
        Dialog dialog = new Dialog(context, R.style.dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.dialog_action_list);
                findViewById(R.id.dialog_action_list_cancel_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                findViewById(R.id.dialog_action_list_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                ListView listView = (ListView) findViewById(R.id.dialog_action_list_lv);
                listView.setAdapter(new QuickTypeAdapter<ActionInfoBean>(context, beanList, R.layout.dialog_item_action) {
                    @Override
                    public void bindData4View(ViewHolder holder, final ActionInfoBean data, int index, int position) {
                        TextView tv = (TextView) holder.getView(R.id.dialog_item_action_tv);
                        CheckBox cb = (CheckBox) holder.getView(R.id.dialog_item_action_cb);
                        // The description is rendered as HTML, so markup in act_desc is formatted
                        // instead of being shown literally.
                        tv.setText(Html.fromHtml(data.getAct_desc()));
                        // Only the value 1 counts as checked, and every other value shows an
                        // unchecked box.
                        cb.setChecked(data.getIs_checked() == 1);
                        holder.getParentView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectItemListener.select(data);
                                dismiss();
                            }
                        });
                        holder.setLis(R.id.dialog_item_action_cb, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectItemListener.select(data);
                                dismiss();
                            }
                        });

                    }
                });
            }
        };
        dialog.show();

        return dialog;
    }

    /**
     * Lists gifts with optional multi-select. Choices are stored on the beans themselves. On
     * confirm, the ids of the selected beans are joined with commas and passed to
     * selectItemListener as one String.
     */
    public static Dialog gifList(Activity context, final List<ActionInfoBean.ActGiftBean> beanList, final boolean isShowBottom, final SelectItemListener selectItemListener) {
        Dialog dialog = new Dialog(context, R.style.dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.dialog_action_list);
                final TextView textView = (TextView) findViewById(R.id.dialog_action_list_hint_tv);

                // The bottom area is shown in every case, and whether confirm does anything
                // depends on isShowBottom.
                findViewById(R.id.dialog_action_list_bottom_ll).setVisibility(View.VISIBLE);
                // The hint shows the list size as the maximum and starts at 0 selected. It is
                // refreshed only when a checkbox is clicked.
                textView.setText("可领取最多" + beanList.size() + "件商品， 已选0");
                findViewById(R.id.dialog_action_list_cancel_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                findViewById(R.id.dialog_action_list_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                findViewById(R.id.dialog_action_list_confirm_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isShowBottom is false, a confirm tap neither calls the listener nor
                        // dismisses the dialog.
                        if (isShowBottom) {
                            StringBuffer buffer = new StringBuffer();
                            for (ActionInfoBean.ActGiftBean bean : beanList) {
                                if (bean.isSelect()) {
                                    buffer.append(bean.getId() + ",");
                                }
                            }
                            // The trailing comma is cut off. For example, ids 3 and 7 selected
                            // build "3,7," and send "3,7", while no selection sends an empty
                            // string.
                            selectItemListener.select(buffer.length() > 0 ? buffer.toString().substring(0, buffer.length() - 1) : "");
                            dismiss();
                        }
                    }
                });
                ListView listView = (ListView) findViewById(R.id.dialog_action_list_lv);
                listView.setAdapter(new QuickTypeAdapter<ActionInfoBean.ActGiftBean>(context, beanList, R.layout.dialog_gifitem) {
                    @Override
                    public void bindData4View(ViewHolder holder, final ActionInfoBean.ActGiftBean data, int index, final int position) {
                        holder.setText(R.id.dialog_gifitem_name_tv, data.getName());
                        GlideArms.with(context).load(data.getThumb_img()).error(R.drawable.ic_default_good).into((ImageView) holder.getView(R.id.dialog_gifitem_icon_iv));
                        // With isShowBottom false the checkbox is hidden, so no selection can be
                        // made in this dialog.
                        holder.setVisibility(R.id.dialog_gifitem_cb, isShowBottom ? View.VISIBLE : View.GONE);
                        final CheckBox box = (CheckBox) holder.getView(R.id.dialog_gifitem_cb);
                        // The box is set from the bean on each bind, so the row shows that item's
                        // stored state.
                        box.setChecked(data.isSelect());
                        holder.setLis(R.id.dialog_gifitem_cb, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The checkbox's state at click time is copied into the bean, and
                                // the count is then recomputed by scanning the whole list. For
                                // example, 5 gifts with 2 selected updates the hint to maximum 5,
                                // selected 2.
                                data.setSelect(box.isChecked());
                                beanList.set(position, data);
                                int count = 0;
                                for (ActionInfoBean.ActGiftBean bean : beanList) {
                                    if (bean.isSelect()) {
                                        count++;
                                    }
                                }
                                textView.setText("可领取最多" + beanList.size() + "件商品， 已选" + count);
                            }
                        });
                    }
                });
            }
        };

        dialog.show();

        return dialog;
    }

    /**
     * Shows a description text that the user can close by tapping either the container view or the
     * cancel icon.
     */
    public static Dialog describeDialog(Activity activity, String describe) {
        Dialog dialog = new Dialog(activity) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_describe);
                findViewById(R.id.dialog_describe_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                findViewById(R.id.dialog_describe_cancel_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // An empty or null describe leaves the text view with whatever the layout defines.
                if (!TextUtils.isEmpty(describe))
                    ((TextView) findViewById(R.id.dialog_describe_tv)).setText(describe);

            }
        };

        dialog.show();
        return dialog;
    }


    /**
     * Called with the confirm view from hintDialog.
     */
    public interface ConfirmListener {
        void confirm(View view);
    }

    /**
     * Called from uploadImageDialog with the tapped view, whose tag identifies the chosen option.
     */
    public interface SelectListener {
        void select(View view);
    }

    /**
     * Receives a PaymentListBean from payway, an ActionInfoBean from actionList, or a comma-joined
     * id String from gifList, so implementations must cast based on which dialog they were given
     * to.
     */
    public interface SelectItemListener {
        void select(Object object);
    }

    /**
     * Listener type accepted by successDialog.
     */
    public interface PayListener {
        void payWay(String payWay);
    }
}
