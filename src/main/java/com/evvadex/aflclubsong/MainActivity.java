package com.evvadex.aflclubsong;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher activity: it holds the container that the club list, the club detail and the ladder
 * are swapped into.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// On a re-create the fragment manager restores the fragments itself
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.list_container_id, new AFLTeamList()).commit();
		}
	}
}
