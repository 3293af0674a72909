/*
 * Builds the success panel: three labels taken from resources, the first one bold, then a
 * read-only scrollable text area that PageImportSuccess fills through getLogTextArea.
 * GridBagLayout stacks them in one column and gives the scroll pane all spare height. When saving
 * to a log file is on, construction replaces the first label's text with a smaller plain message
 * formatted with the wizard's log file location.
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
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class PageImportSuccessPanel extends WizardPanel 
{
  /**
   * Read by jbInit for the log file location, so it is assigned before jbInit is called.
   */
  ImportWizard m_wizard;
  public PageImportSuccessPanel( ImportWizard wizard)
  {
      super("wizard_aw_create_success");
      m_wizard = wizard;
      jbInit();

  }
  
  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel4 = new MultiLineLabel();
  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private JTextArea jTextArea1 = new JTextArea();
         
  private void jbInit() {
    setLayout(new GridBagLayout());
    jTextArea1.setEditable(false);
    eWTScrollPane1.getViewport().add(jTextArea1);
    
    multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
    multiLineLabel1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_1"));
    multiLineLabel2.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_2"));
    multiLineLabel3.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_3"));
   
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    // A RELATIVE row in column 0 places each component below the last, so the add calls below fix
    // the display order.
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets =new Insets(2,0,2,0);
    add(multiLineLabel1,c);
    add(multiLineLabel2, c);
    add(multiLineLabel3, c);
    // The scroll pane is eight rows tall and the only component with vertical weight, so it grows
    // with the page while the labels keep their preferred height.
    c.gridheight = 8;
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    add(eWTScrollPane1, c);
        
   if(PreferencesManager.getInstance().getSaveToLogFile()) {
       String logFileName = m_wizard.getLogFileLocation() ;
       // The resource pattern is formatted with the location as its single argument, and the
       // result becomes the top label's text.
       String label3Text = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_4"), logFileName.toString());
       multiLineLabel1.setFont(new java.awt.Font("Dialog", 0, 10));
       multiLineLabel1.setText(label3Text);
       
     }    
     
  }
  
  public JTextArea getLogTextArea( ) { return jTextArea1; }


}
