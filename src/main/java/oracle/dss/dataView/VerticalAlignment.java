/*
 * Empty marker interface in the dataView package; it declares no methods.
 */
package oracle.dss.dataView;

public interface VerticalAlignment {
}
