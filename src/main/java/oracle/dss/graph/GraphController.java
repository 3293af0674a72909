/*
 * A dataview controller that also gets and sets a selected component handle, and can clean up.
 */
package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;

public interface GraphController extends oracle.dss.dataView.Controller {
    public void cleanUp();
    public ComponentHandle getSelectedObject();
    public void setSelectedObject(ComponentHandle selectedObject);
}
