/*
 * Stand-in for the Umeng social SDK, which no registry serves: only what UmengSocial calls. It
 * keeps what is to be shared; openShare logs, under the tag "UMSocialService", each platform on
 * the panel with what it would share there.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMWXHandler;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();
	private String shareContent = null;
	private UMImage shareImage = null;
	private final Map<SHARE_MEDIA, BaseShareContent> shareMedia = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);
	private final Map<SHARE_MEDIA, String> webSites = new EnumMap<SHARE_MEDIA, String>(SHARE_MEDIA.class);

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String text) {
		shareContent = text;
	}

	public void setShareImage(UMImage image) {
		shareImage = image;
	}

	public void setShareMedia(BaseShareContent media) {
		shareMedia.put(media.getPlatform(), media);
	}

	public void setAppWebSite(SHARE_MEDIA platform, String url) {
		webSites.put(platform, url);
	}

	private static boolean attached(UMImage image) {
		return image != null && image.getBitmap() != null;
	}

	/**
	 * No share board opens and nothing is posted, unlike Umeng's service, which shows a panel for
	 * the player to pick a platform; forceLogin is ignored.
	 */
	public void openShare(Activity activity, boolean forceLogin) {
		for (Map.Entry<SHARE_MEDIA, String> platform : config.getPlatforms().entrySet()) {
			BaseShareContent media = shareMedia.get(platform.getKey());
			String share = media != null
					? "title:" + media.getTitle() + ",image:" + attached(media.getImage())
					: "text:" + shareContent + ",image:" + attached(shareImage);
			UMWXHandler wxHandler = config.getWXHandler(platform.getKey());
			Log.i("UMSocialService", platform.getKey() + " url:" + platform.getValue() + " " + share
					+ (wxHandler != null ? ",wxTitle:" + wxHandler.getTitle() : ""));
		}
	}
}
