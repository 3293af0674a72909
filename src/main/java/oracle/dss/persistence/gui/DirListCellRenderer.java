package oracle.dss.persistence.gui;

import java.awt.Component;
import java.awt.Font;
import java.awt.Image;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * Uses the DirListNode
 * <p>
 * @see ListCellRenderer
 * @see DirComboBoxModel
 */
public class DirListCellRenderer extends DefaultListCellRenderer implements ListCellRenderer<Object>
{

   /** This returns the label which knows how to display itself */
   public Component getListCellRendererComponent(JList list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus)
   {
      // The super call sets the selection and focus colours. Only DirListNode values then get
      // their icon, text and font replaced; other values keep the default look.
      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

      if (value instanceof DirListNode)
      {
         DirListNode lnValue = (DirListNode) value;
         // The cast assumes node icons are ImageIcons. A disabled node gets a greyed copy, and the
         // node's own icon is left unchanged.
         ImageIcon icoMyIcon = (ImageIcon) lnValue.getIcon();
         if (lnValue.isDisable() && icoMyIcon!=null)
         {
            Image disabledImage = icoMyIcon.getImage();
            //grey out the icon of a disabled node
            icoMyIcon = new ImageIcon(ImageUtils.createDisabledImage(disabledImage));
         }
         setIcon(icoMyIcon); // sets the cell renderer's icon
         setText(lnValue.getName());
         // sets the cell renderer's text
         Font f = UIManager.getFont("List.font");
         setFont(f);

         if (getAccessibleContext() != null)
           getAccessibleContext().setAccessibleName(lnValue.getName());
      }

      // The same component is returned for every cell, so every property must be set on each call.
      return this;
   } //end getListCellRendererComponent
}
