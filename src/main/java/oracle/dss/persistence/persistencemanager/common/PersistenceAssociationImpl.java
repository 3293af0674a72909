/*
 * Association entry that resolves its stored id into the loaded object, or into that object's
 * definition, through the object loader inherited from BIAssociation. The superclass getObject
 * supplies the raw id, and its toString is the key passed to the loader. A missing loader or a
 * naming failure is rethrown as the unchecked PersistenceManagerRuntimeException, so callers do
 * not handle NamingException.
 */
package oracle.dss.persistence.persistencemanager.common;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.dss.bicontext.BIAssociation;
import oracle.dss.persistence.resource.PersistenceCommonBundle;

public class PersistenceAssociationImpl extends BIAssociation
{
  public PersistenceAssociationImpl(String name, Object id, Attributes attrs, String type, Attribute assocType)
  {
      super(name, id, attrs, type, assocType);
  }

  public PersistenceAssociationImpl(String name, Object id, Attributes attrs, boolean isRelative, String type, Attribute assocType)
  {
      super(name, id, attrs, isRelative, type, assocType);
  }

  public PersistenceAssociationImpl(String name, String className, Object id, Attributes attrs, String type, Attribute assocType)
  {
      super(name, className, id, attrs, type, assocType);
  }

  public PersistenceAssociationImpl(String name, String className, Object id, Attributes attrs, boolean isRelative, String type, Attribute assocType)
  {
      super(name, className, id, attrs, isRelative, type, assocType);
  }

  /**
   * Overrides the superclass so callers receive the loaded object instead of its id. The id must
   * be non-null, because toString is called on it.
   */
  public Object getObject()
  {

     Object id = super.getObject();

     try {
       // With no loader there is nothing to resolve the id against, so message 14052 is raised
       // with "Search Result" as its insertion argument.
       if (getObjectLoader() == null)
       {
         PersistenceManagerRuntimeException pe = new PersistenceManagerRuntimeException(PersistenceCommonBundle.class,
              "14052", new Object[]{"Search Result"}, (Throwable)null);
         throw pe;
       }
       return getObjectLoader().getObject(id.toString());
      } catch (NamingException ne)
      {
          // The naming error's message becomes the insertion argument, and the error is chained as
          // the previous exception so getNamingException can recover it.
          throw new PersistenceManagerRuntimeException(PersistenceCommonBundle.class,
                 "14099",
                 new Object[]{ne.getMessage()}, ne);
      }
  }

  /**
   * Works like getObject but asks the loader for the definition. Here a naming failure is reported
   * with message 14052, and the original exception is not chained.
   */
  public Object getObjectDefinition()
  {

     Object id = super.getObject();

     try {
       if (getObjectLoader() == null)
       {
         PersistenceManagerRuntimeException pe = new PersistenceManagerRuntimeException(PersistenceCommonBundle.class,
              "14052", new Object[]{"Search Result"}, (Throwable)null);
         throw pe;
      }
      return getObjectLoader().getObjectDefinition(id.toString());
   } catch (NamingException ne)
   {
     PersistenceManagerRuntimeException pe = new PersistenceManagerRuntimeException(PersistenceCommonBundle.class,
      "14052", new Object[]{"Search Result"}, (Throwable)null);
      throw pe;

   }
  }
}
