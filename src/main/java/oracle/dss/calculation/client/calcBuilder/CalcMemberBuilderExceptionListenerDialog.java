package oracle.dss.calculation.client.calcBuilder;

import oracle.dss.datautil.gui.ExceptionListenerDialogAdapter;
import oracle.dss.util.BIBaseException;
import oracle.dss.util.BIException;
import oracle.dss.util.gui.BIJOptionPane;

/**
 * Listens for calculated member exceptions and displays a dialog if 
 * necessary.
 *
 * @see oracle.dss.datautil.ExceptionListener
 */
public class CalcMemberBuilderExceptionListenerDialog extends ExceptionListenerDialogAdapter
{
    /**
     * Code of the exception raised when objects are missing.
     */
    public static final String EXC_OBJECTS_MISSING = "14730";

    /**
     * Constructs a listener that listens for and handles exceptions.
     */
    public CalcMemberBuilderExceptionListenerDialog()
    {
        super();
    }

    /**
    * Displays an error message given the selected operation when the type
    * of exception is of interest (e.g., circular reference) or when
    * an unknown exceptions occurred in which it then passes the
    * exception information to the error handler.
    *
    * @param t the exception
    * @param name the name of the listener
    * @param method the method that detected the exception
     *           
     * @return the option chosen in the dialog when an overwrite is offered,
     *         4 when only a message was shown, 2 when the exception was
     *         passed to the error handler.
    */
     public int processException(Throwable t,String name, String method)
    {
        // A null throwable returns 1 without showing anything.
        int result = 1;
        int optionType = BIJOptionPane.DEFAULT_OPTION;
        BIException ex = null;
        if (t != null)
        {
            // Set dialog title.
            setTitle(CalcMemberBuilder.getIntlString("defaultWizardTitle", getLocale()));
                        
            // Codes are checked in a fixed order and the first match wins. Only BIB-15019 offers
            // an overwrite choice (option type 0); the others show a message only.
            ex = getException(t, "10314");
            if  (ex == null)
            {
               ex = getException(t, "BIB-15021");
               if (ex == null)
               {
                  // dimension name already exists.
                  ex = getException(t, "BIB-15019");
                  if (ex == null)
                  {
                     ex = getException(t, "14584");
                     if (ex == null)
                     {
                        ex = getException(t, "10302");
                        if (ex == null)
                        {
                           // Check for missing objects.
                           ex = getException(t,CalcMemberBuilderExceptionListenerDialog.EXC_OBJECTS_MISSING);
                           // Missing objects are rewrapped as BIB-15032, so that message is the
                           // one displayed.
                           if (ex != null)
                           {
                               // This is one case where we want the exception popped up to the top-level
                               // which in turn raise the dialog.  We do this by reraising a known exception.
                               t = new CalcMemberBuilderException("BIB-15032", t);
                           }
                        }
                     }
                  }
                  else
                  {
                     // offer a choice to overwrite
                     optionType = BIJOptionPane.YES_NO_OPTION;
                  }
               }
            }
            if (ex != null)
            {
               // A message like "BIB-15019 Name exists" is shown as "Name exists". A null message
               // shows no dialog and returns 1.
               String msg = t.getMessage();
               if (msg != null)
               {
                   String key = "BIB-";
                   if (msg.startsWith(key))
                   {
                       int index = msg.indexOf(" ");
                       if (index != -1)
                       {
                           msg = msg.substring(index + 1);
                       }
                   }
                   result = BIJOptionPane.showOptionDialog( getComponentParent(), msg,
                       getTitle(),
                       optionType, 
                       BIJOptionPane.WARNING_MESSAGE, 
                       null,
                       null, 
                       null,
                       getLocale() );
                   // With no choice offered the dialog's return is replaced by 4, so callers never
                   // read it as a choice.
                   if (optionType == BIJOptionPane.DEFAULT_OPTION)
                   {
                       // only a message was shown, so no action is taken.
                       result = 4;
                   }           
               }
            
            }
            else
            {
                // user errors handler
                if (getErrorHandler() != null)
                {
                    // Unmatched exceptions return 2 even when there is no error handler to receive
                    // them.
                    getErrorHandler().error(t,name, method);
                }                
                result = 2;
            }
        }
        
    
        return result;
    }
    /**
     * Gets an exception based on two parameters.
     *
     * @param t the throwable
     * @param excName the name of exception to get
     */
    public BIException getException(Throwable t, String excName)
    {
        BIException result = null;

        if ((t != null) && (t instanceof BIBaseException))
        {
            result = ((BIBaseException)t).getException(excName);
        }
        return result;
    }

}
