/*
 * Declares how metadata objects and persistent state are converted during JNDI binds and lookups.
 * getStateBeforeBind produces the state to store, setStateAfterBind copies attributes onto the
 * bound object, and getObjectInstance rebuilds an object from stored state. The bind, after-bind
 * and lookup operations each come in two overloads: one takes an MDObject and one works on the
 * bound object alone. Locale, error handler and object factory are configured through setters.
 */
package oracle.dss.metadataManager.client.handlers;

import java.util.Hashtable;
import java.util.Locale;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;

import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.Persistable;

/**
 *  Public metadata handler interface
 */

public interface MetadataHandler
{
    public Object getStateBeforeBind(MDObject obj, Object contextObj, Name name,
                                     Context nameCtx, Attributes attributes,
                                     Hashtable environment)
            throws NamingException;

    public void setStateAfterBind(MDObject obj, Object contextObj,
                                  Hashtable environment)
            throws NamingException;

    public Object getObjectInstance(MDObject obj, Object metadataObj, Persistable baseClass,
                                    Name name, Context nameCtx, Hashtable environment)
            throws Exception;

    public void setLocale(Locale locale);

    public void setErrorHandler(ErrorHandler handler);

    public ObjectFactory getObjectFactory();
    
    public void registerObjectFactory(ObjectFactory factory);
    
    /**
     * Lookup overload without an MDObject, name or context; baseClass may supply an existing
     * instance for the stored state to be restored into.
     */
    public Object getObjectInstance(Object obj, Persistable baseClass,
                                    Hashtable Environment)
      throws Exception;

    public Object getStateBeforeBind(Object contextObj, Name name, 
                                     Context ctx, Attributes attributes, 
                                     Hashtable environment)
      throws NamingException;

    public void setStateAfterBind(Object contextObj, Attributes attributes)
      throws NamingException;
}
