/*
 * Stand-in for Umeng's game analytics: the served versions lack setPlayerLevel(String) and
 * setPlayerInfo, which UmengSocial calls. Each event is recorded with its values in the log under
 * the tag "UMGameAgent"; nothing is sent anywhere.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	/**
	 * Each method here only writes a log line, whereas Umeng's agent records the event and uploads
	 * it to Umeng's servers.
	 */
	public static void pay(double cash, double coin, int source) {
		Log.i(TAG, "pay cash:" + cash + ",coin:" + coin + ",source:" + source);
	}

	public static void pay(double cash, String item, int amount, double price, int source) {
		Log.i(TAG, "pay cash:" + cash + ",item:" + item + ",amount:" + amount + ",price:" + price + ",source:" + source);
	}

	public static void buy(String item, int amount, double price) {
		Log.i(TAG, "buy item:" + item + ",amount:" + amount + ",price:" + price);
	}

	public static void use(String item, int amount, double price) {
		Log.i(TAG, "use item:" + item + ",amount:" + amount + ",price:" + price);
	}

	public static void setPlayerLevel(String level) {
		Log.i(TAG, "setPlayerLevel level:" + level);
	}

	public static void setPlayerInfo(String uid, int level, int race, String ext) {
		Log.i(TAG, "setPlayerInfo uid:" + uid + ",level:" + level + ",race:" + race + ",ext:" + ext);
	}

	public static void bonus(double coin, int source) {
		Log.i(TAG, "bonus coin:" + coin + ",source:" + source);
	}

	public static void bonus(String item, int amount, double price, int source) {
		Log.i(TAG, "bonus item:" + item + ",amount:" + amount + ",price:" + price + ",source:" + source);
	}

	public static void onEvent(Context context, String eventId) {
		onEvent(context, eventId, null);
	}

	public static void onEvent(Context context, String eventId, String label) {
		if (context == null) {
			Log.e(TAG, "onEvent " + eventId + " dropped: context is null");
			return;
		}
		Log.i(TAG, "onEvent id:" + eventId + (label == null ? "" : ",label:" + label));
	}
}
