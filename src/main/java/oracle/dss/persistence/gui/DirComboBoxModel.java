package oracle.dss.persistence.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.naming.directory.DirContext;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.dss.bicontext.gui.DirTreeNode;

/**
 * This class is an implementation of the ComboBoxModel used by a directory
 * combo box.  This class is responsible for dealing with the combo box
 * operations that are requested through property change events.  Current
 * combo operations supported are add, remove, and removeAll.
 * <p>
 * The DirListCellRenderer is used to render each cell in the combo box.
 * <p>
 * @see ComboBoxModel
 * @see DirListCellRenderer
 */
public class DirComboBoxModel extends DefaultComboBoxModel implements ComboBoxModel, PropertyChangeListener
{
   /**
    * The selected item represents the current selection and is a
    * DirListNode:
    */
   private DirListNode m_selectedItem;

   /**
    *  Flag used to indicate when an add operation is being done
    */
   private boolean m_add = false;

   /**
    * Flag indicating when a remove operation is being done
    */
   private boolean m_remove = false;

   /**
    * The root context for the repository
    */
   private DirContext m_con;

   /**
    * The JComboBox which contains this model
    */
   private JComboBox m_combo;

   /**
    * Creates a new model for a combo box.  Automatically adds the root
    * repository folder to the model.
    * <P>
    * @param con DirContext root context used by the combo box
    * @param repos String name of the root folder (repository name)
    */
   public DirComboBoxModel(DirContext con, String repos)
   {
      // The root entry is made with depth 0 and index 1, so it sits at position 0, the position
      // the combo-change trimming expects for depth 0.
      m_con = con;
      //create the ROOT item for the model and add it
      addElement(new DirListNode(con,repos));
   }

   /**
    * Sets a flag designating when an add operation is being performed.
    */
   public void setAddElement(boolean add)
   {
      m_add = add;
   }

   boolean isAddElement()
   {
      return m_add;
   }

   /**
    * Sets a flag designating when a remove operation is being performed
    */
   void setRemoveElement(boolean remove)
   {
      m_remove = remove;
   }

   /**
    * Gets the remove element boolean for the ListSelectionListener
    *which must determine if
    * an operation is being done from the model itself or something
    * external.
    * <P>
    * @return boolean remove flag
    */
   boolean isRemoveElement()
   {
      return m_remove;
   }


   /**
    * Designates the ComboBox which uses this model.
    */
   void setComboBox(JComboBox combo)
   {
      m_combo = combo;
   }

  /**
   * Propertychange listener designed to listen for add requests and
   * remove requests from external sources
   */
   public void propertyChange(PropertyChangeEvent e)
   {
      // Get things started with the property name
      String propName = e.getPropertyName();
      // The add flag stays set while this branch runs, so a selection made here is not treated as
      // a user choice that trims the list.
      if(propName.equals("DIRECTORY CHANGE"))
      {
         // Set the add flag to true while the elements
         // contained within this method are added
         setAddElement(true);
         Object currentObject = e.getNewValue();
         if(currentObject instanceof DirListNode )
         {
            m_combo.setActionCommand("add");

            addElement(currentObject);
            //was added to the list from outside source
            setSelectedItem(currentObject); //select it in the list
         }
         else if(currentObject instanceof DirTreeNode)
         {
            //need to determine the full path
            if (m_combo!=null)
            {
               m_combo.hidePopup();
               m_combo.setActionCommand("removeAll");
            }
            removeAllElements();

            //get the path length to build the list from
            int length = ((DefaultMutableTreeNode) currentObject).getLevel();
            // Runs level + 1 times, once for each node from the given tree node up to the root.
            // Inserting each at position 0 leaves the root first and the given node last. For
            // example, a level 2 node gives root, parent, node.
            for(int i=0; i<=length; i++)
            {
               DirTreeNode nextNode = (DirTreeNode)currentObject;
               DirContext conNext = nextNode.getDirContext();
               String nextName = nextNode.getName();
               Icon nextIcon = nextNode.getIcon();
               int nextLevel = ((DefaultMutableTreeNode) nextNode).getLevel();
               // The index is the level plus one, matching the root entry made by the constructor
               // (depth 0, index 1).
               int nextIndex = nextLevel + 1;

               DirListNode newNode = new DirListNode(conNext, nextName, nextLevel,
                  nextIndex, nextIcon);

               insertElementAt(newNode,0);

               currentObject = nextNode.getParent();
            }
            // The last entry is the tree node that was passed in, so it becomes the selection.
            setSelectedItem(getElementAt(getSize()-1));
          }
          // Cleared even when the new value is neither node type.
          setAddElement(false);
      }
      else if(propName.equals("DIRECTORY COMBO CHANGE"))
      {
         Object choice = e.getNewValue();
         if(choice instanceof DirListNode)
         {
            DirListNode nextNode = (DirListNode) choice;
             if (m_combo!=null)
               m_combo.hidePopup();

            //was selected by item listener:
            if(m_add==false)
            {
               // An entry of depth d sits at position d, so keeping d + 1 entries drops everything
               // below the chosen one. For example, with 4 entries and depth 1 chosen, positions 3
               // and 2 are removed.
               int levelRemove = nextNode.getDepth()+1;
               int totalNum = getSize();

               //only remove if valid items below:
               if(levelRemove>0 && levelRemove<totalNum+1)
               {
                  //obtain the new list with the elements removed:
                  int listLength = getSize();

                  // Lets list selection listeners see that these removals come from the model
                  // itself.
                  setRemoveElement(true);
                  // Removes from the end so the remaining lower positions keep their indexes.
                  for(int i=(listLength-1); i>=(levelRemove); i--)
                  {
                     removeElementAt(i);
                  }
                  setRemoveElement(false);
               }
            }
         }
      }
   }
}
