package oracle.bali.jle.tool.undo;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutTool;

/**
 * Undoes the change of the tool of a canvas: undo picks the earlier tool up
 * again, redo the one that replaced it.
 */
public class ToolDropUndo extends LocalizedEdit
{
  /**
   * dropped may be null; only the canvas is required.
   */
  public ToolDropUndo(LayoutTool dropped, JLECanvas canvas)
  {
    if (canvas == null)
      throw new IllegalArgumentException();
    _dropped = dropped;
    _canvas = canvas;
  }

  public String getBaseKey()
  {
    return "TOOL";
  }

  public void undo()
  {
    super.undo();
    // The tool current at undo time is kept so redo puts back exactly that one.
    _replacement = _canvas.getTool();
    _canvas.setTool(_dropped, false);
  }

  public void redo()
  {
    super.redo();
    _canvas.setTool(_replacement, false);
  }

  public void die()
  {
    super.die();
    _dropped = null;
    _replacement = null;
    _canvas = null;
  }

  private LayoutTool _dropped;
  private LayoutTool _replacement;
  private JLECanvas _canvas;
}
