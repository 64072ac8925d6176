/*
 * Carries the SDK results from UCSDKFunction to the game. The game registers itself with
 * setListener; NotifySDKMessage logs each message under its tag and hands it to that listener.
 */
package com.calviria.lib;

import android.util.Log;

public class SDKManager {
	public interface Listener {
		void onSDKMessage(String tag, String event, String body);
	}

	private static Listener listener = null;

	public static void setListener(Listener pListener) {
		listener = pListener;
	}

	public static void NotifySDKMessage(String tag, String event, String body) {
		Log.e(tag, "NotifySDKMessage " + event + ":" + body);
		if (listener != null) {
			listener.onSDKMessage(tag, event, body);
		}
	}
}
