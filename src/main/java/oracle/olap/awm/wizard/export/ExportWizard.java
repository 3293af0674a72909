/*
 * A wizard that collects export settings for an analytic workspace into one shared Properties
 * object, which its pages read and fill. The constructor adds the pages in order: the welcome page
 * if the preference allows it, then the parameter and dimension/hierarchy pages when a workspace
 * is given, then the file/directory, review, success and failure pages. doNext and doPrevious
 * record the direction of the last move, so the review page runs exportToDisco only when it is
 * left going forwards. If exportToDisco hits an exception, it hides the success page and selects
 * the failure page with the error text.
 */
package oracle.olap.awm.wizard.export;

import java.awt.Frame;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Properties;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.express.spl.SPLExecutor;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.Wizard;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class ExportWizard extends Wizard 
{ 
    /**
     * The constructor sets AW, AWOWNER, USERID, PASSWORD and CONNECTSTRING. The review panel also
     * reads VIEWOWNER, BUSINESSAREA, SQLOUT, EEXOUT and CUBE from this object, and any key that
     * was never set shows as null there.
     */
    Properties m_exportProp = new Properties();
		/**
		 * -1 means no count has been determined. It becomes 0 only when the dimension/hierarchy
		 * panel reports that there are no cubes to export.
		 */
		int cubesToExport = -1;
		
		// Set when the last navigation was a press of the Previous button
		boolean previousButtonPressed = false;
		
		public SPLExecutor splExecute;

    public ExportWizard()
    {
        // Without a workspace, the constructor adds no parameter or dimension/hierarchy pages and
        // sets no properties.
        this(null);
    }
 
    public ExportWizard(WorkspaceDO m_wod)
    {
				super(ResourceUtils.getString("EXPORT_WIZARD.NAME"),
	              "wizard_aw_disco_welcome"); 
				m_workspaceDO = m_wod;

				// Instantiate Welcome page if the preference says Show this page
        if (PreferencesManager.getInstance().isPreference("EXPORT_WIZARD.SHOW_WELCOME_PAGE"))
        {
      	m_pageWelcome = new PageWelcome();
         addPage(m_pageWelcome );      
				}

				if ( m_workspaceDO != null ){ 

						// The workspace name is trimmed but the owner is stored as returned.
						String ws = m_workspaceDO.getName().trim();
						String owner = m_workspaceDO.getOwner();
	    			m_exportProp.setProperty("AW", ws);
	    			m_exportProp.setProperty("AWOWNER", owner);
	    			// Connection properties used by the export
	    			m_exportProp.setProperty("USERID", m_workspaceDO.getUsername());
	    			m_exportProp.setProperty("PASSWORD", 
	    															 ConnectionManager.getInstance()
	    															 .getConnectionDetails().getPassword());
	    			m_exportProp.setProperty("CONNECTSTRING", 
	    															 ConnectionManager.getInstance()
	    															 .getConnectionDetails().getService());
				
				
						//page specify Discoverer parameters
						m_pageSpecifyDiscoParam  = new SpecifyDiscoParam(this);
	      	addPage(m_pageSpecifyDiscoParam );		        	                   	   
	
						//page select Dimension and Hierarchies
						m_pageSpecifyDimHier  = new SpecifyDimHier(this);
	      	addPage(m_pageSpecifyDimHier );	

				  // When there are no cubes, the wizard is cancelled and an error naming the
				  // workspace is shown through the {0} slot. The constructor still goes on to add
				  // the remaining pages.
				  if ( m_pageSpecifyDimHier.getPanel().noCubesToExport ) {
					doCancel();
					MiscUtils.showError(
          	MessageFormat.format(ResourceUtils.getString(
          	"EXPORT_WIZARD.PAGE.ERROR.NO_CUBES_TO_EXPORT"),
          	new Object[] { ws }),
          	null);
					cubesToExport = 0;
				 }
			}
         
			//page specify file and dir names
			m_pageSpecifyFileDir = new SpecifyFileDir(this);
	    addPage(m_pageSpecifyFileDir);

			//page to review objects in AW
			m_pageReview = new PageExportReviewObjects(this);
	    addPage(m_pageReview);

			// page to show success of export
      m_pageExportSuccess = new PageExportSuccess(this);
 			addPage(m_pageExportSuccess);

			// page to show failure of export
      m_pageExportFailure = new PageExportFailure();
			addPage(m_pageExportFailure);
			// The failure page starts hidden, so normal navigation passes over it until
			// exportToDisco makes it visible.
			m_pageExportFailure.setVisible(false);
		}

		public void setHelpID(String helpID){
			super.setHelpID(helpID);
		}
		
		/**
		 * The flag is cleared before super.doNext(), so any page that reacts to this move reads
		 * the correct direction.
		 */
		protected void doNext(){
			previousButtonPressed = false;
			super.doNext();
		}

		protected void doPrevious(){
			previousButtonPressed = true;
			super.doPrevious();
		}

		public boolean isPreviousPressed(){
			return previousButtonPressed;
		}

		public int getCubesToExport(){
			return cubesToExport;
		}

		public PageExportSuccess getPageExportSuccess()
		{
			return m_pageExportSuccess;
		}
	
    public PageExportFailure getPageExportFailure() {
		return m_pageExportFailure;
    }

		public Properties getProperties()
		{
			return m_exportProp;
		}

    public void wizardFinished(WizardEvent event) 
    {
    }


		public void exportToDisco(){

			// List the export properties without the password
			Properties loggedProp = (Properties) m_exportProp.clone();
			loggedProp.remove("PASSWORD");
			// Properties.list cuts any value longer than 40 characters to 37 characters followed
			// by "...".
			loggedProp.list(System.out);

			showBusyCursor();
			
      try {

      	// The connection is taken to be JDBC unless the service name lacks a ':'
      	boolean useJDBCConnection = true;
      	String service = ConnectionManager.getInstance().getService();
      	System.out.println("Connection's URL = " + service);
      	// A service such as "host:1521:sid" contains a ':' and keeps the flag true, while "orcl"
      	// sets it false. A null service throws here and ends up in the catch below.
      	if (service.indexOf(':') == -1)
      		useJDBCConnection = false;
      
		}
      catch(Exception e)
      {
			System.out.println("Error in Exporting = " + e.getMessage());
			e.printStackTrace(System.out);
			// The two pages swap visibility so that the wizard ends on the failure page instead of
			// the success page, and selectPage then jumps straight to it.
			m_pageExportSuccess.setVisible(false);
			m_pageExportFailure.setVisible(true);

		// {0} is replaced by the exception's message; a null message is rendered as the text
		// "null".
		String errorMsg = MessageFormat.format(ResourceUtils.getString("EXPORT_WIZARD.PAGE.ERROR.DISCOVERER_EXPORT_EXCEPTION"),
													new Object[] { e.getMessage() });		    
			
			m_pageExportFailure.getPanel().setLogTextArea(errorMsg);
		    selectPage(m_pageExportFailure);
		}
		finally {
			// Runs on both the success path and the failure path, so the busy cursor never stays
			// on.
			hideBusyCursor();
		}
    }

		public boolean showInDialog(Frame parent)
		{
			int validPage = 0;
			return super.showInDialog(parent);
		}

 		public WorkspaceDO getWorkspaceDO()
    {
    	return m_workspaceDO;
    }
	
    public boolean workspaceExisted()
    {
    	return m_workspaceExisted;
    }
    
		public PageWelcome getPageWelcome() 
		{
		  return m_pageWelcome;
		}

		public SpecifyDiscoParam getPageSpecifyDiscoParam()
		{
			return m_pageSpecifyDiscoParam;
		}
	
		public SpecifyDimHier getPageSpecifyDimHier()
		{
			return m_pageSpecifyDimHier;
		}
		
		public Hashtable getDimHierTable(){
			// The table starts empty, and the review panel adds one row for each of its entries.
			return m_dimHierList;
		}
		
		protected void doCancel()
    {
    	super.doCancel();
    }
	
    private PageWelcome					m_pageWelcome 		 	= null;
		private SpecifyDiscoParam 	m_pageSpecifyDiscoParam	= null;
		private SpecifyDimHier 			m_pageSpecifyDimHier	= null;
 	 	private SpecifyFileDir 			m_pageSpecifyFileDir	= null;
 	 	private PageExportReviewObjects 	m_pageReview = null;
 	 	private PageExportSuccess 			m_pageExportSuccess	= null;
		private PageExportFailure 			m_pageExportFailure	= null;

    private WorkspaceDO m_workspaceDO = null;
    private String m_log = null;
    private boolean m_workspaceExisted = false;	
 	 	private Hashtable m_dimHierList = new Hashtable();
}
