/*
 * Binding entry whose getObject and getObjectDefinition resolve the stored id through the
 * inherited object loader, while getObjectID still exposes the raw id. A missing loader and a
 * NamingException both surface as PersistenceManagerRuntimeException, with the naming error
 * chained as the previous exception.
 */
package oracle.dss.persistence.persistencemanager.common;

import javax.naming.NamingException;

import oracle.dss.bicontext.BIBinding;
import oracle.dss.persistence.resource.PersistenceCommonBundle;

public class PersistenceBindingImpl extends BIBinding
{
  public PersistenceBindingImpl(String name, Object id, String type)
  {
      super(name, id, type);
  }

  public PersistenceBindingImpl(String name, Object id, boolean isRelative, String type)
  {
      super(name, id, isRelative, type);
  }

  public PersistenceBindingImpl(String name, String className, Object id, String type)
  {
      super(name, className, id, type);
  }

  public PersistenceBindingImpl(String name, String className, Object id, boolean isRelative, String type)
  {
      super(name, className, id, isRelative, type);
  }

  /**
   * The id is read through super.getObject, so this override does not call itself. The id's
   * toString is the key the loader receives.
   */
  public Object getObject()
  {

     Object id = super.getObject();

     try {
       if (getObjectLoader() == null)
       {
         // Message 14052 is raised here with no insertion arguments.
         throw new PersistenceManagerRuntimeException(PersistenceCommonBundle.class,
                "14052", null, (Throwable)null);
       }
       return getObjectLoader().getObject(id.toString());
      } catch (NamingException ne)
      {
          throw new PersistenceManagerRuntimeException(PersistenceCommonBundle.class,
                 "14099",
                 null, ne);
      }
  }

  /**
   * Gives access to the unresolved id, which the overridden getObject no longer returns.
   */
  public Object getObjectID()
  {
      return super.getObject();
  }

  public Object getObjectDefinition()
  {

     Object id = super.getObject();

     try {
       if (getObjectLoader() == null)
       {
          throw new PersistenceManagerRuntimeException(PersistenceCommonBundle.class,
                 "14052", null, (Throwable)null);
       }
       return getObjectLoader().getObjectDefinition(id.toString());
     } catch (NamingException ne)
     {
          throw new PersistenceManagerRuntimeException(PersistenceCommonBundle.class,
                 "14099",
                 null, ne);
     }
  }

  /**
   * Shows only the binding name, so printed lists of bindings omit the class and id.
   */
  public String toString()
  {
      return getName();
  }
}
