package oracle.olap.app.hyper;

import java.awt.Color;

import javax.swing.ComboBoxModel;
import javax.swing.UIManager;

/**
 * The choice of a calculation parameter inside the sentence that describes the calculation: a
 * lightweight combo box that shows as a hyperlink (link-coloured text on the panel's background)
 * until it is set to show as a plain label.
 */
public class HyperLinkCombo extends LightWeightComboBox implements HyperLinkControl
{
  private static final Color LINK_COLOR = Color.blue;

  private boolean hyperLink;

  public HyperLinkCombo(ComboBoxModel model)
  {
    super(model);
    // Every new combo starts in the hyperlink look.
    setHyperLink(true);
  }

  public void setHyperLink(boolean isHyper)
  {
    hyperLink = isHyper;
    // The plain look takes the label colour, so it matches the labels of the sentence around it.
    setForeground(isHyper ? LINK_COLOR : UIManager.getColor("Label.foreground"));
    Color background = UIManager.getColor("Panel.background");
    // The background is set only when the look and feel defines Panel.background; otherwise the
    // current one stays.
    if (background != null)
      setBackground(background);
  }

  public boolean isHyperLink()
  {
    return hyperLink;
  }
}
