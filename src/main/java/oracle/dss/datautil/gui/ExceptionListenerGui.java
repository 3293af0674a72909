package oracle.dss.datautil.gui;

import oracle.dss.datautil.ExceptionListener;

/** 
 * Classes that support this interface should be able to handle exceptions invoking a GUI
 * in response. For non-GUI responses, the <code>ExceptionListener</code> interface can be used. 
 */
public interface ExceptionListenerGui extends ExceptionListener, ExceptionListenerDialogCallback
{
  /**
   * Option that can be chosen in an <code>ExceptionListener</code>.
   */  
  static int YES_OPTION = 0;
  /**
   * Option that can be chosen in an <code>ExceptionListener</code>.
   */
  static int NO_OPTION = 1;
  /**
   * Option that can be chosen in an <code>ExceptionListener</code>.
   */
  static int CANCEL_OPTION = 2;
  /**
   * Option that can be chosen in an <code>ExceptionListener</code>.
   */
  static int CLOSED_OPTION = 3;    
  /**
   * Option that can be chosen in an <code>ExceptionListener</code>.
   */
  static int OK_OPTION = 4;
  /**
   * Option that can be chosen in an <code>ExceptionListener</code>.
   */
  static int NONE_OPTION = 5;
}
