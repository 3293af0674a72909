package oracle.olap.awm.wizard.mview;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.Connection;
import java.util.Calendar;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This page shows the progress of the MView generation.
 */
public class MViewPageProcessObjects
        extends MViewWizardPage{
    /**
     * Constructor.
     *
     */
    public MViewPageProcessObjects() {
        super();
        m_panel = new MViewPageProcessObjectsPanel();
        String title = ResourceUtils.getString(
                "REFRESH_WIZARD.PAGE.PROCESS_OBJECTS.TITLE");
        initialise(m_panel, IMAGE, title);
        
        // Set attributes for the various buttons.
        setCanGoBack(false);
        // While the generation runs, neither back nor next is allowed. The page is left only
        // through aggPlanSucceeded or aggPlanFailed.
        setCanAdvance(false);
    }
    
    /**
     * Returns the panel for this wizard page.
     *
     * @return the panel for this page.
     */
    public MViewPageProcessObjectsPanel getPanel() {
        return m_panel;
    }
    
    /**
     * Used to write the log output to a file
     */
    private void updateLogToFile(String logText){
        // File logging is skipped when the writer could not be opened. Write errors only go to
        // standard output and never affect the on-screen log.
        try{
            if(m_fos != null) {
                m_fos.write(logText, 0, logText.length());
                // Each call writes one line to the file, even though the text area gets no
                // separator.
                m_fos.newLine();
            }
        } catch (Exception exp) {
            System.out.println("Exception during writing the log text area to file in RefreshPageProcessObjects.java");
            System.out.println("Exception = " + exp);
        }
    }
    
    /**
     * Cancels the running build/refresh
     */
    public void cancelAggPlan() {
        // Precondition: onEnterPage has started the thread; before that m_thread is null.
        m_thread.stopAggPlan();
    }
    
    /**
     * Updates the user interface elements in this page.  Any argument that
     * has a null value is not used to update the user interface.
     *
     * @param banner the banner message
     * @param stage the stage message
     * @param progressValue the percent complete
     * @param logTextLine the new text to add to the log text area
     */
    public void updateUI(String banner, String stage, int progressValue,
            String logTextLine) {
        if (banner != null) {
            m_panel.getBannerLabel().setText(banner);
        }
        
        if (stage != null) {
            m_panel.getStageLabel().setText(stage);
        }
        
        // A negative value leaves the bar unchanged, so callers pass -1 to update only the text.
        if (progressValue >= 0) {
            m_panel.getProgressBar().setValue(progressValue);
        }
        
        if (logTextLine != null) {
          // The new text is appended with no separator, so callers must include their own line
          // breaks, e.g. "step 1\n".
          String logText = m_panel.getLogTextArea().getText()
                    + logTextLine;
            m_panel.getLogTextArea().setText(logText);
            // Write the new text to the log file
            updateLogToFile(logTextLine);
        }
    }
    
    /**
     * Returns the text of the Log text area in this page.
     */
    public String getLogTextAreaText() {
        return m_panel.getLogTextArea().getText();
    }
    
    /**
     * Enables the appropriate wizard buttons and moves to the last page.
     *
     * @param msg the success message.
     */
    public void aggPlanSucceeded(String msg) {
        getWizardObject().hideBusyCursor();
        getWizardObject().setAggPlanLog(msg);
        
        // Move the the success page in the wizard.
        getWizardObject().getMViewSuccess().setVisible(true);
        getWizardObject().getMViewFailure().setVisible(false);
        
        getWizardObject().selectPage(getWizardObject().getMViewSuccess());
        
        // Close the output stream to the log file
        try{
            if(m_fos != null) {
                // The writer is closed but not cleared, so any later updateUI call fails its file
                // write and only prints the error.
                m_fos.close();
            }
        } catch (Exception exp) {
            System.out.println("Exception during closing of log file in RefreshPageProcessObjects.java");
            System.out.println("Exception = " + exp);
        }
    }
    
    /**
     * Enables the appropriate wizard buttons and moves to the last page.
     *
     * @param msg the error message for the failure.
     */
    public void aggPlanFailed(String msg) {
        getWizardObject().hideBusyCursor();
        getWizardObject().setAggPlanLog(msg);
        
        // Move the the failure page in the wizard.
        getWizardObject().getMViewSuccess().setVisible(false);
        // This mirrors aggPlanSucceeded with the two result pages swapped.
        getWizardObject().getMViewFailure().setVisible(true);
        getWizardObject().selectPage(getWizardObject().getMViewFailure());
        // Close the output stream to the log file
        try{
            if(m_fos != null) {
                m_fos.close();
            }
        } catch (Exception exp) {
            System.out.println("Exception during closing of log file in RefreshPageProcessObjects.java");
            System.out.println("Exception = " + exp);
        }
    }
    
    /**
     * @see WizardPage#onEnterPage()
     */
    protected void onEnterPage() {
        Logger.logDebug("RefreshPageProcessObjects.onEnterPage", "in");
        //set help context
        getWizardObject().setHelpID("wizard_aggplan_process");
        AwmHelp.getInstance().getHelpID(getWizardObject());
        //Append to existing file
        try{
            // This opens in append mode, so every entry adds to mview.log in the working
            // directory. The name must match the file named on the failure page.
            m_fos = new BufferedWriter(new FileWriter("mview.log", true));
            //Write the current time and date in log file
            String logText = Calendar.getInstance().getTime().toString();
            m_fos.write(logText, 0, logText.length());
            m_fos.newLine();
        } catch (Exception exp) {
            // If opening fails, m_fos keeps its earlier value (null on first entry) and the page
            // still proceeds.
            Logger.logDebug("RefreshPageProcessObjects.onEnterPage", exp);
        }

        Logger.logDebug("RefreshPageProcessObjects.onEnterPage", "before if");
        // Re-entering the page must not clear the log or start a second thread.
        if (!m_processed) {
            // Reset the panel.
            m_panel.getBannerLabel().setText("");
            m_panel.getStageLabel().setText("");
            m_panel.getProgressBar().setValue(0);
            m_panel.getLogTextArea().setText("");
            
            // Start the generation.
            getWizardObject().showBusyCursor();
            
            // The generation runs on the connection of the wizard's cube.
            m_conn = getWizardObject().getCubeDO().getConnection();
            Logger.logDebug("RefreshPageProcessObjects.onEnterPage",
                    "creating MView Thread");
            m_thread = new MViewThread(m_conn, getWizardObject(), this);
            Logger.logDebug("RefreshPageProcessObjects.onEnterPage", "starting thread");
            m_thread.start();
        }
        
        // The flag is set after start, so later entries skip the whole block.
        m_processed = true;
    }
    
    /** The panel for this page. */
    private MViewPageProcessObjectsPanel m_panel = null;
    
    /** The thread used to generate the agg plan. */
    private MViewThread m_thread = null;
    
    /** Connection used to generate the agg plan */
    private Connection m_conn = null;
    
    /** Specifies if the generation has already been started. */
    private boolean m_processed = false;
    
    /** Name of icon for the bottom image box of this page. */
    private static final String IMAGE = "awImport.gif";
    
    private BufferedWriter m_fos = null;
}
