/*
 * Declares what a view's controller offers: adding and removing controller listeners and view
 * focus, key, mouse and mouse-motion listeners, looking up cursors by type, and holding the popup
 * and rollover text managers. ControllerAdapter implements it and keeps each kind of listener in
 * its own list.
 */
package oracle.dss.dataView;


public interface Controller {
    public void addControllerListener(ControllerListener controllerListener);
    public void addViewFocusListener(ViewFocusListener viewFocusListener);
    public void addViewKeyListener(ViewKeyListener viewKeyListener);
    public void addViewMouseListener(ViewMouseListener viewMouseListener);
    public void addViewMouseMotionListener(ViewMouseMotionListener viewMouseMotionListener);
    /**
     * In ControllerAdapter a type from 0 to 16 picks a cursor, and any other type gives null.
     */
    public java.awt.Cursor getCursorType(int value);
    public PopupManager getPopupManager();
    public RolloverTextManager getRolloverTextManager();
    public void removeControllerListener(ControllerListener controllerListener);
    public void removeViewFocusListener(ViewFocusListener viewFocusListener);
    public void removeViewKeyListener(ViewKeyListener viewKeyListener);
    public void removeViewMouseListener(ViewMouseListener viewMouseListener);
    public void removeViewMouseMotionListener(ViewMouseMotionListener viewMouseMotionListener);
    public void setPopupManager(PopupManager popupManager);
    public void setRolloverTextManager(RolloverTextManager rolloverTextManager);
}
