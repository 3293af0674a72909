package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JPopupMenu;

import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.model.TwoDModel;

/**
 * A button showing the selected color, which drops down a
 * {@link ColorPalettePane} to pick another one. Only colors of the palette or
 * of the custom palette can be selected, unless editing is allowed; no color
 * (null) only when transparency is allowed. A change of the selection fires a
 * <code>selectedColor</code> property change.
 */
public class ColorChoice extends PushButton
{
  public static final String PROPERTY_SELECTED_COLOR = "selectedColor";
  public static final String PROPERTY_AUTOMATIC_SELECTED = "automaticSelected";

  public ColorChoice()
  {
    // Defaults to built-in palette 1, with 40 colors.
    this(ColorGrid.getColorPalette(1));
  }

  public ColorChoice(TwoDModel colorPalette)
  {
    _pane = new ColorPalettePane(colorPalette);
    _pane.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Automatic is cleared before the color changes, so listeners of selectedColor already
          // see it off.
          _popup.setVisible(false);
          setAutomaticSelected(false);
          setSelectedColor(_pane.getSelectedColor());
        }
      });
    _popup = new JPopupMenu();
    _popup.add(_pane);

    // The initial selection is the palette's top-left cell. A missing or empty palette leaves it
    // null.
    if ((colorPalette != null) && (colorPalette.getColumnCount() > 0) &&
        (colorPalette.getRowCount() > 0))
      _selected = (Color)colorPalette.getData(0, 0);
    _pane.setSelectedColor(_selected);

    // The swatch reads the selection each time it paints; subclasses replace it
    // through updateIconColor() once they are built.
    setIcon(new Swatch());
    addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // The popup is placed by the button's screen position, so it is only shown while the
          // button is on screen.
          if (isShowing())
            _popup.show(ColorChoice.this, 0, getHeight());
        }
      });
  }

  /**
   * Whether the color is one of the palette's.
   */
  public static boolean isColorInPalette(TwoDModel palette, Color color)
  {
    // A missing palette holds no color; a null color matches an empty cell.
    if (palette == null)
      return false;

    for (int row = 0; row < palette.getRowCount(); row++)
      for (int column = 0; column < palette.getColumnCount(); column++)
        if ((color == null) ? (palette.getData(column, row) == null)
                            : color.equals(palette.getData(column, row)))
          return true;
    return false;
  }

  public TwoDModel getColorPalette()
  {
    return _pane.getColorPalette();
  }

  public void setColorPalette(TwoDModel colorPalette)
  {
    _pane.setColorPalette(colorPalette);
    // The selection is kept as it is, even if the new palette lacks it; the pane is only told
    // again so it can mark it.
    _pane.setSelectedColor(_selected);
  }

  public TwoDModel getCustomColorPalette()
  {
    return _pane.getCustomColorPalette();
  }

  /**
   * The custom colors, offered below the palette; null for none.
   */
  public void setCustomColorPalette(TwoDModel customColorPalette)
  {
    _pane.setCustomColorPalette(customColorPalette);
    _pane.setSelectedColor(_selected);
  }

  public ColorPalettePane getColorPalettePane()
  {
    return _pane;
  }

  /**
   * Whether colors outside the palettes, such as edited custom colors, may be
   * selected.
   */
  public void setEditAllowed(boolean editAllowed)
  {
    // Only checked when a color is selected; the current selection is not checked again.
    _editAllowed = editAllowed;
  }

  public boolean isEditAllowed()
  {
    return _editAllowed;
  }

  /**
   * Whether no color (null) may be selected; the pane then offers it.
   */
  public void setTransparentAllowed(boolean transparentAllowed)
  {
    _transparentAllowed = transparentAllowed;
    _pane.setTransparentVisible(transparentAllowed);
  }

  public boolean isTransparentAllowed()
  {
    return _transparentAllowed;
  }

  public Color getSelectedColor()
  {
    return _selected;
  }

  public void setSelectedColor(Color color)
  {
    setSelectedColor(color, true);
  }

  /**
   * Selects the color; with fireEvent, a change is reported to the
   * property change listeners.
   *
   * @exception IllegalArgumentException If the color may not be selected.
   */
  public void setSelectedColor(Color color, boolean fireEvent)
  {
    if (color == null)
    {
      // Rejected colors throw before anything changes, so the selection, the pane and the
      // listeners are left as they were.
      if (!_transparentAllowed)
        throw new IllegalArgumentException("No color is not allowed");
    }
    else if (!_editAllowed &&
             !isColorInPalette(getColorPalette(), color) &&
             !isColorInPalette(getCustomColorPalette(), color))
    {
      throw new IllegalArgumentException("Color not in the palette: " + color);
    }

    Color old = _selected;
    _selected = color;
    // The pane and the icon are updated even when the color is unchanged. Setting an equal color
    // fires no event, but null over null does.
    _pane.setSelectedColor(color);
    updateIconColor();
    if (fireEvent)
      firePropertyChange(PROPERTY_SELECTED_COLOR, old, color);
  }

  /**
   * Whether Automatic (no color of the user's: the view picks the color itself) may be chosen.
   */
  public void setAutomaticAllowed(boolean automaticAllowed)
  {
    _automaticAllowed = automaticAllowed;
    // Turning Automatic off also drops a current Automatic choice.
    if (!automaticAllowed)
      setAutomaticSelected(false);
  }

  public boolean isAutomaticAllowed()
  {
    return _automaticAllowed;
  }

  /**
   * Chooses Automatic, or leaves it; Automatic can only be chosen while it is allowed. A change
   * fires an <code>automaticSelected</code> property change.
   */
  public void setAutomaticSelected(boolean automaticSelected)
  {
    boolean old = _automaticSelected;
    // Asking for Automatic while it is not allowed leaves it off.
    _automaticSelected = automaticSelected && _automaticAllowed;
    // The boolean form fires only when the value really changed.
    firePropertyChange(PROPERTY_AUTOMATIC_SELECTED, old, _automaticSelected);
  }

  public boolean isAutomaticSelected()
  {
    return _automaticSelected;
  }

  /** Whether the palette is dropped down. */
  public boolean isPopupVisible()
  {
    return _popup.isVisible();
  }

  /**
   * The color of the palettes nearest to the color, by the distance of their
   * red, green and blue values. No color stays no color when that is allowed.
   */
  public Color getClosestColor(Color color)
  {
    // Without transparency, null gets the first color found, scanning the palette before the
    // custom palette and each row by row.
    if ((color == null) && _transparentAllowed)
      return null;

    Color closest = null;
    // Starts at the maximum, so the first candidate always wins a first comparison.
    long best = Long.MAX_VALUE;
    TwoDModel[] palettes = { getColorPalette(), getCustomColorPalette() };
    for (TwoDModel palette : palettes)
    {
      if (palette == null)
        continue;
      for (int row = 0; row < palette.getRowCount(); row++)
      {
        for (int column = 0; column < palette.getColumnCount(); column++)
        {
          Color candidate = (Color)palette.getData(column, row);
          if (candidate == null)
            continue;
          if (color == null)
            return candidate;
          long dr = candidate.getRed() - color.getRed();
          long dg = candidate.getGreen() - color.getGreen();
          long db = candidate.getBlue() - color.getBlue();
          // Squared distance: for (200,0,0), 0x800000 scores 72² = 5184 and 0xFF0000 scores 55² =
          // 3025, so the brighter red wins.
          long distance = dr * dr + dg * dg + db * db;
          // Strict, so on a tie the earlier color wins and the palette comes before the custom
          // palette. Null only when both palettes hold no colors.
          if (distance < best)
          {
            best = distance;
            closest = candidate;
          }
        }
      }
    }
    return closest;
  }

  /**
   * Shows the selected color on the button.
   */
  /**
   * Closes the palette popup and lets go of it, for a choice that is no longer used.
   */
  public void dispose()
  {
    // After this the popup is empty.
    _popup.setVisible(false);
    _popup.removeAll();
  }

  protected void updateIconColor()
  {
    // The icon comes from getColorIcon, so a subclass's override is used from then on.
    setIcon(getColorIcon());
  }

  /**
   * An icon showing the selected color; a crossed box for no color.
   */
  protected Icon getColorIcon()
  {
    return new Swatch();
  }

  private class Swatch implements Icon
  {
    public int getIconWidth()
    {
      // The swatch is 24 by 12 pixels.
      return 24;
    }

    public int getIconHeight()
    {
      return 12;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      Color color = getSelectedColor();
      if (color != null)
      {
        // Disabled buttons show gray instead of the color.
        g.setColor(c.isEnabled() ? color : Color.lightGray);
        g.fillRect(x, y, getIconWidth(), getIconHeight());
      }
      g.setColor(Color.gray);
      g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
      if (color == null)
        g.drawLine(x, y + getIconHeight() - 1, x + getIconWidth() - 1, y);
    }
  }

  private final ColorPalettePane _pane;
  private final JPopupMenu _popup;
  private Color _selected;
  private boolean _editAllowed;
  private boolean _transparentAllowed;
  private boolean _automaticAllowed;
  private boolean _automaticSelected;
}
