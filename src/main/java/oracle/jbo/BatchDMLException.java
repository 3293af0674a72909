package oracle.jbo;

import com.sun.java.util.collections.ArrayList;

import oracle.jbo.common.StringManager;

/**
 * Indicates that one or more errors occurred while doing a batched, multi-row DML operation.
 * The individual errors are available as the details of this exception.
 * 
 */

public class BatchDMLException extends DMLException
{

  /**
   * The creator of this exception must provide a list of exceptions
   * for the details.
   */
  public BatchDMLException(ArrayList details)
   {
    // The details come from the list, not from message parameters.
    super(CSMessageBundle.class, "25050", null, null);
    mHelper.setDetailsList(details);
  }

  /**
   * The operation type of a failed batch operation is not known.
   * @return -1
   */
  public int getOperation()
  {
    return -1;
  }
  
  /**
   * Returns the message describing a failed batch DML operation.
   */
  public static String getOperationString(int operation)
  {
    try
    {
      // The operation argument is ignored, so message 01229 is returned for every value.
      return StringManager.getString(
        Class.forName("oracle.jbo.CSMessageBundle").getName(),
        "01229", null, null);
    }
    catch (ClassNotFoundException e)
    {
      // rethrown unchecked, without wrapping
      throw sneakyThrow(e);
    }
  }

  /**
   * The cast to T is erased, so t is thrown unchanged and a checked exception escapes without
   * being declared. Callers write throw sneakyThrow(e) only to satisfy the compiler.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
  {
    throw (T) t;
  }
  
   static final long serialVersionUID = -238263387161265704L;

}
