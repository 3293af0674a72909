/*
 * Models a named metadata definition that can extend a base definition. Each object links to at
 * most one base and records the objects that extend it, and setBaseDefObject rejects any link that
 * would close a cycle in that chain. loadProperties builds the property map from the base's map
 * plus this object's own XML properties, so the base link must be set before properties are
 * loaded. Subclasses override resolveReferences and finishedLoading, and the dynamic check defers
 * to the parent container.
 */
package oracle.jbo.mom;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidOperException;
import oracle.jbo.common.NamedObjectImpl;
import oracle.jbo.mom.xml.DefElementImpl;

public abstract class DefinitionObject extends NamedObjectImpl {
  /**
   * Starts true; a container's addChild queues only the objects whose flag is false, for a later
   * resolveReferences pass.
   */
  protected boolean           mObjectResolved = true;
  protected DefinitionObject  mBaseDefObject = null;
  protected ArrayList         mExtendedDefObjects = null;

  public ContainerDefImpl getContainerDef() {
    return (ContainerDefImpl)this.getParent();
  }
  
  public DefinitionObject getBaseDefObject() {
    return mBaseDefObject;
  }
  
  public boolean hasExtendedDefObjects() {
    return (mExtendedDefObjects != null && mExtendedDefObjects.size() > 0);
  }
  
  public ArrayList getExtendedDefObjects() {
    return mExtendedDefObjects;
  }

  protected void addExtendedDefObject(DefinitionObject obj) {
    if (mExtendedDefObjects == null) {
      mExtendedDefObjects = new ArrayList(2);
    }
    mExtendedDefObjects.add(obj);
  }
  
  protected void setBaseDefObject(DefinitionObject baseObj) {
    // Throws if this object already lies on baseObj's base chain, including baseObj == this; e.g.
    // when B's base is A, A.setBaseDefObject(B) fails because the walk from B reaches A.
    if (isBaseDefFor(baseObj)) {
      throw new InvalidOperException(CSMessageBundle.class,
                                     "26004",
                                     new Object[] { getName(), baseObj.getName() });
    }
    mBaseDefObject = baseObj;
      
    // A null base passes the cycle check and leaves the link unset.
    if (mBaseDefObject != null) {
      mBaseDefObject.addExtendedDefObject(this);
    }
  }
  
  public boolean isBaseDefFor(DefinitionObject def) {
    DefinitionObject df = def;
    // Walks from def through successive base links until null, so a null def yields false.
    while (df != null) {
      if (df == this) {
        return true;
      }
      df = df.getBaseDefObject();
    }
    return false;
  }

  // -- Inheriting classes implement this  for resolving references
  protected void resolveReferences() {
  }

  // -- Inheriting classes implement this  to finish up loading
  protected void finishedLoading() {
  }

  public String getContainerName() {
    String containerName = null;
    if (getParent() == null) {
      containerName = getName();
    } else {
      containerName = getParent().getName();
    }
    return containerName;
  }

  protected boolean isObjectResolved() {
    return this.mObjectResolved;
  }

  protected void setObjectResolved(boolean resolved) {
    this.mObjectResolved = resolved;
  }

  protected void loadProperties(DefElementImpl xmlFileRef) {
    // load the properties from the current def
    // object;
    DefinitionObject baseDef = this.getBaseDefObject();
    HashMap myProps = null;
    if (baseDef == null) {
      mProperties = xmlFileRef.loadPropertiesMap();
    } else {
      // copy the property map from the base definitionobject
      mProperties = baseDef.getPropertiesMap();
      // now append the properties read from current def object
      myProps = xmlFileRef.loadPropertiesMap();
      // Own properties win: putAll overwrites any base entry with the same key.
      if (myProps != null) {
        mProperties.putAll(myProps);
      }
    }
  }

  ////////////////////////////////////////////////////////////////
  /**
   * return true if the mParent == DefMgr.DynamicObjectContainer
   * That is the defintion object is a dynamic definition.
   */
  public boolean isDynamicDefinitionObject(DefinitionManager defMgr) 
  {
    
    // Only a container parent can mark this object dynamic; any other parent, or none, gives
    // false.
    if (mParent instanceof ContainerDefImpl)
      if (((ContainerDefImpl)mParent).isDynamicDefinitionObject(defMgr))
        return true;

    return false;
  }

  protected void setName(String name) 
  {
    super.setName(name);
  }

  protected void setParent(NamedObjectImpl parent) 
  {
    super.setParent(parent);
  }

}
