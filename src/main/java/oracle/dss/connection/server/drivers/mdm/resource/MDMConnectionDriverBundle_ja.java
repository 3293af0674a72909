/*
 * Maps numeric message keys for connection-driver errors to message text for the ja locale, using
 * the standard ResourceBundle lookup. The public constants give each key a name, and the
 * two-column sMessages array pairs each key with its message. getContents hands that array to
 * ListResourceBundle, which reads it the first time a key is looked up. ResourceBundle selects
 * this class for a ja locale because of its _ja suffix, and callers then pass a constant such as
 * EXC_CONNECTION_FAILURE to getString. Some messages contain a {0} marker, which the bundle
 * returns unfilled.
 */
package oracle.dss.connection.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * Display resource text in ja 
 */

public class MDMConnectionDriverBundle_ja extends ListResourceBundle 
{
	//++ BI_LightWeight_Resource 
	public final static String EXC_AUTHENTICATION         = "16600";
	/**
	 * Each key is held as a decimal string rather than an int because ListResourceBundle keys must
	 * be Strings. The bundle matches keys only as text, so "16601" and "016601" would count as two
	 * different keys.
	 */
	public final static String EXC_CONNECTION_FAILURE     = "16601";
	public final static String EXC_OBJECT_CLOSED    	   = "16602";
	public final static String EXC_EXPRESS_SERVER    	   = "16603";
	public final static String EXC_BI_SECURITY			   = "16604";
	public final static String EXC_UNKNOWN			   	   = "16605";
	public final static String EXC_NOT_BOUND			   = "16606";
	public final static String EXC_DAD_FAILURE			   = "16607";
	
	
	/**
	 * The comment headings group these keys for readers only. Lookup ignores where a constant is
	 * declared and uses nothing but its string value.
	 */
	public final static String EXC_INVALID_IOR			   = "16608";
	public final static String EXC_USER_PASS_NOT_SET	   = "16609";
	public final static String EXC_MISSING_CONNECT_INFO    = "16610";
	public final static String EXC_INVALID_USER_PASS	   = "16612";
	public final static String EXC_JDBC_CONNECTION_FAIL    = "16613";
	public final static String EXC_JDBC_CONNECTION_NULL	   = "16614";
	public final static String EXC_JDBC_STATEMENT_NULL	   = "16615";
	
	//Warehouse object Exceptions
	public final static String EXC_INCOMPAT_ORA_8X_DB	   = "16616";
	/**
	 * EXC_INCOMPAT_ORA_8X_DB and this key map to messages that contain a {0} slot, so the returned
	 * text needs one argument substituted before it reads complete.
	 */
	public final static String EXC_INCOMPAT_ORA_92_DB	   = "16617";
	public final static String EXC_INCOMPAT_DB_EDITION	   = "16618";
	public final static String EXC_MISSING_INST_TABLE	   = "16619";
	
	//IOR exceptions
	public final static String EXC_IOR_RETRIEVE_FAILURE	   = "16620";
	/**
	 * EXC_NULL_IOR, declared two lines below, is the only key in this group whose message carries
	 * a {0} slot. The other three messages take no argument.
	 */
	public final static String EXC_IOR_STR_EMPTY	   	   = "16621";
	public final static String EXC_DUPLICATE_IOR		   = "16622";
	public final static String EXC_NULL_IOR		   	   	   = "16623";
	
	//truscale exceptions
	public final static String EXC_SPL_ERROR			   = "16624";
	/**
	 * EXC_SPL_ERROR and this key map to messages with no {0} slot, so the text the bundle returns
	 * for them carries no details about the failing command.
	 */
	public final static String EXC_SPL_INVOKE_ERROR	   	   = "16625";
	
	//Warehouse object Exceptions
	public final static String EXC_MISSING_OLAP_JAR	   = "16626";
	/**
	 * These keys are declared last, but in sMessages this one and the next three sit right after
	 * EXC_DAD_FAILURE, while the rest are at the end. Row order in the array has no effect on
	 * lookups.
	 */
	public final static String EXC_PROVIDER_INIT_FAILURE   = "16627";
	public final static String EXC_SPL_INIT_FAILURE        = "16628";
	public final static String EXC_INCOMPATIBLE_901_JAR    = "16629";
	public final static String EXC_INCOMPATIBLE_92_JAR    = "16630";
	public final static String EXC_PATCH_MISSING =  "16631";
	public final static String EXC_INCOMPATIBLE_JDBC_JAR = "16632";
	/**
	 * This is the highest key. A new message needs its own unique key string here and a matching
	 * row in sMessages. A constant with no row makes getString throw MissingResourceException
	 * unless a parent bundle in the lookup chain has that key.
	 */
	public final static String EXC_INCOMPATIBLE_DB = "16633";
	
	/**
	 * Each row is {key, message}, and every one of the 33 constants above appears exactly once as
	 * a key. On first use, ListResourceBundle copies the rows into a lookup table. A row with a
	 * null key or message would make that load throw NullPointerException, and if two rows shared
	 * a key, the later row's message would be the one returned. The order of the rows does not
	 * matter: for example, EXC_MISSING_OLAP_JAR is declared well before EXC_PATCH_MISSING, yet
	 * both rows sit together near the end.
	 */
	static final Object[][] sMessages = 
	{
	    //++ BI_LightWeight_Resource 	    
	    
	    { EXC_AUTHENTICATION,  "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u3067\u6307\u5B9A\u3057\u305F\u30E6\u30FC\u30B6\u30FC\u304C\u8A8D\u8A3C\u3055\u308C\u306A\u304B\u3063\u305F\u305F\u3081\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002"},
	    { EXC_CONNECTION_FAILURE   , "\u30C7\u30FC\u30BF\u30D9\u30FC\u30b9\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3002(\u7406\u7531: \u30a8\u30e9\u30fc{0})"},
	    { EXC_OBJECT_CLOSED        , "\u30C7\u30FC\u30BF\u30D9\u30FC\u30b9\u306b\u3042\u308bOracle OLAP\u3092\u5229\u7528\u3067\u304d\u307e\u305b\u3093\u3002"},
	    { EXC_EXPRESS_SERVER       , "\u30c7\u30fc\u30bf\u304c\u4e0d\u8db3\u3057\u3066\u3044\u308b\u305f\u3081\u3001Oracle OLAP\u306f\u64cd\u4f5c\u3092\u5b9f\u884c\u3067\u304d\u307e\u305b\u3093\u3002"},
	    { EXC_BI_SECURITY          , "\u30e6\u30fc\u30b6\u30fc\u8a8d\u8a3c\u304c\u5931\u6557\u3057\u305f\u304b\u3001\u4e0d\u660e\u306a\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
	    { EXC_UNKNOWN              , "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3002"},
	    { EXC_NOT_BOUND              , "ServerUrl\u306b\u7121\u52b9\u306a\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059; {0}\u306b\u5bfe\u3059\u308b\u30d0\u30a4\u30f3\u30c9\u304c\u3042\u308a\u307e\u305b\u3093\u3002"},
	    { EXC_DAD_FAILURE             , "\u6307\u5b9a\u3055\u308c\u305fDAD\u30d5\u30a1\u30a4\u30eb\u3092\u898b\u3064\u3051\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u305b\u3093\u3002"},
		{EXC_PROVIDER_INIT_FAILURE , "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3002"},
		{EXC_SPL_INIT_FAILURE	   , "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
		{EXC_INCOMPATIBLE_901_JAR  , "OLAP 9.2\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306fOLAP 9.0.1 client jars\u3068\u4e92\u63db\u6027\u304c\u3042\u308a\u307e\u305b\u3093\u3002"},
		{EXC_INCOMPATIBLE_92_JAR   , "OLAP 9.0.1\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306fOLAP 9.2 client jars\u3068\u4e92\u63db\u6027\u304c\u3042\u308a\u307e\u305b\u3093\u3002"},
		
		//WH Object connection exceptions
		{EXC_INVALID_IOR		   , "\u30C7\u30FC\u30BF\u30D9\u30FC\u30b9\u306eOLAP\u30A4\u30F3\u30B9\u30BF\u30F3\u30b9\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002"},
		{EXC_USER_PASS_NOT_SET	   , "\u30E6\u30FC\u30B6\u30FC\u60C5\u5831\u304C\u4E0D\u5B8C\u5168\u306A\u305F\u3081\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30b9\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002"},
		{EXC_MISSING_CONNECT_INFO  , "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u60c5\u5831\u304c\u4e0d\u5b8c\u5168\u3067\u3042\u308b\u304b\u3001\u4e0e\u3048\u3089\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},
		{EXC_INVALID_USER_PASS     , "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u6307\u5b9a\u3057\u305f\u30e6\u30fc\u30b6\u30fc\u304c\u8a8d\u8a3c\u3055\u308c\u306a\u304b\u3063\u305f\u305f\u3081\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3002"},
		{EXC_JDBC_CONNECTION_FAIL  , "OLAP\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3078\u63A5\u7D9A\u4E2D\u306B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30A2\u30AF\u30BB\u30B9\u30FB\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
		{EXC_JDBC_CONNECTION_NULL  , "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u63A5\u7D9A\u306E\u521D\u671F\u5316\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"},
		{EXC_JDBC_STATEMENT_NULL   , "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u63A5\u7D9A\u306E\u69CB\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"},
		{EXC_INCOMPAT_ORA_8X_DB    , "\u3053\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306EOLAP\u30AA\u30D7\u30B7\u30E7\u30F3\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002\u3053\u306E\u30D0\u30FC\u30b8\u30E7\u30F3\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30b9({0})\u306F\u8981\u6c42\u3055\u308c\u305fOLAP\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u30B5\u30DD\u30FC\u30C8\u3057\u3066\u3044\u307E\u305B\u3093\u3002"},
		{EXC_INCOMPAT_ORA_92_DB    , "\u3053\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306EOLAP\u30AA\u30D7\u30B7\u30E7\u30F3\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002\u3053\u306E\u30D0\u30FC\u30b8\u30E7\u30F3\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30b9({0})\u306F\u8981\u6c42\u3055\u308c\u305fOLAP\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u30B5\u30DD\u30FC\u30C8\u3057\u3066\u3044\u307E\u305B\u3093\u3002"},
		{EXC_INCOMPAT_DB_EDITION   , "\u3053\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306EOLAP\u30AA\u30D7\u30B7\u30E7\u30F3\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002Enterprise Edition\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30b9\u306E\u307F\u3001\u5229\u7528\u3067\u304D\u307E\u3059\u3002"},
		{EXC_MISSING_INST_TABLE    , "OLAP\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u5229\u7528\u3067\u304D\u307E\u305B\u3093\u3002"},
		
		//IOR exceptions
		{EXC_IOR_RETRIEVE_FAILURE  , "OLAP\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002"},
		{EXC_IOR_STR_EMPTY	   	   , "OLAP\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u5229\u7528\u3067\u304D\u307E\u305B\u3093\u3002"},
		{EXC_DUPLICATE_IOR		   , "OLAP\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u3092\u8B58\u5225\u3067\u304D\u307E\u305B\u3093\u3002"},
		{EXC_NULL_IOR		   	   , "\u6307\u5b9a\u3055\u308c\u305fOLAP\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093: {0}"},
		
		//Truscale exceptions
		{EXC_SPL_ERROR			   , "OLAP DML\u30B3\u30DE\u30F3\u30C9\u3092\u5B9F\u884C\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
		{EXC_SPL_INVOKE_ERROR	   , "OLAP DML\u30B3\u30DE\u30F3\u30C9\u3092\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3002"},
		{EXC_MISSING_OLAP_JAR	   , "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3002OLAP\u30af\u30E9\u30A4\u30A2\u30F3\u30C8\u30FB\u30AF\u30E9\u30B9\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002"},		
		{EXC_PATCH_MISSING         ,"\u5fc5\u8981\u306a\u30d1\u30c3\u30c1\u304c\u6b63\u3057\u304f\u9069\u7528\u3055\u308c\u306a\u304b\u3063\u305f\u305f\u3081\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3002\u5fc5\u8981\u306a\u30d1\u30c3\u30c1\u306b\u3064\u3044\u3066\u306f\u3001BI Beans\u306e\u30a4\u30f3\u30b9\u30c8\u30ec\u30fc\u30b7\u30e7\u30f3\u30fb\u30ac\u30a4\u30c9\u306b\u8a18\u8f09\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
		{EXC_INCOMPATIBLE_JDBC_JAR  , "JDBC\u30c9\u30e9\u30a4\u30d0\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u304cOLAP\u30aa\u30d7\u30b7\u30e7\u30f3\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u3068\u4e92\u63db\u6027\u304c\u306a\u3044\u305f\u3081\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3002"},
		{EXC_INCOMPATIBLE_DB        , "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u304c\u3053\u306eBI Beans\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u3068\u4e92\u63db\u6027\u304c\u306a\u3044\u305f\u3081\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"}
		
		//--BI_LightWeight_Resource 
	    
	};
	    
	/**
	 * This is the one method ListResourceBundle requires a subclass to supply. The base class
	 * calls it lazily, when the first key is requested from a bundle instance, and builds its
	 * table from the rows it gets back.
	 */
	@Override
	protected Object[][] getContents() 
	{
	    // The shared static array itself is returned, not a copy, so every instance of this bundle
	    // builds its table from the same rows. The messages any instance returns depend on the
	    // array's contents at the moment that instance loads.
	    return sMessages;
	}//getContents
	      
}//class
