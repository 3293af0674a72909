package oracle.dss.security;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

public class BIConfigurationFileReader
{

    // This allows to specify the file & build a FileReader for it
    public BIConfigurationFileReader(String cfgFile)
        throws BISecurityException
    {
        try
        {
            // The helper is built inside the try, before the file is opened, so the
            // FileNotFoundException handler can use it. A null locale means the default locale.
            m_exceptionHelper = new BIExceptionHelper(null);  
            // The file opens here. getConfigSettings closes it in its finally block, so parse it
            // once per instance.
            m_configFile = new FileReader(cfgFile);
        }
        catch (FileNotFoundException fnfe)
        {            
            // Unable to access configuration file {0}.
		    throw m_exceptionHelper.createSecurityException("17101",new Object[]{cfgFile},null);
        }
    }

    // This allows to pass an InputStream & build a InputStreamReader for it
    public BIConfigurationFileReader(InputStream is, Locale l)
        throws BISecurityException
    {
        m_exceptionHelper = new BIExceptionHelper(l);

        // A null stream is rejected here, before it is wrapped.
        if (is == null)
        {
            // Security layer detected invalid http session in configuration file reader.
            throw m_exceptionHelper.createSecurityException("17148", null);
        }

        // Bytes are decoded with the platform default charset.
        m_configFile = new InputStreamReader(is);
    }

    void close()
        throws BISecurityException
    {
        try
        {
            // Nulling the reader after closing lets close() be called again without error.
            if (m_configFile != null)
            {
                m_configFile.close();
                m_configFile = null;
            }
        }
        catch (IOException ioe)
        {
            // Error reading configuration data: {0}.
		    throw m_exceptionHelper.createSecurityException("17150",ioe);
        }
    }

    // This will parse the passed config file, build a ConfigEntry for
    //  every line & add it to the vector, the vector will also
    //  verify that all the required entries are there
    public Vector getConfigSettings()
        throws BISecurityException,Exception
    {
        Vector localVector = new Vector();
        Vector driverArgs = null;
        int currField = 1;
        boolean lastFieldInLine = false;
        boolean EOFReached = false;
        String driverType = null, invocationLevel = null, required = null,
            className = null;
        String theField = ""; // the value for the field 
        BufferedReader bInput = null;
        
        try
        {
            // a sanity check
            if (m_configFile == null)
            {                
                // configuration file is not yet opened.
			    throw m_exceptionHelper.createSecurityException("17112",null);
            }

            bInput = new BufferedReader(m_configFile);
            st = new StreamTokenizer(bInput);
            // '/' is part of a word (paths, URLs) rather than a comment start.
            st.ordinaryChar('/');
            st.wordChars('/', '/');
            // '#' starts a comment that runs to the end of the line. The line end is still
            // returned as TT_EOL, so a line holding only a comment gives no entry.
            st.commentChar('#');
            // Each line end comes back as a token, which makes one line one ConfigEntry.
            st.eolIsSignificant(true);
            
            // This is the main loop aimed toward parsing the
            // configuration file; it'll build a vector list
            // of ConfigEntry obj & return it.
            while (!EOFReached)
            {
                // get the next token
                st.nextToken();
                switch(st.ttype)
                {
                case StreamTokenizer.TT_EOL:
                    lastFieldInLine = true;
                    break;                    
                case StreamTokenizer.TT_EOF:
                    lastFieldInLine = false;
                    EOFReached = true;
                    break;
                case StreamTokenizer.TT_WORD:
                    lastFieldInLine = false;
                    theField = st.sval;
                    break;
                case StreamTokenizer.TT_NUMBER:
                    lastFieldInLine = false;
                    // Numbers come back as doubles, so a field "5" becomes "5.0".
                    theField = Double.toString(st.nval);
                    break;
                default: // covers special chars in NSET
                    lastFieldInLine = false;
                    if (st.ttype == '"' || st.ttype == '\'')
                      theField = st.sval;
                    else
                      theField = String.valueOf((char)st.ttype);
                    // The ':' separators are skipped with continue, which also skips currField++,
                    // so colons never count as fields.
                    if(theField.equals(":"))
                      continue;
                    break;
                }
                
                /* code for chars in NSET goes here but the
                strange thing is that with cases like "@class",
                the tokenizer seems to be splitting it up into
                "@" & "class" */

                if (!lastFieldInLine && !EOFReached)
                {
                    // parse the line into tokens
                    switch(  currField )
                    {
                    // Field 1 is the driver type and must be "c", "a" or "u". Errors report the
                    // line number as a string.
                    case 1:
                        driverType = theField;
                        if (!driverType.equals("c") &&
                            !driverType.equals("a") &&
                            !driverType.equals("u"))
                        {
                            // Unknown driver type : {0}.
						    throw m_exceptionHelper.createSecurityException("17108",new Object[]{new Integer(st.lineno()).toString()},null);
                        }
                        break;
                    case 2:
                        invocationLevel = theField;

                        // Field 2 must be one of these four levels. CONNECTION is not accepted
                        // here.
                        if (!invocationLevel.equals(BISecurityConstants.SESSION) &&
                            !invocationLevel.equals(BISecurityConstants.OLAP) &&
                            !invocationLevel.equals(BISecurityConstants.BICATALOG) &&
                            !invocationLevel.equals(BISecurityConstants.DISCOVERER))
                        {
                            // Unknown invocation level : {0}.
						    throw m_exceptionHelper.createSecurityException("17109",new Object[]{new Integer(st.lineno()).toString()},null);
                        }
                        break;
                    case 3:
                        required = theField;
                        if (required == null ||
                            (!required.equals("required") &&
                             !required.equals("notrequired")))
                        {
                            // Invalid Required statement on line: {0}.
						    throw m_exceptionHelper.createSecurityException("17110",new Object[]{new Integer(st.lineno()).toString()},null);
                        }

                        // A required user community ("u") driver may only use session scope.
                        if ( required != null && required.equals("required") &&
                                driverType.equals("u") && !invocationLevel.equals(BISecurityConstants.SESSION) )
                        {
                        //  community driver can only have 'session' as scope
  		                  throw m_exceptionHelper.createSecurityException("17115",null);
                        }

                        break;
                    case 4:
                        className = theField;
                        // The class name must be a word token. A number or symbol in field 4 is
                        // rejected.
                        if ( st.ttype != StreamTokenizer.TT_WORD)
                        {
                            // Missing class name -- line: {0}.
						    throw m_exceptionHelper.createSecurityException("17111",new Object[]{new Integer(st.lineno()).toString()},null);
                        }
                        else if (className == null)
                        {
                            // Missing class name -- line: {0}.
						    throw m_exceptionHelper.createSecurityException("17111",new Object[]{new Integer(st.lineno()).toString()},null);
                        }
                        break;                        
                    // Fields 5 and later are driver arguments, kept in file order. The list stays
                    // null when there are none.
                    default: // covers the driver's args
                        if (driverArgs == null)
                          driverArgs = new Vector();
                        
                        driverArgs.addElement(theField);
                        break;
                    }
                }

                // Reached at every line end, and also at EOF, so a last line with no newline is
                // still processed. At this point currField is the number of fields plus one. For
                // example, "a:session:required" arrives with currField 4.
                if (lastFieldInLine || EOFReached)
                {
                    // perform a sanity check on the entries
                    if (currField != 1 && currField - 1 < 3) // report lines with no req fields
                    {
                        // Missing configuration parameter on line {1}.
						throw m_exceptionHelper.createSecurityException("17107", "FEWER_FIELDS", null);
                    }

                    // Final verification for an entire section
                    if (currField - 1 == 3 && required.equals("required"))
                    {
                        // when c is specified, all sections are needed
                        if (driverType.equals("c"))
                        {
                            // Connection driver entry not provided.
						    throw m_exceptionHelper.createSecurityException("17105",null);
                        }
                        else if (driverType.equals("a"))
                        {                            
                            // Authentication driver entry not provided.
						    throw m_exceptionHelper.createSecurityException("17104",null);
                        } 
                        else if (driverType.equals("u"))
                        {                            
                            // User community driver entry not provided.
						    throw m_exceptionHelper.createSecurityException("17114",null);
                        }
                    } // end - if last field is reached & it's required

                    // if we reach this point without throwing an
                    //  exception, it's time to instatiate a new
                    //  ConfigEntry obj. & add it to the vector
                    if (currField > 1)
                      localVector.addElement(
                                   new ConfigEntry(driverType,
                                                   invocationLevel,
                                                   required,
                                                   className,
                                                   driverArgs));

                    // If we are here, go back for another line
                    currField = 1;
                    // Clear per-line state so the next line cannot inherit values from this one.
                    driverType = invocationLevel = required = null;
                    className = null;
                    driverArgs = null;                    
                }
                else
                {
                    // Keep tokenizing the same line
                    currField++;
                }
            } // end - while still in the file            

            // make sure that enough distinct driver type /
            // invocation level combinations were found
            Hashtable scopesFound = new Hashtable();
            // The key is the driver type joined to the level, e.g. "a"+"session" gives "asession".
            // Repeated combinations count once.
            Object dummyValue = new Object();
            for ( int i = 0; i < localVector.size(); i++)
            {
                ConfigEntry ce = (ConfigEntry)localVector.elementAt(i);
                scopesFound.put(ce.getDriverType() + ce.getInvocationLevel(), dummyValue);
            }

            // At least five distinct type and level combinations must appear, whatever their
            // required flags.
            if ( scopesFound.size() < 5)
            {                
                // Missing configuration file entries for some drivers
				throw m_exceptionHelper.createSecurityException("17106", null);
            }
        } // end - try
        catch (BISecurityException bise)
        {
            // Rethrown unchanged, so the specific key is kept rather than wrapped as 17150.
            throw bise; // just relay the exception
        }
        catch (Exception e)
        {
            //Error reading configuration data: {0}.
			throw m_exceptionHelper.createSecurityException("17150",e);
        }
        finally
        {
            // Closing the buffer also closes m_configFile. When bInput is still null, the
            // resulting exception is swallowed here.
            try { bInput.close(); bInput = null; }
            catch (Exception e) {}
        }
        
        // vector is properly populated, return it
        return localVector;
    }

    //---PRIVATE MEMBERS -----

    private Reader m_configFile = null;
    /**
     * Replaced on every call to getConfigSettings.
     */
    private StreamTokenizer st = null;
    BIExceptionHelper m_exceptionHelper = null;


    //---Local test
    
	public static void main(String[] args)
	{
        Vector v = null;
		BIConfigurationFileReader cfr = null;
		
		try
		{
			// The path is resolved against the working directory.
			cfr = new BIConfigurationFileReader("config.cfg");
			
			v = cfr.getConfigSettings();
			cfr.close();
			
			if (v != null)
			  for (int i = 0; i< v.size(); i++)
				System.out.println( "vector @ " + i +
									   " = " + v.elementAt(i) );			
			
		}
		catch( Exception e1 )
		{
			e1.printStackTrace();
		}
		
	}
}
