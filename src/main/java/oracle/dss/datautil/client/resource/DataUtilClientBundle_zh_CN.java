/*
 * Holds the simplified Chinese texts for the error codes, selected by ResourceBundle.getBundle
 * through the _zh_CN suffix for the China Chinese locale. Constants supply the keys,
 * sMessageStrings pairs each key with its text, and getContents exposes that table to
 * ListResourceBundle, which converts it into a key map on first use.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

public class DataUtilClientBundle_zh_CN extends ListResourceBundle
{
	/**
	 * Keys are shared code strings like "BIB-18000"; their values must match the other locale
	 * bundles exactly, since callers look messages up by these constants.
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
	 * Each row is a {key, text} pair, and lookup goes by key, so row order is irrelevant, a null
	 * in either position breaks loading with NullPointerException, and a repeated key keeps only
	 * the later text.
	 */
	private static final Object[][] sMessageStrings = 
	{              
		{EXC_NO_PERSISTENCEMANAGER,"InitialPersistenceManager 未向 ManagerFactory 注册"},
		{EXC_NOT_CONTEXT,           "解析的路径不是文件夹"},
		{EXC_NOT_METADATAMANAGER,   "加载的对象不是 MetadataManager 对象"},
		{EXC_LOOKUP_ERR,            "查找时出现错误。"},
		{EXC_CONNECT_ERR,           "连接时出现错误。"},
		{EXC_ATTACH_ERR,            "附加时出现错误。"},
		{EXC_PARSE_ERR,             "对配置文件进行语法分析时出现错误。"},
		{EXC_METADATAMANAGER_ERR,   "出现 MetadataManager 异常错误。"},
		{EXC_QUERYCONTEXT_NOT_SET,  "未定义 QueryContext"},
		{EXC_SELECTION_NOT_SET,     "未定义选择"},
		{EXC_QUERYACCESS_NOT_CREATED,  "无法创建 QueryAccess"},
		{EXC_DATAACCESS_NOT_CREATED,  "无法创建 DataAccess"},
		{EXC_UNEXPECTED_ERROR,      "出现意外错误。"},
		{EXC_PERSISTENCEMANAGER_ERR, "出现 PersistenceManager 异常错误。"},
		{EXC_CIRCULAR_REFERENCE,     "不能用名称 {0} 保存计算, 因为此名称当前正在计算中使用。"},
		{EXC_OVERWRITE_CALCULATION,  "{0} 已存在。是否要替换?"},
		{EXC_CALCSTEP_NOT_SET,      "无法编辑尚未定义的计算。"},
		{EXC_METADATAMANAGER_NOT_SET,      "未设置 MetadataManager 属性。"},
		{EXC_CALCULATION_NOT_CREATED,      "不能为指定的计算步骤创建计算。"},
		{EXC_FOLDER_NOT_FOUND,      "无法从计算步骤检索此文件夹名。"},
		{EXC_PERSISTENCE_NOT_SET,   "未指定 MetadataManager 的永久性连接。"},
		{EXC_CALCULATION_NOT_SAVED,      "计算无法保存在指定的文件夹中。"},
		{EXC_AWINSTALL_ERROR, 	"将维计算批量加载到分析工作区时出错。"},
	};

	/**
	 * Required public no-argument constructor, since getBundle builds the bundle reflectively.
	 */
	public DataUtilClientBundle_zh_CN()
	{
	}

	/**
	 * Gives the base class the shared static table itself, not a copy.
	 */
	public Object[][] getContents()
	{
		return sMessageStrings;
	}
}
