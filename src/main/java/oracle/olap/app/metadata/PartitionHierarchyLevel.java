/*
 * Names a hierarchy, level and depth, and can link to a further such level.
 */
package oracle.olap.app.metadata;

public interface PartitionHierarchyLevel
{
  public String getHierarchyName();
  
  public String getLevelName();
  
  public int getLevelDepth();
  
  public PartitionHierarchyLevel getPartitionHierarchyLevel();
}
