package com.meldazo.sipad;

import android.app.Application;
import android.util.Log;

import com.meldazo.sipad.interfaces.CompletionListener;
import com.meldazo.sipad.mynetwork.MyNetworkDataManager;
import com.meldazo.sipad.mysystem.MySystem;

/**
 * The app's start: gives MySystem its context, then brings the constants from the backend.
 */
public class MyApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    MySystem.context = getApplicationContext();

    MyNetworkDataManager.downloadConstants(new CompletionListener() {
      @Override
      public void onDone() {
        MySystem.setDownloadEverythingOnce(true);
      }

      @Override
      public void onDoneWithError(String error) {
        // The constants stored by an earlier download stay in use.
        Log.w("MyApplication", "Constants not downloaded: " + error);
      }
    });
  }
}
