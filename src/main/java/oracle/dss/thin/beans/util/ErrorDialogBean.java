package oracle.dss.thin.beans.util;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 *  Use this bean to create an error dialog
 */
public class ErrorDialogBean extends BaseMutableUINode
{
  /**
   * Construct the bean
   */
  public ErrorDialogBean()
  {
    // Registers the BI renderers so the "errorDialog" element in this namespace can be rendered.
    super("http://xmlns.oracle.com/bibeans", "errorDialog", null);
    CaboUtils.registerBIBeanRenderers();
  }

  /**
   *  Set the exception to display.
   */
  public final void setException(Throwable t)
  {
    setAttributeValue(ERROR_DIALOG_EXCEPTION_ATTR, t);
  }
  
  /**
   *  Get the currently set exception.
   */
  public final Throwable getException()
  {  
      // The stored value must be a Throwable; values set through setException always pass this
      // cast.
      return (Throwable)getAttributeValue(ERROR_DIALOG_EXCEPTION_ATTR); 
  }    

  /**
   *  Set the message to display.
   */
  public final void setMessage(String m)
  {
    setAttributeValue(ERROR_DIALOG_MESSAGE_ATTR, m);
  }
  
  /**
   *  Get the message to display.
   */
  public final String getMessage()
  {
      return (String)getAttributeValue(ERROR_DIALOG_MESSAGE_ATTR);   
  }

  /**
   *  Set the message type.
   */
  public final void setMessageType( String m )
  {
    setAttributeValue(ERROR_DIALOG_MESSAGETYPE_ATTR, m);
  }

  /**
   *  Get the message type.
   */
  public final String getMessageType()
  {
    return (String)getAttributeValue(ERROR_DIALOG_MESSAGETYPE_ATTR);
  }

  /**
   * These keys come from BIConstants, so anything reading those constants sees the values set
   * here.
   */
  public static final AttributeKey ERROR_DIALOG_MESSAGE_ATTR = 
    BIConstants.ERROR_DIALOG_MESSAGE_ATTR;
  
  public static final AttributeKey ERROR_DIALOG_MESSAGETYPE_ATTR = 
    BIConstants.ERROR_DIALOG_MESSAGETYPE_ATTR;    
    
  public static final AttributeKey ERROR_DIALOG_EXCEPTION_ATTR = 
    BIConstants.ERROR_DIALOG_EXCEPTION_ATTR;    
}
