/*
 * Supplies Simplified Chinese texts for the file mapping error messages as a ListResourceBundle.
 * String constants name the message codes, and a static table maps each code to its text.
 * ResourceBundle.getBundle picks this class for the zh_CN locale by its class-name suffix and
 * loads the table through getContents on first use.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * The FileAdapterBundle_zh_CN contains the Simplified Chinese messages for the file mapping package.
 */
public class FileAdapterBundle_zh_CN extends ListResourceBundle
{  
    
      /**
       * Codes are strings, not numbers, and run contiguously from "14800" to "14825". A lookup
       * must pass exactly these characters to find a row.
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
       * These values repeat those in the sibling locale bundles. Keeping them identical lets one
       * code resolve to the matching text in whichever locale is chosen.
       */
      public static final String EXC_ZIP_IO_ERR = "14819";      
      public static final String EXC_ROOT_PATH_NOT_EXISTS = "14820";
      public static final String EXC_ROOT_PATH_NOT_DIRECTORY = "14821";
      public static final String EXC_XML_PARSE = "14822";
      public static final String EXC_SEARCH_ERR = "14823";
      public static final String EXC_INVALID_FOLDER = "14824";
      /**
       * This is the highest code. When one is added, add its row to sMessageStrings as well, or
       * getString for it ends in MissingResourceException if no parent bundle has the key.
       */
      public static final String EXC_CIRCULAR_REFERENCE = "14825";
	
	/**
	 * Returns messages contents. 
	 */
	@Override
	public Object[][] getContents()
   	{  
      // Returns the shared static array without copying it. ListResourceBundle builds its lookup
      // map from this array once and then serves every later getString call from that map.
      return sMessageStrings;
   	}
   
   /**
    * Rows are {key, text} pairs. A null in either position makes ListResourceBundle throw
    * NullPointerException when it loads the table, and a duplicated key leaves only the later
    * text. Java allows a trailing comma after the final row, so new rows can be appended there.
    */
   private static final Object[][] sMessageStrings = 
   {
   	/*********************************************************
    * File Adapter start
    *********************************************************/
    
    // 14800
    {EXC_OP_NOT_SUPPORTED, "当前不支持此操作。"},

    // 14801
    {EXC_BIND_ERR, "绑定时出现输入/输出错误。"},
    
    
    // 14802
    {EXC_DIR_EXISTS_IN_REBIND, "无法将文件绑定到一个已作为目录绑定的名称。"},

    // 14803
    {EXC_LOOKUP_ERR, "查找时出现输入/输出错误。"},

    // 14804
    {EXC_UNBIND_DIR, "无法使用 <code>unbind</code> 方法删除目录。"},
    
    // 14805
    {EXC_DELETE_FAILED, "试图从文件系统中删除指定文件时失败。"},

    // 14806
    {EXC_RENAME_FAILED, "试图重命名文件系统上的指定文件时失败。"},
    
    // 14807
    {EXC_CREATE_DIR_FAILED, "试图在文件系统上创建指定目录时失败。"},

    // 14808
    {EXC_DELETE_DIR_FAILED, "试图从文件系统中删除指定目录时失败。"},
    
    // 14809
    {EXC_GETOBJ_ERR, "getObject 时出现输入/输出错误。"},

    // 14810
    {EXC_GET_ATTRS_ERR, "getAttribute 时出现输入/输出错误。"},

    // 14811
    {EXC_MOD_ATTRS_ERR, "modifyAttribute 时出现输入/输出错误。"},

    // 14812
    {EXC_COPY_TO_SUBDIR, "无法将目录复制或移动到其子级。"},     

    // 14813
    {EXC_COPY_MOVE_ERR, "复制或移动时出现输入/输出错误。"},

    // 14814
    {EXC_CLOSE, "无法关闭活动文件。"},

    // 14815
    {EXC_ANONYMOUS_SHARED_BY_NAMED, "匿名对象无法由已命名对象和匿名对象共享。"},

    // 14816
    {EXC_NAMED_REF_NOT_EXISTS, "指定的聚集对象已删除。"},
    
    // 14817
    {EXC_NO_ROOT_PATH, "未指定根路径。"},
    
    // 14818
    {EXC_NO_ZIP_FILE, "未指定 zip 或 jar 文件。"},

    // 14819
    {EXC_ZIP_IO_ERR, "读取 zip 或 jar 文件时出现输入/输出错误。"},

    // 14820
    {EXC_ROOT_PATH_NOT_EXISTS, "根路径不存在。"},

		// 14821
    {EXC_ROOT_PATH_NOT_DIRECTORY, "指定的根路径不是目录"},

		// 14822
    {EXC_XML_PARSE, "对 XML 文件进行语法分析时出现错误"},
    
   	// 14823
    {EXC_SEARCH_ERR, "搜索时出现输入/输出错误。"},

		// 14824
    {EXC_INVALID_FOLDER, "文件夹路径无效。"},

		// 14825
    {EXC_CIRCULAR_REFERENCE, "在对象层次中检测到循环引用。"}
   /*********************************************************
    * File Adapter end
    *********************************************************/
   };
   

   
  

}
