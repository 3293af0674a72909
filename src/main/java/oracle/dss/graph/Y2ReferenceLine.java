package oracle.dss.graph;

public class Y2ReferenceLine extends BaseReferenceLine
{
   /**
    * Construct a Y2ReferenceLine object.
    * @param graph the graph this component is contained in.
    */
   public Y2ReferenceLine(Graph graph)
   {
      super(graph);
      // Reference lines are identified by the Y2 axis object in m_pfj, not by a separate one.
      m_identObj = m_pfj.getY2Axis();
   }

   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "Y2ReferenceLine";
   }
}
