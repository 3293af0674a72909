package oracle.bali.dbUI.viewBuilder;

import java.awt.Image;
import java.awt.Point;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.tableComponent.TableComponent;

/**
 * A view builder component showing a database table in a TableComponent;
 * a port for each column.
 */
public interface TableViewBuilderComponent extends ViewBuilderComponent
{
  /**
   * The component whose rows are the table's columns; getColumnLinkPort gives each column's port.
   */
  public TableComponent getTableComponent();

  public void setTableComponent(TableComponent table);

  /** Where the table component lies, relative to this component. */
  public Point getTableComponentLocation();

  /** The port of the column, or null. */
  public ColumnLinkPort getColumnLinkPort(Column column);

  /** The image shown with the table, such as in a title bar. */
  public void setImage(Image image);
}
