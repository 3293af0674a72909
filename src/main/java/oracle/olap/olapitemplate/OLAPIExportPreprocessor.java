package oracle.olap.olapitemplate;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.cubetemplate.CubeTemplateManager;
import oracle.olap.cubetemplate.DMLObject;
import oracle.olap.cubetemplate.ExportPreprocessor;
import oracle.olapi.metadata.BaseMetadataObject;

/**
 * Prepares OLAP 11g objects for a template export: it hands the exporter the OLAPI metadata
 * objects of the chosen data objects, and maps the IDs a template must not keep to the rename
 * variables that an import replaces. Unless the workspace itself is exported, its analytic
 * workspace is written as __AW_NAME__; the cube that owns exported measures is written as
 * __CUBE_NAME__. OLAP DML objects are not exported with the 11g objects.
 */
public class OLAPIExportPreprocessor implements ExportPreprocessor
{
    private final List<Object> olapObjects = new ArrayList<Object>();
    private final Map<Object, String> bindMap = new HashMap<Object, String>();
    private String qualifiedWorkspace;
    private boolean importingWorkspace;

    /**
     * @param connection the connection of the exported objects; the OLAPI objects carry their
     *                   own, so it is not kept
     */
    public OLAPIExportPreprocessor(Connection connection)
    {
    }

    /**
     * All state is reset first, so each call describes only the list it is given, and the maps and
     * lists from getters change with it.
     */
    public void processObjects(List<Object> list)
    {
        olapObjects.clear();
        bindMap.clear();
        qualifiedWorkspace = null;
        importingWorkspace = false;
        WorkspaceDO workspace = null;

        for (Object object : list)
        {
            if (object instanceof WorkspaceDO)
            {
                workspace = (WorkspaceDO)object;
                importingWorkspace = true;
                olapObjects.add(workspace.getUnifiedAW());
            } else if (object instanceof UModelDO)
            {
                UModelDO model = (UModelDO)object;
                olapObjects.add(model.getMetadataObject());
                // Only the first model object sets the workspace, and a later WorkspaceDO replaces
                // it; objects of other workspaces are not checked.
                if (workspace == null)
                {
                    workspace = model.getWorkspaceDO();
                }
                // Derived measures are tested first: they are measures too.
                UCubeDO owner = null;
                if (object instanceof UDerivedMeasureDO)
                {
                    owner = ((UDerivedMeasureDO)object).getOwnerCubeDO();
                } else if (object instanceof UMeasureDO)
                {
                    owner = ((UMeasureDO)object).getCubeDO();
                }
                if (owner != null)
                {
                    // The map is keyed by metadata ID, so three measures of one cube give one
                    // entry; measures of two cubes give two entries with the same variable.
                    bindMap.put(owner.getMetadataObject().getID(),
                                CubeTemplateManager.CUBE_RENAME_VARIABLE);
                }
            }
        }

        // A list with neither a WorkspaceDO nor a UModelDO leaves the qualified name null and
        // binds no AW ID.
        if (workspace != null)
        {
            qualifiedWorkspace = workspace.getQualifiedName();
            BaseMetadataObject aw = workspace.getUnifiedAW();
            // When the workspace itself is exported, its AW ID is not bound, so it is written as
            // it is.
            if (!importingWorkspace && aw != null)
            {
                bindMap.put(aw.getID(), CubeTemplateManager.AW_RENAME_VARIABLE);
            }
        }
    }

    /** None: the OLAP DML objects of a workspace are not part of an 11g template. */
    public List<DMLObject> getDMLObjects()
    {
        return Collections.emptyList();
    }

    /** OWNER.NAME of the workspace of the exported objects, or null before processObjects. */
    public String getQualifiedWorkspace()
    {
        return qualifiedWorkspace;
    }

    /** The export writes each object with the objects it contains. */
    public boolean isSupportsRecursive()
    {
        return true;
    }

    /**
     * This is the live map, not a copy; the next processObjects clears it.
     */
    public Map<Object, String> getBindMap()
    {
        return bindMap;
    }

    public boolean isImportingWorkspace()
    {
        return importingWorkspace;
    }

    /**
     * This is the live list; the next processObjects clears it.
     */
    public List<Object> getOLAPObjects()
    {
        return olapObjects;
    }
}
