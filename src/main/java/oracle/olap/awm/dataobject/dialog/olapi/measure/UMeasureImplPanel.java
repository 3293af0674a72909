/*
 * Edits a measure's storage data type on an implementation tab: a data type combo box with size
 * and scale fields, plus a checkbox whose state is saved as the measure's sync-data-type flag and
 * which locks the data type controls while checked. initialiseFieldsFast copies the measure's
 * values into the controls and decides what is enabled from the dialog mode, the measure's
 * capabilities and whether the owning cube is compressed. validateFields checks the measure's
 * stored name and size limits, and populateDataObject copies the controls back into the measure.
 * The isCubeCompressed flag is recorded during initialisation and read again by the checkbox
 * listener, so initialisation must run before the user toggles the checkbox for compression to be
 * honoured. Edits in any control notify the host through fieldValueChanged.
 */
package oracle.olap.awm.dataobject.dialog.olapi.measure;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UDataTypeUI;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.syntax.DataType;

public class UMeasureImplPanel extends PropertyPanel
{
  private UDataTypeUI m_dataTypeUI;
  private JCheckBox m_syncDataTypeCheckBox;
  /**
   * Holds the owning cube's sparse flag; the checkbox listener reads it, and it stays false until
   * initialiseFieldsFast has run.
   */
  private boolean isCubeCompressed = false;

  public UMeasureImplPanel(PropertyViewer propertyViewer)
  {
    super(propertyViewer, "prop_dialog_dimension_basic_tab");
    // Builds every control and listener at construction, so the fields exist before
    // initialiseFieldsFast fills them.
    jbInit();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    UMeasureDO measureDO = (UMeasureDO) dataObject;
    
    //CubeDO is used to determine whether the cube is compressed
    UCubeDO cubeDO = measureDO.getCubeDO();
    
    String dataType = measureDO.getDataType();
    
    //Set the data type
    m_dataTypeUI.setDataType(dataType);
    
    //Toggle based on data provider support
    m_syncDataTypeCheckBox.setVisible(measureDO.isDetectDataTypeSupported());
    
    // Create mode ignores the measure's stored size, scale and sync flag: the checkbox starts
    // checked and the data type controls start disabled, so the user must uncheck it to pick a
    // type.
    if (isCreate() == true)
    {
      //If this is a create, check the checkbox
      m_syncDataTypeCheckBox.setSelected(true);
      
      //..and disable the data type ui
      m_dataTypeUI.setEnabled(false);
    }
    else
    {
      //If this is not a create, set the data type size and scale
      m_dataTypeUI.setDataTypeSize(measureDO.getDataTypeSize());
      m_dataTypeUI.setDataTypeScale(measureDO.getDataTypeScale());
      
      //..and set the sync data type checkbox based on the value from UMeasureDO
      m_syncDataTypeCheckBox.setSelected(measureDO.isSyncDataType());
    }
    
    // Read after the create/edit branch but before the edit-mode block, which is the first code in
    // this method to use it.
    this.isCubeCompressed = cubeDO.getSparse();
    
    //The above code may enable/disable the datatype ui
    //Override if the dialog is in edit mode
    if (isEdit() == true)
    {
      //The data type can only be edited if the measure supports editing
      m_dataTypeUI.setEnabled(false);
      // Edit mode first locks both controls, and the branches below reopen only what the measure
      // supports; for example, with edit and detection supported, a compressed cube and the box
      // unchecked, the checkbox ends enabled and the data type UI disabled.
      m_syncDataTypeCheckBox.setEnabled(false);
      
      if (measureDO.isEditSupported())
      {
        m_dataTypeUI.setEnabled(!isCubeCompressed);
        
        // This is the only place the checkbox is enabled; otherwise edit mode leaves it disabled.
        if (measureDO.isDetectDataTypeSupported())
        {
          //The sync data type checkbox selection overrides the above
          m_syncDataTypeCheckBox.setEnabled(true);
          // Either condition overrides the enable done just above, matching the checkbox
          // listener's rule of unlocking the data type UI only when unchecked and not compressed.
          if (isCubeCompressed || m_syncDataTypeCheckBox.isSelected()==true)
            m_dataTypeUI.setEnabled(false);
        }
      }
    }
  }

  /**
   * Returns null when the measure passes, otherwise one ValidationError; only the name check sets
   * a title key, while data type errors carry an already resolved resource message. Size and scale
   * are read from the measure object, not from the text fields.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    UMeasureDO measureDO = (UMeasureDO) dataObject;

    String titleKey = null;
    Component componentWithFocus = null;
    
    ValidationError ve = null;
    // An empty name produces an error and skips all data type checks.
    if (measureDO.getName().length() == 0)
    {
      titleKey = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.NO_NAME";
    }
    if (titleKey != null)
      ve = new ValidationError(titleKey, null, this, componentWithFocus, null);
    else
    {
      // Validating data types

      if (measureDO.getDataType().equals(DataType.VARCHAR2.getName()))
      {
        // A null or empty size skips the check; a size of "4001" fails while "4000" passes.
        if ((measureDO.getDataTypeSize() != null) && (measureDO.getDataTypeSize().length() > 0)
            && (Integer.parseInt(measureDO.getDataTypeSize()) > 4000))
        {
          String key = ResourceUtils.getString("DATATYPE.VARCHAR2.SIZE.TOOBIG.ERRMSG");
          ve = new ValidationError(null, key, this, null, null);
        }
      }
      else if (measureDO.getDataType().equals(DataType.NVARCHAR2.getName()))
      {
        // Same pattern as VARCHAR2 with a limit of 2000, so "2001" fails.
        if ((measureDO.getDataTypeSize() != null) && (measureDO.getDataTypeSize().length() > 0)
            && (Integer.parseInt(measureDO.getDataTypeSize()) > 2000))
        {
          String key = ResourceUtils.getString("DATATYPE.NVARCHAR2.SIZE.TOOBIG.ERRMSG");
          ve = new ValidationError(null, key, this, null, null);
        }
      }
      else if (measureDO.getDataType().equals(DataType.NUMBER.getName()))
      {
        if ((measureDO.getDataTypeSize() != null) && (measureDO.getDataTypeSize().length() > 0)
            && (Integer.parseInt(measureDO.getDataTypeSize()) > 38))
        {
          String key = ResourceUtils.getString("DATATYPE.NUMBER.PRECISION.TOOBIG.ERRMSG");
          ve = new ValidationError(null, key, this, null, null);
        }
        // Checked after precision and stored in the same variable, so when both precision and
        // scale exceed 38 only the scale error is returned.
        if ((measureDO.getDataTypeScale() != null) && (measureDO.getDataTypeScale().length() > 0)
            && (Integer.parseInt(measureDO.getDataTypeScale()) > 38))
        {
          String key = ResourceUtils.getString("DATATYPE.NUMBER.SCALE.TOOBIG.ERRMSG");
          ve = new ValidationError(null, key, this, null, null);
        }
      }
      else
      {
        // Data types other than VARCHAR2, NVARCHAR2 and NUMBER have no size limits checked here.
        return null; // Nothing to validate
      }
    }
    return ve;
  }

  /**
   * Copies type, size, scale and the checkbox state into the measure, defaulting an empty
   * NVARCHAR2 size.
   */
  public void populateDataObject(DataObject dataObject)
  {
    UMeasureDO measureDO = (UMeasureDO) dataObject;
    measureDO.setDataType(m_dataTypeUI.getDataType());
    // Uses startsWith rather than equals, so any type name beginning with NVARCHAR2 gets the
    // default.
    if (m_dataTypeUI.getDataType().startsWith("NVARCHAR2"))
    {
      String datatypeSize = m_dataTypeUI.getDataTypeSize();
      if (datatypeSize == null || datatypeSize.length() == 0)
      {
        // An empty NVARCHAR2 size becomes 100 in both the measure and the text field, so the
        // dialog shows the value that is saved.
        measureDO.setDataTypeSize("100");
        m_dataTypeUI.setDataTypeSize("100");
      }
      else
      {
        measureDO.setDataTypeSize(m_dataTypeUI.getDataTypeSize());
      }
    }
    else
    {
      measureDO.setDataTypeSize(m_dataTypeUI.getDataTypeSize());
    }
    measureDO.setDataTypeScale(m_dataTypeUI.getDataTypeScale());
    measureDO.setSyncDataType(m_syncDataTypeCheckBox.isSelected());
  }


  public void enableFields()
  {
    isCreate();
  }

  protected void jbInit()
  {
    //Build the actual data type ui
    m_dataTypeUI = new UDataTypeUI(this);
    
    //Remove DateTime data type from the list
    m_dataTypeUI.removeDataTypel("DATETIME");
    
    //Build the sync data type check box
    m_syncDataTypeCheckBox = MiscUtils.NewJCheckBox("MODELER.ATTRIBUTES.SYNC.DATA_TYPE");
    
    // Set up default layout.
    setLayout(new GridBagLayout());

    // Container pane for most of the panel
    JPanel mainPanel = new JPanel();

    JPanel descPanel = new JPanel();
    descPanel.setLayout(new FlowLayout(FlowLayout
        .LEFT));

    final GridBagConstraints constraints = new GridBagConstraints();

    // Add the main panel
    constraints.gridx = 0;
    // RELATIVE stacks each component added with these constraints below the previous one, so the
    // filler lands under mainPanel.
    constraints.gridy = GridBagConstraints.RELATIVE;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0;
    constraints.weighty = 0.0;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.insets = UGeneralPanel.getPanelInsets();
    add(mainPanel, constraints);

    // Add a filler component below the main panel. This will
    // prevent all of the other
    // components from growing too large.
    constraints.insets = new Insets(10, 5, 5, 5);
    // The filler takes all extra vertical space while mainPanel keeps weighty 0, so the form stays
    // at its preferred height at the top.
    constraints.weighty = 1.0;
    add(new JPanel(), constraints);

    mainPanel.setLayout(new GridBagLayout());

    String desc = ResourceUtils.getString("MODELER.MEASURE.IMPL.DESC");
    MultiLineTextArea mlta = new MultiLineTextArea(desc, 3, 55);
    descPanel.add(mlta);
    
    // Row: Description
    final GridBagConstraints panelConstraints = new GridBagConstraints();

    panelConstraints.gridx = 0;
    panelConstraints.gridy = 0;
    panelConstraints.gridwidth = 2;
    // The description spans both columns and two rows, covering rows 0 and 1.
    panelConstraints.gridheight = 2;
    panelConstraints.weightx = 1.0;
    panelConstraints.weighty = 0.0;
    panelConstraints.fill = GridBagConstraints.BOTH;
    panelConstraints.anchor = GridBagConstraints.WEST;
    panelConstraints.insets = UGeneralPanel.getLabelInsets();
    mainPanel.add(descPanel, panelConstraints);
    
    // Row: (empty cell)
    panelConstraints.gridy++;
    
    // Row: Sync Data Type Checkbox
    panelConstraints.gridx = 0;
    // The previous increment only reached row 1, which the two-row description already covers;
    // this one moves to row 2, so the checkbox sits directly below the description.
    panelConstraints.gridy++;
    panelConstraints.gridheight = 1;
    panelConstraints.insets = UGeneralPanel.getLabelInsets();
    panelConstraints.gridwidth = 2;
    mainPanel.add(m_syncDataTypeCheckBox, panelConstraints);

    // Row: Data Type
    panelConstraints.gridx = 0;
    panelConstraints.gridy++;
    // The data type, size and scale rows each put a label in column 0 and its control in column 1,
    // with UGeneralPanel's label and text field weights splitting the width.
    panelConstraints.gridwidth = 1;
    panelConstraints.gridheight = 1;
    panelConstraints.weightx = UGeneralPanel.getLabelWeightX();
    panelConstraints.weighty = 0.0;
    panelConstraints.fill = GridBagConstraints.HORIZONTAL;
    panelConstraints.anchor = GridBagConstraints.WEST;
    panelConstraints.insets = UGeneralPanel.getLabelInsets();
    mainPanel.add(m_dataTypeUI.getDataTypeLabel(), panelConstraints);
    
    panelConstraints.gridx = 1;
    panelConstraints.weightx = UGeneralPanel.getTextFieldWeightX();
    panelConstraints.insets = UGeneralPanel.getTextFieldInsets();
    mainPanel.add(m_dataTypeUI.getDataTypeComboBox(), panelConstraints);

    // Row: Data Type Size
    panelConstraints.gridx = 0;
    panelConstraints.gridy++;
    panelConstraints.gridwidth = 1;
    panelConstraints.gridheight = 1;
    panelConstraints.weightx = UGeneralPanel.getLabelWeightX();
    panelConstraints.weighty = 0.0;
    panelConstraints.fill = GridBagConstraints.HORIZONTAL;
    panelConstraints.anchor = GridBagConstraints.WEST;
    panelConstraints.insets = UGeneralPanel.getLabelInsets();
    mainPanel.add(m_dataTypeUI.getDataTypeSizeLabel(), panelConstraints);

    panelConstraints.gridx = 1;
    panelConstraints.weightx = UGeneralPanel.getTextFieldWeightX();
    panelConstraints.insets = UGeneralPanel.getTextFieldInsets();
    mainPanel.add(m_dataTypeUI.getDataTypeSizeTextField(), panelConstraints);

    // Row: Data Type Scale
    panelConstraints.gridx = 0;
    panelConstraints.gridy++;
    panelConstraints.gridwidth = 1;
    panelConstraints.gridheight = 1;
    panelConstraints.weightx = UGeneralPanel.getLabelWeightX();
    panelConstraints.weighty = 0.0;
    panelConstraints.fill = GridBagConstraints.HORIZONTAL;
    panelConstraints.anchor = GridBagConstraints.WEST;
    panelConstraints.insets = UGeneralPanel.getLabelInsets();
    mainPanel.add(m_dataTypeUI.getDataTypeScaleLabel(), panelConstraints);

    panelConstraints.gridx = 1;
    panelConstraints.weightx = UGeneralPanel.getTextFieldWeightX();
    panelConstraints.insets = UGeneralPanel.getTextFieldInsets();
    mainPanel.add(m_dataTypeUI.getDataTypeScaleTextField(), panelConstraints);

    // Listeners
    m_dataTypeUI.getDataTypeComboBox().addItemListener(new ItemListener()
    {
      // Writes the new type straight into the viewer's data object instead of waiting for
      // populateDataObject. Swing fires this for both the deselected and the newly selected item,
      // and each call reads the current selection, so both calls store the same value.
      public void itemStateChanged(ItemEvent e)
      {
        String dataType = m_dataTypeUI.getDataType();
        UMeasureDO measureDO = (UMeasureDO) getViewer().getDataObject();
        measureDO.setDataType(dataType);
        fieldValueChanged();
      }
    });

    // Any insert, removal or attribute change in the size text only signals a change; the value
    // reaches the measure in populateDataObject.
    m_dataTypeUI.getDataTypeSizeTextField().getDocument().addDocumentListener(new DocumentListener()
    {
      public void common()
      {
        fieldValueChanged();
      }

      public void changedUpdate(DocumentEvent documentEvent)
      {
        common();
      }

      public void insertUpdate(DocumentEvent documentEvent)
      {
        common();
      }

      public void removeUpdate(DocumentEvent documentEvent)
      {
        common();
      }
    });

    // As with the size field, edits to the scale text only signal a change.
    m_dataTypeUI.getDataTypeScaleTextField().getDocument().addDocumentListener(new DocumentListener()
    {
      public void common()
      {
        fieldValueChanged();
      }

      public void changedUpdate(DocumentEvent documentEvent)
      {
        common();
      }

      public void insertUpdate(DocumentEvent documentEvent)
      {
        common();
      }

      public void removeUpdate(DocumentEvent documentEvent)
      {
        common();
      }
    });

    m_syncDataTypeCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent actionEvent)
      {
        // Unlocks the data type controls only when the box is unchecked and the cube is not
        // compressed; unchecking on a compressed cube leaves them disabled.
        m_dataTypeUI.setEnabled(!m_syncDataTypeCheckBox.isSelected() && !isCubeCompressed);
        fieldValueChanged();
      }
    });
  }
}
