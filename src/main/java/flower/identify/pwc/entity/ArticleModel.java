/*
 * Serializable value holder for an article entry with a title, an image, a url and an optional
 * des.
 */
package flower.identify.pwc.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {

    public String des;
    public String title;
    public String img1;
    public String url;

    /**
     * Leaves des null, so a reader of des must allow for null.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }

}
