package com.evvadex.aflclubsong;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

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
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_ladder) {
			// Replace the list with the ladder; Back returns to the list
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.list_container_id, new AFLLadderList());
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
