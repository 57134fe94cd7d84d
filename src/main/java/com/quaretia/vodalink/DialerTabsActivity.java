package com.quaretia.vodalink;

import android.app.Activity;

/**
 * The dialer screen that the contact info popup opens.
 */
public class DialerTabsActivity extends Activity {
}
