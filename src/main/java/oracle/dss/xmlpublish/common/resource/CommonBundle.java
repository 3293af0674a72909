package oracle.dss.xmlpublish.common.resource;

import java.util.ListResourceBundle;

/**
 * Error texts for the xmlpublish code, looked up by numeric code strings. It also holds XML
 * fragment constants, which are not bundle entries and are never translated.
 */
public class CommonBundle extends ListResourceBundle {

  /**
   * This prefix is not a key in m_contents, so looking up "BIB-" on its own in this bundle finds
   * no entry.
   */
  public static final String BIB_EXCEPTION = "BIB-";

  /**
   * Each EXC_ constant is both a public code and the lookup key of its message. Its value must
   * equal the first element of exactly one m_contents row. The trailing notes are not read at run
   * time; the text actually returned is the one in m_contents.
   */
  public static final String EXC_APPMODULE_NOT_FOUND = "25000"; //No connection was made because the biamlocal.jar file may not be in the CLASSPATH. Ensure that the biamlocal.jar file is in the CLASSPATH and is available before attempting to connect.
  public static final String EXC_BAD_USERID = "25001"; //user id or password invalid 
  public static final String EXC_BAD_SERVER = "25002"; //Could not connect to Oracle OLAP using the host, port, or SID information.
  public static final String EXC_NO_OLAP_CLASSES = "25003"; //Could not connect to Oracle OLAP, because the Oracle OLAP Java client file (olap_api_92.jar) is missing
  public static final String EXC_WRONG_OLAP_CLASSES = "25004"; //Could not connect to Oracle OLAP, because the Oracle OLAP Java client version is not correct for the specified server. For example, the specified server is version 9.0.1 and the available Oracle OLAP Java client is version 9.2.0.2
  public static final String EXC_WRONG_JDBC_CLASSES = "25005"; //Could not connect to Oracle OLAP, because the JDBC Java client version is not correct for the specified server
  public static final String EXC_ASYM_SEL_BAD_LAYOUT = "25006"; //An asymmetric selection or step was applied to an edge that is dependent on a dimension on a different, non-page edge. Ensure that the asymmetric selection is compatible with the current layout. Adjust the selection, step, or the layout before applying the selection.
  public static final String EXC_NO_CURSOR = "25007"; //An error occurred in Oracle OLAP during the execution of the query.
  public static final String EXC_AGGREGATE_GONE = "25008"; //A saved selection or calculation that was used in the workbook or worksheet has been deleted.
  public static final String EXC_LOAD_WORKSHEET_ERR = "25009"; // An error occurred while loading the worksheet.
  /**
   * The codes skip 25010; nothing in this class defines it.
   */
  public static final String EXC_LOAD_PREFS_ERR = "25011"; // An error occurred while loading user preferences.
  public static final String EXC_SAVE_PREFS_ERR = "25012"; // An error occurred while saving user preferences.

  public static final String EXC_RENAMED_SAVED_SEL = "25013"; // A saved selection may have been renamed during the session. To fully refresh the workbook and navigator, please close and reopen the workbook.

  /**
   * This code and the next have no inline note; their texts exist only in m_contents.
   */
  public static final String EXC_UNKNOWN_CONNECT_ERR = "25014";
  public static final String EXC_CONN_AUTHORIZE_ERR = "25015";

  /**
   * The XML_TOKEN_ values are fragments meant to be joined. Several end mid-tag or right after an
   * equals sign, so the caller must supply the rest.
   */
  public static final String XML_TOKEN_SPACE = " ";
  public static final String XML_TOKEN_QUOTE = "\"";
  public static final String XML_TOKEN_UNDERBAR = "_";
  public static final String XML_TOKEN_EQUALS = "=";
  public static final String XML_TOKEN_NEWLINE = "\n";
  public static final String XML_TOKEN_OPEN_BRACKET = "[";
  public static final String XML_TOKEN_CLOSE_BRACKET = "]";
  public static final String XML_TOKEN_OPEN_TAG_START = "<";
  public static final String XML_TOKEN_OPEN_TAG_END = ">";
  public static final String XML_TOKEN_CLOSE_TAG_START = "</";
  /**
   * Same text as XML_TOKEN_OPEN_TAG_END; both end a tag with ">".
   */
  public static final String XML_TOKEN_CLOSE_TAG_END = ">";
  public static final String XML_TOKEN_VERSION = "<?xml version=\"1.0\"?>";
  public static final String XML_TOKEN_BIDATA_START = "<BIData";
  public static final String XML_TOKEN_BIDATA_START_END = ">";
  public static final String XML_TOKEN_BIDATA_END = "</BIData>";
  /**
   * Ends at "=", so a quoted value and ">" must follow. Wrapping "1" in XML_TOKEN_QUOTE and adding
   * XML_TOKEN_OPEN_TAG_END yields <Query id="1">.
   */
  public static final String XML_TOKEN_QUERY_START = "<Query id=";
  public static final String XML_TOKEN_QUERY_END = "</Query>";
  public static final String XML_TOKEN_ROW_START_NAME = "<ROW>";
  public static final String XML_TOKEN_ROW_END_NAME = "</ROW>";
  public static final String XML_TOKEN_ROWSET_START_NAME = "<ROWSET>";
  public static final String XML_TOKEN_ROWSET_END_NAME = "</ROWSET>";
  public static final String XML_TOKEN_PAGE_START = "<Page num=";
  public static final String XML_TOKEN_PAGE_END = "</Page>";
  public static final String XML_TOKEN_DOCTYPE_START = "<!DOCTYPE";
  public static final String XML_TOKEN_DOCTYPE_END = ">";
  /**
   * START, VALUE and END joined in order form an entity declaration, for example <!ENTITY
   * Dimension "D">. The Measure, Item and Label triples follow the same pattern.
   */
  public static final String XML_TOKEN_ENTITY_DIMENSION_START = "<!ENTITY Dimension \"";
  public static final String XML_TOKEN_ENTITY_DIMENSION_VALUE = "D";
  public static final String XML_TOKEN_DIMENSION_VALUE = "Dimension";
  public static final String XML_TOKEN_ENTITY_DIMENSION_END = "\">";
  public static final String XML_TOKEN_ENTITY_MEASURE_START = "<!ENTITY Measure \"";
  public static final String XML_TOKEN_ENTITY_MEASURE_VALUE = "M";
  public static final String XML_TOKEN_MEASURE_VALUE = "Measure";
  public static final String XML_TOKEN_ENTITY_MEASURE_END = "\">";
  public static final String XML_TOKEN_ENTITY_ITEM_START = "<!ENTITY Item \"";
  public static final String XML_TOKEN_ENTITY_ITEM_VALUE = "I";
  public static final String XML_TOKEN_ITEM_VALUE = "Item";
  public static final String XML_TOKEN_ENTITY_ITEM_END = "\">";
  public static final String XML_TOKEN_ENTITY_LABEL_START = "<!ENTITY Label \"";
  public static final String XML_TOKEN_ENTITY_LABEL_VALUE = "L";
  /**
   * Lowercase, unlike the Dimension, Measure and Item values.
   */
  public static final String XML_TOKEN_LABEL_VALUE = "label";
  public static final String XML_TOKEN_ENTITY_LABEL_END = "\">";
  /**
   * Must match the element name inside XML_TOKEN_BIDATA_START and XML_TOKEN_BIDATA_END, or the
   * written start and end tags will disagree.
   */
  public static final String XML_TOKEN_ROOT_ELEMENT = "BIData";
  public static final String XML_TOKEN_ALL_PAGES = "<All>";
  // XSI constants
  public static final String XML_XMLNS =
    "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";
  /**
   * The xsi prefix is bound only by XML_XMLNS. That declaration must appear on the same element or
   * an ancestor for this attribute to be well-formed namespaced XML.
   */
  public static final String XML_XSI_ROWSET_BASED_MEASURE =
    "xsi:noNamespaceSchemaLocation=\"xmlpRowsetMeasure.xsd\"";
  public static final String XML_SCHEMA_MAJOR_VERSION =
    "schema-major-version=\"1\"";
  public static final String XML_SCHEMA_MINOR_VERSION =
    "schema-minor-version=\"0\"";

    /**
     * Every row is a String key followed by its String message. ListResourceBundle rejects a null
     * key or value with a NullPointerException when it first builds its lookup from this table.
     */
    static final Object[][] m_contents= {

        {EXC_APPMODULE_NOT_FOUND,
        "No connection was made because the biamlocal.jar file may not be in the CLASSPATH. Ensure that the biamlocal.jar file is in the CLASSPATH and is available before attempting to connect."},
         {EXC_BAD_USERID,
        "The user ID or password could not be authenticated."},
        {EXC_BAD_SERVER,
        "Could not connect to Oracle OLAP using the host, port, or SID information."},
        {EXC_NO_OLAP_CLASSES,
      "Could not connect to Oracle OLAP, because the Oracle OLAP Java client file (olap_api_92.jar) is missing."},
        {EXC_WRONG_OLAP_CLASSES,
        "Could not connect to Oracle OLAP, because the Oracle OLAP Java client version is not correct for the specified server. For example, the specified server is version 9.0.1 and the available Oracle OLAP Java client is version 9.2.0.2."},
        {EXC_WRONG_JDBC_CLASSES,
      "Could not connect to Oracle OLAP, because the JDBC Java client version is not correct for the specified server."},
        {EXC_ASYM_SEL_BAD_LAYOUT,
      "An asymmetric selection or step was applied to an edge that is dependent on a dimension on a different, non-page edge. Ensure that the asymmetric selection is compatible with the current layout. Adjust the selection, step, or the layout before applying the selection."},
        {EXC_NO_CURSOR,
      "An error occurred in Oracle OLAP during the execution of the query."},
        {EXC_AGGREGATE_GONE,
      "A saved selection or calculation that was used in the workbook or worksheet has been deleted."},
        {EXC_LOAD_WORKSHEET_ERR,
      "An error occurred while loading the worksheet."},
        {EXC_LOAD_PREFS_ERR,
      "An error occurred while loading user preferences."},
        {EXC_SAVE_PREFS_ERR,
      "An error occurred while saving user preferences."},
        {EXC_RENAMED_SAVED_SEL,
      "A saved selection may have been renamed during the session.  To fully refresh the workbook and navigator, please close and reopen the workbook."},
      { EXC_UNKNOWN_CONNECT_ERR,
       "An unknown exception had occurred while connecting to the database."},
      { EXC_CONN_AUTHORIZE_ERR,
        "Could not connect to Oracle OLAP."}
};

    /**
     * Returns the bundle contents.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return m_contents;
    }
}
