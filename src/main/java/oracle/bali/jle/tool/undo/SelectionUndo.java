/*
 * Replays one selection change through the SelectionTool. Undo applies the opposite of the
 * recorded state and redo applies it again, each through processSelect or processDeselect.
 */
package oracle.bali.jle.tool.undo;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.tool.SelectionTool;

/**
 * Undoes the selection (or deselection) of an item.
 */
public class SelectionUndo extends LocalizedEdit
{
  public SelectionUndo(LayoutItem item, boolean selected, SelectionTool tool)
  {
    if (item == null || tool == null)
      throw new IllegalArgumentException();
    _item = item;
    _selected = selected;
    _tool = tool;
  }

  public String getBaseKey()
  {
    return "SELECTION";
  }

  /**
   * Marked insignificant, so a Swing UndoManager undoes this edit together with the next
   * significant edit instead of as a step of its own.
   */
  public boolean isSignificant()
  {
    return false;
  }

  public void undo()
  {
    super.undo();
    _apply(!_selected);
  }

  public void redo()
  {
    super.redo();
    _apply(_selected);
  }

  public void die()
  {
    super.die();
    _item = null;
    _tool = null;
  }

  private void _apply(boolean select)
  {
    if (select)
      _tool.processSelect(_item);
    else
      _tool.processDeselect(_item);
  }

  private LayoutItem _item;
  private final boolean _selected;
  private SelectionTool _tool;
}
