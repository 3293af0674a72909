package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.Point;

/**
 * Dragging items between (and within) the pickers of a Shuttle.
 */
public class ShuttleDnDSupport
{
  /**
   * An ItemPicker whose items can be dragged: it says where a drag may start
   * and end, and shows the drag passing over it.
   */
  public interface ItemPickerDnD
  {
    public Component getDnDComponent();

    public boolean isOkayToDrag(Point location);

    public boolean isOkayToDrop(Point location);

    /** Moves the dragged items within the picker. */
    public void processDnDReorder();

    /**
     * fromThis tells whether the drag began in this same picker.
     */
    public void dragEnter(Point location, boolean fromThis);

    public void dragOver(Point location, boolean fromThis);

    public void dragExit();

    public void dropActionChanged(Point location, boolean fromThis);

    public void drop(Point location, boolean isDropOkay);
  }

  /**
   * Never made; the class only holds the interface.
   */
  private ShuttleDnDSupport()
  {
  }
}
