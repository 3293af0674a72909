package oracle.jbo.server.emd.manager;

import java.io.Serializable;

/**
 * Serializable holder for one property group's name, description and number of properties, as the
 * manager bean hands them to the console.
 */
public class GroupProperty implements Serializable
{

  public GroupProperty()
  {
  }

  public String getGroupName()
  {
    return this.groupName;
  }

  public void setGroupName(String name)
  {
    groupName = name;
  }

  public String getDescription()
  {
    return this.description;
  }

  public void setDescription(String desc)
  {
    description = desc;
  }

  public int getTotalSize()
  {
    return this.totalSize;
  }

  /**
   * Stored as given; nothing here ties the size to an actual list of properties, so the caller
   * keeps the two in step.
   */
  public void setTotalSize(int size)
  {
    totalSize = size;
  }

  private String groupName;
  private String description;
  private int totalSize;
}
