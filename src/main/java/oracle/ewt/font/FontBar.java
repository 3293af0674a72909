package oracle.ewt.font;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.button.ToggleButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWContainer;

/**
 * A row of controls picking a font: its face, its size (typed or chosen)
 * and bold and italic toggles.  Each change is told to property change
 * listeners as the property "_selectedFont".
 */
public class FontBar extends LWContainer
{
  /**
   * Listeners match on this string; changing it breaks any listener that uses the literal instead
   * of the constant.
   */
  public static final String PROPERTY_SELECTED_FONT = "_selectedFont";

  public FontBar()
  {
    // Any failure in listing families falls back to the five logical families that every Java
    // runtime provides.
    String[] faces;
    try
    {
      faces = GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getAvailableFontFamilyNames();
    }
    catch (Throwable e)
    {
      faces = new String[] { "Dialog", "DialogInput", "Monospaced",
                             "SansSerif", "Serif" };
    }
    for (int i = 0; i < faces.length; i++)
      _faceChoice.addItem(faces[i]);

    // The size box is editable so any size can be typed; _updateFont parses whatever text it
    // holds.
    _sizeChoice.setEditable(true);
    for (int i = 0; i < _SIZES.length; i++)
      _sizeChoice.addItem(String.valueOf(_SIZES[i]));

    setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridy = 0;
    constraints.insets = new Insets(0, 5, 0, 0);
    add(_faceChoice, constraints);
    add(_sizeChoice, constraints);
    add(_boldToggle, constraints);
    add(_italicToggle, constraints);

    // One listener serves all four controls, and any change rebuilds the whole font from all of
    // them.
    ItemListener listener = new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        _updateFont();
      }
    };
    _faceChoice.addItemListener(listener);
    _sizeChoice.addItemListener(listener);
    _boldToggle.addItemListener(listener);
    _italicToggle.addItemListener(listener);

    // This sets the controls and fires the first change, from null to Dialog plain 12.
    setSelectedFont(new Font("Dialog", Font.PLAIN, 12));
  }

  public Font getSelectedFont()
  {
    return _font;
  }

  /**
   * Shows the font in the controls and tells the listeners.
   */
  public void setSelectedFont(Font font)
  {
    // A null font is ignored; the font and the controls stay as they were.
    if (font == null)
      return;
    _faceChoice.select(font.getFamily());
    _sizeChoice.select(String.valueOf(font.getSize()));
    _boldToggle.setState(font.isBold());
    _italicToggle.setState(font.isItalic());
    // The font given is set last, so any font built by the controls' listeners along the way is
    // replaced by it.
    _setFont(font);
  }

  /**
   * Builds the font the controls show; a size that is not a positive
   * number keeps the size before.
   */
  private void _updateFont()
  {
    String face = _faceChoice.getSelectedItem();
    // The fallback is the current size, or 12 before any font exists. For example, typed text
    // "abc" or "0" keeps 14 when the font was 14.
    int size = (_font != null) ? _font.getSize() : 12;
    try
    {
      // trim lets " 16 " count as 16. A null item throws NullPointerException, which the catch
      // below handles like a bad number.
      int typed = Integer.parseInt(_sizeChoice.getSelectedItem().trim());
      if (typed > 0)
        size = typed;
    }
    catch (RuntimeException e)
    {
      // not a number: the size stays
    }
    // Bold and italic together give BOLD|ITALIC, which is 3; neither gives PLAIN, which is 0.
    int style = (_boldToggle.getState() ? Font.BOLD : 0) |
                (_italicToggle.getState() ? Font.ITALIC : 0);
    // When no face is selected, the font falls back to Dialog.
    _setFont(new Font((face != null) ? face : "Dialog", style, size));
  }

  private void _setFont(Font font)
  {
    Font old = _font;
    _font = font;
    firePropertyChange(PROPERTY_SELECTED_FONT, old, font);
  }

  private final LWChoice _faceChoice = new LWChoice();
  private final ComboBox _sizeChoice = new ComboBox();
  private final ToggleButton _boldToggle = new ToggleButton("B");
  private final ToggleButton _italicToggle = new ToggleButton("I");
  private Font _font;

  /**
   * These sizes fill the list; other sizes can still be typed.
   */
  private static final int[] _SIZES = { 8, 9, 10, 11, 12, 14, 16, 18, 20, 24, 28, 36, 48, 72 };
}
