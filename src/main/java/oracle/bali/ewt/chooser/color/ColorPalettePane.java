package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;

import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.share.nls.StringUtils;

/**
 * The pane a {@link ColorChoice} drops down: the palette's swatches, the
 * custom colors below them, a button for no color and one that edits a
 * custom color. A color picked in it is reported to the action listeners.
 */
public class ColorPalettePane extends JPanel
{
  public static final String PROPERTY_SELECTED_COLOR = "selectedColor";

  public ColorPalettePane(TwoDModel colorPalette)
  {
    super(new BorderLayout());

    PropertyChangeListener picked = new PropertyChangeListener()
      {
        public void propertyChange(PropertyChangeEvent e)
        {
          // While setSelectedColor marks the grids, any selection change they report is ignored.
          // This includes the marking done by _pick itself, which would otherwise report each pick
          // a second time.
          if (!_updating)
            _pick((Color)e.getNewValue());
        }
      };

    _main = new ColorGrid(colorPalette);
    _main.addPropertyChangeListener(ColorGrid.PROPERTY_SELECTED_COLOR, picked);
    // The custom grid starts with no palette and hidden. setCustomColorPalette and
    // setCustomColorsVisible fill and show it.
    _custom = new ColorGrid(null);
    _custom.addPropertyChangeListener(ColorGrid.PROPERTY_SELECTED_COLOR, picked);
    _custom.setVisible(false);

    ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE, Locale.getDefault());
    _noColor = new JButton(StringUtils.stripMnemonic(bundle.getString("COLORCHOICE.NO_COLOR")));
    // Picking no color is reported to the listeners like any other pick, with null as the selected
    // color.
    _noColor.addActionListener(e -> _pick(null));
    _noColor.setVisible(false);
    _edit = new JButton(StringUtils.stripMnemonic(bundle.getString("COLORCHOICE.EDIT_COLOR")));
    _edit.addActionListener(e -> _editCustomColor());
    _edit.setVisible(false);
    _editTitle = StringUtils.stripMnemonic(bundle.getString("COLORPALETTE.COLOR_PALETTE_TITLE"));

    JPanel grids = new JPanel();
    grids.setLayout(new BoxLayout(grids, BoxLayout.Y_AXIS));
    grids.add(_main);
    grids.add(_custom);
    JPanel buttons = new JPanel(new GridLayout(0, 1));
    buttons.add(_noColor);
    buttons.add(_edit);
    add(grids, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  public TwoDModel getColorPalette()
  {
    return _main.getColorPalette();
  }

  public void setColorPalette(TwoDModel colorPalette)
  {
    _main.setColorPalette(colorPalette);
  }

  public TwoDModel getCustomColorPalette()
  {
    return _custom.getColorPalette();
  }

  public void setCustomColorPalette(TwoDModel customColorPalette)
  {
    _custom.setColorPalette(customColorPalette);
  }

  /**
   * Whether the custom colors are shown below the palette.
   */
  public void setCustomColorsVisible(boolean visible)
  {
    _custom.setVisible(visible);
  }

  public boolean isCustomColorsVisible()
  {
    return _custom.isVisible();
  }

  /**
   * Whether the button that edits a custom color is shown.
   */
  public void setEditVisible(boolean visible)
  {
    _edit.setVisible(visible);
  }

  public boolean isEditVisible()
  {
    return _edit.isVisible();
  }

  /**
   * Whether the button that picks no color is shown.
   */
  public void setTransparentVisible(boolean visible)
  {
    _noColor.setVisible(visible);
  }

  /**
   * Marks the color in the swatches, without reporting it as picked.
   */
  public void setSelectedColor(Color color)
  {
    // The flag is cleared in finally, so an exception from a grid cannot leave later picks
    // ignored.
    _updating = true;
    try
    {
      _main.setSelectedColor(color);
      _custom.setSelectedColor(color);
    }
    finally
    {
      _updating = false;
    }
  }

  public Color getSelectedColor()
  {
    return _main.getSelectedColor();
  }

  /**
   * Puts the color into the first empty cell of the custom colors, or the
   * last cell when they are full, and picks it. Returns false when there is
   * no custom palette.
   */
  public boolean addCustomColor(Color color)
  {
    TwoDModel custom = getCustomColorPalette();
    // A zero-sized palette has no cell to write. A null color is refused, so null keeps meaning an
    // empty cell.
    if ((custom == null) || (color == null) ||
        (custom.getColumnCount() == 0) || (custom.getRowCount() == 0))
      return false;

    // This is the cell used when no cell is null, the bottom-right one. In a full 8 by 2 palette
    // it is column 7, row 1.
    int column = custom.getColumnCount() - 1;
    int row = custom.getRowCount() - 1;
    // The search is row by row, left to right; the labeled break leaves both loops at the first
    // empty cell.
    search:
    for (int r = 0; r < custom.getRowCount(); r++)
    {
      for (int c = 0; c < custom.getColumnCount(); c++)
      {
        if (custom.getData(c, r) == null)
        {
          column = c;
          row = r;
          break search;
        }
      }
    }
    // The model is written directly, so the grid is repainted here to show the new cell.
    custom.setData(column, row, color);
    _custom.repaint();
    _pick(color);
    return true;
  }

  private void _editCustomColor()
  {
    Color color = JColorChooser.showDialog(this, _editTitle, getSelectedColor());
    // showDialog returns null when the dialog is cancelled, and then nothing is added.
    if (color != null)
      addCustomColor(color);
  }

  /**
   * The listeners are told each time a color (or no color) is picked, the
   * same one again included.
   */
  public void addActionListener(ActionListener listener)
  {
    listenerList.add(ActionListener.class, listener);
  }

  public void removeActionListener(ActionListener listener)
  {
    listenerList.remove(ActionListener.class, listener);
  }

  private void _pick(Color color)
  {
    setSelectedColor(color);
    // The command is the property name and carries no color; listeners read it from
    // getSelectedColor.
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                        PROPERTY_SELECTED_COLOR);
    for (ActionListener listener : listenerList.getListeners(ActionListener.class))
      listener.actionPerformed(event);
  }

  private static final String _RESOURCE = "oracle.bali.ewt.resource.JEWTBundle";

  private final ColorGrid _main;
  private final ColorGrid _custom;
  private final JButton _noColor;
  private final JButton _edit;
  private final String _editTitle;
  private boolean _updating;
}
