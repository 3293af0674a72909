/*
 * Base runtime component that holds its definition, listeners, per-platform proxy class names and
 * a one-time create hook. createRef instantiates the definition's component class reflectively,
 * names it, copies the definition's properties map and binds the definition through setDef. setDef
 * always unbinds the old definition before binding the new one. getRootApplicationModule climbs
 * parents through application modules, and remove detaches the component from a container parent
 * and clears its definition.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.util.Vector;

import oracle.jbo.ApplicationModule;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.ComponentObject;
import oracle.jbo.ComponentObjectListener;
import oracle.jbo.InvalidOwnerException;
import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboEnvUtil;

/**
 * The generic optimized runtime component object implementation.
 * 
 */
public abstract class ComponentObjectImpl extends NamedObjectImpl implements ComponentObject 
{
  private   HashMap   mProxyClassNames = new HashMap(3);       // Table of proxy classes for different platform types.
  private   ArrayList mCompListeners = new ArrayList();
  private   boolean mCreateCalled = false;

  /**
   * Starts with a fresh ComponentDefImpl, so the first setDef call unbinds that placeholder.
   */
  DefObject compDef = new ComponentDefImpl();
  
  void setDef(DefObject def)
  {
    // Rebinding the same definition is a no-op, which avoids an unset followed by a set on one
    // object.
    if(compDef == def)
    {
      return;
    }
    // first remove association with old def
    if(compDef != null)
    {
      compDef.unsetDefForComponent(this);
    }
    compDef = def;
    // then associate with new def
    if(def != null)
    {
      def.setDefForComponent(this);
    }
  }

  DefObject getDef()
  {
    return compDef;
  }

  /**
   * The protected methods for accessor.
   */
  protected ArrayList   getCompListenersList()
  {
    return mCompListeners; 
  }

  protected Vector      getCompListeners()
  {
    return JboEnvUtil.convertArrayListToVector(getCompListenersList());
  }
   

  public final ApplicationModuleImpl getRootApplicationModule()
  {
    oracle.jbo.common.NamedObjectImpl parent = getParent();
    
    // With no parent, the component must itself be a root application module; otherwise it throws
    // InvalidOwnerException 25302 (not a module) or 25301 (not root).
    if (parent == null)
    {
      // This top-level component must be an application module
      if (!(this instanceof ApplicationModuleImpl))
        throw new InvalidOwnerException(CSMessageBundle.class, "25302", getName(), null);
      // Also, the app module must be the root module
      ApplicationModuleImpl appModule = (ApplicationModuleImpl) this;
      if (!appModule.isRoot())
        throw new InvalidOwnerException(CSMessageBundle.class, "25301", getName(), null);
      // Check the module is a root
      if (!appModule.isRoot())
        Diagnostic.ASSERT(false,"Non-root module w/o parent");
      return appModule;
    }
    else if (parent instanceof ApplicationModuleImpl)
    {
      // Recurses until it reaches the topmost application module.
      return ((ApplicationModuleImpl) parent).getRootApplicationModule();
    }
    // A parent that is neither null nor an application module is reported through
    // Diagnostic.ASSERT, and the method returns null.
    Diagnostic.ASSERT(false,"Parent " + parent + " is not an Application Module");
    return null;
  }

  public static ComponentObjectImpl createRef(String name, DefObject def)
  {
    ComponentObjectImpl comp = null;
    Class compClass = def.getComponentClass();
    String className = compClass.getName();

    // Create the runtime object for def.
    if (def != null && compClass != null)
    {
      try 
      {
        // Needs an accessible no-argument constructor. Reflective failures other than JboException
        // are wrapped in a JboException.
        comp = (ComponentObjectImpl)compClass.newInstance();

        comp.setName(name);
        comp.setPropertiesMap( def.getPropertiesMap());
        comp.setDef(def);
      }
      catch (JboException je)
      {
        throw je;
      }
      catch (Exception ce)
      {
        throw new JboException(ce);
      }
    }
    return comp;
  }

  void callCreate()
  {
    // create runs at most once per instance. The flag is set only after create returns, so if
    // create throws, the next callCreate retries it.
    if(!mCreateCalled)
    {
      // call to subclass implemented method
      create();
      mCreateCalled = true;
    }
  }
  protected void create()
  {
    // default implementation is empty.  Subclass overrides to perform component specific actions
    return;
  }

  public String getDefName()
  {
    return getDef().getName();
  }

  public String getDefFullName()
  {
    return getDef().getFullName();
  }

  public void remove()
  {
    oracle.jbo.common.NamedObjectImpl parent = getParent();
    if (parent instanceof ContainerObjectImpl)
    {
      ((ContainerObjectImpl)parent).removeChild(this);
    }
    // Clearing the definition unbinds it; for a dynamic ComponentDefImpl, this also removes it
    // from its package.
    setDef(null);
  }

  public String getProxyClassName()
  {
    // Keyed by the session's application-module server type, so the component must sit directly
    // under an application module.
    return getProxyClassName(((SessionImpl)(getApplicationModule().getSession())).getAppModuleServerType());
  }

  /**
   * Get the application module that contains this component.
   */
  public ApplicationModule getApplicationModule()
  {
    oracle.jbo.common.NamedObjectImpl parent = getParent();
    if (parent instanceof ApplicationModuleImpl)
      return (ApplicationModuleImpl) parent;
    // Only the direct parent is checked; the chain is not walked.
    return null;
  }

  protected String getProxyClassName(String platformType)
  {
   // A null platform type yields null without a map lookup.
   if (platformType != null)
      return (String)mProxyClassNames.get(platformType);
   return null;
   }

  protected void setProxyClassName(String platformType, String proxyClassName)
  {
    mProxyClassNames.put(platformType, proxyClassName);
  }

  /**
   * Is this component registered with PiggyMan.
   */
  public boolean isRegWithPiggyMan()
  {
    return false;
  }

  
  public void addListener(ComponentObjectListener listener)
  {
    // Listeners are appended in order, and duplicates are kept.
    mCompListeners.add(listener);
  }
  protected void setName(String name)
  {
    this.mObjName = name;
  }
  protected void setParent(NamedObjectImpl parent)
  {
    this.mParent = parent;
  }
}
