package oracle.olap.awm.navigator.node.olapcatalog;

import static org.junit.Assert.assertEquals;

import javax.swing.JMenuItem;

import oracle.olap.awm.dataobject.olapcatalog.CubeDO;

import org.junit.Test;

/**
 * A relational cube of the OLAP catalog offers to be made in an analytic workspace.
 */
public class CubeNodeTest
{
  @Test
  public void theRelationalCubesPopupItemReadsAsText()
  {
    CubeNode node = new CubeNode(CubeDO.createCubeDO("SALES", "SCOTT"), true);
    // Component 0 of the popup is the create item, and its label must be this readable text.
    assertEquals("Create in Analytic Workspace...", ((JMenuItem)node.getPopupMenu(null).getComponent(0)).getText());
  }
}
