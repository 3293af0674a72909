/*
 * Empty listener interface for view focus events; it only extends EventListener.
 */
package oracle.dss.dataView;

public interface ViewFocusListener extends java.util.EventListener {
}
