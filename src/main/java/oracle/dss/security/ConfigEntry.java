package oracle.dss.security;

import java.io.Serializable;
import java.util.Vector;

/**
 * A ConfigEntry instance is basically what corresponds to a single line
 * of the configuration file but also containg an extra reference to the
 * array of driver-specific arguments.
 */
public class ConfigEntry implements Serializable
{
    /**
     * Arguments follow line order: driver type, invocation level, required flag, class name. The
     * class name is null for three-field lines, and args is null when there were no extra fields.
     */
    public ConfigEntry( String f, String s, String t, String fr, Vector args)
    {
        m_first = f;
        m_second = s;
        m_third = t;
        m_fourth = fr;
        m_args = args;
    }

    public String getDriverType()
    {
        return m_first;
    }

    public String getInvocationLevel()
    {
        return m_second;
    }

    public boolean isRequired()
    {
        // Only the exact lowercase "required" counts.
        return (m_third.equals("required"));
    }

    public String getDriverClassName()
    {
        return m_fourth;
    }

    public String toString()
    {
        // Driver arguments are left out.
        return m_first + ":" + m_second + ":" + m_third + ":" + m_fourth;
    }

    // Private data members
    private String m_first   = null;
    private String m_second  = null;
    private String m_third   = null;
    private String m_fourth  = null;

    private Vector m_args = null;
}
