/*
 * Shows the build status of a job recorded in cube_build_log. getPanel looks up the build id
 * logged for the given scheduler job and hands it to a UBuildStatusPanel. cleanup stops that
 * panel's timer. Viewing is offered only when the database compatible mode is 11.2 or higher.
 */
package oracle.olap.awm.buildlog;

import java.awt.Component;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;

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
import oracle.olap.awm.util.jdbc.SQLParam;

public class SlaveJobViewer implements EditorPlugin {
	
	private final String reportName = "SlaveJobViewer";
	/**
	 * Build id read from cube_build_log for the job; if the callback never assigns it, it keeps
	 * its previous value, 0 at first, and the panel is built for that id.
	 */
	private int buildSeqid;
	private Connection m_conn;
	private JPanel panel;

	
	public JPanel getPanel(Connection oraConn, String reportType, final Map p)
			throws Exception
	{
	  m_conn = oraConn;
	  Map params;
	  params = p; 
	  
	  String jobName = (String)params.get("job_name");
	  SQLParam[] args = new SQLParam [] {new SQLParam(jobName)};
	  // Bind value for the ? placeholder in the build-id query.
	  Object[] objs = new Object[] {jobName};
	  String sql1 = "Select build_id from cube_build_log where scheduler_job = ?";
	  String sql2 = "Select max(build_id) from cube_build_log";
	  int maxBuildId = 0;
	  
	  for (Iterator i = params.keySet().iterator(); i.hasNext(); ) {
		  Object key = i.next(); 
		  Object value = params.get(key);
	  } 
	
          // No exception is caught in this method, so a failure in the query or in building the
          // panel goes straight to the caller.
          DatabaseUtils.ExecuteSQL(m_conn,sql1, new RowSetCallBack()
          {
              public void processRowSet(ResultSet rs)
                      throws SQLException
              {
                  if (rs!=null)
				  {
					  buildSeqid = rs.getInt(1);
				  }
				
              }
          },null,objs);
          
          // The panel is kept in a field so that cleanup can stop its timer and showHelp can
          // attach help to it.
          panel = new UBuildStatusPanel(m_conn,buildSeqid, params,
  		    		"SlaveJobViewer");		
		
		 
	        AwmHelp.getInstance().setHelpID(panel,"awmmod_cs_dlg_maintenance_log");		 
	      return panel;
	  }
	
	@Override
	public boolean isViewerForType(Connection connection, String reportType){
		boolean  bool;
	      try {
			String str = SchemaBO.getDatabaseCompatibleMode(connection);
			Version v2 = new Version(str);		    	  
	    	Version v1 = new Version("11.2.0.0.0");
	    	// True only when the compatible mode compares at or above 11.2.0.0.0; any failure is
	    	// logged, shown and treated as false.
	    	if (v2.compareTo(v1) >= 0)
			     bool =true; 
	    	else
	    	      bool =false;
	      } catch (Exception ex) {
	         Logger.logError("SlaveJobViewer.isViewerForReport", ex);
	         MiscUtils.showError(ex);
	         bool =false;
	      }
	      return bool;
	}
	
	   /**
	    * instanceof is false for null, so this also does nothing when getPanel never ran or built
	    * no status panel.
	    */
	   public void cleanup(String reportType) {
			  // Stop the status panel's timer
		  if (panel instanceof UBuildStatusPanel)
		  {
			  ((UBuildStatusPanel)panel).setTimerOff();
		  }
	
	   }
	   
	@Override
	public void showHelp(Connection connection, Component component,
			String reportType, Map reportParams) 
    {
		AwmHelp.getInstance().setHelpID(panel,"awmmod_cs_dlg_maintenance_log");
	    AwmHelp.getInstance().showHelp(panel);
    }

	/**
	 * Nothing here can be validated or saved, so both report false, and revert and change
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
