package oracle.dss.metadataUtil;

import java.util.Hashtable;

/**
 * Property bags by name, such as the constants a driver defines for its connection.
 */
public class PropertyMap extends Hashtable
{
  /**
   * A Hashtable, so neither a name nor a bag may be null.
   */
  public PropertyMap()
  {
    super();
  }
}
