package oracle.ewt.popup;

import oracle.ewt.multiLineLabel.MultiLineLabel;

/**
 * A tool tip presenter that shows its value on several lines: the tool tip manager gives it the
 * value when the tip is shown.
 */
public class MLLabelToolTip extends MultiLineLabel
{
  /** A new presenter for one tool tip site. */
  public static MLLabelToolTip getToolTip()
  {
    // Returns a new instance on every call, so tool tip sites never share a presenter or its
    // value.
    return new MLLabelToolTip();
  }
}
