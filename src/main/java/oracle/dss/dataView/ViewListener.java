/*
 * Listener notified before and after a view prints, each time with a DataviewEvent.
 */
package oracle.dss.dataView;


public interface ViewListener extends java.util.EventListener {
    public void printBegin(DataviewEvent dataviewEvent);
    public void printEnd(DataviewEvent dataviewEvent);
}
