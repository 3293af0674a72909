/*
 * Re-exposes the common named object's parent, name and property-map setters as protected
 * overrides in the server package, each delegating straight to the superclass.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.HashMap;

public class NamedObjectImpl extends oracle.jbo.common.NamedObjectImpl 
{
  // Provide in server access to the ancestor setters
  
  protected void setParent(oracle.jbo.common.NamedObjectImpl parent)
  {
    super.setParent(parent);
  }
  
  protected void setName(String name)
  {
    super.setName(name);
  }
    
  protected void setPropertiesMap(HashMap h)
  {
    super.setPropertiesMap(h);
  }
}
