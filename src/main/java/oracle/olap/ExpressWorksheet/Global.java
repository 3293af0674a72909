package oracle.olap.ExpressWorksheet;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The worksheet's numbered messages (WorksheetMsg), shared by all its classes once the front end
 * has set the bundle. Before that, or for a number the bundle lacks, a message shows as its
 * number.
 */
public class Global
{
  private static MessageBundle s_bundle;

  private Global()
  {
  }

  public static void setMessageBundle(MessageBundle bundle)
  {
    s_bundle = bundle;
  }

  public static String getMessage(String id)
  {
    return getMessage(id, (Object[])null);
  }

  /** The message with {0} replaced by arg. */
  public static String getMessage(String id, String arg)
  {
    return getMessage(id, new Object[] {arg});
  }

  /** The message with {0} and {1} replaced by arg1 and arg2. */
  public static String getMessage(String id, String arg1, String arg2)
  {
    return getMessage(id, new Object[] {arg1, arg2});
  }

  private static String getMessage(String id, Object[] args)
  {
    if (s_bundle == null)
      return id;
    return s_bundle.getMessage(id, false, args);
  }
}
