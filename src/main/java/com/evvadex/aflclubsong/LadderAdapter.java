/*
 * Draws ladder rows from a delegate adapter of name-and-count AFLClub items: "Ad" entries become
 * AdMob banners, and each other entry becomes a row showing ladder position, team name, count and
 * a jersey icon looked up from the name. Count, items and ids come from the delegate unchanged.
 * The displayed position is derived from the list position around the advert slots that
 * AFLLadderList inserts. Two view types keep banner rows and team rows from being recycled into
 * each other.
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

public class LadderAdapter extends BaseAdapter {
	
	/**
	 * Publisher id given to every AdView this adapter creates.
	 */
	private static final String ADMOB_PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";
	
	/**
	 * Source of the rows; its items must be AFLClub objects, since getView and IsItAd cast them.
	 */
	private final BaseAdapter delegate;
	private final Activity activity;
	
	Context context;
	int layoutResourceId;
	
	public LadderAdapter(Activity activity,     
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
        
        if (IsItAd(position)) {
	        // Banner rows reuse convertView only when it already is an AdView, so a recycled team
	        // row is never shown as an advert.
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
	         
	        	// Height is dp times density, rounded: a 50 dp banner at density 2.0 is 100 px.
	        	// The width fills the list.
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
        	// A recycled team row is refilled in full below, so position, name, count, icon and
        	// background are set on every call.
        	if (convertView == null) {
        		// Use the inflater to apply our layout onto the view
                LayoutInflater inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                convertView = inflater.inflate(layoutResourceId, parent, false);
                
            }
        	// The number shown is the rank, not the list index. With adverts at positions 0 and
        	// 10, position 1 shows 1, position 9 shows 9, position 11 shows 10 and position 19
        	// shows 18. This mapping holds only for the advert layout that AFLLadderList builds.
        	AFLClub teamClub = (AFLClub) delegate.getItem(position);
        	
        	// Update the ladder position; rows after the second advert are shifted by one
        	if (position >= 10) {
        		((TextView)convertView.findViewById(R.id.txtPosition)).setText(String.valueOf(position - 1));
        	}else{
        		((TextView)convertView.findViewById(R.id.txtPosition)).setText(String.valueOf(position));
        	}
        	
            // Update the team name text
            ((TextView)convertView.findViewById(R.id.txtTeamName)).setText(teamClub.name);
            
            // Update the count
            ((TextView)convertView.findViewById(R.id.txtCount)).setText(String.valueOf(teamClub.count));

            // The drawable name is the lowercased team name plus "_jersey", so a TeamName of
            // "Cats" looks up cats_jersey. A name containing spaces cannot match a resource name
            // and gives resource id 0.
            ImageView imgIcon = convertView.findViewById(R.id.imgTeamIcon);
            
            // Convert image name to an int value
            int res = context.getResources().getIdentifier(teamClub.name.toLowerCase() + "_jersey", "drawable", context.getPackageName());
            imgIcon.setImageResource(res);
            
            // Alternate the row backgrounds
            LinearLayout llayout = convertView.findViewById(R.id.ladderRowlayout);
            
            // Parity includes the advert at position 0, so the first team row, at position 1, gets
            // cellaltbgnoarrow.
            if(position % 2 == 0) {
                llayout.setBackgroundResource(R.drawable.cellbgnoarrow);
            } else {
                llayout.setBackgroundResource(R.drawable.cellaltbgnoarrow);

            }
                      
            v = convertView;
        }
        return v;
    }
    
    private boolean IsItAd(int position){
        // Lookup the team club for this position
        AFLClub teamClub = (AFLClub) delegate.getItem(position);
        // Uses ==, so a row counts as an advert only when its name is the same String object as
        // the "Ad" literal that AFLLadderList adds.
        return teamClub.name == "Ad";
    }
    
    @Override
    public int getViewTypeCount() {
        // Two types, matching getItemViewType: 0 for adverts and 1 for team rows.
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
