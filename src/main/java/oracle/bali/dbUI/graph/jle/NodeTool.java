/*
 * Bundles an event passthrough tool, a node link tool and a node bounds tool into one CompoundTool
 * and forwards every LayoutTool call to it, so the canvas treats the three as a single tool.
 */
package oracle.bali.dbUI.graph.jle;

import java.awt.Graphics;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutTool;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.tool.CompoundTool;
import oracle.bali.jle.tool.EventPassthroughTool;
import oracle.bali.jle.tool.LinkTool;

class NodeTool implements LayoutTool {

  private CompoundTool _compound;

  public NodeTool() {
    // Array order is load-bearing: getLinkTool casts index 1 and getBoundsTool casts index 2, so
    // reordering or inserting tools breaks those casts.
    LayoutTool tools[] = { new EventPassthroughTool(),
                           new NodeLinkTool(),
                           new NodeBoundsTool() };
    _compound = new CompoundTool(tools);
  }

  public NodeBoundsTool getBoundsTool() {
    return (NodeBoundsTool) _compound.getTools()[2];
  }

  public LinkTool getLinkTool() {
    return (LinkTool) _compound.getTools()[1];
  }

  public void drawHighlight(Graphics graphics) {
    _compound.drawHighlight(graphics);
  }

  public void drop() {
    _compound.drop();
  }

  public void pickup(JLECanvas canvas, JLEEventSource source) {
    _compound.pickup(canvas, source);
  }

  public boolean isEnabled() {
    return _compound.isEnabled();
  }

  public void setEnabled(boolean enabled) {
    _compound.setEnabled(enabled);
  }
}
