/*
 * Adds a navigator menu item for program nodes that saves a program's full description to a UTF-8
 * file ending in .DML. isSupported limits the item to nodes whose TYPE binding is dmlprogram, and
 * getMenu supplies its label. handle asks for a file name, runs fulldsc on the owner-qualified
 * program and writes a header line followed by that output. refreshTree returns false, so the
 * navigator is not reloaded afterwards.
 */
package oracle.olap.awm.dataobject.dialog.aw.program;

import java.awt.Frame;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.util.Map;

import oracle.AWXML.AW;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.awm.plugin.AWMPlugin;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class DMLProgramSaveToFileMenuPlugin implements AWMPlugin {

    public DMLProgramSaveToFileMenuPlugin() {
    }


    @Override
    public boolean isSupported(Connection conn, String property_type,
                               Object rows, AW aw,
                               Map bindings) {

        //only supported for program nodes, as given by the TYPE binding

        Object th = bindings.get("TYPE");
        // A missing TYPE binding means unsupported. The type match ignores case.
        if (th != null)
        {
            String type = (String)th;
            if (type.equalsIgnoreCase("dmlprogram"))
                return true;
        }

        return false;


    }

    @Override
    public void handle(Frame parent, Connection conn, String property_type,
                       Object rows, AW aw,
                       Map bindings) {

        // Get several pieces of data from the bindings.
        java.util.Map bindMap = (java.util.Map)bindings.get("BIND_MAP");
        String aw_name = (String)bindMap.get("aw_name");
        String owner =
            ConnectionManager.getInstance().getUsername().toUpperCase();
        String qualifiedAW = owner + "." + aw_name;
        String qualifiedObject = (String)bindMap.get("program");
        String title =
            ResourceUtils.getString("NAVIGATOR.MODELER.PROGRAM.SAVE_PROGRAM_TO_FILE_DLG_TITLE",
                                    qualifiedObject);
        // For user USER1, workspace SALESAW and program CALC, this is "USER1.SALESAW!CALC".
        String objectName = qualifiedAW + "!" + qualifiedObject;

        String fileName =
            MiscUtils.getSaveFileUsingFileChooser(AwmFrame.getInstance(), title,
                                                  qualifiedObject + ".DML",
                                                  ResourceUtils.getString("SAVE_TO_PROGRAM_FILE_DLG.PROGRAM_FILE_FILTER_DESC"),
                                                  "DML", null, null);
        // A null file name means the chooser was dismissed, so nothing is written.
        if (fileName == null) //operation cancelled
            return;

        // Strips a trailing ".DML" so the extension is added exactly once: "calc.DML" and "calc"
        // both end up as "calc.DML". The test is case-sensitive, so "calc.dml" becomes
        // "calc.dml.DML".
        String baseName = fileName.endsWith(".DML") ? fileName.substring(0, fileName.length() -
                                                                  4) :
                   fileName;

        try {
            FileOutputStream  fos = new FileOutputStream(baseName + ".DML");

            // The output is written as UTF-8 whatever the platform's default encoding is.
            OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
            BufferedWriter bw = new BufferedWriter(osw);
            // The header line starts with a double quote and names the path as the chooser
            // returned it, not the final base-plus-.DML path.
            bw.write("\" OLAP DML for " + fileName + "\n");
            bw.write(DatabaseUtils.ExecuteSPL(conn,
                                              "fulldsc " + objectName));
            bw.write("\n\n");
            bw.close();
            osw.close();
            fos.close();
        } catch (Exception e) {
            Logger.logError("DMLProgramSaveToFileMenuPlugin.handle", e);
            MiscUtils.showError(e);
        }
    }

    @Override
    public String getMenu(Connection conn, String property_type,
                          Object rows, AW aw,
                          Map bindings) {

        java.util.Map bindMap = (java.util.Map)bindings.get("BIND_MAP");
        String qualifiedObject = (String)bindMap.get("program");

        String menu_text =
            ResourceUtils.getString("NAVIGATOR.POPUP_MENU.SAVE_PROGRAM_TO_FILE",
                                    qualifiedObject);
        return ("3," + menu_text + "\n");
    }

    @Override
    public boolean refreshTree(Connection conn, String property_type,
                               Object rows, AW aw, Map bindings) {
        // Writing a file does not change the workspace, so no tree refresh is requested.
        return false;
    }
}
