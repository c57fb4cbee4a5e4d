package com.lanlatro.epark;

public final class BuildConfig {

	public static final String BUGLYID = "YOUR_BUGLY_APP_ID";

	public static final String BUILD_TYPE = "release";

	public static final String FLAVOR = "yinan";

	public static final boolean DEBUG = false;

	public static final String UPDATE_KEY = "roadapp";

	public static final int URL_TYPE = 2;

	public static final String App_City_Name = "沂南";

	public static final String CityAbbreviation = "鲁";

	public static final String Url_Common = "https://parking-service.example:8070";

	public static final String Url_DwonUp = "https://parking-service.example:8070";

	public static final String Url_Channel = null;

	public static final String APP_ID = "110000 110010 110110 110101 110010 110110 110101 110010 110101";

	public static final String UMENG_CHANNEL_VALUE = "1101110 1100001 1101101 1100101";

	public static final String UMENG_APPKEY_VALUE = "110101 1100011 110000 110101 110000 110110 111000 110101 1100010 110100 110110 110101 1100110 110101 111000 1100101 110000 111001 110000 110000 110000 110010 110101 1100100";

	public static final String REQUEST_KEY = "1001000 1001000 1010101 1011001 1001001 1000101 1001000 1010101 1001001 1000011 1000110 1000100 110100 110110 110100 110101 1000110 1010100 1010111 1000111 1000101 1010010 1010100 1010011 1011001 1000101 1001000 1010111 1001010 1000001 110010";

	public static final int VERSION_CODE = 6;

	public static final String VERSION_NAME = "1.0.6";

	public static final boolean hasGeomagnetic = true;

	public static final boolean IS_TEST = true;

	public static final boolean LOG_DEBUG = true;

	public static final boolean isDemo = false;

	public static final boolean isNeedCity = false;

	public static final String longitude = "118.47061";

	public static final String latitude = "35.55131";

	public static final String APPLICATION_ID = "com.lanlatro.epark.pub.yinan";

	public static final String COMID = "200000071";
}
