// Stands in for the SDK download manager's record of one download.
package com.vivo.ic.dm;

public class DownloadInfo {
    private long id;
    private String fileName;
    private String hint;
    private long lastMod;

    public long getId() { return id; }
    public String getFileName() { return fileName; }
    public String getHint() { return hint; }
    public long getLastMod() { return lastMod; }
}
