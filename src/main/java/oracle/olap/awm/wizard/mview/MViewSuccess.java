package oracle.olap.awm.wizard.mview;

import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The successful completion page of the wizard
 **/
public class MViewSuccess extends MViewWizardPage
{
  //////////////////////////////////////////////////////////////////////////
  /// Constructor
  //////////////////////////////////////////////////////////////////////////

  /**
   * Creates page
   */
  public MViewSuccess()
  {
    //getting panel,image and title
    m_panel = new MViewSuccessPanel();
    String title    = ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.TITLE");

    //initialising
    initialise(m_panel, IMAGE, title);

    //setting can go back flag
    setCanGoBack(false);
  }

  //////////////////////////////////////////////////////////////////////////
  /// Implementation of WizardPage Methods
  //////////////////////////////////////////////////////////////////////////

  /**
   * Called when the page is opened disabling cancel button and adding
   * text to the text area of the panel.
   **/
  protected void onEnterPage()
  {
    // Nothing remains to cancel on this final page.
    getWizard() .enableCancel(false);

    //getting the appropriate message
    String msg    = ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_4"); 
    // Fills argument 0 of the resource message with the log file name.
    msg    = MessageFormat.format(msg, new Object[]{"mview.log"});

    //setting the text to the text area
    m_panel.getLogTextArea().setText(getWizardObject().getLog() + "\n" + msg);

    getWizard().setHelpID("wizard_aggplan_success"); // the help id
    AwmHelp.getInstance().getHelpID(getWizard());
  }

  //////////////////////////////////////////////////////////////////////////
  /// Private Data Members
  //////////////////////////////////////////////////////////////////////////

  /**
   * Panel
   */
  private MViewSuccessPanel m_panel = null;

  /**
   * The success icon
   */
  private static final String IMAGE = "awImport.gif";
}
