/*
 * Stand-in for the ad service's banner view: the ad service is not rebuilt. It shows a plain grey
 * placeholder and fetches nothing; like a real banner it takes its own taps.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		setBackgroundColor(Color.LTGRAY);
		setClickable(true);
		
		TextView placeholder = new TextView(activity);
		placeholder.setText("Ad");
		placeholder.setTextColor(Color.DKGRAY);
		addView(placeholder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
	
	public void loadAd(AdRequest request) {
		// Nothing is fetched: the placeholder stays
	}
}
