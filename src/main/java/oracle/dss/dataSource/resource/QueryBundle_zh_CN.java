/*
 * Provides Simplified Chinese (zh_CN) wording for the query layer's error and warning messages
 * through java.util.ListResourceBundle. A caller asks for the base bundle with a China Chinese
 * locale, and ResourceBundle.getBundle selects this class by its _zh_CN suffix. On first use,
 * ListResourceBundle turns the getContents table into a map. Keys stay in English and match the
 * rows of the sibling _tr and _zh_TW bundles, while each value carries a BIB-95xx code and
 * optional {n} arguments.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * Holds nothing but the table below; getString, key enumeration and falling back to a parent
 * bundle for absent keys are all inherited.
 */
public class QueryBundle_zh_CN extends ListResourceBundle {

	/**
	 * Rows are {English key, localized value}, and a lookup must use the key verbatim, including
	 * the trailing space of "No dimension source found for " or "commit failed: ". "Could not
	 * commit OLAPI transaction" is listed twice, as BIB-9522 and BIB-9528, and the map is filled
	 * in array order, so the second row overwrites the first. Some values take two arguments:
	 * formatting the BIB-9547 value with "step" and "Geography" puts step at {0} and Geography at
	 * {1}, while values without placeholders, like BIB-9506, come back unchanged.
	 */
	static final Object[][] resources = 
	{
		{ "Could not invoke evaluator", "BIB-9505 \u65E0\u6CD5\u8C03\u7528\u6C42\u503C\u5668: {0}\u3002" },
		{ "MetadataManager not set", "BIB-9506 \u672A\u8BBE\u7F6E MetadataManager\u3002" },
		{ "No dimension source found for ", "BIB-9507 \u627E\u4E0D\u5230 {0} \u7684\u7EF4\u6E90\u3002" },
		{ "OLAP service could not read cursor", "BIB-9508 Oracle OLAP \u65E0\u6CD5\u8BFB\u53D6\u6E38\u6807\u3002" },
		{ "OLAP service did not create cursor", "BIB-9509 Oracle OLAP \u672A\u521B\u5EFA\u6E38\u6807\u3002" },
		{ "OLAP source definition is not valid", "BIB-9510 OLAP \u6E90\u5B9A\u4E49\u65E0\u6548\u3002" },
		{ "Illegal pivot operation", "BIB-9511 \u975E\u6CD5\u7684\u900F\u89C6\u64CD\u4F5C\u3002" },
		{ "Illegal swap operation", "BIB-9512 \u975E\u6CD5\u7684\u4EA4\u6362\u64CD\u4F5C\u3002" },
		{ "Illegal swapEdges operation", "BIB-9513 \u975E\u6CD5\u7684\u4EA4\u6362\u7EF4\u8FB9\u64CD\u4F5C\u3002" },
		{ "Invalid dimension in findSelection", "BIB-9514 findSelection \u4E2D\u7684\u7EF4\u65E0\u6548\u3002" },
		{ "No query defined", "BIB-9515 \u672A\u5B9A\u4E49\u67E5\u8BE2\u3002" },
		{ "Invalid measure specified", "BIB-9516 \u6307\u5B9A\u7684\u5EA6\u91CF\u65E0\u6548: {0}\u3002" },
		{ "Could not undo: can't go back to null query", "BIB-9517 \u65E0\u6CD5\u64A4\u6D88: \u65E0\u6CD5\u8FD4\u56DE\u5230\u7A7A\u67E5\u8BE2\u3002" },
		{ "Could not set state: can't go back to null query", "BIB-9518 \u65E0\u6CD5\u8BBE\u7F6E\u72B6\u6001: \u65E0\u6CD5\u8FD4\u56DE\u5230\u7A7A\u67E5\u8BE2\u3002" },
		{ "Could not redo: can't go back to null query", "BIB-9519 \u65E0\u6CD5\u91CD\u505A: \u65E0\u6CD5\u8FD4\u56DE\u5230\u7A7A\u67E5\u8BE2\u3002" },
		{ "Invalid saved DataSource state", "BIB-9520 \u5DF2\u4FDD\u5B58\u7684 DataSource \u72B6\u6001\u65E0\u6548\u3002" },
		{ "Could not commit OLAPI transaction", "BIB-9522 \u65E0\u6CD5\u63D0\u4EA4 OLAP \u4E8B\u52A1\u5904\u7406\u3002" },
		{ "Could not find property", "BIB-9523 \u627E\u4E0D\u5230\u5C5E\u6027\u3002" },
		{ "No measures found in database", "BIB-9524 \u6570\u636E\u5E93\u4E2D\u627E\u4E0D\u5230\u5EA6\u91CF\u3002" },
		{ "submit failed: ", "BIB-9525 \u63D0\u4EA4\u5931\u8D25: {0}\u3002" },
		{ "Invalid datatype", "BIB-9550 \u6570\u636E\u7C7B\u578B\u65E0\u6548\u3002" },
		{ "commit failed: ", "BIB-9526 \u63D0\u4EA4\u547D\u4EE4\u5931\u8D25: {0}\u3002" },
		{ "Could not prepare OLAPI transaction", "BIB-9527 \u65E0\u6CD5\u51C6\u5907 OLAP \u4E8B\u52A1\u5904\u7406\u3002" },
		{ "Could not commit OLAPI transaction", "BIB-9528 \u65E0\u6CD5\u63D0\u4EA4 OLAP \u4E8B\u52A1\u5904\u7406\u3002" },
		{ "The OLAPI transaction is inactive", "BIB-9529 \u672A\u6FC0\u6D3B OLAP \u4E8B\u52A1\u5904\u7406\u3002" },
		{ "The OLAPI transaction was not prepared", "BIB-9530 \u672A\u51C6\u5907 OLAP \u4E8B\u52A1\u5904\u7406\u3002" },
		{ "Invalid hierarchy specified", "BIB-9531 \u6307\u5B9A\u7684\u5C42\u6B21\u65E0\u6548: {0}\u3002" },
		{ "Invalid dimension specified", "BIB-9532 \u6307\u5B9A\u7684\u7EF4\u65E0\u6548: {0}\u3002" },
		{ "Invalid level specified", "BIB-9533 \u6307\u5B9A\u7684\u7EA7\u522B\u65E0\u6548: {0}\u3002" },
		{ "Invalid member specified", "BIB-9534 \u6307\u5B9A\u7684\u6210\u5458\u65E0\u6548: {0}\u3002" },
		{ "Invalid metadata specified", "BIB-9535 \u6307\u5B9A\u7684\u5143\u6570\u636E\u65E0\u6548\u3002" },
		{ "Illegal layout", "BIB-9536 \u6307\u5B9A\u7684\u5E03\u5C40\u975E\u6CD5" },
		{ "MetadataManager could not load persistable object", "BIB-9537 MetadataManager \u65E0\u6CD5\u52A0\u8F7D\u6C38\u4E45\u6027\u5BF9\u8C61\u3002" },
		{ "OLAP service interrupted", "BIB-9538 \u6570\u636E\u5E93\u8C03\u7528\u88AB\u4E2D\u65AD\u3002" },
		{ "Illegal asymmetric selection applied", "BIB-9539 \u5E94\u7528\u4E86\u4E0E\u5E03\u5C40\u4E0D\u534F\u8C03\u7684\u4E0D\u5BF9\u79F0\u9009\u62E9\u3002" },
		{ "Cannot aggregate non-numeric measure.", "BIB-9542 \u4E0D\u80FD\u805A\u96C6\u975E\u6570\u5B57\u7684\u5EA6\u91CF\u3002" },
		{ "Feature not supported in this version of Oracle OLAP.", "BIB-9543 \u6B64 Oracle OLAP \u7248\u672C\u4E0D\u652F\u6301\u8BE5\u529F\u80FD\u3002" },
		{ "A time dimension is missing end date attribute information.", "BIB-9544 \u65F6\u95F4\u7EF4\u7F3A\u5C11\u7ED3\u675F\u65E5\u671F\u5C5E\u6027\u4FE1\u606F\u3002" },
		{ "A time dimension is missing time span attribute information.", "BIB-9545 \u65F6\u95F4\u7EF4\u7F3A\u5C11\u65F6\u95F4\u957F\u5EA6\u5C5E\u6027\u4FE1\u606F\u3002" },
		{ "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 \u5728\u6CA1\u6709 VARIES \u6210\u5458\u7C7B\u578B\u7684 QDR \u4E2D\u8FDB\u884C\u4E0D\u5BF9\u79F0\u9009\u62E9\u53EF\u80FD\u4F1A\u7F3A\u5931\u7EF4\u3002" },
		{ "A Selection step could not be processed because it may be missing level information.", "BIB-9547 \u65E0\u6CD5\u5904\u7406\u67D0\u4E2A\u9009\u62E9\u6B65\u9AA4, \u56E0\u4E3A\u53EF\u80FD\u7F3A\u5931\u5176\u7EA7\u522B\u4FE1\u606F: {0}, {1}" },
		{ "The Query could not be loaded because it may be missing level information.", "BIB-9548 \u65E0\u6CD5\u6267\u884C\u67E5\u8BE2, \u56E0\u4E3A\u6B64\u67E5\u8BE2\u53EF\u80FD\u7F3A\u5931\u7EA7\u522B\u4FE1\u606F\u3002" },
		{ "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 \u5DF2\u5C06\u7F3A\u5931\u7684\u7EA7\u522B\u4FE1\u606F\u63D2\u5165\u67E5\u8BE2\u3002\u60A8\u9700\u8981\u91CD\u65B0\u4FDD\u5B58\u6B64\u67E5\u8BE2\u53CA\u5176\u5173\u8054\u7684\u8BA1\u7B97\u548C\u5DF2\u4FDD\u5B58\u9009\u62E9: {0}" }
	};

	/**
	 * ListResourceBundle invokes this lazily, the first time any key of this bundle is requested,
	 * and caches the result.
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the class-wide array, not a copy, so the bundle's map and the field share one
		// source of rows.
		return resources;
	}
}
