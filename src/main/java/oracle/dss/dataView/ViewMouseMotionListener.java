/*
 * Empty listener interface for view mouse motion events; it only extends EventListener.
 */
package oracle.dss.dataView;

public interface ViewMouseMotionListener extends java.util.EventListener {
}
