/*
 * Carries one row of list data: the first constructor fills id, icon, song file name and lyric for
 * the club list, the second only name and count for the ladder.
 */
package com.evvadex.aflclubsong;

public class AFLClub {
	public int id;
	public String name;
	public String icon;
	public String fileName;
	public String lyric;
	public int count;
	
	public AFLClub(int id, String name, String icon, String fileName, String lyric) {
		this.id = id;
		this.name = name;
		this.icon = icon;
		this.fileName = fileName;
		this.lyric = lyric;
	}
	
	public AFLClub(String teamName, int teamCount) {
		this.name = teamName;
		this.count = teamCount;
	}
	
}
