package oracle.dss.datautil;

import oracle.dss.util.ErrorHandlerCallback;

/**
 * Told of the exceptions that a data utility meets, so that an application can report them and
 * choose how to go on.
 */
public interface ExceptionListener extends ErrorHandlerCallback
{
  /**
   * Processes exception e, raised in methodName, with a message for the user.
   *
   * @return the choice made (such as ExceptionListenerGui.OK_OPTION)
   */
  public int processException(Throwable e, String methodName, String message);
}
