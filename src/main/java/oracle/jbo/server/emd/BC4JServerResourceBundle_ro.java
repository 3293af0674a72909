/*
 * Supplies localized text for administration and monitoring pages by mapping fixed string keys to
 * display strings through the standard ResourceBundle mechanism. The only state is one static
 * two-column table. The single method hands that table to the ListResourceBundle superclass. The
 * superclass reads it on the first lookup and answers every later getString or getObject call from
 * the map it builds. Callers normally ask ResourceBundle.getBundle for a base name and locale, and
 * this class is chosen when the requested locale's language matches its suffix.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the "_ro" suffix after the base name against the language of
 * the requested Locale, so this class answers for Locale("ro") and its country variants unless a
 * more specific bundle exists. A key missing from the table is not an error here: lookup moves up
 * the parent chain to the base bundle with no suffix. Only if no bundle in the chain has the key
 * does getString throw MissingResourceException.
 */
public class BC4JServerResourceBundle_ro extends ListResourceBundle 
{
  /**
   * ListResourceBundle calls this method itself, once per bundle instance, when the first key
   * lookup or getKeys call builds its internal map; page code asks the bundle by key instead. Each
   * row must be a two-element array whose first element is a String key and whose second is the
   * value, and a null key or value makes that load fail with an exception. If a key appeared
   * twice, the later row would replace the earlier one in the map.
   */
  public Object[][]  getContents()
  {
    // Hands back the static array itself rather than a copy, so every instance of this bundle
    // reads the same rows. Row order does not affect lookup, since the superclass indexes rows by
    // key.
    return contents;
  };

  static final  Object[][]  contents = 
  {
    //The following bundles are common to multiple pages
    {"UNKNOWN",              "Indisponibil"},
    {"MORE_METRICS",         "Mai multe metrici"},
    {"LOAD_METRICS",         "\u00cenc\u0103rcare metrici"},
    {"GENERAL",              "Generalit\u0103\u0163i"},
    {"NAME",                 "Nume"},
    {"BC4JON",               "BC4J pe"},
    {"STATE_MANAGEMENT",     "Statistici pentru gestionarea st\u0103rilor"},
    {"SESSION_STATISTICS",   "Statistici pentru sesiune"},
    {"POOL_SESSION",         "Statistici pentru sesiune"},
    {"VIEWOBJECTS_NAME",     "Obiecte de vizualizare"},
    {"POOL_STATISTICS",      "Statistici pentru modulul de aplica\u0163ii"},
    {"SINCE",                "De la (ora pornirii)"},
    {"MEMORY_USAGE",         "Utilizare memorie"},
    {"TOTAL_JVM_MEM",        "Memorie JVM total\u0103 (MO)"},
    {"FREE_JVM_MEM",         "Memorie JVM liber\u0103 (MO)"},
    {"MAX_POOL_SIZE_LABEL",  "Dimensiune maxim\u0103 centralizator"},
    {"MIN_AVAIL_POOL_SIZE_LABEL",   "Dimensiune minim\u0103 disponibil\u0103"},
    {"INIT_POOL_SIZE_LABEL",        "Dimensiune ini\u0163ial\u0103 centralizator"},
    {"MAX_AVAIL_POOL_SIZE_LABEL",   "Dimensiune maxim\u0103 disponibil\u0103"},
    {"REF_POOL_SIZE_LABEL",         "Dimensiune centralizator referit"},    
    {"LOG_ADMIN",            "Se jurnalizeaz\u0103"},
    {"PROPERTY_NAME",        "Nume proprietate"},
    {"OK",                   "OK"},
    {"CANCEL",               "Renun\u0163are"},
    {"PARAMETER_NAME",       "Nume parametru"},
    {"PARAMETER_SET_FAILED", "Stabilirea parametrilor centralizatorului modulului de aplica\u0163ii a e\u015fuat!"},
    {"FULL_TARGET",          "{0}:{1}"},
    {"CONFIG_FILE",          "Fi\u015fier de configurare"},
    {"LISTENING_PORT",       "Port de ascultare"},
    {"CPU_USAGE",            "Utilizare CPU (%)"},
    {"RESTART_SERVER",       "Repornire server"},
    {"STOP_SERVER",          "Oprire server"},
    {"REFRESH_DATA_TEXT",    "Re\u00eemprosp\u0103tare date"},
    {"REFRESH_TIME",         "Re\u00eemprosp\u0103tat la {0}"},
    {"DOWN",                 "Oprit"},
    {"UP",                   "Pornit"},
    
    // The following bundle are used in the "Load Metrics" page
    {"ADMINISTRATION",       "Administrare"},
    {"PERFORMANCE",          "Performan\u0163\u0103"},
    {"CONNECT_ERROR",        "Nu s-a reu\u015fit conectarea la instan\u0163a OC4J {0}!"},
    {"TIME_NORMALIZED_RATE_METRIC", "Metric\u0103 cu rat\u0103 de timp normalizat\u0103"},
    {"LOAD_METRICS_INTRO",   "Aceasta este pagina \u00cenc\u0103rcare metrici! \u00cenc\u0103rcare metrici va afi\u015fa..."},
    {"SIMPLE_METRIC",        "Metric\u0103 simpl\u0103"},
    {"RESPONSE_AND_LOAD",    "R\u0103spuns \u015fi \u00eenc\u0103rcare"},
    {"REQUESTS_PER_SEC",     "Solicit\u0103ri/sec"},
    {"BC4J_INFO",            "Informa\u0163ii BC4J"},
    
    // The following bundles are for "BC4J Module Info" page.
    {"PARAMETER_VALUE",      "Valoare"},
    {"CURRENT_STATUS",       "Stare curent\u0103"},
    {"TOTAL_AM_NUMBER",      "Module de aplica\u0163ii"},
    {"APP_MOD_LIST",         "Centralizatoare module de aplica\u0163ii"},
    {"APP_MOD_NAME",         "Nume modul aplica\u0163ii"},
    {"APP_MOD_AVAILABLE",    "Disponibil\u0103"},
    {"APP_MOD_INSTANCE",     "Instan\u0163\u0103"},
    {"APP_MOD_CREATE_TIME",  "Timp creare (ms)"},
    {"APP_MOD_SESSION_NAME", "Info sesiune"},
    {"APP_MOD_USER_DATA",    "Date utilizator"},
    {"SESSION_TITLE",        "Informa\u0163ii sesiune"},
    {"APP_MOD_INSTANCE_NO",  "Index inatan\u0163\u0103"},
    {"APP_MOD_POOL_STATISTICS", "Statistici pentru centralizatorul modulului de aplica\u0163ii"},
    {"APP_MOD_LIFE",         "Statistici pentru durata total\u0103 a modulului de aplica\u0163ii"},
    {"APP_MOD_VO_NUMBER",    "Obiecte de vizualizare"},
    {"APP_MOD_VL_NUMBER",    "Leg\u0103turi de vizualizare"},
    {"APP_MOD_NESTED",       "Module de aplica\u0163ii imbricate"},
    {"APP_MOD_INST_TITLE",   "Instan\u0163e module de aplica\u0163ii"},
    {"APP_MOD_AGE",          "Statistici pentru durata de via\u0163\u0103 a modulului de aplica\u0163ii"},
    {"APP_POOL_USE",         "Statistici pentru utilizarea centralizatorului de aplica\u0163ii"},
    {"APP_MOD_DETAIL_NAME",  "Info centralizator"},
    {"APP_MOD_TITLE",        "Informa\u0163ii centralizator"},
    {"APP_MOD_POOL_NAME",    "Nume"},
    {"APP_MOD_POOL_CREATED_TIME", "Creat"},
    {"APP_MOD_POOL",         "Centralizator modul aplica\u0163ie : {0}"},
    {"APP_MOD_STATISTICS",   "Statistici pentru modulul de aplica\u0163ii"},
    {"AM_POOL_INSTRUCTION",  "Un centralizator de module de aplica\u0163ii este un gestionar de resurse care con\u0163ine mai multe instan\u0163e de module de aplica\u0163ii pe care clien\u0163ii le pot partaja, \u00eembun\u0103t\u0103\u0163ind performan\u0163ele \u015fi scalabilitatea."},
    
    //The following bundle are used to store information strings related to Pool Administration
    {"POOL_ADMIN",                 "Configura\u0163ie centralizare \u015fi scalabilitate"},
    {"POOL_NUMBER",                "Num\u0103r de centralizatoare"},
    {"POOL_DO_CONN_POOLING_LABEL", "Deconectare modul de aplica\u0163ii la eliberare"},
    {"POOL_RESET_NON_TXN_LABEL",   "Resetare stare netranzac\u0163ional\u0103 la eliberare negestionat\u0103"},
    {"POOL_DO_FAILOVER_LABEL",     "Stare tranzac\u0163ie FailOver, la eliberare gestionat\u0103"},
    {"POOL_DYNAMIC_JDBC_LABEL",    "Acceptare acreditive JDBC dinamice"},
    {"POOL_MONITOR_SLEEP_INTERVAL_LABEL", "Interval de gestionare centralizat\u0103 (s)"},
    {"MAX_POOL_INACTIVE_AGE_LABEL","Timp expirare instan\u0163\u0103 inactiv\u0103 (s)"},
    {"POOL_DO_AM_POOLING_LABEL",   "Activare centralizare aplica\u0163ii"},
    
    {"INVALID_MAX_POOL_INACTIVE_AGE",    "Valoare maxim\u0103 nevalid\u0103 pentru timpul de inactivitate al unei resurse centralizate"},
    {"INVALID_POOL_MONITOR_SLEEP_INTERVAL", "Interval nevalid de gestionare centralizat\u0103"},
    {"POOL_ADMIN_SETTINGS_CONFIRM_OK", "Parametrii centralizatorului au fost actualiza\u0163i cu succes!"},
    {"POOL_ADMIN_SETTINGS_CONFIRM_FAILED", "Actualizarea parametrilor centralizatorului a e\u015fuat!"},

    //Logging strings
    {"LOG", "Jurnal"},
    {"LOG_READER", "Vizualizare jurnal"},
    {"LOG_ENABLE", "Jurnalizare activat\u0103"},
    {"LOG_ADMIN_ENABLE_CONFIRM_OK", "Jurnalul BC4J a fost activat cu succes!"},
    {"LOG_ADMIN_DISABLE_CONFIRM_OK", "Jurnalul BC4J a fost dezactivat cu succes!"},
    {"LOG_ADMIN_SETTINGS_CONFIRM_FAILED", "Actualizarea jurnalului BC4J a e\u015fuat!"},
    {"NO_DATA", "Nu exist\u0103 date disponibile"},


// The following bundle are used in app mod instance page
{"VO_LIST","List\u0103 obiecte de vizualizare"},
{"VO_INSTRUCTION","Un obiect de vizualizare colecteaz\u0103 date pentru accesul unui client, \u00een mod tipic utiliz\u00e2nd o interogare SQL pentru a prelua date din BD."},
{"VO_NAME","Nume obiect de vizualizare"},
{"VO_EXECUTABLE","Executat"},
{"VO_ATTR","Atribute"},
{"VO_SQL_CLAUSE","Interogare SQL"},
{"VO_WHERE_CLAUSE","Clauz\u0103 Where"},
{"VO_ORDER_CLAUSE","Clauz\u0103 Order By"},
{"VO_RANGE_SIZE","Dimensiune interval"},
{"VO_FETCH_SIZE","Dimensiune interval"},
{"VO_MAX_FETCH_SIZE","Dimensiune maxim\u0103 preluare"},
{"VO_ATTR_NAME","Nume atribut"},
{"OC4J_USERNAME","Nume utilizator administrator OC4J:"},
{"OC4J_PASSWORD", "Parol\u0103 administrator OC4J:"},
{"VO_ATTR_KIND","Tip atribut"},
{"VO_ATTR_TYPE","Tip Java"},
{"VO_ATTR_COLNAME","Nume coloan\u0103"},
{"VO_ATTR_SCALE","Scal\u0103"},
{"VO_ATTR_PREC","Precizie"},
{"VO_ATTR_INDEX","Index atribut"},
{"APP_MOD_LAST_CREATE_TIME", "Timp de creare pentru ultimul modul de aplica\u0163ii (ms)"},
{"GROUP", "Grup de propriet\u0103\u0163i BC4J"},
{"TABLE_INDEX", "Nu"},
{"PARAMETER_DESC", "Descriere"},
{"GROUP_DESC", "Descriere grup de propriet\u0103\u0163i"},
{"GROUP_TOTAL_NUMBER", "Num\u0103r total de propriet\u0103\u0163i"},
{"SERVER_CONFIGURATION", "Configura\u0163ie server"},
{"JAVA_RT_PARAS", "Parametri runtime Java"},
{"BC4J_RT_PARAS", "Parametri runtime BC4J"},
{"BC4J_RT_DEF_PARAS", "Parametri prestabili\u0163i"},
{"BC4J_INST_LIST", "Instan\u0163e BC4J"},
{"OVERVIEW", "Prezentare general\u0103"},
{"SESSION_AGE", "Statistici pentru durata de via\u0163\u0103 a sesiunii"},
{"VO_ROWS_FETCH", "R\u00e2nduri preluate"},
{"VO_FORWARD_ONLY", "ForwardOnly"},
{"VO_READ_ONLY", "ReadOnly"},
{"EM_TITLE", "Oracle Enterprise Manager - {0}"},
{"PARAMETER_INVALID", "este o valoare nevalid\u0103; modifica\u0163i-o!"},
{"PROP_ADMIN", "Administrare propriet\u0103\u0163i"},
{"STATUS", "Stare"},
{"PROP_ADMIN_SETTINGS_CONFIRM_OK", "Propriet\u0103\u0163ile BC4J au fost actualizate cu succes!"},
{"PROP_ADMIN_SETTINGS_CONFIRM_FAILED", "Actualizarea propriet\u0103\u0163ilor BC4J a e\u015fuat!"},
{"DEPLOY_MANAGER_BEAN", "Nu s-a reu\u015fit conectarea la componenta bean BC4J Enterprise Manger pe instan\u0163a OC4J {0}; implementa\u0163i componenta bean BC4J Enterprise Manger \u00een {1}! "},
{"EM", "Oracle Enterprise Manager"},
// The following strings are used in ServerConfig.jspx
{"OC4J_INST_NAME", "Nume instan\u0163\u0103 OC4J"},
{"OC4J_ADMIN_PARAMETER", "Administrare OC4J RMI/EJB"},
{"POOL_PARAMETER", "Parametri centralizator"},
};
}
