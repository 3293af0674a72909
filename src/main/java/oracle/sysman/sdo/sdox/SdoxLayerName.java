package oracle.sysman.sdo.sdox;

/**
 * The name of a spatial layer: the schema, table and geometry column that hold it.
 */
public interface SdoxLayerName
{
  /**
   * The parts come separately; SdoxLayerObjectName joins them with dots.
   */
  public String getSchemaName();

  public String getTableName();

  public String getColumnName();
}
