/*
 * Declares the crosstab model contract, adding indent, auto-indent count, outline-mode and
 * header-visibility properties to the grid view model's.
 */
package oracle.dss.thin.beans.crosstab;

import oracle.dss.thin.beans.gridView.GridViewModel;

/**
 * The CrosstabModel interface.
 */
public interface CrosstabModel extends GridViewModel
{
  void setIndentEnabled(boolean enabled);
  boolean isIndentEnabled();
  void setAutoIndent(int numIndent);
  int getAutoIndent();
  void setOutline(boolean outline);
  boolean isOutline();
  boolean isColumnHeaderVisible();
  boolean isRowHeaderVisible();
}
