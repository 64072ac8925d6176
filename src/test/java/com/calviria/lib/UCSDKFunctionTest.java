/*
 * Checks UCSDKFunction against the stub UC SDK. Each test drives one or more calls, then reads
 * either the "event body" strings that the game listener received through SDKManager, or the lines
 * that the stub SDK, UCSDKFunction and LAGameView wrote to the log, which Robolectric's ShadowLog
 * records. setUp registers the collecting listener and initialises with cpId 1 and gameId 2, so
 * each test starts with the stub SDK initialised. The stub keeps its session, the sid and the
 * float button in one static instance, so earlier calls in a test shape later answers.
 */
package com.calviria.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;

import com.ninegame.game.LAGameView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UCSDKFunctionTest {
	/**
	 * JUnit builds a fresh instance for each test method, so this list starts empty and holds only
	 * that test's messages, in arrival order.
	 */
	private final List<String> messages = new ArrayList<String>();

	@Before
	public void setUp() {
		SDKManager.setListener(new SDKManager.Listener() {
			public void onSDKMessage(String tag, String event, String body) {
				messages.add(event + " " + body);
			}
		});
		// Both must be above zero, or the stub's initSDK answers -2 and leaves the SDK
		// uninitialised.
		UCSDKFunction.cpId = 1;
		UCSDKFunction.gameId = 2;
		UCSDKFunction.init(Robolectric.buildActivity(Activity.class).setup().get());
	}

	/**
	 * Matches on a substring of any line under the tag, at any log level, so the expected text
	 * need not be the whole line.
	 */
	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void loginAfterInitSendsSidAndShowsFloatButton() {
		UCSDKFunction.ucSdkLogin();
		String sid = UCGameSDK.defaultSDK().getSid();
		assertNotNull(sid);
		// The stub's login makes a new random UUID sid each time, so the expected body is built
		// from the sid that the SDK holds now.
		assertEquals("UcSdkLogin {\"StatusCode\":0,\"UserSid\":\"" + sid + "\"}", messages.get(0));
		// After a successful login the float button is expected to be shown at 100,50.
		assertTrue(logged("UCGameSDK", "float button at 100,50 visible:true"));

		messages.clear();
		// With cpId 0 the stub's initSDK answers -2 "missing cpId", so login is expected to log
		// the init failure and send the game nothing.
		UCSDKFunction.cpId = 0;
		UCSDKFunction.init(Robolectric.buildActivity(Activity.class).setup().get());
		UCSDKFunction.ucSdkLogin();
		assertTrue(logged("UCSDKFunction", "UCGameSDK 初始化失败"));
		assertEquals(0, messages.size());
	}

	@Test
	public void logoutNotifiesOnceAndRemovesFloatButton() {
		UCSDKFunction.ucSdkLogin();
		// With a live sid the stub's enterUserCenter answers 0, and the success line is expected
		// in the log.
		UCSDKFunction.ucSdkEnterUserCenter();
		assertTrue(logged("UCSDKFunction", "ucSdkEnterUserCenter SUCCESS"));
		messages.clear();

		UCSDKFunction.ucSdkLogout();
		// Exactly one logout message with an empty JSON body; the stub's logout clears the sid and
		// answers 0 once.
		assertEquals("[UcSdkLogout {}]", messages.toString());
		assertTrue(logged("UCGameSDK", "float button removed"));
		UCSDKFunction.ucSdkEnterUserCenter();
		// With the sid now null the stub answers -11, and that code is expected to appear in the
		// failure line.
		assertTrue(logged("UCSDKFunction", "ucSdkEnterUserCenter fail:-11"));
	}

	@Test
	public void payAnswersUnpaidAndForwardsPaidOrders() throws Exception {
		UCSDKFunction.ucSdkPay(6, "3", "name", "r1", "http://localhost/notify", "x");
		// Amount 6 reaches PaymentInfo as the float 6.0, and the level "3" arrives as the grade;
		// the stub's pay always answers -500 with a null order, yet one "UcSdkPay {}" message is
		// still expected.
		assertTrue(logged("UCGameSDK", "amount:6.0,serverId:0,roleId:r1,roleName:name,grade:3"));
		assertEquals("[UcSdkPay {}]", messages.toString());

		messages.clear();
		// Only the first call, status 0 with a non-null order, should reach the game; a null order
		// or a non-zero status should send nothing, hence one message in total.
		UCSDKFunction.payResultListener.callback(0, new OrderInfo("o1", 6f, 2, "card"));
		UCSDKFunction.payResultListener.callback(0, null);
		UCSDKFunction.payResultListener.callback(-1, new OrderInfo("o2", 1f, 1, "card"));
		assertEquals(1, messages.size());
		// Strips the "UcSdkPay " prefix to parse the JSON body; the key "ordereId" is spelled as
		// the body carries it.
		JSONObject order = new JSONObject(messages.get(0).substring("UcSdkPay ".length()));
		assertEquals("o1", order.getString("ordereId"));
		assertEquals(6.0, order.getDouble("orderAmount"), 0);
		assertEquals(2, order.getInt("payWay"));
		assertEquals("card", order.getString("payWayName"));
	}

	@Test
	public void roleDataReachesSDKAsJson() {
		UCSDKFunction.ucSdkSubmitExtendData("r1", "name", "7", 2, "zone");
		// The role is expected as a JSON object under the type loginGameRole, with zoneId as a
		// number and roleLevel as a string.
		assertTrue(logged("UCGameSDK",
				"submitExtendData loginGameRole:{\"roleId\":\"r1\",\"roleName\":\"name\",\"roleLevel\":\"7\",\"zoneId\":2,\"zoneName\":\"zone\"}"));
	}

	@Test
	public void exitDialogButtonsSendTheirBodies() {
		UCSDKFunction.ucSdkExit();
		// Continue makes the stub answer -703 and should give "UcSdkExit {}"; Exit gives -702 and
		// the body {'Code':'sucess'}, so the expected order follows the order of the clicks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		UCSDKFunction.ucSdkExit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[UcSdkExit {}, UcSdkExit {'Code':'sucess'}]", messages.toString());
	}

	@Test
	public void verifyGameUserNeedsEqualNameAndPassword() {
		// Equal name and password should give this fixed string, and differing ones the empty
		// string.
		assertEquals("0c3b8357-2b24-4b2f-97d9-c14ff687bd6d113550", UCSDKFunction.verifyGameUser("a", "a"));
		assertEquals("", UCSDKFunction.verifyGameUser("a", "b"));
	}

	@Test
	public void lifecycleTogglesGameViewAndDestroyStartsExit() {
		// Pause should log running:false, resume running:true and destroy running:false again, and
		// destroy should also leave an exit dialog showing.
		UCSDKFunction.setGameView(new LAGameView());
		UCSDKFunction.onPause();
		UCSDKFunction.onResume();
		UCSDKFunction.onDestroy();
		List<String> running = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LAGameView")) {
			running.add(item.msg);
		}
		assertEquals("[running:false, running:true, running:false]", running.toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
	}
}
