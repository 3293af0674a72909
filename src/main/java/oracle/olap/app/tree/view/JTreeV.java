/*
 * A JTree over a VirtualTreeModel that lets the user move nodes by drag and drop, autoscrolls
 * during drags, shows a popup menu, selects search hits and shows a wait cursor while a row
 * expands. The first setEditable call registers this tree as the drag gesture listener and
 * attaches an anonymous drop listener. dragGestureRecognized builds a translucent ghost image,
 * stores the grab offset and selects the dragged row. Each drop-side dragOver then paints the
 * ghost and cue line and records the selected node as sourceNode and the row under the cursor as
 * targetNode. drop hands both to dropAction, which asks the model to move the node and then
 * expands and selects the result.
 */
package oracle.olap.app.tree.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.Autoscroll;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.olap.app.actions.PopupMenuHandler;
import oracle.olap.app.actions.data.Actions;
import oracle.olap.app.context.Context;
import oracle.olap.app.context.ContextCallback;
import oracle.olap.app.searchbar.SearchOptions;
import oracle.olap.app.tree.model.Node;
import oracle.olap.app.tree.model.Tree;
import oracle.olap.app.tree.model.VirtualTreeModel;

/**
 * Acts as its own drag source listener, tree expansion and will-expand listener and context
 * callback, so the shared fields below are read by all of these roles.
 */
public class JTreeV extends JTree implements Autoscroll, ContextCallback, 
DragSourceListener,  DragGestureListener, TreeExpansionListener,  TreeWillExpandListener, TreeSelectionListener
{

        /**
         * The same renderer instance is installed by the constructor, and setLeafIcon and
         * setFolderIcon write to it, so those setters stop having a visible effect if another
         * renderer is installed later.
         */
        private CustomTreeCellRenderer cellRenderer;

        /**
         * Filled by setContextProperty and copied into each Context by setupContext, but only
         * while the model is a VirtualTreeModel; putting an existing key again replaces its value.
         */
        private Map<String, Object> contextPropertiesMap;

        private TreePath _pathSource;                    // Set when drag initiated
        private BufferedImage _imgGhost;                 // The 'drag image'
        /**
         * Written in dragGestureRecognized and read by the drop listener, so the ghost and arrow
         * keep the grabbed point under the cursor.
         */
        private Point _ptOffset = new Point();           // Offset of the drag point within the dragged row

        // This is the margin that defines whether Autoscroll should be active
        private static final int AUTOSCROLL_MARGIN = 12;
        /**
         * Both are overwritten on every drop-side dragOver, so dropAction sees the values from the
         * last dragOver before the drop.
         */
        private TreeNode sourceNode;
        private TreeNode targetNode;

        /**
         * Saved in treeWillExpand and restored in treeExpanded, so each wait cursor is undone by
         * the matching expansion event.
         */
        private Cursor origCursor;

        /**
         * Guards setEditable so the gesture recognizer and drop target are created once per tree.
         */
        private boolean dndInstalled;


        /**
         * Hides the root for multiple-root models so their top-level nodes look like roots with
         * their own handles, and registers this tree for the expansion events that drive the wait
         * cursor.
         */
        public JTreeV(VirtualTreeModel model) {
                super(model);

                setExpandsSelectedPaths(true);

                setLargeModel(true);    
                // if the virtual tree model has multiple roots do not show the root node
                if(model.isMultipleRoot()){
                        setRootVisible(false);
                        setShowsRootHandles(true);
                }
                cellRenderer = new CustomTreeCellRenderer();
                setCellRenderer(cellRenderer);

                addTreeWillExpandListener(this);
                addTreeExpansionListener(this);

                contextPropertiesMap = new HashMap<String, Object>();
        }

        /**
         * Casts without checking, so it throws ClassCastException if setModel was given a model of
         * another type.
         */
        public VirtualTreeModel getVirutalModel() {
                return (VirtualTreeModel)getModel();
        }
        /**
         * Recomputes root visibility for each new virtual model; unlike the constructor, it leaves
         * showsRootHandles unchanged.
         */
        public void setModel(TreeModel model) {
                super.setModel(model);
                if(model instanceof VirtualTreeModel)
                        setRootVisible(!((VirtualTreeModel)model).isMultipleRoot());
        }

        /**
         * Returns null rather than throwing when the current model is not a VirtualTreeModel.
         */
        public Tree getDataTree() {
                if(getModel() instanceof VirtualTreeModel){
                        return ((VirtualTreeModel)getModel()).getTree();
                }
                return null;
        }	

        // ContextCallback methods
        public void setupContext(Context context) {
                // The source is set in every case, while TREEDATA and the stored properties are
                // added only for a virtual model, with the stored properties set after TREEDATA.
                context.setSource(this);
                if(treeModel instanceof VirtualTreeModel){
                        context.setProperty("TREEDATA", ((VirtualTreeModel)treeModel).getTree());
                        for(String key : contextPropertiesMap.keySet())
                                context.setProperty(key, contextPropertiesMap.get(key));
                }
        }

        public final void setContextProperty(String key, Object obj) {
                contextPropertiesMap.put(key, obj);
        }


        /**
         * getBounds gives the tree's position in its parent, so rVisRect.y + cursorLocn.y is the
         * cursor's height within the parent. Example: with the tree scrolled 300 pixels (bounds.y
         * = -300) and the cursor at y = 305, the sum is 5, which is within the 12-pixel margin, so
         * the previous row is scrolled into view.
         */
        public void autoscroll(Point cursorLocn)  {

                // Nothing to do if the cursor is not over a row
                int nRowStart = getRowForLocation(cursorLocn.x, cursorLocn.y);
                // A cursor between or below rows gives -1, and then nothing scrolls.
                if (nRowStart<0)return;

                // Near the top margin scroll to the previous row, otherwise to the next row.
                Rectangle rVisRect = getBounds();
                int nRowToScroll;
                // Row numbers are clamped: row 0 stays at 0 going up and the last row stays put
                // going down.
                if (rVisRect.y + cursorLocn.y <= AUTOSCROLL_MARGIN)     // Need to scroll up
                        nRowToScroll = (nRowStart<=0 ? 0 : nRowStart-1);
                else                                                     // Need to scroll down
                        nRowToScroll = (nRowStart < getRowCount()-1 ? nRowStart+1 : nRowStart);

                scrollRowToVisible(nRowToScroll);
        }

        /**
         * Turns the parent's visible area into insets on the tree, each widened by the 12-pixel
         * margin. Example: parent at (0,0) sized 200x100, tree at y = -300 with height 1000: the
         * top inset is 0 + 300 + 12 = 312 and the bottom inset is 1000 - 100 - 0 - 300 + 12 = 612.
         * That places the scroll bands 12 pixels inside the visible top (300) and bottom (400)
         * edges.
         */
        public Insets getAutoscrollInsets() {

                Rectangle rOuter = getBounds();
                Rectangle rInner = getParent().getBounds();

                return new Insets(rInner.y-rOuter.y+AUTOSCROLL_MARGIN, rInner.x-rOuter.x+AUTOSCROLL_MARGIN,
                                rOuter.height-rInner.height-rInner.y+rOuter.y+AUTOSCROLL_MARGIN, 
                                rOuter.width-rInner.width-rInner.x+rOuter.x+AUTOSCROLL_MARGIN);
        }

        /**
         * Uses the closest path, so a point below the last row resolves to the last row's node.
         */
        private TreeNode getNodeForEvent(DropTargetDragEvent dtde)  {
                Point ptDragOrigin = dtde.getLocation();
                dtde.getDropTargetContext();
                TreePath pathTarget = getClosestPathForLocation(ptDragOrigin.x, ptDragOrigin.y);

                return (TreeNode)pathTarget.getLastPathComponent();
        }

        public void setEditable(boolean b) {
                // Editing follows the argument; the drag gesture recognizer and drop target are
                // registered on the tree only on the first call.
                super.setEditable(b);
                if (dndInstalled) return;
                dndInstalled = true;
                setDragEnabled(true);
                DragSource ds = DragSource.getDefaultDragSource();		
                // Gestures for copy or move are reported to dragGestureRecognized below, and this
                // tree is also passed as the DragSourceListener, whose handlers are empty.
                ds.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);		 

                // Each tree gets its own listener instance, so the hover timer and repaint
                // rectangles are per tree.
                new DropTarget (this, new DropTargetListener() {

                        // Also read by the hover timer to decide which row to expand or collapse.
                        private TreePath _pathLast=null;   // Flicker reduction
                        private Point _ptLast=new Point(); // Flicker reduction
                        // Reset to zero when the drag reverses direction or moves to another row.
                        private int _nLeftRight=0;        // Accumulated horizontal drag distance
                        private Color _colorCueLine;       // The cue line colour
                        private Rectangle2D _raGhost=new Rectangle2D.Float();     // To enable repaint of old ghost position
                        private Rectangle2D _raCueLine=new Rectangle2D.Float();     // To enable repaint of old cue line position
                        private Timer _timerHover;      // Timer that initiates the node expansion
                        private BufferedImage _imgRight=new ArrowImage(15, 15, BasicArrowButton.EAST);  
                        private BufferedImage _imgLeft=new ArrowImage(15, 15, 2);   
                        private int _nShift=0;             // +1 right   -1 left



                        {
                                // Generate cue colour from the control shadow colour
                                _colorCueLine =  new Color(SystemColor.controlShadow . getRed(), SystemColor.controlShadow.getGreen(),SystemColor.controlShadow.getBlue(), 64);

                                // The timer runs once (see setRepeats below) and fires one second
                                // after its last restart, toggling the hovered row unless it is
                                // the visible root; it also clears the horizontal accumulator.
                                _timerHover = new Timer(1000, new ActionListener() {
                                        public void actionPerformed(ActionEvent evt) {

                                                _nLeftRight=0; 	

                                                // Expand or Collapse the row, as appropriate
                                                if(!isRootPath(_pathLast)){
                                                        if(isExpanded(_pathLast))collapsePath(_pathLast);
                                                        else                      expandPath(_pathLast);   
                                                }

                                        }
                                });
                                _timerHover.setRepeats(false);
                        }


                        // DropTargetListener interface methods
                        public void dragEnter(DropTargetDragEvent evt) { }
                        public void dragExit(DropTargetEvent evt)      {}
                        public void dropActionChanged(DropTargetDragEvent evt) {}


                        // The order matters: the old ghost or cue area is erased first, then the
                        // new ghost is drawn, the hover timer is updated, and the cue line and any
                        // arrow are drawn. Last, the drawn areas are merged so the next call can
                        // erase them.
                        private void setDragImage(DropTargetDragEvent evt)  {

                                Point ptDragOrigin = evt.getLocation();

                                // Reject any unnecessary repaints.
                                if (ptDragOrigin.equals(_ptLast)) return;  

                                // Calculate left/right delta for indented drop location
                                int nDeltaX = ptDragOrigin.x - _ptLast.x;  
                                // Example: with 30 pixels accumulated to the right, a move of -5
                                // first resets the total to 0 and then makes it -5, so only
                                // movement in one steady direction counts.
                                if ((_nLeftRight > 0 && nDeltaX < 0) || (_nLeftRight<0 && nDeltaX>0)) _nLeftRight=0;
                                _nLeftRight += nDeltaX;

                                _ptLast = ptDragOrigin;

                                // Painting goes straight onto the component's graphics, which is
                                // why every call has to erase its previous drawing itself.
                                Graphics2D g2D = (Graphics2D)getGraphics();

                                // If the platform can't show drag images, paint the ghost image ourselves.
                                if (!DragSource.isDragImageSupported()) {

                                        // Repaint rectangular where last image was painted
                                        paintImmediately(_raGhost.getBounds());

                                        // Example: with offset (10,4) and the cursor at (100,50),
                                        // the ghost is drawn at (90,46).
                                        _raGhost.setRect( ptDragOrigin.x-_ptOffset.x,  ptDragOrigin.y-_ptOffset.y,
                                                        (double)_imgGhost.getWidth(),  
                                                        (double)_imgGhost.getHeight());

                                        g2D.drawImage(_imgGhost, AffineTransform.getTranslateInstance(_raGhost.getX(), _raGhost.getY()), null);
                                }
                                else {
                                        // When the platform draws the drag image, only the old cue
                                        // line area is repainted.
                                        paintImmediately(_raCueLine.getBounds());
                                }



                                // Find the path closest to the current location
                                TreePath pathCurrent = getClosestPathForLocation(ptDragOrigin.x, ptDragOrigin.y);


                                // Restart the hover timer when the path changes
                                if (pathCurrent!=_pathLast) {

                                        // Changing rows clears the horizontal total and restarts
                                        // the timer, so expansion happens only after the cursor
                                        // stays on one row for a full second.
                                        _nLeftRight=0;
                                        _pathLast = pathCurrent;
                                        _timerHover.restart();
                                }


                                // Draw the cue line
                                /////////////////
                                Rectangle raPath = getPathBounds(pathCurrent);

                                // The cue line is 2 pixels high and spans the whole tree width,
                                // just below the bottom edge of the current row.
                                _raCueLine.setRect(0, raPath.y + (int)raPath.getHeight(), getWidth(), 2);
                                g2D.setColor(_colorCueLine);
                                g2D.fill(_raCueLine);


                                // Draw the over left/right indicator for the cue line
                                /////////////////////////////////////////////
                                if (_nLeftRight>20) {
                                        g2D.drawImage(_imgRight, AffineTransform.getTranslateInstance(ptDragOrigin.x-_ptOffset.x, ptDragOrigin.y-_ptOffset.y), null);
                                        _nShift=1;
                                }
                                else if (_nLeftRight < -20) {
                                        g2D.drawImage(_imgLeft, AffineTransform.getTranslateInstance(ptDragOrigin.x-_ptOffset.x, ptDragOrigin.y-_ptOffset.y), null);
                                        _nShift=-1;
                                }
                                else
                                        _nShift=0;

                                // Accumulate new area that needs repainting (ghost plus cue line)
                                _raGhost=_raGhost.createUnion(_raCueLine);
                        }



                        // The source is taken from the selection rather than the transfer data;
                        // dragGestureRecognized selected the dragged path, so it is normally the
                        // dragged node.
                        public void dragOver(DropTargetDragEvent evt)  {
                                ///////////
                                setDragImage(evt);

                                // Get drop location node
                                TreeNode nodeTarget=getNodeForEvent(evt);
                                sourceNode = null;
                                targetNode = nodeTarget;

                                if(JTreeV.this.getLastSelectedPathComponent() != null){
                                        // get the source node
                                        sourceNode = (TreeNode)JTreeV.this.getLastSelectedPathComponent();                    
                                }
                        }



                        public void drop(DropTargetDropEvent evt)
                        {
                                dropAction(evt);

                        }
                });


        }


        /**
         * Walks parents from the target up to the top, then reverses the list to get a root-first
         * path. Example: target C under B under A gives [C,B,A], reversed to [A,B,C]. Appending
         * the source gives [A,B,C,S], the path of the source as a child of the target. That path
         * is selected and expanded, and updateUI then reinstalls the UI so rows are laid out again
         * after the move.
         */
        private void dropAction(DropTargetDropEvent evt) {
                ( (VirtualTreeModel) treeModel).moveNode( (Node) sourceNode, (Node) targetNode);
                // build the path and expand the nodes
                List<Object> pathToExpand = new ArrayList<Object>();
                for (Node node = (Node) targetNode; node != null; node = node.getParent()) {
                        pathToExpand.add(node);
                }
                Collections.reverse(pathToExpand);
                Object[] pathObjTarget = pathToExpand.toArray();
                //Now add the source to the original Path
                pathToExpand.add( (Node) sourceNode);
                Object[] pathObjSource = pathToExpand.toArray();
                TreePath sourcePath = new TreePath(pathObjSource);
                this.expandPath(new TreePath(pathObjTarget));
                this.setSelectionPath(sourcePath);
                this.expandPath(sourcePath);
                this.updateUI();
        }

        // Code for drag sources
        public void dragEnter(DragSourceDragEvent evt) {}


        public void dragOver(DragSourceDragEvent evt) {}	     


        public void dragDropEnd (DragSourceDropEvent evt) { }


        public void dragExit (DragSourceEvent evt) {}


        public void dropActionChanged (DragSourceDragEvent evt)  {}


        public void dragGestureRecognized (DragGestureEvent evt) {
                Point ptDragOrigin = evt.getDragOrigin();



                TreePath path = getPathForLocation(ptDragOrigin.x, ptDragOrigin.y);
                // A gesture that does not start on a row starts no drag.
                if (path==null) {
                        return;
                }

                // The root row cannot be dragged
                if(isRootPath(path)){
                        return;
                }
                // Work out the offset of the drag point from the TreePath bounding rectangle origin
                Rectangle raPath = getPathBounds(path);
                // Records where inside the row the user grabbed it, so the ghost can be drawn at
                // the same relative spot.
                _ptOffset.setLocation(ptDragOrigin.x-raPath.x, ptDragOrigin.y-raPath.y);




                // Get the cell renderer (which is a JLabel) for the path being dragged
                JLabel lbl = (JLabel)getCellRenderer().getTreeCellRendererComponent(this, path.getLastPathComponent(),
                                false, isExpanded(path), getModel().isLeaf(path.getLastPathComponent()), 0, false);

                // The renderer is not laid out inside a container, so it needs an explicit size
                // before painting.
                lbl.setSize((int)raPath.getWidth(), (int)raPath.getHeight()); // <-- The layout manager would normally do this






                // Get a buffered image of the selection for dragging a ghost image
                _imgGhost = new BufferedImage((int)raPath.getWidth(), (int)raPath.getHeight(), BufferedImage.TYPE_INT_ARGB_PRE);                       				


                Graphics2D g2d = _imgGhost.createGraphics();

                // Ask the cell renderer to paint itself into the BufferedImage
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, 0.5f)); // Make the image ghostlike
                lbl.paint(g2d);

                // Now paint a gradient UNDER the ghosted JLabel text (but not under the icon if any)
                // Note: this will need tweaking if your icon is outside the bounds of the text.
                Icon icon = lbl.getIcon();
                // When there is no icon, the gradient starts at x = 0; otherwise it starts after
                // the icon width plus the label's icon-text gap.
                int nStartOfText = (icon==null) ? 0 : icon.getIconWidth()+lbl.getIconTextGap();

                // DST_OVER draws the gradient behind the pixels already painted, so the text stays
                // on top.
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OVER, 0.5f));
                // Fades from the control shadow colour at the text start to fully transparent
                // white at the tree's width.
                g2d.setPaint(new GradientPaint(nStartOfText,0, SystemColor.controlShadow, getWidth(), 0, new Color(255,255,255, 0)));
                g2d.fillRect(nStartOfText, 0, getWidth(), _imgGhost.getHeight());

                g2d.dispose();



                // Select the path
                setSelectionPath(path);

                System.out.println("DRAGGING: "+ path.getLastPathComponent());

                // Wrap the path being transferred into a Transferable object
                Transferable transferable = new CTransferableTreePath(path);
                _pathSource = path;

                // We pass our drag image just in case it IS supported by the platform
                evt.startDrag(null, _imgGhost, new Point(5,5), transferable, this);	
        }
        /**
         * Returns true only for row 0 while the root is visible; with a hidden root it is always
         * false, so every row can be dragged or toggled by hover.
         */
        private boolean isRootPath(TreePath tp){
                boolean isRoot = false;
                if(this.isRootVisible()){
                        // if this is root path and row is 0, then it is root node
                        int nRow = this.getRowForPath(tp);
                        isRoot = (nRow == 0);
                }
                return isRoot;
        }

        // end of drag source code


        public  void setActions(Class actionClass, String uiId) throws Exception {
                // Any exception from building the handler from the class and UI id is passed on to
                // the caller.
                setupPopupMenuHandler( new PopupMenuHandler(actionClass, uiId, this));
        }

        public  void setActions(Actions actionsObj) {
                setupPopupMenuHandler( new PopupMenuHandler(actionsObj));
        }

        /**
         * Each call adds another mouse listener, and earlier ones stay registered.
         */
        private void setupPopupMenuHandler( final PopupMenuHandler handler) {
                final JPopupMenu popupMenu = handler.getPopupMenu();

                // Show the popup menu on the platform's popup trigger
                addMouseListener(new MouseAdapter() {

                        private void showPopup(MouseEvent evt) {
                                // The trigger is checked on both press and release because the
                                // popup gesture comes on different events on different platforms.
                                if (evt.isPopupTrigger()) {
                                        // The row nearest the click is selected before showing the
                                        // menu, so menu actions apply to it; a click below the
                                        // last row selects the last row.
                                        TreePath pathCurrent = getClosestPathForLocation(evt.getX(), evt.getY());
                                        JTreeV.this.setSelectionPath(pathCurrent);
                                        popupMenu.show((JComponent)evt.getSource(),evt.getX(),evt.getY());
                                }
                        }

                        public void mousePressed(MouseEvent evt) {showPopup(evt);}

                        public void mouseReleased(MouseEvent evt){showPopup(evt);}

                  });
        }


        public void setLeafIcon(Icon lf) {
                cellRenderer.setLeafIcon(lf);
        }

        public void setFolderIcon(Icon lf) {
                cellRenderer.setFolderIcon(lf);
        }

        public void expandAll() {
                expandAll(true);
        }

        public void collapseAll() {
                expandAll(false);
        }


        /**
         * getRowCount is read again on each pass, so rows revealed by expanding row i come after i
         * and are expanded later, which opens the whole tree. Collapsing row 0 of a visible root
         * leaves one row, so the loop ends without visiting descendants.
         */
        public void expandAll(boolean expand) {

                for (int i = 0; i < getRowCount(); i++) {
                        if (expand)
                                expandRow(i);
                        else
                                collapseRow(i);

                }
        }

        public void valueChanged(TreeSelectionEvent e) {
        }



        /**
         * Fills the path array from the found node's slot, index depth, down to index 0 by
         * following parents. With multiple roots the array is one longer, and slot 0 is then
         * overwritten with the model root. Example: a node at depth 1 in a multiple-root tree
         * gives an array of 3, with the node at [2], its parent at [1] and the model root at [0].
         */
        public void find(String searchString, String searchMode, SearchOptions searchOptions)
        {
                if(treeModel instanceof VirtualTreeModel){
                        VirtualTreeModel vmodel = (VirtualTreeModel)treeModel;
                        Node node = vmodel.findNode(searchString, searchMode, searchOptions);
                        if(node != null)
                        {
                                int depth = node.getDepth();
                                if(vmodel.getTree().isMultipleRoots())
                                        depth++;
                                Object nodes[] = new Object[depth+1];
                                while(depth >= 0 && node != null)
                                {
                                        nodes[depth] = node;
                                        node = node.getParent();
                                        depth--;
                                }
                                if(vmodel.getTree().isMultipleRoots())
                                        nodes[0] = vmodel.getRoot();
                                TreePath tp = new TreePath(nodes);
                                setSelectionPath(tp);
                                // Selection alone does not scroll, so the hit is brought into view
                                // here.
                                scrollPathToVisible(tp);
                        }
                }

                return;
        }

        /**
         * The wait cursor is set before the expansion happens and is restored in treeExpanded.
         */
        public void treeWillExpand(TreeExpansionEvent event)throws ExpandVetoException{
                // Cursor
                origCursor = this.getCursor();
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }

        /**
         * Collapsing leaves the cursor unchanged.
         */
        public void treeWillCollapse(TreeExpansionEvent event)throws ExpandVetoException{

        }

        public void treeExpanded(TreeExpansionEvent event){
                this.setCursor(origCursor);
        }

        public void treeCollapsed(TreeExpansionEvent event){

        }

}
