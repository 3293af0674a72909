package oracle.bali.jle.tool;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.item.ComponentItem;
import oracle.bali.share.collection.StringKey;

/**
 * Implements an Inline Label Edit Handler for JFC <code>JTextField</code>
 * widgets. Subclasses of this should use their own instance of a JTextField
 * because a singular component will be re-used and cached between
 * calls to Layout Editor. Re-using the widget may lead to errors and lack
 * of functionality (for example, if a listener were to be attached to
 * the field that must be un-installed later).<p>
 *
 * Exposes optional properties that control the look of the text-field used.
 * See {@link #getItemEditBorder}, {@link #getItemEditFont}, etc. 
 */
public abstract class JFCTextEditHandler extends InlineEditHandler
{
 
  public static final Object EDIT_FONT_KEY = 
    new StringKey("EDIT_FONT_KEY");

  public static final Object EDIT_BORDER_PAINTER_KEY = 
    new StringKey("EDIT_BORDER_PAINTER_KEY");
  
  public static final Object EDIT_BG_COLOR_KEY = 
    new StringKey("EDIT_BG_COLOR_KEY");
  
  public static final Object EDIT_FG_COLOR_KEY =
    new StringKey("EDIT_FG_COLOR_KEY"); 
  
  /**
   * Constructs an inline label edit handler. Sub-classes must
   * implement {@link #createComponent()} to supply the editing component.
   */
  protected JFCTextEditHandler()
  {
    super();
  }

  /**
   * Returns a simple border.
   */
  private Border _getDefaultBorder()
  {
    // One stateless border instance is shared by all handlers.
    if (_sDefaultBorder == null)
      _sDefaultBorder = new SimpleBorder();
      
    return _sDefaultBorder;
  }

  private LayoutItem _getEditItem()
  {
    if (_editItem == null)
    {
      JTextComponent comp = getEditComponent();
      // Wraps the single cached edit component, so every call returns an item around the same
      // field.
      _editItem = new ComponentItem(comp);
    }

    return _editItem;
  }
  
  /**
   * Called on each startEdit. Defaults are restored first so a font, border or color set on a
   * previously edited item does not carry over to one that sets none.
   */
  private void _initializeTextField(LayoutItem target)
  {
    // first restore the defaults
    _restoreDefaults();

    // check to see if this item has set specific client properties stating
    // what the look of the inline editing facility ought to be .. whether it
    // be border, font, etc 
    JComponent tf = getEditComponent();

    // font
    Font font = getItemEditFont(target); 
    // Only properties the item actually sets override the restored defaults; a null leaves the
    // default in place.
    if (font != null) tf.setFont(font);
    
    // border
    Border border = getItemEditBorder(target);
    if (border != null) tf.setBorder(border);  
    
    // background
    Color c = getItemEditBackground(target);
    if (c != null) tf.setBackground(c);
    
    // foreground 
    c = getItemEditForeground(target);
    if (c != null) tf.setForeground(c);
    
  }
  
  private void _restoreDefaults()
  {
    // getEditComponent saves the defaults when it first creates the field, so they are always
    // captured before they are applied here.
    JComponent tf = getEditComponent();
    tf.setFont(_dFont);
    tf.setBorder(_dBorder);
    tf.setBackground(_dBGC);
    tf.setForeground(_dTC);
  }
  
  private void _saveDefaults()
  {
    // saves the defaults of the text field used for editing. As the user
    // specifies certain client properties, we may change various JComponent
    // settings like font etc. When done, we will want to "re-install" the
    // defaults
    JTextComponent tf = getEditComponent();
    _dFont = tf.getFont();
    _dBorder = tf.getBorder();
    _dBGC = tf.getBackground();
    _dTC = tf.getForeground();
  }
  
  /**
   * Sets back the original string data of this edit handler.
   */
  public Object cancelEdit(
    InlineEditTool tool,
    LayoutItem     item)
  {
    InlineEditHandler.setEditData(item, _originalValue);
    // Clearing these means getEditedItem and getTool return null once no edit is in progress.
    _editing = null;
    _tool    = null;
    return _originalValue;
  }

  /**
   * Commits the edit data which is the text from the edit field as a
   * String instance, and returns that text.
   */
  public Object commitEdit(
    InlineEditTool tool,
    LayoutItem     item)
  {
    String val = _field.getText();
    Object ret = InlineEditHandler.setEditData(item, val);

    // Check if rejected value and restore previous value if it is
    if (ret == PropertyManager.REJECTED_VALUE)
    {
      // The value was refused, so the item gets its value from before the edit back. The method
      // still returns the typed text, not the restored value.
      InlineEditHandler.setEditData(item, _originalValue);
    }

    _editing = null;
    _tool    = null;

    return val;
  }

  /**
   * Creates the text component for the editing to use. Called once, when
   * the edit component is first needed.
   */
  abstract protected JTextComponent createComponent();
  
  /**
   * Creates the text component if necessary only once and
   * returns it.
   */
  public JTextComponent getEditComponent()
  {
    if (_field == null)
    {
      _field = createComponent();
      _field.setBorder(_getDefaultBorder());
      _field.setOpaque(false);      
      // Runs after the default border and opacity are applied, so these become the saved defaults
      // that every later edit starts from.
      _saveDefaults(); // cache it for re-use
    }

    return _field;
  }

  /**
   * Returns a component item that wraps the actual component that does the
   * editing. 
   */
  public LayoutItem getEditControlItem()
  {
    return _getEditItem();
  }

  /**
   * Returns the layout item being edited.
   */
  protected LayoutItem getEditedItem()
  {
    return _editing;
  }  
  
  /** 
   * Color that text editing field ought to set up for when displaying.
   * Returns null if not set.
   */
  public static Color getItemEditBackground(LayoutItem item)
  {
    if (item == null) return null;
    Object obj = item.getProperty(EDIT_BG_COLOR_KEY);
    // A property that was never set is reported as null, the same as one explicitly set to null. A
    // value of any other type fails the cast with a ClassCastException.
    obj = (obj == PropertyManager.NOT_FOUND_OBJECT) ? null : obj;
    return (Color)obj;
  }
  
  /**
   * Border that text editing field ought to paint with. Returns null if
   * the {@link LayoutItem} in question does not have this property set.
   */
  public static Border getItemEditBorder(LayoutItem item)
  {
    if (item == null) return null;
    Object obj = item.getProperty(EDIT_BORDER_PAINTER_KEY);
    obj = (obj == PropertyManager.NOT_FOUND_OBJECT) ? null : obj;
    return (Border)obj;
  }
  
  /** 
   * Font that text editing field ought to set up for when in edit mode.
   * May return null if not set.
   */
  public static Font getItemEditFont(LayoutItem item)
  {
    if (item == null) return null;
    Object obj = item.getProperty(EDIT_FONT_KEY);
    obj = (obj == PropertyManager.NOT_FOUND_OBJECT) ? null : obj;
    return (Font)obj;
  }
  
  /** 
   * Color that text editing field ought to set up for when displaying. May
   * be null, if never set.
   */
  public static Color getItemEditForeground(LayoutItem item)
  {
    if (item == null) return null;
    Object obj = item.getProperty(EDIT_FG_COLOR_KEY);
    obj = (obj == PropertyManager.NOT_FOUND_OBJECT) ? null : obj;
    return (Color)obj;
  }
  
  /**
   * Returns the editing tool.
   */
  protected InlineEditTool getTool()
  {
    return _tool;
  }   

  /** 
   * Sets Background Color for the component that will hold text being edited.
   * @see #getItemEditBackground
   */
  public static void setItemEditBackground(LayoutItem item, Color background)
  {
    if (item == null) return;
    // Passing null stores null, which the getter reports as unset, so the field keeps its default
    // background.
    item.putProperty(EDIT_BG_COLOR_KEY, background);
  }
  
  /**
   * Sets the border painter for the component that will hold text being 
   * edited.
   */
  public static void setItemEditBorder(LayoutItem item, Border border)
  {
    if (item == null) return;
    item.putProperty(EDIT_BORDER_PAINTER_KEY, border);
  }
  
  /** 
   * Sets the font for the component that will hold text being edited.
   */
  public static void setItemEditFont(LayoutItem item, Font font)
  {
    if (item == null) return;
    item.putProperty(EDIT_FONT_KEY, font);
  }
  
  /** 
   * Sets Foreground Color for the component that will hold text being edited.
   * @see #getItemEditForeground
   */
  public static void setItemEditForeground(LayoutItem item, Color foreground)
  {
    if (item == null) return;
    item.putProperty(EDIT_FG_COLOR_KEY, foreground);
  }
  
  /**
   * Starts Editing.
   * @return the text being edited.
   */
  public Object startEdit(
    InlineEditTool tool,
    LayoutItem     item)
  {
    String val = null;
    try
    {
      val = (String) InlineEditHandler.getEditData(item);
    }
    catch (ClassCastException cce)
    {
      // Edit data that is not a String is edited as an empty string. A null value passes the cast
      // and stays null.
      val = "";
    }

    JTextComponent comp = getEditComponent();
    comp.setText(val);
    // Kept so cancelEdit, or a rejected commit, can put this value back on the item.
    _originalValue = val;
    _editing = item;

    _tool = tool;

    _initializeTextField(item);

    return val;
  }

  /** Single-pixel rectangle border used by default for the edit field */
  private class SimpleBorder extends AbstractBorder
  {
    SimpleBorder()
    {
    }
    
    public Insets getBorderInsets(Component c)
    {
      // One pixel on each side, matching the line drawn by paintBorder.
      return new Insets(1,1,1,1);
    }
    
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
    {
      // The rectangle is drawn one pixel smaller so it fits inside the bounds. With w = 10 it
      // spans x to x+9, which are the ten pixels the component covers.
      g.drawRect(x,y,w-1,h-1);
    }
  }

  private LayoutItem       _editing       = null;
  private InlineEditTool   _tool          = null;
  private ComponentItem    _editItem      = null;
  private JTextComponent   _field         = null;
  private String           _originalValue = null;
  private static Border    _sDefaultBorder;
  private Font             _dFont;
  private Border           _dBorder;
  private Color            _dBGC;
  private Color            _dTC; 
}
