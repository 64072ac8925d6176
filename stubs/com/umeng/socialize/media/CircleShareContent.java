/* Stand-in for the Umeng social SDK, which no registry serves: only what UmengSocial calls. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class CircleShareContent extends BaseShareContent {
	public CircleShareContent(UMImage image) {
		super(SHARE_MEDIA.WEIXIN_CIRCLE, image);
	}
}
