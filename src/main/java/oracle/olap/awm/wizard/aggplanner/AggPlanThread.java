package oracle.olap.awm.wizard.aggplanner;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.olap.awm.businessobject.olapcatalog.AggPlanBO;
import oracle.olap.awm.dataobject.olapcatalog.AwDimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.AwLevelDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.WizardThread;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Runs the aggregation plan build off the event thread: optionally deletes the existing plan,
 * creates the new one, then adds each checked measure and selected level, all in one transaction
 * committed at the end. UI changes are queued to the event thread.
 */
public class AggPlanThread extends WizardThread
{
  public AggPlanThread(Connection conn, AggPlanWizard wizard, AggPlanPageProcessObjects wizardPage)
  {
    super("AggPlanThread");
    m_conn = conn;
    m_wizardPage = wizardPage;
    m_wizard = wizard;
  }

  /***************************
   * Thread entry point: builds the aggregation plan.
   ***************************/
  @Override
  public void run()
  {
    performAggPlan();
  }

  
  public void stopAggPlan()
  {
    // Only sets a flag. The running thread checks it after each stage, so a call made during an
    // AggPlanBO call takes effect only once that call returns.
    m_stop = true;
  }
    
  private AggPlanWizard m_wizard = null;
  private Connection m_conn = null;
  private AggPlanPageProcessObjects m_wizardPage = null;
  private boolean m_stop = false;
  private StringBuffer m_logBuf = new StringBuffer(128);
  /**
   * Starts at 1 so the plan-creation stage counts as done. After the last measure or level it
   * equals m_totalStages, e.g. 2 measures + 1 level gives 4 stages and reaches 4.
   */
  private int m_progress = 1;
  private int m_totalStages;

  /*****************************************
   * Deletes any existing aggregation plan, then creates the new one
   * and adds the selected measures and levels to it.
   *****************************************/
  private void performAggPlan()
  {
    updateBannerLabel(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.PREPARING"));

    try
    {
      // A stop requested before any database work aborts here, before auto-commit is changed.
      if (m_stop)
      {
        cancelAggPlan();
      }

      String currentlyProcessingText = ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.CURRENTLY_PROCESSING");

      // Don't want auto-commit on as only want to commit when the aggregation
      // plan is finished!
      m_conn.setAutoCommit(false);

      // Count the stages: one for each checked measure and one for each
      // selected level
      ArrayTwoDModel measureGrid = m_wizard.getAggPlanSelectMeasures().getPanel().getMeasureGrid();
      int rowCount = measureGrid.getRowCount();

      // This count must use the same filters as addMeasuresToAggPlan and addLevelsToAggPlan;
      // otherwise the percentage from updateProgress will not end at 100.
      m_totalStages = 1;  // 1 for creating the aggplan itself
      
      for (int i=0; i<rowCount; i++)
      {
        // This is an identity test, so a cell counts only if it holds the Boolean.TRUE instance.
        // It must match the test in addMeasuresToAggPlan.
        if (((Boolean)measureGrid.getData(0,i)) == Boolean.TRUE)   // Column 0 in measureGrid holds the enabled status
        {
          m_totalStages++;
        }
      }

        AggPlanSelectLevel st = m_wizard.getAggPlanSelectLevel();
        Hashtable dimensionLevelTable = st.getPanel().getDimensionLevelTable();

        // Loop through for each dimension
        Enumeration keysEnumeration = dimensionLevelTable.keys();
        while (keysEnumeration.hasMoreElements())
        {
          String dimKey = (String) keysEnumeration.nextElement();
          // Each table value is an Object[] holding the AwDimensionDO at index 0 and an ArrayList
          // of AwLevelDO at index 1.
          Object[] dimensionStuff = (Object[]) dimensionLevelTable.get(dimKey);

          AwDimensionDO dimensionDO = (AwDimensionDO) dimensionStuff[0];
          ArrayList levelList = (ArrayList) dimensionStuff[1];

          Iterator levelIterator = levelList.iterator();
          while (levelIterator.hasNext())
          {
            AwLevelDO levelDO = (AwLevelDO) levelIterator.next();
            if (levelDO.isSelected())
            {
              m_totalStages++;
            }
          }
        }

      String startTime;

      startTime = Calendar.getInstance().getTime().toString();
      AwUtils.writePLSQLToLogFile("", null, "Aggregation Plan start - " + startTime);

      // Delete the old aggPlanDO if exists
      if (m_wizard.getAggPlanDO() != null)
      {
        // The delete runs on the same uncommitted transaction as the create and adds below.
        deleteAggPlan(m_conn);
      }
      
      // Add all the objects to the DB
      createAggPlan(m_conn);
      addMeasuresToAggPlan(m_conn);
      addLevelsToAggPlan(m_conn);

      String finishTime = Calendar.getInstance().getTime().toString();
      AwUtils.writePLSQLToLogFile("", null, "Aggregation Plan finished - " + finishTime);
      

      // This is the last cancellation point. Once commit runs, a stop request has no effect.
      if (m_stop)
      {
        cancelAggPlan();
      }

      // Commit the transaction in the database (the user is connected with AutoCommit off)
      m_conn.commit();

      // Finished!
      updateBannerLabel(MessageFormat.format(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.DONE_PROCESSING2"), m_wizard.getAggPlanName().getPanel().getAggPlanName()));

      // The busy cursor is reset on both the success and the exception path.
      m_wizard.hideBusyCursor();
      aggPlanSucceeded();
    }
    catch (Exception e)
    {
      // Cancellation from cancelAggPlan and every exception rethrown by the stage methods end up
      // here. No commit is made on this path.
      tidyUpOnError();
      Logger.logError("AggPlanThread.performAggPlan", e);
      m_wizard.hideBusyCursor();
      aggPlanFailed();
    }
  }
  
    //
    // Methods to add the various objects
    //
    private void createAggPlan(Connection connection) throws Exception
    {
		try{
			System.out.println("createAggPlan");
			updateBannerLabel(MessageFormat.format(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.CREATE_AGGPLAN"), m_wizard.getAggPlanName().getPanel().getAggPlanName()));

	    	// Create the aggregation plan
	     	AggPlanBO.create(connection, 
	     		m_wizard.getAggPlanName().getPanel().getAggPlanName(), 
	     		m_wizard.getWorkspaceDO(), 
	     		m_wizard.getAwCubeDO());
	     	
	      if (m_stop)
	      {
	        cancelAggPlan();
	      }
    	} catch (SQLException se) {
      		// The SQL error is shown, then rethrown so performAggPlan skips every remaining stage
      		// and the commit.
      		displaySQLException(connection, se, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
			throw se;
    	} catch (Exception e1) {
			System.out.println("Caught Exception in createAggPlan. Exception = " + e1.getMessage());
			throw e1;
		}
  }
  
    /**
     * Called only when the wizard already holds an AggPlanDO.
     */
    private void deleteAggPlan(Connection connection) throws Exception
    {
		try{
			System.out.println("deleteAggPlan");
			updateBannerLabel(MessageFormat.format(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.DELETE_AGGPLAN"), m_wizard.getAggPlanName().getPanel().getAggPlanName()));

	    	// Delete the existing aggregation plan
	     	AggPlanBO.delete(connection, 
					 m_wizard.getWorkspaceDO(), 
		     		 m_wizard.getAwCubeDO(), 
	     			 m_wizard.getAggPlanDO());
	     	
	      if (m_stop)
	      {
	        cancelAggPlan();
	      }
    	} catch (SQLException se) {
      		displaySQLException(connection, se, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
			throw se;
    	} catch (Exception e1) {
			System.out.println("Caught Exception in deleteAggPlan. Exception = " + e1.getMessage());
			throw e1;
		}
  }

  private void addMeasuresToAggPlan(Connection connection) throws Exception
    {
	  try{
		  System.out.println("addMeasuresToAggPlan");
		  String progressMessage = ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.ADD_MEASURES_TO_AGGPLAN");

	      // Loop through the measureGrid and see which have been checked
	      ArrayTwoDModel measureGrid = m_wizard.getAggPlanSelectMeasures().getPanel().getMeasureGrid();
	      int rowCount = measureGrid.getRowCount();
	      for (int i=0; i<rowCount; i++)
	      {
	        if (((Boolean)measureGrid.getData(0,i)) == Boolean.TRUE)   // Column 0 in measureGrid holds the enabled status
	        {
	          // The grid columns are 0 enabled, 1 measure name, 2 cube name and 4 owner.
	          String measureName = (String)measureGrid.getData(1,i);   // Column 1 holds the objects name
	          String measureOwner = (String)measureGrid.getData(4,i);
	          String cubeName = (String)measureGrid.getData(2,i);

	          updateBannerLabel(MessageFormat.format(progressMessage, measureName));
	          
	     	  AggPlanBO.addMeasures(connection, 
	          		m_wizard.getAggPlanName().getPanel().getAggPlanName(), 
	          		m_wizard.getWorkspaceDO(), 
	          		m_wizard.getAwCubeDO(),
	          		measureName);
	     	  
          // Progress advances only after AggPlanBO.addMeasures returns, so a failed measure is not
          // counted.
          m_progress++;
          updateProgress(m_progress);
	     	  
	          if (m_stop)
	          {
	            cancelAggPlan();
	          }
	        }
	      }
	  } catch (SQLException se) {
		  	displaySQLException(connection, se, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
			throw se;
  	  } catch (Exception e) {
  		  System.out.println("Caught Exception in addMeasuresAggPlan. Exception = " + e.getMessage());
  		  throw e;
  	  }
  }
  
  private void addLevelsToAggPlan(Connection connection) throws Exception
    {
		try{
			System.out.println("addLevelsToAggPlan");
			String progressMessage = ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.ADD_LEVEL_AGGPLAN");

			//
			// Add the selected levels
			//

			AggPlanSelectLevel st = m_wizard.getAggPlanSelectLevel();
			Hashtable dimensionLevelTable = st.getPanel().getDimensionLevelTable();

			// Loop through for each dimension
			Enumeration keysEnumeration = dimensionLevelTable.keys();
			while (keysEnumeration.hasMoreElements())
			{
				String dimKey = (String) keysEnumeration.nextElement();
				Object[] dimensionStuff = (Object[]) dimensionLevelTable.get(dimKey);
				AwDimensionDO dimensionDO = (AwDimensionDO) dimensionStuff[0];
				ArrayList levelList = (ArrayList) dimensionStuff[1];

				Iterator levelIterator = levelList.iterator();
				while (levelIterator.hasNext())
				{
					AwLevelDO levelDO = (AwLevelDO) levelIterator.next();
					String levelName = levelDO.getName();
					
					// Unselected levels are skipped here and also in the stage count in
					// performAggPlan.
					if (levelDO.isSelected())
					{
				          updateBannerLabel(MessageFormat.format(progressMessage, levelName));
				          
				     	  AggPlanBO.addLevel(connection, 
				          		m_wizard.getAggPlanName().getPanel().getAggPlanName(), 
				          		m_wizard.getWorkspaceDO(), 
				          		m_wizard.getAwCubeDO(),
				          		dimensionDO,
				          		levelName);

	  			        m_progress++;
				        updateProgress(m_progress);
				        
				          if (m_stop)
				          {
				            cancelAggPlan();
				          }
					}
				}
			}
		} catch (SQLException se) {
				displaySQLException(connection, se, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
				throw se;
		  } catch (Exception e) {
			  System.out.println("Caught Exception in addLevelsToAggPlan. Exception = " + e.getMessage());
			  throw e;
		  }
  }

  /**
   * Rollback errors are logged and added to the wizard log, not rethrown.
   */
  private void tidyUpOnError()
  {
    try
    {
      updateBannerLabel(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.TIDYING_UP"));
      
      // Undo the uncommitted changes on the database
      m_conn.rollback();
    }
    catch (Exception e)
    {
      Logger.logError("AggPlanThread.tidyUpOnError", e);

      addToLog("" + e);
    }
  }
  
  
  
  // Logs the cancellation and aborts the processing by throwing
  private void cancelAggPlan() throws Exception
  {
    // The entry is logged before throwing because the catch in performAggPlan does not add it to
    // the wizard log.
    addToLog(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.CANCELLED_LOG_ENTRY"));
    // This will end up at the Exception catch block at the end of performAggPlan
    throw new Exception(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.CANCELLED_LOG_ENTRY"));
  }


  /*****************************
   * Add a string to the log.
   * 
   * @param logEntry The entry to add to the log file
   *****************************/
  @Override
  public void addToLog(String logEntry)
  {
    // Make sure the log entry ends with a new line character
    if (!logEntry.endsWith("\n"))
    {
      // Every entry in m_logBuf and in the log area ends with exactly one trailing newline.
      logEntry += "\n";
    }
    
    // Append the log entry to the StringBuffer that we use to keep a log as well
    m_logBuf.append(logEntry);

    updateLogTextArea(logEntry);
  }


  
  @Override
  public void updateBannerLabel(String str)
  {
		// Every banner text is also recorded in the log.
		addToLog(str);
		// Each call passes only one field; the others are null or -1.
		updateWizardPageUI(str, null, -1, null);
  }

  private void updateStageLabel(String str)
  {
		addToLog(str);
		updateWizardPageUI(null, str, -1, null);
  }

  private void updateProgress(int progress)
  {
  	// The cast truncates. For example, with 4 stages and progress 3: 100.0 / 4 * 3 = 75.
  	int totalPercentage = (int) (100.0 / (float) m_totalStages * (float) progress);
    updateWizardPageUI(null, null, totalPercentage, null);
  }

  // Called by other methods in this class to update the log text 
  // field in the wizard page with the text that is passed in
  private void updateLogTextArea(String logText)
  {
		updateWizardPageUI(null, null, -1, logText);
  }

  // Update the log file located locally to reflect any changes that occurred. Save if the 
  // PreferencesManager says to
  private void updateLogToFile()
  {
    FileOutputStream fos = null;
    try
    {
      if (PreferencesManager.getInstance().getSaveToLogFile())
      {
        // FileOutputStream without append truncates, so the file is rewritten each time. The text
        // comes from the page's log area, not from m_logBuf.
        String fileName = AggPlanWizard.getLogFileLocation();
        File file = new File(fileName);
        fos = new FileOutputStream(file);
        String logFileText = m_wizardPage.getLogTextAreaText();
        fos.write(logFileText.getBytes());
        fos.close();
      }
    }
    catch (Exception ex)
    {
      System.out.println("Exception during writing the log text area to file in AggPlanThread");
      System.out.println("Exception = " + ex);
    }
  }
  
	private void updateWizardPageUI(final String bannerLabel, final String stageLabel, final int progress,
	final  String logText) {
		// This runs on the worker thread, so the page update is queued to the event thread instead
		// of touching Swing directly.
		MiscUtils.invokeInEventThreadLater(new Runnable() {
			public void run() {
				m_wizardPage.updateUI(bannerLabel, stageLabel, progress,
						logText);
			}

		});
	}
	
	private void aggPlanSucceeded()
	{
		MiscUtils.invokeInEventThreadLater(new Runnable()
		{
			public void run()
			{
				// m_logBuf is read when the runnable executes, not when it is queued, so later log
				// entries may be included.
				m_wizardPage.aggPlanSucceeded(m_logBuf.toString());
			}
		});
	}
	
	private void aggPlanFailed()
	{
		MiscUtils.invokeInEventThreadLater(new Runnable()
		{
			public void run()
			{
				m_wizardPage.aggPlanFailed(m_logBuf.toString());
			}
		});
	}
}
