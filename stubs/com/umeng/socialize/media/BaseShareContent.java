/* Stand-in for the Umeng social SDK, which no registry serves: only what UmengSocial calls. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent {
	private final SHARE_MEDIA platform;
	private final UMImage image;
	private String title = null;

	protected BaseShareContent(SHARE_MEDIA platform, UMImage image) {
		this.platform = platform;
		this.image = image;
	}

	public SHARE_MEDIA getPlatform() {
		return platform;
	}

	public UMImage getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
