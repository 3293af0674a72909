/*
 * Removes the inherited name labels and fields from the name panel and adds five rows in their
 * place: source, target and time combos whose models hold Wrapper items, a fixed list of methods,
 * and a periods text field. initialiseFieldsFast refills the three models from the step's owner
 * cube and selects the step's values. It sets m_initializing while it does this, so the events
 * that this filling fires do not mark the panel changed. Afterwards, any combo action or periods
 * edit calls fieldValueChanged. validateFields requires a target, a time dimension and a usable
 * periods text, and populateDataObject unwraps the selections into the step. GetPeriods is the one
 * parser of the periods text and is used by both validation and population.
 */
package oracle.olap.awm.dataobject.dialog.olapi.forecast;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UForecastStepDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General tab of a forecast step of a cube script: the source and target measures of the step's
 * cube, its time dimension, the forecast method and the number of periods to forecast. A step has
 * no names of its own, so the name rows are taken off.
 */
public class UForecastGeneralPanel extends UGeneralPanel implements ActionListener
{
  /** The forecast methods; AUTOMATIC lets the forecast choose one. */
  public static final String[] METHODS = {
    "AUTOMATIC", "LINREG", "NLREG", "SESMOOTH", "DESMOOTH", "CROSTON", "HOLT/WINTERS" };

  public UForecastGeneralPanel(PropertyViewer parent)
  {
    super(parent);
    jbInitAdd();
  }

  /** The method chosen in the method list. */
  public String getCurrentForecastMethod()
  {
    Object method = m_methodCombo.getSelectedItem();
    // With no selection the method falls back to AUTOMATIC, so the step always gets a method name.
    return method == null ? METHODS[0] : method.toString();
  }

  /**
   * Lists the measures and dimensions of the step's cube, and selects the step's choices (for a
   * new step the cube's time dimension).
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    UForecastStepDO step = (UForecastStepDO)dataObject;
    UCubeDO cube = step.getOwnerCubeDO();
    // Set before the models change, because removeAllElements, addElement, setSelectedItem and
    // setText fire combo and document events that would otherwise call fieldValueChanged; the
    // finally block clears it even when an exception is thrown.
    m_initializing = true;
    try
    {
      // Emptied on each call, so initialising again does not list the measures twice.
      m_sourceModel.removeAllElements();
      m_targetModel.removeAllElements();
      m_timeModel.removeAllElements();
      // With no owner cube the lists stay empty, and the select calls below find nothing to
      // select.
      if (cube != null)
      {
        for (UMeasureDO measure : cube.getMeasureDOs())
        {
          // Each model gets its own Wrapper. DefaultComboBoxModel selects the first element added
          // when nothing is selected yet, so both the source and the target default to the cube's
          // first measure.
          m_sourceModel.addElement(new Wrapper(measure, measure.getName()));
          m_targetModel.addElement(new Wrapper(measure, measure.getName()));
        }
        Wrapper time = null;
        for (UDimensionDO dimension : cube.getDimensionDOs())
        {
          Wrapper wrapper = new Wrapper(dimension, dimension.getName());
          m_timeModel.addElement(wrapper);
          // Only the first time dimension, in cube order, becomes the default; without one, the
          // first dimension added stays selected, and in either case the step's own time
          // dimension, selected at 879, takes precedence.
          if (time == null && dimension.isTime())
            time = wrapper;
        }
        if (time != null)
          m_timeModel.setSelectedItem(time);
      }
      // select keeps the default selection when the step's value is null or is not in the list.
      select(m_sourceModel, step.getSourceMeasure());
      select(m_targetModel, step.getTargetMeasure());
      select(m_timeModel, step.getTimeDimension());
      String method = step.getMethod();
      // The method is upper-cased to match the entries, so linreg selects LINREG; a null or empty
      // method shows AUTOMATIC, and a name not in METHODS leaves the non-editable combo's
      // selection unchanged.
      m_methodCombo.setSelectedItem(method == null || method.length() == 0 ? METHODS[0] : method.toUpperCase());
      // A zero or negative count shows an empty field, which GetPeriods reads back as 0.
      m_periodsField.setText(step.getNumberForecastPeriods() > 0 ? Integer.toString(step.getNumberForecastPeriods()) : "");
    }
    finally
    {
      m_initializing = false;
    }
    setFocus();
  }

  /** A target measure, a time dimension and a whole positive number of periods (or none). */
  public ValidationError validateFields(DataObject dataObject)
  {
    // A selected item that is not a Wrapper covers an empty list, where the selection is null; the
    // source measure is not checked.
    if (!(m_targetModel.getSelectedItem() instanceof Wrapper))
      return new ValidationError(null, ResourceUtils.getString("ALLOCATE_TARGET_MEASURE"), this, m_targetCombo, null);
    if (!(m_timeModel.getSelectedItem() instanceof Wrapper))
      return new ValidationError(null, TIME_LABEL, this, m_timeCombo, null);
    // GetPeriods returns -1 for text such as abc, 0 or -3, so these fail; an empty field passes as
    // 0 periods.
    if (GetPeriods(m_periodsField.getText()) < 0)
      return new ValidationError(null, PERIODS_LABEL + " " + m_periodsField.getText(), this, m_periodsField, null);
    return null;
  }

  public void populateDataObject(DataObject dataObject)
  {
    UForecastStepDO step = (UForecastStepDO)dataObject;
    // Set only for an existing step, and before any of the setters below.
    if (isEdit())
      step.setDeferredAlter(true);
    // selected returns null when nothing is selected, so a missing source measure is stored as
    // null.
    step.setSourceMeasure((UMeasureDO)selected(m_sourceModel));
    step.setTargetMeasure((UMeasureDO)selected(m_targetModel));
    step.setTimeDimension((UDimensionDO)selected(m_timeModel));
    step.setMethod(getCurrentForecastMethod());
    // Math.max stores 0 rather than -1 for text that is not a whole positive number: x gives -1,
    // which is stored as 0, while 12 is stored as 12.
    step.setNumberForecastPeriods(Math.max(GetPeriods(m_periodsField.getText()), 0));
  }

  /**
   * The number of periods of the text: 0 when it is empty, -1 when it is not a whole positive
   * number.
   */
  static int GetPeriods(String text)
  {
    // A null text is treated like an empty one.
    String value = text == null ? "" : text.trim();
    if (value.length() == 0)
      return 0;
    try
    {
      int periods = Integer.parseInt(value);
      // 0 parses but is returned as -1, so it is rejected like a negative; text too large for an
      // int, such as 99999999999, throws NumberFormatException and also gives -1.
      return periods > 0 ? periods : -1;
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  public void enableFields()
  {
    isCreate();
  }

  public void registerFieldListeners()
  {
    super.registerFieldListeners();
  }

  /** Any choice marks the panel changed. */
  public void actionPerformed(ActionEvent e)
  {
    // Shared by all four combos; events fired during initialiseFieldsFast are ignored.
    if (!m_initializing)
      fieldValueChanged();
  }

  protected boolean getUIAdded()
  {
    return false;
  }

  private static void select(DefaultComboBoxModel model, Object object)
  {
    // A null object leaves the current selection as it is.
    if (object == null)
      return;
    for (int i = 0; i < model.getSize(); i++)
    {
      Wrapper wrapper = (Wrapper)model.getElementAt(i);
      // Matches on equals of the wrapped object, and the first match wins.
      if (object.equals(wrapper.getObject()))
      {
        model.setSelectedItem(wrapper);
        return;
      }
    }
  }

  private static Object selected(DefaultComboBoxModel model)
  {
    Object item = model.getSelectedItem();
    // An item that is not a Wrapper, such as null, gives null.
    return item instanceof Wrapper ? ((Wrapper)item).getObject() : null;
  }

  protected void jbInitAdd()
  {
    m_sourceCombo = combo(m_sourceModel);
    m_targetCombo = combo(m_targetModel);
    m_timeCombo = combo(m_timeModel);
    m_methodCombo = new JComboBox(METHODS);
    // The method combo is wired to this listener directly, not through combo(), because its items
    // are plain strings rather than Wrappers.
    m_methodCombo.addActionListener(this);
    // Typing, deleting and setText each fire document events; only those outside initialisation
    // mark the panel changed.
    m_periodsField.getDocument().addDocumentListener(new DocumentListener()
    {
      public void changedUpdate(DocumentEvent e) { common(); }
      public void insertUpdate(DocumentEvent e) { common(); }
      public void removeUpdate(DocumentEvent e) { common(); }
      private void common()
      {
        if (!m_initializing)
          fieldValueChanged();
      }
    });

    // a step has no names
    m_namePanel.remove(m_nameLabel1);
    m_namePanel.remove(m_shortNameLabel);
    m_namePanel.remove(m_longNameLabel);
    m_namePanel.remove(m_idLabel);
    m_namePanel.remove(m_idNameLabel);
    m_namePanel.remove(m_pluralNameLabel);
    m_namePanel.remove(m_nameTextField);
    m_namePanel.remove(m_shortNameTextField);
    m_namePanel.remove(m_longNameTextField);
    m_namePanel.remove(m_pluralNameTextField);

    // These settings of c apply to all five rows; addRow changes only gridy, gridx, weightx and
    // insets, so fill HORIZONTAL and anchor WEST hold for each row.
    c.gridwidth = 1;
    c.weighty = 0;
    c.insets = (Insets)getLabelInsets().clone();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    // The rows are added in this order, each one below the last.
    addRow(new JLabel(ResourceUtils.getString("MODELER.SOURCE.MEASURE")), m_sourceCombo);
    addRow(new JLabel(ResourceUtils.getString("ALLOCATE_TARGET_MEASURE")), m_targetCombo);
    // The time, method and periods labels use fixed texts rather than resource keys.
    addRow(MiscUtils.NewJLabelNoResource(TIME_LABEL), m_timeCombo);
    addRow(MiscUtils.NewJLabelNoResource(METHOD_LABEL), m_methodCombo);
    addRow(MiscUtils.NewJLabelNoResource(PERIODS_LABEL), m_periodsField);
  }

  private JComboBox combo(DefaultComboBoxModel model)
  {
    // The combo shares the panel's model, so refilling the model in initialiseFieldsFast shows in
    // the combo directly.
    WrapperComboBox combo = new WrapperComboBox();
    combo.setModel(model);
    combo.addActionListener(this);
    return combo;
  }

  private void addRow(JLabel label, Component field)
  {
    label.setLabelFor(field);
    // Each call moves down one row and puts the label in column 0 and the field in column 1.
    c.gridy += 1;
    c.gridx = 0;
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    m_namePanel.add(label, c);
    c.gridx = 1;
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    m_namePanel.add(field, c);
  }

  /**
   * The time and periods texts also appear in validateFields' error messages, so each error names
   * the field by its label.
   */
  static final String TIME_LABEL = "Time Dimension:";
  static final String METHOD_LABEL = "Forecast Method:";
  static final String PERIODS_LABEL = "Number of Forecast Periods:";

  private final DefaultComboBoxModel m_sourceModel = new DefaultComboBoxModel();
  private final DefaultComboBoxModel m_targetModel = new DefaultComboBoxModel();
  private final DefaultComboBoxModel m_timeModel = new DefaultComboBoxModel();
  private JComboBox m_sourceCombo;
  private JComboBox m_targetCombo;
  private JComboBox m_timeCombo;
  private JComboBox m_methodCombo;
  private final RestrictedTextField m_periodsField = new RestrictedTextField();
  private boolean m_initializing;
}
