/*
 * The Advanced tab of the forecast viewer. It stacks an instruction label, a label naming the
 * General panel's current forecast method, the forecast argument grid, a reset-to-defaults button
 * and a read-only description area. Loading, focus, validation and resetting are all handed to
 * ForecastArgumentGridPanel, which jbInit creates. Validation reports a grid error first and
 * consults the superclass only when the grid finds none. populateDataObject copies no argument
 * values; in edit mode it only marks the forecast for a deferred alter.
 */
package oracle.olap.awm.dataobject.dialog.modelview.forecast;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ForecastDO;
import oracle.olap.awm.util.ResourceUtils;

public class ForecastSelectionPanel extends PropertyPanel {

  // constructors
  public ForecastSelectionPanel(PropertyViewer parentPanel,
                                ForecastGeneralPanel generalPanel) {
    super(parentPanel);
    // Must be assigned before jbInit, and jbInit must run before any delegating method, since it
    // creates m_forecastArgumentGridPanel.
    m_GeneralPanel = generalPanel;
    jbInit();
  }

  /**
   * Does nothing, so enable or disable requests leave this panel's controls as they are.
   */
  public void setEnabledUI(boolean enable)
  {
  }
  
  public void initialiseFieldsFast(DataObject dataObject) {
    super.initialiseFieldsFast(dataObject);

    // The cast means any data object that is not a ForecastDO throws ClassCastException.
    ForecastDO fdo = (ForecastDO) dataObject;
    m_forecastArgumentGridPanel.initialiseFieldsFast(fdo);

  }


  public void setForecastMethodLabel() {
    //get forecast method
    String methodLabel = new String(ResourceUtils.getString("MODELER.FORECAST.SELECTED.FORECAST.METHOD.LABEL"));
    // The resource prefix and method name are joined with no separator, so any spacing has to come
    // from the resource string.
    m_forecastMethodLabel.setText(methodLabel + m_GeneralPanel.getCurrentForecastMethod());
  }

  //set cursor in selection grid
  public void setGridFocus() {

    m_forecastArgumentGridPanel.setGridFocus();
  }


  public void fillGridWithForecastArguments() {
    m_forecastArgumentGridPanel.fillGridWithForecastArguments(true);
  }

  public ValidationError validateFields(DataObject dataObject) {
    // The grid's error takes precedence. A null result from both checks is returned as null.
    ValidationError ve = m_forecastArgumentGridPanel.validateFields(dataObject);
    if (ve == null)
    {
      ve =  super.validateFields(dataObject);
    }

    return ve;
  }

  public void populateDataObject(DataObject dataObject) {
    ForecastDO fdo = (ForecastDO) dataObject;
    // Outside edit mode the data object is left untouched.
    if (isEdit()) {
      fdo.setDeferredAlter(true);
    }
  }

  public void registerFieldListeners() {
    super.registerFieldListeners();
  }

  private ForecastArgumentGridPanel m_forecastArgumentGridPanel;
  private ForecastGeneralPanel m_GeneralPanel;  //for displaying the selected forecast method
  /**
   * jbInit replaces this initial label with one carrying the method prefix, and that replacement
   * is the label setForecastMethodLabel updates.
   */
  private JLabel m_forecastMethodLabel = new JLabel("");

  public JTextArea getDescriptionArea() {
    // Returns the area created in jbInit, which replaces the field's initial instance.
    return m_descriptionArea;
  }

  private JTextArea m_descriptionArea = new JTextArea();

  // JBuilder methods
  protected void jbInit() {
    JPanel argumentGridPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JPanel descPanel = new JPanel();
    argumentGridPanel.setLayout(new GridBagLayout());
    buttonPanel.setLayout(new GridBagLayout());
    descPanel.setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();

    this.setLayout(new GridBagLayout());
    
    JLabel description = new JLabel(ResourceUtils.getString("MODELER.FORECAST.ADVANCED.TAB.INSTRUCTIONS"));
    m_forecastArgumentGridPanel = new ForecastArgumentGridPanel(this);

    // One shared constraints object is mutated as it goes, so each add inherits every setting not
    // changed since. Rows in this panel end up at 0, 1, 6, 7 and 8. Empty GridBagLayout rows take
    // no space, so only their order matters.
    int col = 0;
    int row = 0;

    //forecast description
    constraints.gridx = col;
    constraints.gridy = row;
    constraints.gridheight = 1;
    constraints.gridwidth = 1;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.insets = new Insets(10, 10, 0, 5);

    this.add(description, constraints);
    row++;

    //selected forecast method
    constraints.gridx = col;
    constraints.gridy = row;
    m_forecastMethodLabel =  new JLabel(ResourceUtils.getString("MODELER.FORECAST.SELECTED.FORECAST.METHOD.LABEL"));
    this.add(m_forecastMethodLabel, constraints);

    col = 0;
    row++;
    // Row is bumped twice, from 1 to 3; the grid panel is the only child of argumentGridPanel, so
    // its gridy has no visible effect.
    row++;
    constraints.gridx = col;
    constraints.gridy = row;

    //the grid panel showing the List of Specifications
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0f;
    constraints.weighty = 1.0f;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.insets= new Insets(2, 0, 5, 0);
    argumentGridPanel.add(m_forecastArgumentGridPanel, constraints);

    //the reset to defeault button
    String resetString = ResourceUtils.getString("MODELER.FORECAST.RESET.TO.DEFAULT");
    // The resource string carries a mnemonic marker, which is stripped for display and turned into
    // the key code and underline index.
    JButton resetToDefaultButton = new JButton(StringUtils.stripMnemonic(resetString));
    resetToDefaultButton.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(resetString));
    resetToDefaultButton.setMnemonic(StringUtils.getMnemonicKeyCode(resetString));
    resetToDefaultButton.setMinimumSize(new java.awt.Dimension(125, 35));
    constraints.insets = new Insets(10, 10, 0, 5);
    row++;
    constraints.gridy = row;

    constraints.fill = GridBagConstraints.CENTER;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.weightx = 0.6;
    constraints.weighty = 0.6;
    constraints.gridheight = 1;
    constraints.gridwidth = 5;
    // Blank six-space labels fill columns 0, 1, 3 and 4 so the button in column 2 sits between
    // padding.
    constraints.gridx = 0;
    JLabel warningLabel = new JLabel("      ");
    buttonPanel.add(warningLabel, constraints);
    constraints.gridx = 1;
    JLabel warningLabel1 = new JLabel("      ");
    buttonPanel.add(warningLabel1, constraints);
    constraints.gridx = 2;
    buttonPanel.add(resetToDefaultButton, constraints);
    constraints.gridx = 3;
    JLabel warningLabel2 = new JLabel("      ");
    buttonPanel.add(warningLabel2, constraints);
    constraints.gridx = 4;
    JLabel warningLabel3 = new JLabel("      ");
    buttonPanel.add(warningLabel3, constraints);
    //
    //  reset to default button
    resetToDefaultButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        //reload arguments with forecast defaults
        m_forecastArgumentGridPanel.resetToDefaults();
      } //end of actionPerformed

    }); //end of resetToDefaultButton definition

    //The scrollable panel description area
    row++;
    constraints.gridy = row;
    constraints.gridx = 0;
    constraints.gridwidth = 1;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.gridheight = 1;

    constraints.insets = new Insets(2, 0, 5, 0);
    descPanel.add(new JLabel(ResourceUtils.getString("MODELER.FORECAST.ARGUMENT.DESC.LABEL")), constraints);

    JScrollPane jsdc = new JScrollPane();
    row++;
    constraints.gridy = row;
    // Eight rows tall, word-wrapped and read-only. Its scroll pane keeps a 350x145 minimum.
    m_descriptionArea = new JTextArea(8,1);
    m_descriptionArea.setLineWrap(true);
    m_descriptionArea.setWrapStyleWord(true);
    m_descriptionArea.setEditable(false);
    jsdc.getViewport().add(m_descriptionArea);
    jsdc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    jsdc.setMinimumSize(new java.awt.Dimension(350,145));
    constraints.weightx = 0.8;
    constraints.weighty = 0.8;
    descPanel.add(jsdc, constraints);

    //Now layout the three panels that we've created
    constraints.insets = new Insets(10, 10, 10, 10);
    constraints.weightx = 1.0f;
    constraints.weighty = 1.0f;
    this.add(argumentGridPanel, constraints);

    row++;
    constraints.gridy = row;
    constraints.weightx = .5f;
    constraints.weighty = .5f;
    this.add(buttonPanel, constraints);

    row++;
    constraints.gridy = row;
    constraints.weightx = 0.8;
    constraints.weighty = 0.8;
    this.add(descPanel, constraints);
  }
}
