/*
 * Stand-in for the Pump download library's DownloadInfo (see Pump): what is downloaded, and where.
 */
package com.huxq17.download;

public class DownloadInfo {

    private final String url;
    final String filePath;

    DownloadInfo(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }
}
