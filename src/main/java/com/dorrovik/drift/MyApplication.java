/*
 * Initializes TalkingData game analytics once per process, in Application.onCreate, using the app
 * id and channel read from the TD_ID and TD_Channel meta-data entries of the app's own manifest.
 */
package com.dorrovik.drift;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tendcloud.tenddata.TalkingDataGA;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationInfo _appInfo = null;
        try {
            // GET_META_DATA is needed for metaData to be filled.
            _appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String _tdId = _appInfo.metaData.getString("TD_ID");
        String _tdChannelId = _appInfo.metaData.getString("TD_Channel");
        TalkingDataGA.init(this, _tdId, _tdChannelId);
     }
}
