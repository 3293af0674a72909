package oracle.dss.graph;

/**
 * Reference lines drawn against the X1 axis; only the identity object differs from the base class.
 */
public class X1ReferenceLine extends BaseReferenceLine
{
   /**
    * Construct a X1ReferenceLine object.
    * @param graph the graph this component is contained in.
    */
   public X1ReferenceLine(Graph graph)
   {
      super(graph);
      // Reference lines are identified by the X1 axis object in m_pfj, not by a separate one.
      m_identObj = m_pfj.getX1Axis();
   }

   /**
    * Returns the name of this component.
    *
    * @return name of this component.
    */
   protected String getComponentName()
   {
      return "X1ReferenceLine";
   }
}
