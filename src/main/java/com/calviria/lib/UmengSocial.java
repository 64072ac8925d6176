/*
 * Wraps the Umeng social-share and game-analytics libraries for the game. init must run first: it
 * stores the Context that every Activity cast and analytics event relies on, and it obtains the
 * shared UMSocialService under the "com.umeng.share" descriptor. SetSocialShareContext rebuilds
 * the share configuration and content on the main thread and then opens the share panel. The
 * remaining methods pass their arguments straight to UMGameAgent.
 */
package com.calviria.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

public class UmengSocial {
	/**
	 * Stays null until init runs, so the share runnable throws NullPointerException if init was
	 * skipped.
	 */
	private static UMSocialService mController = null;
	private static Context s_globalContext = null;	
	private static Handler mHandler = null;
	public static void init(Context pContext)
	{
		s_globalContext = pContext;
		//shared
		mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	}

	public static void SetSocialShareContext(final String text, final String image, final String url, final String title, final int isMixed)
	{
		// A new main-looper Handler is created on each call, so the method can be called from any
		// thread. The 50 ms delay runs the setup after the current main-thread work, and the
		// parameters are final because the runnable captures them.
		mHandler = new Handler(Looper.getMainLooper());
		mHandler.postDelayed(new Runnable()
		{
			public void run()
			{
				String appID="YOUR_WX_APP_ID";

				// Removes these platforms from the panel configuration before QQ and WeChat
				// support is registered with the given url.
				mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS,
						SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);
				//先开启服务
				mController.getConfig().supportQQPlatform((Activity)s_globalContext, "YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY",url);
				mController.setAppWebSite(SHARE_MEDIA.QZONE, url);

				//开启微信服务时，注册微信的时候需要填写三个参数
				UMWXHandler wxHandler = mController.getConfig().supportWXPlatform((Activity)s_globalContext,appID, url);
				wxHandler.setWXTitle(title);

				//设置朋友圈内容
				UMWXHandler circleHandler = mController.getConfig().supportWXCirclePlatform((Activity)s_globalContext,appID, url);
				circleHandler.setCircleTitle(title);

				// These SSO handlers are set again on every call, because the whole configuration
				// is rebuilt each time the runnable runs.
				mController.getConfig().setSsoHandler(new QZoneSsoHandler((Activity)s_globalContext));
				mController.getConfig().setSsoHandler(new SinaSsoHandler());
				mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
				// With isMixed 1, the image is attached as a separate content object for QQ,
				// QZone, WeChat and WeChat Moments, and text is not set. Any other value sets text
				// plus the image as generic share content.
				if(isMixed == 1){
					// image is a file path; BitmapFactory.decodeFile returns null when the file
					// cannot be read or decoded.
					UMImage mUMImgBitmap = new UMImage(s_globalContext, BitmapFactory.decodeFile(image));
					QQShareContent qqShareContent = new QQShareContent(mUMImgBitmap);
					qqShareContent.setTitle(title);
					mController.setShareMedia(qqShareContent);
					QZoneShareContent qzone = new QZoneShareContent(mUMImgBitmap);
					qzone.setTitle(title);
					mController.setShareMedia(qzone);
					WeiXinShareContent weixinContent = new WeiXinShareContent(mUMImgBitmap);
					weixinContent.setTitle(title);
					mController.setShareMedia(weixinContent);
					CircleShareContent circleMedia = new CircleShareContent(mUMImgBitmap);
					circleMedia.setTitle(title);
					mController.setShareMedia(circleMedia);
				}
				else{
				//设置分享内容
				mController.setShareContent(text);
					// 设置分享图片
					mController.setShareImage(new UMImage(s_globalContext, BitmapFactory.decodeFile(image)));

				}
				mController.setAppWebSite(SHARE_MEDIA.RENREN, url);
				//是否只有已登录用户才能打开分享选择页
				mController.openShare((Activity)s_globalContext, false);
			}
		},50);
	}

	
	/**
	 * The analytics wrappers forward their arguments unchanged to the UMGameAgent method of the
	 * same name, with no checks.
	 */
	public static void pay(double cash,double coin,int source){
		UMGameAgent.pay(cash,coin,source);
	}
	public static void pay(double cash,String item, int amount, double price, int source){
		UMGameAgent.pay(cash, item, amount, price, source);
	}
	public static void buy(String item, int amount, double price){
		UMGameAgent.buy(item, amount, price);
	}
	public static void use(String item, int amount, double price){
		UMGameAgent.use(item, amount, price);
	}
	public static void setPlayerLevel(String grade){
		UMGameAgent.setPlayerLevel(grade);
	}
	public static void setPlayerInfo(String uid, int level, int race, String ext){
		UMGameAgent.setPlayerInfo(uid,level,race,ext);
	}
	public static void bonus(double coin, int source){
		UMGameAgent.bonus(coin,source);
	}
	public static void bonus(String item, int amount, double price, int source){
		UMGameAgent.bonus(item, amount, price, source);
	}
	
	public static void umengClickEvent(String btnName){
		// Uses the Context saved by init, so calling before init passes null to UMGameAgent.
		UMGameAgent.onEvent(s_globalContext, btnName);
	}
	
	public static void umengClickEvent(String btnName,String btnLabel){
		UMGameAgent.onEvent(s_globalContext, btnName, btnLabel);
	}

}
