package oracle.dss.gridView;

import java.awt.Rectangle;

/**
 * The table component that shows a grid view's headers and databody.
 */
public interface GridViewTable
{
  public Rectangle getBounds();
  /**
   * The first column and row shown on screen, which the matching setters change.
   */
  public int getFirstColumnOnScreen();
  public int getFirstRowOnScreen();
  public boolean isSwapAllowed();
  public void setEnabled(boolean enabled);
  public void setFirstColumnOnScreen(int column);
  public void setFirstRowOnScreen(int row);
  public void setSwapAllowed(boolean bswap);
}
