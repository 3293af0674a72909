/*
 * Shows skip-level and ragged check boxes for a hierarchy's data-consistency options and moves
 * their state between the controls and a UHierarchyDO. initialiseFieldsFast sets them from the
 * hierarchy, or from defaults when creating, and populateDataObject writes them back only for
 * level hierarchies. Either box's action listener calls fieldValueChanged so the viewer records an
 * unsaved change. The hierarchy viewer adds this panel as its second tab.
 */
package oracle.olap.awm.dataobject.dialog.olapi.hierarchy;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.util.ResourceUtils;

//------------------------------------------------------------------------------
// UHierarchyImplDetailsPanel
//------------------------------------------------------------------------------
/**
 * A panel that shows the implementation details of a hierarchy.
 */
//------------------------------------------------------------------------------
public  class UHierarchyImplDetailsPanel extends PropertyPanel 
{
  // 'IMPL_DETAILS' tab
  UHierarchyPropertyViewer m_propertyViewer;
  JCheckBox m_levelSkipCheckBox;
  JCheckBox m_raggedCheckBox;
  UHierarchyDO   m_hierarchyDO;

  //------------------------------------------------------------------------------
  /**
   * Constructor.
   */
  //------------------------------------------------------------------------------
  public UHierarchyImplDetailsPanel(UHierarchyPropertyViewer pViewer)
  {
    super(pViewer);
    this.m_propertyViewer = pViewer;

    // jbInit creates both check boxes, which the initialise and populate methods use directly.
    jbInit();
  }

  //------------------------------------------------------------------------------
  /**
   * Initializes the UI controls with values from the specified data object.
   *
   * @param dl     data object to get values from
   */
  //------------------------------------------------------------------------------
  public void initialiseFieldsFast(DataObject dl)
  {
    UHierarchyDO hDO = (UHierarchyDO) dl;
    // Only level hierarchies get usable boxes. When creating, both default to unchecked on a time
    // dimension and checked otherwise; for example, a new level hierarchy on a non-time dimension
    // starts with both checked. When editing they mirror the stored flags.
    if ( hDO.isLevelHierarchy( ) ) { 
      m_levelSkipCheckBox.setEnabled(true);
      m_raggedCheckBox.setEnabled(true);  
      if ( isCreate() ) {
        if( hDO.getDimensionDO().isTime() ){
          m_levelSkipCheckBox.setSelected(false);
          m_raggedCheckBox.setSelected(false);  
        }
        else {
          m_levelSkipCheckBox.setSelected(true);
          m_raggedCheckBox.setSelected(true);        
        }        
      }  else {
        m_levelSkipCheckBox.setSelected(hDO.isSkipLevel( ));
        m_raggedCheckBox.setSelected(hDO.isRagged( )); 
      }      
    } else {
        // Other hierarchies get both boxes cleared and disabled; populateDataObject skips them, so
        // their stored flags stay as they were.
        m_levelSkipCheckBox.setSelected(false);
        m_raggedCheckBox.setSelected(false);
        m_levelSkipCheckBox.setEnabled(false);
        m_raggedCheckBox.setEnabled(false);    
    }
    
  }

  //------------------------------------------------------------------------------
  /**
   * Populates the model object with the values from UI controls.
   *
   * @param obj       the data object to populate.
   */
  //------------------------------------------------------------------------------
  public void populateDataObject(DataObject obj)
  {
    UHierarchyDO hDO = (UHierarchyDO) obj;

    // The same level-hierarchy test as in initialiseFieldsFast guards the write, so disabled boxes
    // are never saved.
    if ( hDO.isLevelHierarchy( ) ) {
      hDO.setIsRagged(m_raggedCheckBox.isSelected( ));
      hDO.setIsSkipLevel(m_levelSkipCheckBox.isSelected( ));
    }    
  }

 
  //------------------------------------------------------------------------------
  /**
   *  Draws the UI components.
   */
  //------------------------------------------------------------------------------
  protected void jbInit()
  {
    // layout the UI
    setLayout(new GridBagLayout( ));

    // main panel
    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new GridBagLayout( ));
    GridBagConstraints constraints = new GridBagConstraints();

    constraints.gridx = 0;
    // gridy is incremented before the first add, so the heading sits in row 1, the boxes in rows 2
    // and 3, and mainPanel is added to this panel at row 4.
    constraints.gridy = 0;
    constraints.insets = new Insets(5,5,5,5);
    constraints.weightx = 1.0; constraints.weighty = 0;
    constraints.gridwidth = 1; constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;

    // hierarchy data consistency options
    {
      constraints.gridy++;
      mainPanel.add(new JLabel(ResourceUtils.getString("MODELVIEW.OLAPI.HIERARCHY_IMPL_DETAILS.HIERARCHY_DATA_CONS.LABEL")),
                         constraints);

      constraints.gridy++;
      m_levelSkipCheckBox = new JCheckBox(ResourceUtils.getString("MODELVIEW.OLAPI.HIERARCHY_IMPL_DETAILS.SKIP_LEVEL.LABEL"));
      mainPanel.add(m_levelSkipCheckBox, constraints);

      constraints.gridy++;
      m_raggedCheckBox = new JCheckBox(ResourceUtils.getString("MODELVIEW.OLAPI.HIERARCHY_IMPL_DETAILS.RAGGED.LABEL"));
      mainPanel.add(m_raggedCheckBox, constraints);

      constraints.gridy++;
    }

    add(mainPanel, constraints);

    constraints.gridy++;
    // The empty panel below takes all extra height because mainPanel was added with weighty 0,
    // keeping the options at the top.
    constraints.weighty = 1.0;
    add(new JPanel(), constraints);    
    
    // setSelected calls in initialiseFieldsFast fire no action events, so only a user click marks
    // the viewer as changed.
    m_levelSkipCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        // notify the property viewer that there is a change that needs to be saved.
        fieldValueChanged();
      }
    });

    m_raggedCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        // notify the property viewer that there is a change that needs to be saved.
        fieldValueChanged();
      }
    });


   }
}
