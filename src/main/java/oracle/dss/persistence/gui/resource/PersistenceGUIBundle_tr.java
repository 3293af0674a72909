/*
 * Supplies the Turkish text for the persistence GUI as a ListResourceBundle, which is a static
 * table of key/value pairs handed to the standard bundle machinery through getContents. The class
 * follows the base-name-plus-locale naming that ResourceBundle.getBundle uses, so a Turkish-locale
 * request for the PersistenceGUIBundle base name resolves to this class. Any key missing from the
 * table is looked up in the parent bundles that getBundle chains behind it. Callers never index
 * the array themselves; they ask the bundle for a key such as "COMMON.OK" and get back "Tamam".
 * The class holds no other state and needs no call order beyond loading the bundle.
 */
package oracle.dss.persistence.gui.resource;

import java.util.ListResourceBundle;

/**
* Turkish translations of Persistence GUI strings.
*/
public class PersistenceGUIBundle_tr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this, not application code, when the bundle first needs its lookup
   * table. The superclass walks the returned rows once, taking element 0 of each row as the String
   * key and element 1 as the value, and keeps its own map from then on. A row with a null key or
   * null value makes that load fail with a NullPointerException. If two rows share a key, the
   * later row replaces the earlier one. Because the superclass caches its map, changes made to the
   * array after the first lookup are not seen through getString or getObject.
   */
  public Object[][] getContents()
  {
    // Returns the one static array rather than a fresh copy, so every call returns the same
    // instance. Row order matters only when keys are duplicated, since the superclass indexes rows
    // by key; the grouping by prefix is only for readers. Keys are exact, case-sensitive strings,
    // so "EXPLORER.REFRESH" and "EXPLORER.REFRESH2" are independent entries. A key found neither
    // here nor in a parent bundle makes getString or getObject throw MissingResourceException.
    return m_contents;
  }

  /**
   * Each row is a two-element pair. Most keys are dotted, with a prefix naming the screen or area
   * (SYSTEMMENU, FILECHOOSER, PROPDIALOG, EXPLORER, ABOUT, CONNECT, COMMON), and the unprefixed
   * rows at the end are keyed by object type name. Values come back exactly as stored, so any '&'
   * stays in the text for the caller to interpret. Braced indices such as {0} are
   * java.text.MessageFormat-style placeholders, and a translation may reorder them: formatting
   * COMMON.SHORTCUTTO2 with "2" and "Rapor" gives "Rapor Kısayolu (2)". The + in DISCONNECTCONFIRM
   * joins two literals into a single constant string.
   */
  static final Object[][] m_contents =
  {
    // Localized strings
    {"SYSTEMMENU.CLOSE", "&Kapat"},
    {"SYSTEMMENU.MAXIMIZE", "&Büyüt"},
    {"SYSTEMMENU.MINIMIZE", "Küçül&t"},
    {"SYSTEMMENU.MOVE", "T&aşı"},
    {"SYSTEMMENU.RESIZE", "B&oyut"},
    {"SYSTEMMENU.RESTORE", "&Geri Yükle"},

    {"ERROR.TITLE", "Hata!"},
    {"WARNING.TITLE", "Uyarı!"},

    {"OPTIONPANE.NO", "&Hayır"},
    {"OPTIONPANE.YES", "&Evet"},

    {"FILECHOOSER.DETAILS", "Detaylar"},
    {"FILECHOOSER.FILES", "&Nesneler:"},
    {"FILECHOOSER.FILENAME", "&Adı:"},
    {"FILECHOOSER.FILETYPES", "Nesne &Türü:"},
    {"FILECHOOSER.FOLDER", "Yeni Klasör Yarat"},
    {"FILECHOOSER.HOME", "Giriş"},
    {"FILECHOOSER.LIST", "Liste"},
    {"FILECHOOSER.LOOKIN", "&Yerleşim:"},
    {"FILECHOOSER.NAME", "Adı"},
    {"FILECHOOSER.OPEN", "Aç"},
    {"FILECHOOSER.SAVE", "Farklı Kaydet"},
    {"FILECHOOSER.SIZE", "Boyut"},
    {"FILECHOOSER.TYPE", "Tür"},
    {"FILECHOOSER.UP", "Bir Düzey Yukarı"},

// Strings containing variables must include comments so that the substitution strings are clear
    // {0} = Combination of filename and location in the filesystem
    {"FILECHOOSER.SAVECONFIRM", "{0} zaten var. Değiştirilmesini istiyor musunuz?"},

    {"FILECHOOSER.INVALIDTYPE", "Nesne açılamıyor. Yanlış nesne türü."},

    // {0} - certain file.  Does not exist.  Let's hope the user typed correctly
    {"FILECHOOSER.NOTEXISTS", "{0} yok. Lütfen verilen adın doğru olduğundan emin olun."},

    // {0} - list of invalid characters
    {"FILECHOOSER.INVALIDNAME", "Nesnenin adı şu karakterlerden birini içeremez: {0}"},

    {"FILECHOOSER.NAMETOOLONG", "Nesnenin adının uzunluğu 256 karakteri aşmamalıdır."},

    {"PROPDIALOG.ADD", "&Ekle..."},
    {"PROPDIALOG.ADDUSERSROLES", "Kullanıcı ve Rol Ekle"},
    {"PROPDIALOG.ADDWPRIV", "&Yetki ile Ekle"},
    {"PROPDIALOG.AVAILABLE", "K&ullanılabilir:"},
    {"PROPDIALOG.CASCADEFOLDERS", "&Alt Klasörlerdeki Yetkileri Sıfırla"},
    {"PROPDIALOG.CASCADEOBJECTS", "Alt &Nesnelerdeki Yetkileri Sıfırla"},
    {"PROPDIALOG.GENERAL", "Genel"},
    {"PROPDIALOG.PRIVILEGE", "Yetkiler"},
    {"PROPDIALOG.PROP", "Nitelikler"},
    {"PROPDIALOG.REMOVE", "&Kaldır"},
    {"PROPDIALOG.REMOVEUSERSROLES", "Kullanıcı ve Rol Kaldır"},
    {"PROPDIALOG.REMOVESELF", "Geçerli kullanıcının yetkileri değiştirilemez"},
    {"PROPDIALOG.ROLES", "Roller"},
    {"PROPDIALOG.ROOTDESCRIPTION", "Bu kök klasörü"},
    {"PROPDIALOG.SELECTED", "&Seçili:"},
    {"PROPDIALOG.SHORTCUT", "Kısayol"},
    {"PROPDIALOG.USERROLE", "Kullanıcı/Rol"},
    {"PROPDIALOG.USERS", "Kullanıcılar"},
    {"PROPDIALOG.TARGETNOTFOUND", "Belirtilen {0} hedefi yok. Lütfen verilen adın doğru olduğundan emin olun."},
    {"PROPDIALOG.NOTFOUND", "Nesne bulunmadığından {0} için nitelikler alınamıyor."},
    {"PROPDIALOG.MODNOPERM", "İzin olmadığından nitelikler değiştirilemedi."},
    {"PROPDIALOG.SHORTCUTNOPERM", "İzin olmadığından kısayol yaratılamadı."},

    {"EXPLORER.ABOUT", "Gezgin Hakkında"},
    {"EXPLORER.CONNECT", "&Bağlan..."},
    {"EXPLORER.COPY", "Kopyala"},
    {"EXPLORER.COPYMSG", "Statü: Kullanıcı {0} nesnesini {1} dizininden {2} dizinine kopyaladı"},
    {"EXPLORER.CUT", "Kes"},
    {"EXPLORER.CUTMSG", "Statü: Kullanıcı {0} nesnesini {1} dizininden {2} dizinine taşıdı"},
    {"EXPLORER.DETAILS", "&Ayrıntılar"},
    {"EXPLORER.DISCONNECT", "&Bağlantıyı Kes"},
    {"EXPLORER.EDIT", "&Düzenle"},
    {"EXPLORER.EXIT", "Çı&kış"},
    {"EXPLORER.EXPORT", "Dışarı Aktarma Dizini"},
    {"EXPLORER.FILE", "&Dosya"},
    {"EXPLORER.HELP", "&Yardım"},
    {"EXPLORER.HELPTOPIC", "Yardım K&onuları"},
    {"EXPLORER.IMPORT", "İçeri Aktarma Dizini"},
    {"EXPLORER.INVERTSEL", "Seçimi &Tersine Çevir"},
    {"EXPLORER.LIST", "&Liste"},
    {"EXPLORER.REFRESH", "Y&enile"},
    {"EXPLORER.REFRESH2", "Yenile"},
    {"EXPLORER.SELALL", "T&ümü Seç"},
    {"EXPLORER.STATUS", "Statü"},
    {"EXPLORER.STATUSBAR", "Statü Ç&ubuğu"},
    {"EXPLORER.TITLE", "BI Beans Gezgini"},
    {"EXPLORER.TOOLBAR", "&Araç Çubuğu"},
    {"EXPLORER.UNDO", "&Geri Al"},
    {"EXPLORER.VIEW", "&Görünüm"},

    {"EXPLORER.PASTE", "Yapıştır"},
    {"EXPLORER.PASTEMSG", "Statü: Kullanıcı {0} nesnesini {1} dizininden {2} dizinine yapıştırdı"},
    {"EXPLORER.UNDO2", "Geri Al"},
    {"EXPLORER.REDO", "Tekrarla"},
    {"EXPLORER.DELETE", "Sil"},
    {"EXPLORER.INFO", "Yardım"},

    {"EXPLORER.CONNECTED", "Statü: Bağlı"},
    {"EXPLORER.DISCONNECTED", "Statü: Bağlantısı Kesik"},
    {"EXPLORER.NOTCONNECTED", "Statü: Bağlı değil"},
    {"EXPLORER.DIRECTORYCHANGE", "Statü: Kullanıcı {0} klasörüne geçti"},
    {"EXPLORER.NEWFOLDER", "Statü: Kullanıcı {0} yeni klasörünü oluşturdu"},
    {"EXPLORER.RENAME", "Statü: Kullanıcı {0} nesnesini {1} olarak yeniden adlandırdı"},

    {"EXPLORER.DISCONNECTCONFIRM", "Bağlantı kurmadan önce geçerli Katalog bağlantısını kesmelisiniz."+
      " Geçerli Katalog bağlantısını kesmek istiyor musunuz?"},
    {"EXPLORER.DISCONNECTTITLE", "Bağlantı Kesme Teyiti"},

    {"EXPLORER.USAGE", "Kulanım: java oracle.dss.persistence.gui.Explorer -u kullanıcı adı [-p parola] [-s hizmet | [-h ana bilgisayar -po bağlantı noktası -sid sid]] [-j oci8|thin] [-c jdbc|file|zip] [-i başlangıç dizin yolu] [-z zip dosyası] [-lu BI Beans kullanıcısı] [-help | -?]"},

    {"EXPLORER.USAGEERROR", "-u seçeneği gereklidir"},

    {"ABOUT.TITLE", "BI Beans Gezgin Hakkında"},
    {"ABOUT.RELEASE", "BI Beans Gezgin Sürüm {0} (yapı {1})"},
    {"ABOUT.COPYRIGHT", "Telif Hakkı {0} 2001, 2002, Example Ltd."},
    {"ABOUT.RESERVED", "Tüm hakları saklıdır"},
    {"ABOUT.CONNECTEDTO", "{0} {1} kataloğuna bağlı durumda"},
    {"ABOUT.CONNECTEDAS", "Bağlantı kimliği: "},
    {"ABOUT.DATABASE", "veritabanı"},
    {"ABOUT.FILE", "dosya"},
    {"ABOUT.ZIP", "zip dosyası"},

    {"CONNECT.TITLE", "Kataloğa Bağlan"},
    {"CONNECT.CATALOG", "&Katalog:"},
    {"CONNECT.USERNAME", "&Kullanıcı Adı:"},
    {"CONNECT.PASSWORD", "&Parola:"},
    {"CONNECT.CHOOSE", "S&eç..."},
    {"CONNECT.EDIT", "&Düzenle..."},
    {"CONNECT.BROWSE", "Gö&zat..."},

    {"CONNECT.WIZARDPAGE1", "Katalog Türü"},
    {"CONNECT.WIZARDPAGE2", "Parametreler"},
    {"CONNECT.WIZARDTITLE", "Katalog Seçin"},
    {"CONNECT.CATALOGTYPEQ", "Ne tür bir katalog bağlantısı yapmak istiyorsunuz?"},
    {"CONNECT.THICK", "Oracle JDBC &OCI-8"},
    {"CONNECT.THIN", "Oracle JDBC &Thin"},
    {"CONNECT.FILE", "&Dosya"},
    {"CONNECT.ZIP", "&Zip Dosyası"},

    {"CONNECT.NONE", "<hiçbiri>"},
    {"CONNECT.THICKINPUT", "JDBC OCI-8 sürücüsü için bağlantı parametrelerini girin."},
    {"CONNECT.THININPUT", "JDBC thin sürücüsü."},
    {"CONNECT.FILEINPUT", "Dosya kataloğu için kök dizini girin."},
    {"CONNECT.ZIPINPUT", "Zip dosyasının adını ve istiyorsanız zip dosyası kataloğu için kök dizin yolunu girin."},

    {"CONNECT.NAMEDHOST", "Adlandırılmış A&na Bilgisayarı Belirt"},
    {"CONNECT.TNSNAMES", "&Mevcut TNS Adlarını Kullan"},
    {"CONNECT.DBUSERNAME", "Veritabanı &Kullanıcısı Adı:"},
    {"CONNECT.DBPASSWORD", "Veritabanı &Parolası:"},
    {"CONNECT.HOST", "Ana &Bilgisayar Adı:"},
    {"CONNECT.PORT", "Bağlantı N&oktası Numarası:"},
    {"CONNECT.SID", "SI&D:"},
    {"CONNECT.SERVICE", "&Hizmet:"},
    {"CONNECT.ROOTDIR", "K&ök Dizin:"},
    {"CONNECT.ZIPFILE", "&Zip Dosyası:"},
    {"CONNECT.INITIALPATH", "Kök Dizin &Yolu:"},

// {0} = name of field
    {"CONNECT.FIELDMISSING", "{0} alanına değer girmeniz gerekiyor."},
    {"CONNECT.CATALOGMISSING", "Katalog seçmeniz gerekiyor."},

    {"COMMON.ADDFOLDER", "Klasör Ekle"},
    {"COMMON.ALL", "Tüm Türler"},
    {"COMMON.ALLFOLDERS", "Klasörler"},
    {"COMMON.BROWSE", "&Gözat..."},
    {"COMMON.CANCEL", "İptal"},
    {"COMMON.CROSSTAB", "Çapraz tablolar "},
    {"COMMON.COPY", "&Kopyala"},
    {"COMMON.COPY2", "Kopyala"},
    {"COMMON.COPYOF", "{0} Kopyası"},
    {"COMMON.COPYOF2", "Kopya ({0}) / {1}"},
    {"COMMON.COPYOFFRONT", "Kopya ("},
    {"COMMON.COPYOFEND", ") / {0}"},
    {"COMMON.CREATEDON", "Oluşturulma"},
    {"COMMON.CREATEDBY", "Oluşturan"},
    {"COMMON.CREATESHORTCUT", "&Kısayol Yarat"},
    {"COMMON.CREATESHORTCUT2", "Kısayol Yarat"},
    {"COMMON.CUT", "&Kes"},
    {"COMMON.CUT2", "Kes"},
    {"COMMON.PASTETITLE", "Yapıştırmayı Teyit Et"},
    {"COMMON.CONFIRMPASTE", "Klasör zaten {0} içeriyor. Üzerine yazmak istiyor musunuz?"},
    {"COMMON.DELETE", "&Sil"},
    {"COMMON.DELETE2", "Sil"},
    {"COMMON.DELETEMULTI", "Tüm {0} öğelerini silmek istediğinizden emin misiniz?"},
    {"COMMON.DELETEONE", "{0} öğesini silmek istediğinizden emin misiniz?"},
    {"COMMON.DELETETITLE", "Silme Teyidi"},
    {"COMMON.DELETENOPERM", "İzin olmadığından nesneler silinemedi."},
    {"COMMON.DESC", "&Açıklama"},
    {"COMMON.FULLCONTROL", "Tam Kontrol"},
    {"COMMON.GRAPH", "Grafikler"},
    {"COMMON.HELP", "Yardım"},
    {"COMMON.KEYWORDS", "&Anahtar Sözcükler"},
    {"COMMON.LIST", "Liste"},
    {"COMMON.MODIFIEDON", "Değiştirilme"},
    {"COMMON.MODIFIEDBY", "Değiştiren"},
    {"COMMON.NAVIGATORNOPERM", "İzin olmadığı için klasöre erişilemiyor."},
    {"COMMON.NAVIGATORNOTEXISTS", "Klasör yok."},
    {"COMMON.NAME", "Adı"},
    {"COMMON.NEWFOLDER", "&Yeni Klasör"},
    {"COMMON.NEWFOLDER2", "Yeni Klasör"},
    {"COMMON.NEWFOLDERNOPERM", "İzin olmadığı için yeni klasör yaratılamıyor."},
    {"COMMON.NOHELP", "Yardım yok.  Bağlam No = {0}"},
    {"COMMON.OK", "Tamam"},
    {"COMMON.PASTE", "&Yapıştır"},
    {"COMMON.PASTE2", "Yapıştır"},
    {"COMMON.PASTENOPERM", "İzin olmadığı için nesneler yapıştırılamıyor."},
    {"COMMON.PROPERTIES", "&Nitelikler..."},
    {"COMMON.PROPERTIES2", "Nitelikler..."},
    {"COMMON.RENAME", "&Yeniden Adlandır"},
    {"COMMON.RENAME2", "Yeniden Adlandır"},
    {"COMMON.RENAMENOPERM", "İzin olmadığı için nesne yeniden adlandırılamıyor."},
    {"COMMON.READ", "Oku"},
    {"COMMON.ROOTNAME", "kök"},
    {"COMMON.SELECTION", "Sık Kullanılanlar"},
    {"COMMON.SHORTCUTTO", "{0} Kısayolu"},
    {"COMMON.SHORTCUTTO2", "{1} Kısayolu ({0})"},
    {"COMMON.SHORTCUTTOFRONT", "Kısayol ("},
    {"COMMON.SHORTCUTTOEND", ") {0} için"},
    {"COMMON.TABLE", "Tablolar"},
    {"COMMON.TARGETNAME", "Adı"},
    {"COMMON.TARGETTYPE", "Hedef Türü"},
    {"COMMON.TARGETLOCATION", "Hedef Konumu"},
    {"COMMON.TARGET", "&Hedef"},
    {"COMMON.TYPE", "Tür"},
    {"COMMON.NOTEXISTS", "< Yok >"},
    {"COMMON.WRITE", "Yaz"},

    // Names of the different types of objects
    {"Folder", "Klasör"},
    {"Graph", "Grafik"},
    {"Crosstab", "Çapraz Tablo"},
    {"Table", "Tablo"},
    {"Calculation", "Hesaplama"},
    {"DimensionCalc", "DimensionCalc"},
    {"Selection", "Seçim"},
    {"Query", "Sorgu"},
    {"MIME", "MIME"},
    {"Connection", "Bağlantı"},
    {"Workbook", "Çalışma Kitabı"},
    {"Worksheet", "Çalışma Sayfası"},
    {"Shortcut", "Kısayol"},
    {"MetadataManager", "Metaveriİdarecisi"},
    {"Style", "Stil"},
    {"Format", "Format"},
    {"DataCache", "VeriÖnbelleği"},
    {"DataviewCache", "VeriGörünümüÖnbelleği"},
    {"Dimension", "Boyut"},
    {"Measure", "Ölçü"},
    {"URLState", "URLState"}

  };
}
