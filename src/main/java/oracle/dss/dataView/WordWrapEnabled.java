/*
 * Empty marker interface for word wrapping; it declares no methods.
 */
package oracle.dss.dataView;

public interface WordWrapEnabled {
}
