/*
 * Tracks at most one item under edit and routes start, commit and cancel to the handler; drop
 * commits, so no edit outlives the tool's pickup.
 */
package oracle.bali.jle.tool;

import java.awt.event.KeyEvent;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.JLEEvent;

/**
 * The tool that edits an item in place with an InlineEditHandler: Enter
 * commits the edit, Escape cancels it.
 */
public class InlineEditTool extends BaseTool
{
  public InlineEditTool(InlineEditHandler handler)
  {
    _handler = handler;
  }

  public InlineEditHandler getHandler()
  {
    return _handler;
  }

  public LayoutItem getEditedItem()
  {
    return _item;
  }

  public void startEdit(LayoutItem item)
  {
    // Starting a new edit first commits any edit in progress.
    if (_item != null)
      commitEdit();
    _item = item;
    _handler.startEdit(this, item);
  }

  public Object commitEdit()
  {
    if (_item == null)
      return null;
    // The field is cleared before the handler runs, so a handler that calls back into commitEdit
    // or cancelEdit finds no edit and gets null.
    LayoutItem item = _item;
    _item = null;
    return _handler.commitEdit(this, item);
  }

  public Object cancelEdit()
  {
    if (_item == null)
      return null;
    LayoutItem item = _item;
    _item = null;
    return _handler.cancelEdit(this, item);
  }

  public void drop()
  {
    commitEdit();
    super.drop();
  }

  public long getDefaultEnabledEvents()
  {
    return java.awt.AWTEvent.KEY_EVENT_MASK;
  }

  protected void processKeyPressed(JLEEvent event)
  {
    if (event.getKeyCode() == KeyEvent.VK_ENTER)
    {
      commitEdit();
      // Enter and Escape are consumed even when no edit is in progress, so the tools after this
      // one never act on them.
      event.consume();
    }
    else if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      cancelEdit();
      event.consume();
    }
  }

  private final InlineEditHandler _handler;
  private LayoutItem _item;
}
