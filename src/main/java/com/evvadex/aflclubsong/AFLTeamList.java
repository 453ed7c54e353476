/*
 * Shows a fixed list of clubs, each with its jersey icon, song file name and lyric, with advert
 * rows mixed in, and opens a detail fragment for the tapped row. onCreateView builds the club list
 * in a set order and wraps it in an ArrayAdapter inside AdvertisingAdapter, which draws both kinds
 * of row. onListItemClick reads the same list by position, so the list order and the row order
 * must stay identical.
 */
package com.evvadex.aflclubsong;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class AFLTeamList extends ListFragment {

	/**
	 * Row data in display order: 21 entries, with "Ad" entries at indices 0, 9 and 20 and the 18
	 * clubs between them.
	 */
	ArrayList<AFLClub> club;
	/**
	 * Holds club for AdvertisingAdapter, which only reads its count, items, ids and enabled flags.
	 */
	ArrayAdapter<AFLClub> adapter;
	/**
	 * The adapter the list actually displays.
	 */
	AdvertisingAdapter adAdapter;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Layout for this fragment, returned at the end once the adapter is set.
		View V = inflater.inflate(R.layout.activity_master, container, false);
		
        //Create array list of AFLClub objects
        this.club = new ArrayList<AFLClub>();
        
		/*
         * Each club holds its song file name and lyrics; "Ad" entries mark advert rows
         */
    	this.club.add(new AFLClub(0, "Ad", "", "", ""));
        // Arguments are id, display name, icon file, song file name and lyric. The icon keeps its
        // ".png" suffix; AdvertisingAdapter strips it to find the drawable, so "crows_jersey.png"
        // resolves to the crows_jersey resource. Lyric lines are split with \n, and verses with a
        // blank line.
        this.club.add(new AFLClub(1, "Adelaide Crows", "crows_jersey.png", "adelaidecrows", "We're the pride of South Australia\nAnd we're known as the Adelaide Crows\nWe're courageous, stronger, faster\nAnd respected by our foes\n\nAdmiration of the nation\nOur determination shows\nWe're the pride of South Australia\nWe're the mighty Adelaide Crows\n\nWe give our best from coast to coast\nWhere the story will be told\nAs we fight the rugged battles\nThe flag will be our goal\n\nOur skill and nerve will see us through\nOur commitment ever grows\nWe're the pride of South Australia\nWe're the mighty Adelaide Crows"));
        // Clubs 1 to 8 sit at list indices equal to their id, because the leading advert takes
        // index 0.
        this.club.add(new AFLClub(2, "Brisbane Lions", "lions_jersey.png", "brisbanelions", "We are the pride of Brisbane town\nWe wear maroon, blue and gold\nWe will always fight for victory\nLike Fitzroy and Bears of old\n\nAll for one and one for all\nWe will answer to the call\n\nGo Lions, Brisbane Lions\nWe’ll kick the winning score\nYou’ll hear our mighty roar!"));
        this.club.add(new AFLClub(3, "Carlton Blues", "blues_jersey.png", "carltonblues", "We are the Navy Blues,\nWe are the old dark Navy Blues,\nWe’re the team that never lets you down,\n\nWe’re the only team old Carlton knows,\nWith all the champions they\nlike to send us,\nWe’ll keep our end up.\n\nAnd they will know that\nthey’ve been playing\nAgainst the famous old dark Blues"));
        this.club.add(new AFLClub(4, "Collingwood Magpies", "magpies_jersey.png", "collingwoodpies", "Good old Collingwood forever,\nWe know how to play the game.\n\nSide by side we stick together,\nTo uphold the Magpies name.\n\nHear the barrackers a shouting,\nAs all barrackers should,\n\nOh, the premiership's a cakewalk\nFor the good old Collingwood."));
        this.club.add(new AFLClub(5, "Essendon Bombers", "bombers_jersey.png", "essendonbombers", "See the Bombers fly up, up!\nTo win the premiership flag.\nOur boys who play this grand old game,\n Are always striving for glory and fame!\n\nSee the Bombers fly up, up,\n The other teams they don''t fear,\nThey all try their best,\n But they can't get near,\nAs the Bombers fly up"));
        this.club.add(new AFLClub(6, "Fremantle Dockers", "dockers_jersey.png", "fremantledockers", "Freo, heave ho\nFreo, heave hol\nGive ‘em all the old\nFreo, heave ho\n\nFreo, way to go\nHit ‘em real hard, send ‘em down below\nOh Freo, give ‘em the old heave ho\nWe are the Freo Dockers\n\nFreo, heave ho\nFreo, heave hol\nGive ‘em all the old\nFreo, heave ho\n\nWe’re the rollers\nWe’re the rockers\nWe’re the mighty Freo Dockers\nWe’re gonna roll ‘em and we’ll rock ‘em\nWe’re gonna send ‘em to the bottom\nAnd if they get up, we’ll do again\nThe Dockers stop at nothing – nothing\n\nFreo, way to go\nHit ‘em real hard, send ‘em down below\nOh Freo, give ‘em the old heave ho\nWe are the Freo Dockers\n\nFreo, heave ho\nFreo, heave hol\nGive ‘em all the old\nFreo, heave ho\n\nDock dock Dockers\nShow ‘em how we rock\n(Freo heave ho)\nDock dock Dockers\nShow ‘em how we roll\nGo Dockers, Go Go Go\n\nFreo, way to go\nHit ‘em real hard, send ‘em down below\nOh Freo, give ‘em the old heave ho\nWe are the Freo Dockers!"));
        this.club.add(new AFLClub(7, "Geelong Cats", "cats_jersey.png", "geelongcats", "We are Geelong, the greatest team of all\nWe are Geelong, we’re always on the ball\nWe play the game, as it should be played\nAt home or far away\nOur banners fly high, from dawn to dark\nDown at Kardinia Park!"));
        this.club.add(new AFLClub(8, "Gold Coast Suns", "suns_jersey.png", "goldcoastsuns", "We are the suns of the Gold Coast sky\nWe are one in the red, gold and blue\nWe are the mighty Gold Coast Suns\nWe play to win the flag for you\n\nFight Fight Fight\nTill we hold up the cup\nRun, run, run all the way!\nWe are the suns of the Gold Coast sky\nWe're the team who never say die!"));
        // Second advert at index 9, after the eighth club; AdvertisingAdapter recognises it by the
        // name "Ad", not by id 0.
        this.club.add(new AFLClub(0, "Ad", "", "", ""));
        // From here on each club sits one index after its id: club 9 is at index 10 and club 18 at
        // index 19.
        this.club.add(new AFLClub(9, "Greater Western Sydney Giants", "giants_jersey.png", "greaterwesternsydney", "Well there's a big big sound\nFrom the West of the town\nIt's the sound of the mighty GIANTS\n\nYou feel the ground A-SHAKING\nThe other teams are quaking\nIn their boots before the GIANTS\n\nWe take the longest strides\nAnd the highest leap\nWe're stronger than the rest\n\nWe're the Greater Western Sydney GIANTS\nWe're the biggest and the best\n\nAnd we will never surrender\nWe'll fight until the end\nWe're greater than the rest"));
        this.club.add(new AFLClub(10, "Hawthorn Hawks", "hawks_jersey.png", "hawthornhawks", "We're a happy team at Hawthorn\nWe're the Mighty Fighting Hawks\nWe love our Club, and we play to win\nRiding the bumps with\na grin at Hawthorn\n\nCome what may, you'll find us striving\nTeam work is the thing that talks\nOne for all and all for one\nIs the way we play at Hawthorn\n\nWe are the Mighty Fighting Hawks\n"));
        this.club.add(new AFLClub(11, "Melbourne Demons", "demons_jersey.png", "melbournedemons", "It’s a grand old flag, it’s a high flying flag\nIt’s the emblem for me and for you\nIt’s the emblem of the team we love\nThe team of the Red and the Blue\nEvery heart beats true,\nfor the Red and the Blue\nAnd we sing this song to you\nShould old acquaintance be forgot\nKeep your eye on the Red and the Blue\n\nOh, the team played fine\nin the year Thirty-nine\nWe’re the Demons that no one can lick\nAnd you’ll find us there at the final bell\nWith the spirit of Twenty-six\nEvery heart beats true,\nfor the Red and the Blue\nAnd we sing this song to you\nShould old acquaintance be forgot\nKeep your eye on the Red and the Blue."));
        this.club.add(new AFLClub(12, "North Melbourne Kangaroos", "kangaroos_jersey.png", "northmelbkangaroos", "So join in the chorus and\nsing it one and all\nJoin in the chorus,\nNorth Melbourne's on the ball\nGood old North Melbourne,\nthey're champions you'll agree\nNorth Melbourne is the team that plays\nto win for you and me."));
        this.club.add(new AFLClub(13, "Port Adelaide Power", "power_jersey.png", "portpower", "We've got the Power to win\nPower to rule\nCome on, Port Adelaide aggression\nWe are the Power from Port\nIt's more than a sport\nIt's true Port Adelaide tradition\nWe'll never stop, stop, stop\nTil we're top, top, top\nThere's history here in the making\nWe've got the Power to win\nWe'll never give in\nTil the flag is ours for the taking\nPOWER\n\nWith our tradition so strong\nWe can't go wrong\nWe're the Alberton crowd\nPort Adelaide proud\nAnd the heroes are those\nWho've earned the right\nTo wear the silver - teal\nAnd black and white\nAnd the Port supporters\nStanding tall\nTrue believers\nOne and all\n\nWe've got the Power to win\nPower to rule\nCome on, Port Adelaide aggression\nWe are the Power from Port\nIt's more than a sport\nIt's true Port Adelaide tradition\nWe'll never stop, stop, stop\nTil we're top, top, top\nThere's history here in the making\nWe've got the Power to win\nWe'll never give in\nTil the flag is ours for the taking\nPOWER"));
        this.club.add(new AFLClub(14, "Richmond Tigers", "tigers_jersey.png", "richmondtigers", "Oh we're from Tigerland\nA fighting fury\nWe're from Tigerland\nIn any weather you will see us with a grin\nRisking head and shin\nIf we're behind then never mind\nWe'll fight and fight and win\n\nFor we're from Tigerland\nWe never weaken ‘til the\nfinal siren's gone\nLike the Tiger of old\nWe're strong and we're bold\nFor we're from Tiger\nYellow and Black\nWe're from Tigerland"));
        this.club.add(new AFLClub(15, "St Kilda Saints", "saints_jersey.png", "stkildasaints", "Oh when the Saints go marching in\nOh when the Saints go marching in\nOh how I want to be with St Kilda\nWhen the Saints go marching in\n\nOh when the Saints (oh when the Saints)\nGo marching in (go marching in)\nOh when the Saints go marching in\nOh how I want to be with St Kilda\nWhen the Saints go marching in"));
        this.club.add(new AFLClub(16, "Sydney Swans", "swans_jersey.png", "sydneyswans", "Cheer, cheer the red and the white\nHonour the name by day and by night\nLift that noble banner high\nShake down the thunder from the sky\n\nWhat though the odds be great or small\nSwans will go in and win overall\nWhile her loyal sons are marching\nOnwards to victory."));
        this.club.add(new AFLClub(17, "West Coast Eagles", "eagles_jersey.png", "westcoasteagles", "Hey Eagles, hey Eagles,\nhey Eagles, hey Eagles\n\nWe're flying high, we're flying high\nWe're flying high, we're flying high\n\nWe're the Eagles, the West Coast Eagles\nAnd we're here to show you why\nWe're the big birds, kings of the big game\nWe're the Eagles, we're flying high\n\nWe're flying high, we're flying high\nWe're flying high\n\nWe're the Eagles, the West Coast Eagles\nAnd we're here to show you why\nWe're the big birds, kings of the big game\nWe're the Eagles, we're flying high\n\nWe're the Eagles, the West Coast Eagles\nAnd we're here to show you why\nWe're the big birds, kings of the big game\nWe're the Eagles, we're flying high\n\nWe're the Eagles, we're flying high"));
        this.club.add(new AFLClub(18, "Western Bulldogs", "bulldogs_jersey.png", "westernbulldogs", "Sons of the west\nRed, white and blue\nWe'll come out snarling,\nBulldogs through and through\n\nBulldogs bite and Bulldogs roar,\nwe give our very best\nCause you can't beat the boys\nof the Bulldog breed\nWe're the team of the mighty west"));
        // Closing advert at index 20, the last row.
        this.club.add(new AFLClub(0, "Ad", "", "", ""));
        
    	// getActivity is the context here; the fragment is attached while onCreateView runs, so it
    	// is not null.
    	adapter = new ArrayAdapter<AFLClub>(getActivity(), R.layout.activity_rowlayout, club);
    	// The activity is passed twice: once to create AdViews and once as the context for
    	// inflating rows and resolving drawables. Rows use activity_rowlayout, the layout
    	// AdvertisingAdapter expects to hold the txtTitle, imgIcon and layout views.
    	adAdapter = new AdvertisingAdapter(getActivity(), getActivity(), adapter, R.layout.activity_rowlayout);
    	// Set through the ListFragment so the fragment's own list shows the club rows.
    	setListAdapter(adAdapter);
    
    	return V;
	}
	
	/**
	 * position indexes club directly, because AdvertisingAdapter adds no offset between rows and
	 * items. The row at position 1 opens Adelaide Crows and the row at position 10 opens Greater
	 * Western Sydney Giants.
	 */
	@Override
	  public void onListItemClick(ListView l, View v, int position, long id) {
		  
		// Create the detail fragment	    
	    AFLTeamDetail myDetailFragment = new AFLTeamDetail();
	    
	    // Assign the class found in arraylist
	    myDetailFragment.currentClub = this.club.get(position);
	    
	    // Replace the main list fragment with the detail fragment
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Swaps whatever fragment sits in list_container_id for the detail view, so the list
        // fragment leaves the screen.
        fragmentTransaction.replace(R.id.list_container_id, myDetailFragment);
        // Keeping the transaction on the back stack lets Back undo the replace and show the list
        // again.
        fragmentTransaction.addToBackStack(null);
        // commit schedules the change; it is applied later on the main thread, not during this
        // call.
        fragmentTransaction.commit();	
        
	  }
	 
}
