/*
 * Listener interface with two callbacks, each taking a SelectEvent.
 */
package oracle.dss.dataView;


public interface ControllerListener extends java.util.EventListener {
    public void componentSelected(SelectEvent selectEvent);
    public void componentSelecting(SelectEvent selectEvent);
}
