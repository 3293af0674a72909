/*
 * Data line component that adds nothing to its base data component.
 */
package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

public class DataLine extends BaseDataComponent 
{
	public DataLine (Graph graph, IdentObj ident)
	{
		super(graph, ident);
	}
	
}
