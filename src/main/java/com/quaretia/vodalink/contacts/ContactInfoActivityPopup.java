/*
 * Shows contact details in a popup layout: after the parent's setup it recolors the top bar, wires
 * the close button, and either hides the back button or wires it. openDialer leaves for the dialer
 * tabs screen.
 */
package com.quaretia.vodalink.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quaretia.vodalink.DialerTabsActivity;
import com.quaretia.vodalink.R;

public class ContactInfoActivityPopup extends ContactInfoActivity {

	private ImageView closeButton;
	private ImageView backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBarColor(getResources().getColor(R.color.contact_info_popup_top_bar_bg));

		closeButton = findViewById(R.id.close_btn);
		closeButton.setOnClickListener(new PopupCloseClickListener(this));
		backButton = findViewById(R.id.back_btn);
		if (shouldHideBackButton()) {
			backButton.setVisibility(View.GONE);
		} else {
			backButton.setOnClickListener(new PopupBackClickListener(this));
		}

	}

	public void openDialer() {
		Intent intent = new Intent(this, DialerTabsActivity.class);
		// If the dialer is already in the task, activities above it are cleared instead of
		// stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// Closes the popup so Back won't return to it.
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.contact_info_popup;
	}
}
