package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Component;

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
    super(new BorderLayout(0, 4));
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

  private Component _title;
  private Component _content;
}
