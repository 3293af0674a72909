package oracle.bali.dbUI.columnPropertyEditor;

import java.util.Locale;

import oracle.bali.dbUI.db.Column;

/**
 * A ColumnWrapper implementation which provides a property for setting
 * and retrieving a human displayable name and width.  This class provides
 * a property of displaying the column in a view.
 * <br>
 * The name and width represents the data as it should be rendered physically by a client. 
 * They have no relation to the type, declared data type, or nullability of the column.
 * <p>
 *
 * @see VisualColumnFactory
 */
public class VisualColumn extends ColumnWrapper
{
  //////////////////////////////////////////////////////////////////////////////
  // Instance members.
  //////////////////////////////////////////////////////////////////////////////
  
  private boolean _visible;
  private String  _name;
  private int     _width;
  
  private static final int _DEFAULT_WIDTH = 100;
  
  //////////////////////////////////////////////////////////////////////////////
  // Public API.
  //////////////////////////////////////////////////////////////////////////////
  
  
  /**
   * Constructs a VisualColumn with the passed in column.
   * @param column the source column
   */
  public VisualColumn(Column column)
  {
    super(column);
    
    // The display name is read once, in the default locale, at construction. Later locale changes
    // do not affect it.
    _name = column.getDisplayName(Locale.getDefault());
    // Width starts at 100 pixels and is never validated.
    _width = _DEFAULT_WIDTH;
    _visible = true;
  }
  
  
  /**
   * Returns the display name for this column.  By default, this name is the same as that
   * returned from <code>Column.getDisplayName</code> method.
   * @param locale the locale used for displaying the name
   * @return the name for displaying this column
   * @see #setDisplayName(String)
   */
  public String getDisplayName(Locale locale)
  {
    // The locale is ignored. This returns the same stored name as getDisplayName().
    return _name;    
  }
  
  /**
   * Returns the general name for this column.  This name is exactly what was passed into the 
   * property <code>setDisplayName</code> method.
   * @return the name for displaying this column
   * @see #setDisplayName(String)
   */  
  public String getDisplayName()
  {
    return _name;    
  }

  /**
   * Sets the name used for displaying this column.  The name has a default value corresponding 
   * to the display name of the source column this was constructed with.
   * @param name the name used for this column
   * @see #getDisplayName(Locale)
   */
  public void setDisplayName(String name)
  {
    _name = name;
  }
  
  /**
   * Returns an int representing the pixels width of this column.  By default, the
   * width is 100 pixels.  A value of less than one should be considered invalid; It will
   * not discourage or restrict a grid client who is dealing with columns to set such a value.  
   * @return the width of this column
   * @see #setWidth
   */
  public int getWidth()
  {
    return _width;    
  }

  /**
   * Sets the pixels width of this column.  The width is 100 pixels by default.
   * This is not restricted to any algorithm that a grid might use to set a maximum
   * width such as as title width; It simply maintains the width and does not perform any checks.
   * The width is the size of a column in pixels as it should be displayed.  
   * @param width the pixel width of this column
   * @see #getWidth
   */
  public void setWidth(int width)
  {
    // Any int is accepted, including zero or negative values.
    _width = width;
  }
  
  /**
   * Returns a boolean if this column should be visibly rendered in a view.  By
   * default, this method returns true.  This will only denote the visible
   * state of this column and no other information of the underlying source table.
   * @return true if this column should be visible
   * @see #setVisible
   */
  public boolean isVisible()
  {
    return _visible;
  }
  
  /**
   * Sets whether or not this column should be visibly rendered in a view.  
   * True is the default value.  Note that this has no relation with the actual data which 
   * is contained or may be contained in the table of the column or how other hierarchial data
   * is related to this column.  It is merely a reference for client UI to use as it creates
   * a view and sets the proper visual state of this column in the grid.
   * @param visible true if this column should be visible
   * @see #isVisible
   */
  public void setVisible(boolean visible)
  {
    _visible = visible;
  }
}
