// Stands in for the device-identifier SDK's identifier holder.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();
}
