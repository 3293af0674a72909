package oracle.bali.ewt.olaf;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Selects the element whose text starts with what the user types. Keys
 * typed within a second of each other make up one prefix; the search starts
 * at the selected element, and typing the same letter again moves on to the
 * next element that starts with it.
 */
class TypeAheadSelectionListener extends KeyAdapter
{
  public TypeAheadSelectionListener(TypeAheadSelectionData data)
  {
    _data = data;
  }

  public void keyTyped(KeyEvent e)
  {
    char c = e.getKeyChar();
    // Control characters and Ctrl or Alt combinations are left to other handlers.
    if (c == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(c) ||
        (e.getModifiersEx() & (KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK)) != 0)
      return;

    Object source = e.getSource();
    if (!_data.isSelectionAllowed(source))
      return;

    long now = e.getWhen();
    // A pause of more than a second starts a new prefix; the time is the event's, not the clock's.
    if (now - _lastTyped > _TIMEOUT)
      _prefix = "";
    _lastTyped = now;

    String typed = _prefix + c;
    // The same letter again cycles through the elements starting with it.
    boolean cycle = _prefix.length() == 1 && _prefix.charAt(0) == c;
    _prefix = cycle ? _prefix : typed;

    int size = _data.getSize(source);
    int selected = _data.getSelectedIndex(source);
    // A one-letter search starts after the selection, so the same key steps forward; a longer
    // prefix checks the selected element first, so it stays while it still matches.
    int start = (selected < 0) ? 0 : (cycle || _prefix.length() == 1 ? selected + 1 : selected);
    // Matching ignores case.
    String match = _prefix.toLowerCase();

    // Wraps past the end; with size 0 nothing is searched and the key is not consumed.
    for (int n = 0; n < size; n++)
    {
      int index = (start + n) % size;
      String text = _data.getElementAt(index, source);
      if (text != null && text.toLowerCase().startsWith(match))
      {
        _data.setSelectedIndex(index, source);
        e.consume();
        return;
      }
    }
  }

  private static final long _TIMEOUT = 1000;

  private final TypeAheadSelectionData _data;
  private String _prefix = "";
  private long   _lastTyped;
}
