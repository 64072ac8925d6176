/*
 * Stand-in for the Umeng social SDK, which no registry serves: only what UmengSocial calls. The
 * config holds the share panel's platforms, in order, each with the url it links to.
 */
package com.umeng.socialize.bean;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SocializeConfig {
	private final Map<SHARE_MEDIA, String> platforms = new LinkedHashMap<SHARE_MEDIA, String>();
	private final Map<SHARE_MEDIA, UMWXHandler> wxHandlers = new EnumMap<SHARE_MEDIA, UMWXHandler>(SHARE_MEDIA.class);

	public SocializeConfig() {
		for (SHARE_MEDIA platform : new SHARE_MEDIA[] { SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT, SHARE_MEDIA.QZONE,
				SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS }) {
			platforms.put(platform, null);
		}
	}

	public Map<SHARE_MEDIA, String> getPlatforms() {
		return platforms;
	}

	public UMWXHandler getWXHandler(SHARE_MEDIA platform) {
		return wxHandlers.get(platform);
	}

	public void removePlatform(SHARE_MEDIA... remove) {
		for (SHARE_MEDIA platform : remove) {
			platforms.remove(platform);
		}
	}

	/**
	 * appId and appKey are ignored here, whereas Umeng's config needs them to link the app with
	 * QQ; only the url is kept.
	 */
	public void supportQQPlatform(Activity activity, String appId, String appKey, String url) {
		platforms.put(SHARE_MEDIA.QQ, url);
	}

	public UMWXHandler supportWXPlatform(Activity activity, String appId, String url) {
		return supportWX(SHARE_MEDIA.WEIXIN, url);
	}

	public UMWXHandler supportWXCirclePlatform(Activity activity, String appId, String url) {
		return supportWX(SHARE_MEDIA.WEIXIN_CIRCLE, url);
	}

	private UMWXHandler supportWX(SHARE_MEDIA platform, String url) {
		platforms.put(platform, url);
		UMWXHandler handler = new UMWXHandler();
		wxHandlers.put(platform, handler);
		return handler;
	}

	/**
	 * The handler is only logged, not kept, so no single sign-on takes place, unlike Umeng's
	 * config.
	 */
	public void setSsoHandler(UMSsoHandler handler) {
		Log.d("UMSocialService", "sso handler " + handler.getClass().getSimpleName());
	}
}
