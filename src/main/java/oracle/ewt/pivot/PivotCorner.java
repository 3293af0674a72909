package oracle.ewt.pivot;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.lwAWT.LWComponent;

/**
 * The corner between the two pivot headers of a pivot table, drawn as a
 * header cell, raised when the table is.
 */
public class PivotCorner extends LWComponent
{
  public PivotCorner(PivotTable table)
  {
    _table = table;
  }

  public void paintInterior(Graphics g)
  {
    Rectangle r = getInnerBounds();
    UIDefaults defaults = getUIDefaults();
    Color control = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL) : null;
    Color old = g.getColor();
    // Light gray is used when the UI defaults have no control color.
    g.setColor((control != null) ? control : Color.lightGray);
    // Raised or sunk by the table's setting, so the corner looks like the header cells.
    g.fill3DRect(r.x, r.y, r.width, r.height, _table.getDrawRaised());
    g.setColor(old);
  }

  private final PivotTable _table;
}
