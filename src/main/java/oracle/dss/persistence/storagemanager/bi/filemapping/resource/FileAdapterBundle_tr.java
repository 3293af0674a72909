/*
 * Supplies Turkish texts for the file mapping error messages through Java's ListResourceBundle
 * mechanism. Public string constants hold the message keys, and a static two-column table pairs
 * each key with its Turkish text. When a Turkish locale is requested, ResourceBundle.getBundle
 * selects this class by its _tr suffix. It then calls getContents, builds its own key-to-text map
 * from the table, and answers getString calls from that map.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * The FileAdapterBundle_tr contains the Turkish messages for the file mapping package.
 */
public class FileAdapterBundle_tr extends ListResourceBundle
{  
    
      /**
       * Keys are numeric codes held as strings, running from 14800 to 14825 with no gaps. Lookup
       * compares them as strings, so getString("14800") finds this entry but "014800" or "14800 "
       * would not.
       */
      public static final String EXC_OP_NOT_SUPPORTED = "14800";
      public static final String EXC_BIND_ERR = "14801";
      public static final String EXC_DIR_EXISTS_IN_REBIND = "14802";
      public static final String EXC_LOOKUP_ERR = "14803";
      public static final String EXC_UNBIND_DIR = "14804";
      public static final String EXC_DELETE_FAILED = "14805";
      public static final String EXC_RENAME_FAILED = "14806";
      public static final String EXC_CREATE_DIR_FAILED = "14807";
      public static final String EXC_DELETE_DIR_FAILED = "14808";
      public static final String EXC_GETOBJ_ERR = "14809";
      public static final String EXC_GET_ATTRS_ERR = "14810";
      public static final String EXC_MOD_ATTRS_ERR = "14811";
      public static final String EXC_COPY_TO_SUBDIR = "14812";      
      /**
       * Each key value must equal the one used by the other locale bundles. If it differs, a
       * lookup for the shared code misses this table and goes on to the parent bundle, if any.
       */
      public static final String EXC_COPY_MOVE_ERR = "14813";
      public static final String EXC_CLOSE = "14814";
      public static final String EXC_ANONYMOUS_SHARED_BY_NAMED = "14815";
      public static final String EXC_NAMED_REF_NOT_EXISTS = "14816";
      public static final String EXC_NO_ROOT_PATH = "14817";
      public static final String EXC_NO_ZIP_FILE = "14818";
      public static final String EXC_ZIP_IO_ERR = "14819";      
      public static final String EXC_ROOT_PATH_NOT_EXISTS = "14820";
      public static final String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
      public static final String EXC_XML_PARSE = "14822";
      public static final String EXC_SEARCH_ERR = "14823";
      public static final String EXC_INVALID_FOLDER = "14824";
      /**
       * This is the last code. A new message needs both a new constant and a matching row in
       * sMessageStrings. Otherwise getString for that code throws MissingResourceException once no
       * bundle in the chain has it.
       */
      public static final String EXC_CIRCULAR_REFERENCE = "14825";
	
	/**
	 * Returns messages contents. 
	 */
	@Override
	public Object[][] getContents()
   	{  
      // Returns the static table itself rather than a copy. ListResourceBundle reads it once, on
      // the first lookup, and caches the pairs in its own map, so that bundle instance does not
      // see later changes to the array.
      return sMessageStrings;
   	}
   
   /**
    * Each row is {key, text}. ListResourceBundle throws NullPointerException while loading if
    * either element is null, and a repeated key silently keeps the later row. Row order does not
    * affect lookup. Each numbered line comment matches its constant's value: for example, the row
    * marked 14803 uses EXC_LOOKUP_ERR, whose value is "14803".
    */
   private static final Object[][] sMessageStrings = 
   {
   	/*********************************************************
    * File Adapter start
    *********************************************************/
    
    // 14800
    {EXC_OP_NOT_SUPPORTED, "Bu işlem şu anda desteklenmiyor."},

    // 14801
    {EXC_BIND_ERR,   "Bağlama sırasında girdi/çıktı hatası oluştu."},
    
    // 14802
    {EXC_DIR_EXISTS_IN_REBIND, "Zaten dizin olarak bağlanmış bir ad ile dosya bağlanamaz."},

    // 14803
    {EXC_LOOKUP_ERR,   "Arama sırasında girdi/çıktı hatası oluştu."},

    // 14804
    {EXC_UNBIND_DIR, "<code>unbind</code> yöntemi kullanılarak dizin silinemez."},
    
    // 14805
    {EXC_DELETE_FAILED, "Dosya sisteminden belirlenen dosyayı silme girişimi başarısız oldu."},

    // 14806
    {EXC_RENAME_FAILED, "Dosya sistemindeki belirlenen dosyayı yeniden adlandırma girişimi başarısız oldu."},
    
    // 14807
    {EXC_CREATE_DIR_FAILED, "Dosya sisteminde belirlenen klasörü yaratma girişimi başarısız oldu."},

    // 14808
    {EXC_DELETE_DIR_FAILED, "Dosya sisteminden belirlenen klasörü silme girişimi başarısız oldu."},
    
    // 14809
    {EXC_GETOBJ_ERR, "getObject sırasında girdi/çıktı hatası oluştu."},

    // 14810
    {EXC_GET_ATTRS_ERR, "getAttribute sırasında girdi/çıktı hatası oluştu."},

    // 14811
    {EXC_MOD_ATTRS_ERR, "modifyAttribute sırasında girdi/çıktı hatası oluştu."},

    // 14812
    {EXC_COPY_TO_SUBDIR, "Dizin, kendi alt dizinine kopyalanamaz veya taşınamaz."},      

    // 14813
    {EXC_COPY_MOVE_ERR, "Kopyalama veya taşıma sırasında girdi/çıktı hatası oluştu."},

    // 14814
    {EXC_CLOSE,   "Etkin dosya kapatılamıyor."},

    // 14815
    {EXC_ANONYMOUS_SHARED_BY_NAMED, "Adsız nesne, adlandırılan bir nesne ve adsız bir nesneyle paylaşılamaz."},

    // 14816
    {EXC_NAMED_REF_NOT_EXISTS, "Adlandırılan küme nesnesi kaldırıldı."},
    
    // 14817
    {EXC_NO_ROOT_PATH,   "Kök yol belirlenmedi."},
    
    // 14818
    {EXC_NO_ZIP_FILE,   "Zip veya jar dosyası belirlenmedi."}, 
    
    // 14819
    {EXC_ZIP_IO_ERR, "Zip veya jar dosyası okunurken girdi/çıktı hatası oluştu."},
    
    // 14820
    {EXC_ROOT_PATH_NOT_EXISTS, "Kök dizin yolu mevcut değil."},

    //14821 
   	{EXC_ROOT_PATH_NOT_DIRECTORY, "Belirlenen kök dizin yolu bir dizin değil"},
   	
   	//14822
   	{EXC_XML_PARSE, "XML dosyası ayrıştırılırken hata oluştu"},
   	
   	// 14823
    {EXC_SEARCH_ERR, "Arama sırasında girdi/çıktı hatası oluştu."},
    
    // 14824
    {EXC_INVALID_FOLDER, "Geçersiz klasör dizin yolu."},

    // 14825
    {EXC_CIRCULAR_REFERENCE, "Nesne hiyerarşisinde çevrimsel başvuru algılandı."}

   /*********************************************************
    * File Adapter end
    *********************************************************/
   };
   
   

}
