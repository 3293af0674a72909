package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

/**
 * MapSchemaViewerAdapter implements the MapSchemaViewerListener APIs using
 * empty implementations.  You can extend it to easily
 * implement only the desired methods of the listener.  For example,
 * <pre>
 *    public class MySchemaViewerExtension extends MapSchemaViewerAdapter
 *    {
 *       public void columnActivated( MapSchemaViewerEvent ev ) {
 *          // implement this method
 *       }
 *    }
 * </pre>
 */
public abstract class MapSchemaViewerAdapter implements MapSchemaViewerListener
{
    /**
     * Both methods do nothing, so a subclass overrides only what it needs. MapSchemaViewer calls
     * only tableActivated.
     */
    public void tableActivated(MapSchemaViewerEvent ev)
    {
    	// left blank intentionally
    }

    public void columnActivated(MapSchemaViewerEvent ev)
    {
    	// left blank intentionally
    }

}
