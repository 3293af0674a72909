package oracle.bali.dbUI.schemaViewer;

/**
 * An empty implementation of the SchemaViewerListener interface, so you can
 * care about only the events you want.
 */
public abstract class SchemaViewerAdapter implements SchemaViewerListener
{
// Interface(s) *********************************************************************************

  public void tableActivated( SchemaViewerEvent event ) { }

  /**
   * Both handlers do nothing, so a subclass overrides only the events it cares about.
   */
  public void columnActivated( SchemaViewerEvent event ) { }
}
