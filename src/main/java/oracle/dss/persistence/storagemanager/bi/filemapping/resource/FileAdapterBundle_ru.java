/*
 * Gives Russian error messages for the file-mapping storage layer as a ListResourceBundle. The
 * string constants name the error codes, and sMessageStrings maps each code to its translated
 * text. ResourceBundle's lookup gets the table through getContents the first time a key is
 * requested, copies it into an internal map and answers all later requests from there. The key
 * values match the Romanian and Slovak bundles, so one constant resolves in any of the three
 * locales.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping.resource;

import java.util.ListResourceBundle;

/**
 * The class name ends in _ru, which is how ResourceBundle.getBundle finds it for Russian locales.
 * The class needs no instance state, since every message lives in the static table below.
 */
public class FileAdapterBundle_ru extends ListResourceBundle
{
  /**
   * All 26 keys are decimal code strings from 14800 to 14825. Their values must stay identical to
   * the keys used in the other locale bundles, or a lookup that succeeds in one locale would fail
   * here with MissingResourceException.
   */
  static public final String EXC_OP_NOT_SUPPORTED                   = "14800";   
	static public final String EXC_BIND_ERR									          = "14801";	
	static public final String EXC_DIR_EXISTS_IN_REBIND             	= "14802";  
	static public final String	EXC_LOOKUP_ERR																= "14803";	
	static public final String	EXC_UNBIND_DIR																= "14804";	
	static public final String	EXC_DELETE_FAILED															= "14805";	
	static public final String	EXC_RENAME_FAILED															= "14806";	
	static public final String	EXC_CREATE_DIR_FAILED                 				= "14807";	
	static public final String	EXC_DELETE_DIR_FAILED                 				= "14808";	
	static public final String	EXC_GETOBJ_ERR                                = "14809";
	static public final String	EXC_GET_ATTRS_ERR                         		= "14810";	
	static public final String	EXC_MOD_ATTRS_ERR                     		 		= "14811";	
	static public final String	EXC_COPY_TO_SUBDIR														= "14812";	
	static public final String	EXC_COPY_MOVE_ERR															= "14813";	
	static public final String	EXC_CLOSE	                                		= "14814";
	static public final String  EXC_ANONYMOUS_SHARED_BY_NAMED							= "14815";	
	static public final String  EXC_NAMED_REF_NOT_EXISTS		    						= "14816";	
	static public final String  EXC_NO_ROOT_PATH                            = "14817";	
	static public final String  EXC_NO_ZIP_FILE														  = "14818";	
	static public final String	EXC_ZIP_IO_ERR																= "14819";	
	static public final String  EXC_ROOT_PATH_NOT_EXISTS                    = "14820";		
	static public final String  EXC_ROOT_PATH_NOT_DIRECTORY 								= "14821";	
	static public final String  EXC_XML_PARSE				                        = "14822";
	static public final String	EXC_SEARCH_ERR				 							    		= "14823";
	static public final String	EXC_INVALID_FOLDER                            = "14824";
    static public final String  EXC_CIRCULAR_REFERENCE                        = "14825";

  /**
	 * getContents
	 * Return the error descriptions.
	 *
	 * @return Object[][] an object matrix.
	 */
	public Object[][] getContents()
	{
	    // The static array is handed back directly rather than copied. This is safe for lookups
	    // because ListResourceBundle reads it only while building its cached map.
	    return sMessageStrings;
	}
	/**
	 * Every row holds a String key and a String message, and each constant above has exactly one
	 * row. If a key had no row, getString would fall back to a parent bundle or throw
	 * MissingResourceException. The messages for getObject, getAttribute and modifyAttribute
	 * errors name those operations directly in the text. The <code> markup in the unbind message
	 * is returned as literal characters, and no row has MessageFormat placeholders. The trailing
	 * blank line before the closing brace has no effect on the table.
	 */
	static private final Object[][] sMessageStrings = new Object[][]
	{ 
		{EXC_OP_NOT_SUPPORTED, 										  "Эта операция в настоящее время не поддерживается."}, 
		{EXC_BIND_ERR, 											          "Во время привязки возникла ошибка ввода/вывода."}, 
		{EXC_DIR_EXISTS_IN_REBIND, 								      "Невозможно привязать к файлу имя, уже привязанное к каталогу."}, 
		{EXC_LOOKUP_ERR, 															"Во время поиска возникла ошибка ввода/вывода."}, 
		{EXC_UNBIND_DIR,															"Невозможно удалить каталог с помощью метода <code>unbind</code>."}, 
		{EXC_DELETE_FAILED,														"Сбой попытки удалить заданный файл из данной файловой системы."}, 
		{EXC_RENAME_FAILED, 													"Сбой попытки переименовать заданный файл в данной файловой системе."}, 
		{EXC_CREATE_DIR_FAILED, 											"Сбой попытки создать заданный каталог в данной файловой системе."}, 
		{EXC_DELETE_DIR_FAILED, 											"Сбой попытки удалить заданный каталог из данной файловой системы."}, 
		{EXC_GETOBJ_ERR,															"Во время выполнения getObject возникла ошибка ввода/вывода."}, 
		{EXC_GET_ATTRS_ERR, 											        "Во время выполнения getAttribute возникла ошибка ввода/вывода."}, 
		{EXC_MOD_ATTRS_ERR, 									            "Во время выполнения modifyAttribute возникла ошибка ввода/вывода."}, 
		{EXC_COPY_TO_SUBDIR,													"Невозможно скопировать или переместить каталог во вложенный в него каталог."}, 
		{EXC_COPY_MOVE_ERR,  													"Во время копирования или перемещения возникла ошибка ввода/вывода."}, 
		{EXC_CLOSE,  													        "Невозможно закрыть активный файл."}, 
		{EXC_ANONYMOUS_SHARED_BY_NAMED,								"Анонимный объект не может разделяться именованным объектом и анонимным объектом."},
        {EXC_NAMED_REF_NOT_EXISTS,							  	"Именованный агрегативный объект удален."},
        {EXC_NO_ROOT_PATH,												    "Не был задан путь к корневому каталогу."},
		{EXC_NO_ZIP_FILE,												        "Не был задан файл zip или jar."},
		{EXC_ZIP_IO_ERR,											            "Ошибка ввода/вывода при чтении файла zip или jar."},
        {EXC_ROOT_PATH_NOT_EXISTS,											"Путь к корневому каталогу не существует."},
		{EXC_ROOT_PATH_NOT_DIRECTORY,										"Указанный путь к корневому каталогу не задает каталог"},
        {EXC_XML_PARSE, 										  						"Ошибка при синтаксическом разборе файла XML"},
		{EXC_SEARCH_ERR,										        			"Во время поиска возникла ошибка ввода/вывода."},
		{EXC_INVALID_FOLDER,										    		    "Недопустимый путь к папке."},
        {EXC_CIRCULAR_REFERENCE,                                            "В иерархии объектов обнаружена циклическая ссылка."}
     
	};
}
