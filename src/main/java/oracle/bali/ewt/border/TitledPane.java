package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel framed by an etched line, with a title component (usually a
 * label) at its top, around its content.
 */
public class TitledPane extends JPanel
{
  public TitledPane()
  {
    // The casts pick the (Component, Component) constructor, since a bare null would match the
    // String overload as well.
    this((Component) null, null);
  }

  public TitledPane(String title)
  {
    this(title, (Component) null);
  }

  public TitledPane(String title, Component content)
  {
    this((title == null) ? null : new JLabel(title), content);
  }

  public TitledPane(Component title, Component content)
  {
    // The 4-pixel vertical gap separates the title from the content.
    super(new BorderLayout(0, 4));
    // The etched line, then 4 pixels of padding above and 6 on the other sides.
    setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(),
                BorderFactory.createEmptyBorder(4, 6, 6, 6)));
    setTitle(title);
    if (content != null)
      setContent(content);
  }

  public void setTitle(String title)
  {
    setTitle((title == null) ? null : new JLabel(title));
  }

  /**
   * Sets the component shown as the title, in place of any earlier one.
   */
  public void setTitle(Component title)
  {
    if (_title != null)
      remove(_title);
    _title = title;
    if (title != null)
      add(title, BorderLayout.NORTH);
    revalidate();
    repaint();
  }

  public Component getTitle()
  {
    return _title;
  }

  /**
   * Sets the one component the pane frames, in place of any earlier one.
   */
  public void setContent(Component content)
  {
    if (_content != null)
      remove(_content);
    _content = content;
    if (content != null)
      add(content, BorderLayout.CENTER);
    revalidate();
    repaint();
  }

  public Component getContent()
  {
    return _content;
  }

  /**
   * Components added without a place stack up, top to bottom, as the content.
   */
  protected void addImpl(Component comp, Object constraints, int index)
  {
    // Adds with a constraint go straight through, which is how setTitle and setContent add their
    // components without coming back here. A replaced layout disables the stacking.
    if (constraints != null || !(getLayout() instanceof BorderLayout))
    {
      super.addImpl(comp, constraints, index);
      return;
    }
    // The first add without a constraint makes the stack the content, replacing any content set
    // before.
    if (_stack == null)
      setContent(_stack = new JPanel(new GridBagLayout()));
    // One column: RELATIVE puts each component below the last, weightx 1 stretches it across, and
    // weighty 0 keeps its preferred height.
    _stack.add(comp, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1, 0, GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }

  private JPanel _stack;
  private Component _title;
  private Component _content;
}
