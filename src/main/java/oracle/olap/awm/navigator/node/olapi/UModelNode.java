package oracle.olap.awm.navigator.node.olapi;

import javax.accessibility.AccessibleContext;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.navigator.node.BaseNode;

/**
 * The node of an object of the dimensional model: it shows the object under its name, with the
 * given icon, and belongs to the object's database.
 */
public class UModelNode extends BaseNode
{
  /**
   * @param expandable whether the node has children to show
   */
  public UModelNode(UModelDO dataObject, String iconFile, boolean expandable)
  {
    super(iconFile, expandable);
    setDataObject(dataObject);
    // dataObject must not be null, because its database and name are read here.
    setDatabaseDO(dataObject.getDatabaseDO());
    // Subclasses that call setLabel after super replace this name.
    setLabel(dataObject.getName());
  }

  /**
   * Tree items have no accessible context of their own; the tree gives the one of the selected
   * item.
   */
  protected AccessibleContext accessAccessibleContext()
  {
    return null;
  }

  /**
   * @return the data object the node's object is exported as.
   */
  public DataObject getExportObject()
  {
    return getDataObject();
  }
}
