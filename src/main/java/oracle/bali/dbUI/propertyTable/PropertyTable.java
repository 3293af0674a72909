package oracle.bali.dbUI.propertyTable;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.sort.Comparator;

/**
 * A table of the bean properties of a set of objects of one class: a row
 * for each object, a column for each property its customizer displays.
 * A cell shows the value of the property's read method; an edit is written
 * back through the write method.  A double click on a column's header sorts
 * the rows by that column (again: the other way round) and tells the
 * PropertyTableListeners.
 */
public class PropertyTable extends SpreadTable
{
  public PropertyTable()
  {
    _model = new Model();
    getColumnHeader().addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        // Only a double click sorts; single clicks are left to the header.
        if (e.getClickCount() != 2)
          return;
        Header header = getColumnHeader();
        // The click is in the header's outer coordinates, but items are found by canvas
        // coordinates.
        Point p = header.convertOuterToCanvas(e.getX(), e.getY());
        int column = header.getItemAt(p.x, p.y);
        // The column is negative when the click is on no column.
        if (column >= 0)
          sortColumn(column);
      }
    });
  }

  /** The objects shown, one a row in model order, or null. */
  public Object[] getObjects()
  {
    return _objects;
  }

  /**
   * Shows the objects, whose properties are those of the first object's
   * class; null or none leaves the table empty.
   */
  public void setObjects(Object[] objects)
  {
    // The array is copied because sorting reorders it in place, which leaves the caller's array
    // alone. Null and empty both become null, so the rest only checks for null.
    _objects = (objects == null || objects.length == 0) ? null
                                                         : objects.clone();
    // New objects are not sorted, so the next sort of any column is ascending.
    _sortedColumn = -1;
    _updateProperties();
  }

  /** The property of the column, or null. */
  public PropertyDescriptor getPropertyAt(int column)
  {
    return (column < 0 || column >= _properties.length) ? null
                                                        : _properties[column];
  }

  /** The column of the property, or -1. */
  public int getPropertyIndex(PropertyDescriptor prop)
  {
    // A name match finds the column for a descriptor from another introspection of the class. A
    // null prop matches no column.
    for (int i = 0; i < _properties.length; i++)
      if (_properties[i] == prop ||
          (prop != null && _properties[i].getName().equals(prop.getName())))
        return i;
    return -1;
  }

  /** Moves the column to the place on screen of the visual index. */
  public void setColumnVisibleIndex(int column, int visualIndex)
  {
    // The column is moved only when it is not already at that place.
    if (getGrid().getColumnVisibleIndex(column) != visualIndex)
      getColumnHeader().moveItem(column, visualIndex);
  }

  public PropertyTableCustomizer getCustomizer()
  {
    // Without a customizer of its own, the table uses the shared default one.
    return (_customizer == null) ?
      PropertyTableCustomizer.getPropertyTableCustomizer() : _customizer;
  }

  /** Sets the customizer, null for the default, and shows the properties anew. */
  public void setCustomizer(PropertyTableCustomizer customizer)
  {
    // Setting the same customizer again does not rebuild the columns.
    if (_customizer != customizer)
    {
      _customizer = customizer;
      _updateProperties();
    }
  }

  /**
   * Sorts the rows by the values of the column, ascending, or descending
   * when the rows are already sorted ascending by it, and tells the
   * listeners.
   */
  public void sortColumn(int column)
  {
    if (_objects == null || column < 0 || column >= _properties.length)
      return;
    // Sorting the same column again flips the direction, and any other column starts ascending.
    // For example, column 2 sorts ascending, then descending, then ascending again.
    final boolean ascending = !(_sortedColumn == column && _ascending);
    final PropertyDescriptor prop = _properties[column];
    final Comparator comparator = getCustomizer().getComparator(prop);
    // This reorders the table's own copy, so getObjects returns the new order. Each comparison
    // calls the read methods again. Arrays.sort of objects is stable, so equal values keep their
    // earlier order.
    Arrays.sort(_objects, new java.util.Comparator()
    {
      public int compare(Object o1, Object o2)
      {
        int result = comparator.compare(_read(o1, prop), _read(o2, prop));
        return ascending ? result : -result;
      }
    });
    _sortedColumn = column;
    _ascending = ascending;
    // Every row may have moved, so all rows are invalidated.
    _model.invalidate();
    repaint();

    PropertyTableEvent e = new PropertyTableEvent(
      this, PropertyTableEvent.COLUMN_SORTED, column, ascending);
    // The listeners are copied, so one may add or remove listeners while it is told.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((PropertyTableListener) listeners[i]).columnSorted(e);
  }

  public void addPropertyTableListener(PropertyTableListener listener)
  {
    // A listener added twice is told only once.
    if (!_listeners.contains(listener))
      _listeners.addElement(listener);
  }

  public void removePropertyTableListener(PropertyTableListener listener)
  {
    _listeners.removeElement(listener);
  }

  /** The widths depend on the font, known once the table is shown. */
  public void addNotify()
  {
    super.addNotify();
    // This must come after super.addNotify, because only then does the table have a font to
    // measure.
    _updateColumns();
  }

  // The columns: the displayed properties of the first object's class.
  private void _updateProperties()
  {
    Vector props = new Vector();
    if (_objects != null)
    {
      try
      {
        // Only the first object's class is introspected, so every object must have the read and
        // write methods of that class.
        BeanInfo info = Introspector.getBeanInfo(_objects[0].getClass());
        PropertyDescriptor[] all = info.getPropertyDescriptors();
        PropertyTableCustomizer customizer = getCustomizer();
        for (int i = 0; i < all.length; i++)
          if (customizer.displayProperty(all[i]))
            props.addElement(all[i]);
      }
      catch (IntrospectionException e)
      {
        // The introspection failure reaches the caller unchecked, as a bad argument to setObjects.
        throw new IllegalArgumentException(e.getMessage());
      }
    }
    _properties = new PropertyDescriptor[props.size()];
    props.copyInto(_properties);

    Locale locale = LocaleUtils.getDefaultableLocale(this);
    String[] names = new String[_properties.length];
    for (int i = 0; i < names.length; i++)
      names[i] = getCustomizer().getDisplayName(_properties[i], locale);

    setModels(null, null, null);
    setModels(_model, new ArrayOneDModel(names), null);
    // Painters, editors and widths are set by column index, so they are set again after the models
    // change.
    _updateColumns();
  }

  // The painters, editors and widths of the columns from the customizer.
  private void _updateColumns()
  {
    PropertyTableCustomizer customizer = getCustomizer();
    Grid grid = getGrid();
    for (int i = 0; i < _properties.length; i++)
    {
      grid.setColumnPainter(i, customizer.getPainter(_properties[i]));
      grid.setColumnCellInputHandler(i,
                                     customizer.getCellInputHandler(_properties[i]));
    }
    Font font = getFont();
    // Before the table is shown there is no font, and the widths wait for addNotify.
    if (font == null)
      return;
    FontMetrics fm = getFontMetrics(font);
    Locale locale = LocaleUtils.getDefaultableLocale(this);
    for (int i = 0; i < _properties.length; i++)
      setColumnWidth(i, customizer.getColumnWidth(_properties[i], fm, locale));
  }

  static Object _read(Object object, PropertyDescriptor prop)
  {
    try
    {
      // A read method takes no arguments. Failures become unchecked, with an exception thrown by
      // the getter given by its toString.
      return prop.getReadMethod().invoke(object, (Object[]) null);
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
    catch (InvocationTargetException e)
    {
      throw new IllegalStateException(e.getTargetException().toString());
    }
  }

  // An edited value as the property's type: a text is turned into a
  // boolean, character or number of the property.
  static Object _convert(Object value, Class type)
  {
    // Values that are not text, and text for String or Object properties, pass through unchanged.
    if (!(value instanceof String) || type == String.class || type == Object.class)
      return value;
    // Surrounding blanks are dropped, so " 42 " gives 42.
    String text = ((String) value).trim();
    if (type.isPrimitive())
    {
      // Blank text gives null, which setData drops for primitive types, so the property keeps its
      // value.
      if (text.length() == 0)
        return null;
      // This maps a primitive type to its wrapper, for example int to Integer. The two arrays must
      // list the types in the same order.
      type = _WRAPPERS[Arrays.asList(_PRIMITIVES).indexOf(type)];
    }
    else if (text.length() == 0)
      return null;
    if (type == Character.class)
      return Character.valueOf(text.charAt(0));
    try
    {
      // The wrapper's static valueOf(String) parses the text: "42" gives Integer 42.
      // Boolean.valueOf gives false for any text but "true" in any case.
      Method valueOf = type.getMethod("valueOf", new Class[] { String.class });
      return valueOf.invoke(null, new Object[] { text });
    }
    catch (NoSuchMethodException e)
    {
      // A type with no public valueOf(String) gets the trimmed-off original text unchanged.
      return value;
    }
    catch (IllegalAccessException e)
    {
      return value;
    }
    catch (InvocationTargetException e)
    {
      // not a value of the type: the edit is dropped
      return _INVALID;
    }
  }

  /** The properties of the objects, read and written through the beans. */
  private class Model extends AbstractTwoDModel
  {
    public int getColumnCount()
    {
      return _properties.length;
    }

    public int getRowCount()
    {
      // With no objects there are no rows, whatever the columns.
      return (_objects == null) ? 0 : _objects.length;
    }

    public Object getData(int column, int row)
    {
      // Values are read anew on each call, not cached.
      return _read(_objects[row], _properties[column]);
    }

    public void setData(int column, int row, Object data)
    {
      PropertyDescriptor prop = _properties[column];
      Method write = prop.getWriteMethod();
      // An edit to a read-only property is ignored.
      if (write == null)
        return;
      Object value = _convert(data, prop.getPropertyType());
      // Unparsable text, and blank text for a primitive, leave the property as it was.
      if (value == _INVALID ||
          (value == null && prop.getPropertyType().isPrimitive()))
        return;
      try
      {
        write.invoke(_objects[row], new Object[] { value });
      }
      catch (IllegalAccessException e)
      {
        throw new IllegalStateException(e.getMessage());
      }
      catch (InvocationTargetException e)
      {
        // An exception thrown by the setter reaches the caller as a bad argument.
        throw new IllegalArgumentException(e.getTargetException().toString());
      }
      // Only the edited cell is repainted.
      fireModelEvent(TwoDModelEvent.INVALIDATE_CELLS, column, 1, row, 1);
    }

    void invalidate()
    {
      fireModelEvent(TwoDModelEvent.INVALIDATE_ROWS, 0, getRowCount());
    }
  }

  /**
   * This is a marker distinct from null and from every value, which tells setData to drop the
   * edit.
   */
  private static final Object _INVALID = new Object();
  private static final Class[] _PRIMITIVES = {
    Boolean.TYPE, Character.TYPE, Byte.TYPE, Short.TYPE, Integer.TYPE,
    Long.TYPE, Float.TYPE, Double.TYPE };
  private static final Class[] _WRAPPERS = {
    Boolean.class, Character.class, Byte.class, Short.class, Integer.class,
    Long.class, Float.class, Double.class };

  private final Model _model;
  private Object[] _objects;
  /**
   * The array is empty rather than null, so the column loops work before any objects are set.
   */
  private PropertyDescriptor[] _properties = new PropertyDescriptor[0];
  private PropertyTableCustomizer _customizer;
  /**
   * A value of -1 means that no column is sorted.
   */
  private int _sortedColumn = -1;
  private boolean _ascending;
  private final Vector _listeners = new Vector();
}
