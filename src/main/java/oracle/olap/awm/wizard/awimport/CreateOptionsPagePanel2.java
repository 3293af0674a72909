/*
 * Builds the advanced-options wizard page where the user chooses whether to define composites and
 * how imported objects are named, writing each choice into the shared ImportWizard. The
 * constructor stores the wizard before jbInit, because jbInit reads its flags to set initial
 * control states. The composites check box toggles its wizard flag and shows or hides the wizard's
 * two composite pages. The default-targets check box toggles its flag and, when it turns the flag
 * on, disables and clears both the prefix field and the wizard's stored prefix. Prefix text
 * reaches the wizard only through the field's action listener.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class CreateOptionsPagePanel2 extends WizardPanel
{
  CreateOptionsPage2 m_createOptionsPage2;
  ImportWizard m_wizard;


  public CreateOptionsPagePanel2(ImportWizard wiz)
  {
    super("wizard_aw_create_select_analytic_workspace");
 
    m_wizard = wiz;

    // In the mode reported by getImportWizardCalledMode, the page uses a different help topic than
    // the one passed to super.
    if (wiz.getImportWizardCalledMode() == true) {
        setWizardHelpPage("wizard_aw_addcube_options");
    }
    
    jbInit();
  }


  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private MultiLineLabel multiLineLabel12 = new MultiLineLabel();  
  private MultiLineLabel multiLineLabel11 = new MultiLineLabel();
  private JLabel labelDisplayName = new JLabel();

  private JCheckBox definePage = new JCheckBox();
  private JCheckBox showTargetNames = new JCheckBox();
  private JCheckBox addCubeNameAsPrefix = new JCheckBox();
  
  private RestrictedTextField m_prefixName = new RestrictedTextField();

  private TitledPane titledPane11 = new TitledPane();
  private JLabel titledPane1Label1 = new JLabel();

  private TitledPane titledPane12 = new TitledPane();
  private JLabel titledPane1Label2 = new JLabel();
  
  
  private void jbInit()
  {
    setLayout(new GridBagLayout());

// Add target name panel code.
    labelDisplayName.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS2.ADD_PREFIX_NAME"));

    titledPane1Label1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS2.SPECIFY_COMPOSITES_TITLED_LABEL"));
    titledPane11.setTitle(titledPane1Label1);

    titledPane1Label2.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS2.SPECIFY_PREFIX_TITLED_LABEL"));
    titledPane12.setTitle(titledPane1Label2);

    showTargetNames = new JCheckBox(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS2.ADD_TARGET_NAMES_LABEL"), getImportWizard().getUseDefautTargets());
    showTargetNames.addActionListener(new java.awt.event.ActionListener() {
               public void actionPerformed(ActionEvent e) {
                          // The new flag negates the wizard's stored value; e.g. stored true
                          // becomes false, which re-enables the prefix field and the cube-name
                          // option.
                          boolean value_ = ( getImportWizard().getUseDefautTargets()) ? false : true;
                          getImportWizard().setUseDefautTargets(value_);
                          System.out.println("useDefaultTargetNames = " + value_);
                          
                          // Clearing both the field and the wizard's prefix on every toggle means
                          // no earlier prefix survives a switch between default and custom names,
                          // and the filter mode is set again to match construction.
                          m_prefixName.setEnabled(!value_);
                          m_prefixName.setText("");    
                          m_prefixName.setFilterMode(1);
                          getImportWizard().setPrefixName("");

                          addCubeNameAsPrefix.setEnabled(!value_);
                                                    
      }});

   definePage = new JCheckBox(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS2.SPECIFY_COMPOSITES_LABEL"), getImportWizard().getDefineComposites());
    
    definePage.addActionListener(new java.awt.event.ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                          // Same negation scheme: the wizard's stored value is flipped, not read
                          // from the box.
                          boolean value_ = ( getImportWizard().getDefineComposites()) ? false : true;
                          getImportWizard().setDefineComposites(value_);
                          System.out.println("useDefaultComposites = " + value_);                          
                          // Both composite pages are visible exactly when the flag is true, so
                          // unchecking hides both.
                          getImportWizard().getSpecifyComposites().setVisible(value_);
                          getImportWizard().getSpecifyComposites4().setVisible(value_);

                          
                      }});

    titledPane11.add(definePage);

    // Each construction resets the cube-name-as-prefix flag to false, discarding any earlier
    // value.
    getImportWizard().setUseCubeNameAsPrefix(false);

    m_prefixName.setFilterMode(1);
    // The wizard's prefix changes only when the field fires an action event, so typed text without
    // one is not copied; getPrefixString reads the live text instead.
    m_prefixName.addActionListener(new java.awt.event.ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                          String prefixName = m_prefixName.getText();
                          getImportWizard().setPrefixName(prefixName);                             
                      }});
                                                 
    multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
    multiLineLabel1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS2.TOP_LABEL_ADVANCED_OPTION"));

    multiLineLabel12.setTextWrapper(WordWrapper.getTextWrapper());
    multiLineLabel12.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS2.TOP_LABEL_TARGET_NAME_OPTION"));

    // The outer GridBagLayout puts the top label in row 0, the composites pane in row 2 and the
    // naming pane in row 4, all in column 0, and empty rows take no height.
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 4;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0;
    c.fill = c.HORIZONTAL;
    c.anchor = c.WEST;
    c.insets = new Insets(0, 0, 2, 0);
    this.add(multiLineLabel1, c);
    
    JPanel panCreateOpts = new JPanel();
    panCreateOpts.setLayout(new GridLayout(1, 1));
    GridBagConstraints panC1 = new GridBagConstraints();
    panC1.gridx = 0;
    panC1.gridy = 0;
    panC1.fill = GridBagConstraints.HORIZONTAL;
    panC1.anchor = GridBagConstraints.WEST;
    panC1.insets = new Insets(5, 0, 0, 0);
    panCreateOpts.add(definePage);

    titledPane11.add(panCreateOpts);

    c.gridx = 0;
    c.gridy = 2;
    c.gridwidth = 10;
    c.gridheight = 1;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.CENTER;
    c.insets = new Insets(5, 0, 0, 0);
    this.add(titledPane11, c);

    c.gridx = 0;
    c.gridy = 3;
    c.gridwidth = 4;
    c.gridheight = 1;
    c.fill = c.HORIZONTAL;
    c.anchor = c.CENTER;
    c.insets = new Insets(20, 0, 0, 0);

    
    JPanel panTargetOpts = new JPanel();
    // The three stacked cells hold, in add order, the prefix label, the prefix field and the
    // default-targets box; GridLayout places them by add order only.
    panTargetOpts.setLayout(new GridLayout(3, 1));
    GridBagConstraints panT1 = new GridBagConstraints();

    panT1.gridx = 0;
    panT1.gridy = 0;
    panT1.fill = GridBagConstraints.HORIZONTAL;
    panT1.anchor = GridBagConstraints.WEST;
    panT1.insets = new Insets(10, 0, 2, 0);
    panTargetOpts.add(labelDisplayName);

    panT1.gridx = 0;
    panT1.gridy = 1;
    panT1.fill = GridBagConstraints.HORIZONTAL;
    panT1.anchor = GridBagConstraints.WEST;
    panT1.insets = new Insets(2, 0, 10, 0);
    panTargetOpts.add(m_prefixName);
    
    panT1.gridx = 0;
    panT1.gridy = 2;
    panT1.fill = GridBagConstraints.HORIZONTAL;
    panT1.anchor = GridBagConstraints.WEST;
    panTargetOpts.add(showTargetNames);
    titledPane12.add(panTargetOpts);
    
    // The naming pane fills its cells both ways; weighty is still 0 from the composites pane, so
    // no row gets extra height.
    c.gridx = 0;
    c.gridy = 4;
    c.gridwidth = 10;
    c.gridheight = 10;    
    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.CENTER;
    c.insets = new Insets(20, 0, 0, 0);
    this.add(titledPane12, c);    

    // Initial enable state mirrors the stored flag: with default targets on (flag true), the
    // prefix label and field start disabled.
    boolean flag_ = getImportWizard().getUseDefautTargets();
    labelDisplayName.setEnabled( flag_ ? false : true );
    m_prefixName.setEnabled(flag_ ? false : true);

  }


  private ImportWizard getImportWizard()
  {
    return m_wizard;
  }

  /**
   * Returns a constant false and does not read the wizard's cube-name-as-prefix flag.
   */
  public boolean getUseCubeNameAsPrefix()
  { 
    return false;
  }
           
  /**
   * Reads the field's current text, which can differ from the wizard's prefix if no action event
   * has fired since the last edit.
   */
  public String getPrefixString()
  { 
    return m_prefixName.getText();
  }

}
