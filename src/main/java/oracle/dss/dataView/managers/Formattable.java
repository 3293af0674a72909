/*
 * Declares an empty marker interface with no methods.
 */
package oracle.dss.dataView.managers;

public interface Formattable {
}
