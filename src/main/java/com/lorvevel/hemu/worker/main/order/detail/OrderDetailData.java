/*
 * Holds one order's details, including nested lists of fees, parts, returned parts, projects and
 * images, plus a customer comment. Only fields marked @DatabaseField are persisted by OrmLite,
 * with id as the primary key in column orderId. The nested objects and lists are never stored.
 * Each nested type implements Serializable, as Java serialization requires for their lists to
 * serialize. A non-null messages value additionally needs MessageListData.MessageBean to be
 * Serializable.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import com.j256.ormlite.field.DatabaseField;
import com.lorvevel.hemu.worker.main.order.message.MessageListData;

import java.io.Serializable;
import java.util.List;

public class OrderDetailData implements Serializable {

    @DatabaseField
    public String address;//详细地址
    @DatabaseField
    public String cat_name;
    /**
     * Not a database column, so the comment is lost when an order is reloaded from the local
     * table.
     */
    public Comments comments;
    public String connect_user_mobile;//预约联系人电话
    @DatabaseField
    public String created_at;
    public String customer_mobile;
    @DatabaseField
    public String customer_name;//预约联系人name

    @DatabaseField
    public String district;// 区域

    public int end_pay_status; //是:1	否:0
    public List<Fees> fees;
    /**
     * Primary key: OrmLite identifies a stored order by this value, so two rows cannot share an
     * id.
     */
    @DatabaseField(id = true, columnName = "orderId")
    public String id;

    public int fees_not_confirm;// >0  需要手动确认费用  =0可以结束并支付
    public List<Images> images;
    public int images_exists;//是否上传过图片
    /**
     * Persisted alongside the order but never set or read anywhere in this class.
     */
    @DatabaseField
    public boolean isRecent;
    public int is_stars; //0:未收藏  1:已收藏
    public String level_name;//维修级别
    public String malfunction_name;
    public String order_desc;
    /**
     * Latitude and longitude are kept as strings and must be parsed before any numeric use; an
     * empty or missing value will not parse.
     */
    @DatabaseField
    public String order_lat;
    @DatabaseField
    public String order_lng;
    @DatabaseField
    public String order_no;
    @DatabaseField
    public String order_type_txt;
    public String oper_desc; //派单的具体描述
    public MessageListData.MessageBean messages;//信息对象
    public List<Parts> parts;
    public List<PartsBack> parts_back;
    public int parts_not_confirm; // >0  需要手动确认配件  =0可以结束并支付
    public String technicals_mobile;
    public String product_id;// 产品id
    @DatabaseField
    public String product_name;// 设备名称
    public String project_id;
    @DatabaseField
    public String project_name;//设备类型
    public List<Projects> projects;
    public int projects_not_confirm;// >0  需要手动确认项目 =0可以结束并支付
    public String merchant_mobile;// 商户电话

    public int order_type;

    public String standard_name;//标准名称
    public String site_name;//站点名称
    public String connect_user_name;//联系人姓名
    public String mode_name;
    public String buy_time; //购机时间
    public String booked_at;//预约时间
    public String standard_id;//标准id
    public String site_id;//站点id
    public String full_address; //全地址
    @DatabaseField
    public String service_content_name;
    @DatabaseField
    public String state;
    @DatabaseField
    public String state_txt;
    /**
     * Fee prices are double, part prices float and project prices int; any total built from the
     * lists must convert between these types explicitly.
     */
    public double total_price;
    public String worker_mobile;
    public String worker_name;

    /**
     * Each fee carries its own order_id and order_state so it can be handled apart from the parent
     * order.
     */
    public static class Fees implements Serializable {

        public String desc;
        public String name;
        public double price;
        public int state;
        public String id;//  审核使用id
        public String order_id;//  审核使用order_id
        public int order_state;//  审核使用order_state
    }

    public static class Comments implements Serializable {

        public String order_id;
        public int stars;
        public String stars_txt;
        /**
         * The comment body is a list of strings rather than a single text.
         */
        public List<String> content;
    }

    public static class Images implements Serializable {

        public String order_state;
        public String relation_path;
        public String uploadable_id;
    }

    public static class Parts implements Serializable {

        public String id;
        public int is_part_worker_receive;//是否已签收
        public String name;
        public String order_id;// 审核使用order_id
        public int order_state; // 审核使用order_state
        public int part_num;
        public float price;
        public String express_no; //快递单号
        public String express_name; //快递名称
        public int state;
    }

    /**
     * Parts sent back; whether one was received is an int flag, with a ready display text in
     * part_back_receive_txt.
     */
    public static class PartsBack implements Serializable {

        public String id;
        public int is_part_back_receive;
        public String name;
        public String order_id;//审核使用order_id
        public int order_state; //审核使用order_state
        public String part_back_receive_txt;
        public String part_back_address;
    }

    public static class Projects implements Serializable {

        public String id;
        public String name;
        public String order_id; // 审核使用order_id
        public int order_state;  // 审核使用order_state
        public int state;
        public int price;
    }
}
