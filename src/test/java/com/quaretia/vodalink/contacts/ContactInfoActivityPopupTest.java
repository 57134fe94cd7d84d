/*
 * Robolectric tests that start the popup with name, number and hide-back extras, then check the
 * filled views, the top bar colour, and what the close and back buttons do.
 */
package com.quaretia.vodalink.contacts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.quaretia.vodalink.DialerTabsActivity;
import com.quaretia.vodalink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactInfoActivityPopupTest {
	private ContactInfoActivityPopup open(boolean hideBack) {
		// setup() drives the activity through create, start and resume, so its views are filled
		// before the asserts.
		return Robolectric.buildActivity(ContactInfoActivityPopup.class, new Intent().putExtra(ContactInfoActivity.EXTRA_NAME, "Ann")
				.putExtra(ContactInfoActivity.EXTRA_NUMBER, "555").putExtra(ContactInfoActivity.EXTRA_HIDE_BACK_BUTTON, hideBack)).setup().get();
	}

	@Test
	public void showsContactAndCloses() {
		ContactInfoActivityPopup popup = open(false);
		assertEquals("Ann", ((TextView) popup.findViewById(R.id.contact_name)).getText().toString());
		assertEquals("555", ((TextView) popup.findViewById(R.id.contact_number)).getText().toString());
		// The top bar background must be a plain ColorDrawable for this cast.
		assertEquals(popup.getColor(R.color.contact_info_popup_top_bar_bg), ((ColorDrawable) popup.findViewById(R.id.top_bar).getBackground()).getColor());
		popup.findViewById(R.id.close_btn).performClick();
		assertTrue(popup.isFinishing());
	}

	@Test
	public void backOpensDialerUnlessHidden() {
		ContactInfoActivityPopup popup = open(false);
		popup.findViewById(R.id.back_btn).performClick();
		Intent started = shadowOf(popup).getNextStartedActivity();
		assertEquals(DialerTabsActivity.class.getName(), started.getComponent().getClassName());
		// Compared with equals, so CLEAR_TOP must be the only flag on the intent.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
		assertTrue(popup.isFinishing());
		// A second popup, started with the hide extra true.
		View back = open(true).findViewById(R.id.back_btn);
		assertEquals(View.GONE, back.getVisibility());
		// Hidden back has no listener at all, not just an invisible button.
		assertFalse(back.hasOnClickListeners());
	}
}
