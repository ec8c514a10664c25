package com.sytavel.jandl.baixian.base;

import android.app.Activity;

/**
 * Common superclass of the app's activities.
 */
public class BaseActivity extends Activity {
}
