/*
 * Drives a home screen made of a fixed nine-row RecyclerView, where each position is one section:
 * banner, function grid, announcement ticker, seckilling list, puzzle ads, horizontal bar,
 * single-four ads, nested ad grids and recommended goods. Callers push data into the adapter
 * through the setters. Each setter stores the reference and calls notifyDataSetChanged, so every
 * row rebinds. onCreateViewHolder picks a layout from the view type and makes each row span the
 * full grid width. onBindViewHolder then picks a branch by holder class. Each branch fills its
 * section only when its data has the expected shape, and may collapse the row to zero height
 * otherwise. Taps on ads go through activityEnter, which chooses a screen from the bean's
 * actionType.
 */
package com.veltanix.youde.app.mvp.main.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.frame.library.bannar.Banner;
import com.frame.library.bannar.Transformer;
import com.frame.library.bannar.listener.OnBannerListener;
import com.frame.library.bannar.loader.ImageLoader;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.widget.MyListView;
import com.frame.library.widget.ScrollTextView;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.youde.app.R;
import com.veltanix.youde.app.mvp.activities.model.entity.ActivityBean;
import com.veltanix.youde.app.mvp.activities.model.entity.AnnountcementBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingListBean;
import com.veltanix.youde.app.mvp.activities.ui.activity.AnnouncementActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.CyclePurchaseListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.DescribeActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.FullGiveawayListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.GiftBagListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.PresaleListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.ReduceListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.SeckillingItemListActivity;
import com.veltanix.youde.app.mvp.activities.ui.activity.SeckillingListActivity;
import com.veltanix.youde.app.mvp.activities.ui.views.TimerView;
import com.veltanix.youde.app.mvp.goods.model.entity.GoodsBean;
import com.veltanix.youde.app.mvp.goods.ui.activity.CouponMarketActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsListActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.GoodsSpecificationActivity;
import com.veltanix.youde.app.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.youde.app.mvp.indianajones.ui.activity.IndianaJonesListActivity;
import com.veltanix.youde.app.mvp.main.model.entity.HomeBean;
import com.veltanix.youde.app.mvp.player.PlayerActivity;
import com.veltanix.youde.app.mvp.spell.ui.actiity.SpellListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：首页的Adapter
 */
public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Each type constant equals the row position it is returned for in getItemViewType, so the
     * values 0 to 8 cover exactly the nine rows counted by count.
     */
    private static final int TYPE_BANNER = 0;//banner广告
    private static final int TYPE_FUNCTION = 1;//首页下面的功能标题
    private static final int TYPE_ANNOUNCEMENT = 2;//无线循环的公告
    private static final int TYPE_SECKILLING = 3;//秒杀
    private static final int TYPE_PUZZLE = 4;//一左三右的广告
    private static final int TYPE_HORIZONBAR = 5;//横向排列的广告
    private static final int TYPE_SINGLEFOURAD = 6;//限时新品广告
    private static final int TYPE_ALLFOURAD = 7;//各种广告
    private static final int TYPE_RECOMMENDGOODS = 8;//推荐商品

    /**
     * Used to inflate layouts, load images and start screens. Several paths cast it to Activity,
     * so the adapter must be created with an Activity for those taps to work.
     */
    private Context context;
    /**
     * Fixed at nine: one row per section, whether or not that section has data yet.
     */
    private int count = 9;
    int i = 0;
    private LayoutInflater inflater;

    //----------------controller--------------------//
    private View functionView;
    /**
     * seckillingView and puzzleView are read again in onBindViewHolder to change the row height.
     * They hold only the view most recently inflated for their type, so onCreateViewHolder must
     * have run for that type before its row binds.
     */
    private View seckillingView;
    private View puzzleView;
    private View limitView;
    private View announcementView;

    //-------------------------数据源-----------------
    private List<ActivityBean> bannerBeanList;
    private List<ActivityBean> functionBeanList;
    private AnnountcementBean announcementBean;
    private List<SeckillingListBean> seckillingBeanList;
    private HomeBean.HomeItem puzzleBean;
    private HomeBean.HomeItem horizonBarBean;
    private HomeBean.HomeItem singleFourAdBean;
    private List<HomeBean.HomeItem> allFourAdBeanList;
    private HomeBean.HomeItem recommendAdBean;

    /**
     * 构造函数
     *
     * @param context
     */
    public HomeAdapter(Context context) {
        // The four list sources start as empty lists, so their branches see size 0 rather than
        // null before any data arrives. The single-item sources start null, which the bind checks
        // treat as no data.
        this.context = context;
        inflater = LayoutInflater.from(context);
        bannerBeanList = new ArrayList<>();
        functionBeanList = new ArrayList<>();
        seckillingBeanList = new ArrayList<>();
        allFourAdBeanList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_BANNER;
        } else if (position == 1) {
            return TYPE_FUNCTION;
        } else if (position == 2) {
            return TYPE_ANNOUNCEMENT;
        } else if (position == 3) {
            return TYPE_SECKILLING;
        } else if (position == 4) {
            return TYPE_PUZZLE;
        } else if (position == 5) {
            return TYPE_HORIZONBAR;
        } else if (position == 6) {
            return TYPE_SINGLEFOURAD;
        } else if (position == 7) {
            return TYPE_ALLFOURAD;
        } else if (position == 8) {
            return TYPE_RECOMMENDGOODS;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            View itemView = inflater.inflate(R.layout.home_banner, parent, false);
            StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params2.setFullSpan(true);
            itemView.setLayoutParams(params2);

            return new BannerHolder(itemView);
        } else if (viewType == TYPE_FUNCTION) {
            // Also kept in a field, although no bind branch reads functionView, announcementView
            // or limitView.
            functionView = inflater.inflate(R.layout.home_function, parent, false);
            StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) functionView.getLayoutParams();
            params2.setFullSpan(true);
            functionView.setLayoutParams(params2);
            return new FunctionHolder(functionView);
        } else if (viewType == TYPE_ANNOUNCEMENT) {
            announcementView = inflater.inflate(R.layout.home_announcement, parent, false);
            StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) announcementView.getLayoutParams();
            params2.setFullSpan(true);
            announcementView.setLayoutParams(params2);
            return new AnnouncementHolder(announcementView);
        } else if (viewType == TYPE_SECKILLING) {
            // Kept so the seckilling bind branch can resize this exact view to wrap content or to
            // zero height.
            seckillingView = inflater.inflate(R.layout.home_seckilling, parent, false);
            StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) seckillingView.getLayoutParams();
            params2.setFullSpan(true);
            seckillingView.setLayoutParams(params2);
            return new SeckillingHolder(seckillingView);
        } else if (viewType == TYPE_PUZZLE) {
            // Kept so the puzzle bind branch can switch this view between wrap-content and zero
            // height.
            puzzleView = inflater.inflate(R.layout.home_puzzle, parent, false);
            StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) puzzleView.getLayoutParams();
            params2.setFullSpan(true);
            puzzleView.setLayoutParams(params2);
            return new PuzzleHolder(puzzleView);
        } else if (viewType == TYPE_HORIZONBAR) {
            View itemView = inflater.inflate(R.layout.home_horizonbar, parent, false);
            StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params2.setFullSpan(true);
            itemView.setLayoutParams(params2);
            return new HorizonBarHolder(itemView);
        } else if (viewType == TYPE_SINGLEFOURAD) {
            limitView = inflater.inflate(R.layout.home_singlefour_ad, parent, false);
            StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) limitView.getLayoutParams();
            params2.setFullSpan(true);
            limitView.setLayoutParams(params2);
            return new SingleFourAdHolder(limitView);
        } else if (viewType == TYPE_ALLFOURAD) {
            View itemView = inflater.inflate(R.layout.home_allfour_ad, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params.setFullSpan(true);
            itemView.setLayoutParams(params);

            return new AllFourAdHolder(itemView);
        } else if (viewType == TYPE_RECOMMENDGOODS) {
            View itemView = inflater.inflate(R.layout.home_recommend, parent, false);
            StaggeredGridLayoutManager.LayoutParams params2 = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            params2.setFullSpan(true);
            itemView.setLayoutParams(params2);
            return new RecommendHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //大广告
        if (holder instanceof BannerHolder) {
            // The banner is skipped when the list is null or empty.
            if (bannerBeanList != null && bannerBeanList.size() > 0) {
                BannerHolder bannerHolder = (BannerHolder) holder;

                // Setup and start() run only when the Banner reports exactly one child view. At
                // any other child count, a rebind leaves the running banner untouched, even if
                // bannerBeanList has been replaced.
                if (bannerHolder.banner.getChildCount() == 1) {
                    bannerHolder.banner.setImages(bannerBeanList);
                    bannerHolder.banner.setImageLoader(new MyLoader());
                    // Each banner page stays for 3000 ms before auto-play moves on.
                    bannerHolder.banner.setDelayTime(3000);
                    bannerHolder.banner.isAutoPlay(true);
                    bannerHolder.banner.setBannerAnimation(Transformer.Default);
                    bannerHolder.banner.isAutoPlay(true);
                    //设置指示器位置（当banner模式中有指示器时）
                    bannerHolder.banner.setIndicatorGravity(6);
                    //banner设置方法全部调用完毕时最后调用
                    bannerHolder.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The click position indexes into the bannerBeanList field as it is at
                            // click time, and that bean goes to activityEnter.
                            activityEnter(bannerBeanList.get(position));
                        }
                    }).start();
                }
            }
        }
        //功能标题
        else if (holder instanceof FunctionHolder) {
            // On each bind, a new QuickTypeAdapter is set over functionBeanList. Every cell shows
            // the bean's thumbnail with a pink placeholder and its url name, and a tap passes the
            // bean to activityEnter.
            if (functionBeanList != null && functionBeanList.size() > 0) {
                ((FunctionHolder) holder).gridView.setAdapter(new QuickTypeAdapter<ActivityBean>(context, functionBeanList, R.layout.item_function) {
                    @Override
                    public void bindData4View(ViewHolder viewHolder, final ActivityBean data, int position, final int type) {
                        //-------------------------图片-----------------------------
                        GlideArms.with(context).load(data.getThumb()).placeholder(R.color.pink).into((ImageView) viewHolder.getView(R.id.function_item_iv));
                        //-------------------------名字-----------------------------
                        viewHolder.setText(R.id.function_item_tv, data.getUrlName());
                        //-------------------------事件-----------------------------
                        viewHolder.getParentView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activityEnter(data);
                            }
                        });
                    }
                });
            }
        }
        //公告
        else if (holder instanceof AnnouncementHolder) {
            // The announcement list itself must be non-null; an empty list still binds, giving the
            // ticker no titles.
            if (announcementBean != null && announcementBean.getList() != null) {
                final List<String> list = new ArrayList<>();
                // Copies titles in the same order as announcementBean.getList(), so the ticker's
                // current index refers to the matching entry when the click handler looks it up.
                for (int i = 0; i < announcementBean.getList().size(); i++) {
                    list.add(announcementBean.getList().get(i).getTitle());
                }

                AnnouncementHolder myHolder = (AnnouncementHolder) holder;
                myHolder.tvTitle.setResources(list);
                // Each title stays on screen for 3000 ms before the ticker moves on.
                myHolder.tvTitle.setTextStillTime(3000);
                myHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index of the title currently shown picks the announcement entry: its
                        // article opens, or its web page when it has no article id. The list is
                        // read from the field at click time.
                        AnnountcementBean.Item item = announcementBean.getList().get(((AnnouncementHolder) holder).tvTitle.getIndex());
                        if (!TextUtils.isEmpty(item.getArticle_id()))
                            AnnouncementActivity.startActivity(context, item.getArticle_id());
                        else
                            DescribeActivity.startActivity(context, item.getUrl(), "公告");
                    }
                });
                myHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The More link opens the announcement bean's own url, not that of any
                        // single item.
                        DescribeActivity.startActivity(context, announcementBean.getUrl(), "公告");
                    }
                });
            }
        }
        //秒杀
        else if (holder instanceof SeckillingHolder) {
            // With items present, the height is reset to WRAP_CONTENT because an earlier bind with
            // no items may have set it to 0. Otherwise the else branch below collapses the row.
            if (seckillingBeanList != null && seckillingBeanList.size() > 0) {
                seckillingView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((SeckillingHolder) holder).listView.setAdapter(new QuickTypeAdapter<SeckillingListBean>(context, seckillingBeanList, R.layout.item_home_seckilling) {
                    @Override
                    public void bindData4View(ViewHolder holder, final SeckillingListBean data, int position, final int type) {
                        //-------------------------图片-----------------------------
                        GlideArms.with(context).load(data.getThumb()).error(R.drawable.ic_action_default).into((ImageView) holder.getView(R.id.item_home_seckilling_iv));
                        //-------------------------时间-----------------------------
                        TimerView timerView = (TimerView) holder.getView(R.id.item_home_seckilling_timeview);
                        // Begin and end times arrive as strings of seconds and are scaled to
                        // milliseconds; for example, "120" becomes 120000. An empty string becomes
                        // 0. A non-numeric string makes Long.parseLong throw NumberFormatException
                        // during binding.
                        timerView.setTime(TextUtils.isEmpty(data.getBegin_time()) ? 0 : (Long.parseLong(data.getBegin_time()) * 1000), TextUtils.isEmpty(data.getEnd_time()) ? 0 : (Long.parseLong(data.getEnd_time()) * 1000));
                        //-------------------------事件-----------------------------
                        holder.getParentView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the seckilling item list for this entry's id. context must
                                // be an Activity for this cast to succeed.
                                SeckillingItemListActivity.startActivity((Activity) context, data.getId());
                            }
                        });
                    }
                });
            } else {
                // An empty or null list hides the section by giving its row a height of 0, while
                // keeping the full span.
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) seckillingView.getLayoutParams();
                params.setFullSpan(true);
                params.height = 0;
                seckillingView.setLayoutParams(params);
            }
        }
        //一左三右
        else if (holder instanceof PuzzleHolder) {
            // The puzzle needs exactly three ads: index 0 goes to the left slot, 1 to top and 2 to
            // bottom. Any other count, such as 2 or 4, collapses the row to height 0 in the else
            // branch.
            if (puzzleBean != null && puzzleBean.getADList() != null && puzzleBean.getADList().size() == 3) {
                // Restores the natural height in case an earlier bind with bad data collapsed the
                // row.
                puzzleView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                PuzzleHolder myHolder = (PuzzleHolder) holder;
                //-------------------------名字-----------------------------
                myHolder.tvModule.setText(puzzleBean.getIndex_title());
                //-------------------------图片-----------------------------
                GlideArms.with(context).load(puzzleBean.getTitle_image()).into(myHolder.ivModule);//模块的
                GlideArms.with(context).load(puzzleBean.getADList().get(0).getThumb()).into(myHolder.ivLeft);
                GlideArms.with(context).load(puzzleBean.getADList().get(1).getThumb()).into(myHolder.ivTop);
                GlideArms.with(context).load(puzzleBean.getADList().get(2).getThumb()).into(myHolder.ivBottom);
                //-------------------------事件-----------------------------
                myHolder.ivLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listeners read puzzleBean when clicked, so they use whichever bean
                        // the last setPuzzleBean call stored.
                        activityEnter(puzzleBean.getADList().get(0));
                    }
                });
                myHolder.ivTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activityEnter(puzzleBean.getADList().get(1));
                    }
                });
                myHolder.ivBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activityEnter(puzzleBean.getADList().get(2));
                    }
                });
            } else {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) puzzleView.getLayoutParams();
                params.setFullSpan(true);
                params.height = 0;
                puzzleView.setLayoutParams(params);
            }
        }
        //横排列表
        else if (holder instanceof HorizonBarHolder) {
            // Like the puzzle, this needs exactly three ads, for left, center and right. There is
            // no else branch, so with any other count the row keeps its height and whatever it
            // showed before.
            if (horizonBarBean != null && horizonBarBean.getADList() != null && horizonBarBean.getADList().size() == 3) {
                HorizonBarHolder myHolder = (HorizonBarHolder) holder;

                //-------------------------名字-----------------------------
                myHolder.tvModule.setText(horizonBarBean.getIndex_title());
                //-------------------------图片-----------------------------
                GlideArms.with(context).load(horizonBarBean.getTitle_image()).into(myHolder.ivModule);//模块的
                // If an ad image fails to load, the view shows ic_default_good instead.
                GlideArms.with(context).load(horizonBarBean.getADList().get(0).getThumb()).error(R.drawable.ic_default_good).into(myHolder.ivLeft);
                GlideArms.with(context).load(horizonBarBean.getADList().get(1).getThumb()).error(R.drawable.ic_default_good).into(myHolder.ivCenter);
                GlideArms.with(context).load(horizonBarBean.getADList().get(2).getThumb()).error(R.drawable.ic_default_good).into(myHolder.ivRight);
                //-------------------------事件-----------------------------
                myHolder.ivLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activityEnter(horizonBarBean.getADList().get(0));
                    }
                });
                myHolder.ivCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activityEnter(horizonBarBean.getADList().get(1));
                    }
                });
                myHolder.ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activityEnter(horizonBarBean.getADList().get(2));
                    }
                });

            }
        }
        //每行一个，一行两个，商品；或者每行一个，一行四个商品
        else if (holder instanceof SingleFourAdHolder) {
            // The module title and icon are set whenever the ad list is non-null. Images are
            // filled only for exactly 4 or exactly 2 ads; a count such as 3 updates the title
            // alone.
            if (singleFourAdBean != null && singleFourAdBean.getADList() != null) {
                SingleFourAdHolder myHolder = (SingleFourAdHolder) holder;

                //-------------------------名字-----------------------------
                myHolder.tvModule.setText(singleFourAdBean.getIndex_title());
                //-------------------------图片-----------------------------
                GlideArms.with(context).load(singleFourAdBean.getTitle_image()).into(myHolder.ivModule);//模块的


                if (singleFourAdBean.getADList().size() == 4) {
                    GlideArms.with(context).load(singleFourAdBean.getADList().get(0).getThumb()).error(R.drawable.ic_default_good).into(myHolder.ivOne);
                    GlideArms.with(context).load(singleFourAdBean.getADList().get(1).getThumb()).error(R.drawable.ic_default_good).into(myHolder.ivTwo);
                    GlideArms.with(context).load(singleFourAdBean.getADList().get(2).getThumb()).error(R.drawable.ic_default_good).into(myHolder.ivThree);
                    GlideArms.with(context).load(singleFourAdBean.getADList().get(3).getThumb()).error(R.drawable.ic_default_good).into(myHolder.ivFour);
                    //-------------------------事件-----------------------------
                    myHolder.ivOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityEnter(singleFourAdBean.getADList().get(0));
                        }
                    });
                    myHolder.ivTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityEnter(singleFourAdBean.getADList().get(1));
                        }
                    });
                    myHolder.ivThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityEnter(singleFourAdBean.getADList().get(2));
                        }
                    });
                    myHolder.ivFour.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityEnter(singleFourAdBean.getADList().get(3));
                        }
                    });
                    // Slots three and four are made visible again because a previous bind with two
                    // ads may have hidden them.
                    myHolder.ivThree.setVisibility(View.VISIBLE);
                    myHolder.ivFour.setVisibility(View.VISIBLE);
                } else if (singleFourAdBean.getADList().size() == 2) {
                    GlideArms.with(context).load(singleFourAdBean.getADList().get(0).getThumb()).error(R.drawable.ic_default_good).into(myHolder.ivOne);
                    GlideArms.with(context).load(singleFourAdBean.getADList().get(1).getThumb()).error(R.drawable.ic_default_good).into(myHolder.ivTwo);
                    //-------------------------事件-----------------------------
                    myHolder.ivOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityEnter(singleFourAdBean.getADList().get(0));
                        }
                    });
                    myHolder.ivTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityEnter(singleFourAdBean.getADList().get(1));
                        }
                    });
                    // With two ads, the last two slots are removed from layout; any listeners they
                    // got from an earlier four-ad bind stay attached but cannot be tapped while
                    // gone.
                    myHolder.ivThree.setVisibility(View.GONE);
                    myHolder.ivFour.setVisibility(View.GONE);
                }
            }
        }
        //多组Grid
        else if (holder instanceof AllFourAdHolder) {
            // Builds a ListView with one row per HomeItem. Each row has its own title and icon and
            // a nested GridView over that item's ADList. An empty list still sets an adapter; null
            // skips the section.
            if (allFourAdBeanList != null) {
                ((AllFourAdHolder) holder).listView.setAdapter(new QuickTypeAdapter<HomeBean.HomeItem>(context, allFourAdBeanList, R.layout.item_allfour) {
                    @Override
                    public void bindData4View(ViewHolder holder, HomeBean.HomeItem data, int position, final int type) {
                        //-------------------------名字-----------------------------
                        holder.setText(R.id.module_title_tv, data.getIndex_title());
                        //-------------------------图片-----------------------------
                        GlideArms.with(context).load(data.getTitle_image()).placeholder(R.drawable.ic_ad_defalut).into((ImageView) holder.getView(R.id.module_title_iv));
                        // An item without an ADList keeps whatever adapter its GridView already
                        // had.
                        if (data.getADList() != null) {
                            ((GridView) holder.getView(R.id.item_allfour_gv)).setAdapter(
                                    new QuickTypeAdapter<ActivityBean>(context, data.getADList(), R.layout.item_item_allfour) {
                                        @Override
                                        public void bindData4View(ViewHolder holder2, final ActivityBean data2, int position, final int type) {
                                            //-------------------------图片-----------------------------
                                            holder2.setVisibility(R.id.item_item_allfour_iv, View.VISIBLE);
                                            holder2.setVisibility(R.id.item_item_allfour_player, View.GONE);
                                            GlideArms.with(context).load(data2.getThumb()).placeholder(R.drawable.img_default).into((ImageView) holder2.getView(R.id.item_item_allfour_iv));
                                            //-------------------------事件-----------------------------
                                            holder2.getParentView().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    activityEnter(data2);
                                                }
                                            });
                                        }
                                    });
                        }
                    }
                });
            }
        }
        //推荐grid
        else if (holder instanceof RecommendHolder) {
            // The title text is set twice with the same value; the icon comes from the recommend
            // bean's title image.
            if (recommendAdBean != null) {
                RecommendHolder myHolder = (RecommendHolder) holder;

                myHolder.tvModule.setText(recommendAdBean.getIndex_title());
                //-------------------------名字-----------------------------
                myHolder.tvModule.setText(recommendAdBean.getIndex_title());
                //-------------------------图片-----------------------------
                GlideArms.with(context).load(recommendAdBean.getTitle_image()).into(myHolder.ivModule);//模块的

                // The goods grid gets a new adapter only when the list is non-empty. Otherwise the
                // grid keeps its earlier adapter.
                if (recommendAdBean.getGoodsList() != null && recommendAdBean.getGoodsList().size() > 0) {
                    myHolder.gridView.setAdapter(new QuickTypeAdapter<GoodsBean>(context, recommendAdBean.getGoodsList(), R.layout.item_goodsgird) {
                        @Override
                        public void bindData4View(ViewHolder holder, final GoodsBean data, int position, int type) {
                            //-------------------------图片-----------------------------
                            GlideArms.with(context).load(data.getGoods_thumb()).placeholder(R.drawable.ic_default_good).into((ImageView) holder.getView(R.id.item_goods_icon_iv));
                            //-------------------------名字-----------------------------
                            ((TextView) holder.getView(R.id.item_goods_name_tv)).setText(data.getGoods_name());
                            //-------------------------价格-----------------------------
                            ((TextView) holder.getView(R.id.common_money_tv)).setText(data.getWarehouse_price());
                            //-------------------------积分-----------------------------
                            ((TextView) holder.getView(R.id.common_money_integral_tv)).setText(data.getShop_integral());
                            // The measure area of the shared goods cell layout is hidden in this
                            // grid.
                            holder.setVisibility(R.id.item_goodsgird_measure_rl, View.GONE);
                            //-------------------------事件-----------------------------
                            holder.getParentView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, GoodsActivity.class);
                                    // The whole GoodsBean is passed under the key "data". In
                                    // contrast, activityEnter's "goods" case builds a new bean
                                    // holding only the id.
                                    intent.putExtra("data", data);
                                    context.startActivity(intent);
                                }
                            });
                            holder.setLis(R.id.item_goods_cart_tv, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The cart button opens the specification screen for adding to
                                    // cart; context must be an Activity for this cast.
                                    GoodsSpecificationActivity.startActivityForResultAddCart((Activity) context, data, null);
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always returns count. Sections without data still take a row, either left unfilled or
        // collapsed to zero height.
        return count;
    }

    //设置数据---------------------------------------------------
    public void setBannerBeanList(List<ActivityBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
        notifyDataSetChanged();
    }

    public void setFunctionBeanList(List<ActivityBean> functionBeanList) {
        this.functionBeanList = functionBeanList;
        notifyDataSetChanged();
    }

    public void setAnnouncementBean(AnnountcementBean announcementBean) {
        this.announcementBean = announcementBean;
        notifyDataSetChanged();
    }

    public void setSeckillingBeanList(List<SeckillingListBean> seckillingBeanList) {
        // An empty or null list makes the next bind collapse the seckilling row to height 0.
        this.seckillingBeanList = seckillingBeanList;
        notifyDataSetChanged();
    }

    public void setPuzzleBean(HomeBean.HomeItem puzzleBean) {
        this.puzzleBean = puzzleBean;
        notifyDataSetChanged();
    }

    public void setHorizonBarBean(HomeBean.HomeItem horizonBarBean) {
        this.horizonBarBean = horizonBarBean;
        notifyDataSetChanged();
    }

    public void setSingleFourAdBean(HomeBean.HomeItem singleFourAdBean) {
        this.singleFourAdBean = singleFourAdBean;
        notifyDataSetChanged();
    }

    public void setAllFourAdBeanList(List<HomeBean.HomeItem> allFourAdBeanList) {
        this.allFourAdBeanList = allFourAdBeanList;
        notifyDataSetChanged();
    }

    public void setRecommendAdBean(HomeBean.HomeItem recommendAdBean) {
        this.recommendAdBean = recommendAdBean;
        notifyDataSetChanged();
    }


    //holder--------------------------------------------------
    /**
     * 头广告
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_banner)
        Banner banner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 功能标题
     */
    public class FunctionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_function_gv)
        GridView gridView;

        public FunctionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 滚动广告标题
     */
    public class AnnouncementHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_announcement_title_tv)
        ScrollTextView tvTitle;
        @BindView(R.id.home_announcement_more_tv)
        TextView tvMore;

        public AnnouncementHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 限时秒杀
     */
    public class SeckillingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_seckilling_lv)
        MyListView listView;

        public SeckillingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 一左三右
     */
    public class PuzzleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_puzzle_left_iv)
        ImageView ivLeft;
        @BindView(R.id.home_puzzle_top_iv)
        ImageView ivTop;
        @BindView(R.id.home_puzzle_bottom_iv)
        ImageView ivBottom;
        @BindView(R.id.module_title_iv)
        ImageView ivModule;
        @BindView(R.id.module_title_tv)
        TextView tvModule;

        public PuzzleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 横排列表
     */
    public class HorizonBarHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_horizonbar_left_iv)
        ImageView ivLeft;
        @BindView(R.id.home_horizonbar_center_iv)
        ImageView ivCenter;
        @BindView(R.id.home_horizonbar_right_iv)
        ImageView ivRight;
        @BindView(R.id.module_title_iv)
        ImageView ivModule;
        @BindView(R.id.module_title_tv)
        TextView tvModule;

        public HorizonBarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 单行四广告holder
     */
    public class SingleFourAdHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_singlefour_ad_one_iv)
        ImageView ivOne;
        @BindView(R.id.home_singlefour_ad_two_iv)
        ImageView ivTwo;
        @BindView(R.id.home_singlefour_ad_three_iv)
        ImageView ivThree;
        @BindView(R.id.home_singlefour_ad_four_iv)
        ImageView ivFour;
        @BindView(R.id.module_title_iv)
        ImageView ivModule;
        @BindView(R.id.module_title_tv)
        TextView tvModule;

        public SingleFourAdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 多行四广告holder
     */
    public class AllFourAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_allfour_lv)
        ListView listView;

        public AllFourAdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 推荐商品
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_recommend_gv)
        GridView gridView;
        @BindView(R.id.module_title_iv)
        ImageView ivModule;
        @BindView(R.id.module_title_tv)
        TextView tvModule;

        public RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // ----------------------------活动进入----------------------------
    public void activityEnter(ActivityBean bean){
        // Chooses the target screen by exact string match on actionType. A null actionType throws
        // NullPointerException at the first equals call. "location" and any unlisted value do
        // nothing.
        final String actionType = bean.getActionType();
        if (actionType.equals("cycel")) {
            //循环商品
            Intent intent = new Intent(context, CyclePurchaseListActivity.class);
            context.startActivity(intent);
        } else if (actionType.equals("package")) {
            //礼包
            Intent intent = new Intent(context, GiftBagListActivity.class);
            context.startActivity(intent);
        } else if (actionType.equals("seckill")) {
            //限时秒杀
            Intent intent = new Intent(context, SeckillingListActivity.class);
            context.startActivity(intent);
        } else if (actionType.equals("dbqb")) {
            //夺宝奇兵
            Intent intent = new Intent(context, IndianaJonesListActivity.class);
            context.startActivity(intent);
        } else if (actionType.equals("activity")) {
            //赠品
            Intent intent = new Intent(context, FullGiveawayListActivity.class);
            context.startActivity(intent);
        } else if (actionType.equals("team")) {
            //商品拼团
            Intent intent = new Intent(context, SpellListActivity.class);
            context.startActivity(intent);
        } else if (actionType.equals("presale")) {
            //预售
            Intent intent = new Intent(context, PresaleListActivity.class);
            context.startActivity(intent);
        } else if (actionType.equals("auctiondown")) {
            //降价拍卖
            Intent intent = new Intent(context, ReduceListActivity.class);
            context.startActivity(intent);
        } else if (actionType.equals("video")) {
            //视频
            PlayerActivity.startActivity(context, bean);
        } else if (actionType.equals("category") || actionType.equals("brand")) {
            //分类商品
            GoodsListActivity.startActivity((Activity) context, bean.getId() + "", actionType);
        } else if (actionType.equals("location")) {
            //不跳转
        } else if (actionType.equals("search")) {
            //搜索
            SearchActivity.startActivity((Activity) context);
        } else if (actionType.equals("goods")) {
            //普通商品
            GoodsBean data = new GoodsBean();
            // Only goods_id is set on the new bean, so the goods screen receives just the id taken
            // from the ad.
            data.setGoods_id("" + bean.getId());
            GoodsActivity.startActivity((Activity) context, data, 0);
        } else if (actionType.equals("coupont")) {
            //优惠券
            CouponMarketActivity.startActivity(context, 1);
        } else if (actionType.equals("article")) {
            //文章
            DescribeActivity.startActivity(context, bean.getUrl(), "");
        }
    }

    // ----------------------------自定义banner加载器----------------------------
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            GlideArms.with(context).load(((ActivityBean) path).getThumb()).error(R.drawable.ic_action_default).into(imageView);
        }
    }
}
