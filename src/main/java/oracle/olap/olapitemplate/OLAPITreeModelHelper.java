/*
 * Builds lists of tree nodes naming the workspace objects of a requested type, and marks the nodes
 * whose objects appear in the selection given at construction. The constructor takes the workspace
 * from the first selected object, which may be a WorkspaceDO, a UModelDO or a ModelDO; for a
 * ModelDO it also reads the workspace definitions. getObjects asks getDOList for the matching data
 * objects and wraps each one in a TreeNode with its name, the requested type and its selection
 * flag. When no workspace could be found, every request returns an empty list.
 */
package oracle.olap.olapitemplate;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.cubetemplate.TreeModelHelper;
import oracle.olap.cubetemplate.TreeNode;

public class OLAPITreeModelHelper implements TreeModelHelper
{
    /**
     * Null when the selection is empty or its first element is none of the three handled types;
     * getObjects checks this before any lookup.
     */
    private final WorkspaceDO wkDO;
    private final List<Object> selection;

    public OLAPITreeModelHelper(List<Object> selection)
    {
        this.selection = selection;
        Object firstObj;
        // An empty selection leaves the workspace null, so no objects are ever listed.
        if (this.selection.size() > 0)
        {
            firstObj = this.selection.get(0);
            if (firstObj instanceof WorkspaceDO)
            {
                wkDO = (WorkspaceDO) firstObj;
            } else if (firstObj instanceof UModelDO)
            {
                wkDO = ((UModelDO)firstObj).getWorkspaceDO();
            } else if (firstObj instanceof ModelDO)
            {
                wkDO = ((ModelDO)firstObj).getWorkspaceDO();
                // Only the ModelDO path reads definitions here, so the later cube, dimension and
                // folder lookups see loaded data.
                wkDO.readDefinitions();

            } else {
                wkDO = null;
            }
        } else {
            wkDO = null;
            firstObj = null;
        }
    }

    /**
     * A non-null filter narrows only MEASURE and DERIVED_MEASURE, to cubes whose name equals it.
     * For example, type MEASURE with filter "SALES" lists only the measures of the cube named
     * SALES, while a null filter lists the measures of every cube. Other types ignore the filter.
     */
    public List<TreeNode> getObjects(ObjectType type, String filter)
    {
        if (wkDO == null)
        {
            return Collections.emptyList();
        }

        List<TreeNode> nodes = new ArrayList<TreeNode>();
        List<DataObject> dObjects = getDOList(type, filter);
        for (DataObject dObj : dObjects)
        {
            nodes.add(new TreeNode(dObj.getName(), type, isInSelection(dObj)));
        }
        return nodes;
    }
    /**
     * The two switches differ only in the measure cases, where a non-null name limits the cubes
     * searched.
     */
    private List<DataObject> getDOList(ObjectType type, String name)
    {
        List<DataObject> dObjects = new ArrayList<DataObject>();
        if (name != null)
        {
            switch (type)
            {
                case WORKSPACE:
                    dObjects.add(wkDO);
                    break;
                case CUBE:
                    dObjects.addAll(wkDO.getCubeDOs());
                    break;
                case DIMENSION:
                    try
                    {
                        dObjects.addAll(wkDO.getDimensionDOs());
                    } catch (SQLException ex)
                    {
                        // A database error while listing dimensions replaces the result with an
                        // empty list, so the caller gets no nodes instead of an exception.
                        dObjects = Collections.emptyList();
                    }
                    break;
                case MEASURE:
                    for (UCubeDO cube: wkDO.getCubeDOs())
                    {
                        // The match is exact and case-sensitive, and each cube that matches adds
                        // its measures.
                        if (cube.getName().equals(name))
                        {
                            dObjects.addAll(cube.getMeasureDOs());
                        }
                    }
                    break;
                case DERIVED_MEASURE:
                    for (UCubeDO cube: wkDO.getCubeDOs())
                    {
                        if (cube.getName().equals(name))
                        {
                            dObjects.addAll(cube.getDerivedMeasureDOs());
                        }
                    }
                    break;
                case MEASURE_FOLDER:
                    dObjects.addAll(wkDO.getMeasureFolderDOs());
                    break;
                // Types not handled here give an empty list.
                default:
                    break;
            }
        } else
        {
            switch (type)
            {
                case WORKSPACE:
                    dObjects.add(wkDO);
                    break;
                case CUBE:
                    dObjects.addAll(wkDO.getCubeDOs());
                    break;
                case DIMENSION:
                    try
                    {
                        dObjects.addAll(wkDO.getDimensionDOs());
                    } catch (SQLException ex)
                    {
                        dObjects = Collections.emptyList();
                    }
                    break;
                case MEASURE:
                    for (UCubeDO cube: wkDO.getCubeDOs())
                    {
                        dObjects.addAll(cube.getMeasureDOs());
                    }
                    break;
                case DERIVED_MEASURE:
                    for (UCubeDO cube: wkDO.getCubeDOs())
                    {
                        dObjects.addAll(cube.getDerivedMeasureDOs());
                    }
                    break;
                case MEASURE_FOLDER:
                    dObjects.addAll(wkDO.getMeasureFolderDOs());
                    break;
                default:
                    break;
            }
        }
        return dObjects;
    }

    /**
     * Membership uses the selection's contains, so it relies on the data object's equals.
     */
    private boolean isInSelection(DataObject dObj)
    {
        return selection.contains(dObj);
    }
}
