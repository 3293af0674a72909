/*
 * Empty English bundle; English lookups use the entries inherited from DataUtilClientBundle
 * unchanged.
 */
package oracle.dss.datautil.client.resource;

public class DataUtilClientBundle_en extends DataUtilClientBundle {
}
