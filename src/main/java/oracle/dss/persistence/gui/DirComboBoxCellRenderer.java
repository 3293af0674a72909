/*
 * Draws directory entries in a combo box by reusing the default list label and restyling it for
 * DirListNode values. Any other value keeps the default rendering.
 */
package oracle.dss.persistence.gui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;

public class DirComboBoxCellRenderer extends DefaultListCellRenderer
{
  /**
   * Indents each directory node by its depth; the combo box's selected item
   * and the last list entry get the open folder icon.
   */
  public Component getListCellRendererComponent(JList list, Object value,
                                                int index, boolean isSelected, boolean cellHasFocus)
  {
    // This is called first so selection colors and focus state are set before the border, icon and
    // text are overridden.
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    if (value instanceof DirListNode)
    {
      DirListNode node = (DirListNode)value;
      int level = node.getDepth();
      // Index -1 is the closed combo's own display area, so it is drawn flush left rather than at
      // tree depth.
      if (index == -1)
      {
        setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      }
      else
      {
        int indent = 20;
        // The inset is 20 pixels per level, so depth 3 gives a 60-pixel left inset.
        setBorder(BorderFactory.createEmptyBorder(0, indent*level, 0, 0));
      }
      if ((index == -1) || (index == list.getModel().getSize()-1))
      {
        // The image is loaded again on every render call.
        setIcon(new ImageIcon(ImageUtils.getImageResource(this.getClass(), "images/folder-o.gif")));
      }
      else
      {
        setIcon(node.getIcon());
      }
      setText(node.getName());
      setFont(UIManager.getFont("List.font"));
      if (getAccessibleContext() != null)
      {
        getAccessibleContext().setAccessibleName(node.getName());
      }
    }
    return this;
  }
}
