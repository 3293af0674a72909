/*
 * Turns the explorer's directory tree, table and list into drag sources and drop targets, and
 * performs the repository move behind each drop. All three drop targets report to this class.
 * dragEnter and dragOver are forwarded to whichever component is under the pointer, so it can draw
 * its own marker and record a destination. drop first resolves the source context, destination
 * context and object name, calls move, and only then hands the event to the component so its
 * on-screen model follows. main builds a session and persistence context from command-line
 * arguments and shows the window.
 */
package oracle.dss.persistence.gui;

import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;

import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.appmodule.client.BISession;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.gui.DefaultDirTreeNode;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.security.BIUser;

public class DnDExplorer extends Explorer implements DropTargetListener
{
   public DnDExplorer (DirContext dc)
   {
      super(dc);
   }

   /**
    * Each component is registered as its own gesture listener, so the component decides what a
    * drag carries. All three DropTargets report to this explorer, so every drop passes through the
    * repository move in drop. Only move actions are enabled.
    */
   protected void installComponents()
   {
	   super.installComponents();
	   
	  // Make the tree, the table and the list drag sources and drop targets
	  DragSource dragSource = new DragSource();
	  dragSource.createDefaultDragGestureRecognizer(m_dirTree, DnDConstants.ACTION_MOVE, m_dirTree);

	  DropTarget dirTreeDropTarget = new DropTarget(m_dirTree, DnDConstants.ACTION_MOVE, this);

	  dragSource = new DragSource();
	  dragSource.createDefaultDragGestureRecognizer(m_table, DnDConstants.ACTION_MOVE, m_table);

	  DropTarget tableDropTarget = new DropTarget(m_table, DnDConstants.ACTION_MOVE, this);

	   dragSource = new DragSource();
	  dragSource.createDefaultDragGestureRecognizer(m_list, DnDConstants.ACTION_MOVE, m_list);

	  DropTarget listDropTarget = new DropTarget(m_list, DnDConstants.ACTION_MOVE, this);
   }
   /**
    * Routes by the type of component the DropTarget wraps, so the tree, table or list under the
    * pointer accepts the drag itself; any other component is ignored.
    */
   public void dragEnter(DropTargetDragEvent dtde)
   {
      DropTarget dt = (DropTarget)dtde.getSource();
      Component target = dt.getComponent();
      if (target instanceof JTree)
         m_dirTree.dragEnter(dtde);
      else if (target instanceof JTable)
         m_table.dragEnter(dtde);
      else if (target instanceof JList)
         m_list.dragEnter(dtde);
   }
   /**
    * Forwarded on every pointer movement so the hovered component can redraw its marker and record
    * the destination that drop later reads back through getParentNode.
    */
   public void dragOver(DropTargetDragEvent dtde)
   {
      DropTarget dt = (DropTarget)dtde.getSource();
      Component target = dt.getComponent();
      if (target instanceof JTree)
         m_dirTree.dragOver(dtde);
      else if (target instanceof JTable)
         m_table.dragOver(dtde);
      else if (target instanceof JList)
         m_list.dragOver(dtde);
   }
   public void dragExit(DropTargetEvent dte)
   {}
   public void dropActionChanged(DropTargetDragEvent dtde)
   {}
   public void drop(DropTargetDropEvent dtde)
   {
      DropTarget dt = (DropTarget)dtde.getSource();
      Component target = dt.getComponent();
      // The repository move is done here before the tree's own drop rearranges its nodes, so any
      // exception below returns without touching the tree view.
      if (target instanceof JTree)
      {
         try
         {
            BIContext movedToBIC = null, movedFromBIC = null;
            String movedPrin = null;

            Transferable t = dtde.getTransferable();
            // A node dragged within the tree leaves its current tree parent for the destination
            // folder the tree recorded, keeping its name.
            if (t.isDataFlavorSupported(TransferableDefaultDirTreeNode.s_flavor))
            {
               DefaultDirTreeNode dtn = (DefaultDirTreeNode)t.getTransferData(TransferableDefaultDirTreeNode.s_flavor);
               DefaultDirTreeNode parentNode = (DefaultDirTreeNode)dtn.getParent();
               DefaultDirTreeNode destinationNode = m_dirTree.getParentNode();

               movedToBIC = (BIContext)destinationNode.getDirContext();
               movedFromBIC = (BIContext)parentNode.getDirContext();
               movedPrin = dtn.getName();
            }
            else if (t.isDataFlavorSupported(TransferableDirListNode.s_flavor))
            {
               // A list row dropped onto the tree is taken to live in the directory currently
               // shown, so that directory is the source context.
               DirListNode dln = (DirListNode)t.getTransferData(TransferableDirListNode.s_flavor);

               DefaultDirTreeNode destinationNode = m_dirTree.getParentNode();
               movedToBIC = (BIContext)destinationNode.getDirContext();
               movedFromBIC = (BIContext)getCurrentDirectory();
               movedPrin = dln.getName();
            }

            // When the transfer offers neither flavor, all three values stay null and no
            // repository call is made, but the event still reaches the tree below.
            if (movedToBIC != null && movedFromBIC != null && movedPrin != null)
               movedFromBIC.move(movedPrin, movedToBIC);

         }
         catch (UnsupportedFlavorException e)
         {
            e.printStackTrace();
            return;
         }
         catch (IOException e)
         {
            e.printStackTrace();
            return;
         }
         catch (NamingException e)
         {
            e.printStackTrace();
            return;
         }
         boolean fromList = dtde.getTransferable().isDataFlavorSupported(TransferableDirListNode.s_flavor);
         m_dirTree.drop(dtde);
         // A list item's old tree node is under the current folder, which the refresh reloads.
         if (fromList)
            firePropertyChange("REFRESH", "old", "new");
      }
      else if (target instanceof JTable || target instanceof JList)
      {
         try
         {
            // Determine that this is a valid move
            BIContext movedToBIC = null, movedFromBIC = null;
            String movedPrin = null;

            Transferable t = dtde.getTransferable();
            if (t.isDataFlavorSupported(TransferableDirListNode.s_flavor))
            {
               DirListNode dln = (DirListNode)t.getTransferData(TransferableDirListNode.s_flavor);

               DirListNode node = null;
               if (target instanceof JTable)
                  node = m_table.getParentNode();
               else if (target instanceof JList)
                  node = m_list.getParentNode();
               // On a non-folder row the drop is rejected and the values stay null, so nothing
               // moves; the refresh and the component's own drop still follow.
               if (node.isFolder())
               {
                  movedToBIC = (BIContext)node.getDirContext();
                  movedFromBIC = (BIContext)getCurrentDirectory();
                  movedPrin = dln.getName();
               }
               else
                  dtde.rejectDrop();
            }
            else if (t.isDataFlavorSupported(TransferableDefaultDirTreeNode.s_flavor))
            {
               System.out.println("drop tree node");
            }
            

            if (movedToBIC != null && movedFromBIC != null && movedPrin != null)
               movedFromBIC.move(movedPrin, movedToBIC);
               
            // Fired whether or not a move happened, so the view reloads the current folder after
            // every pass through this block without an exception.
            firePropertyChange("REFRESH", "old", "new");
         }
         catch (UnsupportedFlavorException e)
         {
            e.printStackTrace();
            return;
         }
         catch (IOException e)
         {
            e.printStackTrace();
            return;
         }
         catch (NamingException e)
         {
            e.printStackTrace();
            return;
         }

         // The component's drop settles accept or reject and resets its marker state.
         if (target instanceof JTable)
            m_table.drop(dtde);
         else if (target instanceof JList)
            m_list.drop(dtde);
      }
   }

   public static void main(String args[])
   {
      // Initialize the Look and Feel
      try
      {
         // A single argument SYSTEM selects the platform look and feel; anything else uses the
         // Oracle one.
         if (args.length == 1 && args[0].equals("SYSTEM"))
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
         else
            UIManager.setLookAndFeel(new OracleLookAndFeel());
      }
      catch (Exception e) { e.printStackTrace(); }


      // Get an BI User and BI Session.
      BISession session = new BISession();

      // The session user comes from the fourth argument, while the repository login below uses the
      // first three: user name, password and service.
      session.setBIUser(new BIUser(args[3]));

      try
      {
         session.connect();
      }
      catch (Exception e) { e.printStackTrace(); }

      
      // Initial capacity 5 with load factor 5.0 gives a rehash threshold of 25 entries, so the six
      // settings put below never cause a resize.
      Hashtable config = new Hashtable(5, (float)5.0);
      config.put("session", session);
      config.put(Context.INITIAL_CONTEXT_FACTORY, "oracle.dss.persistence.persistencemanager.client.InitPersistenceManagerFactory");
      config.put("user_name", args[0]);
      config.put("password", args[1]);
      config.put("service", args[2]);
      config.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl");

      try
      {
         System.out.print("Connecting to Repository....");
         // Any exception from creating the context or building the window is printed, and the
         // window is not shown.
         DirContext dc = new InitialPersistenceManager(config);

         // Create the explorer and show it
         Explorer explorer = new DnDExplorer(dc);
         // Closing the explorer's frame exits the JVM; the cast requires the key event handler to
         // be that frame.
         WindowAdapter l = new WindowAdapter() 
                    {
                       public void windowClosing(WindowEvent e) 
                       {
                          System.exit(0);
                       }
                    };
         ((JFrame)explorer.getKeyEventHandler()).addWindowListener(l);
         explorer.setVisible(true);
      }
      catch (Exception e) { e.printStackTrace(); }
   }
}
