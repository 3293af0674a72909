/*
 * Supplies the Turkish text for the persistence server's numbered messages as a
 * ListResourceBundle, where each public constant is the lookup key for one entry in the static
 * message table. ResourceBundle lookup calls getContents to get the key–text pairs.
 * getResourceString fills a message's placeholders and adds a product-code and key prefix. The
 * constants, the table and the two static helpers are the only state, and none of it changes after
 * class initialisation.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The _tr suffix follows the ResourceBundle naming rule, so a lookup of this bundle's base name
 * for a Turkish locale picks this class. Every message is reached through a key constant below,
 * never through a literal.
 */
public class PersistenceServerBundle_tr extends ListResourceBundle
{
  /**
   * Keys are numeric strings rather than ints because ListResourceBundle lookups take String keys.
   * The same value is also printed as the code after the product prefix in getResourceString, so
   * changing a constant changes both the lookup and the visible message number.
   */
  public static final String EXC_INVALID_ATTRS="14100";
  public static final String EXC_NO_PERMISSION="14102";
  public static final String EXC_NAME_ALREADY_BOUND="14110";
  public static final String EXC_NAME_NOT_FOUND="14111";
  public static final String EXC_INVALID_SEARCH_FILTER="14120";
  public static final String EXC_INVALID_SEARCH_CONTROL="14121";
  public static final String EXC_SM_CREATE="14122";
  /**
   * Usage keys map to plain text with no placeholders, so any arguments passed to
   * getResourceString for them have no effect on the text.
   */
  public static final String INF_CLEANUP_USAGE="14400";
  public static final String ERR_CLEANUP_FOLDER_NOT_FOUND="14401";
  public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND="14402";
  public static final String INF_CLEANUP_LOADED_SM="14403";
  public static final String ERR_EVAL_INVALID_OPTION="14404";
  public static final String ERR_EVAL_OPTION_ARGUMENT="14405";
  public static final String ERR_EVAL_MISSING_PARAM="14406";
  /**
   * The text for this key has two placeholders, {0} for the count given and {1} for the count
   * expected, so callers must pass both, in that order. A missing argument leaves the placeholder
   * literally in the output, as MessageFormat does.
   */
  public static final String ERR_EVAL_ARGUMENT_MISMATCH="14407";
  public static final String INF_EXPORT_USAGE="14408";
  public static final String EXC_EXPORT_CANNOT_OPEN_FILE="14409";
  public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED="14410";
  public static final String EXC_EXPORT_FOLDER_NOT_FOUND="14411";
  public static final String EXC_EXPORT_NO_ACCESS="14412";
  public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND="14413";
  public static final String ERR_EXPORT_PARENT_NO_MATCH="14414";
  public static final String ERR_EXPORT_AGGREGATE_EMPTY="14415";
  public static final String ERR_EXPORT_RETRIEVE_ATTRS="14416";
  public static final String ERR_EXPORT_ACL="14417";
  public static final String INF_EXPORT_LOADED_SM="14418";
  public static final String INF_IMPORT_USAGE="14419";
  public static final String ERR_IMPORT_ROOT_CLOSE="14420";
  public static final String ERR_IMPORT_OPEN_FILE="14421";
  public static final String EXC_IMPORT_FOLDER_NOT_FOUND="14422";
  public static final String EXC_IMPORT_INIT_PARSER="14423";
  public static final String EXC_IMPORT_REMOVE_TEMP_DIR="14424";
  public static final String INF_IMPORT_SUPPORT_OBJECTS="14425";
  public static final String EXC_IMPORT_LOST_TEMP_DIR="14426";
  public static final String ERR_IMPORT_ADD_PERMISSION="14427";
  public static final String ERR_IMPORT_FOLDER_CLOSE="14428";
  public static final String ERR_IMPORT_IDREF_NOT_FOUND="14429";
  public static final String ERR_IMPORT_DATE_PARSE="14430";
  /**
   * The keys need not be contiguous: after 14431 the next key is 14433, and lookups only ever
   * match exact strings.
   */
  public static final String ERR_INIT_SECURITYDRIVER="14431";
  public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED="14433";
  public static final String INF_IMPORT_OPERATION_CANCELLED="14434";
  /**
   * The text has placeholders {0} for a name and {1} for a type. Order matters because
   * MessageFormat substitutes by index.
   */
  public static final String INF_IMPORT_EVENT_MESSAGE="14435";
  public static final String ERR_IMPORT_FOLDER="14436";
  public static final String ERR_IMPORT_FOLDER_IS_OBJECT="14437";
  public static final String ERR_EXPORT_ERROR="14438";
  /**
   * The two stack keys differ only in whether the text says all events were removed, so picking
   * the wrong constant reverses the meaning of the warning.
   */
  public static final String INF_STACK_NOT_EMPTY="14439";
  public static final String INF_STACK_EMPTY="14440"; 
  public static final String ERR_CANNOT_CONNECT_TO_CATALOG="14441";
  public static final String ERR_CANNOT_CONNECT_TO_DB="14442";
  public static final String INF_INSTALL_USAGE="14443";
  public static final String INF_UPGRADE_USAGE="14444";
  public static final String ERR_CANNOT_CONNECT_TO_DB_REASON="14445";
  public static final String ERR_CANNOT_LINK_TO_FOLDER="14446";
  public static final String ERR_NO_TARGET="14447";
  public static final String ERR_SHORTCUT_NULL_TARGET="14448";
  public static final String ERR_RETRIEVE_OBJ_IDS="14449";
  public static final String ERR_NO_JDBC_CONN="14450";
  public static final String ERR_NOT_A_JDBC_CONN="14451";
  public static final String ERR_SHORTCUT_NO_PERMISSION="14452";
  /**
   * These last two constants have no prefix. Their texts contain no placeholders, so they come out
   * unchanged apart from the prefix that getResourceString adds.
   */
  public static final String CANNOT_CONNECT_TO_DATABASE="14453";
  public static final String PROVIDE_CONNECT_INFO="14454";
  
  /**
   * Returns the shared key–text table. ListResourceBundle reads it to answer getString, and
   * getString throws MissingResourceException for any key not in it.
   */
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /** Return a resource string, using a default mechanism to embed the key in the string
   *  A subclass can override this method to provide its own methodology.
   */
  public String getResourceString(String key, Object[] arguments)
  {
    // The inner format fills the looked-up text with the caller's arguments. The outer format then
    // builds "code-key: text" from getFormatString and getProductCode. The filled text is passed
    // in as an argument, not as a pattern, so braces left in it are not parsed a second time.
    // Example: key "14111" with arguments {"Reports"} gives "Reports adlı nesne bulunamadı." and
    // then "BIB-14111: Reports adlı nesne bulunamadı." An unknown key throws from getString before
    // any formatting happens.
    return MessageFormat.format(getFormatString(), getProductCode(), key, MessageFormat.format(getString(key), arguments));
  }

  /**
   * The prefix placed at {0} of the outer pattern. Because this method is static,
   * getResourceString always binds to this version.
   */
  static String getProductCode() { return "BIB"; }
  /**
   * The outer pattern: {0} is the product code, {1} the key and {2} the already-filled message
   * text. It supplies the hyphen and the colon-space separator in every result.
   */
  static String getFormatString() { return "{0}-{1}: {2}"; }

  /**
   * Each row is {key constant, Turkish text}. Texts with {n} placeholders are MessageFormat
   * patterns filled by getResourceString. Keys should stay unique, because rows with the same key
   * would compete in lookup. The field is declared after getContents but is set during class
   * initialisation, before any instance can call that method.
   */
  private static final Object[][] sMessageStrings =
  {
    { EXC_INVALID_ATTRS, "Geçersiz özellikler belirlendi." },
    { EXC_NO_PERMISSION, "Bu işlemi gerçekleştirmek için kullanıcı yeterli yetkilere sahip değil." },
    { EXC_NAME_ALREADY_BOUND, "{0} adlı nesne zaten var." },
    { EXC_NAME_NOT_FOUND, "{0} adlı nesne bulunamadı." },
    { EXC_INVALID_SEARCH_FILTER, "Belirlenen filtre geçersiz." },
    { EXC_INVALID_SEARCH_CONTROL, "Geçersiz arama kontrolü belirlendi." },
    { EXC_SM_CREATE, "Belirlenen Depolamaİdarecisi yaratılamadı." },
    { INF_CLEANUP_USAGE, "Kullanım: java oracle.dss.persistence.administration.Cleanup -u kullanıcı adı [-p parola] [-s hizmet adı | [-h ana bilgisayar adı -po bağlantı noktası numarası -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | depolama yöneticisi sınıfı]] [-o sahip filtresi] [-a uygulama filtresi] [-d veritabanı filtresi] [-f klasör filtresi]"
        + "[-i başlangıç dizin yolu adı] [-z zip dosyası] [-lu BI Beans kullanıcısı]" },
    { ERR_CLEANUP_FOLDER_NOT_FOUND, "Temizleme işlemi için klasör bulunamadı: {0}." },
    { ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, "Temizleme işlemi için klasör içeriği alınamadı." },
    { INF_CLEANUP_LOADED_SM, "Yüklü depoİdarecisi: {0}" },
    { ERR_EVAL_INVALID_OPTION, "Geçersiz seçenek: [{0}]." },
    { ERR_EVAL_OPTION_ARGUMENT, "[{0}] seçeneği için bağımsız değişken beklendi." },
    { ERR_EVAL_MISSING_PARAM, "Eksik parametre: [{0}]" },
    { ERR_EVAL_ARGUMENT_MISMATCH, "{0} bağımsız değişkenler verildi, {1} bağımsız değişkenler beklenirken." },
    { INF_EXPORT_USAGE, "Kullanım: java oracle.dss.persistence.administration.Export -u kullanıcı adı [-p parola] [-s hizmet adı | [-h ana bilgisayar adı -po bağlantı noktası numarası -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | depolama yöneticisi sınıfı] [-o sahip filtresi] [-a uygulama filtresi] [-d veritabanı filtresi] [-f klasör filtresi] [-v] [-i başlangıç dizin yolu adı] [-z zip dosyası] [-x a|n|u|r] [-lu BI Beans kullanıcı] DışaAktarmaDosyaAdı [ad1 [ad2 [...]]]" },
    { EXC_EXPORT_CANNOT_OPEN_FILE, "Dışa aktarmak için dosya açılamadı: {0}." },
    { EXC_EXPORT_ENCODING_NOT_SUPPORTED, "{0} kodlama desteklenmiyor." },
    { EXC_EXPORT_FOLDER_NOT_FOUND, "Dışa aktarmak için klasör bulunamıyor: {0}." },
    { EXC_EXPORT_NO_ACCESS, "Adlandırılan nesneye erişim yok: {0}." },
    { ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND, "Dışa aktarmak için klasör içerikleri alınırken hata oluştu." },
    { ERR_EXPORT_PARENT_NO_MATCH, "DurumKümesi'nde hata; üst öğe, gerçek üst öğeyle eşleşmiyor; alt öğe dışa aktarılmadı." },
    { ERR_EXPORT_AGGREGATE_EMPTY, "Küme alt öğesi boş; alt öğe dışa aktarılmadı." },
    { ERR_EXPORT_RETRIEVE_ATTRS, "DurumAracısı özellikleri alınırken hata oluştu; DurumAracısı dışa aktarılamadı." },
    { ERR_EXPORT_ACL, "ACL'ler dışa aktarılırken hata oluştu." },
    { INF_EXPORT_LOADED_SM, "Yüklü depoİdarecisi: {0}" },
    { INF_IMPORT_USAGE, "java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]" },
    { ERR_IMPORT_ROOT_CLOSE, "Kök klasör kapatılırken, başlatılırken veya her ikisinde de hata oluştu." },
    { ERR_IMPORT_OPEN_FILE, "İçe aktarılacak dosya açılamıyor: {0}." },
    { EXC_IMPORT_FOLDER_NOT_FOUND, "İçe aktarılacak klasör bulunamıyor: {0}." },
    { EXC_IMPORT_INIT_PARSER, "XML inceleyicisi başlatılırken hata oluştu." },
    { EXC_IMPORT_REMOVE_TEMP_DIR, "Geçici klasör kaldırılamıyor; yetersiz yetki." },
    { INF_IMPORT_SUPPORT_OBJECTS, "İçe aktarılan nesnelerin gerektirdiği destek nesnelerinin bazıları, bu yeni oluşturulan klasörde depolanıyor: {0}." },
    { EXC_IMPORT_LOST_TEMP_DIR, "Geçici klasör artık mevcut değil" },
    { ERR_IMPORT_ADD_PERMISSION, "İzinler eklenirken hata oluştu." },
    { ERR_IMPORT_FOLDER_CLOSE, "Klasör kapatılırken hata oluştu."},
    { ERR_IMPORT_IDREF_NOT_FOUND, "IDREF: {0} mevcut değil."},
    { ERR_IMPORT_DATE_PARSE, "Tarih inceleme istisnası."},
    { ERR_INIT_SECURITYDRIVER, "Güvenlik sürücüsü İdarecisi başlatılırken hata oluştu."},
    { ERR_IMPORT_TEMP_FOLDER_NOT_CREATED, "Geçici içe aktarma klasörü yaratılamadı" },
    { INF_IMPORT_OPERATION_CANCELLED, "İşlem uygulama tarafından iptal edildi." },
    { INF_IMPORT_EVENT_MESSAGE, "Adı: {0} Türü: {1}" },    
    { ERR_IMPORT_FOLDER, "Klasör içe aktarılırken hata oluştu." },    
    { ERR_IMPORT_FOLDER_IS_OBJECT, "Bir bağlama sorunu nedeniyle klasör içe aktarılırken hata oluştu." },      
    { ERR_EXPORT_ERROR, "Dışa aktarma sırasında hata oluştu" }, 
    { INF_STACK_NOT_EMPTY, "Uyarı: Yığındaki olayların tümü kaldırılmadı" },
    { INF_STACK_EMPTY, "Uyarı: Yığındaki olayların tümü kaldırıldı" },   
    { ERR_CANNOT_CONNECT_TO_CATALOG, "BI Beans Kataloğuna bağlanılamıyor. (Neden: {0})." },
    { ERR_CANNOT_CONNECT_TO_DB, "Veritabanına bağlanılamıyor." },
    { INF_INSTALL_USAGE, "Kullanım: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence kullanıcı adı parola [hizmet adı]|[-h ana bilgisayar adı -po bağlantı noktası numarası -sid sid] [-j oci8|thin] [-ts sistem_tablo_alanı] [-ti dizin_tablo_alanı] [-ta özellik_tablo_alanı1;ö_t2;..;ö_tn] [-tc clob_tablo_alanı1;c_t2;..;c_tn] [-v(erbose)]" }, 
    { INF_UPGRADE_USAGE, "Kullanım: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u kullanıcı adı -p parola [-j oci8|thin] [-s hizmet adı]|[-h ana bilgisayar adı -po bağlantı noktası numarası -sid sid] [-v(erbose)] [-b yedeklemeDosyaAdıDizinYolu] [-path dosyaTabanlıKatalogDizinYolu] [-lu BIKullanıcısı]" }, 
    { ERR_CANNOT_CONNECT_TO_DB_REASON, "Veritabanına bağlanılamıyor. (Neden: {0})." },
    { ERR_CANNOT_LINK_TO_FOLDER, "Klasör için kısayol yaratılamıyor." },
    { ERR_NO_TARGET, "Belirlenen hedef adına kısayol yaratılamıyor." }, 
    { ERR_SHORTCUT_NULL_TARGET, "Kısayol tarafından başvurulan nesne bulunamıyor." },
    { ERR_RETRIEVE_OBJ_IDS, "Genel Benzersiz No (GUID) oluşturulamıyor." },
    { ERR_NO_JDBC_CONN, "Genel Benzersiz No (GUID) oluşturmak için JDBC bağlantısı yok." },
    { ERR_NOT_A_JDBC_CONN, "Genel Benzersiz No (GUID) oluşturmak için JDBC bağlantısı geçersiz." },
    { ERR_SHORTCUT_NO_PERMISSION, "Kullanıcının kısayol tarafından başvurulan nesne üzerindeki ayrıcalıkları yetersiz." },
    { CANNOT_CONNECT_TO_DATABASE, "Şu sorun nedeniyle veritabanına bağlanılamıyor: " },
    { PROVIDE_CONNECT_INFO, "Veritabanına dayalı olmayan Depoİdarecisi sürücüleri için aşağıdaki bilgiler sağlanmalıdır: ana bilgisayar, bağlantı noktası, SID, kullanıcı adı ve parola." },  
  };
}
