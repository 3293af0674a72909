package oracle.dss.dataView.gui;

import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;

/**
 * A tool of a view's ToolBar: it shows the state of the selected object of the view and changes
 * it.
 */
public interface DataviewTool {
    /**
     * Shows the state of the object selected in the view.
     * @param event the selection, as the view's controller reports it
     * @param dataview the view the tool works on
     * @param toolBar the toolbar the tool is on
     */
    public void selectedAction(ControllerEvent event, UIDataview dataview, ToolBar toolBar);

    /** Lets go of the view and of the listeners the tool registered. */
    public void cleanUp();
}
