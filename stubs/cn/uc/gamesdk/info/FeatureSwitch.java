/* Stand-in for the UC game SDK, which no registry serves: only what UCSDKFunction calls. */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private final boolean first;
	private final boolean second;

	public FeatureSwitch(boolean first, boolean second) {
		this.first = first;
		this.second = second;
	}
}
