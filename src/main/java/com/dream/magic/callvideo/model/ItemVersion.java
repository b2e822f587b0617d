/*
 * Version information with read-only getters: latest and second version strings, required flags
 * for each, and a url_poli string. There is no constructor or setter, so the strings start null
 * and the flags false until filled in externally.
 */
package com.dream.magic.callvideo.model;

public final class ItemVersion {
    private String latest_version;

    private boolean required_latest;

    private boolean required_second;

    private String second_version;
    private String url_poli;

    public final String getLatestVersion() {
        return latest_version;
    }

    /**
     * This flag is independent of isRequiredSecond; the class does not combine or prioritise the
     * two.
     */
    public final boolean isRequiredLatest() {
        return required_latest;
    }

    public final boolean isRequiredSecond() {
        return required_second;
    }

    public final String getSecondVersion() {
        return second_version;
    }

    public final String getUrlPoli() {
        return url_poli;
    }
}
