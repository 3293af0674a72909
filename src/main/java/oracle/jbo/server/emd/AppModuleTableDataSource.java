/*
 * Builds a four-column table of application module pools from BC4JServerResources, one row per
 * pool. Only the pool name is per-row data; the index is computed and the other two cells are
 * fixed labels.
 */
package oracle.jbo.server.emd;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

class AppModuleTableDataSource extends AbstractTwoDDataSource
{
  final BC4JServerResources resources;

  public int getColumnCount()
  {
    return 4;
  }

  public int getRowCount()
  {
    return resources.getAppModuleNumber();
  }

  public Object getDataAt(int row, int column)
  {
    switch (column)
    {
    // One-based index for display: row 0 shows as "1".
    case 0: return String.valueOf(row +1);
    case 1: return resources.getAppModuleName(row);
    // Columns 2 and 3 repeat the same localized label in every row rather than carrying row data.
    case 2: return resources.getLabel("APP_MOD_DETAIL_NAME");
    case 3: return resources.getLabel("APP_MOD_SESSION_NAME");
    // Any column outside 0 to 3 yields null instead of throwing.
    default: return null;
    }
  }

  public String[] getColumnNames()
  {
    return new String[]{resources.getLabel("TABLE_INDEX"),
                        resources.getLabel("APP_MOD_POOL_NAME"),
                        resources.getLabel("APP_MOD_TITLE"),
                        resources.getLabel("SESSION_TITLE")};
  }

  AppModuleTableDataSource(BC4JServerResources resources)
  {
    this.resources = resources;
  }
}// class
