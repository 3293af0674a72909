/*
 * Builds the panel shown when an import fails: a bold heading, an explanatory label and a
 * read-only text area inside a scroll pane. The wizard fills the text area through getLogTextArea.
 * All components are stacked in one GridBagLayout column, and the scroll pane takes all spare
 * height. When saving to a log file is on, construction replaces the heading with a smaller plain
 * message that names the wizard's log file location.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class PageImportFailurePanel extends WizardPanel 
{
  /**
   * Read by jbInit for the log file location, so the constructor assigns it before calling jbInit.
   */
  ImportWizard m_wizard;
  public PageImportFailurePanel( ImportWizard wizard)
  {
      super("wizard_aw_create_failure");
      m_wizard = wizard;
      jbInit();

  }
  
  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private JTextArea jTextArea1 = new JTextArea();
      
  private void jbInit() {
    setLayout(new GridBagLayout());
    jTextArea1.setEditable(false);
    eWTScrollPane1.getViewport().add(jTextArea1);
    
    multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
    multiLineLabel1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_1"));
    multiLineLabel2.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_2"));
   
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    // A RELATIVE row in column 0 puts each added component in the row below the previous one, so
    // the order of the add calls sets the top-to-bottom order.
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets =new Insets(2,0,2,0);
    add(multiLineLabel1,c);
    add(multiLineLabel2, c);
    // The scroll pane spans eight rows and has the only nonzero weighty, so it absorbs all extra
    // vertical space when the page is resized.
    c.gridheight = 8;
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    add(eWTScrollPane1, c);

    
    if(PreferencesManager.getInstance().getSaveToLogFile()) {
       String logFileName = m_wizard.getLogFileLocation() ;
       // The resource pattern is formatted with the log file location as its single argument.
       String label3Text = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_3"), logFileName.toString());
       multiLineLabel1.setFont(new java.awt.Font("Dialog", 0, 10));
       multiLineLabel1.setText(label3Text);
       multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
     }
    
    // The trailing label gets no bottom inset and no vertical weight, so it keeps its preferred
    // height below the scroll pane.
    c.insets =new Insets(2,0,0,0);
    c.gridheight = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;   
    add(multiLineLabel3,c);
      
  }
  
  public JTextArea getLogTextArea( ) { return jTextArea1; }


}
