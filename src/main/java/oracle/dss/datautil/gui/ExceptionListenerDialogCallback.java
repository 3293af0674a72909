package oracle.dss.datautil.gui;

/** 
 * Classes that support this interface should be able to accept an <code>ExceptionListenerDialog</code> object 
 * as a callback.
 */
public interface ExceptionListenerDialogCallback 
{  
  /** 
   * Add an <code>ExceptionListenerDialog</code> that can be used for returning user input
   * when an exception is passed to an <code>ExceptionListener</code> dialog.
   * @param exceptionListenerDialog
   */
  public void addExceptionListenerDialog(ExceptionListenerDialog exceptionListenerDialog);

  /** 
   * Get the current <code>ExceptionListenerDialog</code> object. 
   * @return <code>ExceptionListenerDialog</code> - An object that can be used capture user
   * input in dialogs.
   */
  public ExceptionListenerDialog getExceptionListenerDialog();

  /**
   * Remove previous <code>ExceptionListenerDialog</code> callback object from the <code>ExceptionListener</code> object.
   */
  public void removeExceptionListenerDialog();
}
