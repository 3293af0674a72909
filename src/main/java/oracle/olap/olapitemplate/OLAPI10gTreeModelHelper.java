package oracle.olap.olapitemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.cubetemplate.TreeModelHelper;
import oracle.olap.cubetemplate.TreeNode;

/**
 * The 10g form of OLAPITreeModelHelper: lists the objects of the workspace's model (its AW
 * definitions) as tree nodes of one type, and marks those that are in the selection given to the
 * constructor. The workspace is taken once, from the first selected object only.
 */
public class OLAPI10gTreeModelHelper implements TreeModelHelper
{
    private final WorkspaceDO wkDO;
    private final List<Object> selection;

    /**
     * The selection is kept, not copied, so later changes to it change which nodes are marked; a
     * null list throws at size().
     */
    public OLAPI10gTreeModelHelper(List<Object> selection)
    {
        this.selection = selection;
        // An empty selection, or a first element of another type, leaves wkDO null; getObjects
        // then returns an empty list for every type.
        Object firstObj = selection.size() > 0 ? selection.get(0) : null;
        if (firstObj instanceof WorkspaceDO)
        {
            wkDO = (WorkspaceDO)firstObj;
        } else if (firstObj instanceof ModelDO)
        {
            wkDO = ((ModelDO)firstObj).getWorkspaceDO();
        } else
        {
            wkDO = null;
        }
    }

    public List<TreeNode> getObjects(ObjectType type, String filter)
    {
        if (wkDO == null)
        {
            return Collections.emptyList();
        }

        List<TreeNode> nodes = new ArrayList<TreeNode>();
        if (type == ObjectType.WORKSPACE)
        {
            // The workspace node is marked when the selection contains the workspace data object
            // itself, by equals, while model objects are matched by identity in isInSelection.
            nodes.add(new TreeNode(wkDO.getName(), type, selection.contains(wkDO)));
            return nodes;
        }
        // The filter is passed on as a cube name, so it narrows only measure lists; cube,
        // dimension and measure folder lists ignore it.
        for (BaseObject object : getModelObjects(wkDO.getModelAW(), type, filter))
        {
            nodes.add(new TreeNode(object.getName(), type, isInSelection(object)));
        }
        return nodes;
    }

    /**
     * A non-null name narrows only the measure and derived measure lookups, to the cubes of that
     * exact name; a null name collects the measures of every cube.
     */
    private List<BaseObject> getModelObjects(AW aw, ObjectType type, String name)
    {
        List<BaseObject> objects = new ArrayList<BaseObject>();
        if (aw == null)
        {
            return objects;
        }
        switch (type)
        {
            case CUBE:
                addAll(objects, aw.getCubes());
                break;
            case DIMENSION:
                addAll(objects, aw.getDimensions());
                break;
            case MEASURE_FOLDER:
                addAll(objects, aw.getMeasureFolders());
                break;
            case MEASURE:
            case DERIVED_MEASURE:
                for (Object cube : aw.getCubes())
                {
                    // The match is exact and case-sensitive: a filter "sales" skips a cube named
                    // "SALES".
                    if (name != null && !((Cube)cube).getName().equals(name))
                    {
                        continue;
                    }
                    if (type == ObjectType.DERIVED_MEASURE)
                    {
                        addAll(objects, ((Cube)cube).getDerivedMeasures());
                    } else
                    {
                        // The stored measures only; derived measures are listed as their own type.
                        for (Object measure : ((Cube)cube).getMeasures())
                        {
                            if (!(measure instanceof DerivedMeasure))
                            {
                                objects.add((BaseObject)measure);
                            }
                        }
                    }
                }
                break;
            // WORKSPACE is answered in getObjects; any other type gives an empty list.
            default:
                break;
        }
        return objects;
    }

    /**
     * The AWXML getters return raw Vectors; an element that is not a BaseObject throws
     * ClassCastException here.
     */
    private static void addAll(List<BaseObject> objects, Vector source)
    {
        for (Object object : source)
        {
            objects.add((BaseObject)object);
        }
    }

    /** A model object is selected when a selected data object holds that very object. */
    private boolean isInSelection(BaseObject object)
    {
        for (Object selected : selection)
        {
            // This uses == rather than equals, so a separately loaded copy of the same object does
            // not count as selected.
            if (selected instanceof ModelDO && ((ModelDO)selected).getBaseObject() == object)
            {
                return true;
            }
        }
        return false;
    }
}
