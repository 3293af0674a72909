package oracle.dss.queryBuilder;

import oracle.dss.util.BIBaseRuntimeException;

/**
 * The Query Builder Runtime Exception extends our top level run time exception.
 * <p>This class will append the localized exception message.
 */
public class QueryBuilderRuntimeException extends 
  BIBaseRuntimeException
{
  /**
   * This is a run time exception from Query Builder.
   * <p>QueryBuilderRuntimeExceptions are an internal way to pass errors for
   * unexpected problems. The localized message is appended to the message.
   * @param s aString or a resource name.
   * @param exception exception caused the exception.
   */
  public QueryBuilderRuntimeException(String s, Throwable exception)
  {
    super(s, exception);
  }

  /**
   * Use this method to get the localized message.
   * @return the localized message.
   */
  public String getMessage()
  {
    // The raw message is used as a resource key. When a localized string exists, the result is the
    // key, a space, then that string; otherwise the message is returned unchanged.
    String message = super.getMessage();
    if (message != null)
    {
      String messages = QueryBuilder.getIntlString(message);
      if (messages != null)
      {
        StringBuffer buffer = new StringBuffer(message);
        buffer.append(" ");
        buffer.append(messages);
        return buffer.toString();
      }
    }
    return message;
  }
}
