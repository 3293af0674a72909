package oracle.dss.thin.beans;

import java.util.EventListener;

/**
 * Top-level interface defining a dialog event. 
 * 
 */
public interface DialogListener extends EventListener
{
 /**
  * Event method called in the DialogListener
  *
  *@param theEvt the DialogEvent instance assocated to the event notification
  */  
  public void handleDialogEvent(DialogEvent theEvt);
  
}
