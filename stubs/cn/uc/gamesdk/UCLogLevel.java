/* Stand-in for the UC game SDK, which no registry serves: only what UCSDKFunction calls. */
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
