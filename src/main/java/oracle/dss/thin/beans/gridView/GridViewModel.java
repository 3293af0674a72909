package oracle.dss.thin.beans.gridView;

import java.util.Hashtable;

import oracle.dss.dataView.Model;
import oracle.dss.dataView.managers.Formattable;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.gridView.GridViewHeaderStyleManager;

/**
 * GridViewModel interface.
 *
 */
public interface GridViewModel extends Model,
							   Formattable
{

	/**
	 * Get GridView format manager.
	 */
	public GridViewFormatManager getGridViewFormatManager();

	/**
	 * Set GridView format manager.
	 */
	public void setGridViewFormatManager(GridViewFormatManager gfm);

	/**
	 * Get ViewFormat.
	 *
	 * @return ViewFormat
	 */
	public ViewFormat getViewFormat();

	/**
	 * Set ViewFormat
	 */
	public void setViewFormat(ViewFormat vf);

   /**
	 * Get GVA header style manager.
	 */
	public GridViewHeaderStyleManager getGridViewHeaderStyleManager();

	/**
	 * Set GVA header style manager.
	 */
	public void setGridViewHeaderStyleManager(GridViewHeaderStyleManager oGridViewManager);


	/**
	 * Get GVA databody style manager.
	 */
	public GridViewDatabodyStyleManager getGridViewDatabodyStyleManager();

	/**
	 * Set GVA databody style manager.
	 */
	public void setGridViewDatabodyStyleManager(GridViewDatabodyStyleManager oGridViewManager);

	/**
	 *      Gets a reference to the internal member metadata cache.
	 */
	public Hashtable getMetadataCache();

	/**
	 * Clears the member metadata cache.
	 */
	public void clearMetadataCache();

}
