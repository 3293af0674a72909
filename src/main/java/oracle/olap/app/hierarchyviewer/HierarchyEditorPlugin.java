/*
 * Plugs the hierarchy editor into the host application's menu for dimension objects. isSupported
 * offers the entry only for a primary dimension of type DIMENSION. handle builds everything the
 * editor needs from that object: a Database over the given connection, the default hierarchy's
 * level names and view, and the schema's OLAP metadata for the matching Dimension and hierarchy.
 * It then creates a HierarchyET loader and a HierarchyPersistOLAP, opens a modal
 * HierarchyEditorDialog and cleans up once it closes. Any exception is reported through
 * MiscUtils.showError.
 */
package oracle.olap.app.hierarchyviewer;

import java.awt.Frame;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import oracle.AWXML.AW;
import oracle.olap.app.Resources;
import oracle.olap.app.db.Database;
import oracle.olap.app.olapmetadata.Dimension;
import oracle.olap.app.olapmetadata.DimensionHierarchy;
import oracle.olap.app.olapmetadata.OLAPMetadataReader;
import oracle.olap.app.olapmetadata.Schema;
import oracle.olap.awm.app.App;
import oracle.olap.awm.plugin.AWMPlugin;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.jdbc.DatabaseImpl;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

public class HierarchyEditorPlugin implements AWMPlugin {
    private Resources res;

    public HierarchyEditorPlugin() {
        res= App.getInstance().getResources();
    }

    public boolean isSupported(Connection connection, String objectType, Object object, AW aw, Map properties) {
        if (object instanceof MdmPrimaryDimension && objectType.equals("DIMENSION")) {
            return true;
        } else {
            return false;
        }

    }

    public boolean refreshTree(Connection connection, String objectType, Object object, AW aw, Map properties) {
        return false;
    }

    public String getMenu(Connection connection, String objectType, Object object, AW aw, Map properties) {
        return "Hierarchy Editor...";
    }

    public void handle(Frame f, Connection conn, String objectType, Object object, AW aw, Map properties) {
        // handle re-checks the type because it casts the object below.
        if (!(object instanceof MdmPrimaryDimension)) {
            return;
        }
        try {
            MdmPrimaryDimension mdmPrimaryDimension= (MdmPrimaryDimension) object;
            Database db= new DatabaseImpl();
            db.setConnection(conn);
            String dataSource= null;
            MdmHierarchy hi= mdmPrimaryDimension.getDefaultHierarchy();
            List<String> levelNames= new ArrayList<String>();

            // Only a level-based hierarchy yields level names; for any other hierarchy the list
            // stays empty.
            if (hi instanceof MdmLevelHierarchy) {
                MdmLevelHierarchy levelHi= (MdmLevelHierarchy) hi;
                List<MdmHierarchyLevel> mdmLevels= levelHi.getHierarchyLevels();

                for (MdmHierarchyLevel level : mdmLevels) {
                    levelNames.add(level.getDimensionLevel().getName());
                }

            }
            Schema model= new Schema(db.getUser());
            OLAPMetadataReader reader= new OLAPMetadataReader(db, model);

            // Metadata is read for the connecting user's schema so that the Dimension and its
            // attributes can be found by name.
            reader.loadMetadata();
            Dimension dim= model.findDimension(mdmPrimaryDimension.getName());
            DimensionHierarchy oHi= null;

            String hierarchyName= null;
            // Without a default hierarchy, hierarchyName stays null, so HierarchyET builds a flat
            // DimensionLoader over the dimension's own view.
            if (hi != null) {
                hierarchyName= hi.getName();
                dataSource= hi.getETViewName();
            } else {
                hierarchyName= null;
                dataSource= mdmPrimaryDimension.getETViewName();
            }
            oHi= dim.findHierarchy(hierarchyName);

            // The six-argument constructor is used because the view name and levels already come
            // from the metadata objects, so no catalog queries run.
            HierarchyET hets= new HierarchyET(db, mdmPrimaryDimension.getOwner().getName(), mdmPrimaryDimension.getName(), hierarchyName, dataSource, levelNames);
            HierarchyPersistOLAP oeip= new HierarchyPersistOLAP(db, dim, oHi);
            HierarchyEditorDialog id= new HierarchyEditorDialog(f, db, "Hierarchy Data Editor", hets.getTreeLoader(), hets.getLevelNames(), oeip, res);
            // Because the dialog is modal, setVisible blocks until it is disposed, so cleanup runs
            // only after editing ends.
            id.setModal(true);
            id.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            id.setSize(400, 400);
            id.setLocation(200, 200);
            id.setVisible(true);
            id.cleanup();

        } catch (Exception ex) {
            MiscUtils.showError(ex);
        }
    }

}
