/*
 * Listener interface with no methods, so implementers only take on its type.
 */
package oracle.dss.dataView;

public interface DataListener extends java.util.EventListener {
}
