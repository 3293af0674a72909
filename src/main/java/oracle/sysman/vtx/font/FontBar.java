package oracle.sysman.vtx.font;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.toolBar.ToolBar;
import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarCheck;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * A one-row editor for a single Font: a face list, a size combo box and bold/italic toolbar
 * checks. Each change is reported as a PROPERTY_SELECTED_FONT property change.
 */
public class FontBar extends LWComponent
{
  /**
   * The {@link java.beans.PropertyChangeEvent} property name that will
   * be fired whenever the selected font changes.
   * @see #getSelectedFont
   */
  public static final String PROPERTY_SELECTED_FONT = "_selectedFont";

  /**
   * Constructs an empty FontBar.
   */
  public FontBar()
  {
    this(null);
  }

  /**
   * Constructs a FontBar with the selected font given.
   *
   * @param font the initial Font that will be selected
   * @see #setSelectedFont
   */
  public FontBar(Font font)
  {
    _faceLabel.setLabelFor(_faceChoice);
    // The face list holds the toolkit's font names and the size list starts with _SIZES, so the
    // face and size lists are filled before any font is selected.
    String[] fontList = getToolkit().getFontList();
    for (int i = 0; i < fontList.length; ++i)
      _faceChoice.addItem(fontList[i]);
    
    _sizeLabel = new LWLabel();
    _sizeChoice = new ComboBox();
    _sizeLabel.setLabelFor(_sizeChoice);
    for (int i = 0; i < _SIZES.length; ++i)
      _sizeChoice.addItem(String.valueOf(_SIZES[i]));

    ToolBar bar = new ToolBar();
    bar.setBorderPainter(null);
    
    // The class used for image lookups is resolved once and cached in the static fontBarClass. If
    // the name cannot be found, loadClass throws NoClassDefFoundError.
    Image image = 
      ImageUtils.getImageResource((fontBarClass != null) ? fontBarClass : (fontBarClass = loadClass("oracle.ewt.font.FontBar")),_BOLD_IMAGE);
    _boldCheck = new ToolBarCheck(0, image);
    image = 
      ImageUtils.getImageResource((fontBarClass != null) ? fontBarClass : (fontBarClass = loadClass("oracle.ewt.font.FontBar")),_ITALIC_IMAGE);
    _italicCheck= new ToolBarCheck(0, image);
    
    bar.addItem(_boldCheck);
    bar.addItem(_italicCheck);
    
    setLayout(new GridBagLayout());

    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridy = 0;

    // Every add shares one constraints object, so the insets are swapped in before an add and
    // restored after it. gridy 0 keeps all parts on one row.
    Insets normalInsets = constraints.insets;
    constraints.insets = new Insets(0, 5, 0, 0);
    add(_faceLabel, constraints);
    add(_faceChoice, constraints);
    constraints.insets = normalInsets;
    
    normalInsets = constraints.insets;
    Insets sizeInsets = new Insets(0, 10, 0, 0);
    constraints.insets = sizeInsets;
    add(_sizeLabel, constraints);
    constraints.insets = normalInsets;
    add(_sizeChoice, constraints);
    
    normalInsets = constraints.insets;
    constraints.insets = sizeInsets;
    add(bar, constraints);
    constraints.insets = normalInsets;

    // One listener serves all four controls, and any of them rebuilds the whole font through
    // __updateFont.
    Listener listener = new Listener();
    _faceChoice.addItemListener(listener);
    _sizeChoice.addItemListener(listener);
    _boldCheck.addToolBarActionListener(listener);
    _italicCheck.addToolBarActionListener(listener);

    // When font is null and nothing is selected yet, font equals _font and this call does nothing.
    // addNotify later falls back to the component font.
    setSelectedFont(font);
  }

  // rebuilds the selected font from the face, size and style controls
  void __updateFont()
  {
    String family = _faceChoice.getSelectedItem();

    int size;
    try
    {
      // A non-numeric or null size item throws NumberFormatException. For example, "12" gives 12,
      // but typed text such as "abc" keeps the current size.
      size = Integer.valueOf(_sizeChoice.getSelectedItem()).intValue();
    } 
    catch (NumberFormatException e)
    {
      // the size field is not a number; keep the current size
      Font font = getSelectedFont();
      // If no font was selected yet, the component font supplies the size. If that is null too,
      // getSize throws.
      if (font == null)
        font = getFont();

      size = font.getSize();
    }
    
    // Style is rebuilt from the checks alone, so both checks on gives BOLD|ITALIC.
    int style = Font.PLAIN;
    if (_boldCheck.getState())
      style |= Font.BOLD;
    if (_italicCheck.getState())
      style |= Font.ITALIC;

    // A new Font is never the same reference as _font, so every call here fires a property change,
    // even when nothing differs.
    setSelectedFont(new Font(family, style, size));
  }

  private void _loadMessages(Locale locale)
  {
    if (locale == null)
      locale = Locale.getDefault();

    ResourceBundle bundle =
      ResourceBundle.getBundle("oracle.ewt.font.resource.FontBundle", locale);

    // The leading "&" marks each label's first character as its mnemonic for processMnemonic.
    _faceLabel.setText("&" + bundle.getString(_FACE_KEY));
    _sizeLabel.setText("&" + bundle.getString(_SIZE_KEY));
    MnemonicUtils.processMnemonic(this);
  }

  /**
   * Invoked when this component gets a notification to construct a peer.
   */
  public void addNotify()
  {
    super.addNotify();
    // The component font is only used as a default when nothing has been selected.
    if (getSelectedFont() == null)
      setSelectedFont(getFont());
  }

  /**
   * Adds a PropertyChangeListener to this component.
   *
   * @param listener the <code>PropertyChangeListener</code> to add
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // Created on the first listener; until then firePropertyChange does nothing.
    if (_changeSupport == null)
      _changeSupport = new PropertyChangeSupport(this);

    _changeSupport.addPropertyChangeListener(listener);
  }

  // resolves a class by name for the image resource lookups
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }  

  /**
   * Fires a property change to all PropertyChangeListeners.
   * @see java.beans.PropertyChangeSupport#firePropertyChange
   *
   * @param property the name of the property that is changing
   * @param old the old value
   * @param neew the new value
   */
  protected void firePropertyChange(String property,
                                    Object old, Object neew)
  {
    if (_changeSupport != null)
      _changeSupport.firePropertyChange(property, old, neew);
  }

  /**
   * Returns the bold toolbar check mark that is used internally for
   * setting the bold style.
   * @return the bold check toolbar checkmark
   */
  public ToolBarCheck getBoldCheck()
  {
    return _boldCheck;
  }

  /**
   * Returns the italic toolbar checkmark that is used internally for
   * setting the italic style.
   * @return the italic check toolbar checkmark
   */
  public ToolBarCheck getItalicCheck()
  {
    return _italicCheck;
  }

  /**
   * Returns the Font that is currently selected.
   * 
   * @return the currently selected font
   */
  public Font getSelectedFont()
  {
    return _font;
  }

  /**
   * Removes a PropertyChangeListener from this component.
   * @see java.beans.PropertyChangeSupport#removePropertyChangeListener
   * @param listener the <code>PropertyChangeListener</code> to remove
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (_changeSupport != null)
      _changeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Sets up the different font sizes that may be selected from.
   * 
   * @param sizes an array of integer font sizes
   */
  public void setAvailableFontSizes(int[] sizes)
  {
    // Replaces the whole size list without reselecting the current size. A null array throws
    // NullPointerException.
    _sizeChoice.removeAll();
    for (int i = 0; i < sizes.length; ++i)
      _sizeChoice.addItem(String.valueOf(sizes[i]));
  }

  /**
   * Sets the currently selected font.
   * @param font the font to be selected
   */
  public void setSelectedFont(Font font)
  {
    // Compared by reference, so an equal but distinct Font still counts as a change and fires.
    if (font != _font)
    {
      Font old = _font;
      _font = font;

      // A null font selects face "" and size "0" and clears both checks.
      String family = "";
      int style = Font.PLAIN;
      int size = 0;
      if (font != null)
      {
        family = font.getFamily();
        style = font.getStyle();
        size = font.getSize();
      }
      
      // update the components.
      _faceChoice.select(family);
      _sizeChoice.select(String.valueOf(size));
      _boldCheck.setState((style & Font.BOLD) != 0);
      _italicCheck.setState((style & Font.ITALIC) != 0);
      
      // fire the property change after all components are updated
      firePropertyChange(PROPERTY_SELECTED_FONT, old, _font);
    }
  }

  /**
   * Sets whether the size list is editable.
   * @param editable whether the size list can be edited
   */
  public void setSizeListEditable(boolean editable)
  {
    _sizeChoice.setEditable(editable);
  }

  protected void updateLocale(Locale old, Locale neew)
  {
    super.updateLocale(old, neew);
    _loadMessages(old);
  }


  private class Listener implements ItemListener, ToolBarActionListener
  {
    public void itemStateChanged(ItemEvent event)
    {
      __updateFont();
    }

    public void toolBarItemActionPerformed(ToolBarEvent event)
    {
      __updateFont();
    }
  }

  private static int[]  _SIZES = { 8, 9, 10, 12, 14, 18, 24, 36, 48 };

  private static final String _FACE_KEY    = "FACE";
  private static final String _SIZE_KEY    = "SIZE";

  private static final String _BOLD_IMAGE   =  "images/bold.gif";
  private static final String _ITALIC_IMAGE =  "images/italic.gif";

  private Font _font;

  private LWLabel           _faceLabel = new LWLabel();
  private LWChoice          _faceChoice = new LWChoice();
  private LWLabel           _sizeLabel;
  private ComboBox          _sizeChoice;
  private ToolBarCheck   _boldCheck;
  private ToolBarCheck   _italicCheck;
  
  private PropertyChangeSupport _changeSupport;
  static Class            fontBarClass;
}
