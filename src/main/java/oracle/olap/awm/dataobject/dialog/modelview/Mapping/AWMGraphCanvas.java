package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import javax.swing.UIManager;

import oracle.bali.dbUI.graph.jle.GraphCanvas;
import oracle.bali.dbUI.graph.jle.JLENodeWindow;
import oracle.bali.ewt.LookAndFeel;

/**
 * The canvas of the mapping editor, where the source tables and the model objects are drawn as
 * nodes and their columns linked. It shows the look and feel's text background, the color that
 * the drop target listener restores after a drag has left it. Its windows draw their title bars
 * with grip lines, and a port of a model object tells the source column it is mapped to in its
 * tool tip.
 */
public class AWMGraphCanvas extends GraphCanvas
{
  public AWMGraphCanvas()
  {
    super();
    // Read once here, so a later change of look and feel leaves the canvas on the old color.
    setBackground(UIManager.getColor(LookAndFeel.TEXT));
  }

  protected JLENodeWindow createNodeWindow()
  {
    JLENodeWindow window = super.createNodeWindow();
    // Every node window this factory returns gets the painter, for table and model nodes alike.
    window.setTitleBarPainter(HorizontalTitleBarPainter.getPainter());
    // The grid's tool tips go to a LogicalNodeToolTipClient.
    window.getNodeComponent().getSpreadTable().getGrid().setToolTipManager(new LogicalNodeToolTipClient());
    return window;
  }
}
