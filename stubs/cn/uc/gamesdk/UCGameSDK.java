/*
 * Stand-in for the UC game SDK, which no registry serves: only what UCSDKFunction calls. It is a
 * sign-in and billing service, so it is not rebuilt: it keeps a session with a random sid, logs
 * what it is asked under the tag "UCGameSDK" and never answers paid.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK sdk = new UCGameSDK();

	private boolean initialised = false;
	private String sid = null;
	private boolean floatButton = false;
	private UCCallbackListener<String> logoutListener = null;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	private static void need(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException("listener is null");
		}
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
		Log.d(TAG, "orientation:" + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType faceType) {
		Log.d(TAG, "login UI:" + faceType);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gpi,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		initialised = gpi.getCpId() > 0 && gpi.getGameId() > 0;
		if (initialised) {
			listener.callback(0, "init ok");
		} else {
			listener.callback(-2, "missing " + (gpi.getCpId() > 0 ? "" : "cpId ") + (gpi.getGameId() > 0 ? "" : "gameId"));
		}
	}

	/**
	 * No login screen is shown, unlike UC's SDK, which asks the player to sign in; after a
	 * successful initSDK each call succeeds at once and replaces the sid with a new random one.
	 */
	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		if (!initialised) {
			listener.callback(-10, "not initialised");
			return;
		}
		sid = UUID.randomUUID().toString();
		Log.d(TAG, "login sid:" + sid);
		listener.callback(0, "login ok");
	}

	public void login(Activity activity, UCCallbackListener<String> listener, IGameUserLogin gameUserLogin,
			String gameAccountTitle) throws UCCallbackListenerNullException {
		need(gameUserLogin);
		login(activity, listener);
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		need(logoutListener);
		if (sid == null) {
			logoutListener.callback(-11, "not logged in");
			return;
		}
		sid = null;
		logoutListener.callback(0, "logout ok");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		need(listener);
		if (activity == null) {
			throw new UCFloatButtonCreateException("activity is null");
		}
		floatButton = true;
		listener.callback(0, "float button created");
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible) throws UCCallbackListenerNullException {
		if (!floatButton) {
			throw new UCCallbackListenerNullException("no float button");
		}
		Log.d(TAG, "float button at " + x + "," + y + " visible:" + visible);
	}

	public void destoryFloatButton(Activity activity) {
		floatButton = false;
		Log.d(TAG, "float button removed");
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		if (sid == null) {
			listener.callback(-11, "not logged in");
		} else {
			listener.callback(0, "user center");
		}
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		need(listener);
		Log.d(TAG, "pay " + info);
		listener.callback(-500, null);
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.d(TAG, "submitExtendData " + type + ":" + data);
	}

	public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-702, "exit");
					}
				})
				.setNegativeButton("Continue", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(-703, "continue");
					}
				})
				.show();
	}
}
