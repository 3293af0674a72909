package oracle.olap.awm.eif;

import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JPanel;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.Logger;

/**
 * <code>EifTab</code> is the superclass for various other
 * tabs that would need to be instantiated.
 *
 */
public class EifTab extends JPanel
{
  /**
   * Creates an <code>EifTab</code> object
   *
   * @param name   The name of the tab
   * @param helpId The help resource key
   */
  public EifTab(String name, String helpId)
  {
    super();

    m_name = name;

    // Without a help ID the tab registers no help.
    if (helpId != null)
    {
      AwmHelp.getInstance().setHelpID(this, helpId);
    }
  }


  /**
   * Returns the name of the tab.
   *
   * @return The name of the tab
   */
  public String getName()
  {
    // Overrides Component.getName to return the title given at construction, which EifDialogPanel
    // uses as the tab label.
    return m_name;
  }
  
  public void setDialog(EifDialog dialog)
  {
    String logSource = "EifTab.setDialog()";

    Logger.logDebug(logSource, "Setting m_dialog");

    m_dialog = dialog;
  }
  
  public EifDialog getDialog()
  {
    String logSource = "EifTab.getDialog()";

    Logger.logDebug(logSource, "Getting m_dialog");
    
    // If no dialog is set yet, this waits 250 ms once on the calling thread. It then returns
    // whatever is set, which can still be null.
    if (m_dialog == null)
    {
      Logger.logDebug(logSource, "ERROR m_dialog is null!");
      
      Thread thread = new Thread();
      
      // pause briefly in case the dialog is still being set
      try
      {
        // sleep is static, so it pauses the current thread; the new Thread is never started.
        thread.sleep(250);
      }
      catch (InterruptedException ie)
      {
        Logger.logDebug(logSource, "Sleep thread interrupted");
      }
     
      if (m_dialog == null)
      {
        Logger.logDebug(logSource, "Error m_dialog is still null!");
      }
      else
      {
        Logger.logDebug(logSource, "Got a good m_dialog after pausing.");
      }

    }
    
    return m_dialog;
  }

 

  /**
   * Initialises the fields of this tab.
   * 
   * @param conn
   * @throws SQLException
   */
  public void initialiseFields(Connection conn) throws SQLException
  {
  }


  /**
   * Returns an EifError to indicate one of validation errors in the
   * Tab's fields - it is a convenience method to allow the overall
   * dialog panel to know if there are problems in any of the Tabs.
   * If no errors, returns null.
   *
   * @return An <code>EifError</code>, null if no errors
   */
  public EifError validateFields()
  {
    // The base tab has nothing to check, so it never blocks dismissal.
    return null;
  }



  /*-----------------------------------------------------------
   * Population Method
   *-----------------------------------------------------------*/
  /**
   * Populates the EifParams object prior to running EIF.
   *
   * @param p The EifParams object, ready to be modified.
   */
  public void populateEifParams(EifParams p)
  {
  }


  /*-----------------------------------------------------------
   * Private Properties
   *-----------------------------------------------------------*/
  private String      m_name = "";
  private EifDialog   m_dialog = null;
  
}
