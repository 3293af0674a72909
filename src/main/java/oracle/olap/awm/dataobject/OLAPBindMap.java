package oracle.olap.awm.dataobject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;

/**
 * Maps the OLAP object that owns a data object to a label, AW_NAME for a workspace's unified AW
 * and CUBE_NAME for a cube.
 */
public class OLAPBindMap
{
  
  public OLAPBindMap()
  {
  }
  
  /**
   * Only the first element of the list is examined, and an empty or null list gives an empty map.
   */
  public Map<Object, String> generateBindMap(List<DataObject> list)
  {
    Map<Object, String> map = new HashMap();
    if(list == null || list.size() <= 0)
      return map;
    DataObject dObj = list.iterator().next();
    fillMap(map, dObj);
    return map;
  }
  
  /**
   * Dimensions and cubes map their workspace's unified AW, and plain and derived measures map
   * their owning cube. Any other type leaves the map unchanged.
   */
  private Map fillMap(Map map, DataObject dObj)
  {
    if(dObj instanceof UDimensionDO)
      map.put(((UDimensionDO)dObj).getWorkspaceDO().getUnifiedAW(), 
                                              AW_NAME);
    else if(dObj instanceof UCubeDO)
      map.put(((UCubeDO)dObj).getWorkspaceDO().getUnifiedAW(), AW_NAME);
    else if(dObj instanceof UMeasureDO)
      map.put(((UMeasureDO)dObj).getCubeDO().getCube(), CUBE_NAME);
    else if(dObj instanceof UDerivedMeasureDO)
      map.put(((UDerivedMeasureDO)dObj).getOwnerCubeDO().getCube(), 
                                                         CUBE_NAME);
    return map;
  }

  private final String AW_NAME = "AW_NAME";
  private final String CUBE_NAME = "CUBE_NAME";

}
