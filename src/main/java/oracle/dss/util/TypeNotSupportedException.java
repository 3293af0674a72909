package oracle.dss.util;

/**
 * Thrown (or reported) when the data source does not support a type a view needs, such as
 * DataMap.DATA_UNFORMATTED. The message comes from UtilBundle.
 */
public class TypeNotSupportedException extends DataException
{
  /**
   * @param mapName the map the type belongs to, such as "DataMap"
   * @param typeName the name of the type, such as "DATA_UNFORMATTED"
   */
  public TypeNotSupportedException(String mapName, String typeName)
  {
    // The English pattern is the bundle key. Its text takes the map name as {0} and the type name
    // as {1}. A missing bundle or key throws MissingResourceException here.
    super(java.text.MessageFormat.format(
      java.util.ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle")
        .getString("Current DataSource does not support required type: {0}.{1}"),
      new Object[] {mapName, typeName}));
  }
}
