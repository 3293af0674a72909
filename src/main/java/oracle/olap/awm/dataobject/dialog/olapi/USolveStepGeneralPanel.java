package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapi.USolveDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General tab of a step of a cube script (aggregate, allocate, analyze, load): the text that
 * says what the step does to its cube. A step is named by its script after the command and its
 * cube, so the name fields of the general panel are taken out, and neither checked nor written.
 */
public class USolveStepGeneralPanel extends UGeneralPanel
{
  /**
   * @param descriptionKey the resource key of the text telling what the step does; it gets the
   *                       name of the step's cube as its argument.
   */
  public USolveStepGeneralPanel(PropertyViewer viewer, String descriptionKey)
  {
    // The base constructor has already laid out the name rows; jbInitAdd removes them and adds the
    // step text.
    super(viewer);
    m_descriptionKey = descriptionKey;
    jbInitAdd();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    // The base name fields are not filled, as they are no longer on the panel.
    setTopDescriptionText(m_descLabel);
    USolveDO step = (USolveDO) dataObject;
    // A step with no owner cube gets an empty cube name in its text.
    String cubeName = step.getOwnerCubeDO() == null ? "" : step.getOwnerCubeDO().getName();
    m_stepText.setText(ResourceUtils.getString(m_descriptionKey, cubeName));
  }

  public ValidationError validateFields(DataObject dataObject)
  {
    return null;
  }

  public void populateDataObject(DataObject dataObject)
  {
  }

  /**
   * No listeners are registered, so the base name echo and dirty tracking never run for a step.
   */
  public void registerFieldListeners()
  {
  }

  private void jbInitAdd()
  {
    // The description label stays; only the names, the id and their labels go.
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

    m_stepText = new MultiLineTextArea("", 3, 60);
    // RELATIVE puts the text below the last row the base added, and the emptied rows take no
    // height.
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridx = 0;
    c.gridwidth = 2;
    c.weightx = 1.0;
    c.weighty = 0.0;
    // Cloned so that later changes to these insets cannot reach the shared label insets.
    c.insets = (Insets) getLabelInsets().clone();
    c.fill = GridBagConstraints.HORIZONTAL;
    m_namePanel.add(m_stepText, c);
  }

  /** Adds a field of a step below the step's text. */
  protected void addField(java.awt.Component field)
  {
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridx = 0;
    c.gridwidth = 2;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.insets = getLabelInsets();
    c.fill = GridBagConstraints.HORIZONTAL;
    m_namePanel.add(field, c);
  }

  private String m_descriptionKey;
  private MultiLineTextArea m_stepText;
}
