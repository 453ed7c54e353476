/*
 * Stand-in for the ad service's banner size: the ad service is not rebuilt.
 */
package com.google.ads;

public class AdSize {

	/** The standard banner, 320 x 50 dp. */
	public static final AdSize BANNER = new AdSize(50);
	
	private final int height;
	
	private AdSize(int height) {
		this.height = height;
	}
	
	/** The height in dp. */
	public int getHeight() {
		return height;
	}
}
