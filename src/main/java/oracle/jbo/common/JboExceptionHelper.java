package oracle.jbo.common;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

import oracle.jbo.JboException;

/**
 * Helper class for all exceptions.
 * Performs common exception operations like Exception chaining, and message building.
 */
public class JboExceptionHelper
{
  JboMessage mEx = null;
  String mMsg = null;
  /**
   * The empty code, never null, selects the format without the product and error codes.
   */
  String mErrorCode = "";
  Object[] mErrorParams = null;
  ArrayList mDetails = null;
  boolean mAppendCodes=true;

  /**
   * Creates a helper for the given message owner.
   * @param msg the error message
   */
  public JboExceptionHelper (JboMessage ex, String msg, String errorCode, Object[] errorParams )
  {
    mEx = ex;
    mMsg = msg;
    if (errorCode!=null) mErrorCode=errorCode;
    mErrorParams=errorParams;
  }
  
  /**
   * Returns the formatted message without a specific locale.
   * @return
   */
  public String getMessage() 
  {
    return getLocalizedMessage(null);
  }

  /**
   * Returns the the message with the product code and the message code (if specified) 
   * prepended - the base message is unchanged.
   * For example:  JboException("21043","Modulus out of range") will return "JBO-21043: Modulus out of range"
   * while JboException("Modulus Out of Range") will return "Modulus Out of Range"
   */
  public String getLocalizedMessage(Locale locale)
  {
    String formatMsg = getErrorMsgFormat(locale);

    Object[] params = getErrorParameters();
    if (params!=null)
    {
      // getErrorParameters returns a copy, so this in-place conversion leaves mErrorParams
      // unchanged. Nulls become the text "null", and objects other than String, Number and Date
      // are passed as toString.
      for (int pos = params.length-1; pos>=0; pos--)
      {
        Object param = params[pos];

        // Parameters other than String, Number and Date are passed
        // in their string form.

        if ((param != null) && (!(param instanceof String)) && 
            (!(param instanceof Number)) && (!(param instanceof Date)))
          params[pos] = param.toString();
        else if (param == null)
          params[pos] = "" + param;
      }
    }
    String baseMessage = getErrorMsg(locale, params);
    // With product code "JBO" and code "21043" the result is "JBO-21043: Modulus out of range".
    // Without an error code, "{2}" yields the base message alone.
    if(mAppendCodes)
      return(MessageFormat.format(formatMsg, new  Object[]{getProductCode(), getErrorCode(), baseMessage }));
    else
      return(baseMessage);
    
  }  

  /**
   * Returns the raw base message, with all parameters as specified
   * above (e.g. "{0}") still inplace 
   * 
   */
  public String getBaseMessage() 
  {  
    return mMsg;
  }

  /**
   * Returns the raw base message, with all parameters as specified
   * above (e.g. "{0}") still inplace , in the specified locale if specified
   * 
   */
  public String getLocalizedBaseMessage(Locale locale) 
  {  
    return mMsg;
  }

  /**
   * returns the name of the jbo resource bundle.  Only applicable to
   * JboExHelperLocalized exceptions. 
   */
  public String getResourceName()
  {
    return null;
  }
  
  /**
   * Returns the resource bundle class. Only applicable to
   * JboExHelperLocalized exceptions.
   */
  public Class getResourceClass()
  {
    return null;
  }
   
  /* 
     Returns a copy of the error parameters, or an empty array
     if there are none.
  */
  public Object[] getErrorParameters() 
  {
    // The clone is shallow; the parameter objects themselves are shared.
    return mErrorParams==null? new Object[]{}:mErrorParams.clone();
  }
  
  public void setErrorParameters(Object[]params)
  {
    mErrorParams=params;
  }

  public String getErrorCode() 
  {
    return mErrorCode;
  }

  public String getProductCode()
  {
    return mEx.getProductCode();
  }
  
  protected String getErrorMsg(Locale locale, Object[] params)
  {
    // mMsg is a MessageFormat pattern, so literal apostrophes and braces in it must be quoted.
    return MessageFormat.format(mMsg, params);
  }
  
  protected String getErrorMsgFormat(Locale locale)
  {
    return mErrorCode.length()==0?"{2}":"{0}-{1}: {2}";
  }

  /**
   * Get a list of the details for this exception. If there are no details,
   * then a 0-length array is returned.
   * @return an array with the details, or a 0-length array
   */
  public Object[] getDetails()
  {
    if(mDetails != null)
      return mDetails.toArray();
    else
      return new Object[0];
  }

  /**
   * Get the detail message for the exception. This will include any detail
   * messages that might have been passed in the constructor, or setDetail.
   *
   * This handles Throwable details EXCEPT for JboException. JboException
   * has an overloaded getDetailMessage that calls it recursively so
   * deep stacked JboExceptions are properly handled.
   * @return formatted details.
   */
  public String getDetailMessage()
  {
    StringBuffer msgbuf = new StringBuffer();

    // Begins with the owner's own message, then appends the details.
    msgbuf.append(mEx.getMessage());
    buildAllMessage(msgbuf);

    return msgbuf.toString();
  }

  /**
   * Recursively build all messages.
   * This overloaded method handles detail handling for JboExceptionHelper BESIDES
   * the JboException. The JboException handles it own message resolution but 
   * calls this method to handle messages that are NOT JboException.
   */
  void buildAllMessage(StringBuffer msgbuf)
  {
    if(mDetails != null)
    {
      for(Iterator it=mDetails.iterator(); it.hasNext();)
      {
        Object adetail = it.next();
        // JboException details add their full detail message recursively. Other exceptions add ":
        // " plus their message. Non-exception details are skipped.
        if(adetail instanceof JboException)
          msgbuf.append( ((JboException)adetail).getDetailMessage());
        else if(adetail instanceof Exception)
        {
          Exception ae = (Exception)adetail;
          msgbuf.append( ": ")
                .append( ae.getMessage());
        }
      }
    }
  }

  /**
   * Set the details for the exception.
   * @param <CODE>details</CODE> an array of objects containing the details.
   */
  public void setDetails(Object[] details)
  {
    if(details != null)
    {
      // The array is copied, so later changes to the caller's array do not reach the details.
      mDetails = new ArrayList();
      for(int i=0; i<details.length; i++)
        mDetails.add(details[i]);
    }
    else
      mDetails = null;
  }

  public void setDetailsList(ArrayList detail)
  {
    // The caller's list is kept by reference, and later changes to it show up in the details.
    mDetails = detail;
  }

  public ArrayList getDetailsList()
  {
    // Returns a shallow copy, so callers cannot change the stored list through it.
    return (mDetails != null) ? (ArrayList)mDetails.clone() : null;
  }

  /**
   * Add a detail to the details array. The details list will be created
   * if necessary.
   * @param <CODE>detail</CODE> the object containing detail information.
   */
  public void addToDetails(Object detail)
  {
    if(mDetails == null)
      mDetails = new ArrayList();
    mDetails.add(detail);
  }
  
  public boolean isAppendCodes()
  {
    return mAppendCodes;
  }
  
  public void setAppendCodes(boolean appendCodes)
  {
    // When false, getLocalizedMessage returns only the base message, without the product and error
    // codes.
    mAppendCodes=appendCodes;
  }

}
