/*
 * Click listener that finishes the popup given at construction, whichever view was tapped.
 */
package com.quaretia.vodalink.contacts;

import android.view.View;

/**
 * Closes the contact info popup.
 */
public class PopupCloseClickListener implements View.OnClickListener {
	private final ContactInfoActivityPopup popup;

	public PopupCloseClickListener(ContactInfoActivityPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.finish();
	}
}
