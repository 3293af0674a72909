package oracle.dss.thin.beans.gridView;

import oracle.dss.dataView.ViewComponent;
import oracle.dss.dataView.managers.Styleable;

/**
 * A thin <code>GridViewHeader</code> interface.
 *
 */
public interface GridViewHeader extends	ViewComponent,
									Styleable
{
}
