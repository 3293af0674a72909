package oracle.olap.awm.wizard.awbuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeSimpleRoot;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;

/**
 * The Maintain wizard's Select Objects page: picking an object on the selected side tells the
 * shuttle, which then enables its remove button (an unmapped dimension added by ">>" could not be
 * taken out again).
 */
public class UMetadataDTreeSelectorTest
{
  @Test
  public void aSelectionOnTheChosenSideIsToldToTheShuttle()
  {
    DTree tree = new DTree();
    DTreeSimpleRoot root = new DTreeSimpleRoot();
    tree.setRoot(root);
    UDimensionDO channel = new UDimensionDO(new WorkspaceDO(new DatabaseDO("prod", "dbhost:1521/orcl")), null);
    channel.setName("CHANNEL");
    SimpleTreeNode node = new SimpleTreeNode(channel, "CHANNEL", null);
    root.addItem(node);

    // The selector is made after the tree has its node. The listener is added before the selection
    // so that the event is caught.
    UMetadataDTreeSelector selector = new UMetadataDTreeSelector(tree, null);
    final List<String> told = new ArrayList<String>();
    selector.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent event)
      {
        told.add(event.getPropertyName());
      }
    });
    // Selecting the node must fire exactly one "selection" event and leave isItemSelected true.
    tree.setSelectedItem(node);
    assertEquals("[selection]", told.toString());
    assertTrue(selector.isItemSelected());
  }
}
