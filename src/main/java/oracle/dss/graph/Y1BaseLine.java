package oracle.dss.graph;

public class Y1BaseLine extends BaseLine
{
   /**
    * Construct a Y1BaseLine object.
    * @param graph the graph this component is contained in.
    */
   public Y1BaseLine(Graph graph)
   {
      super(graph);
      // The base line shares the Y1 axis identity object rather than one of its own.
      m_identObj = m_pfj.getY1Axis();
      m_name = "Y1BaseLine";
   }
}
