/*
 * Declares the crosstab's own persistent getters and setters, on top of those inherited from
 * GridViewAttributes and CrosstabAttribute. Most properties come as a getter and setter pair. The
 * drill and graphic image counts and the invisible rows and columns can only be read here, and the
 * zoom factor can only be set. Each property's starting value is the matching static in
 * CrosstabDefaultValues.
 */
package oracle.dss.crosstab;

import java.util.Vector;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.gridView.CrosstabAttribute;
import oracle.dss.gridView.GridViewAttributes;
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.gridView.GridViewHeaderStyleManager;

/**
 * The persistent properties of a crosstab, as its XML handler reads and writes
 * them: the grid view's, and the crosstab's own highlighters, indents,
 * pivot labels, totals and sizing.
 */
public interface CrosstabAttributes extends GridViewAttributes, CrosstabAttribute
{
  /**
   * This is the number of spaces per sub level of row header labels, 2 by default.
   * CrosstabModelAdapter.setAutoIndent logs a negative count and keeps the old value.
   */
  public int getAutoIndent();
  public Object getComponentFromID(int id);
  public CrosstabSizingManager getCrosstabSizingManager();
  /**
   * Image paths are addressed by an index next to a count. The count has no setter in this
   * interface.
   */
  public int getDrillImageCount();
  public String getDrillImagePath(int index);
  public int getGraphicImageCount();
  public String getGraphicImagePath(int index);
  public GridViewDatabodyStyleManager getGridViewDatabodyStyleManager();
  public GridViewFormatManager getGridViewFormatManager();
  public GridViewHeaderStyleManager getGridViewHeaderStyleManager();
  /**
   * These are pixels across the databody's side highlighters, 5 by default.
   * CrosstabPivotTable.redoHighlighters scales such a size by the zoom factor and gives it to the
   * row and column selectors.
   */
  public int getHighlighterSize();
  public Vector getInvisibleColumn();
  public Vector getInvisibleRow();
  /**
   * The default is 2. CrosstabModelAdapter.reorderGestureHappened hands a reorder type on to the
   * data director's reorder call.
   */
  public int getReorderType();
  public int getToolbarUIFormatCount();
  /**
   * Totals are kept per edge, so the edge is the key for both reading and setting.
   */
  public Total getTotal(int edge);
  public void setTotal(int edge, Total total);
  public int getUIFormatCount();
  public Vector getUIFormats();
  public ViewFormat getViewFormat();
  public boolean isBodyHighlighterVisible();
  public boolean isColumnHeaderGridVisible();
  public boolean isColumnHighlighterVisible();
  public boolean isIndentEnabled();
  /**
   * Both manual sizing switches start true in CrosstabDefaultValues.
   */
  public boolean isManualColumnHeaderRowSizingEnabled();
  public boolean isManualRowHeaderColumnSizingEnabled();
  public boolean isMeasurePivotLabelTextDisplayed();
  public boolean isPivotLabelVisible();
  public boolean isRowHeaderGridVisible();
  public boolean isRowHighlighterVisible();
  public boolean isSwapMembersAllowed();
  public void setAutoIndent(int i);
  public void setBodyHighlighterVisible(boolean bVisible);
  public void setColumnHeaderGridVisible(boolean bVisible);
  public void setColumnHighlighterVisible(boolean bVisible);
  public void setCrosstabSizingManager(CrosstabSizingManager manager);
  public void setDrillImagePath(int index, String path);
  public void setGraphicImagePath(int index, String path);
  public void setGridViewDatabodyStyleManager(GridViewDatabodyStyleManager styleManager);
  public void setGridViewFormatManager(GridViewFormatManager formatManager);
  public void setGridViewHeaderStyleManager(GridViewHeaderStyleManager styleManager);
  /**
   * The new size takes effect on screen only when the selectors are resized, as redoHighlighters
   * does.
   */
  public void setHighlighterSize(int s);
  public void setIndentEnabled(boolean bIndentEnabled);
  public void setManualColumnHeaderRowSizingEnabled(boolean enabled);
  public void setManualRowHeaderColumnSizingEnabled(boolean fEnable);
  public void setMeasurePivotLabelTextDisplayed(boolean isDisplayed);
  public void setPivotLabelVisible(boolean fVisible);
  public void setReorderType(int nType);
  public void setRowHeaderGridVisible(boolean bVisible);
  public void setRowHighlighterVisible(boolean bVisible);
  public void setRowOrColumnVisible(boolean bCol, String visible);
  public void setSwapMembersAllowed(boolean fSwap);
  public void setToolbarUIFormatCount(int count);
  public void setUIFormatCount(int count);
  public void setUIFormats(Vector uiformats);
  public void setZoomFactor(int f);
}
