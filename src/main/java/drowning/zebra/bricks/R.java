package drowning.zebra.bricks;

public final class R {
    public static final class attr {
        public static final int adType=0x7f010002;
        public static final int age=0x7f010003;
        public static final int animation=0x7f010010;
        public static final int appID=0x7f010000;
        public static final int backgroundColor=0x7f01000a;
        public static final int bannerType=0x7f01000e;
        public static final int deliverOnlyText=0x7f01000f;
        public static final int distID=0x7f010006;
        public static final int externalID=0x7f010005;
        public static final int gender=0x7f010004;
        public static final int isTestMode=0x7f01000d;
        public static final int keywords=0x7f010008;
        public static final int msisdn=0x7f010007;
        public static final int refreshInterval=0x7f010001;
        public static final int secondsToRefresh=0x7f010009;
        public static final int textColor=0x7f01000c;
        public static final int textSize=0x7f01000b;
    }
    public static final class drawable {
        public static final int dummy=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int logo200=0x7f020002;
    }
    public static final class id {
        public static final int glSurface=0x7f050006;
        public static final int layad=0x7f050000;
        public static final int madad=0x7f050002;
        public static final int mainlay=0x7f050004;
        public static final int paypallay=0x7f050008;
        public static final int screenlay=0x7f050005;
        public static final int splashscreen=0x7f050003;
        public static final int viewlay=0x7f050007;
        public static final int webview=0x7f050001;
    }
    public static final class layout {
        public static final int adinneractive=0x7f030000;
        public static final int admadvertisebig=0x7f030001;
        public static final int admadvertiselit=0x7f030002;
        public static final int main=0x7f030003;
        public static final int opengl=0x7f030004;
        public static final int test=0x7f030005;
        public static final int tremorad=0x7f030006;
    }
    public static final class raw {
        public static final int baldo=0x7f040000;
        public static final int fin=0x7f040001;
        public static final int latir=0x7f040002;
        public static final int menu=0x7f040003;
        public static final int stone=0x7f040004;
    }
    public static final class string {
        public static final int about1=0x7f06003f;
        public static final int about2=0x7f060040;
        public static final int about3=0x7f060041;
        public static final int about4=0x7f060042;
        public static final int about5=0x7f060043;
    	public static final int about8=0x7f060044;
    	public static final int about9=0x7f060045;
        public static final int advert1=0x7f060052;
        public static final int advertisement=0x7f060053;
        public static final int android_test_canceled=0x7f06000c;
        public static final int android_test_item_unavailable=0x7f06000e;
        public static final int android_test_purchased=0x7f06000d;
        public static final int android_test_refunded=0x7f06000f;
    	public static final int app_name=0x7f060000;
    	public static final int billing_not_supported_message=0x7f060002;
    	public static final int billing_not_supported_title=0x7f060001;
        public static final int buying1=0x7f060024;
        public static final int buying2=0x7f060026;
        public static final int buyinggold1=0x7f060025;
        public static final int buyitem=0x7f060011;
        public static final int cannot_connect_message=0x7f060004;
    	public static final int cannot_connect_title=0x7f060003;
        public static final int changing1=0x7f060027;
        public static final int changing2=0x7f060028;
        public static final int curation=0x7f060048;
        public static final int damage=0x7f060046;
        public static final int deadlev1=0x7f06004c;
        public static final int deadlev2=0x7f06004d;
        public static final int despause1=0x7f060039;
        public static final int despause2=0x7f06003a;
        public static final int despause3=0x7f06003b;
        public static final int devweb=0x7f06003d;
        public static final int down1=0x7f06002b;
        public static final int down2=0x7f06002c;
        public static final int endlev1=0x7f06004a;
        public static final int endlev2=0x7f06004b;
        public static final int enehit=0x7f060047;
        public static final int error=0x7f06001c;
        public static final int error1=0x7f06004f;
        public static final int error2=0x7f060050;
        public static final int error3=0x7f060051;
        public static final int exit=0x7f06002f;
        public static final int freecoins=0x7f060013;
        public static final int getcoins=0x7f060012;
        public static final int golden_coins_100k=0x7f06000b;
    	public static final int golden_coins_15k=0x7f060009;
    	public static final int golden_coins_1k=0x7f060006;
    	public static final int golden_coins_30k=0x7f06000a;
    	public static final int golden_coins_3k=0x7f060007;
    	public static final int golden_coins_7k=0x7f060008;
        public static final int load1=0x7f06002d;
        public static final int load2=0x7f06002e;
        public static final int musweb=0x7f06003e;
        public static final int myitems=0x7f060010;
        public static final int needdown1=0x7f060030;
        public static final int needdown2=0x7f060031;
        public static final int needdown3=0x7f060032;
        public static final int needdown4=0x7f060033;
        public static final int needdownall1=0x7f060034;
        public static final int needdownall2=0x7f060035;
        public static final int needdownall3=0x7f060036;
        public static final int needdownall4=0x7f060037;
    	public static final int needdownall5=0x7f060038;
        public static final int no=0x7f06001a;
        public static final int nobuy1=0x7f06001f;
        public static final int nobuy2=0x7f060020;
        public static final int premio1=0x7f060021;
        public static final int premio2=0x7f060022;
        public static final int premio3=0x7f060023;
    	public static final int restoring_transactions=0x7f060005;
        public static final int selitembuy1=0x7f06001d;
    	public static final int selitembuy2=0x7f06001e;
    	public static final int shop=0x7f060015;
    	public static final int still=0x7f06004e;
        public static final int time=0x7f060049;
        public static final int turn=0x7f06003c;
        public static final int use=0x7f060014;
        public static final int wantbuy1=0x7f060016;
        public static final int wantbuy2=0x7f060017;
        public static final int wantbuy3=0x7f060018;
        public static final int wantbuy4=0x7f060019;
    	public static final int wantuse1=0x7f060029;
    	public static final int wantuse2=0x7f06002a;
    	public static final int yes=0x7f06001b;
    }
    public static final class styleable {
        public static final int[] com_inneractive_api_ads_configuration = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008
        };
        public static final int com_inneractive_api_ads_configuration_adType = 2;
        public static final int com_inneractive_api_ads_configuration_age = 3;
        public static final int com_inneractive_api_ads_configuration_appID = 0;
        public static final int com_inneractive_api_ads_configuration_distID = 6;
        public static final int com_inneractive_api_ads_configuration_externalID = 5;
        public static final int com_inneractive_api_ads_configuration_gender = 4;
        public static final int com_inneractive_api_ads_configuration_keywords = 8;
        public static final int com_inneractive_api_ads_configuration_msisdn = 7;
        public static final int com_inneractive_api_ads_configuration_refreshInterval = 1;
        public static final int[] de_madvertise_android_sdk_MadView = {
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        public static final int de_madvertise_android_sdk_MadView_animation = 7;
        public static final int de_madvertise_android_sdk_MadView_backgroundColor = 1;
        public static final int de_madvertise_android_sdk_MadView_bannerType = 5;
        public static final int de_madvertise_android_sdk_MadView_deliverOnlyText = 6;
        public static final int de_madvertise_android_sdk_MadView_isTestMode = 4;
        public static final int de_madvertise_android_sdk_MadView_secondsToRefresh = 0;
        public static final int de_madvertise_android_sdk_MadView_textColor = 3;
        public static final int de_madvertise_android_sdk_MadView_textSize = 2;
    };
}
