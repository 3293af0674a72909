package oracle.dss.graph;

public class Y2BaseLine extends BaseLine
{
   /**
    * Construct a Y2BaseLine object.
    * @param graph the graph this component is contained in.
    */
   public Y2BaseLine(Graph graph)
   {
      super(graph);
      // The base line shares the Y2 axis identity object rather than one of its own.
      m_identObj = m_pfj.getY2Axis();
      m_name = "Y2BaseLine";
   }
}
