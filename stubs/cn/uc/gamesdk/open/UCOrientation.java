/*
 * Stand-in for the UC game SDK (billing and sign-in service, not rebuilt): the orientation of the
 * SDK's screens.
 */
package cn.uc.gamesdk.open;

public enum UCOrientation {
	PORTRAIT, LANDSCAPE
}
