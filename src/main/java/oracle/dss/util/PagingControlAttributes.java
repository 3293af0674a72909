package oracle.dss.util;

/**
 * The settings of the paging control of a view.
 */
public interface PagingControlAttributes
{
  public void setPagingControlVisible(boolean visible);

  public boolean isPagingControlVisible();
}
