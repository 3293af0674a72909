package oracle.jbo.common;

import java.io.InputStream;
import java.util.Properties;

/**
 ***************************************************************************
 *<P><B>DiagnosticFactory</B> provides a static method to
 *create the Diagnostic target based on the property settings.
 *<p>Determination on the type of Diagnostics is made by the setting
 *for 'jbo.debugoutput' of the form:
 *<ul><li>console or out - a console stream of Diagnostics</li>
 *<li>silent - no Diagnostics</li>
 *<li>file - a temporary log file</li>
 *<li>file:name - a shared log file</li>
 *<li>pipe - a pipe Diagnostic</li>
 *<li>ias - an IAS Diagnostic</li>
 *<li>class name - single string class of a IDiagnostic interface compliant
 *implementation</li></ul>
 *<p>The default value is console.
 *
 * @see        Diagnostic
 **************************************************************************
 */

public class DiagnosticFactory
{
    /** <p>DiagnosticFactory is not constructable.
     */
    private DiagnosticFactory() {};

    /**
     * This method uses the Diagnostic properties to determine what type
     * of IDiagnostic class should be constructed.
     *
     * It uses the property label of: jbo.debugoutput.
     **/
    public static IDiagnostic createDiagnostic ()
    {
        IDiagnostic newDiagnostic =  null;
        // The lookup goes through explicit settings, system properties, Diagnostic.properties and
        // then the defaults. The defaults map this key to console.
        String debugOutput = getProperty(PN_DEBUG_TYPE);
        if (debugOutput == null)
        {
            // we can't use println to direct to the diagnostic system
            // because it wont be created.  Just stuff it out to the
            // console
            System.out.println("Warning: could not find value for '" +
                PN_DEBUG_TYPE + "' defaulting");
            newDiagnostic = new SilentDiagnosticImpl();
        }
        else if (debugOutput.equalsIgnoreCase(PV_DEBUG_TYPE_CONSOLE) ||
            debugOutput.equalsIgnoreCase(PV_DEBUG_TYPE_OUT))
        {
            newDiagnostic = new ConsoleDiagnosticImpl();
        }
        else if (debugOutput.equalsIgnoreCase(PV_DEBUG_TYPE_SILENT))
        {
            newDiagnostic = new SilentDiagnosticImpl();
        }
        else if (debugOutput.equalsIgnoreCase(PV_DEBUG_TYPE_FILE))
        {
            newDiagnostic = new FileDiagnosticImpl();
        }
        else if (debugOutput.toUpperCase().startsWith(
            PV_DEBUG_TYPE_FILE.toUpperCase()))
        {
            int loc;
            String filename;
            // the file name follows the first ':'
            if ( (loc = debugOutput.indexOf(':')) >= 0)
            {
                // Everything after the first colon is the file name, including further colons. For
                // example, "file:c:/logs/a.log" gives "c:/logs/a.log", and "file:" gives an empty
                // name.
                filename = debugOutput.substring(loc+1);
                newDiagnostic = new SharedFileDiagnosticImpl(filename);
            }
            else
            {
                newDiagnostic = new SharedFileDiagnosticImpl();
            }
        }
        else if (debugOutput.equalsIgnoreCase(PV_DEBUG_TYPE_PIPE))
        {
            newDiagnostic = new PipeDiagnosticImpl();
        }
        else if (debugOutput.equalsIgnoreCase(PV_DEBUG_TYPE_IAS))
        {
            // All IAS requests share one instance, created on first use.
            newDiagnostic = findOrCreateIASDiagnostic();
        }
        else // name
        {
            try
            {
                // Any other value is taken as a class name. The class needs a public no-argument
                // constructor and must implement IDiagnostic. Any failure, including a failed
                // cast, falls back to the console.
                newDiagnostic =  (IDiagnostic) JBOClass.forName(
                    debugOutput).newInstance();
            }
            catch (Exception e)
            {
                // we can't use println to direct to the diagnostic system
                // because it wont be created.  Just stuff it out to the
                // console
                System.out.println("Failed to build Diagnostic class:"
                    + " '" + e.getMessage() + "'");
                newDiagnostic = new ConsoleDiagnosticImpl();
            }
        }
        return newDiagnostic;
    }

    /**
     * Singleton instance for an IAS Diagnostic.
     **/
    private static IDiagnostic s_IASDiagnostic = null;

    /**
     * Finds (or creates) the global IAS Diagnostic.
     * Falls back to the console when oracle.home or oc4j.name
     * is not set.
     **/
    private static IDiagnostic findOrCreateIASDiagnostic()
    {
        // The instance is built once. Later changes to oracle.home or oc4j.name do not affect it.
        if (s_IASDiagnostic == null)
        {
            String oraclehome = DiagnosticFactory.getProperty(PN_ORACLE_HOME);
            String oc4jname   = DiagnosticFactory.getProperty(PN_OC4J_INSTANCE_NAME);

            // An empty value is treated the same as a missing one.
            if (oraclehome == null || oraclehome.length() == 0 ||
                oc4jname == null   || oc4jname.length()   == 0)
            {
                s_IASDiagnostic = new ConsoleDiagnosticImpl();
            }
            else
            {
                s_IASDiagnostic = new IASDiagnosticImpl(oraclehome, oc4jname);
            }
        }
        return s_IASDiagnostic;
    }

    /**
     * Get the value of the property, looked up in the explicitly set
     * properties, then the system properties, then the
     * Diagnostic.properties file and finally the defaults.
     **/
    public static String getProperty(String pn)
    {
        // Values set through setProperty take precedence over every other source.
        String value = (String) s_Properties.get(pn);
        if (value == null)
        {
            // A system property lookup that throws, for example a SecurityException, is treated as
            // unset.
            try {
                value = System.getProperty(pn);
            } catch (Exception e) {
                value = null;
            }
        }

        if (value == null) value = getStoredProperties().getProperty(pn);
        if (value == null) value = getDefaultProperties().getProperty(pn);
        return value;
    }

    /**
     * Loads the properties from the Diagnostic.properties resource once.
     **/
    private static Properties getStoredProperties()
    {
        if (m_storedProps == null)
        {
            try
            {
                // The Properties object is created before loading, so a failed load leaves an
                // empty set rather than null, and the file is never retried. A missing resource
                // gives a null stream, which load rejects with a NullPointerException.
                m_storedProps = new Properties();
                Class c = Class.forName("oracle.jbo.common.DiagnosticFactory");
                InputStream is = c.getResourceAsStream(
                    DIAGNOSTIC_DOT_PROPERTIES);
                m_storedProps.load(is);
            }
            catch (NullPointerException nullE)
            {
                System.out.println("Failed to load properties file: "+
                  "getResourceAsStream(\""+
                  DIAGNOSTIC_DOT_PROPERTIES+"\") Error: "+
                  "stream returned null value");
            }
            catch (Exception e)
            {
                System.out.println("Failed to load properties file: "+
                  "getResourceAsStream(\""+DIAGNOSTIC_DOT_PROPERTIES+
                  "\") Error:" + e.getMessage());
                // A partial load is discarded, so either the whole file applies or none of it
                // does.
                m_storedProps.clear();
            }
        }
        return m_storedProps;
    }


    /**
     * Create the default properties for this system.
     **/
    private static Properties getDefaultProperties()
    {
        if (m_defaultProps == null)
        {
            // The defaults built here show the linecount, hide timing, function and level, and use
            // threshold 3.
            m_defaultProps = new Properties();
            m_defaultProps.put(PN_DEBUG_PREFIX, PV_DEBUG_PREFIX);
            m_defaultProps.put(PN_DEBUG_TYPE, PV_DEBUG_TYPE_CONSOLE);
            m_defaultProps.put(PN_PIPE_TARGET, PV_PIPE_TARGET_LOOPBACK);
            m_defaultProps.put(PN_SHOW_TIMING, PV_FALSE);
            m_defaultProps.put(PN_SHOW_FUNCTION, PV_FALSE);
            m_defaultProps.put(PN_SHOW_LINECOUNT, PV_TRUE);
            m_defaultProps.put(PN_TRACE_THRESHOLD, PV_TRACE_THRESHOLD);
            m_defaultProps.put(PN_SHOW_LEVEL, PV_FALSE); // initially.
        }
        return m_defaultProps;
    }

    /**
     * This method will configure a property that takes precedence
     * over all other sources.
     **/
    public static void setProperty(String key, String value)
    {
        // Properties rejects a null key or value. A value set here reaches Diagnostic only through
        // a later init call, because init reads the properties when it runs.
        s_Properties.put(key, value);
    }

// ------------ begin definitions for DiagnosticFactory property names --

    /**
     * the properties loaded from the file and the defaults
     **/
    private static Properties m_storedProps = null;
    /**
     * Each set is built lazily once and shared by every lookup.
     */
    private static Properties m_defaultProps = null;

    /**
     * this keeps track of all of the properties that are explicitly set
     **/
    static Properties s_Properties = new Properties();

    /**
     * a literal definition for the .properties file for Diagnostics
     **/
    public static final String DIAGNOSTIC_DOT_PROPERTIES =
                                "/oracle/jbo/common/Diagnostic.properties";

    /**
     * property name of the debug prefix
     **/
    public static final String  PN_DEBUG_PREFIX      = "jbo.debug.prefix";

    /**
     * The diagnostic property Name that will tell
     * us what type of Diagnostic this JVM should use.
     * The Default method is to use the console.
     **/
    public static final String  PN_DEBUG_TYPE        = "jbo.debugoutput";

    /**
     * Another property name related directly to the Pipe
     **/
    public static final String  PN_PIPE_TARGET       = "jbo.pipe.target";

    /**
     * Add an indicator for timing events
     **/
    public static final String  PN_SHOW_TIMING       = "jbo.logging.show.timing";

    /**
     * Add an indicator for the function name
     **/
    public static final String  PN_SHOW_FUNCTION     = "jbo.logging.show.function";

    /**
     * Add an indicator for the linecount
     **/
    public static final String  PN_SHOW_LINECOUNT    = "jbo.logging.show.linecount";

    /**
     * Add an indicator for level
     **/
    public static final String  PN_SHOW_LEVEL        = "jbo.logging.show.level";

    /**
     * Add an integer for the maximum level to display
     **/
    public static final String  PN_TRACE_THRESHOLD   = "jbo.logging.trace.threshold";

    /**
     * this parameter indicates logging of jdbc driver
     */
    public static final String PN_JDBC_DRIVER_VERBOSE
                                                    = "jbo.jdbc.driver.verbose";


// --------- the values that these properties will carry ----------------
    /**
     * the output will go to the console.
     **/
    public static final String PV_DEBUG_TYPE_CONSOLE        = "console";

    /**
     * same as console implementation from above
     **/
    public static final String PV_DEBUG_TYPE_OUT            = "out";

    /**
     * This means that a FileDiagnosticImpl will be created.
     **/
    public static final String PV_DEBUG_TYPE_FILE           = "file";

    /**
     * name of the shared file debug type
     **/
    public static final String PV_DEBUG_TYPE_SHARED_FILE    = "sharedfile";

    /**
     * the output will go away before being handed to any IDiagnostic stream
     **/
    public static final String PV_DEBUG_TYPE_SILENT         = "silent";

    /**
     * a diagnostic output style where everything is sent into a pipe
     **/
    public static final String PV_DEBUG_TYPE_PIPE           = "pipe";

    /**
     * a diagnostic output style where everything is sent to the
     * IAS Diagnostic
     **/
    public static final String PV_DEBUG_TYPE_IAS            = "ias";

// ----------- a few likely values that will be set into the PropertyTable

    /**
     * The default debug prefix.
     **/
    public static final String PV_DEBUG_PREFIX      = "*";

    /**
     * The default pipe target
     **/
    public static final String PV_PIPE_TARGET_LOOPBACK   = "127.127.0.1";

    /**
     * Show a threshold by default of 3.
     **/
    public static final String PV_TRACE_THRESHOLD   = "3";

    /**
     * a true and false constant
     **/
    public static final String PV_TRUE              = "true";
    public static final String PV_FALSE             = "false";

// ----------------------------------------------------------------------
    /**
     * the default level for Diagnostics
     **/
    public static final int     PD_DIAGNOSTIC_DEFAULT_LEVEL = 3;

    /**
     * the default level for debug Diagnostics
     **/
    public static final int     PD_DEBUGDIAGNOSTIC_DEFAULT_LEVEL = 6;

// IAS specific property names
      /**
       * property name of the oracle home
       **/
    public static final String PN_ORACLE_HOME                   = "oracle.home";

      /**
       * property name of the oc4j instance
       **/
    public static final String PN_OC4J_INSTANCE_NAME            = "oc4j.name";

}
