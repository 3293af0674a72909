package oracle.bali.jle.tool;

import java.awt.Graphics;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutTool;
import oracle.bali.jle.event.JLEEventSource;

/**
 * A tool made of several tools working at once: they are picked up and
 * dropped together, in their order, so each sees the events the ones before
 * it left unconsumed, and each draws its highlight.  Disabling the compound
 * disables them all.
 */
public class CompoundTool implements LayoutTool
{
  public CompoundTool(LayoutTool[] tools)
  {
    // A null array gives a compound with no tools. The clone keeps later changes to the caller's
    // array out of this one.
    _tools = (tools == null) ? new LayoutTool[0] : tools.clone();
  }

  public LayoutTool[] getTools()
  {
    // Returns a copy, so a caller cannot replace or reorder the tools.
    return _tools.clone();
  }

  public void drawHighlight(Graphics graphics)
  {
    for (int i = 0; i < _tools.length; i++)
      _tools[i].drawHighlight(graphics);
  }

  public void drop()
  {
    // Tools are dropped in reverse order of pickup, so the last one picked up is the first let go.
    for (int i = _tools.length - 1; i >= 0; i--)
      _tools[i].drop();
  }

  public void pickup(JLECanvas canvas, JLEEventSource eventSource)
  {
    for (int i = 0; i < _tools.length; i++)
      _tools[i].pickup(canvas, eventSource);
  }

  public boolean isEnabled()
  {
    return _enabled;
  }

  public void setEnabled(boolean enabled)
  {
    // isEnabled reports only this flag, not the tools' own state, even when there are no tools.
    _enabled = enabled;
    for (int i = 0; i < _tools.length; i++)
      _tools[i].setEnabled(enabled);
  }

  private final LayoutTool[] _tools;
  private boolean _enabled = true;
}
