/*
 * Lays out the progress panel shown while an import runs. From top to bottom it holds a bold
 * banner label, a progress bar that also paints its value as text, a stage label and a read-only
 * scrolling log area. The getters hand these components to PageProcessObjects, which updates them
 * as the import reports progress.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.wizard.WizardPanel;

public class PageProcessObjectsPanel extends WizardPanel 
{
  public PageProcessObjectsPanel( ImportWizard wizard )
  {
    super("wizard_aw_create_processing");
    // In called mode the help page is switched to the addcube processing topic.
    if( wizard.getImportWizardCalledMode() )
    {
        this.setWizardHelpPage("wizard_aw_addcube_processing");
    }
    jbInit();
  }
  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel3 = new MultiLineLabel();
  private JProgressBar jProgressBar1 = new JProgressBar();
  private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();
  private JTextArea jTextArea1 = new JTextArea();
  private void jbInit() {
    setLayout(new GridBagLayout());
    jProgressBar1.setStringPainted(true);
    jTextArea1.setEditable(false);
    eWTScrollPane1.getViewport().add(jTextArea1);
    
    multiLineLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    // The larger 5-pixel vertical insets space out the banner, progress bar and stage label.
    c.insets =new Insets(5,0,5,0);
    add(multiLineLabel1,c);
    add(jProgressBar1, c);
    add(multiLineLabel2, c);
    // The scroll pane spans eight rows and is the only component with vertical weight, so it takes
    // all extra height.
    c.gridheight = 8;
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    add(eWTScrollPane1, c);
   

  }
  
  public MultiLineLabel getBannerLabel( ) { return multiLineLabel1; }
  public MultiLineLabel getStageLabel( )  { return multiLineLabel2; }
  public JProgressBar   getProgressBar( ) { return jProgressBar1;   }
  public JTextArea      getLogTextArea( ) { return jTextArea1;      }
}
