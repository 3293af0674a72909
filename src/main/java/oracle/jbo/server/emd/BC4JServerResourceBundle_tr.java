/*
 * Supplies Turkish display text for a server monitoring and administration console as a
 * ListResourceBundle: a static table of key and text pairs that java.util.ResourceBundle serves by
 * key. ResourceBundle.getBundle creates the class through its public no-argument constructor. The
 * first lookup calls getContents to build a lookup map, and later getString calls are answered
 * from that map. The texts cover pool settings and statistics, sessions, logging, memory figures,
 * and confirmation or error messages. A few of them are MessageFormat patterns with {0} and {1}
 * slots.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * The _tr suffix is the locale part of the bundle name. Asked for the base name with a Turkish
 * locale, getBundle tries the name with _tr appended before the bare base name, so this class is
 * chosen for that locale. Keys not defined here are looked up in the parent bundle that getBundle
 * links in, if one exists. If no bundle in that chain has the key, getString throws
 * MissingResourceException. The class holds no instance state, so every instance shares the one
 * static table.
 */
public class BC4JServerResourceBundle_tr extends ListResourceBundle
{
 /**
  * getBundle creates bundle classes by reflection, which needs a public constructor taking no
  * arguments; without one the class could not be loaded as a bundle. There is nothing to
  * initialise here because the table is static.
  */
 public BC4JServerResourceBundle_tr()
  {
  }


 /**
  * ListResourceBundle calls this the first time a key is looked up or the keys are listed. It
  * copies each pair into a hash map keyed by the first element, and later lookups use only that
  * map, so the order of rows has no effect on results. Each pair needs a String key and a non-null
  * value; otherwise building the map throws NullPointerException for a null or ClassCastException
  * for a non-String key. If a key appeared twice, the later pair would overwrite the earlier one
  * in the map.
  */
 public Object[][] getContents() 
 {
    // The same static array is returned on every call rather than a copy. Because the lookup map
    // is built only once, what counts is the table's contents at that first lookup.
    return contents;
  }
    
  /**
   * Each row is a key followed by its Turkish text. Keys are matched exactly, including case, so
   * callers must use these spellings. Non-ASCII letters are written as Unicode escapes, which the
   * Java compiler turns into the characters themselves before parsing, so the source stays ASCII
   * while the strings hold the real letters. Rows containing {0} or {1} follow MessageFormat
   * syntax: formatting FULL_TARGET with the arguments "a" and "b" gives "a:b". Rows without slots
   * are used as they stand. The banner comments inside the initializer only group rows and do not
   * change the table.
   */
  static final Object[][] contents = 
    {
       {"INVALID_MAX_POOL_INACTIVE_AGE", "Havuza At\u0131lm\u0131\u015f Kaynak Bo\u015fta Kalma S\u00fcresi Maksimumu Ge\u00e7ersiz"},

	    //////////////////////////////////////////////////////////////////
		////////////////       EM START           ////////////////////////
		//////////////////////////////////////////////////////////////////
		
       {"MAX_POOL_SIZE_LABEL","Maksimum Havuz Boyutu"},
       {"PROPERTY_NAME", "Nitelik Ad\u0131"},
       {"REFRESH_TIME","Yenilenme zaman\u0131: {0}"},
       {"VO_INSTRUCTION","Bir g\u00f6r\u00fcn\u00fcm nesnesi, istemcinin eri\u015fmesi i\u00e7in veri toplar (normal olarak, veritaban\u0131ndan veri almak i\u00e7in bir SQL kullanarak)."},
       {"GROUP","BC4J \u00d6zellik Grubu"},
       {"POOL_SESSION","Oturum \u0130statistikleri"},
       {"APP_MOD_VO_NUMBER","G\u00f6r\u00fcn\u00fcm Nesneleri"},
       {"GROUP_DESC","\u00d6zellik Grubu A\u00e7\u0131klamas\u0131"},
       {"VO_ATTR","\u00d6zellikler"},
       {"POOL_ADMIN_SETTINGS_CONFIRM_OK","Havuz Parametreleri ba\u015far\u0131yla g\u00fcncellendi!"},
       {"OC4J_PASSWORD","OC4J Y\u00f6neticisi Parolas\u0131:"},
       {"SESSION_AGE","Oturum Ya\u015f\u0131 \u0130statistikleri"},
       {"MIN_AVAIL_POOL_SIZE_LABEL","Minimum Kullan\u0131labilir Boyut"},
       {"NAME", "Ad\u0131"},
       {"LOG_READER", "G\u00fcnl\u00fc\u011f\u00fc G\u00f6r\u00fcnt\u00fcle"},
       {"POOL_STATISTICS", "Uygulama Mod\u00fcl\u00fc \u0130statistikleri"},
       {"APP_MOD_INSTANCE_NO","An Dizini"},
       {"PARAMETER_SET_FAILED","Uygulama mod\u00fcl\u00fc havuz parametrelerini ayarlama ba\u015far\u0131s\u0131z oldu!"},
       {"OVERVIEW","Genel Bak\u0131\u015f"},
       {"STATE_MANAGEMENT","Durum Y\u00f6netim \u0130statistikleri"},
       {"JAVA_RT_PARAS","Java \u00c7al\u0131\u015ft\u0131rma Zaman\u0131 Parametreleri"},
       {"POOL_DO_AM_POOLING_LABEL","Uygulamada Havuz Olu\u015fturmay\u0131 Etkinle\u015ftir"},
       {"POOL_RESET_NON_TXN_LABEL","\u0130dare Edilmeyen S\u00fcr\u00fcmde Hareketle \u0130lgili Olmayan Durumu S\u0131f\u0131rla"},
       {"APP_POOL_USE","Uygulama Havuzu Kullan\u0131m \u0130statistikleri"},
       {"APP_MOD_TITLE","Havuz Bilgileri"},
       {"OC4J_USERNAME","OC4J Y\u00f6neticisi Kullan\u0131c\u0131 Ad\u0131:"},
       {"APP_MOD_AGE","Uygulama Mod\u00fcl\u00fc Ya\u015f \u0130statistikleri"},
       {"APP_MOD_SESSION_NAME","Oturum Bilgileri"},
       {"APP_MOD_LAST_CREATE_TIME","Son Uygulama Mod\u00fcllerini Yaratma S\u00fcresi (ms)"},
       {"LOG_ADMIN_SETTINGS_CONFIRM_FAILED","BC4J G\u00fcnl\u00fc\u011f\u00fcn\u00fc g\u00fcncelleme ba\u015far\u0131s\u0131z oldu!"},
       {"PROP_ADMIN_SETTINGS_CONFIRM_OK","BC4J \u00d6zellikleri ba\u015far\u0131yla g\u00fcncellendi!"},
       {"REF_POOL_SIZE_LABEL","Ba\u015fvurulan Havuzun Boyutu"},
       {"VO_NAME","G\u00f6r\u00fcn\u00fcm Nesnesi Ad\u0131"},
       {"AM_POOL_INSTRUCTION","Uygulama mod\u00fcl\u00fc havuzu, istemcilerin payla\u015fabilece\u011fi birden \u00e7ok uygulama mod\u00fcl\u00fc an\u0131 i\u00e7ererek performans\u0131 ve \u00f6l\u00e7eklenebilirli\u011fi geli\u015ftiren bir kaynak idarecisidir."},
       {"BC4J_INFO","BC4J Bilgileri"},
       {"VO_ATTR_KIND","\u00d6zellik T\u00fcr\u00fc"},
       {"NO_DATA","Kullan\u0131labilir Veri Yok"},
       {"POOL_ADMIN","Havuza Ekleme ve \u00d6l\u00e7eklenebilirlik Konfig\u00fcrasyonu"},
       {"APP_MOD_POOL_CREATED_TIME","Yarat\u0131lma"},
       {"SESSION_TITLE","Oturum Bilgileri"},
       {"ADMINISTRATION","Y\u00f6netim"},
       {"APP_MOD_LIST","Uygulama Mod\u00fcl\u00fc Havuzlar\u0131"},
       {"VO_ATTR_COLNAME","S\u00fctun Ad\u0131"},
       {"TOTAL_JVM_MEM","Toplam JVM Belle\u011fi (MB)"},
       {"POOL_NUMBER","Havuz Say\u0131s\u0131"},
       {"POOL_DYNAMIC_JDBC_LABEL","Dinamik JDBC Kimlik Bilgilerini Destekle"},
       {"APP_MOD_USER_DATA","Kullan\u0131c\u0131 Verileri"},
       {"PERFORMANCE","Performans"},
       {"VO_RANGE_SIZE","Aral\u0131k Boyutu"},
       {"OC4J_ADMIN_PARAMETER","OC4J RMI/EJB Y\u00f6netimi"},
       {"VO_EXECUTABLE","Y\u00fcr\u00fct\u00fcld\u00fc"},
       {"TOTAL_AM_NUMBER","Uygulama Mod\u00fclleri"},
       {"APP_MOD_DETAIL_NAME","Havuz Bilgileri"},
       {"EM", "Oracle Enterprise Manager"},
       {"APP_MOD_AVAILABLE","Kullan\u0131labilir"},
       {"STOP_SERVER","Sunucuyu Durdur"},
       {"PARAMETER_VALUE","De\u011fer"},
       {"LOG_ENABLE","Oturum A\u00e7ma Etkin"},
       {"CONFIG_FILE","Konfig\u00fcrasyon Dosyas\u0131"},
       {"FREE_JVM_MEM","Serbest JVM Belle\u011fi (MB)"},
       {"CONNECT_ERROR","OC4J {0} \u00f6rne\u011fine ba\u011flan\u0131lamad\u0131!"},
       {"LOG","G\u00fcnl\u00fck"}, 
       {"SESSION_STATISTICS","Oturum \u0130statistikleri"},
       {"MORE_METRICS","Di\u011fer \u00d6l\u00e7\u00fcmler"},
       {"VO_ORDER_CLAUSE","S\u0131ralama Yant\u00fcmcesi"},
       {"VO_ATTR_SCALE","\u00d6l\u00e7ek"},
       {"APP_MOD_STATISTICS","Uygulama Mod\u00fcl\u00fc \u0130statistikleri"},
			 {"INVALID_POOL_MONITOR_SLEEP_INTERVAL", "Ge\u00e7ersiz Havuz Bilgi Toplama Aral\u0131\u011f\u0131"},
			 {"POOL_ADMIN_SETTINGS_CONFIRM_FAILED","Havuz parametrelerini g\u00fcncelleme ba\u015far\u0131s\u0131z oldu!"},
       {"APP_MOD_LIFE","Uygulama Mod\u00fcl\u00fc \u00d6mr\u00fcn\u00fcn \u0130statistikleri"},
       {"LOG_ADMIN","Oturum A\u00e7ma"},
       {"VO_READ_ONLY","Salt Okunur"},
       {"BC4JON","BC4J,"},
       {"CURRENT_STATUS","Ge\u00e7erli Stat\u00fc"},
       {"POOL_DO_FAILOVER_LABEL","\u0130dare Edilen S\u00fcr\u00fcmde Hata Oldu\u011funda Hareket Durumunda Devir"},
       {"VO_ATTR_PREC","Kesinlik"},
       {"POOL_DO_CONN_POOLING_LABEL","S\u00fcr\u00fcmde Uygulama Mod\u00fcl\u00fc Ba\u011flant\u0131s\u0131n\u0131 Kes"},
       {"VO_ATTR_INDEX","\u00d6zellik Dizini"},
       {"VO_FORWARD_ONLY","Yaln\u0131zca \u0130let"},
       {"VO_MAX_FETCH_SIZE","En B\u00fcy\u00fck Getirme Boyutu"},
       {"SINCE","Ba\u015flang\u0131\u00e7 tarihi"},
       {"GROUP_TOTAL_NUMBER","Toplam \u00d6zellik Say\u0131s\u0131"},
       {"APP_MOD_INSTANCE","An"},
       {"CANCEL","\u0130ptal"},
       {"PARAMETER_DESC","A\u00e7\u0131klama"},
       {"POOL_MONITOR_SLEEP_INTERVAL_LABEL","Havuza Bilgi Toplama Aral\u0131\u011f\u0131 (s)"},
       {"MAX_AVAIL_POOL_SIZE_LABEL","Maksimum Kullan\u0131labilir Boyut"},
       {"APP_MOD_VL_NUMBER","G\u00f6r\u00fcn\u00fcm Ba\u011flant\u0131lar\u0131"},
       {"VO_ATTR_TYPE","Java T\u00fcr\u00fc"},
       {"VIEWOBJECTS_NAME","G\u00f6r\u00fcn\u00fcm Nesneleri"},
       {"BC4J_RT_PARAS","BC4J \u00c7al\u0131\u015ft\u0131rma Zaman\u0131 Parametreleri"},
       {"LOAD_METRICS","Y\u00fckleme \u00d6l\u00e7\u00fcmleri"},
       {"GENERAL", "Genel"},
       {"CPU_USAGE","CPU Kullan\u0131m\u0131 (%)"},
       {"BC4J_INST_LIST","BC4J Anlar\u0131"},
       {"APP_MOD_NAME","Uygulama Mod\u00fcl\u00fc Ad\u0131"},
       {"LOG_ADMIN_ENABLE_CONFIRM_OK","BC4J G\u00fcnl\u00fc\u011f\u00fc ba\u015far\u0131yla etkinle\u015ftirildi!"},
       {"LOAD_METRICS_INTRO","Bu bir Y\u00fckleme \u00d6l\u00e7\u00fcmleri sayfas\u0131! Y\u00fckleme \u00d6l\u00e7\u00fcmleri g\u00f6sterilecek..."},
       {"VO_SQL_CLAUSE","SQL Sorgusu"},
       {"OC4J_INST_NAME","OC4J An Ad\u0131"},
       {"VO_ROWS_FETCH","Getirilen Sat\u0131r Say\u0131s\u0131"},
       {"VO_ATTR_NAME","\u00d6zellik Ad\u0131"},
       {"REQUESTS_PER_SEC","\u0130stek Say\u0131s\u0131/sn"}, 
	   {"DOWN", "A\u015fa\u011f\u0131"},    
       {"APP_MOD_CREATE_TIME","Yaratma S\u00fcresi (ms)"},
       {"OK","Tamam"},
       {"UP","Yukar\u0131"},
       {"BC4J_RT_DEF_PARAS","Parametre \u00d6nde\u011ferleri"},
       {"PROP_ADMIN_SETTINGS_CONFIRM_FAILED","BC4J \u00f6zelliklerini g\u00fcncelleme ba\u015far\u0131s\u0131z oldu!"},
       {"TIME_NORMALIZED_RATE_METRIC","Zamana G\u00f6re Normalle\u015ftirilmi\u015f Oran \u00d6l\u00e7\u00fcm\u00fc"}, 
       {"APP_MOD_POOL_NAME","Ad\u0131"},
       {"REFRESH_DATA_TEXT","Verileri Yenile"},
       {"RESPONSE_AND_LOAD","Yan\u0131tla ve Y\u00fckle"},
       {"SIMPLE_METRIC","Basit \u00d6l\u00e7ek"},
       {"MAX_POOL_INACTIVE_AGE_LABEL", "Bo\u015f An Zaman A\u015f\u0131m\u0131 (s)"},
       {"LOG_ADMIN_DISABLE_CONFIRM_OK","BC4J G\u00fcnl\u00fc\u011f\u00fc ba\u015far\u0131yla devre d\u0131\u015f\u0131 b\u0131rak\u0131ld\u0131!"},
       {"APP_MOD_NESTED","\u0130\u00e7 \u0130\u00e7e Uygulama Mod\u00fclleri"},
       {"DEPLOY_MANAGER_BEAN","OC4J {0} \u00f6rne\u011findeki BC4J Enterprise Manger Bean'e ba\u011flan\u0131lamad\u0131, l\u00fctfen BC4J Enterprise Manger bean'i {1} \u00f6rne\u011fine da\u011f\u0131t\u0131n! "},
       {"UNKNOWN","Kullan\u0131lamaz"},
       {"RESTART_SERVER","Sunucuyu Yeniden Ba\u015flat"},
       {"VO_FETCH_SIZE","Aral\u0131k Boyutu"},
       {"SERVER_CONFIGURATION","Sunucu Konfig\u00fcrasyonu"},
       {"VO_LIST","G\u00f6r\u00fcn\u00fcm Nesneleri Listesi"},
       {"PARAMETER_INVALID","ge\u00e7ersiz, l\u00fctfen de\u011fi\u015ftirin!"},
       {"FULL_TARGET", "{0}:{1}"},
       {"MEMORY_USAGE","Bellek Kullan\u0131m\u0131"},                             
       {"STATUS","Stat\u00fc"},
       {"APP_MOD_POOL_STATISTICS","Uygulama Mod\u00fcl\u00fc Havuzu \u0130statistikleri"},
       {"APP_MOD_POOL","Uygulama Mod\u00fcl\u00fc Havuzu: {0}"},                             
       {"INIT_POOL_SIZE_LABEL","Havuzun Ba\u015flang\u0131\u00e7 Boyutu"},    
       {"APP_MOD_INST_TITLE","Uygulama Mod\u00fcl\u00fc Anlar\u0131"},
       {"TABLE_INDEX","Hay\u0131r"},
       {"PROP_ADMIN","\u00d6zellik Y\u00f6netimi"},
       {"POOL_PARAMETER","Havuz Parametreleri"},
       {"LISTENING_PORT","Dinleme Ba\u011flant\u0131 Noktas\u0131"},
       {"PARAMETER_NAME", "Parametre Ad\u0131"},                      
       {"EM_TITLE","Oracle Enterprise Manager - {0}"}, 
       {"VO_WHERE_CLAUSE","Ko\u015ful Yant\u00fcmcesi"}
		  
		 //////////////////////////////////////////////////////////////////
		 ////////////////       EM END           //////////////////////////
		 //////////////////////////////////////////////////////////////////
    };
}
