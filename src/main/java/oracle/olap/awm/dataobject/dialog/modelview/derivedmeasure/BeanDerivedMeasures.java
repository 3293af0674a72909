/*
 * Runs the BI Beans calculation builder against the workspace's model analytic workspace to create
 * or edit a derived measure on a cube. Each entry point connects a BISession, builds an MDM
 * Connection that names the AW and its owner, and attaches a MetadataManager with a
 * MetadataInitializer hooked in before metadata load. It then creates a QueryManager and a Query
 * and runs the builder. The create path turns the resulting CalcStep into a measure, adds it to
 * the cube and saves it as a model object. The edit path rebuilds the step from the measure's
 * stored XML definition and returns the edited step, keeping the translated measure in m_meas.
 * After a successful run the beans are torn down inline, in reverse order of setup; on failure
 * releaseBeans tears them down and any measure built so far is removed from the cube. The bean
 * fields hold whatever the last call set up and are exposed through the getters.
 */
package oracle.olap.awm.dataobject.dialog.modelview.derivedmeasure;

import java.awt.Component;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.AWException;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Measure;
import oracle.AWXML.OlapMeasure;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.dss.appmodule.client.BISession;
import oracle.dss.calculation.client.calcBuilder.CalcBuilder;
import oracle.dss.calculation.client.calcBuilder.CalcBuilderDefault;
import oracle.dss.connection.client.Connection;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataView.Dataview;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.StepFilter;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.security.BIUser;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.help.HelpContext;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.jdbc.OracleConnection;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.DerivedMeasureDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.initializer.CalcStepTranslator;
import oracle.olap.awm.initializer.MetadataInitializer;
import oracle.olap.awm.ui.BusyBarDialog;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Class for Derived_measures CalcBuilder Wizard.
 */
public class BeanDerivedMeasures extends JFrame
{
    boolean m_bConnected = false;
    // Derived measures
    private CalcStep       m_calcStep      = null;
    /**
     * Built from the JDBC connection, model AW and cube; used both as the metadata load hook and
     * by CalcStepTranslator to build the AW measure.
     */
    private MetadataInitializer m_mdInitializer = null;
    private WorkspaceDO    m_workspaceDO;
    private Cube           m_cube;
    private MetadataManager m_metadataManager;
    private BISession      m_biSession;
    private Connection     m_connection;
    private QueryContext   m_queryContext;
    /**
     * Measure translated from the edited step by editCalcBuilder; null after a cancel or a
     * failure.
     */
    private Measure        m_meas = null;
    /**
     * Set only by editCalcBuilder; createCalcBuilder uses a local QueryManager instead.
     */
    private QueryManager   m_qm;

    //
    // Controls
    //
    private Dataview       m_activeView = null;
    private BaseObject     m_modelObject;

    /**
     * Result of the last builder run: true when the user finished the builder, false when
     * cancelled.
     */
    private boolean        m_ranok = false;

    /**
     * Construct the class.
     */
    public BeanDerivedMeasures(WorkspaceDO workspaceDO, Cube cube)
    {
        super();
        m_workspaceDO = workspaceDO;
        m_cube        = cube;
    }

    
    /**
     * Launch CalcBuilder with a null CalcStep
     * @param dbConnection The JDBC Connection instance
     * @param DBUsername the database user name for the BI session
     */
    public void createCalcBuilder(java.sql.Connection dbConnection, String DBUsername) {
        // Derived measures
        Measure m = null;
        // Kept outside the try so that the catch blocks can pass it to releaseBeans; it stays null
        // if setup fails before it is created.
        QueryManager qm = null;
    	  BusyBarDialog busyDialog = new BusyBarDialog(AwmFrame.getInstance(), 
	      		  ResourceUtils.getString("MODELER.CUBE.DERIVEDMEASURE.CREATE_TITLE"), 
	      		  ResourceUtils.getString("MODELER.CUBE.DERIVEDMEASURE.CREATE_LAUNCH"));
    	  
        // Input to the main frame stays frozen during setup and translation and is released just
        // before the builder runs, so the user can work in it.
        try 
        {
		AwmFrame.getInstance().freezeInput(true);        	
            // Derived measures
            m_biSession = new BISession();
            // The session runs as the given database user; it must be connected before the
            // Connection and MetadataManager are attached to it.
            m_biSession.setBIUser(new BIUser(DBUsername));
            m_biSession.connect();
            
            AW modelAW =  m_workspaceDO.getModelAW();
            
            m_connection = new Connection();
            m_connection.setSession(m_biSession);
            m_connection.setDriverType("MDM");
            m_connection.setConnectionObject(dbConnection);
			// The AW name is split at '.', and the first token is dropped when there are two or
			// more. For example, "OWNER.SALES" yields "SALES" and "SALES" stays "SALES". An empty
			// name makes nextToken throw, and the generic catch handles that.
			String name  = modelAW.getName();
			StringTokenizer st = new StringTokenizer(name, ".");
			if (st.countTokens() > 1)
				st.nextToken();
			String awTemp = st.nextToken();
					
			m_connection.setProperty(   "AWName", awTemp);
			m_connection.setProperty(   "AWOwner", modelAW.getSchema());
			m_connection.setProperty(   "MetadataReaderMode",
					"10103AWONLY" );
			m_connection.setProperty(   "SupportMTM", "YES");

				
            m_metadataManager = new MetadataManager();
            m_metadataManager.setSession(m_biSession);
            m_metadataManager.setConnection(m_connection);
            
            // The cast requires the JDBC connection to be an OracleConnection; any other type
            // fails with ClassCastException, which the generic catch handles.
            AWConnection aw2 = new AWConnection((OracleConnection)dbConnection);
            m_mdInitializer = new MetadataInitializer(aw2, modelAW, m_cube);

	    // Finds the first connection with the MDM driver type among those the metadata manager
	    // holds and sets its load parameter to "Load All". When none is found, the step is
	    // skipped.
	    Connection tempCon[] = m_metadataManager.getConnections();
	    Connection tempMDMCon = null;

	    for(int i=0; tempCon != null && i < tempCon.length; i++){
		if("MDM".equals(tempCon[i].getDriverType())){
		    tempMDMCon = tempCon[i];
		    break;
		}
	    }

	    if(tempMDMCon != null){
		tempMDMCon.setLoadParameter("Load All");
	    }

            // The initializer must be registered before attach(), because attaching is what loads
            // the metadata that the hook runs before.
            m_metadataManager.addMDInitializer(m_mdInitializer, "before_olap_metadata_load");
            m_metadataManager.attach();
            qm = new QueryManager();
            qm.setSession(m_biSession);
            qm.setMetadataManager(m_metadataManager);
            Query qu = qm.createQuery();
            
            //
            // BIBEANS Component
            //
            String  lnf = AwmFrame.LOOK_AND_FEEL;
            // The builder gets the frame, the application look and feel, the query and the
            // metadata manager; it starts with no CalcStep, which is what lets it create a new
            // calculation.
            CalcBuilderDefault cbd1 = new CalcBuilderDefault(AwmFrame.getInstance(), lnf, null, qu, m_metadataManager);
            // initCalcBuilder sets this panel's visibility again from displayWelcomePanel, so that
            // later call decides whether the welcome panel shows.
            cbd1.setPanelVisible( "welcomePanel", false);
            initCalcBuilder(cbd1, null, "wizard", false);

            
            // Check if Time level calcs are supported.
            if ( m_workspaceDO.isSupported("TIME_LEVEL_CALCS") ) {
            	cbd1.setAllowTimeCalcs( false );
            	cbd1.setAllowTimeLevelCalcs( true );
            }
            AwmFrame.getInstance().freezeInput(false);
            // Dropping the reference means a failure after the builder has run does not try to
            // stop the busy dialog.
            busyDialog       = null;
            m_ranok = cbd1.run();
            
            // The welcome flag is updated only while it is still true, so once the user turns the
            // welcome page off it stays off for every later builder.
            if (displayWelcomePanel) {  // The first time.
            	displayWelcomePanel = cbd1.isShowWelcomeNextTime();
            }
    
            CalcStep cs = cbd1.getCalcStep();
            AwmFrame.getInstance().freezeInput(true);
            if (m_ranok)
            {
                // try to get the CalcStep description, if there is one.
                String caldsp = cs.getDescription();
                // Newlines in the description are replaced by spaces before the step is
                // translated, so the measure gets a single-line text.
                if (caldsp != null)
                    cs.setDescription(caldsp.replaceAll("\n", " "));
                // The measure is built from the step and added to the cube before the name check.
                // If the name check then throws, the catch removes it again because m is already
                // set.
                m = CalcStepTranslator.createAWCalcMeasure(cs, m_mdInitializer, m_cube);

		// add the new derived measure to the cube
		m_cube.addDerivedMeasure((DerivedMeasure)m);

                // make sure measure name is 30 characters or less
                StringBuffer measurename = new StringBuffer(cs.getName());
                // The limit is 30 characters. For example, a 31-character name throws with the
                // localized error message, and the measure already added to the cube is removed in
                // the catch.
                if (measurename.length() > 30) 
                {
                    throw new Exception(ResourceUtils.getString("MODELER.CUBE.DERIVEDMEASURE.LOG_ERROR"));
                }
                // The name is stored upper-cased, so "mySales" becomes "MYSALES".
                m.setName(measurename.toString().toUpperCase());
                if( cs.getLongLabel() != null ){
		    m.setLongName( cs.getLongLabel() );
		}
                // The step's description is stored as the measure's plural name, and its long and
                // short labels as the long and short names; null values leave the measure's own
                // values as they are.
                if( cs.getDescription() != null ){
		    m.setPluralName( cs.getDescription() );
		}
		if( cs.getShortLabel() != null ){
		    m.setShortName( cs.getShortLabel() );
                }
		if ( m != null ) {                
                    // Saves the measure as a model object, which is stored in a file or in the AW
                    // depending on the workspace. Ending the transaction and refreshing the
                    // navigator then make the new derived measure visible.
                    ModelDO.createModelObject(m, aw2, m_workspaceDO.isModelFromFile());
                    // need to refresh the navigator tree so that the newly created derived measure will show
                    m_workspaceDO.endTransaction();
                    AwmFrame.getInstance().getNavigator().refreshDataObjects( DerivedMeasureDO.class , null);
                }
            }
            //
            // Clean up all loose ends.
            //
            qm.close();
            // Teardown runs in reverse order of setup: query manager, metadata manager,
            // connection, then session. When something above throws, releaseBeans does it.
            m_metadataManager.detach();
            m_metadataManager.free();

            m_connection.disconnect();
            m_connection.free();
            m_biSession.disconnect();
            AwmFrame.getInstance().freezeInput(false);            

        } catch (AWException e) {
            // Beans are released first, and then the half-built measure is taken off the cube, so
            // a failed create leaves the cube as it was before.
            releaseBeans(qm);
        	  if ( busyDialog != null)
        		  busyDialog.stop();
	      	  if ( m != null)
	        	  m_cube.removeDerivedMeasure((DerivedMeasure)m);
        	  AwmFrame.getInstance().freezeInput(false);
            // AW errors show their localized message; the generic catch below passes only the
            // exception.
            Logger.logError( "BeanDerivedMeasures.createCalcBuilder", e );
            MiscUtils.showError( e.getLocalizedMessage(), e );
        } catch (Exception e ) {
            releaseBeans(qm);
        	 if (busyDialog != null)
        		 busyDialog.stop();
	      	  if ( m != null)
	        	  m_cube.removeDerivedMeasure((DerivedMeasure)m);
        	 AwmFrame.getInstance().freezeInput(false);
            Logger.logError( "BeanDerivedMeasures.createCalcBuilder", e );
            MiscUtils.showError(  e );
            
         } 
        // Runs on every path, so input is unfrozen even when the try ends normally without the
        // inline unfreeze.
        AwmFrame.getInstance().freezeInput(false);
     }

    /**
     * 
     * @param cbd CalcBuilder instance
     * @param cs CalcStep instance or null
     * @param calcBuilderMode "tabbed" or "wizard"
     * @param removeButtons If true then hide the wizard's button panels
     */
    protected void initCalcBuilder( CalcBuilder cbd, CalcStep cs, 
    		String calcBuilderMode, boolean removeButtons ){
    	// A null builder is ignored. Otherwise mode, content, filter, help, name rules and welcome
    	// state are applied in one place for both the create and the edit paths.
    	if( cbd != null ){
    		
    		if ( calcBuilderMode != null)
    			cbd.setMode(calcBuilderMode);
    		
    		// In tabbed (edit) mode the save-calculation panel is hidden, so the user cannot
    		// change where the calculation is saved.
    		if ( calcBuilderMode == "tabbed") 
    			cbd.setPanelVisible( "saveCalcPanel", false);
    		
    		// A null step starts a new calculation; a non-null step is the one being edited.
    		cbd.setCalcStep( cs );
        
            if ( removeButtons) {
            	removeButtons( cbd );
            }
        
            cbd.setStepFilter(new CalcBuilderStepFilter());
            cbd.setHelpProvider(AwmHelp.getInstance());
		
            // characters not allowed in calculation names
		    cbd.setInvalidCharsName( new char[]{ ' ', '%', '!', '@', '#', '$', '^','&','*','(',')','?','<','>','=','-','\'','"','}','{',']','[','|',':',';','+',',','\\','/'} );
            cbd.setInvalidCharsBeep( true );
            cbd.setAllowFormatOptions( false );
            cbd.setAllowSaveLocationOptions( false );
        
            // Both the checkbox default and the panel's visibility follow the shared static flag.
            cbd.setShowWelcomeNextTime( displayWelcomePanel );
            cbd.setPanelVisible( "welcomePanel", displayWelcomePanel );
    	}
    }
    /**
     * Static, so the choice made in one builder run carries over to every instance for the rest of
     * the session.
     */
    private static boolean displayWelcomePanel = true;  // Show 1st time
    
    /**
     * Hides every JPanel directly inside the builder's wizard, which holds the wizard's button
     * panels; other components stay visible.
     */
    protected void removeButtons( CalcBuilder cbd1) {

        if ( cbd1 != null ) {
            // Assumes the builder's container is a WizardDialog; any other container makes this
            // cast throw ClassCastException.
            WizardDialog container = (WizardDialog)cbd1.getContainer();

            if ( container != null ){
                BaseWizard bw = container.getWizard();

                if ( bw != null) {
                    Component[] wc = bw.getComponents();
                    if ( wc != null)
                    	for(int i = 0; i < wc.length; i++)
                    		if ( wc[i] instanceof JPanel) {
                    			wc[i].setVisible(false);
                    		}
                }
            }
        }
    }
    //
    // Edit an existing Derived Measure - Invoke the CalcBuilder Component in tabbed mode.
    //
    public CalcStep editCalcBuilder(Component c,
                                    java.sql.Connection dbConnection,
                                    String DBUsername,
                                    Measure meas) throws Exception {
        // Created before the try so that the catch blocks can stop it if setup fails before the
        // builder runs.
        BusyBarDialog busyDialog = new BusyBarDialog(AwmFrame.getInstance(),
    				ResourceUtils.getString("MODELER.CUBE.DERIVEDMEASURE.EDIT_TITLE"), 
		                ResourceUtils.getString("MODELER.CUBE.DERIVEDMEASURE.EDIT_LAUNCH"));
        try {        	
        	AwmFrame.getInstance().freezeInput(true);
            m_biSession = new BISession();
            m_biSession.setBIUser(new BIUser(DBUsername));
        
            m_biSession.connect();
            
            m_connection = new Connection();

            m_connection.setSession(m_biSession);
            m_connection.setDriverType("MDM");
            m_connection.setConnectionObject(dbConnection);
		
            // Set the AW info for this object.
            
            AW modelAW =  m_workspaceDO.getModelAW();
            
            // Same AW name handling as in createCalcBuilder: "OWNER.SALES" gives "SALES".
            String name  = modelAW.getName();
            
            // Parse the AW name at the '.', skipping the leading part if there is one.
            StringTokenizer st = new StringTokenizer(name, ".");
            if (st.countTokens() > 1)
            	st.nextToken();
			String awTemp = st.nextToken();
					
			
            m_connection.setProperty( "AWName", awTemp);
            m_connection.setProperty( "AWOwner", modelAW.getSchema());
            
            m_connection.setProperty(   "MetadataReaderMode",
                           "10103AWONLY" );

            m_connection.setProperty(   "SupportMTM", "YES");

            m_metadataManager = new MetadataManager();
            m_metadataManager.setSession(m_biSession);
            m_metadataManager.setConnection(m_connection);

            AWConnection aw2 = new AWConnection((OracleConnection)dbConnection);
            m_mdInitializer = new MetadataInitializer(aw2, modelAW, m_cube);        

	    Connection tempCon[] = m_metadataManager.getConnections();
            Connection tempMDMCon = null;

            for(int i=0; tempCon != null && i < tempCon.length; i++){
                if("MDM".equals(tempCon[i].getDriverType())){
                    tempMDMCon = tempCon[i];
                    break;
                }
            }

            if(tempMDMCon != null){
                tempMDMCon.setLoadParameter("Load All");
            }

            m_metadataManager.addMDInitializer(m_mdInitializer, "before_olap_metadata_load");
            m_metadataManager.attach();
    
            // create a QueryManager to manage all the Step class instances
            m_qm = new QueryManager();
            m_qm.setSession(m_biSession);
            m_qm.setMetadataManager(m_metadataManager);
            // create a Query instance using QueryManager
            Query qu = m_qm.createQuery();
            // Both derived and OLAP measures store their builder definition as XML text. Any other
            // Measure subtype fails the OlapMeasure cast and is handled by the generic catch.
            String bid;
            Measure mm = meas;
		
            if ( mm instanceof oracle.AWXML.DerivedMeasure )  // Cover both types.Derived & Olap
                bid = ((DerivedMeasure)mm).getBIBeansDefinition();
            else
                bid = ((OlapMeasure)mm).getBIBeansDefinition();
            
            // When there is no stored definition, no builder is run, and m_calcStep is returned as
            // left by any earlier call (null on a new instance).
            if ( bid != null ) {
                oracle.dss.util.persistence.PersistableAttributes olddef = null;
                //
                // Read the BIBEANS definition
                //
                ObjectNode on = new XMLObjectReader(bid).readObjectNode();
                
                String  lnf = AwmFrame.LOOK_AND_FEEL;
                // The builder's parent is the caller's component, not the main frame.
                CalcBuilderDefault cbd1 = new CalcBuilderDefault(c, lnf, null, qu, m_metadataManager);
                // Model defaults for editing.
                cbd1.setAllowFormatOptions( false );
                
                // The step is rebuilt from the parsed XML node, with no previous attributes to
                // merge.
                m_calcStep = CalcStep.getInstance(on, olddef);
		
                initCalcBuilder( cbd1, m_calcStep, "tabbed", false);
                // The step is applied through both initCalcBuilder and setBuilderContent, so the
                // tabbed builder opens showing the existing calculation.
                cbd1.setBuilderContent(m_calcStep);
                AwmFrame.getInstance().freezeInput(false);
    
                busyDialog = null;
                m_ranok = cbd1.run();
                m_calcStep = cbd1.getCalcStep();
                if (m_ranok) {
                    // Unlike the create path, the measure is only translated here and not added to
                    // the cube or saved; the caller gets it through getMeas().
                    m_meas = CalcStepTranslator.createAWCalcMeasure(m_calcStep, m_mdInitializer, m_cube);
                    // make sure measure name is 30 characters or less
                    StringBuffer measurename = new StringBuffer(m_calcStep.getName());
                    // Same 30-character limit as on create. When the check fails, m_meas is
                    // already set, so the catch clears it.
                    if (measurename.length() > 30) {
                        throw new Exception(ResourceUtils.getString("MODELER.CUBE.DERIVEDMEASURE.LOG_ERROR"));
                    }               
                }
                else {
                    // On cancel both results are cleared, so the method returns null.
                    m_calcStep = null;
                    m_meas = null;
                }
            }
            //
            // Clean up the loose ends...
            //
            m_qm.close();
            m_metadataManager.detach();
            m_metadataManager.free();

            m_connection.disconnect();
            m_connection.free();
            m_biSession.disconnect();
        } catch (AWException e) {
            // The error path always ends with m_calcStep and m_meas null, which signals the
            // failure to the caller.
            releaseBeans(m_qm);
        	   if (busyDialog != null)
        		   busyDialog.stop();
	      	  if ( m_meas != null)
	        	  m_cube.removeDerivedMeasure((DerivedMeasure)m_meas);
           	 AwmFrame.getInstance().freezeInput(false);
            Logger.logError( "BeanDerivedMeasures.editCalcBuilder", e );
            MiscUtils.showError( e.getLocalizedMessage(), e );
            m_calcStep = null;
            m_meas = null;
        } catch (Exception e ) {
      	   // Here the beans are released after the error dialog, and a fixed localized message is
      	   // shown in place of the exception text.
      	   if (busyDialog != null)
      		   busyDialog.stop();
    	  if ( m_meas != null)
      	  m_cube.removeDerivedMeasure((DerivedMeasure)m_meas);
        	  AwmFrame.getInstance().freezeInput(false);
            Logger.logError( "BeanDerivedMeasures.editCalcBuilder", e );
            MiscUtils.showError( ResourceUtils.getString("MODELER.CUBE.DERIVEDMEASURE.ERROR_EDIT_EXP"), e );
            releaseBeans(m_qm);
            m_calcStep = null;
            m_meas = null;
         } 
        // Returns the step as edited in the builder, or null when the user cancelled or the edit
        // failed.
        return m_calcStep;
     }

    /**
     * Tears down query manager, metadata manager, connection and session, in that order. Each one
     * sits in its own try, so a failure is only logged and does not stop the rest from being
     * released. Any of them that is null is skipped.
     */
    private void releaseBeans(QueryManager qm) {
        try {
            if (qm != null)
                qm.close();
        } catch (Exception e) {
            Logger.logError("BeanDerivedMeasures.releaseBeans", e);
        }
        try {
            if (m_metadataManager != null) {
                m_metadataManager.detach();
                m_metadataManager.free();
            }
        } catch (Exception e) {
            Logger.logError("BeanDerivedMeasures.releaseBeans", e);
        }
        try {
            if (m_connection != null) {
                m_connection.disconnect();
                m_connection.free();
            }
        } catch (Exception e) {
            Logger.logError("BeanDerivedMeasures.releaseBeans", e);
        }
        try {
            if (m_biSession != null)
                m_biSession.disconnect();
        } catch (Exception e) {
            Logger.logError("BeanDerivedMeasures.releaseBeans", e);
        }
    }


    /**
     * Filter passed to every builder so that it can ask which calculation types to offer.
     */
    public class CalcBuilderStepFilter implements StepFilter
    {
        /**
         * Select types of calculations.
         */
        public boolean evaluateStep(Step step)
        {
            // Every listed type sets ok to true and the default leaves it true, so this filter
            // accepts every step, whether or not it is a CalcStep.
            boolean ok = true;
            if (step != null && step instanceof CalcStep) {
                switch ( ((CalcStep)step).getType() )
                {
		    case 200:
		    case 201:
		    case 202:
		    case 203:
		    case 506:
                    // Number Oriented calculations
			ok =  true;
                    break;

		    case 501:
		    case 503:
		    case 504:
		    case 505:
		    case 507:
		    case 508:
		    case 610:
			ok =  true; // Mixed calculations
			break;

		    case 600:
		    case 601:
		    case 602:
		    case 603:
			ok =  true; // Label oriented calcs
			break;
		
                    case 604:
                    case 607:
                    case 609:
			ok =  true;
			break;
		
		    case 606:
		    case 608:
			ok =  true;
			break;
                default:
                    break;
                }
            } 
            return ok;
          }
        

    }

    /**
     * Reflects only the most recent create or edit run.
     */
    public boolean getBeanStatus()
    {
        return m_ranok; 
    }


    public Measure getMeas()
    {
        return m_meas;
    }

    public MetadataInitializer getMetaInit()
    {
        return m_mdInitializer;
    }

    public BISession getBiSession()
    {
        return m_biSession;
    }

    public Connection getConn()
    {
        return m_connection;
    }


    /**
     * Null unless editCalcBuilder has run at least once.
     */
    public QueryManager getQueryManager()
    {
        return m_qm;
    }


    public MetadataManager getMetaMgr()
    {
        return m_metadataManager;
    }


    /**
     * Returns this frame itself.
     */
    public JFrame getFrame()
    {
        return this;
    }
    
    
    /**
     * Help provider that shows the help context ID in a message box instead of opening a help
     * topic.
     */
    public class DefaultHelpProvider implements HelpProvider {

        public void showHelp(Component comp) throws HelpUnavailableException {
            String helpContextID;
            // Components that implement HelpContext report their own help ID; any other component
            // reports its class name, each tagged with which case it is.
            if( comp instanceof HelpContext )
                helpContextID = ((HelpContext)comp).getHelpContextID() + " (implements HelpContext)";
            else
                helpContextID = comp.getClass().getName() + " (does NOT implement HelpContext)";
            // show the help ID in a pop up window
            JOptionPane.showMessageDialog(null, helpContextID, "Help", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    

}
