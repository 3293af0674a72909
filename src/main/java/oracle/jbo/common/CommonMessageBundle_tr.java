/*
 * Supplies Turkish texts for the message keys of the generic CommonMessageBundle, as a fixed table
 * of key and text pairs. The table is built once in a static field when the class is initialized,
 * and getContents hands that same array to any caller, so lookup by key and any formatting happen
 * in the parent class or its callers. Keys are five-digit number strings. Most entries in the
 * 02xxx range describe configuration settings, while the 33xxx entries and 12300 are error texts
 * with {0} and {1} placeholders that a caller fills in. The class keeps no state apart from that
 * table.
 */
package oracle.jbo.common;

/**
 * Adds nothing beyond a constructor and an override of getContents, so every other behaviour of
 * the bundle comes from CommonMessageBundle. Each row of the table is a two-element array: index 0
 * holds the key string and index 1 the Turkish text. Code that reads rows by position depends on
 * that layout, so a new entry must keep the key first and the text second, and should reuse a key
 * the parent defines rather than invent one.
 */
public class CommonMessageBundle_tr extends CommonMessageBundle
{
  /**
   * Has an empty body, so creating an instance only runs the parent's no-argument constructor
   * through the implicit super() call. The message table is static and is filled when the class is
   * initialized, which happens before this constructor can run. Every instance therefore sees the
   * same, already complete array. A public constructor with no arguments also lets the class be
   * created by name through reflection.
   */
  public CommonMessageBundle_tr()
  {
  }

  /**
   * Returns the static table itself rather than a copy, so every call and every instance get the
   * same array reference. If a caller writes into a row, the change is visible to all later
   * callers in the same class loader. The result is never null and never empty, because the field
   * is final and is assigned a non-empty array literal when the class is initialized. Any caching
   * or indexing of the rows is left to whoever calls this method.
   */
  public Object[][] getContents()
  {
    // The rows are not stored in key order; for example, 02403 follows 02304 and 02334 follows
    // 02400. Code that needs ordered keys must sort them itself, while a lookup by key is
    // unaffected. Checked row by row, no key appears twice, and a new entry should keep it that
    // way so one key never maps to two texts. Some texts contain a doubled apostrophe, such as
    // "XSQLConfig.xml''de" under 02375 and "bean''i" under 02369. In java.text.MessageFormat
    // pattern syntax, two apostrophes produce one literal apostrophe, so 02375 with argument X
    // would read "XSQLConfig.xml'de X bağlantısı bulunamadı" with X inserted where the text places
    // it. A single apostrophe would instead open a quoted section, and {0} inside it would print
    // as-is rather than being replaced. Placeholders are numbered from zero, and 02378 uses both
    // {0} and {1}. The caller must therefore pass arguments in that order, or the texts of the two
    // properties will appear swapped in the message.
    return sMessageStrings;
  }

  // Keys are the message numbers of the generic CommonMessageBundle
  static final private Object[][] sMessageStrings =
    {
      { "02300", "Dağıtım Platformu"
      },
      { "02301", "Visigenic ORB (1|2|3|4) için kullanılan Bağlantı Modu"
      },
      { "02302", "Ana makinenin adı"
      },
      { "02303", "Bağlantı Noktası"
      },
      { "02304", "Uygulama Yazılımı Dizin Yolu"
      },
      { "02403", "Uygulama modülü girişi aranırken Jndi adı"
      },
      { "02305",
      "Satır taşmasını görüntülemek için kalıcı koleksiyon kullanılsın mı?"
      },
      { "02306",
      "Kalıcı bir koleksiyon düğümündeki satır sayısı"
      },
      { "02307",
      "Kalıcı bir koleksiyondaki etkin (bellekte kullanılan) düğüm sayısı"
      },
      { "02308",
      "Kalıcı koleksiyon yöneticisi"
      },
      { "02309",
      "Dize Yöneticisi Factory Sınıfı"
      },
      { "02310",
      "Nesne dizme sınıfı"
      },
      { "02311",
      "Sürekli hareket tablosu adı"
      },
      { "02312",
      "Sürekli hareket sırası adı"
      },
      { "02313",
      "Sürekli koleksiyon kontrol tablosu adı"
      },
      { "02320",
      "Dinamik olarak yüklenecek paketin adı (öndeğersiz)"
      },
      { "02321",
      "MetaObjectManager bağlam factory sınıfı"
      },
      { "02322",
      "BC4J sunucusu ilk bağlam factory'sinin sınıf adı"
      },
      { "02323",
      "MetaObjectManager XML başlangıç bağlamı"
      },
      { "02324",
      ""
      },
      { "02325",
      ""
      },
      { "02326",
      ""
      },

      { "02330",
      "Meta nesneleri yavaş yükleme (doğru|yanlış)"
      },
      { "02331",
      "SQLBuilder uygulaması"
      },
      { "02332",
      "TypeMap uygulaması"
      },
      { "02333",
      "jdbc Sürücüsünü uygulayan sınıf adı"
      },
      { "02335",
      "Kilitleme için SQL Deyimi ek yantümcesi (örn: FOR UPDATE)"
      },
      { "02340",
      "BC4J oturum dili öndeğeri - Lokal'in parçası"
      },
      { "02341",
      "BC4J oturum ülkesi öndeğeri - Lokal'in parçası"
      },
      { "02342",
      "Görünüm Nesnelerinin ekrana getirme davranışını kontrol et (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"
      },
      { "02343",
      "Ortak meta veri için paylaşılan veri tutamaçlarını kullan (doğru|yanlış)"
      },
      { "02344",
      "Ortak meta veri paylaşılan veri tutamacının adı"
      },
      { "02345",
      "Genel eşdeğer listesi"
      },
      { "02346" , "Genel eşdeğer için kullanılacak proje"},
      { "02347" ,
      "Oturumun kullanacağı maksimum imleç sayısı"
      },
      { "02348" ,
      "Uygulama modülü havuzuna teslim ederken hata olursa adres devri olup olmayacağını belirler"
      },
      { "02349" ,
      "JDBC bağlantı havuzunun maksimum boyutu"
      },
      { "02350" ,
      "JDBC bağlantı havuzunun başlangıç boyutu"
      },
      { "02351" ,
      "Varlık satır kümesi ilişkilendirmelerinin tutarlılıkları korunsun mu?"
      },
      { "02352",
      "Kullanılacak bağlantı havuzu yönetim uygulaması seçimi"
      },
      { "02353",
      "'\" + PropertyConstants.JDBC_MARKER + \"' ile işaretlenmiş satırları olan tüm JDBC etkinliklerini izler"
      },
      { "02354",
      "Tüm JDBC CHAR veya VARCHAR2 sütunları için sütun uzunluğunu tanımlar"
      },
      { "02355",
      "İçinde geçici dosyaların yaratılacağı bir dizin açıklar."
      },
      { "02356",
      "AM durumu, VO diske taşma vb. depolamak üzere kullanılacak jdbc bağlantı dizesini açıklar."
      },
      { "02357",
      "Kullanılacak tanı uygulamasının türü"
      },
      { "02358",
      "DebugDiagnostic satırları için önek"
      },
      { "02359",
      "Hata ayıklama çağrıları arasındaki zamanlama bilgilerini gösterir"
      },
      { "02360",
      "Teşhis fonksiyonun adını gösterir (pahalı)"
      },
      { "02361",
      "Teşhis mesajının gerçek izleme düzeyini gösterir (nadiren kullanılır)"
      },
      { "02362",
      "Sayacı artırır ve her teşhis satırının başlangıcında sayacı görüntüler"
      },
      { "02363",
      "Yalnızca bu eşikten küçük veya eşiğe eşit izleme düzeyli teşhis mesajlarını gösterir"
      },
      { "02364",
      "Mevcut JDBC sürücüsünü verbose moduna çevirir"
      },
      { "02400" ,
      "Bir uygulama modülünün kilitleme modu öndeğeri {pessimistic|optimistic}"
      },
      { "02334",
      "Veritabanı sistem zamanı SQL sorgu dizesi"
      },
      { "02365",
      "Uygulama Modülü havuzu için serbest olma durumu (Boş|Dolu|Ayrılmış)"
      },
      { "02366",
      "JNDI: Principal'in (örneğin kullanıcı) kimlik doğrulama şeması için kimliği"
      },
      { "02367",
      "JNDI: Kimlik doğrulama şeması için Principal kimlik tanıtım belgeleri"
      },
      { "02368",
      "Başvurulan uygulama modüllerinin geri döndürülmesi gereken eşik uygulama modülü havuz boyutu"
      },
      { "02369",
      "Uygulama modülü oturum bean''i işleminin geçerlilik süresi dolduktan sonraki süre"
      },
      { "02404",
      "Appmdule oturumu bean hareketi tamamlanırken jdbc bağlantısını serbest bırakın ve yeniden yakalayın"
      },
      { "02405",
      "Veritabanına bağlı değilken 9.0.2 uyumlu oracle.jbo.server.NullDbtransactionImpl kullanın"
      },
      { "02406",
      "Hareketin ömrü için alınan kesitleri kaydet"
      },
      { "02407",
      ""
      },
      { "02408",
      ""
      },
      { "02409",
      ""
      },
      { "02410",
      ""
      },
      { "02411",
      ""
      },
      { "02370",
      "oracle.jbo.Session arayüzünün uygulandığı orta katmandaki Oturum sınıfının adı"
      },
      { "02371",
      "Veritabanı İşlemi oluşturmada kullanılan DatabaseTransactionFactory sınıfı"
      },
      { "02372",
      "Bir isteğin, bağlantı havuzuna JDBC bağlantısı yayınlanmasını beklemesi gereken süre"
      },
      { "02373",
      "Uygulama modülü etkinliğini sona erdirmek için kullanılacak depo, veritabanı veya dosyanın türü"
      },
      { "02374",
      "BC4J çalıştırma zamanı kitaplıklarının dağıtıldığı şemanın adı"
      },
      { "02375",
      "XSQLConfig.xml''de {0} bağlantısı bulunamadı"
      },
      { "02376",
      "Görünüm Nesnesi {0} bulunamadı"
      },
      { "02377",
      "{0} özelliğini sağlamanız gerekiyor"
      },
      { "02378",
      "{0} veya {1} özelliğini sağlamanız gerekiyor"
      },
      { "02379",
      "Havuza eklenen uygulama modülü oturumlarının maksimum gözatıcı cookie yaşı"
      },
      { "02380",
      "Özel ApplicationPool uygulama sınıfı"
      },
      { "02381",
      "EJB konteyner işlem türü"
      },
      { "02382",
      "Uygulama havuzunun, girişte uygulama modülü bağlantısı yayınlayıp yayınlamaması gerektiğini belirler"
      },
      { "02383",
      "Görüntü bağlantılarının tutarlılığı korunsun mu?"
      },
      { "02385",
      "XML-inceleme için doğrulama modunu belirler"
      },
      { "02386",
      "İşlem dışı uygulama modülü durumunun, yönetimsiz bir girişte sıfırlanması gerekip gerekmediğini belirler"
      },
      { "02387",
      "Özel bağlantı stratejisi uygulaması belirtir"
      },
      { "02388",
      "Özel oturum cookie oluşturma uygulamasını belirtir"
      },
      {
      "02389",
      "Havuzdaki uygulama modülü örneklerinin maksimum sayısı"
      },
      {
      "02390",
      "Havuzdaki uygulama modülü örneklerinin başlangıç sayısı"
      },
      {
      "02391",
      "Uygulama havuz monitörünün havuz kontrolleri arasında bekleyeceği süre (ms)"
      },
      {
      "02392",
      "Bir uygulama havuzu tarafından başvuruda bulunulması gereken minimum kullanılabilir uygulama modülü sayısı"
      },
      {
      "02393",
      "Bir uygulama havuzu tarafından başvuruda bulunulması gereken maksimum kullanılabilir uygulama modülü sayısı"
      },
      {
      "02394",
      "Bir uygulama modülünün havuzdan kaldırılmadan önce etkinlik dışı kalabileceği maksimum süre (ms)"
      },
      {
      "02436",
      "ApplicationModule havuz oluşturmayı etkinleştir"
      },
      {
      "02395",
      "Bağlantı havuzu monitörünün havuz kontrolleri arasında bekleyeceği süre (ms)"
      },
      {
      "02396",
      "Bir bağlantı havuzu tarafından başvuruda bulunulması gereken minimum kullanılabilir bağlantı sayısı"
      },
      {
      "02397",
      "Bir bağlantı havuzu tarafından başvuruda bulunulması gereken maksimum kullanılabilir bağlantı sayısı"
      },
      {
      "02398",
      "Bir bağlantının havuzdan kaldırıılmadan önce etkinlik dışı kalabileceği en uzun süre (ms)"
      },
      {
      "02399",
      "ViewCritieraAdapter SınıfAdı"
      },
      {
      "02401",
      "Etkin Durumdan Çıkarma/Etkinleştirme sırasında Eklemeyi izleyin."
      },
      {
      "02420",
      "InterMedia bellek kullanımını kısıtla"
      },
      {
      "02421",
      "interMedia geçici dizini"
      },
      {"02402",
      "Bir uygulama havuzunun birden fazla JDBC kullanıcısını destekleyebileceğini bildirir"
      },
     {
       "02423",
       "Özel bir Windows Media Player CLASS ID belirtir"
     },
     {
       "02424",
       "Özel bir Quicktime Player CLASS ID belirtir"
     },
     {
       "02425",
       "Özel bir Realmedia Player CLASS ID belirtir"
     },
     {
       "02426",
       "Özel bir Windows Media Player CODE BASE belirtir"
     },

     {
       "02427",
       "Özel bir Quicktime Player CODE BASE belirtir"
     },

     {
       "02428",
       "Özel bir Realmedia Player CODE BASE belirtir"
     },

     {
       "02429",
       "Özel bir Windows Media Player katıştırılmış eklenti yükleme sayfası belirtir"
     },

     {
       "02430",
       "Özel bir Quicktime Player katıştırılmış eklenti yükleme sayfası belirtir"
     },

     {
       "02431",
       "Özel bir Realmedia Player katıştırılmış eklenti yükleme sayfası belirtir"
     },
     { "33025",
      "InterMedia ortam teslim bileşeni için özel bir alma dizin yolu belirtir"
      },
      {
      "02432",
      "JAAS Yetki Doğrulaması, öndeğer olarak doğrulama yoktur (Yok). Geçerli değerler: Yok/Test/Var"
      },
      {
      "02433",
      "LoginModule, öndeğer: JAZNUserManager"
      },
      {
      "02434",
      "Güvenlik yetkisi onayı"
      },
      { "02435",
      "Doğrulanmış kullanıcı esas adı"
      },

      { "33000", "Konfigürasyon dosyası {0} bulunamıyor" },
      { "33001", "Classpath içinde konfigürasyon dosyası {0} bulunamıyor" },
      { "33002", "Ortamda bağlantı adı eksik" },
      { "33003", "Bağlantı adı {0} tanımlı değil" },
      { "33004", "Konfigürasyon dosyasını inceleme hatası" },
      { "33005", "Konfigürasyon {0} bulunamadı" },
      { "33006", "Veri kaynağı {0} desteklenmiyor" },
      { "33007", "Veri kaynağı aranamıyor: {0}" },
      { "33008", "Uygulama bağlamı bulunamadı" },
      { "33020", "Geçerli zamanı alma hatası" },
      { "33021", "{0} kullanıcısını doğrulama başarısız oldu" },
      { "12300", "Sistem özelliği {0}, {1} olarak ayarlanamıyor" }
    };
}
