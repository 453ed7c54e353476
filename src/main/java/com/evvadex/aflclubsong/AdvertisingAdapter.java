/*
 * Wraps another adapter and draws its rows for the club list: entries named "Ad" become AdMob
 * banner views, and every other entry becomes a row with the club's name, jersey icon and
 * alternating background. Count, items and ids pass straight through to the delegate, so positions
 * here equal positions in the wrapped list. Two view types keep banner rows and club rows from
 * being recycled into each other.
 */
package com.evvadex.aflclubsong;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdvertisingAdapter extends BaseAdapter {
	
	/**
	 * Publisher id given to every AdView this adapter creates.
	 */
	private static final String ADMOB_PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";
	
	/**
	 * Source of the rows; its items must be AFLClub objects, since getView and IsItAd cast them.
	 */
	private final BaseAdapter delegate;
	/**
	 * Needed to build AdViews and to read the display density.
	 */
	private final Activity activity;
	
	Context context;
	int layoutResourceId;
	
	public AdvertisingAdapter(Activity activity,     
			Context context, 
			BaseAdapter delegate,
			int layoutResourceId) {
        this.activity = activity;
        this.delegate = delegate;
        this.context = context;
        this.layoutResourceId = layoutResourceId;
    }
	 
    @Override
    public int getCount() {
        return delegate.getCount();
    }
 
    @Override
    public Object getItem(int i) {
        return delegate.getItem(i);
    }
 
    @Override
    public long getItemId(int i) {
        return delegate.getItemId(i);
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        
        // Banner rows reuse convertView only when it already is an AdView, so a recycled club row
        // is never shown as an advert.
        if (IsItAd(position)) {
	        if (!(convertView instanceof AdView)) {
	        	AdView adView = new AdView(activity, AdSize.BANNER, ADMOB_PUBLISHER_ID);
	        	
	        	// The banner and its children are made non-focusable, because a focusable child
	        	// inside a ListView row stops the row itself from taking focus and clicks.
	        	for (int i = 0; i < adView.getChildCount(); i++) {
	        		View child = adView.getChildAt(i);
	        		child.setFocusable(false);
	        	}
	        	adView.setFocusable(false);
	        	
	        	// Takes density into consideration when computing how much space to use
	        	float scalingFactor = activity.getResources().getDisplayMetrics().density;
	        	// The size returned by AdSize will be in device-independent pixels            
	        	int heightInPixels = Math.round(AdSize.BANNER.getHeight() * scalingFactor);
	         
	        	// Height is dp times density, rounded: a 50 dp banner at density 1.5 is 75 px. The
	        	// width fills the list.
	        	AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, heightInPixels);
	        	adView.setLayoutParams(params);
	        	
	        	// Load banner ad
	        	adView.loadAd(new AdRequest());
	            
	            v = adView;
	        }
	        else {
	            v = convertView;
	        }
        }
        else {
        	// A recycled club row is refilled in full below, so every view set here has to be set
        	// on every call.
        	if (convertView == null) {
        		// Use the inflater to apply our layout onto the view
                LayoutInflater inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                convertView = inflater.inflate(layoutResourceId, parent, false);
                
            }
        	AFLClub teamClub = (AFLClub) delegate.getItem(position);
        	
        	// Fill the row from the AFLClub at this position
            TextView txtTitle = convertView.findViewById(R.id.txtTitle);
            txtTitle.setText(teamClub.name);

            ImageView imgIcon = convertView.findViewById(R.id.imgIcon);

            // Convert image name to an int value
            int res = context.getResources().getIdentifier(teamClub.icon.replace(".png", ""), "drawable", context.getPackageName());
            // The drawable is found from the icon name without ".png", so "lions_jersey.png"
            // becomes lions_jersey; a name with no matching drawable gives resource id 0.
            imgIcon.setImageResource(res);
            
            // Alternate the row backgrounds
            LinearLayout llayout = convertView.findViewById(R.id.layout);
            
            // Parity counts advert rows too, so in the club list Adelaide Crows at position 1 gets
            // cellaltbg and Brisbane Lions at position 2 gets cellbg.
            if(position % 2 == 0) {
                llayout.setBackgroundResource(R.drawable.cellbg);
            } else {
                llayout.setBackgroundResource(R.drawable.cellaltbg);
            }
            
            v = convertView;
        }
        return v;
    }
    
    private boolean IsItAd(int position){
        // Lookup the team club for this position
        AFLClub teamClub = (AFLClub) delegate.getItem(position);
        // Uses ==, so a row counts as an advert only when its name is the same String object as
        // the "Ad" literal; both list builders pass that literal.
        return teamClub.name == "Ad";
    }
    
    @Override
    public int getViewTypeCount() {
        // Two types, matching getItemViewType: 0 for adverts and 1 for club rows.
        return 2;
    }
 
    @Override
    public int getItemViewType(int position) {
        return (IsItAd(position)) ? 0 : 1;
    }
 
    @Override
    public boolean areAllItemsEnabled() {
        // False makes the list ask isEnabled for each row.
        return false;
    }
 
    @Override
    public boolean isEnabled(int position) {
        return (position != 0) && delegate.isEnabled(position - 1);
    }
}
