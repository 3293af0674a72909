package oracle.ewt.plaf;

/**
 * The look and feel of tool bars; the keys of their borders and base image
 * state in the UI defaults.
 */
public interface ToolBarUI extends ComponentUI
{
  /**
   * Keys into the UI defaults: one border for each orientation of the bar, and the base image
   * state.
   */
  public static final String TOOLBAR_HORIZONTAL_BORDER = "ToolBar.horizontalBorder";
  public static final String TOOLBAR_VERTICAL_BORDER = "ToolBar.verticalBorder";
  public static final String BASE_IMAGE_STATE = "ToolBar.baseImageState";
}
