package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * The data source of a node that has no children of its own; it expands only to show the
 * children that applications integrate under its type.
 */
public class EmptyDataSource extends TreeDataSource
{
  public EmptyDataSource()
  {
  }

  /**
   * The tree goes to TreeDataSource; this class adds nothing of its own.
   */
  public EmptyDataSource(DataDrivenTree dataTree)
  {
    super(dataTree);
  }
}
