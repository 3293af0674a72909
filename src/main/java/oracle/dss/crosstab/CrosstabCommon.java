package oracle.dss.crosstab;

import oracle.dss.gridView.GridViewCommon;

/**
 * What a crosstab offers, on the desktop and in the browser alike, to the
 * managers that format, style and size its cells: the grid view's, and the
 * indenting of its row header labels.
 */
public interface CrosstabCommon extends GridViewCommon
{
  public int getAutoIndent();
  public boolean isIndentEnabled();
  /**
   * These are set from the data director's supported metadata map: true when it offers hierLevel
   * or relIndent.
   */
  public boolean isMetadataIndentSupported();
  public boolean isMetadataRelIndentSupported();
}
