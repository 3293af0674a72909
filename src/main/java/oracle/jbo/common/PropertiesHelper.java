/*
 * Property bag whose table is filled lazily from the subclass's getProperties() on the first
 * getProperty call. A null result is not stored, so later calls ask again. refreshProperty reads
 * the same way.
 */
package oracle.jbo.common;

import java.util.Hashtable;

import oracle.jbo.Properties;

abstract public class PropertiesHelper
  implements Properties
{
  protected Hashtable mProperties;

  // Lazily loads the properties from getProperties() on first access
  public  Object getProperty(String name)
  {
    if ( mProperties == null)
    {
      mProperties = getProperties();
      
      if ( mProperties == null)
      {
        return null;
      }
    }
    return mProperties.get(name);

  }
  
  public  Object refreshProperty(String name)
  {
    return getProperty(name);
  }

  public  void setProperty(String name, Object value)
  {
    if ( mProperties == null )
    {
      // Creating an empty table here means a later getProperty never calls getProperties.
      mProperties = new Hashtable();
    }
    mProperties.put(name,value);
  }
  
  abstract public Hashtable getProperties();
}
