/*
 * Bridges the game to the UC game SDK: init stores the launching Activity, registers a logout
 * listener and starts the SDK with the static cpId, gameId, serverId and debugMode, so those
 * fields must be set before init. Later calls for login, the float button, payment, role data and
 * exit all go through the singleton UCGameSDK.defaultSDK(), and most of them post their work to
 * the stored Activity's UI thread. Results come back through SDK callbacks and are forwarded to
 * SDKManager.NotifySDKMessage under TAG. Each forward carries an event name (UcSdkLogin, UcSdkPay,
 * UcSdkLogout or UcSdkExit) and a string body. The lifecycle hooks toggle gameView's running flag
 * and start the exit flow on destroy.
 */
package com.calviria.lib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.ninegame.game.LAGameView;

import org.json.JSONException;
import org.json.JSONObject;

public class UCSDKFunction {
	private static final String     TAG                         = "UCSDKFunction";
	/**
	 * Set only by init. Every method that posts to the UI thread or hands an Activity to the SDK
	 * dereferences it, so calling those methods before init throws NullPointerException.
	 */
	private static Activity  		nowUseActivity          		= null; //定义用于回调的activity
	/**
	 * Handed over by the game through setGameView. The lifecycle hooks check this for null before
	 * toggling its running state, so with no view they only log.
	 */
	private static LAGameView       gameView                    = null;
	/**
	 * cpId, gameId and serverId are read once, when ucSdkInit copies them into the GameParamInfo,
	 * so they must be assigned before init to take part in SDK start-up.
	 */
	public static int 				cpId      								= 0; // YOUR_UC_CP_ID
	public static int 				gameId         							= 0; // YOUR_UC_GAME_ID
	public static int 				serverId         						= 0;
	/**
	 * Passed to initSDK as its debug flag and echoed in the init result log.
	 */
	public  static boolean          debugMode                   = false; //true-测试环境; false-正式环境
	private static Context     	s_globalContext 						= null;
	
	public static String            newStrGamebiName        = ""; // 游币的名称
	public static String            newStrPayDesc           = ""; // 充值游币的描述
	public static int               newAmount               = 0; // 充值的人民币金额
	public static int               newExchangeRatio        = 0; // 充值人民币兑换游币的比率
	/**
	 * Overwritten by ucSdkSubmitExtendData with the last role submitted; its UI-thread runnable
	 * submits that call's own arguments.
	 */
	public static String						roleId            			= "";
	public static String						roleName            		= "";
	public static String						roleLevel            		= "";
	public static int								zoneId            			= 1;
	public static String						zoneName            		= "";
	/**
	 * Shared by every ucSdkPay call. Status 0 with a non-null OrderInfo forwards the order as
	 * JSON, and status -500 forwards "{}". Any other status sends no message at all.
	 */
	public static UCCallbackListener<OrderInfo> payResultListener   = new UCCallbackListener<OrderInfo>(){
        @Override
        public void callback(int statudcode, OrderInfo orderInfo) {
            // 0 = 支付成功，可以通过返回的OrderInfo获取具体信息
            if (statudcode == 0 && orderInfo != null){
                //在此处理支付成功逻辑
                try {
                    String ordereId = orderInfo.getOrderId();
                    float orderAmount = orderInfo.getOrderAmount();
                    int  payWay = orderInfo.getPayWay();
                    String payWayName = orderInfo.getPayWayName();
                    Log.e(TAG, "ordereId:" + ordereId + ",orderAmount:" + orderAmount
                    		+ ",payWay:" + payWay
                    		+ ",payWayName:" + payWayName);
                    
    				// Uses the keys as spelled, including "ordereId". If a JSONException is
    				// thrown, it is only printed and no UcSdkPay message goes out for this result.
    				JSONObject  myJsonObject = new JSONObject();
    				myJsonObject.put("ordereId", ordereId);
    				myJsonObject.put("payWay", payWay);
    				myJsonObject.put("payWayName", payWayName);
    				myJsonObject.put("orderAmount", orderAmount);
    				SDKManager.NotifySDKMessage(TAG, "UcSdkPay", myJsonObject.toString());                	
                } catch (JSONException e) {
					e.printStackTrace();
				}
          	}
            // Checked independently of the success branch; e.g. statudcode -500 sends UcSdkPay
            // with body "{}", while a null OrderInfo with code 0 sends nothing.
            if (statudcode == -500) {
            	SDKManager.NotifySDKMessage(TAG, "UcSdkPay", "{}");
            }
        }	
	};	
	
	//初始化
	public static void init(Context pContext) 
	{
		// The cast requires pContext to be an Activity; any other Context throws
		// ClassCastException here, before the SDK is touched.
		s_globalContext = pContext;
		nowUseActivity = (Activity) s_globalContext;
		
		Log.e(TAG, "star");
		
		ucSdkInit();
		
		Log.e(TAG, "end");
	}	
	
	public static void ucSdkInit() 
	{
	    // The logout listener is registered before initSDK runs. If registration throws, the
	    // exception is printed and SDK start-up still continues below.
	    try {
	    	//注册UC退出消息
	        UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {

	            @Override
	            public void callback(int statuscode, String msg) {
	            	Log.e(TAG, "游戏接收到用户退出通知。" + msg + statuscode);
	                //statuscode 为0时统一退出
	                if (statuscode == 0) {
	                	//remove float button
	                	Log.e(TAG, "退出，销毁悬浮按钮");
	                	// Only status 0 acts: the float button is removed, the SDK session is
	                	// logged out, and the game gets UcSdkLogout with "{}". Because
	                	// ucSdkDestoryFloatButton only posts to the UI thread, the removal can
	                	// happen after logout has already been called.
	                	ucSdkDestoryFloatButton();
	                    ucSdkLogout();
	                    
	                    SDKManager.NotifySDKMessage(TAG, "UcSdkLogout", "{}");
	                }	                
	            }
	        });
	    } catch (UCCallbackListenerNullException e) {
	        e.printStackTrace();
	    }			
	    
	    try {
	        GameParamInfo gpi = new GameParamInfo();
	        //设置游戏id
	        gpi.setCpId(cpId);
	        gpi.setGameId(gameId);
	        gpi.setServerId(serverId);
	        gpi.setFeatureSwitch(new FeatureSwitch(true, true));
	        //设置竖屏显示
	        UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
	        //设置登陆界面UI方式
	        UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

	        // The result callback only logs, and nothing is sent to SDKManager. The game is
	        // therefore not told whether start-up succeeded, and the later methods here do not
	        // check it either.
	        UCGameSDK.defaultSDK().initSDK(nowUseActivity, UCLogLevel.DEBUG, debugMode, gpi, new UCCallbackListener<String>() {
	            // 初始化结果回调
	            public void callback(int code, String msg) {
	            	 Log.e(TAG, "初始化msg:"+ msg + ",code:" + code + ",debug:" + debugMode + "\n");
	                switch (code) {
	                    case 0:
	                        Log.e(TAG, "UCGameSDK 初始化成功");
	                        break;
	                    default:
	                    	Log.e(TAG, "UCGameSDK 初始化失败");
	                        break;
	                }
	            }
	        });
	    } catch (UCCallbackListenerNullException e) {
	        e.printStackTrace();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}	

	/**
	 * Runs the login call on the UI thread. Only code 0 yields a message: it reads the sid,
	 * creates and shows the float button, and sends UcSdkLogin with a body like
	 * {"StatusCode":0,"UserSid":"<sid>"}. Non-zero codes are only logged.
	 */
	public static void ucSdkLogin()
	{
        nowUseActivity.runOnUiThread(new Runnable() {
	        public void run() {
	        	try {
                    //设置游戏账户,默认为false-不使用，true-使用
	            	boolean gameAccountEnable = false;
	                String gameAccountTitle = "松鼠大战"; //游戏账号中心标题
	                //设置登陆回调
	                UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
	                    @Override
	                    public void callback(int code, String msg) { 
	                    	Log.e(TAG, "账号登陆回调:code="+ code + ",msg=" + msg);
	                        if (code == 0) {
	                            Log.e(TAG, "账号登陆成功");
	                            //获取sid
	                            String userSid = UCGameSDK.defaultSDK().getSid();
	                            //调用浮标
	                            ucSdkCreateFloatButton();
	                            // Each call posts its own runnable to the UI thread in call order,
	                            // so the button is created before it is shown.
	                            ucSdkShowFloatButton();
	                            
	                            try {
	                            	JSONObject  myJsonObject = new JSONObject();

	                            	myJsonObject.put("StatusCode", code);
	                            	myJsonObject.put("UserSid", userSid);

	                            	SDKManager.NotifySDKMessage(TAG, "UcSdkLogin", myJsonObject.toString());                	
	                            } catch (JSONException e) {
	                            	e.printStackTrace();
	                            }	                            
	                        }
	                    } 
	                };
	                if (gameAccountEnable) {
	                    //自行管理账号
	                    //创建账号验证回调
	                    IGameUserLogin gameUserLoginHook = new IGameUserLogin() {
	                        @Override
	                        //验证账号
	                        //userName账号名，passWord密码
	                        public GameUserLoginResult process(String userName, String passWord) {
	                            GameUserLoginResult galr = new GameUserLoginResult();
	                            String sid = verifyGameUser(userName, passWord);
	                            //返回status=0验证成功
	                            if (sid!= null && sid != "" && sid.length() > 0) {
	                                galr.setLoginResult(0);
	                                galr.setSid(sid);
	                            }else {
	                                //返回status 为其他值登陆失败 
	                                galr.setLoginResult(-201);
	                                galr.setSid("");
	                            }
	                            return galr;
	                        }
	                    };
	                    //页面监听模式登陆
	                    UCGameSDK.defaultSDK().login(nowUseActivity, loginCallbackListener, gameUserLoginHook, gameAccountTitle);
	                } else {
	                    //页面监听模式登陆
	                    UCGameSDK.defaultSDK().login(nowUseActivity, loginCallbackListener);
	                }
	            } catch (UCCallbackListenerNullException e) {
	                e.printStackTrace();
	            }
	        }
	    });
	}
	
	public static void ucSdkLogout() 
	{
	    try {
	        Log.e(TAG, "ucSdkLogout");
	        // Unlike most methods here, it calls the SDK directly on the caller's thread. The
	        // logout listener in ucSdkInit calls it on status 0.
	        UCGameSDK.defaultSDK().logout(); 
	    } catch (UCCallbackListenerNullException e) {
	        e.printStackTrace();
	    }
	}
	
	public static void ucSdkCreateFloatButton() 
	{
    	nowUseActivity.runOnUiThread(new Runnable() {
	        public void run() {
	            try {
	                // The callback only logs its status. UCCallbackListenerNullException or
	                // UCFloatButtonCreateException is printed, and no message reaches the game.
	                UCGameSDK.defaultSDK().createFloatButton(nowUseActivity, new UCCallbackListener<String>() {
	                    /**
	                     * 创建浮标后的回调结果是在这里处理的。
	                     */
	                    public void callback(int statuscode, String data) {
	                    	Log.d(TAG, "statusCode:"+statuscode+",data:"+data);
	                    }
	                });
	            } catch (UCCallbackListenerNullException e1) {
	                e1.printStackTrace();
	            } catch (UCFloatButtonCreateException e1) {
	                e1.printStackTrace();
	            }
	        }
	    });	
	}
	
	 public static String verifyGameUser(String username, String password) {
         String sid = "";
         //登陆逻辑
         if (username.equals(password)) {
             sid = "0c3b8357-2b24-4b2f-97d9-c14ff687bd6d113550";
         }else {
             sid = "";
         }
         return sid;
    }
	 
	public static void ucSdkShowFloatButton() 
	{
        nowUseActivity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    UCGameSDK.defaultSDK().showFloatButton(nowUseActivity, 100, 50, true);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();  
                }  
            }  
        }); 
	} 
	
	public static void ucSdkDestoryFloatButton() 
	{
        nowUseActivity.runOnUiThread(new Runnable() {  
            public void run() {  
            	// Called both from the logout listener and from the exit callback on code -702.
            	UCGameSDK.defaultSDK().destoryFloatButton(nowUseActivity); 
            }  
        });
	} 
    
    
    public static void ucSdkEnterUserCenter(){
        //进入个人中心界面
        try{
            // Uses s_globalContext rather than the Activity and runs on the caller's thread. The
            // outcome is only logged and never sent to SDKManager.
            UCGameSDK.defaultSDK().enterUserCenter(s_globalContext, new UCCallbackListener<String>(){
                    public void callback(int statuscode, String data) {
                            switch (statuscode) {
                        	case 0:
            	                Log.e(TAG,"ucSdkEnterUserCenter SUCCESS");

                                break;
                            default: //用户中心启动失败
                            	Log.e(TAG,"ucSdkEnterUserCenter fail:" + statuscode);
                                break;
                      }
                  }
            });
        } catch(Exception e){
            e.printStackTrace();
        }
    }
	
	/**
	 * The parameters roleName and roleId shadow the static fields of the same names, so those
	 * fields are neither read nor changed here.
	 */
	public static void ucSdkPay(int amount,String roleLv,String roleName,String roleId, String notifyUrl, String customInfo) {
        //创建支付信息
        PaymentInfo pInfo = new PaymentInfo();
        //设置角色信息
        pInfo.setCustomInfo(customInfo);
        // Server id is fixed at 0 here, independent of the static serverId, and roleLv goes into
        // setGrade. The result arrives later in payResultListener rather than being returned. For
        // example, ucSdkPay(6, "3", "n", "r1", url, "x") requests amount 6 and later sends
        // UcSdkPay only if the listener sees status 0 or -500.
        pInfo.setServerId(0);
        pInfo.setRoleId(roleId);
        pInfo.setRoleName(roleName);
        pInfo.setGrade(roleLv);
        pInfo.setNotifyUrl(notifyUrl);
        //设置充值金额
        pInfo.setAmount(amount);
        try{
            //页面监听模式支付
            UCGameSDK.defaultSDK().pay(s_globalContext, pInfo, payResultListener);
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
	}
	
	public static void ucSdkSubmitExtendData(final String newRoleId, final String newRoleName, final String newRoleLevel, final int newZoneId, final String newZoneName) {
        // The arguments are stored into static fields, and the runnable submits the arguments
        // themselves, so two quick calls each submit their own values.
        roleId		                = newRoleId;
        roleName                   = newRoleName;
        roleLevel					   = newRoleLevel;
        zoneId                     = newZoneId;
        zoneName                   = newZoneName;    	
        
        //提交游戏扩展数据
        nowUseActivity.runOnUiThread(new Runnable() {  
            public void run() {  
            	try {
            		JSONObject jsonExData = new JSONObject();
            		jsonExData.put("roleId",    newRoleId);
            		jsonExData.put("roleName",  newRoleName);
            		jsonExData.put("roleLevel", newRoleLevel);
            		jsonExData.put("zoneId",    newZoneId);
            		jsonExData.put("zoneName",  newZoneName);
            		//提交数据方法
            		UCGameSDK.defaultSDK().submitExtendData("loginGameRole",jsonExData);
            		// Reached only when submitExtendData returns without throwing.
            		Log.e(TAG, "提交游戏扩展数据功能调用成功");
            	} catch (Exception e) {
            		e.printStackTrace();
                }
            }  
        });
    }
	
	public static void ucSdkExit() {
        // The closing log runs once exitSDK returns, which does not mean its callback has reported
        // a code yet.
        nowUseActivity.runOnUiThread(new Runnable() {  
            public void run() {
            	Log.e("UCGameSDK", "退出SDK开始");
             	DoucSdkExit();
            	Log.e("UCGameSDK", "退出SDK成功");
            }  
        });		
	}	    
	
	public static void DoucSdkExit() {
		// Called on the UI thread by ucSdkExit; calling it directly runs exitSDK on the caller's
		// thread. Only codes -703 and -702 are acted on. -703 sends UcSdkExit with "{}", and -702
		// removes the float button and sends UcSdkExit with its own body. Other codes are ignored.
		UCGameSDK.defaultSDK().exitSDK(nowUseActivity, new UCCallbackListener<String>() {
		    public void callback(int code, String msg) {
		        if (-703 == code) {
		        	SDKManager.NotifySDKMessage(TAG, "UcSdkExit", "{}");
		        } else if (-702 == code) {
		        	Log.e("UCGameSDK", "退出SDK");		        	
		        	ucSdkDestoryFloatButton();
		         	
		        	SDKManager.NotifySDKMessage(TAG, "UcSdkExit", "{'Code':'sucess'}");
		        }
		    }
		});
	}
	
	public static void setGameView(LAGameView view) {
		gameView = view;
	}

	/**
	 * Start, restart and resume set the view running; stop and pause clear it.
	 */
	public static void onStart() {
		Log.e("GameActivity", "----------onStart---------");

        if(gameView != null)
            gameView.setRunning(true);
	}

	public static void onRestart() {
		Log.e("GameActivity", "----------onRestart---------");

        if(gameView != null)
            gameView.setRunning(true);
	}

	public static void onResume() {
		Log.e("GameActivity", "----------onResume---------");

        if(gameView != null)
            gameView.setRunning(true);
	}

	public static void onStop() {
		Log.e("GameActivity", "----------onStop---------");
		if(gameView != null)
			gameView.setRunning(false);
	}

	public static void onPause() {
		Log.e("GameActivity", "----------onPause---------");

        if(gameView != null)
            gameView.setRunning(false);
	}

	public static void onDestroy() {
		Log.e("GameActivity", "----------onDestroy---------");

		try {
	        if(gameView != null) {
	            gameView.setRunning(false);
	            // Stops the view and waits 16 ms on the calling thread before starting the same
	            // exit flow as ucSdkExit, whose callback may send UcSdkExit.
	            Thread.sleep(16);
	        }
			
			ucSdkExit();
		}
		catch (Exception e)	{
			
		}		
	}
}
