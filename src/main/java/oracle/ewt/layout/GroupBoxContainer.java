package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Dimension;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.access.OracleAccessibleRole;
import oracle.ewt.painter.FixedSizePainter;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.util.ImmInsets;

/**
 * A container that provides a simple way to turn a set of components into
 * a groupbox.
 * This container simply takes a title and content component, and positions them
 * in a groupbox.
 * <p>
 * Example usage:
 * <pre>
 *   GroupBoxContainer container = new GroupBoxContainer(new LWLabel("Title"),
 *                                                       someChildComponent);
 *   container.setBackground(new Color(0, 0, 255));  // Parent container col.
 * </pre>
 */
public class GroupBoxContainer extends EwtComponent
{
  /**
   * Create a new GroupBoxContainer, with no title and no content.
   */
  public GroupBoxContainer()
  {
    this (null, null);
  }

  /**
   * Create a new GroupBoxContainer, using the specified components.
   */
  public GroupBoxContainer(Component title, Component content)
  {
    setTitle(title);
    setContent(content);
    setLayout(null);

    // Only the border's own insets are kept, taken from a group box painter around an empty
    // painter; they place the content and pad the computed sizes.
    _insets = UIManager.createGroupBoxPainter(NullPainter.getPainter()).
                                                getInsets(getPaintContext());
  }

  /**
   * Set the title component.
   */
  public void setTitle(Component comp)
  {
    // The old component is removed first, so this container never holds more than one title child.
    if (_title != null)
      remove(_title);

    _title = comp;

    if (comp != null)
      add(comp);    
  }

  /**
   * Get the title component.
   */
  public Component getTitle()
  {
    return _title;
  }

  /**
   * Set the content component.
   */
  public void setContent(Component comp)
  {
    if (_content != null)
      remove(_content);

    _content = comp;

    if (comp != null)
      add(comp);
  }

  /**
   * Get the content component.
   */
  public Component getContent()
  {
    return _content;
  }

  /**
   * Return the preferred size for this container.
   */
  public Dimension getPreferredSize()
  {
    // Both title and content must be set before sizing or layout; they are used here without a
    // null check.
    return _calculateSize(_title.getPreferredSize(),
                          _content.getPreferredSize());
  }

  /**
   * Return the minimum size for this container.
   */
  public Dimension getMinimumSize()
  {
    return _calculateSize(_title.getMinimumSize(),
                          _content.getMinimumSize());
  }

  /**
   * Return the AccessibleContext for this container.
   */
  protected AccessibleContext createAccessibleContext()
  {
    return new Access();
  }

  /**
   * Do the layout of the components.
   */
  public void doLayout()
  {
    Dimension size = getSize();
    Dimension titleSize = _title.getPreferredSize();

    ImmInsets insets = _insets;

    // Align the title
    int borderLineWidth = 10;
    int titleIndent = 15;

    // The title may only use the width between a 15-pixel indent on each side.
    int w = size.width - (titleIndent*2);
    int titleWidth = (w < titleSize.width) ? w : titleSize.width;
    // Leftover width is shared by the interior X alignment. Example: width 200, title 100 and
    // alignment 0.5 give w = 170 and titleLeft = 15 + 35 = 50.
    int titleLeft = titleIndent + (int)((w - titleWidth) * getInteriorAlignmentX());

    _title.setBounds(titleLeft, 0, titleWidth, titleSize.height);

    // Layout the content
    _content.setBounds(insets.left, titleSize.height,
                       size.width - (insets.left + insets.right),
                       size.height - (titleSize.height + insets.bottom));

    // The border painter is rebuilt on every layout with a fixed gap of the title width plus 10 by
    // the title height, so the border line leaves room for the title.
    setBorderPainter(UIManager.createGroupBoxPainter(new FixedSizePainter(NullPainter.getPainter(),
                                                          titleWidth + borderLineWidth, titleSize.height)));
  }

  private Dimension _calculateSize(Dimension titleSize,
                                   Dimension contentSize)
  {
    ImmInsets insets = _insets;

    // Adding 30 matches the two 15-pixel title indents used in doLayout.
    return new Dimension(Math.max(contentSize.width, titleSize.width + 30)   +
                           insets.left + insets.right,
                         titleSize.height + contentSize.height +
                           insets.bottom);
  }

  private Component _title;
  private Component _content;
  private ImmInsets _insets;

  private static final int _LABEL_INSET     = 10;
  private static final int _COMPONENT_INSET = 5;

  private class Access extends AccessibleLWComponent
  {
    public Access()
    {
      super(GroupBoxContainer.this);
    }

    public AccessibleRole getAccessibleRole()
    {
      return OracleAccessibleRole.GROUP_BOX;
    }
 
    public String getAccessibleName()
      {
        String name = super.getAccessibleName();
 
        // With no name of its own, the group box takes the title's accessible name. The parent is
        // set first so the title's context reports the same parent as this box.
        if (name == null || name.length() == 0)
        {
          if (_title instanceof Accessible)
            {
              AccessibleContext context = ((Accessible)_title).getAccessibleContext();
              context.setAccessibleParent(getAccessibleParent());
              name = context.getAccessibleName();
            }
        }
        return name;
      }
  }
}
