/*
 * Empty US-English bundle, which inherits every message unchanged from DataUtilClientBundle_en.
 */
package oracle.dss.datautil.client.resource;

public class DataUtilClientBundle_en_US extends DataUtilClientBundle_en {
}
