package oracle.ewt.plaf;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;

/**
 * The look and feel of spread tables: the painter of the corner above the
 * row header.  Painters ask the table's paint data for KEY_DRAW_RAISED to
 * learn whether it is drawn raised.
 */
public interface TableUI extends ComponentUI
{
  /**
   * Painters read this key from the table's paint data to learn whether to draw raised.
   */
  public static final String KEY_DRAW_RAISED = "spreadTable.drawRaised";

  public Painter getCornerPainter(LWComponent table);
}
