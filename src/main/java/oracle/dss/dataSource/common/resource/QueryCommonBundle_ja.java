/*
 * Supplies Japanese text for the query layer's property labels, total labels, suppression choices
 * and numbered error messages, as a table of key and value pairs. ListResourceBundle calls
 * getContents to build its lookup, and callers then fetch each string by its English key. The
 * table is the only state, held in one static array that every instance shares. Values that
 * contain {0}, {1} or {2} are patterns meant for java.text.MessageFormat. Values that begin with a
 * BIB-9xxx code carry that code in the text shown to the user.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/**
 * The _ja suffix on the class name is how ResourceBundle.getBundle chooses this class for a
 * Japanese locale when given the base name
 * oracle.dss.dataSource.common.resource.QueryCommonBundle. A key that is not found here is looked
 * up next in the parent bundle chain that getBundle links in. The class declares no constructor,
 * so getBundle can create it through the implicit public no-argument one.
 */
public class QueryCommonBundle_ja extends ListResourceBundle 
{
    /**
     * Each row is a two-element array of key then value, and ListResourceBundle requires both to
     * be non-null. Lookups match the key string exactly, including case and trailing text. For
     * example, "Could not copy event: " has a colon and a space at the end, and "queryManager" and
     * "QueryManager" are two separate keys. Some values are the same as their key, so those
     * property names come back untranslated. Placeholder order follows the key's wording. "Index
     * out of range in metadata cursor for edge, dimension, index: " expects three arguments in the
     * order edge, dimension, index, so formatting it with 1, 2 and 5 fills {0}, {1} and {2} with
     * those numbers in that order. "Subtotal" puts {0} before its fixed text.
     */
    static final Object[][] resourceArray = 
    {
	{ "Query",			        "\u30AF\u30A8\u30EA\u30FC" },
	{ "QueryManager",			"QueryManager" },
	{ "AutoUpdate",			    "AutoUpdate" },
	{ "Database",			    "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9" },
	{ "queryManager",			"queryManager" },
        { "SuppressColumns",                    "SuppressColumns" },
        { "SuppressRows",                    "SuppressRows" },
        { "SuppressPages",                    "SuppressPages" },
	{ "Grand Total",                    "\u7DCF\u8A08" },
        { "Subtotal",                       "{0}\u5C0F\u8A08" },
        
        { "Invalid edge for suppression",	"BIB-9000 \u6291\u5236\u7528\u306E\u30A8\u30C3\u30B8\u304C\u7121\u52B9\u3067\u3059\u3002" },
	{ "No Suppression",                     "\u6291\u5236\u306A\u3057" },
	{ "Suppress NA Only",                   "NA\u306E\u307F\u3092\u6291\u5236" },
	{ "Suppress Zero Only",                 "0(\u30BC\u30ED)\u306E\u307F\u3092\u6291\u5236" },
	{ "Suppress NA and Zero",               "NA\u304A\u3088\u30730(\u30BC\u30ED)\u3092\u6291\u5236" },

                
        { "UndoCount",			                "UndoCount" },	

             
	{ "No constructor that takes a QueryManagerObject type",	
        "BIB-9004 QueryManagerObject\u578B\u3092\u4F7F\u7528\u3059\u308B\u30B3\u30F3\u30B9\u30C8\u30E9\u30AF\u30BF\u304C\u3042\u308A\u307E\u305B\u3093\u3002" },

	{ "Could not find createComponentObject on BISession object",	
        "BIB-9005 BISession\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3067createComponentObject\u3092\u30B3\u30FC\u30EB\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },

	{ "Could not copy event: ",	
        "BIB-9006 \u30A4\u30D9\u30F3\u30C8\u3092\u30B3\u30D4\u30FC\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F: {0}" }, 

	{ "measure argument must not be null in initCubeQuery",	
        "BIB-9007 initCubeQuery\u3067\u306F\u3001\u30E1\u30B8\u30E3\u30FC\u5F15\u6570\u306Bnull\u3092\u6307\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002" }, 

	{ "dimensions and measures arguments must not both be null in initQuery",	
        "BIB-9008 initQuery\u3067\u306F\u3001\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u304A\u3088\u3073\u30E1\u30B8\u30E3\u30FC\u306E\u5F15\u6570\u3092\u4E21\u65B9null\u306B\u3067\u304D\u307E\u305B\u3093\u3002" }, 

	{ "Could not create cursor",	
        "BIB-9009 Oracle OLAP\u306F\u30AB\u30FC\u30BD\u30EB\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" }, 

	{ "Index out of range in metadata cursor for edge, dimension, index: ",	
        "BIB-9010 \u30A8\u30C3\u30B8\u3001\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u3001\u6307\u6570\u306B\u5BFE\u3059\u308B\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30AB\u30FC\u30BD\u30EB\u306E\u7BC4\u56F2\u5916\u306E\u6307\u6570: {0}, {1}, {2}" }, 

	{ "Dimension out of range in metadata cursor for edge, dimension: ",	
        "BIB-9011 \u30A8\u30C3\u30B8\u3001\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u306B\u5BFE\u3059\u308B\u30E1\u30BF\u30C7\u30FC\u30BF\u30FB\u30AB\u30FC\u30BD\u30EB\u306E\u7BC4\u56F2\u5916\u306E\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3: {0}, {1}" }, 

	{ "Measures",           "\u30E1\u30B8\u30E3\u30FC"	},
	
	{ "DefaultColumnCount",	"DefaultColumnCount"  },
	{ "DefaultRowCount",	"DefaultRowCount"  },
                        
 	{ "Selection argument must not be null", 
        "BIB-9012 \u9078\u629E\u5F15\u6570\u306B\u306Fnull\u3092\u6307\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002"  },
                       
	{ "Could not create new instance of DataSource or subclass when cloning", 	
        "BIB-9013 \u30AF\u30ED\u30FC\u30F3\u306E\u969B\u306BQueryManage\u307E\u305F\u306F\u305D\u306E\u30B5\u30D6\u30AF\u30E9\u30B9\u306E\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u65B0\u898F\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },

	{ "Dimension argument must not be null in setUniverse",	
        "BIB-9014 setUniverse\u3067\u306F\u3001\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u5F15\u6570\u306Bnull\u3092\u6307\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002" },


	{ "Invalid dimension in getUniverseSelection",	
        "BIB-9015 getUniverseSelection\u306B\u7121\u52B9\u306A\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u304C\u3042\u308A\u307E\u3059\u3002" },
        
	{ "Could not find property",	
        "BIB-9016 \u30D7\u30ED\u30D1\u30C6\u30A3\u3092\u898B\u3064\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
        
    { "Could not redo",	
        "BIB-9017 \u518D\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
    
	{ "QueryManager has not been set",	
        "BIB-9018 QueryManager\u30D7\u30ED\u30D1\u30C6\u30A3\u304C\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002" },
     
	{ "No BISession object set",	
   	"BIB-9020 BISession\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u304C\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002" },
    
	{ "Middle tier proxy not set",	
        "BIB-9021 \u4E2D\u9593\u5C64\u30D7\u30ED\u30AD\u30B7\u306F\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093; QueryManager\u3092\u4F7F\u7528\u3059\u308B\u524D\u306BsetSession\u3092\u30B3\u30FC\u30EB\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },

	{ "Could not construct a new BISession object.",	
        "BIB-9022 \u65B0\u3057\u3044BISession\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u69CB\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
    
	{ "Could not call setDeploymentOption on new BISession object",	
        "BIB-9023 \u65B0\u3057\u3044BISession\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3067setDeploymentOption\u3092\u30B3\u30FC\u30EB\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
    
	{ "Could not call connect on new BISession object",	
        "BIB-9024 \u65B0\u3057\u3044BISession\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3067connect\u3092\u30B3\u30FC\u30EB\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
    
	{ "Could not call createComponentObject on BISession object",	
        "BIB-9025 BISession\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3067createComponentObject\u3092\u30B3\u30FC\u30EB\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
    
	{ "Could not find getApplicationModule in BISession class",	
        "BIB-9026 BISession\u30AF\u30E9\u30B9\u3067getApplicationModule\u3092\u898B\u3064\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },

    { "Call to createComponentObject on BISession object failed.",	
        "BIB-9029 BISession\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3067createComponentObject\u30B3\u30FC\u30EB\u304C\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },
      
	{ "Cloning not supported in design time.", "BIB-9030 \u8A2D\u8A08\u4E2D\u306E\u30AF\u30ED\u30FC\u30F3\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002" },

    { "Could not initialize application module, middle tier, or get proxy", "BIB-9031 \u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30E2\u30B8\u30E5\u30FC\u30EB\u304A\u3088\u3073\u4E2D\u9593\u5C64\u306E\u521D\u671F\u5316\u304C\u3067\u304D\u306A\u304B\u3063\u305F\u304B\u3001\u30D7\u30ED\u30AD\u30B7\u306E\u53D6\u5F97\u304C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
    
	{ "Invalid measure specified", "BIB-9032 \u7121\u52B9\u306A\u30E1\u30B8\u30E3\u30FC\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F: {0}" },

	{ "Invalid hierarchy specified", "BIB-9033 \u7121\u52B9\u306A\u968E\u5C64\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F: {0}" },
    
	{ "Invalid metadata specified", "BIB-9034 \u7121\u52B9\u306A\u30E1\u30BF\u30C7\u30FC\u30BF\u304C\u6307\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002" },
      	{ "Could not undo", "BIB-9036 \u5B9F\u884C\u306E\u53D6\u6D88\u3057\u304C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },

	{ "Dimension argument must not be null in setTotal", "BIB-9037 setTotal\u3067\u306F\u3001\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u5F15\u6570\u306Bnull\u3092\u6307\u5B9A\u3067\u304D\u307E\u305B\u3093\u3002" },
    
	{ "Invalid dimension in getTotal", "BIB-9038 getTotal\u306E\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u304C\u7121\u52B9\u3067\u3059\u3002" },

	{ "Bad edge argument", "BIB-9039 \u30A8\u30C3\u30B8\u306E\u5F15\u6570\u304C\u7121\u52B9\u304B\u3001\u30EC\u30A4\u30A2\u30A6\u30C8\u304C\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002" },
    
	{ "Bad layer argument", "BIB-9040 \u30EC\u30A4\u30E4\u30FC\u306E\u5F15\u6570\u304C\u7121\u52B9\u3067\u3059\u3002" },
    
	{ "Cannot total the measure dimension", "BIB-9041 \u30E1\u30B8\u30E3\u30FC\u30FB\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u3092\u5408\u8A08\u3067\u304D\u307E\u305B\u3093\u3002" },

	{ "Metadata Manager cannot return the measure dimension", "BIB-9042 MetadataManager\u306F\u3001\u30E1\u30B8\u30E3\u30FC\u30FB\u30C7\u30A3\u30E1\u30F3\u30B7\u30E7\u30F3\u3092\u8FD4\u305B\u307E\u305B\u3093\u3002" },
      	{ "Illegal property value", "BIB-9043 \u7121\u52B9\u306A\u30D7\u30ED\u30D1\u30C6\u30A3\u5024\u3067\u3059\u3002" },
	};  

    /** 
      * Overrides the ListResourceBundle.getContents() method
      */
	@Override
	protected Object[][] getContents()
	{
		// Returns the static array itself, not a copy. ListResourceBundle reads it once per bundle
		// instance to fill its key map, so the order of the rows has no effect on lookups. The
		// field is package-private, so code in this package can change a row. Any such change
		// shows up only in bundles that read the array after the change, because bundles already
		// built keep the map they loaded. A value with no placeholders can be used as it stands. A
		// value with placeholders should be passed through MessageFormat with arguments matching
		// its numbered slots, or the braces stay in the text.
		return resourceArray;
	}
}
