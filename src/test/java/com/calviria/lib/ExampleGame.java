/*
 * The example start: plays the game's part under Robolectric and prints the log. Run it with
 * mvn -B -q test -Dtest=ExampleGame. It asserts nothing.
 */
package com.calviria.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.ninegame.game.LAGameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Robolectric supplies Activity, Looper, dialogs and Log on the plain JVM, so the whole game-side
 * flow runs without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	@Test
	public void play() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With the stream set, every Log call is also printed to standard output, which is the
		// only output this run gives.
		ShadowLog.stream = System.out;
		// cpId and gameId must both be above zero, or the stub SDK's initSDK reports failure and
		// the login below is refused, as UCSDKFunctionTest shows with cpId 0.
		UCSDKFunction.cpId = 1001;
		UCSDKFunction.gameId = 2002;
		UCSDKFunction.serverId = 3;
		UCSDKFunction.debugMode = true;
		SDKManager.setListener(new SDKManager.Listener() {
			public void onSDKMessage(String tag, String event, String body) {
				System.out.println("game got " + event + " " + body);
			}
		});
		UCSDKFunction.setGameView(new LAGameView());
		UCSDKFunction.init(activity);
		UmengSocial.init(activity);

		UCSDKFunction.ucSdkLogin();
		UCSDKFunction.ucSdkSubmitExtendData("r1", "Hero", "5", 1, "Zone 1");
		UCSDKFunction.ucSdkPay(6, "5", "Hero", "r1", "http://localhost/notify", "order-1");
		UCSDKFunction.ucSdkEnterUserCenter();
		UmengSocial.SetSocialShareContext("Come and play", "", "http://localhost/game", "The game", 0);
		// Advances the main looper 50 ms so that work posted by the share call runs here, as
		// UmengSocialTest also does before reading its log.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		UmengSocial.setPlayerLevel("5");
		UmengSocial.pay(6, 60, 1);
		UmengSocial.buy("gem", 2, 30);
		UmengSocial.umengClickEvent("start");
		UmengSocial.umengClickEvent("shop", "menu");

		UCSDKFunction.ucSdkExit();
		// Presses Exit on the dialog that the stub SDK's exitSDK showed; its listener then
		// receives status -702.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the click posted to the main looper before the test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
