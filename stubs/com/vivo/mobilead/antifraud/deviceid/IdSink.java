// Stands in for the anti-fraud SDK's receiver of the stored ids.
package com.vivo.mobilead.antifraud.deviceid;

public interface IdSink {
    void setHashId(String id);

    void setExternalId(String id);

    void setConstantId(String id);

    void setListId(String id);

    void setPackageId(String id);

    void setDirId(String id);

    void setFirstAvailableId(String id);
}
