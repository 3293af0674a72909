/*
 * Edits a forecast's cube, measures, time dimension, method and number of periods, on top of the
 * shared general panel's name fields. initialiseFieldsFast loads the forecast data object into
 * four combo models, the method list and the periods field; when the data object has no value, it
 * falls back to the model's ForecastSolve and ForecastDefinition. populateDataObject writes the
 * selections back. While m_initializing is set, combo actions and periods edits neither refill the
 * lists nor mark the panel changed. The constructor calls jbInitAdd to build the rows after the
 * superclass's content.
 */
package oracle.olap.awm.dataobject.dialog.modelview.forecast;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.AWXML.AW;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.AWXML.ForecastDefinition;
import oracle.AWXML.ForecastSolve;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.dataobject.modeler.ForecastDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General tab of a forecast: below the names, the cube, the source measure (its plain and
 * calculated measures) and the target measure (its plain measures), the time dimension, the
 * forecast method and the number of periods to forecast. Changing the cube refills the measure and
 * dimension lists.
 */
public class ForecastGeneralPanel extends GeneralPanel implements ActionListener
{
  /** The forecast methods; AUTOMATIC lets the forecast choose one, and is stored as no METHOD. */
  public static final String[] METHODS = {
    "AUTOMATIC", "LINREG", "NLREG", "SESMOOTH", "DESMOOTH", "CROSTON", "HOLT/WINTERS" };

  public ForecastGeneralPanel(PropertyViewer owner)
  {
    super(owner);
    jbInitAdd();
  }

  /** The method chosen in the method list. */
  public String getCurrentForecastMethod()
  {
    Object method = m_methodCombo.getSelectedItem();
    // When nothing is selected, AUTOMATIC is returned.
    return method == null ? METHODS[0] : method.toString();
  }

  /**
   * Lists the cubes of the model workspace and selects the forecast's (the first one for a new
   * forecast), then the forecast's measures, time dimension, method and periods.
   */
  public void initialiseFieldsFast(DataObject dataobject)
  {
    // The name fields are filled first, by the shared panel.
    super.initialiseFieldsFast(dataobject);
    ForecastDO fdo = (ForecastDO)dataobject;
    WorkspaceDO wdo = fdo.getWorkspaceDO();
    // Setting the model selections and the periods text fires combo actions and document events.
    // The flag stops those events from refilling the lists or marking the panel changed, and the
    // finally block clears it even if loading throws.
    m_initializing = true;
    try
    {
      ForecastSolve solve = fdo.getBaseObject() instanceof ForecastSolve ? fdo.getModelObjectForecastSolve() : null;
      ForecastDefinition definition = fdo.getForecastDefinition();
      if (solve != null && definition != null)
        fdo.getForecastArgVector();   // reads the method and periods of the definition

      // A new forecast has no owner cube, so the first cube listed becomes the owner and is also
      // stored on the data object. For example, with cubes SALES and COST, SALES is selected and
      // saved. With no cubes, owner stays null and the lists are left empty.
      CubeDO owner = fdo.getOwnerCubeDO();
      m_cubeModel.removeAllElements();
      AW aw = wdo.getModelAW();
      for (Object object : aw.getCubes())
      {
        CubeDO cubeDO = new CubeDO((Cube)object);
        cubeDO.setWorkspaceDO(wdo);
        Wrapper wrapper = new Wrapper(cubeDO, cubeDO.getName());
        m_cubeModel.addElement(wrapper);
        if (owner == null)
        {
          owner = cubeDO;
          fdo.setOwnerCubeDO(owner);
        }
        if (cubeDO.equals(owner))
          m_cubeModel.setSelectedItem(wrapper);
      }
      fillCubeLists(owner);

      // A measure already on the data object wins over the solve's. A measure built from the solve
      // is matched by equals against the listed wrappers. If it is not found, the first measure
      // stays selected, because the model selects the first element it is given.
      MeasureDO target = fdo.getTargetMeasure();
      if (target == null && solve != null && solve.getTarget() != null)
        target = new MeasureDO(solve.getTarget());
      select(m_targetModel, target);
      MeasureDO source = fdo.getSourceMeasure();
      if (source == null && solve != null && solve.getSource() != null)
        source = new MeasureDO(solve.getSource());
      select(m_sourceModel, source);

      DimensionDO time = fdo.getTimeDimension();
      if (time == null && definition != null && definition.getTimeDimension() != null)
        time = new DimensionDO(definition.getTimeDimension());
      // fillCubeLists has already chosen the cube's first time dimension; this replaces that
      // choice only when the forecast names a dimension that is in the list.
      if (time != null)
        select(m_timeModel, time);

      String method = fdo.getMethod();
      // The method is upper-cased to match METHODS. A method that is not in the list leaves the
      // current selection, since the combo is not editable.
      m_methodCombo.setSelectedItem(method == null || method.length() == 0 ? METHODS[0] : method.toUpperCase());
      // Zero or a negative number of periods is shown as an empty field.
      m_periodsField.setText(fdo.getNumberForecastPeriods() > 0 ? Integer.toString(fdo.getNumberForecastPeriods()) : "");
    }
    finally
    {
      m_initializing = false;
    }
    setFocus();
  }

  /** Besides the names: a target measure, a time dimension and a whole positive number of periods. */
  public ValidationError validateFields(DataObject dataobject)
  {
    ValidationError error = super.validateFields(dataobject);
    if (error != null)
      return error;
    // An empty list has no Wrapper selected, so it fails here too.
    if (!(m_targetModel.getSelectedItem() instanceof Wrapper))
      return new ValidationError(null, ResourceUtils.getString("ALLOCATE_TARGET_MEASURE"), this, m_targetCombo, null);
    if (!(m_timeModel.getSelectedItem() instanceof Wrapper))
      return new ValidationError(null, TIME_LABEL, this, m_timeCombo, null);
    // An empty field gives 0 and passes; text such as "abc" or "0" gives -1 and fails.
    if (GetPeriods(m_periodsField.getText()) < 0)
      return new ValidationError(null, PERIODS_LABEL + " " + m_periodsField.getText(), this, m_periodsField, null);
    return null;
  }

  public void populateDataObject(DataObject dataobject)
  {
    super.populateDataObject(dataobject);
    ForecastDO fdo = (ForecastDO)dataobject;
    if (isEdit())
      fdo.setDeferredAlter(true);
    if (m_cubeModel.getSelectedItem() instanceof Wrapper)
      fdo.setOwnerCubeDO((CubeDO)((Wrapper)m_cubeModel.getSelectedItem()).getObject());
    // selected returns null when a list has no selection, so a missing measure or dimension is
    // stored as null.
    fdo.setTargetMeasure((MeasureDO)selected(m_targetModel));
    fdo.setSourceMeasure((MeasureDO)selected(m_sourceModel));
    fdo.setTimeDimension((DimensionDO)selected(m_timeModel));
    fdo.setMethod(getCurrentForecastMethod());
    // Math.max clamps the -1 for bad text to 0; for example, "abc" is stored as 0 periods.
    fdo.setNumberForecastPeriods(Math.max(GetPeriods(m_periodsField.getText()), 0));
  }

  /**
   * The number of periods of the text: 0 when it is empty, -1 when it is not a whole positive
   * number.
   */
  static int GetPeriods(String text)
  {
    // For example, " 12 " gives 12, "" gives 0, "-3" gives -1, and "1.5" gives -1 through the
    // parse failure.
    String value = text == null ? "" : text.trim();
    if (value.length() == 0)
      return 0;
    try
    {
      int periods = Integer.parseInt(value);
      return periods > 0 ? periods : -1;
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  protected boolean getUIAdded()
  {
    return true;
  }

  public void enableFields()
  {
    isCreate();
  }

  public void registerFieldListeners()
  {
    super.registerFieldListeners();
  }

  /** A new cube refills the lists; any choice marks the panel changed. */
  public void actionPerformed(ActionEvent event)
  {
    // Events caused by filling the panel are ignored.
    if (m_initializing)
      return;
    // Only a change of cube refills the lists. The data object's owner is updated at once, so the
    // cube it holds matches the lists shown.
    if (event.getSource() == m_cubeCombo && m_cubeModel.getSelectedItem() instanceof Wrapper)
    {
      CubeDO cubeDO = (CubeDO)((Wrapper)m_cubeModel.getSelectedItem()).getObject();
      ForecastDO fdo = (ForecastDO)getViewer().getDataObject();
      if (fdo != null)
        fdo.setOwnerCubeDO(cubeDO);
      // Refilling clears and resets the other three models, which fires their combos' actions; the
      // flag keeps those from running this method again.
      m_initializing = true;
      try
      {
        fillCubeLists(cubeDO);
      }
      finally
      {
        m_initializing = false;
      }
    }
    // Every other user choice, including the method, only marks the panel changed.
    fieldValueChanged();
  }

  private void fillCubeLists(CubeDO cubeDO)
  {
    // All three lists are cleared even when cubeDO is null, so no measures from a previous cube
    // remain.
    m_targetModel.removeAllElements();
    m_sourceModel.removeAllElements();
    m_timeModel.removeAllElements();
    if (cubeDO == null)
      return;
    // Plain measures go to both lists; calculated measures, added below, go only to the source
    // list.
    for (Object object : cubeDO.getMeasureDOs())
    {
      MeasureDO measureDO = (MeasureDO)object;
      m_targetModel.addElement(new Wrapper(measureDO, measureDO.getName()));
      m_sourceModel.addElement(new Wrapper(measureDO, measureDO.getName()));
    }
    for (Object object : cubeDO.getDerivedMeasureDOs())
    {
      MeasureDO measureDO = (MeasureDO)object;
      m_sourceModel.addElement(new Wrapper(measureDO, measureDO.getName()));
    }
    Wrapper time = null;
    for (Object object : cubeDO.getDimensionDOs())
    {
      DimensionDO dimensionDO = (DimensionDO)object;
      Wrapper wrapper = new Wrapper(dimensionDO, dimensionDO.getName());
      m_timeModel.addElement(wrapper);
      Dimension dimension = dimensionDO.getModelObject();
      // Only the first time dimension is kept. If there is none, the first dimension added stays
      // selected by the model's default.
      if (time == null && dimension != null && dimension.isTime())
        time = wrapper;
    }
    if (time != null)
      m_timeModel.setSelectedItem(time);
  }

  /**
   * Does nothing for null or for an object whose equals matches no wrapper, leaving the current
   * selection in place.
   */
  private static void select(DefaultComboBoxModel model, Object object)
  {
    if (object == null)
      return;
    for (int i = 0; i < model.getSize(); i++)
    {
      Wrapper wrapper = (Wrapper)model.getElementAt(i);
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
    return item instanceof Wrapper ? ((Wrapper)item).getObject() : null;
  }

  /**
   * All four combos and the method list send their actions to this panel. The periods field
   * reports every text change through a document listener that honours the same m_initializing
   * flag.
   */
  protected void jbInitAdd()
  {
    m_cubeCombo = combo(m_cubeModel);
    m_sourceCombo = combo(m_sourceModel);
    m_targetCombo = combo(m_targetModel);
    m_timeCombo = combo(m_timeModel);
    m_methodCombo = new JComboBox(METHODS);
    m_methodCombo.addActionListener(this);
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

    // groupPanel spans both columns; the empty panel after it takes all the extra height (weighty
    // 1), so the rows stay at the top.
    JPanel groupPanel = new JPanel(new GridBagLayout());
    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.weightx = 1;
    c.weighty = 0;
    c.gridwidth = 2;
    c.fill = GridBagConstraints.BOTH;
    c.insets = getPanelInsets();
    add(groupPanel, c);
    c.weighty = 1;
    add(new JPanel(), c);

    // The shared constraints are reset for use inside groupPanel. gridy starts at 0, and addRow
    // moves it down one row per call.
    c.gridy = 0;
    c.gridwidth = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    addRow(groupPanel, new JLabel(ResourceUtils.getString("AGGREGATE_GENERAL_CUBE")), m_cubeCombo);
    addRow(groupPanel, new JLabel(ResourceUtils.getString("MODELER.SOURCE.MEASURE")), m_sourceCombo);
    addRow(groupPanel, new JLabel(ResourceUtils.getString("ALLOCATE_TARGET_MEASURE")), m_targetCombo);
    addRow(groupPanel, MiscUtils.NewJLabelNoResource(TIME_LABEL), m_timeCombo);
    addRow(groupPanel, MiscUtils.NewJLabelNoResource(METHOD_LABEL), m_methodCombo);
    addRow(groupPanel, MiscUtils.NewJLabelNoResource(PERIODS_LABEL), m_periodsField);
  }

  private JComboBox combo(DefaultComboBoxModel model)
  {
    WrapperComboBox combo = new WrapperComboBox();
    combo.setModel(model);
    combo.addActionListener(this);
    return combo;
  }

  private void addRow(JPanel panel, JLabel label, Component field)
  {
    // The label is tied to its field; the label takes column 0 with the label weight and the field
    // takes column 1, after which the row advances.
    label.setLabelFor(field);
    c.gridx = 0;
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    panel.add(label, c);
    c.gridx = 1;
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    panel.add(field, c);
    c.gridy++;
  }

  /**
   * These texts are fixed, not read from resources, and they are used both as row labels and in
   * validation messages.
   */
  static final String TIME_LABEL = "Time Dimension:";
  static final String METHOD_LABEL = "Forecast Method:";
  static final String PERIODS_LABEL = "Number of Forecast Periods:";

  private final DefaultComboBoxModel m_cubeModel = new DefaultComboBoxModel();
  private final DefaultComboBoxModel m_sourceModel = new DefaultComboBoxModel();
  private final DefaultComboBoxModel m_targetModel = new DefaultComboBoxModel();
  private final DefaultComboBoxModel m_timeModel = new DefaultComboBoxModel();
  private JComboBox m_cubeCombo;
  private JComboBox m_sourceCombo;
  private JComboBox m_targetCombo;
  private JComboBox m_timeCombo;
  private JComboBox m_methodCombo;
  private final RestrictedTextField m_periodsField = new RestrictedTextField();
  /**
   * True while the panel fills its own fields, from initialiseFieldsFast or from a cube change.
   */
  private boolean m_initializing;
}
