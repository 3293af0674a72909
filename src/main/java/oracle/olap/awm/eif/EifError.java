package oracle.olap.awm.eif;

import java.awt.Component;

import javax.swing.JPanel;

import oracle.olap.awm.util.ResourceUtils;

/**
 * <code>EifError</code> defines properties for an invalid user-selected
 * import/export value. It allows the dialog to
 * remember which offending tab/tab panel first triggered the error.
 */
public class EifError
{
  /**
   * Type codes stored in m_type and tested by the is methods. Only VALIDATION_ERROR and
   * IMPORT_EXPORT_ERROR make the dialog show the message and refocus.
   */
  public final static int VALIDATION_ERROR    = 0;
  public final static int IMPORT_EXPORT_ERROR = 1;
  public final static int OUTPUT_TO_SHOW = 2;

  /**
   * -1 matches no type, and the constructor always overwrites it. Any code other than the three
   * constants makes every is method return false.
   */
  private int       m_type            = -1;
                
  private String    m_error           = "";
  private JPanel    m_offendingPanel  = null;
  private Component m_offendingComponent = null;
  private Exception m_exception       = null;

  /**
   * Creates an <code>EifError</code> object. It takes the error type and the source
   * panel involved in the offense.
   *
   * @param type              One of VALIDATION_ERROR, IMPORT_EXPORT_ERROR or OUTPUT_TO_SHOW
   * @param errorID           The resource ID of the error
   * @param error             The error message if do not want to use the resource ID
   * @param offendingPanel    The tab panel to switch the user to
   * @param offendingComponent The component to ask to receive focus
   * @param exception         The input exception if any
   */
  public EifError(int type, String errorID, String error,
                              JPanel offendingPanel,
                              Component offendingComponent,
                              Exception exception)
  {
    m_type             = type;
    m_offendingPanel   = offendingPanel;
    m_offendingComponent = offendingComponent;
    m_exception        = exception;

    // A resource ID takes precedence over a literal message. If both are null, the message stays
    // empty.
    if (errorID != null)
    {
      m_error = ResourceUtils.getString(errorID);
    }
    else
    {
      if (error != null)
      {
        m_error = error;
      }
    }
  }

  /**
   * Returns if this error is for validation of user selections.
   *
   * @return if this error is a user selection validation error.
   */
  public boolean isValidationError()
  {
    return m_type==VALIDATION_ERROR;
  }
    
  /**
   * Returns if this error is for an import/export error.
   *
   * @return if this error is an import/export error
   */
  public boolean isImportExportError()
  {
    return m_type==IMPORT_EXPORT_ERROR;
  }

  /**
   * Returns if this error should be used to show an output dialog
   *
   * @return if this error is a show output error
   */
  public boolean isOutputToShow()
  {
    return m_type==OUTPUT_TO_SHOW;
  }


  /**
   * Returns the message for this error
   *
   * @return a message describing the error.
   */
  public String getError()
  {
    return m_error;
  }

  /**
   * Returns the offending panel.
   *
   * @return the offending panel in a tabbed dialog.
   */
  public JPanel getOffendingPanel()
  {
    return m_offendingPanel;
  }

  /**
   * Returns the offending Component.
   *
   * @return the offending Component to set focus on.
   */
  public Component getOffendingComponent()
  {
    return m_offendingComponent;
  }

  /**
   * Returns the exception.
   *
   * @return the exception.
   */
  public Exception getException()
  {
    return m_exception;
  }

}
