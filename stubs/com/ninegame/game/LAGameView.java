/*
 * Stand-in for the game engine's view, which the game owns and hands to UCSDKFunction: it keeps
 * the running flag and logs it under the tag "LAGameView".
 */
package com.ninegame.game;

import android.util.Log;

public class LAGameView {
	private boolean running = false;

	public void setRunning(boolean running) {
		this.running = running;
		Log.d("LAGameView", "running:" + running);
	}
}
