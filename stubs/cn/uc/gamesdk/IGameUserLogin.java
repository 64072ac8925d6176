/* Stand-in for the UC game SDK, which no registry serves: only what UCSDKFunction calls. */
package cn.uc.gamesdk;

public interface IGameUserLogin {
	GameUserLoginResult process(String userName, String passWord);
}
