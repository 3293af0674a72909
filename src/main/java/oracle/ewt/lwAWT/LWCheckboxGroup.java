package oracle.ewt.lwAWT;

import oracle.ewt.button.ToggleButton;

/**
 * Groups check boxes so that at most one of them is on, as radio buttons.
 */
public class LWCheckboxGroup
{
  public LWCheckboxGroup()
  {
  }

  public LWCheckbox getSelectedCheckbox()
  {
    return _selected;
  }

  /**
   * Turns the check box on and the others of the group off; null turns
   * all off. A check box of another group is ignored.
   */
  public void setSelectedCheckbox(LWCheckbox box)
  {
    // The box's own group is checked, so a box must set its group before asking.
    if ((box != null) && (box.getCheckboxGroup() != this))
      return;

    LWCheckbox old = _selected;
    _selected = box;

    // Selecting the box already selected leaves it on.
    if ((old != null) && (old != box))
      old.__setState(false);
    if (box != null)
      box.__setState(true);
  }

  /**
   * Told by a toggle button of the group that it went down: the one down
   * before comes up.
   */
  public void __selectToggleButton(ToggleButton button)
  {
    // Toggle buttons are tracked apart from check boxes; the same button reported twice stays
    // down.
    ToggleButton old = _selectedToggle;
    _selectedToggle = button;
    if ((old != null) && (old != button))
      old.setState(false);
  }

  private LWCheckbox _selected;
  private ToggleButton _selectedToggle;
}
