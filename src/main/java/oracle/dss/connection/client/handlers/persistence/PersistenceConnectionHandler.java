package oracle.dss.connection.client.handlers.persistence;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.naming.Name;
import javax.naming.NamingException;

import oracle.dss.appmodule.client.JboContainer;
import oracle.dss.connection.client.handlers.ConnectionHandler;
import oracle.dss.metadataUtil.Property;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.persistence.persistencemanager.client.PersistenceManagerImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerObject;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;

/**
 * This connection handler converts between the server-side persistence connection and the client-side
 * persistence manager.
 */
public final class PersistenceConnectionHandler implements ConnectionHandler {

    /**
     * Given a PersistenceManagerObject from the server, this function will gather any parameters associated and wrap them
     * in a PersistenceManagerImpl remote connection.
     *
     * @param con    the server-side connection object to be wrapped in a client-side class.
     *
     * @return the client-side connection object
     *
     */
    public Object handleGetRemoteConnection(Object con, PropertyBag pb) {
        // Only a PersistenceManagerObject is wrapped; any other input, including null, returns
        // null.
        if (con instanceof PersistenceManagerObject) {
            Name name = null;
            try {
                // If parsing throws, name stays null and is still passed to the
                // PersistenceManagerImpl constructor.
                name = PersistenceNameParserImpl.parseName("");
            } catch (NamingException e) {
                // ignored; name stays null
            }

            PersistenceManagerObject manager = (PersistenceManagerObject) con;
            Hashtable connectParamTable = convertPropertyBagToHashtable(pb);
            PersistenceManagerImpl pers = new PersistenceManagerImpl(name, connectParamTable, manager);

            Hashtable propertyTable = new Hashtable(2);
            // The manager built above goes under existConnection; the second key is the standard
            // JNDI initial context factory property.
            propertyTable.put("existConnection", pers);
            propertyTable.put("java.naming.factory.initial",
                    "oracle.dss.persistence.persistencemanager.client.InitPersistenceManagerFactory");

            try {
                // A NamingException here also yields null, so callers cannot tell it from an
                // unsupported input.
                return new InitialPersistenceManager(propertyTable);
            } catch (NamingException e) {

                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Given a client-side connection, this function will return the wrapped server-side connection.
     *
     * @param con    the client-side connection instance to be converted to server-side.
     *
     * @return the server-side connection object
     *
     */
    public Object handleSetRemoteConnection(Object con, PropertyBag pb) {
        // Only a JboContainer is unwrapped; other input, including null, yields null.
        Object result = null;
        if (con instanceof JboContainer)
            result = ((JboContainer) con).getComponentObject();
        return result;
    }

    /**
     * errorhandler and locale are renamed and stored through PSRUtilities.putInGlobalEnv; other
     * keys, session included, are copied unchanged.
     */
    private Hashtable convertPropertyBagToHashtable(PropertyBag pb) {
        // pb must not be null, and every property needs a non-null name, since key.equals is
        // called on it.
        Hashtable result = new Hashtable(pb.size());
        Property[] pp = pb.getProperties();
        boolean isGlobalEnv;

        for (int i = 0; i < pp.length; i++) {
            Property sp = pp[i];
            String key = sp.getName();
            Object value = sp.getObjValue();
            // Reset for each property so the flag does not carry over.
            isGlobalEnv = false;

            if (key.equals("session")) {
                key = "session";
            } else if (key.equals("errorhandler")) {
                key = "persistence_errorhandler";
                isGlobalEnv = true;
            } else if (key.equals("locale")) {
                key = "locale_helper";
                // The value must be a Locale, or the cast throws ClassCastException.
                value = new LocaleHelper("oracle.dss.persistence.resource.PersistenceClientBundle", (Locale) value);
                isGlobalEnv = true;
            }

            if (isGlobalEnv) {
                PSRUtilities.putInGlobalEnv(result, key, value);
            } else {
                // Hashtable.put throws NullPointerException on a null value.
                result.put(key, value);
            }
        }

        return result;
    }

    private void fillInPropertyBag(Hashtable table, PropertyBag pb) {
        Enumeration en = table.keys();
        String key;
        Object value;

        while (en.hasMoreElements()) {
            key = (String) en.nextElement();
            value = table.get(key);
            pb.setObjPropertyValue(key, value);
        }
    }

}
