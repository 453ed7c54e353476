/*
 * Launches MainActivity under Robolectric and checks every row of the club list it opens with:
 * banner rows at fixed positions and eighteen clubs in between, each with its own name, its own
 * icon and an alternating background. The static text and icon helpers read a row's label and the
 * drawable resource an image came from, and the other tests reuse them.
 */
package com.evvadex.aflclubsong;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClubListTest {

	@Test
	public void startShowsTheEighteenClubsBetweenBannerRows() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling the main looper runs the fragment transaction committed in onCreate, so the list
		// exists before it is looked up.
		shadowOf(getMainLooper()).idle();
		ListView list = activity.findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		// 21 rows are the 18 clubs plus three banner rows.
		assertEquals(21, adapter.getCount());
		
		// Sets drop duplicates, so a repeated name or icon leaves fewer than 18 entries and fails
		// the checks below.
		Set<String> names = new HashSet<>();
		Set<Integer> icons = new HashSet<>();
		for (int position = 0; position < adapter.getCount(); position++) {
			View row = adapter.getView(position, null, list);
			// Rows 1 to 8 hold eight clubs and rows 10 to 19 hold ten more, which makes 18.
			boolean banner = position == 0 || position == 9 || position == 20;
			assertEquals("row " + position, banner, row instanceof AdView);
			if (!banner) {
				names.add(text(row, R.id.txtTitle));
				icons.add(icon(row, R.id.imgIcon));
				// Rows alternate by list position, adverts counted
				int background = position % 2 == 0 ? R.drawable.cellbg : R.drawable.cellaltbg;
				// For example, position 1 expects cellaltbg and position 10 expects cellbg.
				assertEquals(background, shadowOf(row.findViewById(R.id.layout).getBackground()).getCreatedFromResId());
			}
		}
		assertEquals(18, names.size());
		assertEquals(18, icons.size());
		assertTrue(names.contains("Adelaide Crows"));
		
		// The first club after the second banner
		View giants = adapter.getView(10, null, list);
		assertEquals("Greater Western Sydney Giants", text(giants, R.id.txtTitle));
		assertEquals(R.drawable.giants_jersey, icon(giants, R.id.imgIcon));
	}
	
	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
	
	/**
	 * This works only when the image was set from a drawable resource, because the shadow reports
	 * the resource id it was created from.
	 */
	static int icon(View view, int id) {
		ImageView image = view.findViewById(id);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}
}
