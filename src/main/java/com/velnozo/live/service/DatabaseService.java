package com.velnozo.live.service;

import android.app.IntentService;
import android.content.Intent;

import com.velnozo.live.util.RegionDatabaseUtils;

import java.io.IOException;

import logging.core.Logger;

public class DatabaseService extends IntentService {
    public DatabaseService() {
        super("DatabaseService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            RegionDatabaseUtils.importRegions(this);
        } catch (IOException e) {
            Logger.log("region import failed: " + e);
        }
    }
}
