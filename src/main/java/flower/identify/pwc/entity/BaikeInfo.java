package flower.identify.pwc.entity;

/**
 * The encyclopedia part of a recognition result.
 */
public final class BaikeInfo {
    private String description;

    public final String getDescription() {
        return this.description;
    }
}
