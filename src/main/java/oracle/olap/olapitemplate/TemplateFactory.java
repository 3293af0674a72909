/*
 * Builds and shows the cube catalog dialog used to export or import templates for objects selected
 * in the navigator. createExportList gathers the selected nodes' export objects,
 * doTemplateProcessing works out a workspace and cube reference from them, and
 * createCubeCatalogDialog assembles the dialog around a template manager from
 * getCubeTemplateManagerInstance. Each step checks whether the database mode equals "OLAP11G" and
 * picks the OLAPI implementations or the 10g and passthrough ones accordingly. Once the dialog's
 * setVisible call returns, the navigator tree is refreshed and focused if the dialog reports that
 * a refresh is needed.
 */
package oracle.olap.olapitemplate;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.olap.app.ErrorDisplay;
import oracle.olap.app.Resources;
import oracle.olap.app.metadata.OLAPPersistence;
import oracle.olap.app.metadata.OLAPXML;
import oracle.olap.awm.app.App;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.DerivedMeasureDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.preferences.AWMPreferencesImpl;
import oracle.olap.awm.util.AwmFetchIcon;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.CubeTemplateManager;
import oracle.olap.cubetemplate.ExportPreprocessor;
import oracle.olap.cubetemplate.ImportConflictDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.cubetemplate.PassthroughExportPreprocessor;
import oracle.olap.cubetemplate.TemplateSelector;
import oracle.olap.cubetemplate.TreeModelHelper;

public class TemplateFactory {

  private TemplateFactory() {
    // No instances
  }

  /**
   * Maps an export object to its owning cube by testing the types in this order, first match wins:
   * derived measures and measures return their cube, a UCubeDO is its own cube, and anything else
   * yields null.
   */
  private static DataObject getOwnerCube(DataObject exportObject) {
    if (exportObject instanceof UDerivedMeasureDO) {
      return ((UDerivedMeasureDO)exportObject).getOwnerCubeDO();
    }
    if (exportObject instanceof UMeasureDO) {
      return ((UMeasureDO)exportObject).getCubeDO();
    }
    if (exportObject instanceof DerivedMeasureDO) {
      return ((DerivedMeasureDO)exportObject).getOwnerCubeDO();
    }
    if (exportObject instanceof MeasureDO) {
      return ((MeasureDO)exportObject).getOwnerCubeDO();
    }
    if (exportObject instanceof UCubeDO) {
      return exportObject;
    }

    return null;
  }

  /**
   * All the selected nodes should be in the same workspace.
   * @param selectedNodes
   * @return the list of export object, empty if the workspaces differ
   */
  public static List<DataObject> createExportList(BaseNode[] selectedNodes) {
    List<DataObject> exportObjects = new ArrayList<DataObject>();
    WorkspaceDO existingWorkspace = null;
    WorkspaceDO currentWorkspace = null;
    DataObject existingCube = null;
    DataObject currentCube;
    for (int i=0; i<selectedNodes.length; i++) {
      BaseNode node = selectedNodes[i];
      // Nodes without an export object are skipped entirely and take no part in the workspace
      // comparison.
      if (node.getExportObject()!=null) {
        // Only model objects set currentWorkspace; for other types it keeps the value from an
        // earlier node, or null if no model has been seen yet.
        if (node.getExportObject() instanceof UModelDO) {
          currentWorkspace = ((UModelDO)node.getExportObject()).getWorkspaceDO();
        } else if (node.getExportObject() instanceof ModelDO) {
          currentWorkspace = ((ModelDO)node.getExportObject()).getWorkspaceDO();
        }

        currentCube = getOwnerCube(node.getExportObject());
        if (existingCube == null) {
          existingCube = currentCube;
        }

        // If the first exported node is not a model, existingWorkspace stays null and is set by
        // the next node that does yield a workspace.
        if (existingWorkspace == null) {
          existingWorkspace = currentWorkspace;
        }

        // Workspaces are compared by reference; for nodes from workspaces A and B, the second node
        // sees B != A and the whole result becomes an empty list rather than a partial one.
        if (currentWorkspace != existingWorkspace) {
          return Collections.emptyList();
        }

        exportObjects.add(node.getExportObject());
      }
    }
    return exportObjects;
  }

  public static void doTemplateProcessing(CubeCatalogDialog.Mode startModus,
      List<DataObject> objects, WorkspaceDO workspace, String cubeRef, ObjectType objectType) {
    // The mode is read from the first object only; an empty list leaves it false, which disables
    // the dialog options.
    boolean olapi11g = false;
    if (objects.size() > 0) {
      olapi11g = objects.get(0).getDatabaseDO().getMode().equals("OLAP11G");
    }

    // With several objects the caller's cubeRef and workspace are overwritten by those of the last
    // object that has an owning cube or is a model; a single object keeps the values passed in.
    if (objects.size() > 1) {
      for (DataObject export: objects) {
        DataObject cube = getOwnerCube(export) ;
        if (cube != null) {
          cubeRef = cube.getName();
        }
        if (export instanceof UModelDO) {
          workspace = ((UModelDO)export).getWorkspaceDO();
        }

      }
    }
    // Copied into a List<Object> because the dialog factory takes a list of plain objects.
    List<Object> exportObjects = new ArrayList<Object>(objects);
    CubeCatalogDialog dialog = createCubeCatalogDialog(
        startModus, exportObjects, workspace, cubeRef, objectType);
    dialog.setOptionsEnabled(olapi11g);
    dialog.setVisible(true);
    if (dialog.isNeedsRefresh()) {
      AwmFrame.getInstance().getNavigator().refreshTree();
      AwmFrame.getInstance().getNavigator().grabFocus();
    }
  }

  public static void doTemplateProcessing(CubeCatalogDialog.Mode startModus,
      DataObject exportObject, WorkspaceDO workspace, String cubeRef, ObjectType objectType) {
    // Wrap the single object in a list.
    List<DataObject> exportObjects = new ArrayList<DataObject>(1);
    exportObjects.add(exportObject);
    doTemplateProcessing(startModus, exportObjects, workspace, cubeRef, objectType);
  }

  /**
   * Helper method to create the cube catalog UI.
   *
   * @param startModus start modes like import or export
   * @return the newly created UI
   */
  public static CubeCatalogDialog createCubeCatalogDialog(CubeCatalogDialog.Mode startModus,
      List<Object> exportObjects, WorkspaceDO workspace, String cubeRef, ObjectType objectType) {
    TemplateSelector.setUpIcons(AwmFetchIcon.getInstance());
    ObjectType.setUpIcons(AwmFetchIcon.getInstance());
    ErrorDisplay errorDisplay = App.getInstance().getErrorDisplay();
    Resources resources = App.getInstance().getResources();
    ObjectType.setResources(resources);

    // Requires a non-empty list: the first element supplies the connection, the database mode and,
    // for a single object, the name and description.
    DataObject theObject = (DataObject)exportObjects.get(0);

    Connection connection = theObject.getDatabaseDO().getConnection();

    boolean isWorkspaceImportFileSupported = false;

    CubeTemplateManager cubeTemplateManager;
    String cubeName = null;
    String databaseVersion = null;
    String workspaceDisplayName = null;
    // cubeName is filled with the schema name of the workspace, or of the object itself when it is
    // a SchemaDO, and otherwise stays null.
    if (workspace != null) {
      isWorkspaceImportFileSupported = workspace.isExportFileFormatSupported();
      databaseVersion = workspace.getDatabaseDO().getSoftwareVersion();
      cubeName = workspace.getSchemaDO().getName();
      // For a detached workspace the version and schema name are still used, but no display name
      // is shown and the template manager receives a null workspace.
      if (workspace.isAttached()) {
        workspaceDisplayName = workspace.getName();
      } else {
        // A detached workspace is not passed on to the template manager.
        workspace = null;
      }

    } else if (theObject instanceof SchemaDO){
      cubeName = ((SchemaDO)theObject).getName();
    }
    cubeTemplateManager = getCubeTemplateManagerInstance(theObject.getDatabaseDO(), workspace);

    boolean isOlapi11g = theObject.getDatabaseDO().getMode().equals("OLAP11G");

    TreeModelHelper treeModelHelper;
    // The tree helper matches the database mode, so 11g and 10g objects are shown by different
    // tree models.
    if (isOlapi11g) {
      treeModelHelper = new OLAPITreeModelHelper(exportObjects);
    } else {
      treeModelHelper = new OLAPI10gTreeModelHelper(exportObjects);
    }

    String objectName = "";
    String description = "";
    // With several objects the name and description fields stay empty strings.
    if (exportObjects.size() == 1) {
      objectName = theObject.getName();
      description = getDescription(theObject);
    }

    AwmHelpProvider helpProvider = new AwmHelpProvider();

    return new CubeCatalogDialog(
        AwmFrame.getInstance(),
        resources,
        new AWMPreferencesImpl(),
        errorDisplay,
        helpProvider,
        cubeTemplateManager,
        treeModelHelper,
        connection,
        startModus,
        exportObjects,
        objectName,
        description,
        workspaceDisplayName,
        isWorkspaceImportFileSupported,
        databaseVersion,
        cubeName,
        cubeRef,
        objectType,
        isOlapi11g);
  }

  public static CubeTemplateManager getCubeTemplateManagerInstance(final DatabaseDO databaseDO,
      final WorkspaceDO workspaceDO) {
    Connection connection = databaseDO.getConnection();
    AwmHelpProvider helpProvider = new AwmHelpProvider();

    ImportConflictDialog.setUpIcons(AwmFetchIcon.getInstance());

    // The mode string decides which persistence, XML and preprocessing implementations the manager
    // is built with.
    boolean olapi11g = databaseDO.getMode().equals("OLAP11G");

    OLAPPersistence olapPersistence = null;
    OLAPXML olapXML = null;
    ExportPreprocessor exportPreprocessor = null;

    // In 11g mode the XML and persistence objects work through the database object, and export
    // preprocessing uses the connection.
    if (olapi11g) {
      olapXML = new OLAPXMLImpl(databaseDO);
      exportPreprocessor = new OLAPIExportPreprocessor(connection);
      olapPersistence = new OLAPPersistenceImpl(databaseDO, App.getInstance().getResources());
    } else {
      // Only the 10g XML handler receives the workspace; the persistence and preprocessing steps
      // are passthrough implementations.
      olapXML = new OLAPXML10g(databaseDO, workspaceDO);
      exportPreprocessor = new PassthroughExportPreprocessor();
      olapPersistence = new PassthroughPersistence();
    }

    return new CubeTemplateManager(App.getInstance().getErrorDisplay(),
        App.getInstance().getResources(), helpProvider, AwmFrame.getInstance(),
        olapPersistence, olapXML, exportPreprocessor, connection);
  }

  /**
   * Only UModelDO objects supply a description from their metadata object; any other type gives an
   * empty string.
   */
  private static String getDescription(DataObject dataObject) {
    String description = "";
    if (dataObject instanceof UModelDO) {
      description = ((UModelDO)dataObject).getMetadataObject().getDescription();
    }
    return description;
  }
}
