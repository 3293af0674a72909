/*
 * A lightweight check box that draws a square box, or a round one while it belongs to an
 * LWCheckboxGroup, next to its label. setState routes through the group when there is one, and the
 * group then calls back __setState on the boxes it turns on or off, so the group's selection and
 * each box's _state stay in step. A left click or an unmodified Space goes through _toggle, which
 * changes the state and notifies the item listeners only on a real change.
 */
package oracle.ewt.lwAWT;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.util.InputEventUtils;

/**
 * A lightweight check box with a label; in a check box group it is drawn
 * and behaves as a radio button. A click or Space toggles it and tells the
 * item listeners.
 */
public class LWCheckbox extends LWComponent implements ItemSelectable
{
  public LWCheckbox()
  {
    this("", false, null);
  }

  public LWCheckbox(String label)
  {
    this(label, false, null);
  }

  public LWCheckbox(String label, boolean state)
  {
    this(label, state, null);
  }

  public LWCheckbox(String label, LWCheckboxGroup group, boolean state)
  {
    this(label, state, group);
  }

  /**
   * _group is set before setState runs, because the group ignores a box whose getCheckboxGroup is
   * not itself; so a box created on in a group becomes that group's selection.
   */
  public LWCheckbox(String label, boolean state, LWCheckboxGroup group)
  {
    _label = (label == null) ? "" : label;
    _group = group;
    enableEvents(AWTEvent.KEY_EVENT_MASK);
    setFocusable(true);
    if (state)
      setState(true);
  }

  /**
   * A check box takes the keyboard focus, so that the space key toggles it.
   */
  public boolean isFocusTraversable()
  {
    return true;
  }

  public Object getUIClassID()
  {
    return (_group != null) ? "RadioButtonUI" : "CheckBoxUI";
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String label)
  {
    _label = (label == null) ? "" : label;
    invalidate();
    repaint();
  }

  public boolean getState()
  {
    return _state;
  }

  public void setState(boolean state)
  {
    // A grouped box turning on becomes the group's selection, and the group turns the previous one
    // off. Turning off the selected box clears the group. Any other case sets only this box.
    if ((_group != null) && state)
      _group.setSelectedCheckbox(this);
    else if ((_group != null) && (_group.getSelectedCheckbox() == this))
      _group.setSelectedCheckbox(null);
    else
      __setState(state);
  }

  public LWCheckboxGroup getCheckboxGroup()
  {
    return _group;
  }

  public void setCheckboxGroup(LWCheckboxGroup group)
  {
    // A box that was the old group's selection clears that group before leaving. A box that is on
    // becomes the new group's selection, which turns off whatever was selected there.
    if ((_group != null) && (_group.getSelectedCheckbox() == this))
      _group.setSelectedCheckbox(null);
    _group = group;
    if ((group != null) && _state)
      group.setSelectedCheckbox(this);
    repaint();
  }

  public Object[] getSelectedObjects()
  {
    // The single selected object is the label, and there is none while the box is off.
    return _state ? new Object[] { _label } : null;
  }

  public synchronized void addItemListener(ItemListener l)
  {
    _itemListener = AWTEventMulticaster.add(_itemListener, l);
  }

  public synchronized void removeItemListener(ItemListener l)
  {
    _itemListener = AWTEventMulticaster.remove(_itemListener, l);
  }

  protected String getMnemonicString()
  {
    return _label;
  }

  protected int getPaintState()
  {
    // The 8 bit is added to the inherited paint state while the box is on.
    return _state ? (super.getPaintState() | 8) : super.getPaintState();
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = getFontMetrics(_getFont());
    // The width is box, gap, label and 2; the height is the larger of box and font height, plus 2.
    // For a 40-pixel label with a 15-pixel font that gives 59 by 17.
    return new Dimension(_BOX + _GAP + fm.stringWidth(_label) + 2,
                         Math.max(_BOX, fm.getHeight()) + 2);
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Dimension size = getInnerSize();
    Font font = _getFont();
    FontMetrics fm = getFontMetrics(font);
    // The box is centered vertically in the interior.
    int boxY = (size.height - _BOX) / 2;
    Color fg = getForeground();
    if (fg == null)
      fg = Color.black;

    g.setColor(isEnabled() ? Color.white : Color.lightGray);
    if (_group != null)
      g.fillOval(0, boxY, _BOX, _BOX);
    else
      g.fillRect(0, boxY, _BOX, _BOX);
    g.setColor(isEnabled() ? fg : Color.gray);
    if (_group != null)
    {
      g.drawOval(0, boxY, _BOX - 1, _BOX - 1);
      if (_state)
        g.fillOval(3, boxY + 3, _BOX - 6, _BOX - 6);
    }
    else
    {
      g.drawRect(0, boxY, _BOX - 1, _BOX - 1);
      if (_state)
      {
        // The check mark is two polylines drawn one pixel apart, which gives a two-pixel-thick
        // tick.
        g.drawLine(3, boxY + 6, 5, boxY + 9);
        g.drawLine(5, boxY + 9, 9, boxY + 3);
        g.drawLine(3, boxY + 7, 5, boxY + 10);
        g.drawLine(5, boxY + 10, 9, boxY + 4);
      }
    }

    g.setFont(font);
    int x = _BOX + _GAP;
    // The label's text block is centered vertically, then shifted down by the ascent to reach the
    // baseline.
    int y = (size.height - fm.getHeight()) / 2 + fm.getAscent();
    g.drawString(_label, x, y);

    int index = getMnemonicIndex();
    // The mnemonic underline sits one pixel below the baseline, under the character at the
    // mnemonic index, and only when that index falls inside the label.
    if ((index >= 0) && (index < _label.length()))
    {
      int ux = x + fm.stringWidth(_label.substring(0, index));
      g.drawLine(ux, y + 1, ux + fm.charWidth(_label.charAt(index)) - 1, y + 1);
    }

    // The focus rectangle surrounds the label text, not the box.
    if (hasGlobalFocus())
      g.drawRect(x - 1, y - fm.getAscent() - 1, fm.stringWidth(_label) + 1,
                 fm.getHeight() + 1);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (isEnabled() && (e.getID() == MouseEvent.MOUSE_CLICKED) &&
        InputEventUtils.isLeftMouseButton(e))
    {
      // Focus is requested before toggling. super still receives the event, so mouse listeners see
      // the click too.
      requestFocus();
      _toggle();
    }
    super.processMouseEvent(e);
  }

  protected void processKeyEvent(KeyEvent e)
  {
    if (isEnabled() && (e.getID() == KeyEvent.KEY_PRESSED) &&
        (e.getKeyCode() == KeyEvent.VK_SPACE) && (InputEventUtils.getMods(e) == 0))
    {
      // The Space press is consumed but still passed to super, so key listeners run after the
      // toggle.
      e.consume();
      _toggle();
    }
    super.processKeyEvent(e);
  }

  // A radio button in a group only turns on.
  private void _toggle()
  {
    boolean state = (_group != null) ? true : !_state;
    if (state == _state)
      return;

    setState(state);

    // The listener is read once into a local so that a concurrent add or remove cannot change it
    // between the null check and the call. The event carries the label as its item.
    ItemListener listener = _itemListener;
    if (listener != null)
      listener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
                                              _label,
                                              state ? ItemEvent.SELECTED
                                                    : ItemEvent.DESELECTED));
  }

  /**
   * Package-private so the group can set the state without going back through setState, which
   * would call the group again. A repaint happens only on a change.
   */
  void __setState(boolean state)
  {
    if (_state != state)
    {
      _state = state;
      repaint();
    }
  }

  private Font _getFont()
  {
    Font font = getFont();
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  private String _label;
  private boolean _state;
  private LWCheckboxGroup _group;
  private ItemListener _itemListener;

  private static final int _BOX = 13;
  private static final int _GAP = 4;
}
