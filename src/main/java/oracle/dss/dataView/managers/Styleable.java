package oracle.dss.dataView.managers;

/**
 * A part of a view that is drawn in one ViewStyle of its own, which the view's CSS defaults and
 * style rules are merged into.
 */
public interface Styleable
{
  public ViewStyle getViewStyle();

  /**
   * Replaces the style the part is drawn in.
   */
  public void setViewStyle(ViewStyle style);
}
