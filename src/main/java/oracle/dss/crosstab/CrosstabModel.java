package oracle.dss.crosstab;

import java.util.Hashtable;

import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.dss.gridView.GridViewModel;

/**
 * The model of a crosstab: the databody, row and column header data sources, the header
 * handle data sources, and the crosstab's indent and outline settings.
 */
public interface CrosstabModel extends GridViewModel, Cloneable
{
  /**
   * Each new* method rebuilds one data source from the present DataAccess. The get* methods return
   * the one last built, which is null before any build.
   */
  public void newDataSource();
  public void newRowDataSource();
  public void newColDataSource();
  public void newRowPivotHandleDataSource();
  public void newColumnPivotHandleDataSource();

  public CrosstabData getCrosstabDataSource();
  public AbstractTwoDModel getRowDataSource();
  public AbstractTwoDModel getColumnDataSource();
  public PivotHandleData getRowHeaderHandleDataSource();
  public PivotHandleData getColumnHeaderHandleDataSource();

  /**
   * The header texts already formatted, under their edge, layer and slice.
   */
  public Hashtable getMetadataCache();

  public void setIndentEnabled(boolean enabled);
  public boolean isIndentEnabled();
  public void setAutoIndent(int numIndent);
  public int getAutoIndent();
  public void setOutline(boolean outline);
  public boolean isOutline();
  /**
   * A header is visible only when its edge has both layers and members.
   */
  public boolean isColumnHeaderVisible();
  public boolean isRowHeaderVisible();

  /**
   * The copy shares the DataAccess but keeps a metadata cache of its own and builds its own data
   * sources.
   */
  public Object clone();
}
