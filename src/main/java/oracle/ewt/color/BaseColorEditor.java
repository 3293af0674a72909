package oracle.ewt.color;

import java.awt.Color;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.util.LocaleUtils;

/**
 * Base of the panes that edit a color in one color model. The color set
 * from outside is shown through colorChanged; a color the user makes is
 * stored by storeColor and reported as a change of the "color" property.
 * The labels come from the ColorBundle of the component's locale.
 */
abstract class BaseColorEditor extends LWComponent
{
  protected BaseColorEditor()
  {
  }

  public Color getColor()
  {
    return _color;
  }

  /**
   * Shows the color, without reporting a change.
   */
  public void setColor(Color color)
  {
    _color = color;
    // A null color is kept but not shown; colorChanged never gets null.
    if (color != null)
      colorChanged(color);
  }

  /** Shows a color set from outside. */
  protected abstract void colorChanged(Color newColor);

  /** Sets the texts of the labels for the locale. */
  protected abstract void updateLabels(Locale locale);

  /**
   * Keeps a color the user made and reports the change of "color".
   */
  protected void storeColor(Color color)
  {
    Color old = _color;
    _color = color;
    firePropertyChange("color", old, color);
  }

  public void addNotify()
  {
    super.addNotify();
    // Labels are set when the editor is added and again on each locale change.
    updateLabels(LocaleUtils.getDefaultableLocale(this));
  }

  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    updateLabels(LocaleUtils.getDefaultableLocale(this));
  }

  /**
   * The text of the key in the ColorBundle for the locale, or the key when
   * the bundle lacks it.
   */
  /**
   * The translation of the key for this editor's locale.
   */
  String __getTranslatedString(String key)
  {
    return __getTranslatedString(LocaleUtils.getDefaultableLocale(this), key);
  }

  /**
   * A missing bundle or key both give back the key itself.
   */
  static String __getTranslatedString(Locale locale, String key)
  {
    try
    {
      return ResourceBundle.getBundle(_RESOURCE,
               LocaleUtils.getTranslationLocale(locale)).getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }

  private Color _color;

  private static final String _RESOURCE = "oracle.ewt.color.resource.ColorBundle";
}
