/*
 * Base for the app's screens: each keeps itself in mContext, assigned before the platform's
 * onCreate runs.
 */
package com.meldazo.sipad.activities.system;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's screens.
 */
public class MyBaseActivity extends Activity {

  protected Context mContext;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    mContext = this;
    super.onCreate(savedInstanceState);
  }
}
