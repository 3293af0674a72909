package oracle.ewt.comboBox;

import java.awt.event.KeyEvent;

import oracle.ewt.lwAWT.LWChoice;

/**
 * A choice of one string among several which, when editable, also takes a
 * string typed into it: typing edits the string shown, and Enter chooses
 * it, telling the item listeners.
 */
public class ComboBox extends LWChoice
{
  public ComboBox()
  {
  }

  public ComboBox(boolean editable)
  {
    _editable = editable;
  }

  public boolean isEditable()
  {
    return _editable;
  }

  public void setEditable(boolean editable)
  {
    if (_editable != editable)
    {
      _editable = editable;
      // Dropping the typed text makes getSelectedItem return the selected item again.
      if (!editable)
        _text = null;
      repaint();
    }
  }

  public String[] getItems()
  {
    String[] items = new String[getItemCount()];
    for (int i = 0; i < items.length; i++)
      items[i] = getItem(i);
    return items;
  }

  /**
   * Replaces the items.
   */
  public void setItems(String[] items)
  {
    // Null leaves no items.
    removeAll();
    if (items != null)
    {
      for (int i = 0; i < items.length; i++)
        addItem(items[i]);
    }
  }

  /**
   * The string typed, in an editable combo box, else the item selected.
   */
  public String getSelectedItem()
  {
    return (_text != null) ? _text : super.getSelectedItem();
  }

  public void select(int index)
  {
    // Choosing by index drops any typed text.
    _text = null;
    super.select(index);
  }

  /**
   * Selects the item; an editable combo box shows a string that is not
   * among the items as typed.
   */
  public void select(String item)
  {
    int count = getItemCount();
    for (int i = 0; i < count; i++)
    {
      // A matching item is selected by index. Otherwise an editable box keeps the string as typed,
      // and a non-editable box ignores it.
      if (getItem(i).equals(item))
      {
        select(i);
        return;
      }
    }
    if (_editable && (item != null))
    {
      _text = item;
      repaint();
    }
  }

  protected void processKeyEvent(KeyEvent e)
  {
    if (_editable && isEnabled() && !e.isConsumed())
    {
      // Editing starts from what is shown: the typed text, or else the selected item.
      String text = getSelectedItem();
      if (text == null)
        text = "";
      if (e.getID() == KeyEvent.KEY_PRESSED)
      {
        if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
        {
          // Backspace on empty text changes nothing but is still consumed.
          if (text.length() > 0)
            _setText(text.substring(0, text.length() - 1));
          e.consume();
        }
        else if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
          // Enter selects a matching item or keeps the text; listeners get the resulting string.
          select(text);
          fireItemSelected(getSelectedItem());
          e.consume();
        }
      }
      else if (e.getID() == KeyEvent.KEY_TYPED)
      {
        char c = e.getKeyChar();
        // Control characters, such as the typed characters of Backspace and Enter, are not
        // appended, so those keys act only once.
        if ((c != KeyEvent.CHAR_UNDEFINED) && !Character.isISOControl(c))
        {
          _setText(text + c);
          e.consume();
        }
      }
    }
    // The superclass still gets the event, consumed or not.
    super.processKeyEvent(e);
  }

  private void _setText(String text)
  {
    _text = text;
    repaint();
  }

  private boolean _editable;
  private String _text;
}
