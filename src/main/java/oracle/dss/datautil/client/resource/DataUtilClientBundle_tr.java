/*
 * Provides the Turkish texts for the same error codes, using the ListResourceBundle contract in
 * which one method returns a two-column key/text table. The constants give the keys,
 * sMessageStrings maps each to a Turkish sentence, and the base class reads the table through
 * getContents when a message is first looked up. ResourceBundle.getBundle chooses this class from
 * its _tr suffix for a Turkish locale, and a key absent here is looked up in the parent bundle if
 * getBundle set one.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

public class DataUtilClientBundle_tr extends ListResourceBundle
{
    /**
     * These key strings, such as "BIB-18014", are what callers pass to getString; they must stay
     * identical across the locale bundles or a code would resolve in one language and fail in
     * another.
     */
    public static final String EXC_NO_PERSISTENCEMANAGER = "BIB-18000";
    public static final String EXC_NOT_CONTEXT = "BIB-18001";
    public static final String EXC_NOT_METADATAMANAGER = "BIB-18002";
    public static final String EXC_LOOKUP_ERR = "BIB-18003";
    public static final String EXC_CONNECT_ERR = "BIB-18004";
    public static final String EXC_ATTACH_ERR = "BIB-18005";
    public static final String EXC_PARSE_ERR = "BIB-18006";
    public static final String EXC_METADATAMANAGER_ERR = "BIB-18007";
    public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-18008";
    public static final String EXC_SELECTION_NOT_SET = "BIB-18009";
    public static final String EXC_QUERYACCESS_NOT_CREATED = "BIB-18010";
    public static final String EXC_DATAACCESS_NOT_CREATED = "BIB-18011";
    public static final String EXC_UNEXPECTED_ERROR = "BIB-18012";
    public static final String EXC_PERSISTENCEMANAGER_ERR = "BIB-18013";
    public static final String EXC_CIRCULAR_REFERENCE = "BIB-18014";
    public static final String EXC_OVERWRITE_CALCULATION = "BIB-18015";
    public static final String EXC_CALCSTEP_NOT_SET = "BIB-18016";
    public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-18017";
    public static final String EXC_CALCULATION_NOT_CREATED = "BIB-18018";
    public static final String EXC_FOLDER_NOT_FOUND = "BIB-18019";
    public static final String EXC_PERSISTENCE_NOT_SET = "BIB-18020";
    public static final String EXC_CALCULATION_NOT_SAVED = "BIB-18021";
    public static final String EXC_AWINSTALL_ERROR = "BIB-18022";

    /**
     * The base class indexes this table by key, so each row needs exactly a key in position 0 and
     * its text in position 1; adding a code means adding both a constant and a row here.
     */
    private static final Object[][] sMessageStrings = 
    {              
      {EXC_NO_PERSISTENCEMANAGER, "BaşlangıçKalıcıSaklamaİdarecisi, İdareciFactory ile kaydedilmedi"},
      {EXC_NOT_CONTEXT,           "Çözülen yol bir klasör değil"},
      {EXC_NOT_METADATAMANAGER,   "Yüklü nesne Metaveriİdarecisi nesnesi değil"},
      {EXC_LOOKUP_ERR,            "Arama sırasında hata ortaya çıktı."},
      {EXC_CONNECT_ERR,           "Bağlantı sırasında hata ortaya çıktı."},
      {EXC_ATTACH_ERR,            "Ekleme sırasında hata ortaya çıktı."},
      {EXC_PARSE_ERR,             "Konfigürasyon dosyası incelenirken hata ortaya çıktı."},
      {EXC_METADATAMANAGER_ERR,   "Metaveriİdarecisi istisnası oluştu."},
      {EXC_QUERYCONTEXT_NOT_SET,  "Sorguİçeriği tanımlanmadı"},
      {EXC_SELECTION_NOT_SET,     "Seçim tanımlanmadı"},
      {EXC_QUERYACCESS_NOT_CREATED,  "SorguErişimi yaratılamadı"},
      {EXC_DATAACCESS_NOT_CREATED,  "VeriErişimi yaratılamadı"},
      {EXC_UNEXPECTED_ERROR,      "Beklenmeyen bir hata oluştu."},
      {EXC_PERSISTENCEMANAGER_ERR, "KalıcıSaklamaİdarecisi istisnası oluştu."},
      {EXC_CIRCULAR_REFERENCE,     "Adın kendisi hesaplama içinde kullanılıyor, bu yüzden {0} adlı hesaplama kaydedilemez."},
      {EXC_OVERWRITE_CALCULATION,  "{0} zaten var. Değiştirmek istiyor musunuz?"},
      {EXC_CALCSTEP_NOT_SET,      "Tanımlanmamış bir hesaplama düzenlenemez."},
      {EXC_METADATAMANAGER_NOT_SET,      "MetadataManager niteliği ayarlanmadı."},
      {EXC_CALCULATION_NOT_CREATED,      "Belirlenen hesaplama adımı için hesaplama yaratılamadı."},
      {EXC_FOLDER_NOT_FOUND,      "Klasör adı, hesaplama adımından alınamadı."},
      {EXC_PERSISTENCE_NOT_SET,   "MetadataManager için sürdürme bağlantısı belirlenmedi."},
      {EXC_CALCULATION_NOT_SAVED,      "Hesaplama, belirlenen klasöre kaydedilemedi."},
      {EXC_AWINSTALL_ERROR, 	"Boyut hesaplamalarının, analitik çalışma alanına toplu yüklenmesi sırasında hata oluştu."},
    };

    /**
     * Kept public and argument-free because ResourceBundle creates the bundle class by reflection.
     */
    public DataUtilClientBundle_tr()
    {
    }

    /**
     * Invoked by the base class when it loads its lookup map; the same static array is returned on
     * every call.
     */
    public Object[][] getContents()
    {
      return sMessageStrings;
    }
}
