/*
 * Builds a JNDI Context by reflection. It loads the class named by the environment entry
 * "XMLContext", or the MOM initial context default when that entry is absent, and constructs it
 * with the environment Hashtable.
 */
package oracle.jbo.mom.xml;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;

/**
 * This is a Naming Context Factory
 * 
 */
public class XMLInitialContextFactory implements InitialContextFactory
{
   public Context getInitialContext(Hashtable env) throws NamingException
   {
      String name = (String) env.get("XMLContext");
      if (name == null)
        name = PropertyMetadata.MOM_INITIAL_CONTEXT.getDefault();

      try
      {
        Class cls = JBOClass.forName(name);
        // The class must have a public constructor taking a Hashtable. Failures in loading or
        // construction are wrapped in a NamingException that keeps the original cause.
        Constructor cons =
          cls.getConstructor(new Class[]{Class.forName("java.util.Hashtable")});
        return (Context) cons.newInstance(new Object[] {env});
      }
      catch (Exception e)
      {
        NamingException ne = new NamingException(e.getMessage());
        ne.setRootCause(e);
        throw ne;
      }
 
   }
}
