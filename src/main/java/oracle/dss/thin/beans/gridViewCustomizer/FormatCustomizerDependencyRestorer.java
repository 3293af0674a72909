package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.state.DependencyRestorer;

/**
 * The <code>FormatCustomizerDependencyRestorer</code> class extends the
 * <code>DependencyRestorer</code> class to establish the GridView
 * in the FormatCustomizer.
 * 
 * @see oracle.dss.thin.beans.gridViewCustomizer.FormatCustomizerContext
 * @see oracle.dss.thin.state.DependencyRestorer
 */
public class FormatCustomizerDependencyRestorer extends DependencyRestorer
{
    /**
     * Establish the GridView in the FormatCustomizer
     * @param dependency the new dependency object
     * @param node the customizer
     * @exception ThinException If there is a problem in restoring the dependencies.
     */
    public void restoreDependency(Object dependency, Object node)
        throws ThinException
    {
        // Any dependency other than a ThinGridView, or a node other than a FormatCustomizer, is
        // ignored without error, leaving the customizer's grid view unchanged.
        if ( dependency instanceof ThinGridView )
        {
          ThinGridView gridView = (ThinGridView) dependency;
          if ( node instanceof FormatCustomizer)
          {
              FormatCustomizer fc = (FormatCustomizer) node;
              fc.setGridView(gridView);
          }
        }
    }
}
