package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

/**
 * The data of a node of a data-driven tree, as its parent's TreeDataSource holds it: the type and
 * id of the object, its label and icon. Two items are equal when type and id are.
 */
public class TreeItemData
{
  public String type;
  public String id;
  public String label;
  public Image icon;

  public TreeItemData()
  {
  }

  public TreeItemData(String type, String id, String label, Image icon)
  {
    this.type = type;
    this.id = id;
    this.label = label;
    this.icon = icon;
  }

  public String getLabel()
  {
    return label;
  }

  public Image getIcon()
  {
    return icon;
  }

  /**
   * Label and icon are ignored, so an item whose label or icon changed still equals its old self.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof TreeItemData))
      return false;
    TreeItemData other = (TreeItemData)o;
    return same(type, other.type) && same(id, other.id);
  }

  public int hashCode()
  {
    // Uses the same fields as equals, so equal items hash alike. A null field counts as 0.
    return ((type != null) ? type.hashCode() : 0) * 31 + ((id != null) ? id.hashCode() : 0);
  }

  public String toString()
  {
    // Null when no label is set.
    return label;
  }

  private static boolean same(Object a, Object b)
  {
    return (a == null) ? b == null : a.equals(b);
  }
}
