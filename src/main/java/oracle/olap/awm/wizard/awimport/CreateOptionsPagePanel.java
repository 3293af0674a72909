/*
 * Builds a wizard page where the user picks how an import creates the analytic workspace and
 * whether dimension members may be non-unique. Each choice is written straight into the shared
 * ImportWizard. The constructor stores the wizard before calling jbInit, because jbInit reads the
 * wizard's current flags to set each control's starting state. The listeners write back through
 * getImportWizard. The three option radio buttons share a ButtonGroup, and each listener sets all
 * three wizard flags, so after a click only the clicked option's flag is true.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class CreateOptionsPagePanel extends WizardPanel
{
  CreateOptionsPage m_createOptionsPage;
  ImportWizard m_wizard;


  public CreateOptionsPagePanel(ImportWizard wiz)
  {
    super("wizard_aw_create_select_analytic_workspace");

    m_wizard = wiz;

    // In the mode reported by getImportWizardCalledMode, the page switches to a different help
    // topic than the one passed to super.
    if (wiz.getImportWizardCalledMode() == true) {
        setWizardHelpPage("wizard_aw_addcube_build_options");
    }
    
    jbInit();
  }


  /**
   * These initializers run after super(...) returns and before the rest of the constructor, so the
   * widgets exist when jbInit runs; jbInit then replaces the radio buttons and the check box with
   * new labelled instances.
   */
  private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
  private JRadioButton createShellOnly = new JRadioButton();
  private JRadioButton dimensionValue = new JRadioButton();
  private JRadioButton dimCubeValue = new JRadioButton();  
  private JCheckBox showTargetNames = new JCheckBox();

  private TitledPane titledPane1 = new TitledPane();
  private TitledPane titledPane12 = new TitledPane();

  private JLabel titledPane1Label = new JLabel();
  private JLabel titledPane12Label = new JLabel();

  private void jbInit()
  {
    setLayout(new GridBagLayout());

    titledPane1Label.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS.CREATE_OPTIONS"));
    titledPane12Label.setText(ResourceUtils.getString("EIF_IMPORT_DIALOG.ADVANCED_TAB.LABEL.DIMENSION_MEMBERS"));
    
    // Each radio button starts selected from its matching wizard flag, so the page reflects the
    // option the wizard already holds.
    createShellOnly = new JRadioButton(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS.CREATE_SHELL"), getImportWizard().getGenerateShell());
    createShellOnly.addActionListener(new java.awt.event.ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                          // value_ is the button's selected state. The two refresh
                          // flags get the opposite of value_. Example: the click selects the button,
                          // so value_ is true, both refresh flags become false and shell becomes true.
                          boolean value_ = createShellOnly.isSelected();
                          getImportWizard().setRefreshDimension(!value_);
                          getImportWizard().setRefreshCubeAndDimension(!value_);
                          getImportWizard().setGenerateShell(value_);

                      }});

    // Same scheme as the shell button: setRefreshDimension follows the button and the other two
    // setters get its negation, e.g. selecting it gives refreshDimension true, generateShell false
    // and refreshCubeAndDimension false.
    dimensionValue = new JRadioButton(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS.REFRESH_DIMENSION"), getImportWizard().getRefreshDimension());
    dimensionValue.addActionListener(new java.awt.event.ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                          boolean value_ = dimensionValue.isSelected();
                          getImportWizard().setRefreshDimension(value_);
                          getImportWizard().setGenerateShell(!value_); 
                          getImportWizard().setRefreshCubeAndDimension(!value_);
                          
                      }});

    // Selecting this button makes refreshCubeAndDimension true and the other two flags false.
    dimCubeValue = new JRadioButton(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS.REFRESH_CUBE_AND_DIMENSIONS"), getImportWizard().getRefreshCubeAndDimension());
    dimCubeValue.addActionListener(new java.awt.event.ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                          boolean value_ = dimCubeValue.isSelected();
                          getImportWizard().setRefreshCubeAndDimension(value_);
                          getImportWizard().setRefreshDimension(!value_);
                          getImportWizard().setGenerateShell(!value_); 
                          
                      }});

    // A Swing component has only one parent, so the later adds to panCreateOpts move these buttons
    // out of titledPane1; they are shown inside panCreateOpts, which is itself added to
    // titledPane1.
    titledPane1.add(createShellOnly);
    titledPane1.add(dimensionValue);
    titledPane1.add(dimCubeValue);    
                   
    titledPane1.setTitle(titledPane1Label);

    // This adds the check box created at field initialisation; the reassignment below makes
    // showTargetNames a different object, and that new one is what panDimOpts receives.
    titledPane12.add(showTargetNames);
    titledPane12.setTitle(titledPane12Label);

    showTargetNames = new JCheckBox(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS.UNIQUE_DIMENSION_DATA"), getImportWizard().getNonUniqueDimensionValues());    
    showTargetNames.addActionListener(new java.awt.event.ActionListener() {
                      public void actionPerformed(ActionEvent e) {
                          // The new value negates the wizard's stored flag rather than reading the
                          // box: stored false gives true, stored true gives false.
                          boolean value_ = ( getImportWizard().getNonUniqueDimensionValues()) ? false : true;
                          getImportWizard().setNonUniqueDimensionValues(value_);

                      }});

    multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());
    multiLineLabel1.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.CREATE_WORKSPACE_OPTIONS.TOP_LABEL"));
      
    // The group makes the three radio buttons mutually exclusive on screen, and the listeners keep
    // the wizard's flags in line with that.
    ButtonGroup group = new ButtonGroup();
    group.add(createShellOnly);
    group.add(dimensionValue);
    group.add(dimCubeValue);
  
 
   
    // The outer GridBagLayout uses column 0, rows 0, 2 and 5, and rows without a component take no
    // height. The label gets weighty 1.0 and fill BOTH, so it absorbs spare height while the
    // titled panes (weighty 0) keep their preferred height.
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.fill = c.BOTH;
    c.anchor = c.CENTER;
    c.insets = new Insets(0, 0, 0, 0);
    this.add(multiLineLabel1, c);


    JPanel panCreateOpts = new JPanel();
    panCreateOpts.setLayout(new GridLayout(3, 1));
    GridBagConstraints panC1 = new GridBagConstraints();
    panC1.gridx = 0;
    panC1.gridy = 1;
    panC1.gridwidth = 1;
    panC1.gridheight = 1;
    panC1.weightx = 0.0;
    panC1.weighty = 0.0;
    panC1.fill = GridBagConstraints.HORIZONTAL;
    panC1.anchor = GridBagConstraints.WEST;
    panC1.insets = new Insets(5, 0, 0, 0);
    panCreateOpts.add(createShellOnly);

    panC1.gridx = 0;
    panC1.gridy = 2;
    panC1.gridwidth = 2;
    panC1.gridheight = 1;
    panC1.weightx = 1;
    panC1.weighty = 0.0;
    panC1.fill = GridBagConstraints.HORIZONTAL;
    panC1.anchor = GridBagConstraints.WEST;
    panCreateOpts.add(dimensionValue);

    panC1.gridx = 0;
    panC1.gridy = 3;
    panC1.fill = GridBagConstraints.HORIZONTAL;
    panC1.anchor = GridBagConstraints.WEST;
    panC1.insets = new Insets(5, 0, 0, 0);
    panCreateOpts.add(dimCubeValue);

    titledPane1.add(panCreateOpts);
    c.gridx = 0;
    c.gridy = 2;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.CENTER;
    c.insets = new Insets(0, 0, 0, 0);
    this.add(titledPane1, c);


    JPanel panDimOpts = new JPanel();
    panDimOpts.setLayout(new GridLayout(1, 1));
    GridBagConstraints panDimC1 = new GridBagConstraints();
    panDimC1.gridx = 0;
    panDimC1.gridy = 1;
    panDimC1.gridwidth = 1;
    panDimC1.gridheight = 1;
    panDimC1.weightx = 0.0;
    panDimC1.weighty = 0.0;
    panDimC1.fill = GridBagConstraints.HORIZONTAL;
    panDimC1.anchor = GridBagConstraints.WEST;
    panDimC1.insets = new Insets(0, 0, 0, 0);
    panDimOpts.add(showTargetNames);

    titledPane12.add(panDimOpts);
    
    // Only position, fill, anchor and insets are reset here; gridwidth 1, gridheight 1, weightx
    // 1.0 and weighty 0.0 carry over from the previous add.
    c.gridx = 0;
    c.gridy = 5;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(0, 0, 0, 0);
    this.add(titledPane12, c);
    
    
  }

  private ImportWizard getImportWizard()
  {
    return m_wizard;
  }


}
