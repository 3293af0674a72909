package oracle.dss.graph;

import oracle.dss.dataView.Model;

/**
 * The model of a graph: the model of a dataview, with the graph's format and style managers.
 */
public interface GraphModel extends Model {
    /**
     * The format and style managers are reached through the model.
     */
    public GraphFormatManager getGraphFormatManager();
    public GraphStyleManager getGraphStyleManager();
    public void setGraphFormatManager(GraphFormatManager fmgr);
    public void setGraphStyleManager(GraphStyleManager smgr);
}
