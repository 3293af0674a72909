/*
 * Builds the wizard page that chooses how a build runs: now in the current session, now in the job
 * queue (foreground), or at a chosen time in the job queue (background). The page also takes a
 * number of parallel processes and a job class. The choice is held in three run flags on the
 * wizard, which the widgets' listeners set so that at most one is true. jbInit creates the date
 * editor first, then the controls and their listeners, lays everything out, and ends with
 * initialSettings putting the widgets into session mode. Callers read the entered values back
 * through getDate, getNumberOfProcesses and getJobClass, and can narrow the process field through
 * setProcField.
 */
package oracle.olap.awm.wizard.awbuild;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.DescribeTime;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Build wizard page panel that lets the user run the build in the session or
 * in the job queue, and choose the schedule date, the number of parallel
 * processes and the job class.
 */
public class UBuildOptionsPagePanel2
    extends WizardPanel {

    UBuildOptionsPage2 m_buildOptionsPage;
    UBuildWizard m_wizard;

    public UBuildOptionsPagePanel2(UBuildWizard wiz) {
        super("wizard_aw_create_select_analytic_workspace");
        // Stored before jbInit, which reads the run flags, the client time and the job class list
        // through the wizard.
        m_wizard = wiz;
        setWizardHelpPage("wizard_aw_addcube_build_options");

        jbInit();
    }

    private MultiLineLabel multiLineLabelTop = new MultiLineLabel();
    private JCheckBox m_generateJobInQ = new JCheckBox();
    private JCheckBox m_generateJobInSession = new JCheckBox();
    private TitledPane titledPane1 = new TitledPane();
    private JLabel titledPane1Label = new JLabel();

    /**
     * Stays null when createDateEditor gets no client time; it is created only there.
     */
    private DateEditor m_jobSchedulerDateEditor = null;
    private JRadioButton m_runForegroundJobInQ = new JRadioButton();
    private JRadioButton m_runBackgroundJobInQ = new JRadioButton();
    private JLabel jobClassLabel = new JLabel();
    private JComboBox jobClassBox = new JComboBox();
    /**
     * Replaced in jbInit by a field built with the no-argument constructor and a two-character
     * limit.
     */
    private RestrictedTextField m_proctextField = new RestrictedTextField(2);
    private JLabel m_procLabel = new JLabel();
    /**
     * Creates the date editor for the scheduled job, starting at the client
     * time.
     */
    private void createDateEditor() {
        
        SimpleDateFormat sdf;
        GregorianCalendar gc;
        DescribeTime time;
        
        // H is the hour of day from 0 to 23 without zero padding, and the pattern ends with a
        // space that is part of the format.
        sdf = new SimpleDateFormat("MM/dd/yyyy H:mm:ss ");
        gc = new GregorianCalendar(Locale.getDefault());
        time = UBuildWizardHelper.getClientTime();
        if (time != null) {
            // Calendar months count from zero, so the client month is reduced by one; a client
            // month of 12 becomes index 11, December.
            gc.set(time.getYear(), time.getMonth() - 1, time.getDate(), time
                .getHour(), time.getMinute(), time.getSec());
            m_jobSchedulerDateEditor = new DateEditor(gc.getTime(),
                gc, sdf);
            // The client time serves both as the starting value and as the editor's minimum date.
            m_jobSchedulerDateEditor.setMinimumDate(gc.getTime());
        }
    }

    /*
     * Enables or disables the job queue controls.
     */
    private void setEnabledJobQUI(boolean enabled) {
        
        m_runForegroundJobInQ.setEnabled(enabled);
        m_runBackgroundJobInQ.setEnabled(enabled);
        m_jobSchedulerDateEditor.setEnabled(enabled);
        jobClassBox.setEnabled(enabled);
        // The process count field follows enabled only when the wizard reports parallel processes
        // as available; otherwise it is disabled whatever is passed in.
        if (!getBuildWizard().getnumofParallelProc()) {
            m_proctextField.setEnabled(false);
        } else {
            m_proctextField.setEnabled(enabled);
        }
    }

    private void jbInit() {
        setLayout(new GridBagLayout());

        titledPane1Label.setText(ResourceUtils
            .getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.CREATE_OPTIONS"));
        // Must run before the layout code and initialSettings, both of which call methods on the
        // editor.
        createDateEditor();

        // Build options.

        // add session check box
        String label = ResourceUtils
            .getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.BUILD_JOB_NOW");
        // Starts from the wizard's run-now-in-session flag, though initialSettings later selects
        // it regardless.
        m_generateJobInSession = new JCheckBox(StringUtils
            .stripMnemonic(label), getBuildWizard().getRunNowInSession());
        int mnemonicIndex = StringUtils.getMnemonicIndex(label);
        m_generateJobInSession.setDisplayedMnemonicIndex(mnemonicIndex);
        m_generateJobInSession.setMnemonic(StringUtils.getMnemonicKeyCode(label));
        m_generateJobInSession.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                
                // The two check boxes share no ButtonGroup, so selecting session mode unchecks the
                // queue box by hand, greys out the radios and pins the process count at 1.
                // Unchecking only clears the session flag, which can leave all three run flags
                // false.
                if (m_generateJobInSession.isSelected()) {
                    
                    m_generateJobInQ.setSelected(false);
                    m_runForegroundJobInQ.setEnabled(false);
                    m_runBackgroundJobInQ.setEnabled(false);
                    m_proctextField.setText("1");
                    m_proctextField.setEnabled(false);
                    getBuildWizard().setRunNowInSession(true);
                    getBuildWizard().setRunNowInQ(false);
                    getBuildWizard().setRunScheduledInQ(false);
                } else {
                    getBuildWizard().setRunNowInSession(false);
                }
            }
        });

        // add job Q check box

        label = ResourceUtils
            .getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.BUILD_JOB_IN_Q");
        m_generateJobInQ = new JCheckBox(StringUtils.stripMnemonic(label),
            getBuildWizard().getRunNowInQ());
        mnemonicIndex = StringUtils.getMnemonicIndex(label);
        m_generateJobInQ.setDisplayedMnemonicIndex(mnemonicIndex);
        m_generateJobInQ.setMnemonic(StringUtils.getMnemonicKeyCode(label));
        m_generateJobInQ.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                
                // Turning queue mode on enables the queue controls and selects the foreground
                // radio, which makes the group clear background. The date is disabled because a
                // foreground job runs now, so the wizard gets now-in-queue true and scheduled
                // false. Turning it off clears both queue flags and disables the queue controls.
                if (m_generateJobInQ.isSelected()) {
             
                    m_generateJobInSession.setSelected(false);
                    setEnabledJobQUI(true);
                    m_runForegroundJobInQ.setSelected(true);
                    m_jobSchedulerDateEditor.setEnabled(false);
                    getBuildWizard().setRunNowInSession(false);
                    getBuildWizard().setRunNowInQ(m_runForegroundJobInQ.isSelected());
                    getBuildWizard().setRunScheduledInQ(m_runBackgroundJobInQ.isSelected());
                } else {
                    getBuildWizard().setRunNowInQ(false);
                    getBuildWizard().setRunScheduledInQ(false);
                    setEnabledJobQUI(false);
                }
            }
        });

        // add radio button for foreground
        label = ResourceUtils
            .getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.BUILD_USING_JOB_QUEUE.FOREGROUNDJOB");
        
        // Replaces the radio made by the field initializer; the listeners registered above read
        // this field only when they fire, so they see this instance.
        m_runForegroundJobInQ = new JRadioButton(StringUtils
            .stripMnemonic(label), getBuildWizard().getRunNowInQ());
        mnemonicIndex = StringUtils.getMnemonicIndex(label);
        m_runForegroundJobInQ.setDisplayedMnemonicIndex(mnemonicIndex);
        m_runForegroundJobInQ.setMnemonic(StringUtils.getMnemonicKeyCode(label));
        m_runForegroundJobInQ.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                
                // Foreground means run now, so the schedule date is disabled and only the
                // run-now-in-queue flag is left true.
                if (m_runForegroundJobInQ.isSelected()) {
                    
                    m_jobSchedulerDateEditor.setEnabled(false);
                    getBuildWizard().setRunNowInSession(false);
                    getBuildWizard().setRunNowInQ(true);
                    getBuildWizard().setRunScheduledInQ(false);
                }
            }
        });
        
        // add radio button for background
        label = ResourceUtils
            .getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.BUILD_USING_JOB_QUEUE.BACKGROUNDJOB");
        // Exactly one radio starts selected: foreground when the wizard's run-now-in-queue flag is
        // true, background otherwise.
        m_runBackgroundJobInQ = new JRadioButton(StringUtils
            .stripMnemonic(label), !getBuildWizard().getRunNowInQ());
        mnemonicIndex = StringUtils.getMnemonicIndex(label);
        m_runBackgroundJobInQ.setDisplayedMnemonicIndex(mnemonicIndex);
        m_runBackgroundJobInQ.setMnemonic(StringUtils
            .getMnemonicKeyCode(label));
        m_runBackgroundJobInQ.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // Background means a scheduled run, so the date editor becomes editable and only
                // the scheduled flag is left true.
                if(m_runBackgroundJobInQ.isSelected()) {
                    m_jobSchedulerDateEditor.setEnabled(true);
                    getBuildWizard().setRunScheduledInQ(true);
                    getBuildWizard().setRunNowInQ(false);
                    getBuildWizard().setRunNowInSession(false);
                }
            }
        });
        String labelText;
        labelText=ResourceUtils
            .getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.PROC.LABEL");
        m_procLabel.setText(StringUtils.stripMnemonic(labelText));
        mnemonicIndex = StringUtils.getMnemonicIndex(labelText);
        m_procLabel.setDisplayedMnemonicIndex(mnemonicIndex);
        m_procLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
        // A fresh field replaces the one from the initializer; it holds at most two characters and
        // starts at "0", which getNumberOfProcesses returns as 0.
        m_proctextField = new RestrictedTextField();
        m_proctextField.setFilterMode(2);
        m_proctextField.setMaximumLength(2);
        m_proctextField.setText("0");
        m_procLabel.setLabelFor(m_proctextField);
        
        jobClassLabel.setText(ResourceUtils
            .getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.JOB.CLASS"));
        jobClassLabel.setLabelFor(jobClassBox);
 
        titledPane1.setTitle(titledPane1Label);
        multiLineLabelTop.setTextWrapper(WordWrapper.getTextWrapper());

        multiLineLabelTop
            .setText(ResourceUtils
                .getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.TOP_LABEL"));
        // Only the two radios are grouped; the session and queue check boxes are kept exclusive by
        // their listeners instead.
        ButtonGroup btngroup = new ButtonGroup();

        btngroup.add(m_runForegroundJobInQ);
        btngroup.add(m_runBackgroundJobInQ);
        
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        // The top label gets all vertical weight, while the control panel below gets none and is
        // anchored south, so spare height sits above the controls.
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.NORTH;
        constraints.insets = new Insets(5, 0, 0, 0); // top, left, bottom, right
        // insets.
        this.add(multiLineLabelTop, constraints);

        JPanel checkBoxPanel = new JPanel();
        checkBoxPanel.setLayout(new GridBagLayout());

        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.SOUTH;
        constraints.insets = new Insets(5, 0, 0, 0); // top, left, bottom, right
        // insets.
        this.add(checkBoxPanel, constraints);

        ///////////////////////////////////////////////////////////////////////
        constraints.gridy++;
        // Inner rows start at gridy 2 because the shared constraints were left at row 1;
        // GridBagLayout gives empty rows no space.
        constraints.gridwidth = 2;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0, 0, 10, 0); // top, left, bottom,
        // right insets.
        checkBoxPanel.add(m_generateJobInSession, constraints);

        ///////////////////////////////////////////////////////////////////////
        constraints.gridy++;
        checkBoxPanel.add(m_generateJobInQ, constraints);
        constraints.gridy++;
        // The radios are indented 20 pixels to show they belong under the queue check box.
        constraints.insets = new Insets(0, 20, 0, 0); // top, left, bottom,
        // right insets.
        checkBoxPanel.add(m_runForegroundJobInQ, constraints);
        constraints.gridy++;
        constraints.insets = new Insets(0, 20, 0, 0); // top, left, bottom,
        // right insets.
        checkBoxPanel.add(m_runBackgroundJobInQ, constraints);

        constraints.gridy++;
        // From here on, each row is a label in column 0 with no horizontal weight and a field in
        // column 1 with weight 1, so the fields take the spare width.
        constraints.gridwidth = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.insets = new Insets(0, 0, 0, 12);
        label = ResourceUtils
            .getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.DATE_LABEL");
        JLabel dateLabel=new JLabel(StringUtils.stripMnemonic(label));
        dateLabel.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(label));
        dateLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
        checkBoxPanel.add(dateLabel, constraints);
        constraints.gridx = 1;
        constraints.gridwidth = 1;
        constraints.weightx = 1.0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(10, 0, 0, 10);
        m_jobSchedulerDateEditor.setMinimumSize(new Dimension(300, 20));
        
        checkBoxPanel.add(m_jobSchedulerDateEditor, constraints);
        dateLabel.setLabelFor(m_jobSchedulerDateEditor);

        // gridx is reset to 0 for each new row because the shared constraints still hold column 1
        // from the previous field.
        constraints.gridx = 0;
        constraints.gridy++;
        constraints.weighty = 1.0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.insets = new Insets(0, 0, 0, 12);
        checkBoxPanel.add(m_procLabel, constraints);
        constraints.gridx = 1;
        constraints.gridwidth = 1;
        constraints.weightx = 1.0;
        constraints.insets = new Insets(10, 0, 0, 10);
        checkBoxPanel.add(m_proctextField, constraints);

        m_proctextField.setMinimumSize(new Dimension(30, 20));
        constraints.gridx = 0;
        constraints.gridy++;
        constraints.weighty = 1.0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.insets = new Insets(0, 0, 0, 12);
        checkBoxPanel.add(jobClassLabel, constraints);
        constraints.gridx = 1;
        constraints.gridwidth = 1;
        constraints.weightx = 1.0;
        constraints.insets = new Insets(10, 0, 0, 10);
        checkBoxPanel.add(jobClassBox, constraints);

        jobClassBox.setMinimumSize(new Dimension(30, 20));

        initialSettings();
    }
    
    /*
     * set initial condition for Job Queue
     */
    private void initialSettings() {
        // Forces session mode in the widgets only; the wizard's run flags are left unchanged here.
        m_generateJobInSession.setSelected(true);
        m_generateJobInQ.setSelected(false);
        m_runBackgroundJobInQ.setEnabled(false);
        m_runForegroundJobInQ.setEnabled(false);
        m_jobSchedulerDateEditor.setEnabled(false);
        m_proctextField.setEnabled(true);
        List<String> jobClassData = UBuildWizardHelper.getJobClasses(m_wizard);
        for(String s :jobClassData) {
            this.jobClassBox.addItem(s);
        }
        // A non-editable combo box keeps its selection when the given item is not in its list, so
        // the first added class then stays selected.
        this.jobClassBox.setSelectedItem("DEFAULT_JOB_CLASS");
        this.jobClassBox.setEnabled(false);
    }
    
    private UBuildWizard getBuildWizard() {
        return m_wizard;
    }
    
    /**
     * Enables the process field only when queue mode is on and the caller passes true; any other
     * case resets it to "1" and disables it, so session mode always shows 1.
     */
    public void setProcField(boolean value) {
        if (m_generateJobInQ.isSelected()&& value) {
            m_proctextField.setEnabled(true);
        } else {
            m_proctextField.setText("1");
            m_proctextField.setEnabled(false);
        }
    }
    
    /*
     * Returns the scheduled date as text.
     */
    public String getDate() {
        // Returns the editor's own text form of the chosen date and time.
        return m_jobSchedulerDateEditor.getDateString();
    }
    
    /*
     * return integer values for PROC field
     */
    public int getNumberOfProcesses() {
        int value;
        // Empty text counts as 0; otherwise the text is parsed as a decimal integer, and Integer
        // throws NumberFormatException for anything else.
        if (m_proctextField.getText().length() == 0) {
            value = 0;
        } else {
            String s = m_proctextField.getText();
            value = new Integer(s).intValue();
        }
        
        return value;
    }

    public String getJobClass() {
        String jobClass;
        // Null when the box holds no job classes.
        jobClass = (String) this.jobClassBox.getSelectedItem();
        return jobClass;
    }
    
}
