/*
 * Shows the build status of a scheduled cube-build job by first running a validation copy of that
 * job's build call. getPanel takes a new id from CUBE_BUILD_ID and reads the job's action text
 * from all_scheduler_jobs. It rewrites the DBMS_CUBE.BUILD call in that text into a VALIDATE build
 * tagged with the new id, and runs it with build logging switched off. A UBuildStatusPanel then
 * shows the same id, and cleanup deletes the log entries written under it, so cleanup is meant to
 * follow getPanel. Viewing is offered only when the database compatible mode is 11.2 or higher.
 */
package oracle.olap.awm.buildlog;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.olap.app.Version;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.app.db.RowSetCallBack;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.plugin.EditorPlugin;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.UBuildLog;
import oracle.olap.awm.util.UBuildLog112;
import oracle.olap.awm.util.jdbc.SQLParam;

public class ScheduleJobViewer implements EditorPlugin
{
	/**
	 * Holds the job action read by the second query; it starts empty, so a job the callback never
	 * sets is handled like one with an empty action.
	 */
	private String buildStr = new String();
	private final String reportName = "ScheduledViewer";
	/**
	 * Build id taken from the sequence in getPanel; the validation call, the status panel and
	 * cleanup all use it.
	 */
	private int validationSeqid; 
	private Connection m_conn;
	private JPanel panel;
	public ScheduleJobViewer()
	{
		super();
	}
	
	
	public JPanel getPanel(Connection oraConn, String reportType, final Map p) throws Exception
	{
	  m_conn = oraConn;
	  Map params;
	  params = p;
	  String jobName = (String)params.get("job_name");
	  SQLParam[] args = new SQLParam [] {new SQLParam(jobName)};
	  Object[] objs = new Object[] {jobName};
	  String sql1 = "Select job_action from all_scheduler_jobs where job_name = ?";
	  String query = "select CUBE_BUILD_ID.nextval from dual";
	  String result = null;
	  String dbg = "";
 	  UBuildLog bLog  = new UBuildLog112(m_conn) ;
	 try
	 {
		//  Create a Build Identifier.
		   DatabaseUtils.ExecuteSQL(m_conn,query, new RowSetCallBack()
           {
              public void processRowSet(ResultSet rs) throws SQLException
              {
                 if (rs!=null)
				  {
					 // The sequence value becomes the id of both the validation build and the
					 // status display.
					 validationSeqid = rs.getInt(1);
				  }
				 
              }
          }, null, null);
		  
		// Get the action of the scheduled build job
		  
          DatabaseUtils.ExecuteSQL(m_conn,sql1, new RowSetCallBack()
          {
              public void processRowSet(ResultSet rs) throws SQLException
              {
                  if (rs!=null)
				  {
					  buildStr = rs.getString(1);
				  }
				
              }
          },null,objs);
          String	g = buildStr;
          // A null or empty action skips the rewrite and builds the message panel instead.
          if (buildStr!=null&&!buildStr.equalsIgnoreCase(""))
          { 
        	  String buildStrCopy = buildStr;
        	  int idx1 = jobName.length()+1;
        	  // Everything before the DBMS_CUBE.BUILD call is dropped; if the action lacks that
        	  // text, indexOf returns -1, substring throws, and the general catch below logs and
        	  // shows the error.
        	  g = buildStrCopy.substring(buildStrCopy.indexOf("BEGIN DBMS_CUBE.BUILD('"));
        	  // The steps below copy the call, insert VALIDATE after the opening quote, keep the
        	  // first three arguments and put 0 in place of the fourth; for an action BEGIN
        	  // DBMS_CUBE.BUILD('SALES','C',false,4,true,'J1'); END; with job J1, dbg becomes
        	  // BEGIN DBMS_CUBE.BUILD('VALIDATE SALES','C',false, 0,true,'J1'); with a trailing
        	  // space.
        	  dbg = g.substring(0, 23);
        	  dbg += "VALIDATE ";
        	  String tmps = g.substring(23);
        	  int x = tmps.indexOf("',");
        	  dbg += tmps.substring(0, x+2);
        	  g = tmps.substring(x+2);
        	  x = g.indexOf(",");
        	  dbg += g.substring(0, x) + ",";
        	  g = g.substring(x+1);
        	  x = g.indexOf(",");
        	  dbg += g.substring(0, x);
        	  dbg += ", 0";
        	  g = g.substring(x+1);
        	  x = g.indexOf(",");
        	  g= g.substring(x);
        	  x = g.indexOf("END;");
        	  dbg += g.substring(0, x);
        	  // The text is cut just before the character that precedes the first occurrence of
        	  // the job name, so in the example it ends at ",true,"; the closing arguments, ending
        	  // with validationSeqid and "); END;", are appended next.
        	  int beg = dbg.indexOf(jobName);
        	   String sb0 = dbg.substring(0, beg-1);
        	  Statement st = m_conn.createStatement();
        	  sb0 =sb0+result+"," + validationSeqid + "); END;";
        	  // Build logging is off only for the validation run; the finally block turns it back
        	  // on even when the statement fails.
        	  bLog.disableAllBuildLogs(); 
        	  try
        	  {
        	    st.executeUpdate(sb0);   
        	    st.close();
        	  }
        	  finally
        	  {
        	    bLog.enableAllBuildLogs();
        	  }
        	  // The status panel is opened on the same id the validation run was tagged with.
        	  panel = new UBuildStatusPanel(m_conn, validationSeqid, params,
        	    		"ScheduledViewer");
          } 
				  else 
				  // No job action was found.
				  {
				     panel = new JPanel();
       			     panel.setLayout(new GridBagLayout());
            			
	            	JLabel lab = new 
	            	JLabel(ResourceUtils.getString("BUILD_WIZARD.REPORT.SCHEDULED_ERROR_MESSAGE", jobName));
	      
		            GridBagConstraints gridConstraints = new GridBagConstraints();
		            gridConstraints.gridx = 0;
		            gridConstraints.gridy = 0;
		            gridConstraints.gridwidth = 1;
		            gridConstraints.gridheight = 1;
		            gridConstraints.weightx = 0.00;
		            gridConstraints.weighty = 0.00;
		            gridConstraints.fill = GridBagConstraints.BOTH;
		            gridConstraints.anchor = GridBagConstraints.CENTER;
		            gridConstraints.insets = new Insets(0,0,0,0);
		            panel.add(lab,gridConstraints);
		           
		          }
		          
		          AwmHelp.getInstance().setHelpID(panel,"awmmod_cs_dlg_maintenance_log");
	    }
	      catch (SQLException ex)
	      {
	         // SQL errors go to the caller; any other failure is logged and shown, and the method
	         // returns whatever the panel field holds, which is null if no earlier call set it.
	         throw ex;
	      }
	      catch (Exception ex)
	      {
	         Logger.logError("ScheduleJobViewer.getReportPanel", ex);
	         MiscUtils.showError(ex);
	      }
	  
	      return panel;
	  }

	@Override
	public boolean isViewerForType(Connection connection, String reportType)
	{
		boolean  bool;
	      try
	      {
			String str = SchemaBO.getDatabaseCompatibleMode(connection);
			Version v2 = new Version(str);		    	  
	    	Version v1 = new Version("11.2.0.0.0");
	    	// True only when the compatible mode compares at or above 11.2.0.0.0; any failure
	    	// reading or parsing it is logged, shown and treated as false.
	    	if (v2.compareTo(v1) >= 0)
			     bool =true; 
	    	else
	    	      bool =false;
	      }
	      catch (Exception ex)
	      {
	         Logger.logError("ScheduleJobViewer.isViewerForReport", ex);
	         MiscUtils.showError(ex);
	         bool =false;
	      }
	      return bool;
	}
	
	   /**
	    * Removes the log entries written under the id from the most recent getPanel call, using
	    * that call's connection.
	    */
	   public void cleanup(String reportType)
	   {
		  int validationId = validationSeqid;
		  UBuildLog bLog  = new UBuildLog112(m_conn) ;
	      try
	      {

	    	  bLog.deleteBuildLogEntries(validationId,"DBMS_CUBE_LOG.TYPE_BUILD");
	      }
	      catch (SQLException ex)
	      {
	         Logger.logError("ScheduleJobViewer.cleanup", ex);
	         MiscUtils.showError(ex);
	      }
	   }
	@Override
	public void showHelp(Connection connection, Component component,
			String reportType, Map reportParams) 
    {
	    // Relies on the panel field, so getPanel must have run first.
	    AwmHelp.getInstance().setHelpID(panel,"awmmod_cs_dlg_maintenance_log");
	    AwmHelp.getInstance().showHelp(panel);
    }

	/**
	 * This viewer has nothing to validate or save, so both report false, and revert and change
	 * notification do nothing.
	 */
	@Override
	public boolean validate(Connection connection, Component component,
			String reportType, Map reportParams) {
		return false;
	}

	public boolean save(Connection oraConn, Component comp, String reportType,
	       Map reportParams)
	{
	      return false;
	}

	public void revert(Connection oraConn, Component comp, String reportType,
	       Map reportParams)
	{
	}

	public void setValueChanged(Connection oraConn, String reportType,
	       Map reportParams, PanelChanged pc)
	{
	}

}
