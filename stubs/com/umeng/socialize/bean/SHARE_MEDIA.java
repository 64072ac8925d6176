/* Stand-in for the Umeng social SDK, which no registry serves: only what UmengSocial calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, TENCENT, QZONE, RENREN, DOUBAN, EMAIL, SMS, QQ, WEIXIN, WEIXIN_CIRCLE
}
