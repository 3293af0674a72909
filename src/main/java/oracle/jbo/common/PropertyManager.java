package oracle.jbo.common;

import java.applet.Applet;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;

import oracle.jbo.PersistenceException;

/**
 * This class merges all the various property locations into a single consistent
 * set, and manages one-time loading of all the property files for speed.
 * <p>
 * The method loadProperties handles all the various search locations
 * for properties.
 *
 */
public class PropertyManager {
    // full resource name and path of the two properties files in the product.
    public final static String                  JBOSERVER_PROPERTIES_RESOURCE =
                              "/oracle/jbo/server/jboserver.properties";

    public final static String                  DIAGNOSTIC_PROPERTIES_RESOURCE =
                              "/oracle/jbo/common/Diagnostic.properties";

    // Name of the file to look for in the current directory

    public final static String BC4J_PROPERTIES_FILE =
                                "BC4J.properties";
    public final static String BC4J_PROPERTIES_RESOURCE =
                                "/oracle/jbo/BC4J.properties";

    /**
     * All our property files are cached here.
     * They are set to null if there was no entry for ours, to avoid
     * searching for ours over and over again, which is wasteful of time.
     */
    private static Properties mBc4jFileProperties = null;
    /**
     * Each cached table is null when its source was absent or had no entries.
     */
    private static Properties mBc4jResourceProperties = null;
    private static Properties mJboServerResourceProperties = null;
    private static Properties mDiagnosticResourceProperties = null;

    /**
     * The system properties are cached here for optimal performance.
     */
    private static Properties mSystemProperties = null;

    /**
     * The applet is cached here for our use in reading property tags.
     */
    private static Applet              mTheApplet = null;
    /**
     * Written only inside the mLock block. The cached tables are assigned before it turns true and
     * are not reassigned afterwards.
     */
    private static boolean             mIsStaticPropertiesLoaded = false;
    private static final Object        mLock = new Object();

    /**
     * Test and diagnostic method
     * @param args no arguments expected
     */
    public static void main(String[] args) {
        // Prints a banner of sources and then every property known to PropertyMetadata.
        System.out.println(        "---------------------------------------------------------------");
        System.out.println(        " Business Components for Java - System Properties ");
        System.out.println(        "---------------------------------------------------------------");
        System.out.println(        "  Properties loaded from following sources, in order: ");
        System.out.println(        "  1. Client environment ");
        System.out.println(        "  2. Applet tags ");
        System.out.println(        "  3. -D flags (appear in System.properties) ");
        System.out.println(        "  4. bc4j.properties file (in current directory) ");
        System.out.println(        "  5. /oracle/jbo/BC4J.properties resource ");
        System.out.println(        "  6. /oracle/jbo/commom.jboserver.properties resource ");
        System.out.println(        "  7. /oracle/jbo/common.Diagnostic.properties resource ");
        System.out.println(        "  8. System defined default ");
        System.out.println(        "---------------------------------------------------------------");
        PropertyMetadata.listProperties(System.out);
        System.out.println(        "---------------------------------------------------------------");
    }
    /**
     * Setting BC4J runtime properties dynamically is not supported; this always throws.
     */
    public static void setProperty(Object mom, PropertyMetadata p, Object v) {
        // All arguments are ignored.
        throw new RuntimeException("BC4J runtime properties cannot be set dynamically");
    }

    /**
     * Captured once at class initialization. A security manager installed afterwards is not
     * consulted by loadProperties.
     */
    private static SecurityManager securityManager = System.getSecurityManager();
	
    /**
     * loadProperties - the main entry point for all clients who need to load BC4J properties.  This method merges all the
     * various property locations into a single consistent set, and manages one-time loading of all the property files for speed.
     * This method handles all the various search locations for properties and realizes the proper precedences among them.
     * Note that because this method must be relatively static, we need to cache the contents of the various property locations
     * (both for potentially finding properties, as well as for speed reasons).  The loading of the cached contents is
     * guarded by a lock so that multiple threads do not load them concurrently.
     * @param clientEnv the JNDI environment which has been found by the caller by the standard mechanism.
     * Note that the clientEnv Hashtable must not be null.
     * @return pSessionProperties - the full and correct session properties for the newly logged in session
     * @see #setProperty
     */
    public static Hashtable loadProperties(Hashtable clientEnv)
    {
        try
        {
        JboEnvUtil.checkJServerPermissions();
        Hashtable pSessionProperties = null;

        // Used as booleans: 0 means the access check failed or was not run, 1 means it passed.
        int hasPropertiesAccess = 0;
        int hasReadAccess = 0;

        // Returned to the caller. It receives SESSION-owned values and then every unknown client
        // key.
        pSessionProperties = new Hashtable(20);
		
        synchronized(mLock)
        {
            /**
             * Cache the contents of the various property locations.
             */
            if (!mIsStaticPropertiesLoaded)
            {
                if (Diagnostic.isOn())Diagnostic.println("Propertymanager: searching for file and system based properties");
                try
                {
                    // A value that is not an Applet fails the cast and is caught here. The applet
                    // comes from the first caller's environment only; later calls reuse the cached
                    // one even if their clientEnv holds a different applet.
                    mTheApplet = (Applet) clientEnv.get(Context.APPLET);
                }
                catch (Throwable t)
                {
                    if (Diagnostic.isOn())Diagnostic.println("WARNING: client environment contained a bad applet instance tag");
                    mTheApplet = null;
                }

                try
                {
                    // With no security manager installed, access is assumed.
                    if (securityManager != null)
                        securityManager.checkPropertiesAccess();

                    hasPropertiesAccess = 1;
                }
                catch (Throwable t)
                {
                    // No access to the system properties; they are skipped.
                }  

                // Reset first, so a denied access check leaves the system properties out of the
                // search.
                mSystemProperties = null;
                if (hasPropertiesAccess != 0)
                {
                    try
                    {
                        mSystemProperties = System.getProperties();
                    }
                    catch (Throwable t)
                    {
                            PersistenceException pe = new PersistenceException("26025", null);
                            pe.addToDetails(t);
                            if (Diagnostic.isOn())
                            {
                                Diagnostic.println("PropertyManager: Error getting System.getProperties");
                                Diagnostic.println("Exception class is "+t.getClass().getName());
                                Diagnostic.printStackTrace(pe);
                            }
                            throw pe;
                    }
                }

                /**
                 * first try to load a bc4j.properties file in the
                 * current default directory
                 */
                mBc4jFileProperties = new Properties();
                hasReadAccess = 0;
                try
                {
                    // A denied read is treated like a missing file: the file source stays empty.
                    if (securityManager != null)
                        securityManager.checkRead(BC4J_PROPERTIES_FILE);
		  
                    hasReadAccess = 1;
                }
                catch (Throwable t)
                {
                    // No read access to the file; it is skipped.
                }
                if (hasReadAccess != 0)
                {
                    try
                    {
			
                        // The name is relative, so it resolves against the process working
                        // directory. A missing file throws FileNotFoundException, which the
                        // IOException handler below ignores.
                        InputStream is = new FileInputStream(BC4J_PROPERTIES_FILE);
                        if (is != null)
                        {
                            mBc4jFileProperties.load(is);
                            is.close();
                        }				
                    }
                    catch (IOException ioe)
                    {
                        // A missing or unreadable bc4j.properties file in the current
                        // directory is the expected case, so it is ignored.
                    }
                    catch (Exception e)
                    {
                        PersistenceException pe = new PersistenceException("26026", new Object[] {BC4J_PROPERTIES_FILE});
                        pe.addToDetails(e);
                        if (Diagnostic.isOn())
                        {
                            Diagnostic.println("PropertyManager: Error loading properties from "+BC4J_PROPERTIES_FILE);
                            Diagnostic.println("Exception class is "+e.getClass().getName());
                            Diagnostic.printStackTrace(pe);
                        }
                        throw pe;
                    }
                }  
                // An empty table is replaced by null so the lookups in loadProperty skip this
                // source and reportUnusedProperties ignores it.
                if (mBc4jFileProperties.isEmpty()) mBc4jFileProperties = null;

                /**
                 * next try to load from our BC4J resource
                 */
                mBc4jResourceProperties = new Properties();
                // The leading slash makes the path absolute from the classpath root. A null stream
                // means the resource is absent, and that source is skipped.
                InputStream bc4jRStream =
                        Class.forName("oracle.jbo.common.PropertyManager").getResourceAsStream(BC4J_PROPERTIES_RESOURCE);
                if ( bc4jRStream != null)
                {
                    try
                    {
                        mBc4jResourceProperties.load(bc4jRStream);
                        bc4jRStream.close();
                    }
                    catch (IOException e)
                    {
                        PersistenceException pe = new PersistenceException("26026", new Object[] {BC4J_PROPERTIES_RESOURCE});
                        pe.addToDetails(e);
                        if (Diagnostic.isOn())
                        {
                            Diagnostic.println("PropertyManager: Error loading properties from "+BC4J_PROPERTIES_RESOURCE);
                            Diagnostic.println("Exception class is "+e.getClass().getName());
                            Diagnostic.printStackTrace(pe);
                        }
                        throw pe;
                    }
                }
                // cache only meaningful props tables
                if (mBc4jResourceProperties.isEmpty())
                {
                    mBc4jResourceProperties = null;
                }
				
                /**
                 * next try to load from the JboServerProperties to a hashtable
                 */
                mJboServerResourceProperties = new Properties();
                InputStream jboserverStream =
                        Class.forName("oracle.jbo.common.PropertyManager").getResourceAsStream(JBOSERVER_PROPERTIES_RESOURCE);
                if (jboserverStream != null)
                {
                    try
                    {
                        mJboServerResourceProperties.load(jboserverStream);
                        jboserverStream.close();
                    }
                    catch (IOException e)
                    {
                        PersistenceException pe = new PersistenceException("26026", new Object[] {JBOSERVER_PROPERTIES_RESOURCE});
                        pe.addToDetails(e);
                        if (Diagnostic.isOn())
                        {
                            Diagnostic.println("PropertyManager: Error loading properties from "+JBOSERVER_PROPERTIES_RESOURCE);
                            Diagnostic.println("Exception class is "+e.getClass().getName());
                            Diagnostic.printStackTrace(pe);
                        }
                        throw pe;
                    }
                }
                // cache only meaningful props tables
                if (mJboServerResourceProperties.isEmpty()) mJboServerResourceProperties = null;

                /**
                 * next try to load from the DiagnosticProperties to a hashtable
                 */
                mDiagnosticResourceProperties = new Properties();
                InputStream diagnosticStream =
                        Class.forName("oracle.jbo.common.PropertyManager").getResourceAsStream(DIAGNOSTIC_PROPERTIES_RESOURCE);
                if (diagnosticStream != null)
                {
                    try
                    {
                        mDiagnosticResourceProperties.load(diagnosticStream);
                        diagnosticStream.close();
                    }
                    catch (IOException e)
                    {
                        PersistenceException pe = new PersistenceException("26026", new Object[] {DIAGNOSTIC_PROPERTIES_RESOURCE});
                        pe.addToDetails(e);
                        if (Diagnostic.isOn())
                        {
                            Diagnostic.println("PropertyManager: Error loading properties from "+DIAGNOSTIC_PROPERTIES_RESOURCE);
                            Diagnostic.println("Exception class is "+e.getClass().getName());
                            Diagnostic.printStackTrace(pe);
                        }
                        throw pe;
                    }
                }
                // cache only meaningful props tables
                if (mDiagnosticResourceProperties.isEmpty()) mDiagnosticResourceProperties = null;

                // The flag is set only after every source has loaded. If any step above throws, it
                // stays false and the next call retries the whole load from scratch.
                mIsStaticPropertiesLoaded = true;
            }
            else
            {
                if (Diagnostic.isOn()) Diagnostic.println("Propertymanager: skipping reload of file and system based properties");
            }
        }

        if (Diagnostic.isOn())Diagnostic.println("{{ begin Loading BC4J properties ");
        if (Diagnostic.isOn())Diagnostic.println("-----------------------------------------------------------");

        /**
         * Work on copies of the cached property sets, so that used entries can be
         * removed and the leftovers reported as unused.
         */
        Properties systemProp = null;
        Properties bc4jFileProp = null;
        Properties bc4jResourceProp = null;
        Properties jboserverProp = null;
        Properties diagProp = null;
		
        // Each call works on clones because loadProperty removes every known name from these
        // tables. Using the cached tables directly would empty them for later calls and hide keys
        // from the unused-property report.
        if (mSystemProperties != null) systemProp = (Properties) mSystemProperties.clone();
        if (mBc4jFileProperties != null) bc4jFileProp = (Properties) mBc4jFileProperties.clone();
        if (mBc4jResourceProperties != null) bc4jResourceProp = (Properties) mBc4jResourceProperties.clone();
        if (mJboServerResourceProperties != null) jboserverProp = (Properties) mJboServerResourceProperties.clone();
        if (mDiagnosticResourceProperties != null) diagProp = (Properties) mDiagnosticResourceProperties.clone();
        // One pass over all known properties. Each pass consumes that name from clientEnv and from
        // the cloned tables.
        Enumeration props = PropertyMetadata.elements();
		
        while (props.hasMoreElements())
        {
            loadProperty((PropertyMetadata) props.nextElement(),
                         pSessionProperties,
                         clientEnv,
                         mTheApplet,
                         systemProp,
                         bc4jFileProp,
                         bc4jResourceProp,
                         jboserverProp,
                         diagProp);
        } // loop over whole property set

        /**
         * Any properties left over in the client's Context Environment do not correspond
         * to our known property space; pass them straight through to the session.
         */
        Enumeration keys = clientEnv.keys();
        String key;
        Object value;
        while (keys.hasMoreElements())
        {
            // A non-String key in clientEnv makes this cast throw ClassCastException, which
            // propagates out of loadProperties.
            key = (String) keys.nextElement();
            value = clientEnv.get(key);
            if (!key.equals(Context.APPLET) && Diagnostic.isOn())
                Diagnostic.println("Copying unknown Client property ("+key+"='"+ value + "') to session");
            // Known names were already stripped from clientEnv, so this never overwrites a session
            // value set by loadProperty. The Context.APPLET entry is copied too; only its log line
            // is skipped.
            pSessionProperties.put(key,value);
        } 
	

        /**
         * Finally report anything in the extra hashtables that we have not happened to load as
         * a native property.
         */
        reportUnusedProperties(bc4jFileProp,BC4J_PROPERTIES_FILE+" file");
        reportUnusedProperties(bc4jResourceProp,BC4J_PROPERTIES_RESOURCE+" resource");
        reportUnusedProperties(jboserverProp,JBOSERVER_PROPERTIES_RESOURCE+" resource");
        reportUnusedProperties(diagProp,DIAGNOSTIC_PROPERTIES_RESOURCE+" resource");
		
        if (Diagnostic.isOn())Diagnostic.println("}} finished loading BC4J properties ");
        if (Diagnostic.isOn())Diagnostic.println("-----------------------------------------------------------");

        // Runs on every call, including calls that reused the cached sources.
        Diagnostic.init("Properties (re)loaded");

        return pSessionProperties;
        }
        catch (Throwable t)
        {
            // rethrows checked exceptions (e.g. from Class.forName) unchanged
            throw rethrow(t);
        }
    }

    /**
     * loadProperty - load the value for the indicated property, from the highest precedence source available, being careful
     * to propagate value to any additional property locations which should have a value (and do not yet).  The precedence order is:
     * CLIENT ENVIRONMENT<br>
     * APPLET PARAMETER<br>
     * PROGRAMMATIC OVERRIDE<br>
     * SYSTEM PROPERTY (only when there is no applet)<br>
     * BC4J.properties FILE<br>
     * BC4J.properties RESOURCE<br>
     * jboserver.properties RESOURCE<br>
     * Diagnostic.properties RESOURCE<br>
     * default<br>
     *
     * The clientEnv is modified by this method, and anything found in it is removed.  This is done so that
     * at the end of this method, when all the property locations have been checked, anything left over in the
     * client environment must be a push-through only style property capable of belonging to a session.
     */
    public static void loadProperty(PropertyMetadata thisProperty, Hashtable pSessionProperties, Hashtable clientEnv, Applet theApplet, Properties systemProp, Properties bc4jFileProp, Properties bc4jResourceProp, Properties jboserverProp, Properties diagProp)
    {
        String propertyValue = null;
        String propertySource = null;
        boolean needToPropagateValue = false;

        // A client value that is not a String is stored as its toString().
        if (propertyValue == null && clientEnv != null)
        {
            Object clientValue = clientEnv.get(thisProperty.getName());
            // A null entry falls through to the applet and the lower sources.
            if (clientValue != null)
            {
                propertySource = "Client Environment";
                needToPropagateValue = false;
                propertyValue = clientValue.toString();
            }
			
            // REMOVE THE PROPERTY FROM THE CONTEXT ENV, SO WE ONLY LEAVE BEHIND PUSHTHROUGH PROPERTIES!!
            if (clientEnv != null) clientEnv.remove(thisProperty.getName());
        }

        // FIND THE APPLET PARAMETER
        if (propertyValue == null && theApplet != null)
        {
            try
            {
                // An applet that throws is treated as having no tag for this name.
                propertyValue = theApplet.getParameter(thisProperty.getName());
            }
            catch (Exception t)
            {
                if (Diagnostic.isOn())Diagnostic.println("WARNING: Applet threw exception '" + t.getMessage() +
                                  "' whilst getting parameter - ignoring");
            }
            if (propertyValue != null)
            {
                propertySource = "Applet PARAM Tag";
                needToPropagateValue = false;
            }
        }

        // MUST CHECK THE PROGRAMMATIC OVERRIDE AFTER CLIENT ENV
        if (propertyValue == null)
        {
            // Overrides are looked up on every call rather than cached. Overrides set between
            // calls apply to the next load.
            Object programOverrideValue = PropertyDefaultContext.getOverriddenProperties().get(thisProperty.getName());
            if (programOverrideValue != null)
            {
                propertySource = "Programmatic Override";
                // needToPropagateValue only matters for CONFIGURATION owners. It is false solely
                // for client environment and applet values.
                needToPropagateValue = true;
                propertyValue = programOverrideValue.toString();
            }
        }


        // FIND THE APPROPRIATE SYSTEM PROPERTY ENTRY IF PRESENT
        if (propertyValue == null && systemProp != null)
        {
            // System properties are consulted only when no applet is present.
            if (theApplet == null)
            {
                propertyValue = systemProp.getProperty(thisProperty.getName());
                if (propertyValue != null)
                {
                    propertySource = "System Property";
                    needToPropagateValue = true;
                }
            }
        }

        // FIND THE APPROPRIATE bc4j.properties FILE ENTRY.
        if (propertyValue == null && bc4jFileProp != null)
        {
            propertyValue = bc4jFileProp.getProperty(thisProperty.getName());
            if (propertyValue != null)
            {
                propertySource = "BC4J.properties file";
                needToPropagateValue = true;
            }
        }
        // The name is removed even when a higher source already supplied the value. Otherwise a
        // shadowed entry would be reported as unused at the end.
        if (bc4jFileProp!=null) bc4jFileProp.remove(thisProperty.getName());

        // FIND THE APPROPRIATE BC4J RESOURCE ENTRY.
        if (propertyValue == null && bc4jResourceProp != null)
        {
            propertyValue = bc4jResourceProp.getProperty(thisProperty.getName());
            if (propertyValue != null)
            {
                propertySource = BC4J_PROPERTIES_RESOURCE + " resource";
                needToPropagateValue = true;
            }
        }
        if (bc4jResourceProp!=null) bc4jResourceProp.remove(thisProperty.getName());

        // FIND THE APPROPRIATE JBOSERVER RESOURCE ENTRY.
        if (propertyValue == null && jboserverProp != null)
        {
            propertyValue = jboserverProp.getProperty(thisProperty.getName());
            if (propertyValue != null)
            {
                propertySource = JBOSERVER_PROPERTIES_RESOURCE + " resource";
                needToPropagateValue = true;
            }
        }
        if (jboserverProp!=null) jboserverProp.remove(thisProperty.getName());

        // FIND THE APPROPRIATE Diagnostic.properties RESOURCE ENTRY.
        if (propertyValue == null && diagProp != null)
        {
            propertyValue = diagProp.getProperty(thisProperty.getName());
            if (propertyValue != null)
            {
                propertySource = DIAGNOSTIC_PROPERTIES_RESOURCE + " resource";
                needToPropagateValue = true;
            }
        }
        if (diagProp != null) diagProp.remove(thisProperty.getName());

        // GET THE DEFAULT VALUE
        if (propertyValue == null)
        {
            propertyValue = thisProperty.getDefault();
            if (propertyValue != null)
            {
                propertySource = "System Default";
                needToPropagateValue = true;
            }
        }

        if (propertyValue == null)
        {
            /*
			 * Once all this is done, if we still haven't got a value, that's OK, we'll just use an empty string for the value.
			 */
            if (Diagnostic.isOn())Diagnostic.println("WARNING: Property " + thisProperty.getName() + "set to null");
            // The empty string falls into the isEmptyString branch below, so a property with no
            // value anywhere is stored in no owner's store.
            propertyValue = "";
            needToPropagateValue = true;
        }

        /*
		 * If we have found a value, place it into the corresponding internal property store
		 * Skip the putting the property if it is empty. We do not want to override any default values that
		 * are meaningful for the code.
		 */
        if (!JboEnvUtil.isEmptyString(propertyValue))
        {            
            // Routing depends only on the owner, never on the source. An unknown owner throws and
            // aborts loadProperties, after the static cache has already been filled.
            if (thisProperty.getOwner().equals(Owner.MOM))
            {
                MOMProperties.setProperty(thisProperty.getName(), propertyValue);
            }
            else if  (thisProperty.getOwner().equals(Owner.SESSION))
            {
                pSessionProperties.put(thisProperty.getName(), propertyValue);
            }
            else if  (thisProperty.getOwner().equals(Owner.DIAGNOSTIC))
            {
                DiagnosticFactory.setProperty(thisProperty.getName(),propertyValue);
            }
            else if (thisProperty.getOwner().equals(Owner.CONFIGURATION))
            {
                /*
					* Values that came from neither the client environment nor an applet tag
					* are pushed into the prop store.
					*/

                if (needToPropagateValue)
                    MOMProperties.setProperty(thisProperty.getName(), propertyValue);
            }
            else
            {
                throw new RuntimeException("Error: bad property metadata: Property '" +thisProperty+"' has owner="+thisProperty.getOwner());
            }

            /**
             * Finally, report where the value came from.
             */
            String logOutput = DiagnosticFactory.getProperty("jbo.debugoutput");
            if (logOutput != null && !logOutput.equalsIgnoreCase("silent") &&                 
                Diagnostic.isOn())
            {
                Diagnostic.println("BC4J Property " + thisProperty + "='" + propertyValue + "' -->(" + thisProperty.getOwner() + ") from " + propertySource);
            }
        }
        else
        {
            if (Diagnostic.isOn())Diagnostic.println("Skipping empty Property " + thisProperty.getName() + " from " + propertySource);
        }
    }

    /**
     * reportUnusedProperties - analyze whether a given set of properties contains entries that so far have not been used, and therefore
     * likely represent mis-typed values in the properties file.  The message is sent to Diagnostic.
     * @param prop the hashtable being examined
     * @param theName the name of the file we are loading, just for the output string
     */
    private static void reportUnusedProperties(Properties prop, String theName)
    {
        // Both a skipped source (null) and one whose keys were all recognized (empty) report
        // nothing.
        if (prop == null || prop.isEmpty()) return;
        Enumeration propKeys = prop.keys();
        while (propKeys.hasMoreElements())
        {
            Object key = propKeys.nextElement();
            // Keys still present here matched no known property name.
            String value = prop.getProperty(key.toString());

            if (Diagnostic.isOn())Diagnostic.println("WARNING: Unused property: " + key + "='" + value + "' found in " + theName);
        }
    }
    /**
     * loadFromAppletTags - load the metadata for all properties, looking in the applet for tags, and storing them (only if they
     * exist and are not empty) into the hashtable provided.
     *
     * @param theCache the cache store to write applet tags into.
     * @param theApplet the applet hosting us, in case it changes from call to call
     */
    public static void loadFromAppletTags(Hashtable theCache, Applet theApplet)
    {
        // Does nothing when there is no cache or no applet.
        if (theCache == null || theApplet == null) return;

        String propertyValue;
        Enumeration props = PropertyMetadata.elements();

        PropertyMetadata thisProperty;

        while (props.hasMoreElements())
        {
            thisProperty =(PropertyMetadata) props.nextElement();
			
            propertyValue = theApplet.getParameter(thisProperty.getName());
            // getParameter returns null for a missing tag; both null and empty values are left out
            // of the cache.
            if (!JboEnvUtil.isEmptyString(propertyValue))
            {
                theCache.put(thisProperty.getName(),propertyValue);
                if (Diagnostic.isOn())Diagnostic.println("Cacheing applet tag: '" + thisProperty.getName()  + "'=" + propertyValue + "'");
            }
        }
    }

    static public boolean is323Compatible()
    {
        boolean showFlag = false;
        // Only the exact lowercase "true" enables the flag. "TRUE" or a missing value yields
        // false.
        String sFlag = PropertyMetadata.JBO_323_COMPATIBLE.getProperty();        
        if (sFlag != null)
          showFlag = "true".equals(sFlag);
        return showFlag;        
    }

    static public boolean is903Compatible()
    {
        boolean showFlag = false;
        // Same rule as is323Compatible: only the exact string "true" returns true.
        String sFlag = PropertyMetadata.JBO_903_COMPATIBLE.getProperty();
        if (sFlag != null)
          showFlag = "true".equals(sFlag);
        return showFlag;        
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
