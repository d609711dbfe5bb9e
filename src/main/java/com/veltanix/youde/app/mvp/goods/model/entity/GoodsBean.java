/*
 * Carries one goods both as received data and as a row of a Room table: fields without @Ignore
 * become columns of table goods, while every @Ignore field lives only in memory and comes back as
 * its default (0 or null) on a row read from the database. The three static nested classes hold
 * gallery images, specification groups with their selectable values, and name/value attributes;
 * each is Serializable so a GoodsBean can pass through Java serialization, which still throws
 * NotSerializableException if any non-null referenced object is not serializable.
 */
package com.veltanix.youde.app.mvp.goods.model.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import com.veltanix.youde.app.mvp.activities.model.entity.PresaleBean;
import com.veltanix.youde.app.mvp.activities.model.entity.ReduceDetialsBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SeckillingBean;
import com.veltanix.youde.app.mvp.activities.model.entity.SpellDetialsBean;
import java.io.Serializable;
import java.util.List;

/**
 * A goods, as listed and as detailed; also a row of the browse history (table goods),
 * whose columns are the fields not marked @Ignore.
 */
@Entity(tableName = "goods")
public class GoodsBean implements Serializable {

    /**
     * Room treats an int primary key of 0 as unset and assigns the next id on insert, so a new
     * history row should keep browse_id at 0; a nonzero id makes the insert target that row, and
     * the insert's conflict rule decides what happens.
     */
    @PrimaryKey(autoGenerate = true)
    private int browse_id;
    /**
     * goods_id is an ordinary column, not the key, so the same goods can appear in several rows
     * with different browse_id values unless the inserting code prevents it.
     */
    private String goods_id;
    private String goods_name;
    private String goods_thumb;
    private String sales_volume;//销量
    private String shop_integral;
    /**
     * Unlike the price and count fields it is an int, so an unset value reads as 0 rather than
     * null.
     */
    private int region_number;//库存
    /**
     * The three prices are Strings stored as text columns; comparing or summing them needs
     * parsing, and any of them may be null.
     */
    private String warehouse_price;
    private String shop_price;
    private String show_price;
    /**
     * Held as a String although it is a count, so it must be parsed before arithmetic.
     */
    private String goods_number;//购买数量
    /**
     * Stored as text, so sorting rows by this column orders them as strings, not as times, unless
     * the text has a fixed-width format.
     */
    private String browse_time;//浏览时间
    @Ignore
    private int type;//0 有效
    /**
     * The int codes in type and status are plain numbers; no enum or check here limits them to the
     * values the trailing comments list.
     */
    @Ignore
    private int status;//0 在售, 1 下架, 2 不单独销售
    /**
     * An unset value reads as 0, and this class gives 0 no special meaning.
     */
    @Ignore
    private int single_limit_buy;
    @Ignore
    private String extension_code;
    @Ignore
    private String show_h0;
    @Ignore
    private String cycel_num;
    @Ignore
    private String percent;
    @Ignore
    private String desc_mobile;
    @Ignore
    private String act_id;
    @Ignore
    private String cycel_id;
    /**
     * The lists below are null until set; no getter substitutes an empty list, so callers must
     * null-check before iterating.
     */
    @Ignore
    private List<String> goodsattr;
    @Ignore
    private List<GoodsGalleryBean> goods_gallery;
    /**
     * Each SpecificationsBean is one option group, holding its choices as ValuesBean objects.
     */
    @Ignore
    private List<SpecificationsBean> specifications;
    @Ignore
    private List<AttributeBean> attribute;
    /**
     * cycel and the four activity objects after it each stay null unless set, and nothing here
     * makes them exclusive of each other.
     */
    @Ignore
    private CycleDetailsBean cycel;
    @Ignore
    private ReduceDetialsBean auctiondown;
    @Ignore
    private SeckillingBean seckill;
    @Ignore
    private PresaleBean presale;
    @Ignore
    private SpellDetialsBean team;

    public int getBrowse_id() {
        return browse_id;
    }

    public void setBrowse_id(int browse_id) {
        this.browse_id = browse_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getShop_integral() {
        return shop_integral;
    }

    public void setShop_integral(String shop_integral) {
        this.shop_integral = shop_integral;
    }

    public int getRegion_number() {
        return region_number;
    }

    public void setRegion_number(int region_number) {
        this.region_number = region_number;
    }

    public String getWarehouse_price() {
        return warehouse_price;
    }

    public void setWarehouse_price(String warehouse_price) {
        this.warehouse_price = warehouse_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getBrowse_time() {
        return browse_time;
    }

    public void setBrowse_time(String browse_time) {
        this.browse_time = browse_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSingle_limit_buy() {
        return single_limit_buy;
    }

    public void setSingle_limit_buy(int single_limit_buy) {
        this.single_limit_buy = single_limit_buy;
    }

    public String getExtension_code() {
        return extension_code;
    }

    public void setExtension_code(String extension_code) {
        this.extension_code = extension_code;
    }

    public String getShow_h0() {
        return show_h0;
    }

    public void setShow_h0(String show_h0) {
        this.show_h0 = show_h0;
    }

    public String getCycel_num() {
        return cycel_num;
    }

    public void setCycel_num(String cycel_num) {
        this.cycel_num = cycel_num;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getDesc_mobile() {
        return desc_mobile;
    }

    public void setDesc_mobile(String desc_mobile) {
        this.desc_mobile = desc_mobile;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getCycel_id() {
        return cycel_id;
    }

    public void setCycel_id(String cycel_id) {
        this.cycel_id = cycel_id;
    }

    public List<String> getGoodsattr() {
        return goodsattr;
    }

    public void setGoodsattr(List<String> goodsattr) {
        this.goodsattr = goodsattr;
    }

    public List<GoodsGalleryBean> getGoods_gallery() {
        return goods_gallery;
    }

    public void setGoods_gallery(List<GoodsGalleryBean> goods_gallery) {
        this.goods_gallery = goods_gallery;
    }

    public List<SpecificationsBean> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<SpecificationsBean> specifications) {
        this.specifications = specifications;
    }

    public List<AttributeBean> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<AttributeBean> attribute) {
        this.attribute = attribute;
    }

    public CycleDetailsBean getCycel() {
        return cycel;
    }

    public void setCycel(CycleDetailsBean cycel) {
        this.cycel = cycel;
    }

    public ReduceDetialsBean getAuctiondown() {
        return auctiondown;
    }

    public void setAuctiondown(ReduceDetialsBean auctiondown) {
        this.auctiondown = auctiondown;
    }

    public SeckillingBean getSeckill() {
        return seckill;
    }

    public void setSeckill(SeckillingBean seckill) {
        this.seckill = seckill;
    }

    public PresaleBean getPresale() {
        return presale;
    }

    public void setPresale(PresaleBean presale) {
        this.presale = presale;
    }

    public SpellDetialsBean getTeam() {
        return team;
    }

    public void setTeam(SpellDetialsBean team) {
        this.team = team;
    }

    /**
     * Wraps one image address of the gallery.
     */
    public static class GoodsGalleryBean implements Serializable {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * A named option group whose values list is null until set.
     */
    public static class SpecificationsBean implements Serializable {

        private String name;
        private List<ValuesBean> values;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public void setValues(List<ValuesBean> values) {
            this.values = values;
        }

        /**
         * Carries two separate choice markers, the int checked and the boolean select; neither
         * setter updates the other, so they can disagree unless the caller keeps them in step.
         */
        public static class ValuesBean implements Serializable {

            private String id;
            private String label;
            private int checked;
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    /**
     * A single name/value pair, both Strings.
     */
    public static class AttributeBean implements Serializable {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
