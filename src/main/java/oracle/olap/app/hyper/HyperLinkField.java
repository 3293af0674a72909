package oracle.olap.app.hyper;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * A number or text of a calculation parameter inside the sentence that describes the
 * calculation: holds the text field, shown as a hyperlink (link-coloured and underlined) until
 * it is set to show as a plain label.
 */
public class HyperLinkField extends JPanel implements HyperLinkControl
{
  private static final Color LINK_COLOR = Color.blue;

  private final JTextField field;
  private boolean hyperLink;

  public HyperLinkField(JTextField field)
  {
    super(new BorderLayout());
    this.field = field;
    // Not opaque, so the panel behind shows around the field.
    setOpaque(false);
    add(field, BorderLayout.CENTER);
    // Every new field starts in the hyperlink look.
    setHyperLink(true);
  }

  public void setText(String text)
  {
    field.setText(text);
  }

  public String getText()
  {
    return field.getText();
  }

  public void setHyperLink(boolean isHyper)
  {
    hyperLink = isHyper;
    field.setForeground(isHyper ? LINK_COLOR : UIManager.getColor("Label.foreground"));
    // Both borders are one pixel at the bottom, so switching between link and label keeps the
    // field's height; only the underline's colour shows or not.
    field.setBorder(isHyper ? BorderFactory.createMatteBorder(0, 0, 1, 0, LINK_COLOR)
                            : BorderFactory.createEmptyBorder(0, 0, 1, 0));
  }

  public boolean isHyperLink()
  {
    return hyperLink;
  }
}
