/*
 * Stand-in for the ad service's request: the ad service is not rebuilt, so a request carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
