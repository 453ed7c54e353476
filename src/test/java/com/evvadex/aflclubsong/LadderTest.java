/*
 * Exercises the ladder menu item against a local HttpServer that answers on loopback port 80 at
 * the path the app requests. A good download must fill the list with ranked rows between banner
 * rows. A failed one must leave the list empty. Leaving before the download finishes must keep the
 * club list. The server field links serve to the @After hook, so any server a test starts is
 * stopped before the next test binds the port again.
 */
package com.evvadex.aflclubsong;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's fixed ladder URL reaches port 80 on this machine through stubs/hosts. */
@RunWith(RobolectricTestRunner.class)
public class LadderTest {

	/**
	 * This stays null in a test that never calls serve.
	 */
	private HttpServer server;
	
	@After
	public void stopServer() {
		if (server != null) {
			// A zero delay frees the port at once for the next test.
			server.stop(0);
		}
	}
	
	@Test
	public void ladderItemShowsTheDownloadedLadderBetweenBannerRows() throws Exception {
		String[] teams = {"Crows", "Lions", "Blues", "Magpies", "Bombers", "Dockers", "Cats", "Suns", "Giants", "Hawks"};
		StringBuilder json = new StringBuilder("[");
		for (int i = 0; i < teams.length; i++) {
			// Counts run from 20 for Crows down to 11 for Hawks, in ladder order.
			json.append(i == 0 ? "" : ",").append("{\"TeamName\":\"").append(teams[i]).append("\",\"Count\":").append(20 - i).append('}');
		}
		serve(200, json.append(']').toString());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = openLadder(activity);
		
		ListAdapter adapter = list.getAdapter();
		// 13 rows are the ten teams plus three banner rows.
		assertEquals(13, adapter.getCount());
		for (int position = 0; position < adapter.getCount(); position++) {
			View row = adapter.getView(position, null, list);
			// Rows 1 to 9 hold nine teams, and row 11, between the banners at 10 and 12, holds the
			// tenth.
			boolean banner = position == 0 || position == 10 || position == 12;
			assertEquals("row " + position, banner, row instanceof AdView);
			if (!banner) {
				// Positions carry on past the advert at row 10
				int rank = position < 10 ? position : position - 1;
				assertEquals(String.valueOf(rank), ClubListTest.text(row, R.id.txtPosition));
				assertEquals(teams[rank - 1], ClubListTest.text(row, R.id.txtTeamName));
				assertEquals(String.valueOf(21 - rank), ClubListTest.text(row, R.id.txtCount));
			}
		}
		assertEquals(R.drawable.hawks_jersey, ClubListTest.icon(adapter.getView(11, null, list), R.id.imgTeamIcon));
		
		activity.onBackPressed();
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.list_container_id) instanceof AFLTeamList);
	}
	
	@Test
	public void failedDownloadLeavesTheLadderEmpty() throws Exception {
		// No server answers
		assertEquals(0, openLadder(Robolectric.buildActivity(MainActivity.class).setup().get()).getAdapter().getCount());
		
		// The body is valid JSON, so the empty list shows that a 500 status alone is enough to
		// discard the answer.
		serve(500, "[{\"TeamName\":\"Crows\",\"Count\":1}]");
		assertEquals(0, openLadder(Robolectric.buildActivity(MainActivity.class).setup().get()).getAdapter().getCount());
	}
	
	@Test
	public void leavingBeforeTheDownloadEndsKeepsTheClubList() {
		// The paused executor holds the background download until runAll, so Back happens first.
		PausedExecutorService download = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(download);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.menu_ladder);
		shadowOf(getMainLooper()).idle();
		activity.onBackPressed();
		// The download's result reaches the main thread only when the looper is idled, after the
		// ladder fragment is gone.
		download.runAll();
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.list_container_id) instanceof AFLTeamList);
	}
	
	private void serve(int status, String body) throws IOException {
		// A backlog of 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/afsserver/subscriber/getladder", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// Passing the byte count sends a fixed-length response whose length matches what is
			// written.
			exchange.sendResponseHeaders(status, bytes.length);
			// Closing the response body ends the exchange.
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}
	
	/** Picks Ladder from the menu and waits until the download has filled the list. */
	private static ListView openLadder(MainActivity activity) throws InterruptedException {
		shadowOf(activity).clickMenuItem(R.id.menu_ladder);
		shadowOf(getMainLooper()).idle();
		ListView list = activity.findViewById(android.R.id.list);
		// The loop polls up to 500 times at 20 ms, about 10 seconds, idling the looper each time
		// so the download's posted result is applied. It returns the list even if no adapter
		// arrived.
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
		return list;
	}
}
