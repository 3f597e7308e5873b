/*
 * Payload of a policy-info response: an int id and seven string fields for privacy uid and
 * content, channel id, name and type, a page address and a creation date. Every string starts as
 * an empty string, and the setters keep it non-null, so callers can read any field without a null
 * check when only the setters write them. Dates and ids stay as raw strings; nothing here parses
 * them.
 */
package flower.identify.pwc.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoObjModel {
    /**
     * A primitive, so it starts at 0 and can't hold null, which is why its setter needs no check.
     */
    private int id;
    private String privUid = "";
    private String privContent = "";
    /**
     * Held as a String, while ChannelIdConfig.getValue returns an Integer. Comparing them needs a
     * conversion, because for example "12".equals(12) is false.
     */
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String pageUrl = "";
    private String createDate = "";

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    /**
     * Each string setter passes its argument to Intrinsics.checkNotNullParameter before storing it. setId is the only setter
     * without that call.
     */
    public final void setChannelId(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "<set-?>");
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "<set-?>");
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        Intrinsics.checkNotNullParameter(channelType, "<set-?>");
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        Intrinsics.checkNotNullParameter(createDate, "<set-?>");
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        Intrinsics.checkNotNullParameter(pageUrl, "<set-?>");
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        Intrinsics.checkNotNullParameter(privContent, "<set-?>");
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        Intrinsics.checkNotNullParameter(privUid, "<set-?>");
        this.privUid = privUid;
    }

    /**
     * Only pageUrl is printed, so logs built from this, or from PolicyInfoModel, show none of the
     * channel, uid or content fields. To log another field, it has to be added here.
     */
    public String toString() {
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
