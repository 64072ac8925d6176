/* Stand-in for the Umeng social SDK, which no registry serves: only what UmengSocial calls. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QQShareContent extends BaseShareContent {
	public QQShareContent(UMImage image) {
		super(SHARE_MEDIA.QQ, image);
	}
}
