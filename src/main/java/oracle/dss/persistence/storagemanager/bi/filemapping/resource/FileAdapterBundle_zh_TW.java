/*
 * Supplies Traditional Chinese texts for the file mapping error messages as a ListResourceBundle.
 * Public constants hold the message codes, and a static two-column table pairs each code with its
 * text. ResourceBundle.getBundle chooses this class for the zh_TW locale and reads the table
 * through getContents when the first key is looked up.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * The FileAdapterBundle_zh_TW contains the Traditional Chinese messages for the file mapping package.
 */
public class FileAdapterBundle_zh_TW extends ListResourceBundle
{  
    
      /**
       * Each key is a five-digit code stored as a string. The set runs from "14800" to "14825", 26
       * codes in all, and getString must receive exactly these characters.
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
      public static final String EXC_COPY_MOVE_ERR = "14813";
      public static final String EXC_CLOSE = "14814";
      public static final String EXC_ANONYMOUS_SHARED_BY_NAMED = "14815";
      public static final String EXC_NAMED_REF_NOT_EXISTS = "14816";
      public static final String EXC_NO_ROOT_PATH = "14817";
      public static final String EXC_NO_ZIP_FILE = "14818";
      /**
       * These values must stay equal to those in the other locale bundles. If a code differs here,
       * a zh_TW lookup for it falls through to the parent bundle, if any.
       */
      public static final String EXC_ZIP_IO_ERR = "14819";      
      public static final String EXC_ROOT_PATH_NOT_EXISTS = "14820";
      public static final String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
      public static final String EXC_XML_PARSE = "14822";
      public static final String EXC_SEARCH_ERR = "14823";
      public static final String EXC_INVALID_FOLDER = "14824";
      /**
       * This is the last code in use. A new code also needs a row in sMessageStrings, since a key
       * no bundle in the chain holds makes getString throw MissingResourceException.
       */
      public static final String EXC_CIRCULAR_REFERENCE = "14825";
	
	/**
	 * Returns messages contents. 
	 */
	@Override
	public Object[][] getContents()
   	{  
      // Returns the static table itself rather than a copy. ListResourceBundle loads it into its
      // own map once per bundle instance and answers later lookups from that map.
      return sMessageStrings;
   	}
   
   /**
    * Each row holds a key and its text. A null element makes ListResourceBundle throw
    * NullPointerException while loading, and when a key repeats, the later row wins. The comment
    * above each row repeats its constant's value, so the row marked 14825 uses
    * EXC_CIRCULAR_REFERENCE.
    */
   private static final Object[][] sMessageStrings = 
   {
   	/*********************************************************
    * File Adapter start
    *********************************************************/
    
    // 14800
    {EXC_OP_NOT_SUPPORTED, "目前不支援這項作業。"},

    // 14801
    {EXC_BIND_ERR, "連結時發生輸入/輸出錯誤。"},
    
    
    // 14802
    {EXC_DIR_EXISTS_IN_REBIND, "無法連結名稱已經連結為目錄的檔案。"},

    // 14803
    {EXC_LOOKUP_ERR, "查詢時發生輸入/輸出錯誤。"},

    // 14804
    {EXC_UNBIND_DIR, "無法使用 <code>unbind</code> 方法刪除目錄。"},
    
    // 14805
    {EXC_DELETE_FAILED, "嘗試從檔案系統刪除指定的檔案失敗。"},

    // 14806
    {EXC_RENAME_FAILED, "嘗試重新命名檔案系統中的指定檔案失敗。"},
    
    // 14807
    {EXC_CREATE_DIR_FAILED, "嘗試在檔案系統建立指定的目錄失敗。"},

    // 14808
    {EXC_DELETE_DIR_FAILED, "嘗試從檔案系統刪除指定的目錄失敗。"},
    
    // 14809
    {EXC_GETOBJ_ERR, "getObject 時發生輸入/輸出錯誤。"},

    // 14810
    {EXC_GET_ATTRS_ERR, "getAttribute 時發生輸入/輸出錯誤。"},

    // 14811
    {EXC_MOD_ATTRS_ERR, "modifyAttribute 時發生輸入/輸出錯誤。"},

    // 14812
    {EXC_COPY_TO_SUBDIR, "無法複製或移動目錄到其子項。"},     

    // 14813
    {EXC_COPY_MOVE_ERR, "複製或移動時發生輸入/輸出錯誤。"},

    // 14814
    {EXC_CLOSE, "無法關閉作用中檔案。"},
    
    // 14815
    {EXC_ANONYMOUS_SHARED_BY_NAMED, "匿名物件不能被指定的物件和匿名物件共用。"},

    // 14816
    {EXC_NAMED_REF_NOT_EXISTS, "指定的聚總物件已經被移除。"},
    
    // 14817
    {EXC_NO_ROOT_PATH, "未指定根路徑。"},
    
    // 14818
    {EXC_NO_ZIP_FILE, "未指定 Zip 或 Jar 檔案。"},

    // 14819
    {EXC_ZIP_IO_ERR, "讀取 Zip 或 Jar 檔時發生輸入/輸出錯誤。"},
     
    // 14820
    {EXC_ROOT_PATH_NOT_EXISTS, "根路徑不存在。"},

    //14821 
   	{EXC_ROOT_PATH_NOT_DIRECTORY, "指定的根路徑不是目錄"},
   	
   	//14822
   	{EXC_XML_PARSE, "剖析 XML 檔案時發生錯誤。"},

    // 14823
    {EXC_SEARCH_ERR, "進行搜尋時發生輸入/輸出錯誤。"},
    
    // 14824
    {EXC_INVALID_FOLDER, "無效的資料夾路徑。"},
    
    // 14825
    {EXC_CIRCULAR_REFERENCE, "在物件階層中偵測到循環參照。"}

   /*********************************************************
    * File Adapter end
    *********************************************************/
   };
   

   
  

}
