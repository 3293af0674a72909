/*
 * Answers partition questions about where a dimension is stored in an AW. Each method looks up the
 * dimension through the viewer held by CubeViewHelper. It proceeds only when the dimension has a
 * metadata object organized as an AW primary dimension; otherwise it returns null or an empty
 * list. The owner and name come from the AW object itself, while the deployment names are
 * qualified by the dimension's workspace data object.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.cube.partition.model.PartitionOlapApiDependency;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

public class PartitionAWDeployment implements PartitionOlapApiDependency {
    /**
     * Returns null when the dimension has no metadata object or is not AW-organized.
     */
    public String getAWOwner( String dimensionName ) {
        String awOwner = null;   
        
        // The dimension name must resolve through the viewer, because the result is used without a
        // null check.
        UDimensionDO dimensionDO = CubeViewHelper.getInstance().getCubePropertyViewer().getDimensionDOFromName( dimensionName );
        MdmPrimaryDimension mdmPrimDim = dimensionDO.getDimension();
        if ( mdmPrimDim != null ) {
            PrimaryDimensionOrganization primDimOrg = mdmPrimDim.getOrganization();
            if ( primDimOrg instanceof AWPrimaryDimensionOrganization ) {
                awOwner = ( (AWPrimaryDimensionOrganization)primDimOrg ).getAW().getOwner().getName();
            }
        }
        return awOwner;
    } 
    
    /**
     * Makes the same checks as getAWOwner but returns the AW's own name instead of its owner.
     */
    public String getAWName( String dimensionName ) {
        String awName = null; 
        
        UDimensionDO dimensionDO = CubeViewHelper.getInstance().getCubePropertyViewer().getDimensionDOFromName( dimensionName );
        MdmPrimaryDimension mdmPrimDim = dimensionDO.getDimension();
        if ( mdmPrimDim != null ) {
            PrimaryDimensionOrganization primDimOrg = mdmPrimDim.getOrganization();
            if ( primDimOrg instanceof AWPrimaryDimensionOrganization ) {
                awName = ( (AWPrimaryDimensionOrganization)primDimOrg ).getAW().getName();
            }
        }
        return awName;
    }
    
    /**
     * Return a list of objects that are related to the AW dimension that need to be in the deploy
     * script. This information comes from the PrimaryDimensionOrganization object.
     * Objects include:
     * <li> AW Dimension Name
     * <li> Level Relation Name
     * <li> Parent Relation Name
     * <li> In Hierarchy Name
     * <li> Hierarchy List Name
     * <li> Level List Name
     * 
     * Each name is qualified as owner.workspace!name.
     * @param dimensionName
     * @return
     */
    public List<String> getAWDimensionDeploymentObjects( String dimensionName ) {
        // The list is empty when the dimension is not AW-organized. Otherwise it holds exactly six
        // entries, in the order listed above.
        List<String> deployObjects = new ArrayList();
        UDimensionDO dimensionDO = CubeViewHelper.getInstance().getCubePropertyViewer().getDimensionDOFromName( dimensionName );
        MdmPrimaryDimension mdmPrimDim = dimensionDO.getDimension();
        if ( mdmPrimDim != null ) {
            PrimaryDimensionOrganization primDimOrg = mdmPrimDim.getOrganization();
            if ( primDimOrg instanceof AWPrimaryDimensionOrganization ) {
                AWPrimaryDimensionOrganization awPrimDimOrg = (AWPrimaryDimensionOrganization)primDimOrg;
                WorkspaceDO wsDO = dimensionDO.getWorkspaceDO();
                // For example, owner OWNER1, workspace WS1 and AW dimension TIME give
                // OWNER1.WS1!TIME.
                String qualifier = wsDO.getOwner() + "." + wsDO.getName();
                deployObjects.add( qualifier + "!" + awPrimDimOrg.getAWDimensionName() );
                deployObjects.add( qualifier + "!" + awPrimDimOrg.getLevelRelationName() );
                deployObjects.add( qualifier + "!" + awPrimDimOrg.getParentRelationName() );
                deployObjects.add( qualifier + "!" + awPrimDimOrg.getInHierarchyName() );
                deployObjects.add( qualifier + "!" + awPrimDimOrg.getHierarchyListName() );
                deployObjects.add( qualifier + "!" + awPrimDimOrg.getLevelListName() );
            } 
        }
        return deployObjects;
    }
}
