/*
 * Holds a list of caches, a map of storages and a qvId counter; init must run before the
 * collections exist.
 */
package oracle.jbo.common;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

/**
 * @private
 */
public abstract class ApplicationModuleHelper extends PropertiesHelper
{
  protected ArrayList caches; 
  private HashMap     storages;  
  protected int       qvId=0;  
   
  protected void init()
  {
    caches = new ArrayList(10);
    storages = new HashMap(10);
    
  }
}
