package oracle.dss.calculation.client.calcBuilder;

import oracle.dss.datautil.gui.ExceptionListenerDialogAdapter;
import oracle.dss.util.BIBaseException;
import oracle.dss.util.BIException;
import oracle.dss.util.gui.BIJOptionPane;

/**
 * This listener displays a dialog if exceptions arising from the CalcBuilder.
 */
public class CalcBuilderExceptionListenerDialog extends ExceptionListenerDialogAdapter 
{

	/**
	 * This is the method to be overriden to present
	 * a user message about an exception.
	 * @param t the throwable
	 * @param name the class name
	 * @param method the method name
	 * @return communicates the result of interaction with the dialog, if applicable
	 */
	public int processException (Throwable t, String name, String method )
	{
		// Communicate the result
		int retVal = 1;
		String msg = null;
		// Option type for the dialog, DEFAULT_OPTION unless a yes/no question is asked
		int optType = BIJOptionPane.DEFAULT_OPTION;
		BIException bie = null;
		
		if ( null == t )
			return retVal;

		// Use the builder's title for the dialog
		setTitle(CalcBuilder.getIntlString("defaultWizardTitle", getLocale()) );
		
		// Codes are tried in a fixed order and the first match wins. Only BIB-15019 switches the
		// dialog to a yes/no question. 14730 is wrapped so that its text comes from the BIB-15017
		// message.
		bie = getException(t, "10314" );
		if ( bie == null )
		{
			bie = getException(t, "BIB-15021" ); 
			if ( bie == null )
			{
				bie = getException(t, "BIB-15019" );
				if ( bie == null )
				{
					bie = getException(t, "14584");
					if ( bie == null )
						bie = getException(t, "BIB-15023" );
					if ( bie == null )
						bie = getException(t, "BIB-15017" );
					if ( bie == null )
						bie = getException(t, "BIB-15018" );
					if ( bie == null )
						bie = getException(t, "10302" );
					if ( bie == null )
						bie = getException(t, "BIB-15009" );
					if ( bie == null )
						bie = getException(t, "BIB-15011" );
					if ( bie == null )
					{
						bie = getException(t, "14730" );
						if ( bie != null )
							// Report this one under the BIB-15017 message
							t = new CalcBuilderException( "BIB-15017", t );
					}
				}
				else
					// Ask a yes/no question for this one
					optType = BIJOptionPane.YES_NO_OPTION;
			}
		}
		
		// This will be non-null if the exception is one of the handled codes
		if ( null != bie )
		{
			// Now we need to display a message.
			msg = t.getMessage();
			// A null message shows no dialog and returns 1.
			if ( msg != null )
			{
				// Remove the message key, if present
				if (msg.startsWith("BIB-"))
				{
					// Messages from CalcBuilderException start with the key and a space, so only
					// the text after the first space is shown. For example, "BIB-15017 text" shows
					// "text".
					int pos = msg.indexOf(" ");
					if ( pos != -1 )
						msg = msg.substring(pos + 1);				
				}
					
				// Display option dialog as a warning
				retVal =
		    		BIJOptionPane.showOptionDialog(
			        getComponentParent(),
			        msg,
			   	    getTitle(),
			        optType,
			        BIJOptionPane.WARNING_MESSAGE,
			        null,
			        null,
			        null,
			    	getLocale() );
			   	// Without a yes/no question the user's choice is ignored and 4 is returned.
			   	if ( optType == BIJOptionPane.DEFAULT_OPTION )
			   		retVal = 4;
		   	}
		}
		else
		{
			// Let the error handler report other exceptions
			if ( getErrorHandler() != null )
				getErrorHandler().error(t, name, method);
			// Unhandled codes go to the error handler, if there is one, and return 2.
			retVal = 2;
		}
		return retVal;
	}

	/**
	 * Looks for the client code in a client-side BIException
	 * @param t the throwable to inspect
	 * @param code the exception code to look for.
	 * @return BIException the exception to handle or null if it's not a client exception
	 */
	public BIException getException (Throwable t, String code )
	{
		BIException bie = null;
		// Only BIBaseException instances are searched; any other throwable gives null.
		if ( t != null && (t instanceof BIBaseException) )
			bie = ((BIBaseException)t).getException(code);
		return bie;
	}

}
