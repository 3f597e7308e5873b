/*
 * One recognition match: keyword and root start as empty strings, and baike_info starts null.
 */
package flower.identify.pwc.entity;

public final class RecognitionResultItem {
    private String keyword = "";
    private String root = "";
    /**
     * BaikeInfo has no import, so it resolves from this package. Check for null before reading its
     * fields.
     */
    private BaikeInfo baike_info;

    public final BaikeInfo getBaike_info() {
        return this.baike_info;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final String getRoot() {
        return this.root;
    }

    public final void setBaike_info(BaikeInfo baikeInfo) {
        this.baike_info = baikeInfo;
    }

    /**
     * Unlike the PolicyInfoObjModel setters, these setters don't reject null, so keyword and root
     * can become null after a set.
     */
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setRoot(String root) {
        this.root = root;
    }
}
