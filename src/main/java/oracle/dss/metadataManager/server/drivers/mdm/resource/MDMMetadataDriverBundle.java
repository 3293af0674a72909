/*
 * Holds the English texts of the MDM metadata driver's messages for lookup through
 * ListResourceBundle. The EXC_ constants are the keys that callers pass, and getContents hands the
 * shared key and text table to the bundle machinery.
 */
package oracle.dss.metadataManager.server.drivers.mdm.resource;

import java.util.ListResourceBundle;

/**
 * The base (English) messages of the MDM metadata driver. The locale bundles hold the same
 * keys; in 10706, {0} is replaced with the server type.
 */
public class MDMMetadataDriverBundle extends ListResourceBundle {
   public static final String EXC_AUTHENTICATION = "10700";
   public static final String EXC_CONNECTION = "10701";
   public static final String EXC_ALREADY_OPEN = "10702";
   public static final String EXC_UNSUPPORTED_DATABASE = "10703";
   public static final String EXC_METADATA_NOT_FOUND = "10704";
   public static final String EXC_OBJECT_CLOSED = "10705";
   public static final String EXC_INVALID_SERVER_TYPE = "10706";

   /**
    * Each row pairs a key with its text. A key must equal the value of its EXC_ constant, or a
    * lookup by that constant finds no row. MEASURE and MEASURES are labels, not errors.
    */
   static final Object[][] sMessages = {
      {"10700", "Cannot connect to the Oracle OLAP analytic workspace."},
      {"10701", "An error occurred in the connection to the metadata."},
      {"10702", "The analytic workspace is already open."},
      {"10703", "The database does not support OLAP metadata."},
      {"10704", "The requested object was not available."},
      {"10705", "Cannot communicate with Oracle OLAP."},
      {"10706", "\"{0}\" is not a valid server type."},
      {"MEASURE", "Measure"},
      {"MEASURES", "Measures"}};

   protected Object[][] getContents() {
      return sMessages;
   }
}
