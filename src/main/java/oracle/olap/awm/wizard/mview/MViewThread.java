/*
 * Runs materialized-view creation on a background thread. It gathers the SQL script for each
 * checked dimension and then for the cube, under the option chosen in the wizard. It hands all the
 * statements to a RunSQLDialog, waits for it, and reports success or failure to the process page.
 * Page updates go through Runnables passed to MiscUtils.invokeInEventThreadLater, and every banner
 * line is also kept in m_logBuf. stopAggPlan only sets m_stop, which the work checks at fixed
 * points. Cancelling throws, and the failure paths roll back the connection, which runs with
 * auto-commit off.
 */
package oracle.olap.awm.wizard.mview;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.olap.awm.businessobject.olapcatalog.AggPlanBO;
import oracle.olap.awm.businessobject.olapcatalog.MViewBO;
import oracle.olap.awm.dataobject.olapcatalog.AwDimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.AwLevelDO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.LevelDO;
import oracle.olap.awm.ui.wizard.WizardThread;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Background thread of the MView Wizard. It creates the materialized views for the
 * selected dimensions and the cube and runs the generated SQL statements.
 * 
 */
public class MViewThread extends WizardThread
{
    /**
     * Only stores the connection, wizard and process page; nothing runs until the thread is
     * started.
     */
    public MViewThread(Connection conn, MViewWizard aggPlanWizard, MViewPageProcessObjects  wizardPage)
    {
        super("MViewThread");
        m_conn = conn;
        m_wizardPage = wizardPage;
        m_wizard = aggPlanWizard;
    }


    // Main thread method
    //*************************************************************************
    // run method
    //*************************************************************************
    @Override
    public void run() 
    {
        // Thread entry point; all the work and all the error handling happen inside
        // performAggPlan.
        performAggPlan();
    }

    //*************************************************************************
    // stopAggPlan method
    //*************************************************************************
    public void stopAggPlan() 
    {
        // Meant to be called from another thread. The flag takes effect only at the m_stop checks,
        // each of which calls cancelAggPlan to throw and abort the run.
        m_stop = true;
    }


    //*************************************************************************
    // end of public methods
    // private variables
    //*************************************************************************

    private MViewWizard m_wizard = null;
    /**
     * The one connection every step uses and that tidyUpOnError rolls back.
     */
    private Connection m_conn = null;
    private MViewPageProcessObjects  m_wizardPage = null;

    // If m_stop is true then the import has been cancelled
    private boolean m_stop = false;

    // Log buffer to store the log text
    private StringBuffer m_logBuf = new StringBuffer(128);

    /**
     * Count of measures and levels added so far; updateProgress turns it into a percentage of
     * m_totalStages.
     */
    private int m_progress = 0;
    private int m_totalStages;


    //*************************************************************************
    // performAggPlan method
    //*************************************************************************
    /**
     * performAggPlan is the core method of the Wizard
     * 
     */
    private void performAggPlan() 
    {
        Logger.logDebug("MViewThread.performAggPlan", "in");
        updateBannerLabel(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.PREPARING"));
        try 
        {
            // Checked before any database work, so a stop requested before this point ends with
            // the failure callback and no SQL run.
            if (m_stop)
                cancelAggPlan();
            String tempS = ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.CURRENTLY_PROCESSING");

            // With auto-commit off, changes made on this connection stay uncommitted until a
            // commit, so the rollback in tidyUpOnError can undo them on failure.
            m_conn.setAutoCommit(false);

            // Get the selected options for the MV (0 = minimum, 1 = full, 2 = custom, 3 = percent)
            String choice = null;
            // Defaults: percent stays 10 if getPercentage throws NumberFormatException, and choice
            // stays "MIN" for any mvChoice outside 0 to 3. For example, mvChoice 3 gives
            // "PERCENT".
            int percent = 10;
            int mvChoice = m_wizard.getMViewOptions().getPanel().getMVChoice();
            choice = "MIN";
            if (mvChoice == 0)
                choice = "MIN";
            if (mvChoice == 1)
                choice = "FULL";
            if (mvChoice == 2)
                choice = "CUSTOM";
            if (mvChoice == 3)
                choice = "PERCENT";
            try 
            {
                percent = m_wizard.getMViewOptions().getPanel().getPercentage();
            } 
            catch (NumberFormatException ne) { }

            // Create Dimension MV's
            Vector createStatements = createDimensionMV(m_conn);
            Logger.logDebug("MViewThread.performAggPlan", "Finished CreateDimensionMV");
            // The dimension statements are already in createStatements, and the cube script
            // fetched below is appended after them, so the dimension statements run first. The
            // same run id is used to create the cube MV and to read its script back with
            // getSQLScript.
            long handle = MViewBO.getRunID(m_conn);
            Logger.logDebug("MViewThread.performAggPlan", "MViewBO.getRunID() runid=" + handle);
            // If it is custom mv option let select levels to create MV
            if (mvChoice != 2)
                MViewBO.createCubeMVWithOptions(m_conn, handle, m_wizard.getCubeDO().getOwner(),
                                                               m_wizard.getCubeDO().getName(), choice, percent);
            else
            {
                // Select the Levels for the custom Materialization
                selectLevelsForMV(m_conn);
                Logger.logDebug("MViewThread.performAggPlan", "Finished selectLevels");
                // On the custom path, the level tuples and then the tuple list, updated with
                // percent, are built on this connection before createCubeMV. Unlike the other
                // branch, createCubeMV takes no choice or percent.
                MViewBO.createLevelTuple(m_conn, m_wizard.getCubeDO().getOwner(),
                                                    m_wizard.getCubeDO().getName());
                Logger.logDebug("MViewThread.performAggPlan", "Finished createLevelTuple");
                MViewBO.updateTupleList(m_conn, m_wizard.getCubeDO().getOwner(),
                                                   m_wizard.getCubeDO().getName(), percent);
                Logger.logDebug("MViewThread.performAggPlan", "Finished updateTupleList");
                MViewBO.createCubeMV(m_conn, handle, m_wizard.getCubeDO().getOwner(),
                                     m_wizard.getCubeDO().getName());
            }

            Logger.logDebug("MViewThread.performAggPlan", "Finished createCubeMV");

            // Get the SQL Statements for creating the Cube MV
            String[] SQLStmts = MViewBO.getSQLScript(m_conn, handle);
            for (int i = 0; i < SQLStmts.length; i++)
                createStatements.add(SQLStmts[i]);

            // Each statement is echoed to the banner and the log before anything runs, so the log
            // lists the full script even if execution fails.
            Enumeration enum1 = createStatements.elements();
            while (enum1.hasMoreElements()) 
                updateBannerLabel((String) enum1.nextElement());

            // Execute the SQL statements
            RunSQLDialog dlg = new RunSQLDialog(m_conn, m_wizard.getDialog(), createStatements);
            // The dialog receives the connection and the whole list; this thread does not run the
            // statements itself.
            dlg.setVisible(true);

            // Polls once a second until the dialog reports done. An interrupt is swallowed and the
            // loop goes on, and m_stop is not checked here.
            while (!dlg.done()) 
            {
                try 
                {
                    Thread.sleep(1000);
                } 
                catch (InterruptedException e) 
                {
                }
            }
            // An SQL error the dialog recorded is rethrown so it takes the same path as one raised
            // in this method.
            SQLException e = dlg.getSQLException();
            if (e != null)
                throw e;

            // Reached only when every step above finished without an exception.
            aggPlanSucceeded();
        } 
        catch (SQLException e) 
        {
            // SQL failures get the busy cursor reset, a rollback, and an error display built from
            // the exception before the page is told of the failure.
            m_wizard.hideBusyCursor();
            e.printStackTrace();
            tidyUpOnError();
            displaySQLException(m_conn, e, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
            aggPlanFailed();
        } 
        catch (Exception e) 
        {
            // Cancellation also ends up here. It is logged, the connection is rolled back, the
            // cursor is reset and the failure callback is sent to the page.
            Logger.logDebug("MViewThread.performAggPlan", "MV Creation Execption e=" + e);
            e.printStackTrace();
            tidyUpOnError();
            m_wizard.hideBusyCursor();
            aggPlanFailed();
        }
    }


    // create Dimension Base Tables for the selected dimensions
    private Vector createDimensionMV(Connection conn) throws Exception 
    {
        // Builds the dimension part of the script in table row order. A row is taken when column 0
        // holds Boolean.TRUE, and column 2 holds its DimensionDO. Each such dimension gets its own
        // run id, and that id's script is appended. For example, rows 0 and 2 checked with scripts
        // of 3 and 2 statements give 5 entries, with row 0's first. With no row checked the result
        // is empty and only the cube script runs.
        Vector retVector = new Vector();
        System.out.println("createDimensionMV");
        String tempS1 = ResourceUtils.getString("MVIEW_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.CREATE_DIMENSIN_MV");
        ArrayTwoDModel dimensionTableModel = m_wizard.getMViewSelectDimensions().getPanel().getDimensionTwoDModel();
        int rowCount = dimensionTableModel.getRowCount();
        for (int i = 0; i < rowCount; i++) 
        {
            if ((Boolean) dimensionTableModel.getData(0, i) == Boolean.TRUE) 
            {
                DimensionDO dimensionDO = (DimensionDO) dimensionTableModel.getData(2, i);
                updateBannerLabel(MessageFormat.format(tempS1, (new Object[]{dimensionDO.fullName()})));
                // Checked once per selected dimension, after its banner and before its run id is
                // taken.
                if (m_stop)
                    cancelAggPlan();
                long handle = MViewBO.getRunID(conn);
                System.out.println("dim MV MViewBO.getRunID()=" + handle);
                MViewBO.createDimensionMV(conn, handle, dimensionDO.getOwner(), dimensionDO.getName());
                System.out.println("Finished createDimensionMV=" + dimensionDO.getName());
                // Get the SQL Statements for creating the MV of the dimension
                String[] SQLStmts = MViewBO.getSQLScript(conn, handle);
                for (int j = 0; j < SQLStmts.length; j++)
                    retVector.add(SQLStmts[j]);
            }
        }

        return retVector;
    }

    // Select Levels for the custom Dimension MV Creation
    private void selectLevelsForMV(Connection conn) throws Exception 
    {
        // Writes the custom level selection. The dimension-level tuples are created first, and
        // then the names of all levels in each dimension's table go to updateLevelList in one
        // call. Each table value is an Object[] of the dimension and a Hashtable of its levels,
        // and no isSelected test is made here. Hashtable order is unspecified, so the names are
        // not in display order, and a level name found under two dimensions is added twice.
        String owner = m_wizard.getCubeDO().getOwner();
        String cubeName = m_wizard.getCubeDO().getName();
        Vector levelNames = new Vector();
        Hashtable table = m_wizard.getMViewSelectLevel().getPanel().getDimensionLevelTable();
        java.util.Enumeration enum1 = table.elements();
        MViewBO.createDimensionLevelTuple(conn, owner, cubeName);
        System.out.println("Finished MViewBO.createDimenionLevelTuple");

        while (enum1.hasMoreElements()) 
        {
            Object[] objs = (Object[]) enum1.nextElement();
            DimensionDO dimension = (DimensionDO) objs[0];
            Hashtable levels = (Hashtable) objs[1];
            java.util.Enumeration enum2 = levels.elements();
            while (enum2.hasMoreElements()) 
            {
                LevelDO level = (LevelDO) enum2.nextElement();
                String uri = owner + "." + cubeName + "." + dimension.getOwner() + "." + dimension.getName() 
                             + "." + level.getName();
                levelNames.add(level.getName());
            }
        }

        MViewBO.updateLevelList(conn, levelNames);
    }


    // create the aggregation plan
    private void createAggPlan(Connection conn) throws Exception 
    {
        // Creates the aggregation plan named on the name page, in the wizard's workspace and cube,
        // then checks for cancellation. An SQLException is shown with displaySQLException and
        // rethrown. Any other exception is printed and rethrown, so the caller handles rollback.
        try 
        {
            System.out.println("createAggPlan");
            updateBannerLabel(MessageFormat.format(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.CREATE_AGGPLAN"),
                                                   (new Object[]{m_wizard.getMViewName().getPanel().getName()})));
            AggPlanBO.create(conn, m_wizard.getMViewName().getPanel().getName(),
                                   m_wizard.getWorkspaceDO(), m_wizard.getAwCubeDO());
            if (m_stop)
                cancelAggPlan();
        } 
        catch (SQLException e) 
        {
            displaySQLException(conn, e, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
            throw e;
        } 
        catch (Exception e1) 
        {
            System.out.println("Caught Exception in createAggPlan. Exception = " + e1.getMessage());
            throw e1;
        }
    }

    private void deleteAggPlan(Connection conn) throws Exception 
    {
        // Deletes the wizard's current aggregation plan, with the same cancellation check and the
        // same display-and-rethrow handling as createAggPlan.
        try 
        {
            System.out.println("createAggPlan");
            updateBannerLabel(MessageFormat.format(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.DELETE_AGGPLAN"),
                                                   (new Object[]{m_wizard.getMViewName().getPanel().getName()})));
            AggPlanBO.delete(conn, m_wizard.getWorkspaceDO(), m_wizard.getAwCubeDO(), m_wizard.getAggPlanDO());
            if (m_stop)
                cancelAggPlan();
        } 
        catch (SQLException e) 
        {
            displaySQLException(conn, e, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
            throw e;
        } 
        catch (Exception e1) 
        {
            System.out.println("Caught Exception in createAggPlan. Exception = " + e1.getMessage());
            throw e1;
        }
    }

    // *************************************************************************
    // addMeasuresToAggPlan method
    // *************************************************************************
    /**
     * This method gets called when user decides to add measures to an aggregation plan
     * 
     * @param conn    
     */
    private void addMeasuresToAggPlan(Connection conn) throws Exception 
    {
        try 
        {
            System.out.println("addMeasuresToAggPlan");
            String tempS1 = ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.ADD_MEASURES_TO_AGGPLAN");

            ArrayTwoDModel measureTableModel = m_wizard.getMViewSelectMeasures().getPanel().getMeasureGrid();
            // Each checked measure is added in its own call and bumps m_progress by one. The
            // cancellation check comes after the add and the progress update.
            int rowCount = measureTableModel.getRowCount();

            for (int i = 0; i < rowCount; i++) 
            {
                // Add the row only if the check box of the row is checked
                if ((Boolean) measureTableModel.getData(0, i) == Boolean.TRUE) 
                {
                    // Name of the Measure is at column 1
                    String measureS = (String) measureTableModel.getData(1, i);
                    updateBannerLabel(MessageFormat.format(tempS1, (new Object[]{measureS})));
                    // Add the measure to the aggregation plan
                    AggPlanBO.addMeasures(conn, m_wizard.getMViewName().getPanel().getName(),
                                                m_wizard.getWorkspaceDO(), m_wizard.getAwCubeDO(),
                                                measureS);

                    // Upodate Progress
                    m_progress++;
                    updateProgress(m_progress);

                    if (m_stop)
                        cancelAggPlan();
                }
            }
        } 
        catch (SQLException e) 
        {
            displaySQLException(conn, e, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
            throw e;
        } 
        catch (Exception e1) 
        {
            System.out.println("Caught Exception in addMeasuresAggPlan. Exception = " + e1.getMessage());
            throw e1;
        }
    }

    //*************************************************************************
    // addLevelsToAggPlan method
    //*************************************************************************
    /**
     * Adds the selected dimension levels to the aggregation plan
     * 
     * @param conn
     * 
     * @exception Exception 
     */
    private void addLevelsToAggPlan(Connection conn) throws Exception 
    {
        try 
        {
            System.out.println("addLevelsToAggPlan");
            String tempS1 = ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.ADD_LEVEL_AGGPLAN");

            // Keys are dimension names, and each value is an Object[] of the AwDimensionDO and a
            // Hashtable mapping level name to AwLevelDO. Only levels marked selected are added,
            // each with its own call, progress step and cancellation check.
            Hashtable table1 = m_wizard.getMViewSelectLevel().getPanel().getDimensionLevelTable();
            java.util.Enumeration enum1 = table1.keys();
            while (enum1.hasMoreElements()) 
            {
                String dimensionS = (String) enum1.nextElement();
                Object[] objs = (Object[]) table1.get(dimensionS);
                AwDimensionDO dimension = (AwDimensionDO) objs[0];
                Hashtable levelHT = (Hashtable) objs[1];

                // Process the levels
                java.util.Enumeration enum2 = levelHT.keys();
                while (enum2.hasMoreElements()) 
                {
                    String levelS = (String) enum2.nextElement();
                    AwLevelDO level = (AwLevelDO) levelHT.get(levelS);
                    // Add to aggregation plan if the level is selected
                    if (level.isSelected()) 
                    {
                        updateBannerLabel(MessageFormat.format(tempS1, (new Object[]{levelS})));
                        AggPlanBO.addLevel(conn, m_wizard.getMViewName().getPanel().getName(),
                                                 m_wizard.getWorkspaceDO(), m_wizard.getAwCubeDO(),
                                                 dimension, levelS);
                        // Upodate Progress
                        m_progress++;
                        updateProgress(m_progress);
                        if (m_stop)
                            cancelAggPlan();
                    }
                }
            }
        } 
        catch (SQLException e) 
        {
            displaySQLException(conn, e, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
            throw e;
        } 
        catch (Exception e1) 
        {
            System.out.println("Caught Exception in addLevelsToAggPlan. Exception = " + e1.getMessage());
            throw e1;
        }
    }

    //*************************************************************************
    // tidyUpOnError method
    //*************************************************************************
    /**
     * rolls back the connection in case of error
     * 
     */
    private void tidyUpOnError() 
    {
        // Runs from both catch blocks of performAggPlan. A failing rollback is logged and written
        // to the log text but not rethrown, so the caller still goes on to report the failure.
        try 
        {
            updateBannerLabel(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.TIDYING_UP"));
            m_conn.rollback();
        } 
        catch (Exception ex) 
        {
            Logger.logError("AggPlanThread.tidyUpOnError", ex);
            addToLog(ex + "");
        }
    }

    //*************************************************************************
    // cancelAggPlan method
    //*************************************************************************
    /**
     * logs the cancellation and aborts the processing by throwing an exception
     * 
     * @exception Exception    
     */
    private void cancelAggPlan() throws Exception 
    {
        // The same resource text is written to the log and used as the exception message. It is a
        // plain Exception, so performAggPlan's general catch handles it: rollback and failure
        // callback, with no SQL error display.
        addToLog(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.CANCELLED_LOG_ENTRY"));
        throw new Exception(ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.PROCESS_OBJECTS.CANCELLED_LOG_ENTRY"));
    }

    //*************************************************************************
    // addToLog
    //*************************************************************************
    /**
     * Appends string to log string and updates the TextArea
     * 
     * @param logString    
     */
    @Override
    public void addToLog(String logString) 
    {
        // Postfic new line character if one is not present at the end
        if (!logString.endsWith("\n")) 
            logString += "\n";
        // Example: "abc" is stored as "abc\n", while "abc\n" is kept as is. The buffer keeps the
        // whole run log for the final callbacks, while the text area gets only this piece.
        m_logBuf.append(logString);
        updateLogTextArea(logString);
    }

    //*************************************************************************
    // updateBannerLabel method
    //*************************************************************************
    /**
     * Updates the banner label
     * 
     * @param s     new text for the Lable
     */
    @Override
    public void updateBannerLabel(String s) 
    {
        // Every banner text also goes to the log; only the banner argument of the page update is
        // set.
        addToLog(s);
        updateWizardPageUI(s, null, -1, null);
    }

    //*************************************************************************
    // updateStageLabel method
    //*************************************************************************
    private void updateStageLabel(String s) 
    {
        addToLog(s);
        updateWizardPageUI(null, s, -1, null);
    }

    //*************************************************************************
    // updateProgress method
    //*************************************************************************
    private void updateProgress(int current) 
    {
        // Percentage of m_totalStages done, truncated by the int cast. With 8 stages, current 2
        // gives 100.0 / 8 * 2 = 25; with 3 stages, current 1 gives 33.33, shown as 33. If
        // m_totalStages is 0 and current is positive, the quotient is infinite and the cast yields
        // Integer.MAX_VALUE.
        updateWizardPageUI(null, null, (int) (100.0 / (float) m_totalStages * (float) current), null);
    } 

    //*************************************************************************
    // updateLogTextArea method
    //*************************************************************************
    private void updateLogTextArea(String s) 
    {
        updateWizardPageUI(null, null, -1, s);
    }

    //*************************************************************************
    // updateLogToFile method
    //*************************************************************************
    private void updateLogToFile() 
    {
        try 
        {
            // Writes the page's log text to mview.log in the working directory, the name the
            // success panel mentions. FileOutputStream without append replaces any earlier file.
            // getBytes uses the platform default charset, and any failure is only printed.
            File f = new File("mview.log");
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(m_wizardPage.getLogTextAreaText().getBytes());
            fos.close();
        } 
        catch (Exception e_) 
        {
            System.out.println("Exception during writing the log text area to file in AggPlanThread");
            System.out.println("Exception = " + e_);
        } 
    }

    //*************************************************************************
    // updateWizardPageUI method
    //*************************************************************************
    private void updateWizardPageUI(final String banner, final String stage, 
                                    final int progressValue, final String logText) 
    {
        // The parameters are final so the anonymous Runnable can capture them. The page is updated
        // only from inside the Runnable given to MiscUtils.invokeInEventThreadLater, not directly
        // on this thread.
        MiscUtils.invokeInEventThreadLater(new Runnable()
        {
            public void run() 
            {
                m_wizardPage.updateUI(banner, stage, progressValue, logText);
            }
        });
    }

    //*************************************************************************
    // aggPlanSucceeded method
    //*************************************************************************
    private void aggPlanSucceeded() 
    {
        MiscUtils.invokeInEventThreadLater(new Runnable()
        {
            public void run() 
            {
                // m_logBuf is read when the Runnable runs, not when it is posted, so the page gets
                // the log as it stands at that moment.
                m_wizardPage.aggPlanSucceeded(m_logBuf.toString());
            }
        });
    }

    //*************************************************************************
    // aggPlanFailed method
    //*************************************************************************
    private void aggPlanFailed() 
    {
        MiscUtils.invokeInEventThreadLater(new Runnable()
        {
            public void run() 
            {
                // As in aggPlanSucceeded, the log text is taken when the Runnable runs.
                m_wizardPage.aggPlanFailed(m_logBuf.toString());
            }
        });
    }


}
