/*
 * Edits an existing program inside the property editor. getPanel runs fulldsc on the program named
 * in the bind map and parses the result into two ProgramDO objects: progDO holds the stored state
 * and changedProgDO receives the user's edits. The three tabs are then built in edit mode over
 * progDO. validate and save copy the panel fields into changedProgDO. save then updates the stored
 * program from progDO to changedProgDO, compiles it, updates the workspace and commits, reverting
 * on any exception. revert reattaches the workspace and reloads the panels from progDO. The
 * panels, tabs and progDO exist only after getPanel, so it must run before the other editor calls.
 */
package oracle.olap.awm.dataobject.dialog.aw.program;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.ExpressWorksheet.WorksheetHelpManager;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.plugin.EditorPlugin;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

public class DMLProgramPlugin implements EditorPlugin {

    public DMLProgramPlugin() {
        super();
    }

    @Override
    public JPanel getPanel(Connection conn, String dataObjectType,
                           Map bindMap) {

        // Get one or more property-bind-name objects we need.
        Object awobj = bindMap.get("aw_name");
        Object qualifiedobj = bindMap.get("program");
        Object mdpobj = bindMap.get("DATAPROVIDER");
        // The workspace is taken to belong to the connected user, with the name uppercased.
        String owner = ConnectionManager.getInstance().getUsername().toUpperCase();

        mdp = (MdmMetadataProvider)mdpobj;

        String aw = (String)awobj;

        WorkspaceDO wdo = new WorkspaceDO();
        wdo.setOwner(owner);
        wdo.setName(aw);
        wdo.setConnection(conn);
        String program = (String)qualifiedobj;
        this.conn = conn;

        StringBuffer sb_Cmd = new StringBuffer();
        // For user USER1, workspace SALESAW and program CALC, this builds "fulldsc
        // USER1.SALESAW!CALC".
        sb_Cmd.append("fulldsc " + owner + "." + aw + "!" + program);
        String textOut = null;

        try {
            // Run the command.
            textOut = AwUtils.executeDMLGetOutput(conn, sb_Cmd.toString());
        } catch (SQLException e) {
            Logger.logError("DMLProgramPlugin.getReportPanel", e);
            // When the describe fails, the error is shown and no panel is returned.
            e.fillInStackTrace();
            MiscUtils.showError(e);
            return null;
        }

        // Each fragment is parsed once for progDO and once for changedProgDO, so after the loop
        // both hold the last fragment.
        Enumeration e = AwUtils.fragmentDescribeOutput(textOut).elements();
        while (e.hasMoreElements()) {
            String curItem = (String)e.nextElement();
            progDO = ProgramDO.fromDescribeOutput(curItem);
            changedProgDO = ProgramDO.fromDescribeOutput(curItem);
        }
        // Both copies point at the same WorkspaceDO, so compile and update resolve the same
        // workspace name whichever copy they read.
        changedProgDO.setWorkspaceDO(wdo);
        progDO.setWorkspaceDO(wdo);
        // Only the original is marked as existing.
        progDO.setExists(true);
        this.initPanel();
        return tabbedPanel;
    }

    @Override
    public boolean isViewerForType(Connection conn, String dataObjectType) {
        // Accepts every data-object type.
        return true;
    }

    /*
     * These methods handle the validation, revert, and save processes
     */
    private PanelChanged parent;
    @Override
    public void setValueChanged(Connection conn, String dataObjectType,
                                Map propertyBindMap, PanelChanged parent) {
        // Kept so changed() can forward edits. initPanel passes the value held at that moment to
        // the panels, so this must be called before getPanel for the panels to see it.
        this.parent = parent;

    }

    public void changed() {
        if (parent != null)
            parent.changed();
    }

    @Override
    public boolean validate(Connection conn, Component editorComponent,
                            String dataObjectType, Map propertyBindMap) {

        // Same populate-then-validate order as save. The first panel that fails stops validation,
        // and progDO is never touched here.
        dmlBasicPanel.populateDataObject(changedProgDO);
        dmlProgPanel.populateDataObject(changedProgDO);
        m_awPropertiesPanel.populateDataObject(changedProgDO);
        if (!dmlBasicPanel.validateFields(changedProgDO))
            return false;
        if (!dmlProgPanel.validateFields(changedProgDO))
            return false;
        if (!m_awPropertiesPanel.validateFields(changedProgDO))
            return false;

        return true;
    }

    @Override
    public boolean save(Connection conn, Component editorComponent, String dataObjectType,
                        Map propertyBindMap) {
        dmlBasicPanel.populateDataObject(changedProgDO);
        dmlProgPanel.populateDataObject(changedProgDO);
        m_awPropertiesPanel.populateDataObject(changedProgDO);
        try {
            // Uses the connection captured in getPanel, not the conn argument. The original progDO
            // describes what is replaced and changedProgDO describes the new state.
            progDO.update(this.conn, changedProgDO);
            compile(changedProgDO);
            update();
            this.conn.commit();
        } catch (SQLException e) {
            Logger.logError("DMLProgramPlugin.save", e);
            MiscUtils.showError(e);
            // Every exception type is handled the same way: log, show, revert the workspace and
            // panels, and report failure.
            revert(conn, editorComponent, dataObjectType, propertyBindMap);
            return false;
        } catch (IOException e) {
            Logger.logError("DMLProgramPlugin.save", e);
            MiscUtils.showError(e);
            revert(conn, editorComponent, dataObjectType, propertyBindMap);
            return false;
        } catch (Exception ea) {
            Logger.logError("DMLProgramPlugin.save", ea);
            MiscUtils.showError(ea);
            revert(conn, editorComponent, dataObjectType, propertyBindMap);
            return false;
        }
        return true;
    }

    @Override
    public void revert(Connection conn, Component editorComponent,
                       String dataObjectType, Map propertyBindMap) {
        // detach and reattach the aw
        try {
            // A SQLException from detach or attach is ignored, so the panels are still reset to
            // progDO below.
            AwAttachmentManager.getInstance().detach(this.conn,
                                                     progDO.getWorkspaceDO(),
                                                     progDO.getWorkspaceDO().getQualifiedName(),
                                                     false);
            AwAttachmentManager.getInstance().attach(this.conn,
                                                     progDO.getWorkspaceDO(),
                                                     progDO.getWorkspaceDO().getQualifiedName(),
                                                     1);
        } catch (SQLException e) {
        }
        // Reloads every tab from progDO, discarding whatever the user typed since the panel was
        // built.
        dmlBasicPanel.initializeFields(progDO);
        dmlProgPanel.initializeFields(progDO);
        m_awPropertiesPanel.initializeFields(progDO);
    }


    @Override
    public void showHelp(Connection conn, Component editorComponent,
                         String dataObjectType, Map propertyBindMap) {

        // Case numbers follow the tab add order in initPanel. Any other index shows no help.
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

    @Override
    public void cleanup(String dataObjectType) {
    }

    /**
     * Works like the create dialog's compile, except that the message dialog is parented on the
     * PanelChanged listener. A SQLException is rethrown unchanged to save, which then reverts.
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

        try {
            returnString = DatabaseUtils.ExecuteSPL(conn, buffer.toString());

            String title = ResourceUtils.getString("PROGRAM.CALC.COMPILE.RESULTS");
            if (returnString.trim().length() != 0) {
                String error = returnString;

                JPanel messagePanel = new JPanel();
                messagePanel.setLayout(new GridBagLayout());

                String LABEL = ResourceUtils.getString("PROGRAM.CALC.SAVE.COMPILE.WARNING");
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

                gbc.gridy = 1;
                gbc.gridheight = 10;
                gbc.weighty = 0.9;
                messagePanel.add(items, gbc);
                JOptionPane.showMessageDialog((Component)parent, messagePanel, title,
                                              JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (SQLException e) {
            throw e;
        }
    }

    /**
     * Reads the workspace name from progDO. Because both copies share one WorkspaceDO, this is the
     * workspace that changedProgDO was compiled in.
     */
    private void update() throws SQLException, IOException {
        String awname = progDO.getWorkspaceDO().getQualifiedName();
        DatabaseUtils.ExecuteSPL(conn, "update " + awname);
    }

    private void initPanel() {
        tabbedPanel = new JPanel();
        AwmHelp.getInstance().setHelpID(tabbedPanel,
                                        "prop_dialog_program_basic_tab");
        tabs = new JTabbedPane();
        // The true flag builds the panels in edit mode, and each receives the current PanelChanged
        // listener.
        dmlBasicPanel = new ProgramDescriptionPanel(parent, mdp, progDO, true);
        dmlProgPanel = new ProgramBodyPanel(parent, conn, mdp, progDO, true);
        m_awPropertiesPanel = new ProgramAWPropertiesPanel(parent, mdp, progDO, true);
        tabs.add(ResourceUtils.getString("MODELER.CUBE.TYPE.GENERAL_PANEL.LABEL"),
                 dmlBasicPanel);
        tabs.add(ResourceUtils.getString("PROPERTY_VIEWER.AW." +
                                         "PROGRAM.BODY.TAB.NAME"),
                 dmlProgPanel);
        tabs.add(ResourceUtils.getString("PROPERTY_VIEWER.AW." +
                                         "AWPROPERTIES.TAB.NAME"),
                 m_awPropertiesPanel);

        // Opens on the body tab rather than the general tab.
        tabs.setSelectedIndex(1);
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

    }


    private WorksheetHelpManager worksheetHelpManager = new WorksheetHelpManager();


    private MdmMetadataProvider mdp = null;
    private ProgramDescriptionPanel dmlBasicPanel = null;
    private ProgramDO progDO = null;
    private ProgramDO changedProgDO = null;
    private ProgramBodyPanel dmlProgPanel = null;
    private ProgramAWPropertiesPanel m_awPropertiesPanel = null;
    private JPanel tabbedPanel = null;
    private JTabbedPane tabs = null;
    private Connection conn = null;
}
