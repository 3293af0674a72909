/*
 * Supplies the query classes with the texts they look up by key through java.util.ResourceBundle.
 * These are error messages, such as those QueryEdit uses when undo or redo fails, names of
 * properties and suppression choices, and total labels. ResourceBundle finds this bundle by its
 * class name and falls back to it when the bundle for the user's locale lacks a key. The table is
 * a static array shared by every instance.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * Base (English) resource table of the query client. Its keys are the English texts, so each
 * value is its own key; the locale bundles beside it translate them.
 */
public class QueryCommonBundle extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it first needs a lookup and loads the rows into its own
     * table; the static array itself is returned, not a copy.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a key and the text for that key. A key must match the caller's string exactly,
     * including trailing characters such as the colon and space in "Could not copy event: ";
     * QueryEdit, for example, passes "Could not undo" and "Could not redo" as they appear here.
     * ResourceBundle.getString throws MissingResourceException for a key found in no bundle of the
     * chain, so renaming a key means changing every caller that uses it. Neither element of a row
     * may be null, or loading the table fails.
     */
    static final Object[][] contents = {
	{ "Query", "Query" },
	{ "QueryManager", "QueryManager" },
	{ "AutoUpdate", "AutoUpdate" },
	{ "Database", "Database" },
	{ "queryManager", "queryManager" },
	{ "SuppressColumns", "SuppressColumns" },
	{ "SuppressRows", "SuppressRows" },
	{ "SuppressPages", "SuppressPages" },
	{ "Grand Total", "Grand Total" },
	{ "Subtotal", "Subtotal" },
	{ "Invalid edge for suppression", "Invalid edge for suppression" },
	{ "No Suppression", "No Suppression" },
	{ "Suppress NA Only", "Suppress NA Only" },
	{ "Suppress Zero Only", "Suppress Zero Only" },
	{ "Suppress NA and Zero", "Suppress NA and Zero" },
	{ "UndoCount", "UndoCount" },
	{ "No constructor that takes a QueryManagerObject type", "No constructor that takes a QueryManagerObject type" },
	{ "Could not find createComponentObject on BISession object", "Could not find createComponentObject on BISession object" },
	{ "Could not copy event: ", "Could not copy event: " },
	{ "measure argument must not be null in initCubeQuery", "measure argument must not be null in initCubeQuery" },
	{ "dimensions and measures arguments must not both be null in initQuery", "dimensions and measures arguments must not both be null in initQuery" },
	{ "Could not create cursor", "Could not create cursor" },
	{ "Index out of range in metadata cursor for edge, dimension, index: ", "Index out of range in metadata cursor for edge, dimension, index: " },
	{ "Dimension out of range in metadata cursor for edge, dimension: ", "Dimension out of range in metadata cursor for edge, dimension: " },
	{ "Measures", "Measures" },
	{ "DefaultColumnCount", "DefaultColumnCount" },
	{ "DefaultRowCount", "DefaultRowCount" },
	{ "Selection argument must not be null", "Selection argument must not be null" },
	{ "Could not create new instance of DataSource or subclass when cloning", "Could not create new instance of DataSource or subclass when cloning" },
	{ "Dimension argument must not be null in setUniverse", "Dimension argument must not be null in setUniverse" },
	{ "Invalid dimension in getUniverseSelection", "Invalid dimension in getUniverseSelection" },
	{ "Could not find property", "Could not find property" },
	{ "Could not redo", "Could not redo" },
	{ "QueryManager has not been set", "QueryManager has not been set" },
	{ "No BISession object set", "No BISession object set" },
	{ "Middle tier proxy not set", "Middle tier proxy not set" },
	{ "Could not construct a new BISession object.", "Could not construct a new BISession object." },
	{ "Could not call setDeploymentOption on new BISession object", "Could not call setDeploymentOption on new BISession object" },
	{ "Could not call connect on new BISession object", "Could not call connect on new BISession object" },
	{ "Could not call createComponentObject on BISession object", "Could not call createComponentObject on BISession object" },
	{ "Could not find getApplicationModule in BISession class", "Could not find getApplicationModule in BISession class" },
	{ "Call to createComponentObject on BISession object failed.", "Call to createComponentObject on BISession object failed." },
	{ "Cloning not supported in design time.", "Cloning not supported in design time." },
	{ "Could not initialize application module, middle tier, or get proxy", "Could not initialize application module, middle tier, or get proxy" },
	{ "Invalid measure specified", "Invalid measure specified" },
	{ "Invalid hierarchy specified", "Invalid hierarchy specified" },
	{ "Invalid metadata specified", "Invalid metadata specified" },
	{ "Could not undo", "Could not undo" },
	{ "Dimension argument must not be null in setTotal", "Dimension argument must not be null in setTotal" },
	{ "Invalid dimension in getTotal", "Invalid dimension in getTotal" },
	{ "Bad edge argument", "Bad edge argument" },
	{ "Bad layer argument", "Bad layer argument" },
	{ "Cannot total the measure dimension", "Cannot total the measure dimension" },
	{ "Metadata Manager cannot return the measure dimension", "Metadata Manager cannot return the measure dimension" },
	{ "Illegal property value", "Illegal property value" }
    };
}
