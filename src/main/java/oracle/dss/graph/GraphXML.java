package oracle.dss.graph;

import oracle.dss.dataView.DataviewXML;

/**
 * Reads and writes the view properties of a graph (those that every view has, DataviewXML) as
 * named properties of the graph's ObjectNode.
 */
public class GraphXML extends DataviewXML
{
  public GraphXML(Graph graph)
  {
    super(graph);
  }

  /**
   * Puts the view properties back to their defaults, whatever part of the graph the reset is of
   * (the reset values of Graph.resetToDefault).
   */
  public void resetGraphXML(int reset)
  {
    // Only the DataviewXML properties are reset, whichever reset value is passed.
    resetDataviewXML();
  }
}
