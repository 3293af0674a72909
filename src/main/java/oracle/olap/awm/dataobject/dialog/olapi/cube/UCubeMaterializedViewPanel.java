/*
 * The checkbox is filled from the dimensions' flags when the panel loads, copied to each dimension
 * when it saves, and adjusted whenever the view's settings change.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UIMaterializedView;
import oracle.olap.awm.util.ResourceUtils;

// This class extends the UMaterializedViewPanel class for a cube,
// adding a maintain-count option that applies to all of the cube's dimensions
public class UCubeMaterializedViewPanel extends UMaterializedViewPanel

{
    private JCheckBox maintainCountCheckBox = new JCheckBox(ResourceUtils.getString("PROPERTY_VIEWER.CUBE.MAINTAIN.COUNT.MV"));

    public UCubeMaterializedViewPanel(PropertyViewer _parent)
    {
        super(_parent);
        
        // The panel itself is registered as the checkbox's action listener.
        maintainCountCheckBox.addActionListener(this);
    }

    public void initialiseFieldsFast(DataObject _dataObject)
    {
        super.initialiseFieldsFast(_dataObject);
        UCubeDO cdo = (UCubeDO)_dataObject;
        // Checked only if every dimension maintains count; the first false stops the scan, and a
        // cube with no dimensions leaves it checked.
        boolean allMaintainCountChecked = true;
        
        for(UDimensionPreSummarizationDO dsdo : cdo.getDimensionDOs())
            if(!dsdo.getAggMaintainCount())
            {
                allMaintainCountChecked = false;
                break;
            }
            
        maintainCountCheckBox.setSelected(allMaintainCountChecked);
        JPanel customPanel = getCustomTopPanel();
        // Adding the same checkbox on a later load moves it rather than duplicating it, since a
        // Swing container first removes a component from its current parent.
        customPanel.setLayout(new GridLayout(1, 1));
        customPanel.add(maintainCountCheckBox);
        customPanel.setVisible(true);
    }
    
    public void populateDataObject(DataObject _dataObject)
    {
        UCubeDO cdo = (UCubeDO)_dataObject;
        
        // One value is copied to every dimension, so saving a mixed state makes them uniform; the
        // dimension flags are set before the superclass populates the rest.
        boolean allMaintainCountChecked = maintainCountCheckBox.isSelected();

        for(UDimensionPreSummarizationDO dsdo : cdo.getDimensionDOs())
            dsdo.setAggMaintainCount(allMaintainCountChecked);

        super.populateDataObject(_dataObject);     
    }
    
    public void mvPropertyChanged(UIMaterializedView _mv)
    {
        super.mvPropertyChanged(_mv);
        
        if(!isMVOn()) 
            maintainCountCheckBox.setSelected(false);
        else // Certain options selected require count maintenance
        {
            // Example: a refresh method other than COMPLETE, or query rewrite enabled, checks the
            // box; this branch never clears it.
            if(!getRefreshMethod().equals("COMPLETE"))
                maintainCountCheckBox.setSelected(true);

            if(getEnableQueryRewriteCheckBox())
                maintainCountCheckBox.setSelected(true);
        }
    }
}
