package oracle.sysman.sdo.sdoa;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.awt.event.TextListener;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * The alias and colour fields of a new layer or query. The listener hears the alias's text
 * events (and the colour's item events when it is an ItemListener).
 */
public class SdoaAliasAndColorContainer extends LWContainer
{
  private final SdoaDisplay m_display;
  private final LWTextField m_alias = new LWTextField(20);
  private final SdoaColorCombobox m_color = new SdoaColorCombobox();

  public SdoaAliasAndColorContainer(SdoaDisplay display, TextListener listener)
  {
    super(new GridLayout(2, 2, 5, 5));
    m_display = display;
    LWLabel aliasLabel = new LWLabel(SdoaMessage.getMessage("0026"));
    LWLabel colorLabel = new LWLabel(SdoaMessage.getMessage("0027"));
    aliasLabel.setLabelFor(m_alias);
    colorLabel.setLabelFor(m_color);
    add(aliasLabel);
    add(m_alias);
    add(colorLabel);
    add(m_color);
    // A new container proposes a colour that no object of the display has yet.
    m_color.setColor(display.getNextColor());
    if (listener != null)
      m_alias.addTextListener(listener);
    // One listener may serve both fields, but it hears colour changes only if it is also an
    // ItemListener. With null, neither field is listened to.
    if (listener instanceof ItemListener)
      m_color.addItemListener((ItemListener)listener);
  }

  public LWComponent getInitialFocusComponent()
  {
    return m_alias;
  }

  public String getAlias()
  {
    // The text is trimmed, so an alias of only spaces reads as empty.
    return m_alias.getText().trim();
  }

  public void setAlias(String alias)
  {
    m_alias.setText(alias);
  }

  public Color getColor()
  {
    return m_color.getColor();
  }

  /** A new alias, and the next colour no object of the display has. */
  public void setAliasAndColor(String alias)
  {
    setAlias(alias);
    m_color.setColor(m_display.getNextColor());
  }
}
