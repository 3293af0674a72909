/*
 * Declares an empty marker interface with no methods.
 */
package oracle.dss.dataView.gui;

public interface PrintDialogsProvider {
}
