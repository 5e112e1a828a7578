/*
 * Turns each content change into a fetch request: onChange posts the mode and key fixed at
 * construction to the manager's handler thread, which queries and stores the value again; with no
 * manager it only logs.
 */
package com.vivo.mobilead.provider;

import android.database.ContentObserver;

import app.crypto.StringDecoder;

/**
 * On every change, asks the {@link SettingsManager} to fetch the observed value again.
 */
public class SettingsObserver extends ContentObserver {
    private String key;
    private int mode;
    private SettingsManager manager;

    public SettingsObserver(SettingsManager settingsManager, int mode, String key) {
        // With no handler, onChange runs on whichever thread delivers the change.
        super(null);
        this.manager = settingsManager;
        this.mode = mode;
        this.key = key;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        SettingsManager settingsManager = this.manager;
        if (settingsManager != null) {
            settingsManager.postMessage(this.mode, this.key);
        } else {
            SettingsLogger.logError(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 241));
        }
    }
}
