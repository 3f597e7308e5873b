/*
 * LitePal-backed record with nine public string fields and no methods, so any field left unset is
 * null. score and renqi are strings, so numeric sorting needs parsing first.
 */
package flower.identify.pwc.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String image;//图像
    public String title;//标题
    public String score;//评分
    public String renqi;//人气
    public String huamian;//画面
    public String biaoqian;//标签
    public String yunyingshang;//运营商
    public String sysId;
    public String type;
}
