package oracle.dss.persistence.persistencemanager.server;

import java.util.Hashtable;
import java.util.Locale;

import javax.naming.NamingException;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.common.HandlerRegistry;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEventSupport;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;
import oracle.dss.persistence.persistencemanager.common.SUIDGenerator;
import oracle.dss.persistence.persistencemanager.common.StateObjectManagerImpl;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.util.ErrorHandler;

/**
 * The persistence manager of a program that holds the catalog itself: the client-side context
 * over a PersistenceManagerObjectImpl in the same virtual machine, either on a given
 * StorageManager or on the one the environment names for the session.
 */
public class PersistenceManagerImpl extends oracle.dss.persistence.persistencemanager.client.PersistenceManagerImpl
{
    public PersistenceManagerImpl(StorageManager storageManager, Hashtable env) throws NamingException
    {
        // An empty name makes this context the catalog root.
        super(PersistenceNameParserImpl.parseName(""), env, createObject(null, storageManager, env));
    }

    public PersistenceManagerImpl(Hashtable env, BISession session) throws NamingException
    {
        super(PersistenceNameParserImpl.parseName(""), env, createObject(session, null, env));
        // The metadata driver looks the object half's factory up in this context's environment.
        m_env.put("MTObjectFactory", ((PersistenceManagerObjectImpl)m_pmProxy).getEnvironment().get("MTObjectFactory"));
    }

    /**
     * Without a session, the locale helper of the environment, or one of the default locale,
     * serves the messages, and an empty session stands for the missing one. The object half gets
     * its own copy of the environment, as the client factory hands it one; on a given
     * StorageManager it also gets the shared objects that the storage adapter's loading makes
     * otherwise.
     */
    private static PersistenceManagerObjectImpl createObject(BISession session, StorageManager storageManager,
                                                             Hashtable env)
    {
        PersistenceManagerObjectImpl object = new PersistenceManagerObjectImpl(session == null ? new BISession() : session);
        if (storageManager != null)
        {
            // This must come before the factory's locale is set below, which reads this helper.
            if (session == null && PSRUtilities.getFromGlobalEnv(env, "locale_helper") == null)
                PSRUtilities.putInGlobalEnv(env, "locale_helper",
                    new LocaleHelper("oracle.dss.persistence.resource.PersistenceServerBundle", Locale.getDefault()));
            // Hashtable.clone is shallow: objectEnv shares env's global environment, but entries
            // put in objectEnv stay out of env.
            Hashtable objectEnv = (Hashtable)env.clone();
            // A registry already present is taken to mean the other shared objects are there too;
            // only when it is absent are they all made.
            if (objectEnv.get("MTHandlerRegistry") == null)
            {
                ErrorHandler handler = PSRUtilities.getErrorHandler(env);
                DefaultObjectFactory factory = new DefaultObjectFactory(handler);
                factory.setLocale(((LocaleHelper)PSRUtilities.getFromGlobalEnv(env, "locale_helper")).getLocale());
                objectEnv.put("NameParser", new PersistenceNameParserImpl());
                objectEnv.put("MTEventSupport", new PersistenceManagerEventSupport());
                objectEnv.put("MTStateObjectManager", new StateObjectManagerImpl(new SUIDGenerator(1)));
                objectEnv.put("MTHandlerRegistry", new ServerHandlerRegistryImpl(handler));
                objectEnv.put("MTObjectFactory", factory);
                objectEnv.put("StorageManager_Root", storageManager);
            }
            object.init(storageManager, objectEnv);
        }
        else
            object.init(new Object[] { env.clone() });
        return object;
    }

    /**
     * true gives the registry that forwards to the server, false the local one.
     */
    public HandlerRegistry getHandlerRegistry(boolean onlyAddrOnly)
    {
        // The flag chooses between the registry that forwards to the server and the local one.
        return onlyAddrOnly ? m_registryProxy : m_registry;
    }

    /**
     * true gives the factory that forwards to the server, false the local one.
     */
    public ObjectFactory getObjectFactory(boolean onlyAddrOnly)
    {
        return onlyAddrOnly ? m_factoryProxy : m_factory;
    }

    /**
     * With togetherWithConnection the factory is bound on the server side, else it becomes the
     * local factory of this context and those made from it.
     */
    public void registerObjectFactory(ObjectFactory factory, boolean togetherWithConnection)
    {
        if (togetherWithConnection)
            m_pmProxy.bindFactory(factory);
        else
        {
            m_factory = factory;
            // Contexts made from this one copy m_env, and so find the local factory under
            // CSObjectFactory.
            m_env.put("CSObjectFactory", m_factory);
        }
    }

    public StorageManager getStorageManager()
    {
        return ((PersistenceManagerObjectImpl)m_pmProxy).getStorageManager();
    }

    public PersistenceManagerEventSupport getEventSupport()
    {
        // Reads the event support from the object half's side, not from m_env.
        return (PersistenceManagerEventSupport)((PersistenceManagerObjectImpl)m_pmProxy).m_support
            .getEnvironment2().get("MTEventSupport");
    }
}
