package oracle.bali.dbUI.columnPropertyEditor;

import oracle.bali.dbUI.db.Column;

/*
 * The class used to create client specific ColumnWrappers used
 * by the ColumnPropertyEditor.
 */
public class VisualColumnFactory extends ColumnWrapperFactory
{
  public static VisualColumnFactory getVisualColumnFactory()
  {
    // One shared instance, created on the first call. The private constructor makes this the only
    // way to get one.
    if (_sFactory == null)
      _sFactory = new VisualColumnFactory();
    
    return _sFactory;
  }
  
  public ColumnWrapper createColumnWrapper(Column column)
  {
    return new VisualColumn(column);    
  }
  
  private VisualColumnFactory()
  {
    // Keep creation private.    
  }
  
  private static VisualColumnFactory _sFactory;
}
