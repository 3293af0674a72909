package oracle.jbo.mom.xml;

import java.io.InputStream;

import javax.naming.Context;

/**
 * A Naming context JNDI tree which can read the config
 * data from resources.
 */
public interface XMLContext extends Context
{
   /**
    * The default Context Factory name.
    */
   static final String XML_CONTEXT_FACTORY = xmlContextFactoryName();

  /**
   * The default JNDI context used when the defualt context type
   * is initialized.
   */
   static final String INITIAL_CONTEXT = initialContextName();

  /**
   * The default JNDI context XML used when the defualt context type
   * is initialized.
   */
  static final String DEFAULT_XML_CONTEXT = defaultXmlContextName();

   public InputStream getMetaDataStream(String nameInCtx);

   /**
    * Class.forName makes the named class load while this interface's constants are set up. The
    * returned name equals the literal, but a missing class fails at that point.
    */
   static String xmlContextFactoryName()
    {
       try
       {
         Class temp = Class.forName("oracle.jbo.mom.xml.DefaultMomContextFactory");
         return temp.getName();
       }
       catch (Throwable r)
       {
         throw rethrow(r);
       }
    }

    static String initialContextName()
    {
       try
       {
         Class temp = Class.forName("oracle.jbo.mom.xml.XMLContextImpl");
         return temp.getName();
       }
       catch (Throwable r)
       {
         throw rethrow(r);
       }
    }

    static String defaultXmlContextName()
    {
       try
       {
         Class temp = Class.forName("oracle.jbo.mom.xml.XMLContextImpl");
         return temp.getName();
       }
       catch (Throwable r)
       {
         throw rethrow(r);
       }
    }

     /**
      * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged,
      * checked ones included, without a throws clause. The RuntimeException return type only lets
      * callers write "throw rethrow(r)" so the compiler sees that branch end.
      */
     static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
     {
        throw (T)th;
     }
}
