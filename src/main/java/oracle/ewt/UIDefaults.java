package oracle.ewt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import oracle.ewt.graphics.ImageSet;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;

/**
 * A table of the values a look and feel paints with: colors, fonts,
 * painters and the UIs of the components, by key. A value may be an
 * Instantiator, which builds the real value when it is first read.
 */
public abstract class UIDefaults
{
  /**
   * A deferred value of the table, built when it is read.
   */
  public interface Instantiator
  {
    /**
     * Builds the value of the key; comp is the component a UI is built
     * for, or null.
     */
    public Object instantiate(UIDefaults defaults, Object key, LWComponent comp);
  }

  /** The stored value of the key, or null; instantiators are not run. */
  protected abstract Object getRaw(Object key);

  /** Stores the value of the key; a null value removes it. */
  public abstract void put(Object key, Object value);

  /**
   * Returns the value of the key, building and keeping it first when it is
   * deferred.
   */
  public Object get(Object key)
  {
    // Only an Instantiator is built here, and it is given no component.
    return _resolve(key, getRaw(key), null);
  }

  /**
   * Stores alternating keys and values.
   */
  public void putDefaults(Object[] keyValueList)
  {
    // With an odd length, the last key has no value and is ignored.
    for (int i = 0; i + 1 < keyValueList.length; i += 2)
      put(keyValueList[i], keyValueList[i + 1]);
  }

  public Color getColor(Object key)
  {
    Object value = get(key);
    // Each typed getter returns null when the value is missing or of another type, rather than
    // throwing.
    return (value instanceof Color) ? (Color)value : null;
  }

  public Font getFont(Object key)
  {
    Object value = get(key);
    return (value instanceof Font) ? (Font)value : null;
  }

  public String getString(Object key)
  {
    Object value = get(key);
    return (value instanceof String) ? (String)value : null;
  }

  public Image getImage(Object key)
  {
    Object value = get(key);
    return (value instanceof Image) ? (Image)value : null;
  }

  public ImageSet getImageSet(Object key)
  {
    Object value = get(key);
    return (value instanceof ImageSet) ? (ImageSet)value : null;
  }

  public Painter getPainter(Object key)
  {
    Object value = get(key);
    return (value instanceof Painter) ? (Painter)value : null;
  }

  public BorderPainter getBorderPainter(Object key)
  {
    Object value = get(key);
    return (value instanceof BorderPainter) ? (BorderPainter)value : null;
  }

  public boolean getBoolean(Object key)
  {
    // Only a stored Boolean.TRUE gives true. A missing or non-Boolean value gives false.
    return Boolean.TRUE.equals(get(key));
  }

  public int getInt(Object key)
  {
    Object value = get(key);
    // A missing or non-Integer value reads as 0, so 0 cannot show whether the key is present.
    return (value instanceof Integer) ? ((Integer)value).intValue() : 0;
  }

  /**
   * Returns the UI of the component, looked up by its UI class id; a
   * component whose id has no entry gets the UI of "ComponentUI".
   */
  public ComponentUI getUI(LWComponent comp)
  {
    // The component must not be null.
    Object key = comp.getUIClassID();
    Object value = _resolve(key, getRaw(key), comp);
    // The fallback also applies when the key holds a value that is not a ComponentUI. The same
    // component is passed to the fallback's instantiator.
    if (!(value instanceof ComponentUI))
      value = _resolve(_COMPONENT_UI, getRaw(_COMPONENT_UI), comp);
    // Null when neither key gives a ComponentUI.
    return (value instanceof ComponentUI) ? (ComponentUI)value : null;
  }

  private static final String _COMPONENT_UI = "ComponentUI";

  private Object _resolve(Object key, Object value, LWComponent comp)
  {
    // Any value that is not an Instantiator, null included, is returned as stored.
    if (value instanceof Instantiator)
      return ((Instantiator)value).instantiate(this, key, comp);
    return value;
  }
}
