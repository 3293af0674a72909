/*
 * Empty listener interface for view mouse events; it only extends EventListener.
 */
package oracle.dss.dataView;

public interface ViewMouseListener extends java.util.EventListener {
}
