/*
 * General tab for a permanent calculated member that adds a storage type choice and an expression
 * field with a browse button beneath the inherited name fields. The constructor lays out the extra
 * rows. initialiseFieldsFast copies the member's expression and storage type into them when
 * editing, and populateDataObject writes both back to the member. The browse button opens a data
 * viewer over the member's dimension and appends the chosen values to the expression text.
 */
package oracle.olap.awm.dataobject.dialog.modelview.permcalcmember;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.AWXML.PermanentCalculatedMember;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.modelview.measure.MeasureDataViewer;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.dataobject.modeler.PermCalcMemberDO;
import oracle.olap.awm.util.ResourceUtils;

public class PermCalcMemberGeneralPanel extends GeneralPanel
{
  
  public PermCalcMemberGeneralPanel(PropertyViewer viewer)
  {
    super(viewer);
    // Runs after the base constructor, so the new rows are placed below those already in
    // m_namePanel, using the inherited constraints c.
    jbInitAdd();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);

    PermanentCalculatedMember m1 = 
                     (PermanentCalculatedMember)((PermCalcMemberDO)dataObject).getModelObject();

    // In create mode the fields keep their defaults: an empty expression and the first storage
    // type, DYNAMIC, which the combo box model selects when it is the first element added.
    if(isEdit())
    {
      m_expressionTextField.setText(m1.getExpressionText());
      m_storageTypeComboBoxModel.setSelectedItem(m1.getStorageType());
    }

    setFocus();
  }

  public ValidationError validateFields(DataObject dataObject)
  {
    return super.validateFields(dataObject);
  }

  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);

    PermanentCalculatedMember m1 = 
                       (PermanentCalculatedMember)((PermCalcMemberDO)dataObject).getModelObject();
    // Both values are written on every call, so on create the member gets the current text and
    // selection, even an empty expression.
    m1.setStorageType((String)m_storageTypeComboBoxModel.getSelectedItem());
    m1.setExpressionText(m_expressionTextField.getText());
    
  }

  public void enableFields()
  {
    
    boolean isCreate = isCreate();
    
  }

  public void registerFieldListeners()
  {
    super.registerFieldListeners();
  }

 
 protected void jbInitAdd()
  {
    
    m_expressionTextField = new JTextField();
    
    JLabel storageTypeLabel = new JLabel("@Storage Type:");
    JLabel expLabel = new JLabel(ResourceUtils.getString("MODELER.PERM.CALC.MEMBER.EXPRESSION"));   
    JButton browseButton = new JButton("...");
    
    // Its selection is what initialiseFieldsFast sets and populateDataObject reads back.
    m_storageTypeComboBoxModel = new DefaultComboBoxModel();
    m_storageTypeComboBoxModel.addElement("DYNAMIC");
    m_storageTypeComboBoxModel.addElement("PRECOMPUTE");
    JComboBox m_storageTypeComboBox = new JComboBox(m_storageTypeComboBoxModel);
    
    // Each row moves gridy down by one and places a label and then its control, so both share the
    // row.
    c.gridy = c.gridy+1;
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    m_namePanel.add(storageTypeLabel, c);
    c.gridwidth = 1;
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    m_namePanel.add(m_storageTypeComboBox, c);
    
    c.gridy = c.gridy+1;
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    m_namePanel.add(expLabel, c);
    c.gridwidth = 1;
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    m_namePanel.add(m_expressionTextField, c);
    // The browse button reuses the same constraints and so lands on the same row, after the text
    // field.
    m_namePanel.add(browseButton, c);
    
    browseButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {        
        DimensionDO dimensionDO = ((PermCalcMemberDO)getViewer().getDataObject()).getDimensionDO();        
        Vector outputList= new MeasureDataViewer(dimensionDO.getWorkspaceDO()).showData(dimensionDO);
        
        // A null result leaves the expression untouched.
        if(outputList != null){
          String displayExp = m_expressionTextField.getText();
          Iterator i = outputList.iterator();
          
          while(i.hasNext())
          {
            String value = (String) i.next();
            // Each chosen value is appended as a quoted dimension member reference, with plus
            // signs between entries; with dimension PRODUCT and values A and B, the text x becomes
            // xPRODUCT.DIMENSION:'A'  + PRODUCT.DIMENSION:'B' with a trailing space.
            displayExp += dimensionDO.getName()+"."+"DIMENSION"+":"+"'"+value+"' ";
            if(i.hasNext()){
              displayExp += " + ";
            }
          }
          m_expressionTextField.setText(displayExp); 
        }
      }
    });
  }
  
  private JTextField m_expressionTextField;
  private DefaultComboBoxModel m_storageTypeComboBoxModel;
}
