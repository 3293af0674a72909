/*
 * Swing panel that lets the user pick objects from one workspace by embedding a
 * UWorkspaceObjectSelectionPanel and handing back its selection. The constructor stores the
 * workspace and the starting object list before it calls jbInit, which needs both to build the
 * inner panel, so that order must stay. getSelectedItemDOs only forwards to the inner panel.
 */
package oracle.olap.awm.util.export;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.olapi.mntscript.UWorkspaceObjectSelectionPanel;

public class ObjectSelectionPanel extends JPanel {
	private WorkspaceDO m_workspaceDO = null;
    private List<DataObject> m_dataObjs=new ArrayList<DataObject>();
	
    public ObjectSelectionPanel(WorkspaceDO spaceDO, List<DataObject> dataObjs) {
        m_workspaceDO = spaceDO;
        m_dataObjs=dataObjs;
        jbInit();
    }

    public List<DataObject> getSelectedItemDOs() {
        List<DataObject> selDOs = new ArrayList<DataObject>();        
        
        return wkspObjSelPanel.getSelectedItemDOs();
    }

    private UWorkspaceObjectSelectionPanel wkspObjSelPanel = null;

    /**
     * The inner panel gets a one-element list holding the same workspace that is also passed to it
     * separately, plus a fixed string argument.
     */
    private void jbInit() {
        List<WorkspaceDO> wkObjs = new ArrayList<WorkspaceDO>();
        wkObjs.add(m_workspaceDO);
        wkspObjSelPanel = new UWorkspaceObjectSelectionPanel(wkObjs, m_workspaceDO, m_dataObjs, "DIM_CUBE_CALC_MEAS_FOLD");

        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        this.setLayout(new GridBagLayout());

        // One cell with weight 1.0 in both directions and BOTH fill makes the inner panel grow
        // with this panel in width and in height.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        this.add(wkspObjSelPanel, gridBagConstraints);
    }
}
