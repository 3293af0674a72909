/*
 * Adds a stop action for running scheduler jobs to the navigator. isSupported accepts only the
 * running-jobs node whose bind map names a job. handle asks for confirmation, calls
 * dbms_scheduler.stop_job with that job name and reports success or the error. refreshTree then
 * tells the caller whether the tree should be reloaded.
 */
package oracle.olap.awm.buildlog;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import javax.swing.JOptionPane;

import oracle.AWXML.AW;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.plugin.AWMPlugin;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class StopJobPlugin implements AWMPlugin {
	
    /**
     * Set once a stop has been confirmed, whether or not the call succeeded; nothing in this class
     * resets it, so later refreshTree calls keep returning true.
     */
    private boolean isRefreshNeeded = false;
    
    public StopJobPlugin() {
    	
        super();
    }

    public boolean isSupported(Connection oraConn, String nodeId, Object node,
            AW aw, Map params) {
    	
    	// The node id is compared, ignoring case, with "awmtree_" plus the localized label of the
    	// running-jobs node, so the match follows the current resource strings.
    	if ((nodeId != null) && (nodeId.equalsIgnoreCase("awmtree_" + 
        		ResourceUtils.getString(
        		"NAVIGATOR.NODE.REPORTS.JOBS_RUNNING.LABEL")))) {
            
            Map nodeData = (Map) params                    .get("BIND_MAP");
            String jobName = (String) nodeData.get("job_name");
            // A blank or whitespace-only job name rules the node out.
            if (jobName != null && jobName.trim().length() > 0) {
            	return true;
            }
        }
    	
        return false;
    	
    }

    public void handle(Frame owner, Connection oraConn, String nodeId,
            Object node, AW aw, Map params) {

        Map nodeData = (Map) params                    .get("BIND_MAP");
    	
        String jobName = (String) nodeData.get("job_name");
        
        PreparedStatement stmt = null;
        ResultSet rs = null;

        // Without a job name, no dialog is shown and no refresh is requested.
        if (jobName != null && jobName.trim().length() > 0) {

        String message = ResourceUtils.getString(
        		"JOBQMGR_STOPJOBPLUGIN_CONFIRM_MSG", jobName);

        String msg = ResourceUtils.getString(
        		"JOBQMGR_STOPJOBPLUGIN_COMPLETED_MSG", jobName);

        // Only the Yes button counts; No or closing the dialog leaves the job running and the
        // refresh flag unchanged.
        boolean confirmOK = JOptionPane.showConfirmDialog(
                AwmFrame.getInstance(),
                MiscUtils.getMessagePanel(message),
                ResourceUtils
                        .getString("JOBQMGR_STOPJOBPLUGIN_STOP_JOB_LABEL"),
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
        
        if (confirmOK)
        {
           // stop the job
        	String procName = "dbms_scheduler.stop_job";
           try
           {
              // The job name is the only argument passed to the procedure; the completion message
              // is shown only if the call returns normally.
              DatabaseUtils.ExecuteStoredProc(oraConn,procName,new Object[]{jobName});
              
              JOptionPane.showMessageDialog(AwmFrame.getInstance(),
                  MiscUtils.getMessagePanel(msg),
                  ResourceUtils
                          .getString("JOBQMGR_STOPJOBPLUGIN_STOP_JOB_LABEL"),
                  JOptionPane.INFORMATION_MESSAGE);
           } 
           catch (Exception ex)
           {
              MiscUtils.showError(ex);
           }

           // refresh the navigator tree
           isRefreshNeeded = true;
           }

        }
    }

    public String getMenu(Connection oraConn, String nodeId, Object node,
            AW aw, Map params) {
        return "1,"
                + ResourceUtils
                        .getString("JOBQMGR_STOPJOBPLUGIN_STOP_JOB_LABEL");
    }

    public boolean refreshTree(Connection oraConn, String nodeId, Object node,
            AW aw, Map params) {
        
        return isRefreshNeeded;
    }

}
