package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * A node of a data-driven tree: its label, the node above it (null above the root), and the type
 * and id that name the object it stands for.
 */
public interface TreeItem
{
  public String getLabel();

  public Object getParent();

  public String getType();

  public String getID();
}
