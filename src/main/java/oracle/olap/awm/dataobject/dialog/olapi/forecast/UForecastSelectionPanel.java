/*
 * Builds the advanced tab of a forecast step: an instructions label, a label naming the forecast
 * method currently chosen on the general panel, a grid of forecast arguments, a reset button and a
 * read-only description area. Loading, validation and the reset action are all handed to the
 * argument grid panel, which is given this panel when it is created. The general panel is kept
 * only to read the current method name when the label is refreshed. Saving copies no argument
 * values here; in edit mode it only marks the step for a deferred alter.
 */
package oracle.olap.awm.dataobject.dialog.olapi.forecast;

import java.awt.Dimension;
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
import oracle.olap.awm.dataobject.olapi.UForecastStepDO;
import oracle.olap.awm.util.ResourceUtils;

public class UForecastSelectionPanel extends PropertyPanel 
{
  private UForecastGeneralPanel m_GeneralPanel;
  private UForecastArgumentGridPanel m_forecastArgumentGridPanel;

  public UForecastSelectionPanel(PropertyViewer viewer, UForecastGeneralPanel generalPanel)
  {
    super(viewer);
    m_GeneralPanel = generalPanel;
    // jbInit creates the argument grid panel that initialiseFieldsFast, validateFields,
    // setGridFocus and the reset button all use, so it must run here before any of them can be
    // called.
    jbInit();
  }

  /**
   * Does nothing as there is no field value to enable/disable
   */
  public void setEnabledUI(boolean b)
  {
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    // The cast means this panel only accepts a UForecastStepDO; any other data object throws
    // ClassCastException.
    UForecastStepDO forecastStepDO = (UForecastStepDO)dataObject;
    m_forecastArgumentGridPanel.initialiseFieldsFast(forecastStepDO);
  }

  public void setForecastMethodLabel()
  {
    String methodLabel = new String(ResourceUtils.getString("MODELER.FORECAST.SELECTED.FORECAST.METHOD.LABEL"));
    // The resource text and the method name are joined with nothing between them, so any separator
    // must be part of the resource string. The viewer calls this each time the advanced tab is
    // selected, so the label follows a method change made on the general tab.
    m_forecastMethodLabel.setText(methodLabel + m_GeneralPanel.getCurrentForecastMethod());
  }

  public void setGridFocus()
  {
    m_forecastArgumentGridPanel.setGridFocus();
  }

  public void fillGridWithForecastArguments()
  {
    m_forecastArgumentGridPanel.fillGridWithForecastArguments(true);
  }

  public ValidationError validateFields(DataObject dataObject)
  {
    // The grid's check runs first and its error wins; the superclass check runs only when the grid
    // reports none.
    ValidationError validationError = m_forecastArgumentGridPanel.validateFields(dataObject);
    if(validationError == null)
      validationError = super.validateFields(dataObject);
    return validationError;
  }

  public void populateDataObject(DataObject dataObject)
  {
    UForecastStepDO forecastStepDO = (UForecastStepDO)dataObject;
    // Only edit mode touches the step here; in create mode this method leaves the data object
    // unchanged.
    if(this.isEdit())
      forecastStepDO.setDeferredAlter(true);
  }

  public void registerFieldListeners()
  {
    super.registerFieldListeners();
  }

  public JTextArea getDescriptionArea() {
    return(m_descriptionArea);
  }


  /**
   * Both initial instances are replaced in jbInit, so setText and getDescriptionArea act on the
   * components that are actually laid out.
   */
  private JLabel m_forecastMethodLabel  = new JLabel("");
  private JTextArea m_descriptionArea = new JTextArea();

  protected void jbInit()
  {
    JPanel panel          = new JPanel();
    JPanel panel2         = new JPanel();
    JPanel detailsPanel   = new JPanel();

    panel.setLayout(new GridBagLayout());
    panel2.setLayout(new GridBagLayout());
    detailsPanel.setLayout(new GridBagLayout());

    // One constraints object is reused for all four layouts, so each add inherits every setting
    // not overwritten just before it. Its gridy climbs through the method: on this panel the
    // instructions and method label take rows 0 and 1, and the three subpanels rows 6, 7 and 8;
    // the empty rows between get no height in GridBagLayout.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    setLayout(new GridBagLayout());

    JLabel dummyLabel1 = new JLabel(ResourceUtils.getString("MODELER.FORECAST.ADVANCED.TAB.INSTRUCTIONS"));

    m_forecastArgumentGridPanel = new UForecastArgumentGridPanel(this);

    // instructions label
    gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 0;
    gridBagConstraints.gridheight = 1; gridBagConstraints.gridwidth = 1;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(10, 10, 0, 5);
    add(dummyLabel1, gridBagConstraints);

    // forecast method label
    gridBagConstraints.gridy++;
    m_forecastMethodLabel = new JLabel(ResourceUtils.getString("MODELER.FORECAST.SELECTED.FORECAST.METHOD.LABEL"));
    add(m_forecastMethodLabel, gridBagConstraints);

    gridBagConstraints.gridx = 0; gridBagConstraints.gridy++;

    // forecast argument grid panel
    gridBagConstraints.gridy++;
    gridBagConstraints.gridwidth = 1; gridBagConstraints.gridheight = 1;
    gridBagConstraints.weightx = 1.0; gridBagConstraints.weighty = 1.0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(2, 0, 5, 0);
    panel.add(m_forecastArgumentGridPanel, gridBagConstraints);

    // buttons
    String resetLabel = ResourceUtils.getString("MODELER.FORECAST.RESET.TO.DEFAULT");

    JButton button1 = new JButton(StringUtils.stripMnemonic(resetLabel));
    button1.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(resetLabel));
    button1.setMnemonic(StringUtils.getMnemonicKeyCode(resetLabel));
    button1.setMinimumSize(new Dimension(125, 35));
    gridBagConstraints.insets = new Insets(10, 10, 0, 5);
    gridBagConstraints.gridy++;
    gridBagConstraints.fill = GridBagConstraints.CENTER;
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.weightx = 0.6; gridBagConstraints.weighty = 0.6;
    gridBagConstraints.gridheight = 1; gridBagConstraints.gridwidth = 5;

    // dummy elements to center button
    gridBagConstraints.gridx = 0;
    panel2.add(new JLabel("      "), gridBagConstraints);
    gridBagConstraints.gridx = 1;
    panel2.add(new JLabel("      "), gridBagConstraints);
    gridBagConstraints.gridx = 2;
    panel2.add(button1, gridBagConstraints);
    gridBagConstraints.gridx = 3;
    panel2.add(new JLabel("      "), gridBagConstraints);
    gridBagConstraints.gridx = 4;
    panel2.add(new JLabel("      "), gridBagConstraints);

    // Reset restores the grid's default argument values; the entered values are not kept.
    button1.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent actionEvent)
      {
        m_forecastArgumentGridPanel.resetToDefaults();
      }
    });

    // forecast description label
    gridBagConstraints.gridy++;gridBagConstraints.gridx = 0;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.insets = new Insets(2, 0, 5, 0);
    detailsPanel.add(new JLabel(ResourceUtils.getString("MODELER.FORECAST.ARGUMENT.DESC.LABEL")), gridBagConstraints);

    JScrollPane scrollPane = new JScrollPane ();
    gridBagConstraints.gridy++;
    // Eight rows tall and one column wide, so the width comes from the layout and the word-wrapped
    // text fills it; the scroll pane below keeps it at least 350 by 145 pixels.
    m_descriptionArea = new JTextArea (8, 1);
    m_descriptionArea.setLineWrap (true);
    m_descriptionArea.setWrapStyleWord (true);
    m_descriptionArea.setEditable (false);

    scrollPane.getViewport().add(m_descriptionArea);
    scrollPane.setVerticalScrollBarPolicy (JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    scrollPane.setMinimumSize (new Dimension (350, 145));
    gridBagConstraints.weightx = 0.8; gridBagConstraints.weighty = 0.8;
    detailsPanel.add(scrollPane, gridBagConstraints);

    gridBagConstraints.insets = new Insets(10, 10, 10, 10);
    gridBagConstraints.weightx = 1.0; gridBagConstraints.weighty = 1.0;
    add(panel, gridBagConstraints);

    gridBagConstraints.gridy++;
    gridBagConstraints.weightx = 0.5; gridBagConstraints.weighty = 0.5;
    add(panel2, gridBagConstraints);

    gridBagConstraints.gridy++;
    gridBagConstraints.weightx = 0.8; gridBagConstraints.weighty = 0.8;
    add(detailsPanel, gridBagConstraints);
  }
}
