package oracle.jbo.common;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.util.Hashtable;

/**
 * Base class for implementing NamedObject interface.
 */
public abstract class NamedObjectImpl
{
  protected HashMap mProperties=null;
  protected String  mObjName=null;
  protected NamedObjectImpl mParent=null;
  protected String mFullName=null;

  protected NamedObjectImpl( )
  {
    /* do nothing */
  }

  protected void setName(String mName)
  {
     mObjName = mName;
  }

  /**
   * Defaults to a name derived from the runtime class name, cached on first call.
   */
  public String getName()
  {
    if (mObjName == null) {
      mObjName = JboNameUtil.getInstNameFromClassName(this.getClass().getName());
    }
    return mObjName;
  }

  public void setFullName(String fn)
  {
    mFullName = fn;
  }

  /**
   * Cached on first call. Later changes to the parent or name are not reflected unless setFullName
   * resets it. Parent "App" with name "Dept" gives "App.Dept". With no parent, or a parent whose
   * full name is empty, the result is the plain name.
   */
  public String getFullName()
  {
    if (mFullName == null) {
      String n = null;
      if (mParent != null) {
        n = mParent.getFullName();
      }
      if (n==null || n.length() == 0) {
        mFullName = getName();
      }
      else {
        mFullName = n+"."+getName();
      }
    }
    return mFullName;
  }

  /**
   * Install the parent on this named object.
   */
  protected void setParent(NamedObjectImpl myParent)
  {
    mParent = myParent;
  }

  public NamedObjectImpl getParent()
  {
     return mParent;
  }

  /**
   * Returns <code>HashMap</code> containing properties 
   * @return a <code>HashMap</code> with key as name and value as value object of property
   */
  public HashMap getPropertiesMap()
  {
    if(mProperties==null) 
    {
      mProperties =  new HashMap(1);
    }
    // Returns a shallow copy, so putting entries into the result does not change this object. Use
    // setProperty for that.
    return (HashMap)mProperties.clone();
  }

  /**
   * Returns <code>Hashtable</code> containing properties 
   * @return a <code>Hashtable</code> with key as name and value as value object of property
   */
  public Hashtable getProperties()
  {
    return JboEnvUtil.convertHashMapToHashTable(this.getPropertiesMap());
  }
  
  /**
   * Returns an array of strings containing properties. 
   * The even indexed array elements contain the property name; odd ones contain their values.
   * @return a <code>String[]</code> even indexed elements contains 
   * the property name; odd ones contain their values.
   */
  public String[] getPropertiesAsStrings()
  {
    HashMap t_props = getPropertiesMap();
    // Sized from mProperties, which getPropertiesMap has just made non-null. Keys and values are
    // cast to String, so any other type throws ClassCastException. {a=1, b=2} gives
    // ["a","1","b","2"] in iteration order.
    String[] props = new String[mProperties.size()*2];
    int i=0;
    Iterator keys=t_props.keySet().iterator();

    while(keys.hasNext()){
      props[i] = (String)keys.next();
      props[i+1]=(String)t_props.get(props[i]);
      i+=2;
    }
    return props;
  }

  /**
   * Returns the value object for the named property of this named object.
   * @param property a <code>String</code>, name of the property whose value is
   * required
   * @return  <code>Object</code> the value of the property
   */
  public Object getProperty(String property)
  {
    return getPropertiesMap().get(property);
  }
  
  /**
   * Refresh and return the value object for the named property of this named object.
   * @param property a <code>String</code>, name of the property whose value is
   * required
   * @return  <code>Object</code> the value of the property
   */  
  public Object refreshProperty(String property)
  {
    // Here this only returns getProperty.
    return getProperty(property);
  }

  /**
   * Sets or overrides the named property with the given value object.
   * This associates an arbitrary value object with this component.  
   * @param property a <code>String</code>, name of the property
   * @param object the value to set as the value object for the property 
   */
  public void setProperty(String property, Object object)
  {
    if(mProperties==null)
    {
       mProperties =  new HashMap();
    }
    mProperties.put(property, object);
  }

  
  
  /**
   * Sets the property map of this named object.
   * @param pMap the Map to set to mProperties
   */
  protected void setPropertiesMap(HashMap pMap) 
  {
    // The map is stored as given, not copied. A null map is recreated on the next setProperty or
    // getPropertiesMap.
    mProperties = pMap;
  }
}
