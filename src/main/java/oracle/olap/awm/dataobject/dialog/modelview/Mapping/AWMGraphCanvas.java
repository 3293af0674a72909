package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import javax.swing.UIManager;

import oracle.bali.dbUI.graph.jle.GraphCanvas;
import oracle.bali.ewt.LookAndFeel;

/**
 * The canvas of the mapping editor, where the source tables and the model objects are drawn as
 * nodes and their columns linked. It shows the look and feel's text background, the color that
 * the drop target listener restores after a drag has left it.
 */
public class AWMGraphCanvas extends GraphCanvas
{
  public AWMGraphCanvas()
  {
    super();
    setBackground(UIManager.getColor(LookAndFeel.TEXT));
  }
}
