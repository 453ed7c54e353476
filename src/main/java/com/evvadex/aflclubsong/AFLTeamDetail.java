package com.evvadex.aflclubsong;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the club that AFLTeamList sets in currentClub and plays its song while it is open.
 */
public class AFLTeamDetail extends Fragment {

	AFLClub currentClub;
	MediaPlayer player;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View V = inflater.inflate(R.layout.activity_detail, container, false);
		String packageName = getActivity().getPackageName();
		
		((TextView) V.findViewById(R.id.txtClubName)).setText(currentClub.name);
		((TextView) V.findViewById(R.id.txtLyric)).setText(currentClub.lyric);
		
		// The icon is named with ".png", the drawable without it
		int res = getResources().getIdentifier(currentClub.icon.replace(".png", ""), "drawable", packageName);
		((ImageView) V.findViewById(R.id.imgClubIcon)).setImageResource(res);
		
		// The song is the raw resource named by fileName; create returns null when it can't be played
		int song = getResources().getIdentifier(currentClub.fileName, "raw", packageName);
		player = MediaPlayer.create(getActivity(), song);
		if (player != null) {
			player.start();
		}
		
		return V;
	}
	
	@Override
	public void onDestroyView() {
		// The song stops when the detail closes
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		super.onDestroyView();
	}
}
