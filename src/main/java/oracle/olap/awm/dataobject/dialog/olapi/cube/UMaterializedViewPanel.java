package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeMVDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UIMaterializedView;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The Materialized Views tab of a cube or dimension: whether the object's materialized view is
 * refreshed and used for query rewrite, its refresh method (COMPLETE, FAST or FORCE) and mode (ON
 * DEMAND or ON COMMIT), start and next refresh times and the constraints it trusts. The settings
 * are read from and written to the object's UIMaterializedView. Subclasses may fill the custom
 * panel at the top, which is hidden until they show it, and follow changes in mvPropertyChanged.
 */
public class UMaterializedViewPanel extends PropertyPanel
{
  /**
   * These strings are shown in the combos and are also written to the settings unchanged.
   * setSelectedItem matches stored values against them.
   */
  public static final String[] REFRESH_METHODS = { "COMPLETE", "FAST", "FORCE" };
  public static final String[] REFRESH_MODES = { "DEMAND", "COMMIT" };
  public static final String[] CONSTRAINTS = { "TRUSTED", "ENFORCED" };

  public UMaterializedViewPanel(PropertyViewer parent)
  {
    super(parent);
    jbInit();
  }

  /** The settings of the cube or dimension, or null for another object. */
  public UIMaterializedView instanceOfDataObject(DataObject dataObject)
  {
    // A cube is checked before a dimension. Any other object yields null, and callers then skip
    // it.
    if (dataObject instanceof UCubeDO)
      return ((UCubeDO)dataObject).getUCubeMVDO();
    if (dataObject instanceof UDimensionDO)
      return ((UDimensionDO)dataObject).getUDimensionMVDO();
    return null;
  }

  /**
   * Checks whether the materialized view of a cube can be refreshed fast; when it can't, a FAST
   * method falls back to FORCE. Dimensions are not checked.
   */
  public void compatibilityTest(UIMaterializedView mv)
  {
    boolean fastRefreshable = true;
    if (mv instanceof UCubeMVDO)
    {
      try
      {
        // The check can throw. A failure counts as not fast refreshable.
        fastRefreshable = ((UCubeMVDO)mv).isFastRefreshable();
      }
      catch (Exception e)
      {
        Logger.logError("UMaterializedViewPanel.compatibilityTest", e);
        fastRefreshable = false;
      }
    }
    // Only FAST is replaced. COMPLETE and FORCE stay as chosen.
    if (!fastRefreshable && "FAST".equals(m_methodCombo.getSelectedItem()))
      m_methodCombo.setSelectedItem("FORCE");
    enableFields();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    UIMaterializedView mv = instanceOfDataObject(dataObject);
    if (mv == null)
      return;
    // Setting a combo's item fires an action event. This flag keeps actionPerformed from writing
    // half-loaded values back while the fields are filled.
    m_initialising = true;
    m_refreshCheckBox.setSelected(mv.getMVRefreshEnable());
    m_rewriteCheckBox.setSelected(mv.getMVQueryRewriteEnable());
    // For these non-editable combos, a stored value that is not among the items leaves the
    // selection unchanged.
    m_methodCombo.setSelectedItem(mv.getMVMethod());
    m_modeCombo.setSelectedItem(mv.getMVMode());
    m_constraintsCombo.setSelectedItem(mv.getMVConstraints());
    m_startField.setText(mv.getMVStart());
    m_nextField.setText(mv.getMVNext());
    m_initialising = false;
    // Runs after the flag is cleared, so the enabled state follows the loaded refresh check box.
    enableFields();
  }

  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);
    UIMaterializedView mv = instanceOfDataObject(dataObject);
    if (mv == null)
      return;
    writeTo(mv);
  }

  public void enableFields()
  {
    // Every other setting follows the refresh check box. While it is off they are disabled, but
    // writeTo still writes their values.
    boolean on = m_refreshCheckBox.isSelected();
    m_rewriteCheckBox.setEnabled(on);
    m_methodCombo.setEnabled(on);
    m_modeCombo.setEnabled(on);
    m_constraintsCombo.setEnabled(on);
    m_startField.setEnabled(on);
    m_nextField.setEnabled(on);
  }

  /** Whether the materialized view is refreshed. */
  public boolean isMVOn()
  {
    return m_refreshCheckBox.isSelected();
  }

  /** The refresh method chosen: COMPLETE, FAST or FORCE. */
  public String getRefreshMethod()
  {
    return (String)m_methodCombo.getSelectedItem();
  }

  /** Whether query rewrite is chosen. */
  public boolean getEnableQueryRewriteCheckBox()
  {
    return m_rewriteCheckBox.isSelected();
  }

  /** The panel above the settings, for a subclass to fill and show. */
  public JPanel getCustomTopPanel()
  {
    return m_customTopPanel;
  }

  /**
   * Called when the user changes a setting, with the object's settings already updated.
   */
  public void mvPropertyChanged(UIMaterializedView mv)
  {
    enableFields();
  }

  /**
   * A changed setting is written to the object at once and reported to mvPropertyChanged; the
   * viewer's buttons are handled by the base panel.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    // Only these controls count as settings. Their changes are written to the object straight
    // away.
    boolean setting = source == m_refreshCheckBox || source == m_rewriteCheckBox ||
      source == m_methodCombo || source == m_modeCombo || source == m_constraintsCombo;
    if (!setting)
    {
      // A check box that is not a setting, for example one a subclass puts in the custom panel,
      // only marks the panel changed. Anything else, such as the viewer's buttons, goes to the
      // base panel.
      if (source instanceof JCheckBox)
        fieldValueChanged();
      else
        super.actionPerformed(e);
      return;
    }
    // Events fired while fields are being loaded must not be written back.
    if (m_initialising)
      return;
    UIMaterializedView mv = instanceOfDataObject(getViewer().getDataObject());
    if (mv != null)
    {
      // The object is updated before mvPropertyChanged, so overrides read the new values.
      writeTo(mv);
      mvPropertyChanged(mv);
    }
    else
      enableFields();
    // The panel is marked changed even when the object has no settings.
    fieldValueChanged();
  }

  private void writeTo(UIMaterializedView mv)
  {
    mv.setMVRefreshEnable(m_refreshCheckBox.isSelected());
    mv.setMVQueryRewriteEnable(m_rewriteCheckBox.isSelected());
    mv.setMVMethod((String)m_methodCombo.getSelectedItem());
    mv.setMVMode((String)m_modeCombo.getSelectedItem());
    mv.setMVConstraints((String)m_constraintsCombo.getSelectedItem());
    mv.setMVStart(m_startField.getText());
    mv.setMVNext(m_nextField.getText());
  }

  private void jbInit()
  {
    setLayout(new GridBagLayout());
    // The custom panel is hidden until a subclass shows it, and GridBagLayout gives a hidden
    // component no room.
    m_customTopPanel.setVisible(false);
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    // The custom panel and check boxes span both the label and field columns.
    c.gridwidth = 2;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(5, 5, 5, 5);
    add(m_customTopPanel, c);
    c.gridy++;
    add(m_refreshCheckBox, c);
    c.gridy++;
    add(m_rewriteCheckBox, c);
    // ++c.gridy increments before use. The labelled rows are 3 to 7, after the custom panel (0)
    // and the check boxes (1, 2), and the filler goes in row 8.
    addRow(++c.gridy, "PROPERTY_VIEWER.MATERIALIZED_VIEW.REFRESH_METHOD.LABEL", m_methodCombo);
    addRow(++c.gridy, "PROPERTY_VIEWER.MATERIALIZED_VIEW.REFRESH_MODE.LABEL", m_modeCombo);
    addRow(++c.gridy, "PROPERTY_VIEWER.MATERIALIZED_VIEW.CONSTRAINTS.LABEL", m_constraintsCombo);
    addRow(++c.gridy, "PROPERTY_VIEWER.MATERIALIZED_VIEW.START.LABEL", m_startField);
    addRow(++c.gridy, "PROPERTY_VIEWER.MATERIALIZED_VIEW.NEXT.LABEL", m_nextField);
    GridBagConstraints filler = new GridBagConstraints();
    filler.gridy = ++c.gridy;
    // The filler takes all extra height, so the rows stay at the top.
    filler.weighty = 1.0;
    filler.fill = GridBagConstraints.VERTICAL;
    add(new JPanel(), filler);

    m_refreshCheckBox.addActionListener(this);
    m_rewriteCheckBox.addActionListener(this);
    m_methodCombo.addActionListener(this);
    m_modeCombo.addActionListener(this);
    m_constraintsCombo.addActionListener(this);
    m_startField.addKeyListener(this);
    m_nextField.addKeyListener(this);
  }

  private void addRow(int row, String labelKey, JComponent field)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = row;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(5, 5, 5, 5);
    JLabel label = new JLabel(ResourceUtils.getString(labelKey));
    // Ties the label to its field for mnemonics and accessibility.
    label.setLabelFor(field);
    add(label, c);
    c.gridx = 1;
    // Only the field column grows with the panel's width.
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    add(field, c);
  }

  private final JPanel m_customTopPanel = new JPanel();
  private final JCheckBox m_refreshCheckBox =
    new JCheckBox(ResourceUtils.getString("PROPERTY_VIEWER.MATERIALIZED_VIEW.ENABLE_REFRESH.LABEL"));
  private final JCheckBox m_rewriteCheckBox =
    new JCheckBox(ResourceUtils.getString("PROPERTY_VIEWER.MATERIALIZED_VIEW.ENABLE_REWRITE.LABEL"));
  private final JComboBox m_methodCombo = new JComboBox(REFRESH_METHODS);
  private final JComboBox m_modeCombo = new JComboBox(REFRESH_MODES);
  private final JComboBox m_constraintsCombo = new JComboBox(CONSTRAINTS);
  private final JTextField m_startField = new JTextField();
  private final JTextField m_nextField = new JTextField();
  private boolean m_initialising;
}
