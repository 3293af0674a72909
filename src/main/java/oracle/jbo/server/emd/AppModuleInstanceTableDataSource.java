/*
 * Presents application module instances as a seven-column table for the emSDK two-dimensional data
 * source API. Each count, cell and header is fetched from the shared BC4JServerResources object
 * when asked, so nothing here goes stale.
 */
package oracle.jbo.server.emd;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

class AppModuleInstanceTableDataSource extends AbstractTwoDDataSource
{
  final BC4JServerResources resources;

  public int getColumnCount()
  {
    // Keep this equal to the seven labels in getColumnNames.
    return 7;
  }

  public int getRowCount()
  {
    return resources.getAppModuleInstanceNumber();
  }

  public Object getDataAt(int row, int column)
  {
    // Row and column pass through unchanged, so resources must order cells as the labels are
    // ordered.
    return resources.getAppModuleInstanceData(row,column);
  }

  public String[] getColumnNames()
  {
    return new String[]{resources.getLabel("APP_MOD_INSTANCE_NO"),
                        resources.getLabel("APP_MOD_NAME"),
                        resources.getLabel("APP_MOD_AVAILABLE"),
                        resources.getLabel("APP_MOD_CREATE_TIME"),
                        resources.getLabel("APP_MOD_VO_NUMBER"),
                        resources.getLabel("APP_MOD_VL_NUMBER"),
                        resources.getLabel("APP_MOD_NESTED")};
  }

  AppModuleInstanceTableDataSource(BC4JServerResources resources)
  {
    this.resources = resources;
  }

}//class
