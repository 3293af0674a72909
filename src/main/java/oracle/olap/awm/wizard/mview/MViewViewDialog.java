/*
 * Shows which measures and levels belong to an aggregation plan, each in its own list of an
 * MViewViewPanel. Both lists are loaded once, in the constructor, from AggPlanBO queries on the
 * workspace's connection. An SQLException from either query leaves the constructor, so no dialog
 * is built.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultListModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.businessobject.olapcatalog.AggPlanBO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.dataobject.olapcatalog.AwLevelDO;
import oracle.olap.awm.dataobject.olapcatalog.AwMeasureDO;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The AggPlan view dialog shows the associated Measures and Levels.
 *
 */
public class MViewViewDialog extends JEWTDialog
{
    private MViewViewPanel m_panel;
    private WorkspaceDO m_workspaceDO;

    private static final String APP_ICON_FILENAME = "appIcon.gif";

    /**
     * Constructor
     * 
     * @param frame parent frame
     * @param workspaceDO workspace that supplies the connection
     * @param cube cube of the aggregation plan
     * @param aggPlan aggregation plan to show
     */
    public MViewViewDialog(Frame frame, WorkspaceDO workspaceDO,AwCubeDO cube, AggPlanDO aggPlan) throws SQLException
    {
        super(frame, ResourceUtils.getString("AGGPLAN_VIEW_DIALOG.NAME"),
              7);

        m_workspaceDO=workspaceDO;

        setResizable(true);
        setSize(400,400);
        
        m_panel = new MViewViewPanel(this);
        setContent(m_panel);
        // Both queries below run on this connection with the same workspace, cube and plan
        // arguments.
        Connection conn =workspaceDO.getConnection();

        Vector measures = AggPlanBO.getMeasuresOwnedByAggPlan(conn, m_workspaceDO, cube, aggPlan);
        Vector levels = AggPlanBO.getLevelsOwnedByAggPlan(conn, m_workspaceDO, cube, aggPlan);
        
        // A fresh model is set on the list before it is filled, in the order the query returned
        // the measures. Each entry is a Wrapper built from the data object and its display name.
        // An empty result leaves the list empty.
        DefaultListModel listModel = new DefaultListModel();
        m_panel.getSelectedItemsList().setModel(listModel);
        
        for (int i=0;i<measures.size();i++) {
        	AwMeasureDO measure = (AwMeasureDO) measures.elementAt(i);
        	listModel.addElement(new Wrapper(measure,measure.getDisplayName()));        	
        }
        // Levels go to the panel's second list in the same way.
        DefaultListModel listModel1 = new DefaultListModel();
        m_panel.getSelectedItemsList2().setModel(listModel1);
        
        
        for (int i=0;i<levels.size();i++) {
        	AwLevelDO measure = (AwLevelDO) levels.elementAt(i);
        	listModel1.addElement(new Wrapper(measure,measure.getDisplayName()));        	
        }
    }

//*************************************************************************
    // getWorkspaceDO method
    //*************************************************************************
    /**
     * Get the WorkspaceDO object of this dialog.
     * 
     * @return     
     */
    public WorkspaceDO getWorkspaceDO()
    {
        return m_workspaceDO;
    }

    //*************************************************************************
    // getWorkspaceOwner method
    //*************************************************************************
    /**
     * Get the name of the OLAP user that owns the workspace.
     * 
     * @return     
     */
    public String getWorkspaceOwner()
    {
        // Reads the owner from the stored WorkspaceDO on each call.
        return m_workspaceDO.getOwner();
    }
    
    public MViewViewPanel getPanel() 
    {
    	// Returns the panel set as this dialog's content, so callers reach the same lists filled
    	// in the constructor.
    	return m_panel;
    }
}
