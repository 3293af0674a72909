/*
 * Renders directory table cells: column 0 shows a node's name and icon, greyed when the node is
 * disabled, while other columns show the value's text with no icon, in the list font.
 */
package oracle.dss.persistence.gui;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.bali.ewt.graphics.ImageUtils;

public class DirTableCellRenderer extends DefaultTableCellRenderer
{

   public DirTableCellRenderer()
   {
      super();
   }


   public Component getTableCellRendererComponent(JTable table, Object value,
                                                  boolean isSelected, boolean hasFocus, int row, int column)
   {
      // A null value gets a new empty label instead of this shared component.
      if (value==null)
         return new JLabel();
      if (column==0)
      {
         // Focus is passed as false and the border is chosen here: the focus border only for a
         // focused cell that is not selected.
         super.getTableCellRendererComponent(table, value,
                                            isSelected, false, row, column);
         if (hasFocus && !isSelected)
         {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
         }
         else
         {
            setBorder(noFocusBorder);
         }
         if (value instanceof DirListNode)
         {
             DirListNode node = (DirListNode)value;
             ImageIcon icon = (ImageIcon)node.getIcon();
             if (node.isDisable() && icon!=null)
             {
                 Image iconImage = icon.getImage();
            	 icon = new ImageIcon(ImageUtils.createDisabledImage(iconImage));
             }
             setIcon(icon);
             setText(node.getName());
             setFont(UIManager.getFont("List.font"));
         }
         else
         {
            // This renderer is reused for every cell, so an icon left from an earlier node is
            // cleared.
            setIcon(null);
         }
      }
      else
      {
         super.getTableCellRendererComponent(table, value,
                                            isSelected, hasFocus, row, column);
         setIcon(null);
         setText(value.toString());
         setFont(UIManager.getFont("List.font"));
      }
      return this;
   }

}
