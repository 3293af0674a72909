/*
 * Builds the names of the views over one dimension or cube and reports which of them a grantee can
 * SELECT from. Each constructor stores the connection, the grantee, the model object, its schema
 * name in upper case and a type tag. getETViews builds the name list once and caches it.
 * getGrantedETViews passes this object to ObjectSecurityETViewPrivilege, which reads it back
 * through the protected getters and checks the privileges view by view.
 */
package oracle.olap.awm.security;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeViewDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionViewDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;

public class ObjectSecurityETView 
{
  protected final static int DIM_OBJECT_TYPE  = 1;
  protected final static int CUBE_OBJECT_TYPE  = 2;
    
  private Connection m_conn;
  private UModelDO m_modelDO;
  /**
   * Set by whichever constructor ran; getETViews reads it to decide whether m_modelDO is cast to
   * UDimensionDO or to UCubeDO.
   */
  private int m_modelObjectType;  
  private String m_schemaName;
  private String m_grantee;
  /**
   * Null until the first getETViews call; after that the same list is returned, so hierarchies
   * added to the model later are not picked up.
   */
  private ArrayList<String> m_etViewList;
  
  
  public ObjectSecurityETView(Connection conn,       
              String     grantee,
              UDimensionDO   modelDO)
  {
  	m_conn = conn;
    m_grantee = grantee;
  	m_modelDO = (UModelDO) modelDO; 	
    // get the source schema to which the selected object belongs
    m_schemaName = modelDO.getSchema().getName().toUpperCase();
    m_modelObjectType = DIM_OBJECT_TYPE;
  }

  public ObjectSecurityETView(Connection conn,
              String     grantee,
              UCubeDO   modelDO)
  {
    m_conn = conn;
    m_grantee = grantee;
    m_modelDO = (UModelDO) modelDO;
    // get the source schema to which the selected object belongs
    m_schemaName = modelDO.getSchema().getName().toUpperCase();
    m_modelObjectType = CUBE_OBJECT_TYPE;
  }
  
  
  protected Connection getConnection()
  {
  	return m_conn;
  }
  
  protected UModelDO getModelDO()
  {
  	return m_modelDO; 	
  }
  
  protected int getModelObjectType()
  {
    return m_modelObjectType;   
  }
  

  protected String getOwner()
  {
  	return m_schemaName;  	
  }
  
  protected String getGrantee()
  {
    return m_grantee;   
  }
  
  
  public ArrayList<String> getETViews()
  {
  	
  	if(m_etViewList == null)
  	{
  		m_etViewList = new ArrayList<String>();
  		
  		if(getModelObjectType() == DIM_OBJECT_TYPE)
  		{
  		  // This cast holds because DIM_OBJECT_TYPE is set only by the UDimensionDO constructor.
  		  UDimensionDO modelDO = (UDimensionDO) getModelDO();
  		  
        // Add the dimension view
        UDimensionViewDO udo = new UDimensionViewDO(modelDO.getWorkspaceDO(),
                                                    modelDO);
        m_etViewList.add(udo.getViewName());
        
        // Add the hierarchy views
        
        List hiers = modelDO.getHierarchyDOs();
        
        // Adds one view per hierarchy after the dimension view, so a dimension with two
        // hierarchies yields three names, with the dimension view first.
        for(Iterator i = hiers.iterator(); i.hasNext(); ) {
            
          UHierarchyDO h = (UHierarchyDO) i.next();
        
          udo = new UDimensionViewDO(modelDO.getWorkspaceDO(),
                                                   modelDO,
                                                   h.getHierarchy());
          m_etViewList.add(udo.getViewName());
            
        }           		  		
  		}
  		else
  		{
  			// Any tag other than DIM_OBJECT_TYPE is treated as a cube, which contributes exactly
  			// one view name.
  			UCubeDO modelDO = (UCubeDO) getModelDO();
  			
        // Add the cube view
        UCubeViewDO udo = new UCubeViewDO(modelDO.getWorkspaceDO(),
                                                    modelDO.getCube());
        m_etViewList.add(udo.getViewName());
  		}  	        
  	}  
    
  	return m_etViewList; 
  }
  
  
  public ArrayList<String> getGrantedETViews()
  {
    // A new privilege object is made on each call, so privileges are queried again every time
    // while the view names come from the cache.
    ObjectSecurityETViewPrivilege privilege = new ObjectSecurityETViewPrivilege(this);
    return privilege.getViewListWithSelectPrivileges();
  } 
   
}
