/*
 * Stands for one AW due for migration, named by owner and AW name. It lists the names of that AW's
 * dimensions and cubes as MigrationBO reports them over the DO's connection, caching each list in
 * a field.
 */
package oracle.olap.awm.dataobject.olapi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.businessobject.MigrationBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

/**
 * A Migration AW Data Object
 */
public class UMigrationDO extends UModelDO
{

  private String m_owner;
  private String m_awname;

  public UMigrationDO(DatabaseDO ddo, String awOwner, String awName)
  {
    super(ddo);
    m_owner = awOwner;
    m_awname = awName;
  }
  
  public String getName()
  {
    return m_awname;
  }
  public String  getOwner()
  { return m_owner;} 

  public boolean equals(Object obj)
  {
    return false;
  }
  private List<String> m_dimensionList =new ArrayList<String>();
  public List<String> getDimensionList() 
  {
    // Names are fetched and appended to the cached field only while the field is empty, so an AW
    // with no dimensions is queried again on every call.
    if((m_dimensionList == null) || (m_dimensionList.size()==0))
    {
    List<String> dimensionList=null;
    dimensionList = new ArrayList<String>();
    for (Iterator i = MigrationBO.getDimensionsForAW(
          getConnection(), this.getDatabaseDO(), m_owner, m_awname).iterator(); i.hasNext(); )
    {
      MdmPrimaryDimension dimension = (MdmPrimaryDimension)i.next();
      m_dimensionList.add(dimension.getName());
    }
    }
    return m_dimensionList;
  }
  private List<String> m_cubeList =new ArrayList<String>();
  public List<String> getCubeList()
  {
    // Uses the same caching as the dimension list: cube names are fetched once and kept, and an
    // empty result leads to a new query on the next call.
    if((m_cubeList == null) || (m_cubeList.size()==0))
    {
      List<String> cubeList = null;
      cubeList = new ArrayList<String>();
      for (Iterator i = MigrationBO.getCubesForAW(getConnection(), this.getDatabaseDO(), m_owner, m_awname).iterator();
          i.hasNext(); )
      {
      MdmCube cube = (MdmCube)i.next();
      m_cubeList.add(cube.getName());
      }
    }
    return m_cubeList;
  }
}
