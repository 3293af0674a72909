package oracle.bali.dbUI.propertyTable;

import java.awt.FontMetrics;
import java.beans.PropertyDescriptor;
import java.text.Collator;
import java.util.Locale;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TruncatingTextPainter;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.StringComparator;

/**
 * Decides how a PropertyTable shows the properties of its objects: which
 * properties get a column, their header text and width, and the painter,
 * input handler and comparator of each column.  Subclasses override what
 * they change; the shared instance is the default of every table.
 */
public class PropertyTableCustomizer
{
  public static PropertyTableCustomizer getPropertyTableCustomizer()
  {
    // This is the default of every table whose customizer is null.
    return _sInstance;
  }

  /** The header text of the property's column. */
  public String getDisplayName(PropertyDescriptor prop, Locale locale)
  {
    return prop.getDisplayName();
  }

  /**
   * Whether the property gets a column: readable properties that are not
   * hidden, expert, indexed or the object's class.
   */
  public boolean displayProperty(PropertyDescriptor prop)
  {
    // Every object has getClass, so the "class" property is left out by name.
    return prop.getReadMethod() != null && prop.getPropertyType() != null &&
           !prop.isHidden() && !prop.isExpert() &&
           !"class".equals(prop.getName());
  }

  /** The width of the property's column: its header text with a margin. */
  public int getColumnWidth(PropertyDescriptor prop, FontMetrics fm,
                            Locale locale)
  {
    // There is a 16-pixel margin. For example, a 40-pixel header text gives 56, which is raised to
    // the 60 minimum. Without metrics the width is 60.
    int width = (fm == null) ? _MIN_WIDTH
                             : fm.stringWidth(getDisplayName(prop, locale)) + 16;
    return Math.max(width, _MIN_WIDTH);
  }

  public Painter getPainter(PropertyDescriptor prop)
  {
    return getPainter(prop.getPropertyType());
  }

  /** Read-only properties are not edited. */
  public CellInputHandler getCellInputHandler(PropertyDescriptor prop)
  {
    // A property without a write method gets no editor, whatever its type.
    if (prop.getWriteMethod() == null)
      return NullInputHandler.getCellInputHandler();
    return getCellInputHandler(prop.getPropertyType());
  }

  public Comparator getComparator(PropertyDescriptor prop)
  {
    return getComparator(prop.getPropertyType());
  }

  /** The painter of a value of the type: a check box for booleans, else text. */
  public Painter getPainter(Class type)
  {
    if (type == Boolean.class || type == Boolean.TYPE)
      return CheckPainter.getPainter();
    return _TEXT_PAINTER;
  }

  /**
   * The editor of a value of the type: a check box for booleans, a text
   * field for strings, characters and numbers, none for other types.
   */
  public CellInputHandler getCellInputHandler(Class type)
  {
    if (type == Boolean.class || type == Boolean.TYPE)
      return BooleanInputHandler.getCellInputHandler();
    // Every primitive type, such as int or long, gets a text field too.
    if (type == String.class || type == Character.class ||
        type == Character.TYPE || Number.class.isAssignableFrom(type) ||
        (type != null && type.isPrimitive()))
      return TextFieldInputHandler.createTextFieldInputHandler();
    return NullInputHandler.getCellInputHandler();
  }

  /**
   * Values that are Comparable of one class are compared so; all others
   * by their strings, nulls first.
   */
  public Comparator getComparator(Class type)
  {
    // The type is ignored, and one comparator serves every column.
    return _COMPARATOR;
  }

  private static final int _MIN_WIDTH = 60;
  private static final Painter _TEXT_PAINTER = new TruncatingTextPainter();
  private static final Comparator _COMPARATOR = new Comparator()
  {
    public int compare(Object o1, Object o2)
    {
      if (o1 == null || o2 == null)
        return (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
      // Both values must be of exactly one class, so an Integer and a Long are compared by their
      // strings.
      if (o1 instanceof Comparable && o1.getClass() == o2.getClass())
        return ((Comparable) o1).compareTo(o2);
      // The collator is the one for the default locale when the class was loaded.
      return _STRINGS.compare(o1, o2);
    }
  };
  /**
   * _COMPARATOR reads this field only when it compares, so it may be declared after it.
   */
  private static final Comparator _STRINGS =
    new StringComparator(Collator.getInstance());
  private static final PropertyTableCustomizer _sInstance =
    new PropertyTableCustomizer();
}
