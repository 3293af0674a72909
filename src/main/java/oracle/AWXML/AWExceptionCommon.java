package oracle.AWXML;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Static helpers that turn an AWXML error code into text from the
 * oracle.AWXML.AWExceptionMessageResources bundle.
 */
public class AWExceptionCommon {
  static PropertyResourceBundle bundle = null;
  private static final String RESOURCE_FILE = "oracle.AWXML.AWExceptionMessageResources";

  /*
  ** Method: getMessage()
  ** Return a local-language message corresponding to the exception message token
  ** passed in. If the token is not an AWXML code, it returns null.
  */
  
    static String getMessage (String awException) 
    {
        if (awException == null)
            {
                return null;
            }
	//
	// Look up text in the resource bundle
	//
        if ( (awException.length() > 0)
            && awException.startsWith("AWXML") ) 
	    {
		// Only codes starting with "AWXML" are looked up. Any other message gives null, so the
		// caller keeps its own text.
		return lookup( awException );
            } 
        else 
		{
		return null;
            }
    }	
  
  
  static String getMessage (String awException, Object[] args)
  {
        if (awException == null)
            {
            return null;
            }

	//
        // Look up text in the resource bundle
	//
        if ( (awException.length() > 0)
            && awException.indexOf("AWXML") >= 0 ) 
	    {
            // The code can contain "AWXML" anywhere, so "x AWXML-ERR-NUM-100000" is used whole as
            // the key.
            return lookup(awException, args);
            } 
        else
	    {
            return null;
	    }

  }
  
	/**
	 * No instances are made; every member is static.
	 */
	private AWExceptionCommon() {
	}
	
	//
	// lookup string corresponding to a key; the key itself if it is missing
	//
  	private static String getString(String key, String ResourceFile)
  	{
		String temp = "";
		
		try{
                    ResourceBundle rb = ResourceBundle.getBundle( ResourceFile );
			temp = rb.getString( key );
			}
		catch( MissingResourceException mr ) {
			System.out.println("Resource Not Found = " + mr);
			temp = key;
			}
		
		return (temp);
		}

	private static String lookup( String key ) {
		return (getString(key, RESOURCE_FILE));
		}
		
	/**
	 * With the pattern "Cannot create {0}" and the arguments {"SALES"}, the result is "Cannot
	 * create SALES". A single quote in the pattern starts quoted text.
	 */
	private static String lookup( String key, Object[] args ) {
        // MessageFormat substitutes {0} in the string with the
        // FIRST ELEMENT of the Object array, {1} with the second, etc.
        return MessageFormat.format(getString(key, RESOURCE_FILE), args);
	}
}
