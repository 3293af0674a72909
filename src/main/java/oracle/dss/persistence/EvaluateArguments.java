/*
 * Parses a command-line array into positional arguments and switch options, checking it against
 * declared switches and an expected argument count. The constructor records, per switch name,
 * whether it takes no value and whether it is mandatory. evaluate then walks the arguments once,
 * filling the options table and the positional list, or sets an error text and returns false at
 * the first problem. getArguments, getOptions and getErrorText read those results, so they are
 * meaningful only after evaluate has run.
 */
package oracle.dss.persistence;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Helper class to evaluate command line arguments and 
 * provide usage information.
 */
public class EvaluateArguments
{
    private String[] m_args = null;
    private String m_helpText = null;
    private Hashtable m_mandatory = null;
    private boolean m_caseSensitive = false;
    /**
     * Keys are switch names without the leading dash. Values are Boolean true for standalone
     * switches and the following String for the others, and a repeated switch keeps its last
     * value.
     */
    private Hashtable m_options = new Hashtable(5);
    private Vector m_returnArguments;
    /**
     * This is the exact positional count required when m_numberIsMax is false, and an upper bound
     * when it is true.
     */
    private int m_numberOfArguments;
    private String m_errorText;
    private boolean m_numberIsMax = false;
    private LocaleHelper m_localeHelper;
    private Hashtable m_standalone = null;

    /**
     * The standalone and mandatory arrays are indexed in step with switches, so each must be at
     * least as long as switches.
     */
    public EvaluateArguments(String[] args, String[] switches, boolean[] standalone, boolean[] mandatory, int maximumArguments, String helpText, LocaleHelper localeHelper)
    {
        m_localeHelper = localeHelper;
        m_args = args;
        m_mandatory = new Hashtable(switches.length);
        m_standalone = new Hashtable(switches.length);
        for(int i = 0; i < switches.length; i++)
        {
            // Standalone switches take no value; the others are followed by one.
            m_standalone.put(switches[i], new Boolean(standalone[i]));
            m_mandatory.put(switches[i], new Boolean(mandatory[i]));
        }
        m_helpText = helpText;
        m_returnArguments = new Vector(5,5);
        m_options = new Hashtable(5);
        // A negative count selects maximum mode: -2 permits zero to two positional arguments,
        // while 2 demands exactly two.
        if(maximumArguments < 0)
        {
            m_numberIsMax = true;
            maximumArguments = maximumArguments * -1;
        }
        m_numberOfArguments = maximumArguments;
    }
    
    public boolean evaluate()
    {
        for(int i = 0; i < m_args.length; i++)
        {
            String arg = m_args[i];
            // Any token not starting with a dash is positional, wherever it appears among the
            // switches.
            if(arg.charAt(0) != '-')
            {
                // The argument is not an option
                m_returnArguments.addElement(m_args[i]);
            }
            else
            {
                //Check if this argument is a valid switch
                if(arg.length() < 2 || !m_standalone.containsKey(arg.substring(1)))
                {
                  m_errorText = LocaleHelper.getResourceString("14404", new Object [] {arg}, m_localeHelper.getBundle());
                    return false;
                }
                String argument = arg.substring(1);
                if(((Boolean)m_standalone.get(argument)).booleanValue())
                {
                    m_options.put(argument, new Boolean(true));
                }
                else
                {
                    // A value for the switch must follow
                    if(i+1 < m_args.length)
                    {
                        // The next token is consumed as the value even if it starts with a dash,
                        // and the pre-increment makes the loop skip past it.
                        String optValue = m_args[++i];
                        m_options.put(argument, optValue);
                    }
                    else
                    {
                      m_errorText = LocaleHelper.getResourceString("14405", new Object [] {argument}, m_localeHelper.getBundle());
                        return false;
                    }
                }
            }
        }
        // Check if all mandatory fields are set.
        for(Enumeration en = m_mandatory.keys(); en.hasMoreElements(); )
        {
            // Only switches flagged mandatory are checked, and the check runs after parsing, so a
            // switch may appear anywhere in the array.
            String key = (String)en.nextElement();
            if(((Boolean)m_mandatory.get(key)).booleanValue() && !m_options.containsKey(key))
            {
              m_errorText = LocaleHelper.getResourceString("14406", new Object [] {key}, m_localeHelper.getBundle());
                return false;
            }
        }
        // Check the number of arguments
        if(m_numberIsMax)
        {
            if(m_returnArguments.size() > m_numberOfArguments)
            {
                m_errorText = "You provided " + m_returnArguments.size() + " argument(s), where a maximum of " + m_numberOfArguments + " argument(s) is/are expected.";
                return false;
            }
        }
        else
        {
            if(m_returnArguments.size() != m_numberOfArguments)
            {
              m_errorText = LocaleHelper.getResourceString("14407", new Object [] {"" + m_returnArguments.size(), "" + m_numberOfArguments}, m_localeHelper.getBundle());
                return false;
            }
        }
        return true;
    }
    
    public String getErrorText()
    {
        // The usage text is appended after the message. If evaluate has not failed, the message
        // part is the string null.
        return m_errorText + System.getProperty("line.separator") + m_helpText;
    }
    
    public String[] getArguments()
    {
        String[] returnValues = new String[ m_returnArguments.size() ];
        Enumeration en = m_returnArguments.elements();
        int count = 0;
        while(en.hasMoreElements())
        {
            returnValues[count] = (String)en.nextElement();
            count++;
        }
        return returnValues;
    }
    
    /**
     * The live table is returned, so changes made by a caller are seen by later reads.
     */
    public Hashtable getOptions()
    {
        return m_options;
    }
    
    public static void main(String[] args)
    {
        EvaluateArguments arg = new EvaluateArguments(
            new String[] {"-u", "sampleuser", "-p", "samplepass", "-s", "Sample Service", "-c", "Storagemanager", "export.xml", "Sure"}, // Arguments to evaluate
            new String[] {"u", "p", "s", "c", "o", "a", "d", "f"}, // The switches
            new boolean[] {false,false,false,false,false,false,false,false,}, //The boolean arguments (no value required)
            new boolean[] {true, true, true, true, false, false, false, false}, // Mandatory switches
            1, // Number of arguments. If number is less than 0, the abs value is tolerated as the maximum number
            "Usage\njava Export -u username -p password -s servicename -c storagemanager [-o ownerfilter] [-a application filter] [-d database filter] [-f folder filter] ExportFilename", // The usage string
            new LocaleHelper( "oracle.dss.persistence.resource.PersistenceServerBundle" ) // LocaleHelper
            );        
        // With this input, eight tokens go to the -u, -p, -s and -c switches. That leaves
        // export.xml and Sure as two positional arguments against an exact count of 1, so evaluate
        // fails with the count message.
        if(!arg.evaluate())
        {
            System.out.println(arg.getErrorText());
        }
        else
        {
            System.out.println("Arguments:");
            for(int i = 0; i < arg.getArguments().length; i++)
            {
                System.out.println(arg.getArguments()[i]);
            }
            System.out.println("Options:");
            Enumeration en = arg.getOptions().keys();
            int count = 0;
            while(en.hasMoreElements())
            {
                String key = (String)en.nextElement();
                System.out.println(key + ":" + arg.getOptions().get(key));
                count++;
            }
        }
    }
}
