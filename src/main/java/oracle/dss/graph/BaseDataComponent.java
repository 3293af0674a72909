/*
 * Graph component bound to one IdentObj; selectObject rejects negative IDs, stamps the series and
 * group IDs onto that shared object, and reports whether the drawing layer accepted it as the
 * selection.
 */
package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 *  Abstract base class for graph components.
 */
public abstract class BaseDataComponent extends BaseGraphComponent 
{
	public BaseDataComponent(Graph graph, IdentObj obj)
	{
		super(graph);
		m_identObj = obj;
	}

	public boolean selectObject(int seriesID, int groupID)
	{
		if (seriesID < 0 || groupID < 0)
			return false;
		
		IdentObj obj = m_identObj;
		obj.setSeriesID(seriesID);
		obj.setGroupID(groupID);
		
		m_pfj.setSelection(obj);
        Object check = (Object)m_pfj.getSelectionID();
        if (obj.equals(check))
			return true;
		return false;	
	}
}
