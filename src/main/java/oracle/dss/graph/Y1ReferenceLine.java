package oracle.dss.graph;

public class Y1ReferenceLine extends BaseReferenceLine
{
   /**
    * Construct a Y1ReferenceLine object.
    * @param graph the graph this component is contained in.
    */
   public Y1ReferenceLine(Graph graph)
   {
      super(graph);
      // Reference lines are identified by the Y1 axis object in m_pfj, not by a separate one.
      m_identObj = m_pfj.getY1Axis();
   }

   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "Y1ReferenceLine";
   }
}
