/*
 * Supplies the zh_TW-locale message text for the BIB-18000 to BIB-18022 error codes through the
 * standard ListResourceBundle mechanism. ResourceBundle.getBundle selects this class for that
 * locale by its suffix, then calls getContents once to build its key map from the static table.
 * The public constants let callers name a key without repeating the code string. Each constant
 * equals the first element of exactly one table row.
 */
package oracle.dss.datautil.client.resource;

import java.util.ListResourceBundle;

/**
 * The keys and their order must stay in step with the sibling bundles for other locales, so that a
 * lookup by any constant finds a row in every locale.
 */
public class DataUtilClientBundle_zh_TW extends ListResourceBundle {

	/**
	 * There are 23 consecutive codes here, matching the 23 rows of sMessageStrings one to one. A
	 * new constant needs a new row, or lookup of that key fails with MissingResourceException.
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
	 * Returns the static table itself rather than a copy. ListResourceBundle reads it on the first
	 * lookup and serves later lookups from its own map.
	 */
	public Object[][] getContents() {
		return sMessageStrings;
	}

	/**
	 * Each row is a {key, message} pair, and keys must be unique. The messages are written as
	 * Unicode escapes so the source stays ASCII. Rows BIB-18014 and BIB-18015 contain a {0} slot,
	 * which callers must fill with one argument when they format the text.
	 */
	private static final Object[][] sMessageStrings = {
			{ "BIB-18000",
					"InitialPersistenceManager \u672A\u8A3B\u518A\u5230 ManagerFactory" },
			{ "BIB-18001", "\u89E3\u6790\u7684\u8DEF\u5F91\u4E0D\u662F\u8CC7\u6599\u593E" },
			{ "BIB-18002",
					"\u8F09\u5165\u7684\u7269\u4EF6\u4E0D\u662F MetadataManager \u7269\u4EF6" },
			{ "BIB-18003", "\u67E5\u8A62\u6642\u767C\u751F\u932F\u8AA4\u3002" },
			{ "BIB-18004", "\u9023\u7DDA\u6642\u767C\u751F\u932F\u8AA4\u3002" },
			{ "BIB-18005", "\u9023\u63A5\u6642\u767C\u751F\u932F\u8AA4\u3002" },
			{ "BIB-18006", "\u5256\u6790\u7D44\u614B\u6A94\u6642\u767C\u751F\u932F\u8AA4\u3002" },
			{ "BIB-18007",
					"\u767C\u751F MetadataManager \u7570\u5E38\u72C0\u6CC1\u3002" },
			{ "BIB-18008", "\u672A\u5B9A\u7FA9 QueryContext" },
			{ "BIB-18009", "\u672A\u5B9A\u7FA9\u9078\u53D6\u7BC4\u570D" },
			{ "BIB-18010", "\u7121\u6CD5\u5EFA\u7ACB QueryAccess" },
			{ "BIB-18011", "\u7121\u6CD5\u5EFA\u7ACB DataAccess" },
			{ "BIB-18012", "\u767C\u751F\u975E\u9810\u671F\u7684\u932F\u8AA4\u3002" },
			{ "BIB-18013",
					"\u767C\u751F PersistenceManager \u7570\u5E38\u72C0\u6CC1\u3002" },
			{
					"BIB-18014",
					"\u7121\u6CD5\u4F7F\u7528 {0} \u540D\u7A31\u4F86\u5132\u5B58\u904B\u7B97\u5F0F\uFF0C\u56E0\u70BA\u904B\u7B97\u5F0F\u672C\u8EAB\u5DF2\u7D93\u4F7F\u7528\u6B64\u540D\u7A31\u3002" },
			{ "BIB-18015",
					"\u5DF2\u7D93\u6709 {0}\u3002\u8981\u5C07\u5B83\u53D6\u4EE3\uFF1F" },
			{ "BIB-18016",
					"\u7121\u6CD5\u7DE8\u8F2F\u5C1A\u672A\u5B9A\u7FA9\u7684\u904B\u7B97\u5F0F\u3002" },
			{ "BIB-18017", "\u672A\u8A2D\u5B9A MetadataManager \u7279\u6027\u3002" },
			{
					"BIB-18018",
					"\u7121\u6CD5\u70BA\u6307\u5B9A\u7684\u904B\u7B97\u6B65\u9A5F\u5EFA\u7ACB\u904B\u7B97\u5F0F\u3002" },
			{ "BIB-18019", "\u7121\u6CD5\u5F9E\u904B\u7B97\u6B65\u9A5F\u64F7\u53D6\u8CC7\u6599\u593E\u540D\u7A31\u3002" },
			{ "BIB-18020", "\u672A\u6307\u5B9A MetadataManager \u7684\u6301\u7E8C\u9023\u7DDA\u3002" },
			{
					"BIB-18021",
					"\u7121\u6CD5\u5C07\u904B\u7B97\u5F0F\u5132\u5B58\u5728\u6307\u5B9A\u7684\u8CC7\u6599\u593E\u4E2D\u3002" },
			{
					"BIB-18022",
					"\u5C07\u7DAD\u5EA6\u904B\u7B97\u5F0F\u5927\u91CF\u8F09\u5165\u5206\u6790\u5DE5\u4F5C\u5340\u6642\u767C\u751F\u932F\u8AA4\u3002" } };
}
