/*
 * Checks that tapping a club row replaces the list with AFLTeamDetail, which shows that club's
 * name, lyric and icon and plays its raw song. It also checks that Back brings the list back and
 * ends the player. Each openAndClose call runs a full open-then-back cycle, so several calls can
 * share one activity.
 */
package com.evvadex.aflclubsong;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ClubSongTest {

	@Test
	public void tappedClubShowsItsSongUntilBack() {
		// Robolectric plays any song it is told of
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
		
		openAndClose(activity, 1, "Adelaide Crows", R.drawable.crows_jersey, R.raw.adelaidecrows, "We're the pride of South Australia");
		// Past the advert at row 9, rows still map straight onto the clubs
		openAndClose(activity, 10, "Greater Western Sydney Giants", R.drawable.giants_jersey, R.raw.greaterwesternsydney, "Well there's a big big sound");
	}
	
	private void openAndClose(MainActivity activity, int position, String name, int icon, int song, String lyricStart) {
		ListView list = activity.findViewById(android.R.id.list);
		// The position is passed both as the position and as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(getMainLooper()).idle();
		
		// The detail replaces the list in the same container, so the cast fails if anything else
		// is shown there.
		AFLTeamDetail detail = (AFLTeamDetail) activity.getSupportFragmentManager().findFragmentById(R.id.list_container_id);
		View view = detail.getView();
		assertEquals(name, ClubListTest.text(view, R.id.txtClubName));
		assertTrue(ClubListTest.text(view, R.id.txtLyric).startsWith(lyricStart));
		assertEquals(icon, ClubListTest.icon(view, R.id.imgClubIcon));
		// The reference is kept because onDestroyView sets the field to null on Back.
		MediaPlayer player = detail.player;
		assertEquals(song, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
		
		activity.onBackPressed();
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.list_container_id) instanceof AFLTeamList);
		// END is the state release leaves, so this shows onDestroyView ran.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
