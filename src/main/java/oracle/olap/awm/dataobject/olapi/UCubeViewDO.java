/*
 * Keeps the name of the view for an MdmCube and applies changes to it. The name is cached in
 * m_viewName from getETViewName at construction or in readMetadata, and it is changed with
 * setViewName. update writes the source's name to the source's cube, commits through its database
 * data object and relabels the navigator's selected node.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mdm.MdmCube;

/**
 * Represents a CubeView.
 */
public class UCubeViewDO extends UModelDO {
    /**
     * Constructor
     */
    public UCubeViewDO(WorkspaceDO workspaceDO, MdmCube mdmCube) { 
        super(workspaceDO, mdmCube);
        // A null cube leaves m_viewName null.
        if (mdmCube != null)
        m_viewName = mdmCube.getETViewName();
    }
    
    /**
     * Read the view name from the metadata object
     */
    public void readMetadata() {
        if (getMetadataObject() != null) {
            this.m_viewName = ((MdmCube)getMetadataObject()).getETViewName();
        }
    }

    public String getNodeLabelDescription() {
        String s;
        // When the cube has no view name, the label falls back to the cube name; for example, a
        // cube named SALES is labelled "ViewName - SALES".
        if (getMdmCube().getETViewName().length() == 0) {
                s = "ViewName - " + getMdmCube().getName();
        } 
        else {
            s = getMdmCube().getETViewName();
        }
        return s;
    }
    
    public MdmCube getMdmCube() {
        return (MdmCube) getMetadataObject();     
    }
    
    public String getViewName() {
        return m_viewName;
    }
    
    public void setViewName(String viewName) {
       m_viewName = viewName;
    }
    
    /**
     * Copy from a source dataObject.  Implmentation of DataObject
     */
    public void copyState(DataObject source) {
        // Copies only the view name; the source must be a UCubeViewDO.
        m_viewName = ((UCubeViewDO)source).getViewName();
    }      
    
    /**
     * Update the DataObject from a source dataObject
     */
    public void update(Connection conn, DataObject source)  
      throws SQLException {
      UCubeViewDO sourceDO = (UCubeViewDO)source;
      
      // The name is taken from the source object, not from this one, and is committed before the
      // navigator label changes.
      sourceDO.getMdmCube().setETViewName(sourceDO.getViewName());

      source.getDatabaseDO().commitOLAPI(); 
      String viewName = new String("");
      viewName = sourceDO.getViewName();   
      (AwmFrame.getInstance().getNavigator()).getSelectedNode().setLabel(viewName);   
    }
                    
    /**
     * The cached name can differ from the cube's view name until update writes it.
     */
    private String m_viewName; 
}
