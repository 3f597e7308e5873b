/*
 * LitePal-backed media record, also Serializable, holding an image, title, type, several
 * description fields and content. Its two static factories build fixed in-memory catalogs of four
 * and nine items. Each factory sets only img, title and content on its items, so the other strings
 * stay null and id stays 0. Neither factory saves anything through LitePal.
 */
package flower.identify.pwc.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {

    private String img;//图像
    private String title;//标题
    private String type;//类型
    private String describe;//描述
    private String zhuyan;//主演
    private String miaoshu;//描述
    /**
     * In the built-in lists, content holds the item's page address rather than body text.
     */
    private String content;//内容
    private int id;

    /**
     * 影视首页
     */
    public static List<DataModel> getData() {
        // Every call builds new objects, so a caller can change the returned items without
        // affecting later calls. Only img, title and content are set on these items, so code that
        // shows type, describe, zhuyan or miaoshu must allow for null.
        DataModel model1 = new DataModel();
        model1.setImg("https://pic.13709394.net/upload/vod/2021-05/16200494550.jpg");
        model1.setTitle("逆天奇案");
        model1.setContent("https://939394.xyz/vod/21767.html");

        DataModel model2 = new DataModel();
        model2.setImg("https://pic.13709394.net/upload/vod/2021-10/16345696470.jpg");
        model2.setTitle("星空下的仁医");
        model2.setContent("https://939394.xyz/vod/22001.html");

        DataModel model3 = new DataModel();
        model3.setImg("https://pic.13709394.net/upload/vod/2021-10/16345696471.jpg");
        model3.setTitle("换命真相");
        model3.setContent("https://939394.xyz/vod/22002.html");

        DataModel model4 = new DataModel();
        model4.setImg("https://pic.13709394.net/upload/vod/2012-07/201207071341655921.jpg");
        model4.setTitle("护花危情");
        model4.setContent("https://939394.xyz/vod/13164.html");

        // Items are added in the order they were built, so list position follows model1 to model4.
        List<DataModel> lists = new ArrayList<>();
        lists.add(model1);
        lists.add(model2);
        lists.add(model3);
        lists.add(model4);
        return lists;
    }

    /**
     * 影视电影
     */
    public static List<DataModel> getDian() {
        // Follows the same pattern as getData with nine items: each item gets an image, a title
        // and a page address in content, and nothing is persisted.
        DataModel model1 = new DataModel();
        model1.setImg("https://pic.13709394.net/upload/vod/2012-06/13387368814.jpg");
        model1.setTitle(" 驹哥传/濠江风云");
        model1.setContent("https://939394.xyz/vod/8854.html");

        DataModel model2 = new DataModel();
        model2.setImg("https://pic.13709394.net/upload/vod/2012-06/133873135718.jpg");
        model2.setTitle("黑金");
        model2.setContent("https://939394.xyz/vod/3919.html");

        DataModel model3 = new DataModel();
        model3.setImg("https://pic.13709394.net/upload/vod/2019-12/15756531410.jpg");
        model3.setTitle("催眠·裁决");
        model3.setContent("https://939394.xyz/vod/20804.html");


        DataModel model4 = new DataModel();
        model4.setImg("https://pic.13709394.net/upload/vod/2019-04/15543887460.jpg");
        model4.setTitle("反贪风暴4");
        model4.setContent("https://939394.xyz/vod/20447.html");

        DataModel model5 = new DataModel();
        model5.setImg("https://pic.13709394.net/upload/vod/2012-06/133873720019.jpg");
        model5.setTitle("惊天大贼王");
        model5.setContent("https://939394.xyz/vod/9344.html");

        DataModel model6 = new DataModel();
        model6.setImg("https://pic.13709394.net/upload/vod/2012-06/13387371705.jpg");
        model6.setTitle("侠盗高飞");
        model6.setContent("https://939394.xyz/vod/9311.html");

        DataModel model7 = new DataModel();
        model7.setImg("https://pic.13709394.net/upload/vod/2017-08/15029842750.jpg");
        model7.setTitle("拆弹专家");
        model7.setContent("https://939394.xyz/vod/20111.html");

        DataModel model8 = new DataModel();
        model8.setImg("https://pic.13709394.net/upload/vod/2012-06/133873136814.jpg");
        model8.setTitle("赌城大亨之新哥传奇");
        model8.setContent("https://939394.xyz/vod/3934.html");

        DataModel model9 = new DataModel();
        model9.setImg("https://pic.13709394.net/upload/vod/2013-01/13573212800.jpg");
        model9.setTitle("十二生肖");
        model9.setContent("https://939394.xyz/vod/14260.html");

        // Insertion order runs from model1 to model9, and that is the order a caller receives.
        List<DataModel> lists = new ArrayList<>();
        lists.add(model1);
        lists.add(model2);
        lists.add(model3);
        lists.add(model4);
        lists.add(model5);
        lists.add(model6);
        lists.add(model7);
        lists.add(model8);
        lists.add(model9);
        return lists;
    }


    public String getContent() {
        return content;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }


    public String getImg() {
        return img;
    }

    public String getMiaoshu() {
        return miaoshu;
    }


    public String getTitle() {
        return title;
    }


    public String getType() {
        return type;
    }

    public String getZhuyan() {
        return zhuyan;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * This is the only setter here that returns this. That allows chaining such as new
     * DataModel().setDescribe(d), whereas the other setters return void and cannot be chained.
     */
    public DataModel setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setImg(String img) {
        this.img = img;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setZhuyan(String zhuyan) {
        this.zhuyan = zhuyan;
    }
}
