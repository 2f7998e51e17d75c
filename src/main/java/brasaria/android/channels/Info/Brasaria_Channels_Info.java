/*
 * Holds fixed identifiers for this channel build, including the package and class name of the
 * charging implementation and the channel and third-party SDK version strings.
 */
package brasaria.android.channels.Info;

public class Brasaria_Channels_Info {
	/** 渠道SDK版本号 */
	public static final String CHANNELS_VER = "10492.001";
	
	/** 封装包名 */
	private final static String PackageName = "brasaria.android.channels.uc";
	
	/** 封装接口类名 */
	private final static String ClassName = "Brasaria_UC_Charging";
	
	/** 第三方SDK版本号 */
	public static final String Other_VER = "V7.6.3.2_5.3.1";
	
	public String getPackageName() {
		return PackageName;
	}

	public String getClassName() {
		return ClassName;
	}
	
	public String getChannelsVer() {
		return CHANNELS_VER;
	}
}
