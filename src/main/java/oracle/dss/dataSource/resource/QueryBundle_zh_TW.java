/*
 * Backs Traditional Chinese (zh_TW) lookups of the query layer's error messages using
 * java.util.ListResourceBundle. ResourceBundle.getBundle matches this class by its _zh_TW suffix
 * for a Taiwan Chinese locale. The first key request then calls getContents and builds a map from
 * the rows. Values begin with a BIB-95xx code and may contain {0} or {1} slots that a caller fills
 * with MessageFormat after retrieving the string.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * Keeps no per-instance state. ResourceBundle caches and reuses an instance, and keys absent here
 * are sought in its parent bundle.
 */
public class QueryBundle_zh_TW extends ListResourceBundle {

	/**
	 * Every row pairs an English key with its localized value, and keys must match character for
	 * character, so "submit failed: " only resolves with its final space. The OLAPI commit-failure
	 * key occurs twice, and because rows are put into the map one after another, the BIB-9528 row
	 * replaces BIB-9522. Row order otherwise has no effect: BIB-9550 sits between 9525 and 9526
	 * yet is found like any other. Formatting the BIB-9531 value with the argument Calendar
	 * replaces {0} with Calendar.
	 */
	static final Object[][] resources = 
	{
		{ "Could not invoke evaluator", "BIB-9505 \u7121\u6CD5\u547C\u53EB\u8A55\u4F30\u5DE5\u5177\uFF1A{0}\u3002" },
		{ "MetadataManager not set", "BIB-9506 \u672A\u8A2D\u5B9A MetadataManager\u3002" },
		{ "No dimension source found for ", "BIB-9507 \u627E\u4E0D\u5230 {0} \u7684\u7DAD\u5EA6\u4F86\u6E90\u3002" },
		{ "OLAP service could not read cursor", "BIB-9508 Oracle OLAP \u7121\u6CD5\u8B80\u53D6\u6E38\u6A19\u3002" },
		{ "OLAP service did not create cursor", "BIB-9509 Oracle OLAP \u7121\u6CD5\u5EFA\u7ACB\u6E38\u6A19\u3002" },
		{ "OLAP source definition is not valid", "BIB-9510 OLAP \u4F86\u6E90\u5B9A\u7FA9\u7121\u6548\u3002" },
		{ "Illegal pivot operation", "BIB-9511 \u6A1E\u7D10\u4F5C\u696D\u7121\u6548\u3002" },
		{ "Illegal swap operation", "BIB-9512 \u4EA4\u63DB\u4F5C\u696D\u7121\u6548\u3002" },
		{ "Illegal swapEdges operation", "BIB-9513 \u4EA4\u63DB\u908A\u8EF8\u4F5C\u696D\u7121\u6548\u3002" },
		{ "Invalid dimension in findSelection", "BIB-9514 findSelection \u4E2D\u7684\u7DAD\u5EA6\u7121\u6548\u3002" },
		{ "No query defined", "BIB-9515 \u672A\u5B9A\u7FA9\u67E5\u8A62\u3002" },
		{ "Invalid measure specified", "BIB-9516 \u6307\u5B9A\u7684\u8A08\u91CF\u7121\u6548\uFF1A{0}\u3002" },
		{ "Could not undo: can't go back to null query", "BIB-9517 \u7121\u6CD5\u9084\u539F\uFF1A\u7121\u6CD5\u56DE\u5230\u7A7A\u503C\u67E5\u8A62\u3002" },
		{ "Could not set state: can't go back to null query", "BIB-9518 \u7121\u6CD5\u8A2D\u5B9A\u72C0\u614B\uFF1A\u7121\u6CD5\u50B3\u56DE\u7A7A\u503C\u67E5\u8A62\u3002" },
		{ "Could not redo: can't go back to null query", "BIB-9519 \u7121\u6CD5\u91CD\u505A\uFF1A\u7121\u6CD5\u50B3\u56DE\u7A7A\u503C\u67E5\u8A62\u3002" },
		{ "Invalid saved DataSource state", "BIB-9520 \u5132\u5B58\u7684 DataSource \u72C0\u614B\u7121\u6548\u3002" },
		{ "Could not commit OLAPI transaction", "BIB-9522 \u7121\u6CD5\u78BA\u8A8D OLAP \u4EA4\u6613\u3002" },
		{ "Could not find property", "BIB-9523 \u627E\u4E0D\u5230\u7279\u6027\u3002" },
		{ "No measures found in database", "BIB-9524 \u5728\u8CC7\u6599\u5EAB\u627E\u4E0D\u5230\u8A08\u91CF\u3002" },
		{ "submit failed: ", "BIB-9525 \u9001\u51FA\u5931\u6557\uFF1A{0}\u3002" },
		{ "Invalid datatype", "BIB-9550 \u7121\u6548\u7684\u8CC7\u6599\u985E\u578B\u3002" },
		{ "commit failed: ", "BIB-9526 \u78BA\u8A8D\u5931\u6557\uFF1A{0}\u3002" },
		{ "Could not prepare OLAPI transaction", "BIB-9527 \u7121\u6CD5\u6E96\u5099 OLAP \u4EA4\u6613\u3002" },
		{ "Could not commit OLAPI transaction", "BIB-9528 \u7121\u6CD5\u78BA\u8A8D OLAP \u4EA4\u6613\u3002" },
		{ "The OLAPI transaction is inactive", "BIB-9529 OLAP \u4EA4\u6613\u4E0D\u5728\u4F5C\u7528\u4E2D\u3002" },
		{ "The OLAPI transaction was not prepared", "BIB-9530 \u672A\u6E96\u5099 OLAP \u4EA4\u6613\u3002" },
		{ "Invalid hierarchy specified", "BIB-9531 \u6307\u5B9A\u7684\u968E\u5C64\u7121\u6548\uFF1A{0}\u3002" },
		{ "Invalid dimension specified", "BIB-9532 \u6307\u5B9A\u7684\u7DAD\u5EA6\u7121\u6548\uFF1A{0}\u3002" },
		{ "Invalid level specified", "BIB-9533 \u6307\u5B9A\u7684\u5C64\u6B21\u7121\u6548\uFF1A{0}\u3002" },
		{ "Invalid member specified", "BIB-9534 \u6307\u5B9A\u7684\u6210\u54E1\u7121\u6548\uFF1A{0}\u3002" },
		{ "Invalid metadata specified", "BIB-9535 \u6307\u5B9A\u7684\u63CF\u8FF0\u8CC7\u6599\u7121\u6548\u3002" },
		{ "Illegal layout", "BIB-9536 \u6307\u5B9A\u7684\u7248\u9762\u914D\u7F6E\u7121\u6548\u3002" },
		{ "MetadataManager could not load persistable object", "BIB-9537 MetadataManager \u7121\u6CD5\u8F09\u5165\u53EF\u4FDD\u5B58\u7269\u4EF6\u3002" },
		{ "OLAP service interrupted", "BIB-9538 \u8CC7\u6599\u5EAB\u547C\u53EB\u5DF2\u4E2D\u65B7\u3002" },
		{ "Illegal asymmetric selection applied", "BIB-9539 \u5DF2\u5957\u7528\u7684\u975E\u5C0D\u7A31\u9078\u64C7\u8207\u7248\u9762\u914D\u7F6E\u4E0D\u4E00\u81F4\u3002" },
		{ "Cannot aggregate non-numeric measure.", "BIB-9542 \u7121\u6CD5\u805A\u7E3D\u975E\u6578\u503C\u8A08\u91CF\u3002" },
		{ "Feature not supported in this version of Oracle OLAP.", "BIB-9543 \u6B64\u7248\u672C\u7684 Oracle OLAP \u4E0D\u652F\u63F4\u529F\u80FD\u3002" },
		{ "A time dimension is missing end date attribute information.", "BIB-9544 \u6642\u9593\u7DAD\u5EA6\u907A\u6F0F\u7D50\u675F\u65E5\u671F\u5C6C\u6027\u8CC7\u8A0A\u3002" },
		{ "A time dimension is missing time span attribute information.", "BIB-9545 \u6642\u9593\u7DAD\u5EA6\u907A\u6F0F\u6642\u9593\u7BC4\u570D\u5C6C\u6027\u8CC7\u8A0A\u3002" },
		{ "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 \u4E0D\u5C0D\u7A31\u7684\u300C\u9078\u64C7\u9805\u76EE\u300D\u53EF\u80FD\u5728\u5B83\u7684 QDR \u907A\u6F0F\u4E00\u500B\u6C92\u6709 VARIES \u6210\u54E1\u985E\u578B\u7684\u7DAD\u5EA6\u3002" },
		{ "A Selection step could not be processed because it may be missing level information.", "BIB-9547 \u7121\u6CD5\u8655\u7406\u300C\u9078\u64C7\u9805\u76EE\u300D\u6B65\u9A5F\uFF0C\u56E0\u70BA\u6B64\u6B65\u9A5F\u907A\u6F0F\u5C64\u6B21\u8CC7\u8A0A\uFF1A{0}\uFF0C{1}" },
		{ "The Query could not be loaded because it may be missing level information.", "BIB-9548 \u7121\u6CD5\u57F7\u884C\u300C\u67E5\u8A62\u300D\uFF0C\u56E0\u70BA\u5B83\u907A\u6F0F\u5C64\u6B21\u8CC7\u8A0A\u3002" },
		{ "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 \u67E5\u8A62\u907A\u6F0F\u63D2\u5165\u7684\u5C64\u6B21\u8CC7\u8A0A\u3002\u8ACB\u91CD\u65B0\u5132\u5B58\u6B64\u67E5\u8A62\u53CA\u5176\u95DC\u806F\u7684\u904B\u7B97\u548C\u5132\u5B58\u7684\u9078\u64C7\u9805\u76EE\uFF1A{0}" }
	};

	/**
	 * Supplies the table to ListResourceBundle, which reads it only when its lookup map has not
	 * yet been built.
	 */
	@Override
	protected Object[][] getContents() {
		// The static array is returned directly; since the map is built from it once, later reads
		// of the bundle do not call back here.
		return resources;
	}
}
