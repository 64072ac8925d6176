/* Stand-in for the Umeng social SDK, which no registry serves: only what UmengSocial calls. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class WeiXinShareContent extends BaseShareContent {
	public WeiXinShareContent(UMImage image) {
		super(SHARE_MEDIA.WEIXIN, image);
	}
}
