package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;

public interface GraphController {
    public void cleanUp();
    public ComponentHandle getSelectedObject();
    public void setSelectedObject(ComponentHandle selectedObject);
}
