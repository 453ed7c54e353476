/*
 * Downloads the ladder as JSON on a background thread, turns each entry into a name-and-count
 * AFLClub and shows them through LadderAdapter, with "Ad" rows inserted at fixed places.
 * onCreateView inflates the layout and starts the download. onPostExecute then builds the club
 * list on the main thread and calls Update, which needs both myView and club to be set already.
 * The list stays empty until the download finishes, and stays empty if the request or the parsing
 * fails.
 */
package com.evvadex.aflclubsong;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AFLLadderList extends ListFragment {
	
	/**
	 * Backing rows for the ladder, filled in onPostExecute; each onCreateView creates a new list,
	 * so a rebuilt view starts empty.
	 */
	ArrayList<AFLClub> club;
	LadderAdapter adAdapter;
	ArrayAdapter<AFLClub> adapter;
	/**
	 * Root view inflated in onCreateView; Update looks up the ListView inside it.
	 */
	View myView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    
	    myView = inflater.inflate(R.layout.activity_laddermaster, container, false);
	    
	    //Create array list of AFLClub objects
	    this.club = new ArrayList<AFLClub>();
	    
	    AsyncTask<Void, Void, String> request;
	    
	    request = new AsyncTask<Void, Void, String>() {
			 
            @Override
            protected String doInBackground(Void... params) {
                    // Collects the body as one string; readLine drops line breaks, which the JSON
                    // parser does not need.
                    StringBuilder builder = new StringBuilder();
                    HttpClient client = new DefaultHttpClient();
                    HttpGet httpGet = new HttpGet("http://www.ladder-server.example/afsserver/subscriber/getladder");
                    try {
                            HttpResponse response = client.execute(httpGet);
                            StatusLine statusLine = response.getStatusLine();
                            int statusCode = statusLine.getStatusCode();
                            
                            // Any status other than 200 leaves the builder empty, so the method
                            // returns "" just as it does on an IOException.
                            if (statusCode == HttpStatus.SC_OK) {
                                    HttpEntity entity = response.getEntity();
                                    InputStream content = entity.getContent();
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                            builder.append(line);
                                    }
                            }else {
                                    Log.e(AFLLadderList.class.toString(), "Failed to download file");
                            }
                    } catch (IOException e) {
                            e.printStackTrace();
                            return "";
                    } finally {
                            // Closes the connection and with it the response stream
                            client.getConnectionManager().shutdown();
                    }
                    return builder.toString();
            }
 
            @Override
            protected void onPostExecute(String responseText) {
            	
            	try {
            		// An empty or malformed body throws JSONException here; it is caught below,
            		// the list stays empty and Update still runs.
            		JSONArray json = new JSONArray(responseText);
            		Log.i(AFLLadderList.class.getName(), "Number of entries " + json.length());
            		for(int i = 0 ; i < json.length(); i++){
            			
            			// Adverts go before the first entry and before the tenth (i == 9), and the
            			// closing one is added after the last entry. With 18 entries the rows
            			// become Ad, entries 1-9, Ad, entries 10-18, Ad, which is 21 rows. With
            			// nine or fewer entries the middle advert never appears.
            			if (i == 0 || i == 9) {
            				// Add advertising
                        	club.add(new AFLClub("Ad", 0));
            			}
            			
            			JSONObject jsonObj = json.getJSONObject(i);
            			
            			// Add the team details to arraylist
            			AFLClub teamClub = new AFLClub(jsonObj.get("TeamName").toString(), Integer.parseInt(jsonObj.get("Count").toString()));
            			club.add(teamClub);
            			
            			// Add advertising after the last club
            			if (i == json.length() - 1) {
            				// Add advertising
                        	club.add(new AFLClub("Ad", 0));
                        }
            		}
            		
            	} catch (JSONException e) {
            		e.printStackTrace();
            	} 
            	
                // Called even after a parse failure, so the adapter is set with whatever rows were
                // added.
                Update();
            }
		};
		
		// execute runs doInBackground off the main thread and onPostExecute back on it.
		request.execute();
		
		// Returned before the download ends; Update fills the list later.
		return myView;
	}
	
	private void Update() {
		
		// The fragment may have been closed while the ladder downloaded
		if (getActivity() == null) {
			return;
		}
		
		// The ArrayAdapter only supplies count and items; LadderAdapter draws every row itself.
		adapter = new ArrayAdapter<AFLClub>(getActivity(), R.layout.activity_ladderrow, club);
		adAdapter = new LadderAdapter(getActivity(), getActivity(), adapter, R.layout.activity_ladderrow);
		
		// The ListView is looked up inside myView and given the adapter directly.
		ListView list = myView.findViewById(android.R.id.list);
    	list.setAdapter(adAdapter);
		
	}
	
}
