package oracle.bali.dbUI.columnPropertyEditor;

import oracle.bali.dbUI.db.Column;

/**
 * Creates the ColumnWrappers a ColumnPropertyEditor shows; the default
 * factory creates plain ColumnWrappers.
 */
public class ColumnWrapperFactory
{
  /**
   * The shared factory, created on the first call. The constructor is protected, so only this
   * package and subclasses make others.
   */
  public static ColumnWrapperFactory getColumnWrapperFactory()
  {
    if (_sFactory == null)
      _sFactory = new ColumnWrapperFactory();
    return _sFactory;
  }

  public ColumnWrapper createColumnWrapper(Column column)
  {
    return new ColumnWrapper(column);
  }

  protected ColumnWrapperFactory()
  {
  }

  private static ColumnWrapperFactory _sFactory;
}
