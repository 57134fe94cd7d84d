/*
 * Click listener that, whatever view is tapped, calls openDialer on the popup given at
 * construction.
 */
package com.quaretia.vodalink.contacts;

import android.view.View;

/**
 * Goes back from the contact info popup to the dialer.
 */
public class PopupBackClickListener implements View.OnClickListener {
	private final ContactInfoActivityPopup popup;

	public PopupBackClickListener(ContactInfoActivityPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.openDialer();
	}
}
