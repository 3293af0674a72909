package oracle.dss.thin.beans.gridView;

import oracle.dss.dataView.ViewComponent;
import oracle.dss.dataView.managers.Styleable;

/**
 * A thin <code>GridViewDatabody</code> interface.
 *
 */
public interface GridViewDatabody extends	ViewComponent,
										Styleable
{
}
