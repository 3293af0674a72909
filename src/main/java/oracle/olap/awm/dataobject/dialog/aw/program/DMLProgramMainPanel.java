/*
 * Builds the body of the create-program dialog: a three-tab editor whose panels all share one
 * ProgramDO, above a bar with Help, Create and Cancel buttons. Create runs save(), which has each
 * panel copy its fields into the ProgramDO and then validate them. Only when all three pass does
 * it create the program, compile it, update the workspace and commit, and only then is the dialog
 * marked successful and closed. If any database step throws, the workspace is detached and
 * reattached, the connection is rolled back and the dialog stays open. Help picks a topic from the
 * selected tab.
 */
package oracle.olap.awm.dataobject.dialog.aw.program;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

public class DMLProgramMainPanel extends JPanel {

    //Construct the panel
    public DMLProgramMainPanel(DMLProgramCreateDialog parent,
                               Connection conn,
                               MdmMetadataProvider mdp,
                               ProgramDO progDO) {
        this.mdp = mdp;
        this.conn = conn;
        this.progDO = progDO;
        // The sub-panels built in jbInit receive this flag, so in this class they are always built
        // in create mode.
        isEdit = false;
        m_parent = parent;
        // jbInit reads mdp, conn, progDO and isEdit, so it must run after they are assigned.
        jbInit();
    }

    //Component initialization
    private void jbInit() {
        JPanel buttonPanel = new JPanel();
        DialogButtonBar buttonBar = new DialogButtonBar();
        JButton helpButton = MiscUtils.NewJButton("APP.MENU.HELP.NAME");
        JButton cancelButton = MiscUtils.NewJButton("CANCEL.BUTTON");

        tabbedPanel = new JPanel();
        tabs = new JTabbedPane();

        AwmHelp.getInstance().setHelpID(tabbedPanel,
                                        "prop_dialog_program_basic_tab");

        // All three panels get the same progDO, so each one's populateDataObject writes into the
        // object that save() later creates. The tab order here (0 general, 1 body, 2 properties)
        // is the order showHelp switches on.
        dmlBasicPanel = new ProgramDescriptionPanel(mdp, progDO, isEdit);
        dmlProgPanel = new ProgramBodyPanel(conn, mdp, progDO, isEdit);
        m_awPropertiesPanel = new ProgramAWPropertiesPanel(mdp, progDO, isEdit);
        tabs.add(ResourceUtils.getString("MODELER.CUBE.TYPE.GENERAL_PANEL.LABEL"),
                 dmlBasicPanel);
        tabs.add(ResourceUtils.getString("PROPERTY_VIEWER.AW." +
                                         "PROGRAM.BODY.TAB.NAME"),
                 dmlProgPanel);
        tabs.add(ResourceUtils.getString("PROPERTY_VIEWER.AW." +
                                         "AWPROPERTIES.TAB.NAME"),
                 m_awPropertiesPanel);

        tabbedPanel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 5, 5, 5);
        tabbedPanel.add(tabs, constraints);

        this.setLayout(new GridBagLayout());
        GridBagConstraints constraints1 = new GridBagConstraints();
        constraints1.gridx = 0;
        // RELATIVE places each later add below the previous one in column 0. The tab area spans 10
        // rows with weighty 0.9, so it takes most of the spare height.
        constraints1.gridy = GridBagConstraints.RELATIVE;
        constraints1.gridwidth = 1;
        constraints1.gridheight = 10;
        constraints1.weightx = 1.0;
        constraints1.weighty = 0.9;
        constraints1.fill = GridBagConstraints.BOTH;
        this.add(tabbedPanel, constraints1);

        // GridBagLayout copies the constraints when a component is added, so these changes affect
        // only the button bar, which gets one row and weighty 0.1.
        constraints1.insets = new Insets(0, 15, 0, 15);
        constraints1.fill = GridBagConstraints.HORIZONTAL;
        constraints1.weighty = 0.1;
        constraints1.gridheight = 1;
        this.add(buttonBar, constraints1);

        buttonBar.add(helpButton, DialogButtonBar.CONSTRAINT_HELP);
        // okButton is a field initializer, so it already exists when the constructor calls jbInit.
        buttonBar.add(okButton, DialogButtonBar.CONSTRAINT_APPLY);
        buttonBar.add(cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);

        helpButton.addActionListener(new ActionListener() {
                                         @Override
                                         public void actionPerformed(ActionEvent ae) {
                                             showHelp();
                                         }
                                     });

        cancelButton.addActionListener(new ActionListener() {
                                           @Override
                                           public void actionPerformed(ActionEvent ae) {
                                               // Cancel only disposes the dialog; it never sets the
                                               // create-successful flag.
                                               m_parent.dispose();
                                           }
                                       });


        okButton.addActionListener(new ActionListener() {
                                       @Override
                                       public void actionPerformed(ActionEvent ae) {
                                           // On a false return the dialog stays open with the
                                           // user's entries, so they can correct them and press
                                           // Create again.
                                           if (save()) {
                                               m_parent.setCreateSuccessful(true);
                                               m_parent.dispose();
                                           }
                                       }
                                   });


    }

    /**
     * Copies every panel into progDO before any validation, then stops at the first panel that
     * rejects it, with no database work done. The workspace name is read up front so the recovery
     * path can still detach and reattach it.
     */
    private boolean save() {
        String awName = progDO.getWorkspaceDO().getQualifiedName();
        dmlBasicPanel.populateDataObject(progDO);
        dmlProgPanel.populateDataObject(progDO);
        m_awPropertiesPanel.populateDataObject(progDO);
        if (!dmlBasicPanel.validateFields(progDO))
            return false;
        if (!dmlProgPanel.validateFields(progDO))
            return false;
        if (!m_awPropertiesPanel.validateFields(progDO))
            return false;
        try {
            // Order matters: the program must exist before it is compiled, and update writes the
            // workspace before the commit. Compile output does not throw, so a program whose
            // compile reports messages is still updated and committed.
            progDO.create(conn);
            compile(progDO);
            update();
            conn.commit();
        } catch (Exception e) {
            Logger.logError("DMLProgramMainPanel.save", e);
            MiscUtils.showError(e);

            // Recovery detaches and reattaches the workspace read/write, then rolls back. A
            // failure here is only printed, and save still reports failure.
            try {
                DatabaseUtils.ExecuteSPL(conn, "aw detach " + awName);
                DatabaseUtils.ExecuteSPL(conn, "aw attach " + awName + " rw first");
                conn.rollback();
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            return false;
        }
        return true;
    }

    /**
     * Sends compile for the program qualified by its workspace: a workspace named SALESAW and a
     * program CALC give "compile SALESAW!CALC". A program or workspace name that is blank after
     * trimming skips the compile entirely.
     */
    private void compile(ProgramDO pdo) throws SQLException, IOException {
        String returnString = "";

        String awname = pdo.getWorkspaceDO().getQualifiedName();
        String progname = pdo.getName();
        String qualifiedProgram = awname + "!" + pdo.getName();

        //don't compile an unnamed program
        if (progname.trim().length() == 0 || awname.trim().length() == 0)
            return;

        StringBuffer buffer = new StringBuffer();

        buffer.append("compile " + qualifiedProgram);

        returnString = DatabaseUtils.ExecuteSPL(conn, buffer.toString());

        String title = ResourceUtils.getString("PROGRAM.CALC.COMPILE.RESULTS");

        // Any non-blank output is treated as compile messages and shown in an information dialog.
        // Nothing is thrown, so save() continues to update and commit.
        if (returnString.trim().length() != 0) {
            String error = returnString;

            JPanel messagePanel = new JPanel();
            messagePanel.setLayout(new GridBagLayout());

            String LABEL = ResourceUtils.getString("PROGRAM.CALC.SAVE.COMPILE.WARNING");
            // The resource text carries a mnemonic marker. It is stripped for display, and its key
            // is set as the label's mnemonic.
            JLabel label = new JLabel(StringUtils.stripMnemonic(LABEL));
            // also set mnemonics
            label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(LABEL));

            JPanel items = MiscUtils.getMessagePanelScrollable(error);

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.weightx = 1.0;
            gbc.weighty = 0.1;

            gbc.insets = new Insets(5, 5, 8, 5);
            gbc.fill = GridBagConstraints.BOTH;
            messagePanel.add(label, gbc);

            // The second row spans 10 rows with weighty 0.9, so the scrollable output gets most of
            // the dialog height and the label stays short.
            gbc.gridy = 1;
            gbc.gridheight = 10;
            gbc.weighty = 0.9;
            messagePanel.add(items, gbc);
            JOptionPane.showMessageDialog(m_parent, messagePanel, title,
                                          JOptionPane.INFORMATION_MESSAGE);
        }

    }

    /**
     * Runs the "update" command on the program's workspace. save() calls it before conn.commit()
     * so the workspace changes are included in the commit.
     */
    private void update() throws Exception {
        String awname = progDO.getWorkspaceDO().getQualifiedName();
        DatabaseUtils.ExecuteSPL(conn, "update " + awname);
    }

    public void showHelp() {
        // Each case matches a tab's add position. Any other index, such as -1 when nothing is
        // selected, shows no help.
        switch (tabs.getSelectedIndex()) {
        case 0:
            AwmHelp.getInstance().setHelpID(dmlBasicPanel,
                                            "prop_dialog_program_basic_tab");
            AwmHelp.getInstance().showHelp(dmlBasicPanel);
            break;
        case 1:
            AwmHelp.getInstance().setHelpID(dmlProgPanel,
                                            "prop_dialog_program_program_tab");
            AwmHelp.getInstance().showHelp(dmlProgPanel);
            break;
        case 2:
            AwmHelp.getInstance().setHelpID(m_awPropertiesPanel,
                                            "prop_dialog_program_properties_tab");
            AwmHelp.getInstance().showHelp(m_awPropertiesPanel);
            break;
        }
    }

    private MdmMetadataProvider mdp = null;
    private Connection conn = null;
    private ProgramDO progDO = null;


    private boolean isEdit;
    private ProgramDescriptionPanel dmlBasicPanel = null;
    private ProgramBodyPanel dmlProgPanel = null;
    private ProgramAWPropertiesPanel m_awPropertiesPanel = null;
    private JPanel tabbedPanel = null;
    private JTabbedPane tabs = null;

    private DMLProgramCreateDialog m_parent;
    /**
     * Package-private and created at field initialization, before the constructor body; jbInit
     * adds it as the Create button.
     */
    JButton okButton = MiscUtils.NewJButton("PROPERTY_VIEWER." +
                                            "CREATE_DIALOG." +
                                            "LABEL.CREATE_BUTTON");

}
