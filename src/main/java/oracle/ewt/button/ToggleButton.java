package oracle.ewt.button;

import java.awt.AWTEventMulticaster;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.lwAWT.LWCheckboxGroup;

/**
 * A push button that stays down once pressed until pressed again; its
 * state is sent to item listeners. Down, it is drawn set (paint state 8).
 */
public class ToggleButton extends PushButton implements ItemSelectable
{
  public ToggleButton()
  {
  }

  public ToggleButton(String label)
  {
    super(label);
  }

  public Object getUIClassID()
  {
    return "EWTToggleButtonUI";
  }

  public boolean getState()
  {
    return _state;
  }

  public void setState(boolean state)
  {
    if (_state != state)
    {
      _state = state;
      // The group is told only when the button goes down.
      if (state && (_group != null))
        _group.__selectToggleButton(this);
      repaint();
    }
  }

  /**
   * Puts the button in a group of which at most one button is down; a
   * button down in a group stays down when pressed.
   */
  public void setCheckboxGroup(LWCheckboxGroup group)
  {
    _group = group;
    // Joining a group while down tells the group.
    if (_state && (group != null))
      group.__selectToggleButton(this);
  }

  public LWCheckboxGroup getCheckboxGroup()
  {
    return _group;
  }

  public Object[] getSelectedObjects()
  {
    // The label stands for the selection; null when up.
    return _state ? new Object[] { getLabel() } : null;
  }

  public synchronized void addItemListener(ItemListener l)
  {
    _itemListener = AWTEventMulticaster.add(_itemListener, l);
  }

  public synchronized void removeItemListener(ItemListener l)
  {
    _itemListener = AWTEventMulticaster.remove(_itemListener, l);
  }

  protected void processActionEvent(ActionEvent e)
  {
    // Out of a group each press flips the state. In a group a down button stays down. The state
    // changes before the action listeners run, so they see the new state.
    if (!_state || (_group == null))
      setState(!_state);
    super.processActionEvent(e);

    // An item event goes out on every press, even when the state did not change.
    ItemListener listener = _itemListener;
    if (listener != null)
      listener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
                                              getLabel(),
                                              _state ? ItemEvent.SELECTED
                                                     : ItemEvent.DESELECTED));
  }

  protected int getPaintState()
  {
    // Down adds the set bit 8 and the armed bit 2, so it draws pressed.
    return _state ? (super.getPaintState() | 8 | 2) : super.getPaintState();
  }

  public boolean isArmed()
  {
    // Counts as armed while down, as well as while pressed.
    return super.isArmed() || _state;
  }

  private boolean _state;
  private ItemListener _itemListener;
  private LWCheckboxGroup _group;
}
