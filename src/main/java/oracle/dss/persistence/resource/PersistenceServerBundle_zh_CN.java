/*
 * Supplies the Simplified Chinese (zh_CN) messages for the persistence service as a
 * ListResourceBundle keyed by numeric message IDs. Each public constant is both the lookup key and
 * the ID shown to users, and the static table pairs each constant with a MessageFormat pattern
 * whose {n} placeholders take caller arguments. ListResourceBundle reads that table through
 * getContents when it first needs a key, and getResourceString then formats the found text. The
 * result carries a product-code and ID prefix built by the two static helpers.
 */
package oracle.dss.persistence.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * This class is an instance of the ResouceBundle which holds the Persistence
 * Service localized strings.
 */
public class PersistenceServerBundle_zh_CN extends ListResourceBundle
{

	// Here are all the string literals which should now be accessible through a resource bundle
    public static final String EXC_INVALID_ATTRS                 = "14100";
    /**
     * Each ID must be unique in the table below, since a repeated key makes the later entry
     * replace the earlier one in the bundle's lookup map.
     */
    public static final String EXC_NO_PERMISSION                 = "14102";
    /**
     * The text for this ID takes the object name as argument {0}.
     */
    public static final String EXC_NAME_ALREADY_BOUND            = "14110";
    public static final String EXC_NAME_NOT_FOUND                = "14111";
    public static final String EXC_INVALID_SEARCH_FILTER         = "14120";
    public static final String EXC_INVALID_SEARCH_CONTROL        = "14121";
    
    /**
     * The entries for this ID and the ones above carry no argument or only {0}, so callers may
     * pass null or an empty array for most of them.
     */
    public static final String EXC_SM_CREATE          			 = "14122";

    //Cleanup Stuff
    public static final String INF_CLEANUP_USAGE                           = "14400";
    /**
     * IDs from here to the usage keys of later sections serve command-line tools; the usage
     * entries are plain text with no placeholders.
     */
    public static final String ERR_CLEANUP_FOLDER_NOT_FOUND                = "14401";
    public static final String ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND       = "14402";
    public static final String INF_CLEANUP_LOADED_SM                       = "14403";
    public static final String ERR_EVAL_INVALID_OPTION                     = "14404";
    public static final String ERR_EVAL_OPTION_ARGUMENT                    = "14405";
    public static final String ERR_EVAL_MISSING_PARAM                      = "14406";
    /**
     * This entry is the only one in this group with two arguments: {0} is the count given and {1}
     * the count expected, so ("2", "3") fills both slots.
     */
    public static final String ERR_EVAL_ARGUMENT_MISMATCH                  = "14407";
    
    //Export Stuff
    public static final String INF_EXPORT_USAGE                            = "14408";
    /**
     * Text takes the file name as {0}.
     */
    public static final String EXC_EXPORT_CANNOT_OPEN_FILE                 = "14409";
    /**
     * Text takes the encoding name as {0}.
     */
    public static final String EXC_EXPORT_ENCODING_NOT_SUPPORTED           = "14410";
    public static final String EXC_EXPORT_FOLDER_NOT_FOUND                 = "14411";
    public static final String EXC_EXPORT_NO_ACCESS                        = "14412";
    public static final String ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND        = "14413";
    public static final String ERR_EXPORT_PARENT_NO_MATCH                  = "14414";
    public static final String ERR_EXPORT_AGGREGATE_EMPTY                  = "14415";
    public static final String ERR_EXPORT_RETRIEVE_ATTRS                   = "14416";
    public static final String ERR_EXPORT_ACL                              = "14417";    
    /**
     * Shares the same wording as INF_CLEANUP_LOADED_SM but keeps its own ID, so output still names
     * which tool printed it.
     */
    public static final String INF_EXPORT_LOADED_SM                        = "14418";
    
    //Import Stuff
    public static final String INF_IMPORT_USAGE        					   = "14419";
    /**
     * Text has no placeholder and covers failure to close the root folder, the start folder, or
     * both.
     */
    public static final String ERR_IMPORT_ROOT_CLOSE                       = "14420";    
    public static final String ERR_IMPORT_OPEN_FILE                        = "14421";
    public static final String EXC_IMPORT_FOLDER_NOT_FOUND                 = "14422";
    public static final String EXC_IMPORT_INIT_PARSER                      = "14423";
    public static final String EXC_IMPORT_REMOVE_TEMP_DIR                  = "14424";
    /**
     * Argument {0} is the name of the newly created folder that holds the support objects.
     */
    public static final String INF_IMPORT_SUPPORT_OBJECTS                  = "14425";
    public static final String EXC_IMPORT_LOST_TEMP_DIR                    = "14426";
    public static final String ERR_IMPORT_ADD_PERMISSION                   = "14427";
    public static final String ERR_IMPORT_FOLDER_CLOSE                     = "14428";
    /**
     * Argument {0} is the IDREF value that could not be resolved.
     */
    public static final String ERR_IMPORT_IDREF_NOT_FOUND                  = "14429";
    public static final String ERR_IMPORT_DATE_PARSE                  	   = "14430";
    public static final String ERR_INIT_SECURITYDRIVER                     = "14431";
    /**
     * IDs are not strictly consecutive; 14432 has no entry in this table.
     */
    public static final String ERR_IMPORT_TEMP_FOLDER_NOT_CREATED          = "14433";
    public static final String INF_IMPORT_OPERATION_CANCELLED              = "14434";
    
    /**
     * Takes two arguments, {0} the object name and {1} its type.
     */
    public static final String INF_IMPORT_EVENT_MESSAGE             = "14435";
    public static final String ERR_IMPORT_FOLDER             = "14436";
    

    public static final String ERR_IMPORT_FOLDER_IS_OBJECT             = "14437";
    public static final String ERR_EXPORT_ERROR             = "14438";


	
	/**
	 * Paired with the next constant to report whether the event stack still holds entries.
	 */
	public static final String INF_STACK_NOT_EMPTY					= "14439";
	public static final String INF_STACK_EMPTY						= "14440";

//	db update utilities
	public static final String ERR_CANNOT_CONNECT_TO_CATALOG 		= "14441";
	/**
	 * Plain form with no argument; ERR_CANNOT_CONNECT_TO_DB_REASON below is the variant that adds
	 * a reason as {0}.
	 */
	public static final String ERR_CANNOT_CONNECT_TO_DB 			= "14442";
	public static final String INF_INSTALL_USAGE 					= "14443";
	public static final String INF_UPGRADE_USAGE 					= "14444";
	/**
	 * Argument {0} is the reason text shown inside the parentheses.
	 */
	public static final String ERR_CANNOT_CONNECT_TO_DB_REASON 		= "14445";

// shortcut
	public static final String ERR_CANNOT_LINK_TO_FOLDER 			= "14446";
	public static final String ERR_NO_TARGET 						= "14447";
	/**
	 * Used when the object a shortcut refers to cannot be found, as opposed to ERR_NO_TARGET,
	 * which covers creating a shortcut to the named target.
	 */
	public static final String ERR_SHORTCUT_NULL_TARGET 			= "14448";
// GUID
	public static final String ERR_RETRIEVE_OBJ_IDS 				= "14449";
	/**
	 * This and the next two IDs give messages for failures to generate a global unique identifier,
	 * with or without a usable JDBC connection.
	 */
	public static final String ERR_NO_JDBC_CONN 					= "14450";
	public static final String ERR_NOT_A_JDBC_CONN 					= "14451";
	public static final String ERR_SHORTCUT_NO_PERMISSION			= "14452";


	/**
	 * Text ends with a colon and has no placeholder.
	 */
	public static final String CANNOT_CONNECT_TO_DATABASE			= "14453";
	public static final String PROVIDE_CONNECT_INFO					= "14454";

	/**
	 * ListResourceBundle calls this to build its key-to-text lookup; it returns the same static
	 * table on every call.
	 */
	@Override
	public Object[][] getContents()
	{
		return sMessageStrings;
	}
	/**
	 * Each row is {ID constant, MessageFormat pattern}; the order of rows does not matter for
	 * lookup.
	 */
	private static final Object[][] sMessageStrings =
	{
        {EXC_INVALID_ATTRS   , "指定的属性无效。" },
        {EXC_NO_PERMISSION        , "用户不具有足够的权限来执行此操作。" },
        {EXC_NAME_ALREADY_BOUND    , "具有名称 {0} 的对象已存在。" },
        {EXC_NAME_NOT_FOUND        , "找不到具有名称 {0} 的对象。" },
        {EXC_INVALID_SEARCH_FILTER    , "指定的过滤器无效。" },
        {EXC_INVALID_SEARCH_CONTROL    , "指定的搜索控制无效。" },
        {EXC_SM_CREATE, 							"无法创建指定的 StorageManager。"},
        //Cleanup stuff
        {INF_CLEANUP_USAGE, 						"用法: java oracle.dss.persistence.administration.Cleanup -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8 | thin] [-c [jdbc | file | zip | storagemanager class]] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter][-i initial pathname] [-z zipfile] [-lu BI Beans user]"},
        {ERR_CLEANUP_FOLDER_NOT_FOUND,             "找不到要清除的文件夹: {0}。"},
        {ERR_CLEANUP_FOLDER_CONTENTS_NOT_FOUND, 	"检索要清除的文件夹内容时出错。"},
        {INF_CLEANUP_LOADED_SM,             		"已加载 storagemanager: {0}"},
        {ERR_EVAL_INVALID_OPTION,         			"选项 [{0}] 无效。"},
        {ERR_EVAL_OPTION_ARGUMENT,               	"选项 [{0}] 要求有一个参数。"},
        {ERR_EVAL_MISSING_PARAM,               		"缺失参数 [{0}]"},
        {ERR_EVAL_ARGUMENT_MISMATCH,         		"提供了 {0} 个参数, 要求 {1} 个参数。"},
        //Export Stuff
        {INF_EXPORT_USAGE,      					"用法: java oracle.dss.persistence.administration.Export -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class] [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-lu BI Beans user] ExportFilename [name1 [name2 [...]]]"},
        {EXC_EXPORT_CANNOT_OPEN_FILE,         	 	"无法打开要导出的文件: {0}。"},
        {EXC_EXPORT_ENCODING_NOT_SUPPORTED,         "不支持编码 {0}。"},
        {EXC_EXPORT_FOLDER_NOT_FOUND,         		"找不到要导出的文件夹: {0}。"},
        {EXC_EXPORT_NO_ACCESS,                		"无法访问具有以下名称的对象: {0}。"},
        {ERR_EXPORT_FOLDER_CONTENTS_NOT_FOUND,      "检索要导出的文件夹内容时出错。" },
        {ERR_EXPORT_PARENT_NO_MATCH,      			"StateAggregate 出错; 父级与实际的父级不匹配; 未导出子项。" },
        {ERR_EXPORT_AGGREGATE_EMPTY,      			"聚集子项为空; 未导出子项。" },
        {ERR_EXPORT_RETRIEVE_ATTRS,            		"检索 StateAgent 属性时出错; 未导出 StateAgent。" },
        {ERR_EXPORT_ACL,             				"导出 ACL 时出错。"},
        {INF_EXPORT_LOADED_SM,            			"已加载 storagemanager: {0}"},
        //Import Stuff
        {INF_IMPORT_USAGE,      					"java oracle.dss.persistence.administration.Import -u username [-p password] [-s servicename | [-h hostname -po portnumber -sid sid]] [-j oci8|thin] [-c [jdbc | file | zip | storagemanager class]] [-f Targetfolder] [-v] [-i initial pathname] [-z zipfile] [-x a|n|u|r] [-t] [-lu BI Beans user] [-b] ImportFilename [name1 [name2 [...]]]"  },
        {ERR_IMPORT_ROOT_CLOSE,           			"关闭根文件夹时出错, 启动文件夹, 或关闭这两个文件夹时出错。"},
        {ERR_IMPORT_OPEN_FILE,         	 			"无法打开要导入的文件: {0}。"},
        {EXC_IMPORT_FOLDER_NOT_FOUND,         		"找不到要导入的文件夹: {0}。"},
        {EXC_IMPORT_INIT_PARSER,            	 	"初始化 XML 语法分析器时出错。"},
        {EXC_IMPORT_REMOVE_TEMP_DIR,                "无法删除临时目录; 权限不足。"},
        {INF_IMPORT_SUPPORT_OBJECTS,                "导入对象所需的某些支持对象存储于最新创建的文件夹中: {0}。"},
        {EXC_IMPORT_LOST_TEMP_DIR,               	"临时目录不再可用"},
        {ERR_IMPORT_ADD_PERMISSION,               	"添加许可时出错。"},
        {ERR_IMPORT_FOLDER_CLOSE,               	"关闭文件夹时出错。"},
        {ERR_IMPORT_IDREF_NOT_FOUND,               	"IDREF: {0} 不存在。"},
        {ERR_IMPORT_DATE_PARSE,               		"日期语法分析异常错误。"},
        {ERR_INIT_SECURITYDRIVER,               	"初始化安全驱动程序管理器时出错。"},
        {ERR_IMPORT_TEMP_FOLDER_NOT_CREATED,        "无法创建临时导入文件夹"},
        {INF_IMPORT_OPERATION_CANCELLED,      		"操作被应用程序取消。"},
        {INF_IMPORT_EVENT_MESSAGE,      			"名称: {0} 类型: {1}"},
        {ERR_IMPORT_FOLDER,            				"导入文件夹时出错。"},
        {ERR_IMPORT_FOLDER_IS_OBJECT,      	 		"由于绑定问题, 导入文件夹时出错。"},
        {ERR_EXPORT_ERROR,       	    			"导出期间出错"},
        {INF_STACK_NOT_EMPTY,						"警告并非所有事件都已从堆栈中删除"},
        {INF_STACK_EMPTY,							"警告所有事件已从堆栈中删除"},
		{ERR_CANNOT_CONNECT_TO_CATALOG, "无法连接到 BI Beans 目录。(原因: {0})。"},
		{ERR_CANNOT_CONNECT_TO_DB, 		"无法连接到数据库。"},
		{INF_INSTALL_USAGE, 			"用法: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]"},
		{INF_UPGRADE_USAGE, 			"用法: java oracle.dss.persistence.storagemanager.scripts.UpgradeCatalog -u username -p password [-j oci8|thin] [-s servicename]|[-h hostname -po portnumber -sid sid] [-v(erbose)] [-b backupFileNamePath] [-path fileBasedCatalogPath] [-lu BIUser]"},
		{ERR_CANNOT_CONNECT_TO_DB_REASON,"无法连接到数据库。(原因: {0})。"},
		{ERR_CANNOT_LINK_TO_FOLDER, 	"无法创建到文件夹的快捷方式。"},
		{ERR_NO_TARGET, 				"无法创建到指定目标名称的快捷方式。"},
		{ERR_SHORTCUT_NULL_TARGET, 		"找不到快捷方式引用的对象。"},
		{ERR_RETRIEVE_OBJ_IDS, 			"无法生成全局唯一标识符 (GUID)。"},
		{ERR_NO_JDBC_CONN, 				"没有 JDBC 连接, 无法生成全局唯一标识符 (GUID)。"},
		{ERR_NOT_A_JDBC_CONN, 			"JDBC 连接无效, 无法生成全局唯一标识符 (GUID)。"},
        {ERR_SHORTCUT_NO_PERMISSION, 	"用户没有足够的权限访问此快捷方式引用的对象。"},
		{CANNOT_CONNECT_TO_DATABASE, 	"由于以下问题, 无法连接数据库: "},
		{PROVIDE_CONNECT_INFO, 			"对于不基于数据库的 StorageManager 驱动程序而言, 必须提供以下信息: 主机, 端口, SID, 用户名和口令。"}

	};

	/**
	 * Returns the string associated with this ID, formatted with the given arguments.
	 * The locale-aware string relies on {@link #getContents() getContents()} to get
	 * the set of <id,string> pairs.
	 * @param strId A message ID
	 * @param args The arguments for the message (if appropriate)
	 * @return the message prefixed with the product code and message ID
	 */
	public String getResourceString(String strId, Object [] args)
	{
	    // getString throws MissingResourceException when strId is not in this bundle or its
	    // parents. With null or too few arguments, MessageFormat leaves each unfilled placeholder
	    // as literal text such as {0}.
	    String translatedStr = MessageFormat.format(getString(strId),args);
		// Wraps the already formatted text as the third argument, so braces produced by the first
		// pass are inserted as-is and not parsed again. For example EXC_NAME_NOT_FOUND with
		// {"Sales"} gives "BIB-14111: " followed by the Chinese text with Sales in place of {0}.
		return MessageFormat.format(getFormatString(),
													    new Object[] { getProductCode(),
																       strId,
																       translatedStr });
	}

	static String getProductCode()
	{
		// Fixed prefix placed before every message ID in formatted output.
		return "BIB";
	}

	// {0} product code, {1} message ID, {2} message text
	static String getFormatString()
	{
		// Pattern used by getResourceString to join product code, ID and text with a hyphen and
		// colon.
		return "{0}-{1}: {2}";
	}

}
