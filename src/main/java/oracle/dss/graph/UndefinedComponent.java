package oracle.dss.graph;

/**
 * The component of the parts of the graph that no other component stands for.
 */
public class UndefinedComponent extends BaseGraphComponent
{
  public UndefinedComponent(Graph graph)
  {
    super(graph);
  }

  protected String getComponentName()
  {
    // Returns the class name, as the other graph components do.
    return "UndefinedComponent";
  }
}
