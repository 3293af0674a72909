/*
 * Empty listener interface for view key events; it only extends EventListener.
 */
package oracle.dss.dataView;

public interface ViewKeyListener extends java.util.EventListener {
}
