package oracle.dss.security;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class MDMAuthenticationDriver implements AuthenticationProvider
{
	private BIExceptionHelper m_exceptionHelper = new BIExceptionHelper();

	/**
	 * Reads "key:value" lines (username, password, etc.) from the file named by
	 * the dad_file_name entry and adds them to the passed hashtable.
	 */	
	public void authenticate(Hashtable connectionData) throws BISecurityException
	{
		String fn = null;
		String key = null;
		String value = null;

		// A null table has nowhere to put results, so it is rejected before the file is read.
		if (connectionData == null)
		{			
			//Invalid set of parameters passed to the authentication driver.
			throw m_exceptionHelper.createSecurityException("17113","NULL_ARGS",null);
		}
		
		try
		{
			// Same literal as BISecurityConstants.DADFILENAME.
			fn = (String)connectionData.get("dad_file_name");

            if (fn == null || fn.length() == 0)
			{				
				//Authentication driver reports no dad_file_name passed to it.
				throw m_exceptionHelper.createSecurityException("17302",null);
			}
			
			FileReader fr =  new FileReader(fn);

			if (fr == null)
			    //Provided file name is null.
			    throw m_exceptionHelper.createSecurityException("17301",null);

			BufferedReader br = new BufferedReader(fr);
			
			String inputStr = null;
			StringTokenizer st = null;
			int numTokens = 0;
			
			while ((inputStr = br.readLine()) != null)
			{
                // ignore comment and blank lines				
				if (inputStr.startsWith("#") || inputStr.trim().length() == 0)
				  continue;
								
                // StringTokenizer drops empty tokens, so "a::b" counts as two. A value containing
                // ':' makes too many fields.
                st = new StringTokenizer(inputStr, ":");
				numTokens = 0;
				
				if ((numTokens = st.countTokens()) != 2)
				{
				    if (numTokens < 2)
				       //Badly formed file: incomplete entry line.
				       throw m_exceptionHelper.createSecurityException("17312",null);
					else
			           //Badly formed file: entry contains too many fields.
					   throw m_exceptionHelper.createSecurityException("17310",null);
				}
				
				if (st.hasMoreTokens())
				{
					key = st.nextToken();
					value = st.nextToken();
					
					if (key == null || key.trim().length() == 0)
				       //Badly formed file: null or empty key name.
				      throw m_exceptionHelper.createSecurityException("17313",null);
					
                    if (value == null || value.trim().length() == 0)
				       //Badly formed file: null or empty key value.
				      throw m_exceptionHelper.createSecurityException("17313",null);
					
					// The file's "username" and "password" keys are renamed to the constant keys
					// that callers read. Other keys are stored as written, untrimmed, while values
					// are trimmed.
					if (key.equals("username"))
						key = BISecurityConstants.USERNAME;
                    else if(key.equals("password"))
                    	key = BISecurityConstants.PASSWORD;
                    		
                   	connectionData.put(key,value.trim());
				}																
			}
            
            if (fr != null)			
				fr.close();				
		}
		catch (FileNotFoundException e)
		{
            throw m_exceptionHelper.createSecurityException("17300",fn,null);
		}
		catch (Exception e)
		{
		    // The BISecurityExceptions thrown above also land here and are wrapped in a 17309
		    // exception.
		    throw m_exceptionHelper.createSecurityException("17309",e);
		}
	}
}
