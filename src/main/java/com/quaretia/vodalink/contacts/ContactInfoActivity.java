/*
 * Base activity that inflates the subclass's layout, then fills the name and number views from
 * intent extras; subclasses can tint the top bar and read the hide-back flag.
 */
package com.quaretia.vodalink.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.quaretia.vodalink.R;

/**
 * Shows one contact, whose name and number come with the intent. Subclasses give the layout.
 */
public abstract class ContactInfoActivity extends Activity {
	public static final String EXTRA_NAME = "name";
	public static final String EXTRA_NUMBER = "number";
	public static final String EXTRA_HIDE_BACK_BUTTON = "hideBackButton";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the lookups below; the layout needs contact_name and contact_number
		// views, or setText is called on null.
		setContentView(getLayoutId());
		((TextView) findViewById(R.id.contact_name)).setText(getIntent().getStringExtra(EXTRA_NAME));
		((TextView) findViewById(R.id.contact_number)).setText(getIntent().getStringExtra(EXTRA_NUMBER));
	}

	protected abstract int getLayoutId();

	protected void setTopBarColor(int color) {
		findViewById(R.id.top_bar).setBackgroundColor(color);
	}

	protected boolean shouldHideBackButton() {
		// An absent extra reads as false.
		return getIntent().getBooleanExtra(EXTRA_HIDE_BACK_BUTTON, false);
	}
}
