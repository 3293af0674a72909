package oracle.dss.thin.beans.table;

import oracle.dss.table.RelationalDataSource;
import oracle.dss.thin.beans.gridView.GridViewModelAdapter;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;

/**
 * Table model that defaults to a RelationalDataSource.
 */
public class TableModelAdapter extends GridViewModelAdapter implements TableModel
{

  public TableModelAdapter(ThinTable table)
  {
    super(table);   
    this.table = table;
  }

  public void setDataSource(DataSource datasource)
  {
    super.setDataSource(datasource);

    // The data director is replaced only when a factory is set; otherwise the current director
    // stays.
    if (dataDirectorFactory != null )
    {
      // if data source is changed, we need to create a new director, for example:
      // if it is set to Relational Director, then it needs to be a new one
      setDataDirector(dataDirectorFactory.createRelationalDataDirector());
    }
  }

  protected DataSource createDefaultDataSource()
  {
    return new RelationalDataSource();
  }
  
  /**
   * Checks the supported data map of the data director and tells the table
   * whether data group sorting is supported.
   * */
  protected void setSupportedDataLayerFlags()
  {
    super.setSupportedDataLayerFlags();
    
    boolean dataGroupsortSupported = false;
    // A data director must already be set here.
    DataMap dataMap = getDataDirector().getSupportedDataMap();
    
    if (dataMap != null)
    {
      // Group sorting is reported as unsupported when the director gives no data map.
      dataGroupsortSupported = dataMap.contains("dataGroupSort");
    }  
    table.setDataGroupsortSupported(dataGroupsortSupported);    
  }
  
  /**
   * The same attribute list is used for every edge, and a new map is built on each call.
   */
  public LayerMetadataMap getLayerMetadataMap(int edge)
  {
    String[] metadataAttrs =
    {
      "dimName",
      "dimCanPivot",
      "dimLongName",
      "dimMediumName",
      "dimShortName",  
      "viewStyle"
    };
    return new LayerMetadataMap(metadataAttrs);
  }

  public MetadataMap getMetadataMap(int edge)
  {
    String[] metadataAttrs =
    {
      "longName",
      "mediumName",
      "shortName",
      "drillState",
      "curDrillPath",
      "curDrillTarget",
      "drillPaths",
      "viewStyle"
    };
    return new MetadataMap(metadataAttrs);
  }

  public DataMap getDataMap()
  {
    String[] dataAttrs = 
    {
      "dataUnformatted",
      "dataFormatted",
      "dataViewFormat",
      "dataViewStyle",
      "dataRatio",
      "dataGroupSort",
      "dataAnnotation",
      "dataIsTotal"

    };
    // Includes dataGroupSort, which setSupportedDataLayerFlags checks against the director's
    // supported map.
    return new DataMap(dataAttrs);
  }
  
  protected ThinTable table  = null;
  
  private static final String m_method_setsupporteddatalayerflags = "setSupportedDataLayerFlags ()";
}
