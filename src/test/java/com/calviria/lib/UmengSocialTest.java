/*
 * Checks UmengSocial through the Umeng stubs, which write what they receive to the log: shares
 * under "UMSocialService" and analytics under "UMGameAgent". The helper logs keeps the lines of
 * one tag and level and then clears ShadowLog, so each assertion sees only the lines written since
 * the previous read. share sets the content, lets the main looper run and returns the panel lines,
 * one per platform, in the config's order.
 */
package com.calviria.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UmengSocialTest {
	/**
	 * ShadowLog.clear drops the lines of every tag, not just this one, so a later read on any tag
	 * starts fresh.
	 */
	private static List<String> logs(String tag, int level) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.type == level) {
				lines.add(item.msg);
			}
		}
		ShadowLog.clear();
		return lines;
	}

	/**
	 * Idles the main looper 50 ms so that work the share call posted runs before its INFO lines
	 * are read.
	 */
	private static List<String> share(String text, String image, int isMixed) {
		UmengSocial.SetSocialShareContext(text, image, "http://localhost/game", "Title", isMixed);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return logs("UMSocialService", Log.INFO);
	}

	@Test
	public void shareOpensPanelOnQQAndWeChatOnly() throws Exception {
		UmengSocial.init(Robolectric.buildActivity(Activity.class).setup().get());
		// A real 4x4 PNG on disk gives the share an image that decodes to a Bitmap; a path with no
		// file is expected to give image:false.
		File png = File.createTempFile("share", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		String url = " url:http://localhost/game ";

		// Only the first line is checked: with no image file QQ still shares its text, with
		// image:false.
		assertEquals("[QQ" + url + "text:hi,image:false]", share("hi", "/no/such.png", 0).subList(0, 1).toString());
		// With an image and isMixed 0 only QQ, WEIXIN and WEIXIN_CIRCLE are expected, in that
		// order, so the stub config's seven default platforms must have been removed; each line
		// shares the plain text, and the WeChat lines carry the title set on their handler.
		assertEquals("[QQ" + url + "text:hi,image:true, WEIXIN" + url + "text:hi,image:true,wxTitle:Title, WEIXIN_CIRCLE"
				+ url + "text:hi,image:true,wxTitle:Title]", share("hi", png.getPath(), 0).toString());
		// With isMixed 1 each platform has its own share content, so the stub logs that content's
		// title instead of the text.
		assertEquals("[QQ" + url + "title:Title,image:true, WEIXIN" + url + "title:Title,image:true,wxTitle:Title, WEIXIN_CIRCLE"
				+ url + "title:Title,image:true,wxTitle:Title]", share("hi", png.getPath(), 1).toString());
	}

	@Test
	public void analyticsReachUMGameAgentWithTheirValues() {
		// int arguments reach the stub's double parameters, so 6 and 60 are logged as 6.0 and
		// 60.0; the expected list keeps the order of these calls.
		UmengSocial.pay(6, 60, 1);
		UmengSocial.pay(6, "gem", 2, 3, 1);
		UmengSocial.buy("gem", 2, 3);
		UmengSocial.use("gem", 1, 3);
		UmengSocial.setPlayerLevel("5");
		UmengSocial.setPlayerInfo("u1", 5, 2, "ext");
		UmengSocial.bonus(10, 3);
		UmengSocial.bonus("gem", 1, 3, 3);
		assertEquals("[pay cash:6.0,coin:60.0,source:1, pay cash:6.0,item:gem,amount:2,price:3.0,source:1, "
				+ "buy item:gem,amount:2,price:3.0, use item:gem,amount:1,price:3.0, setPlayerLevel level:5, "
				+ "setPlayerInfo uid:u1,level:5,race:2,ext:ext, bonus coin:10.0,source:3, bonus item:gem,amount:1,price:3.0,source:3]",
				logs("UMGameAgent", Log.INFO).toString());
	}

	@Test
	public void clickEventsNeedInit() {
		// A null context stands for a call before init; the stub's onEvent logs an error and drops
		// the event.
		UmengSocial.init(null); // as before init: no Context yet
		UmengSocial.umengClickEvent("start");
		assertEquals("[onEvent start dropped: context is null]", logs("UMGameAgent", Log.ERROR).toString());

		UmengSocial.init(Robolectric.buildActivity(Activity.class).setup().get());
		UmengSocial.umengClickEvent("start");
		// With a label, the second event is expected to carry it; with none, no label part
		// appears.
		UmengSocial.umengClickEvent("start", "menu");
		assertEquals("[onEvent id:start, onEvent id:start,label:menu]", logs("UMGameAgent", Log.INFO).toString());
	}
}
