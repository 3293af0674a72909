/*
 * Hosts view-builder table components as Swing internal frames on a desktop pane and draws the
 * links between them beneath the frames. Link painters live in three vectors: every painter, the
 * active ones (links touching a selected component) and the selected ones. The shared Listener
 * keeps the two subsets in step with each link's "selected" and "active" property changes. Mouse
 * presses select links or toggle relationship inclusion, while popup triggers and Shift+F10 open a
 * link menu through the view builder. The same Listener is the drop target for the pane and for
 * each added component subtree, turning table or column drops into a deferred addTable call;
 * setViewBuilder must run before painting, sizing or hit-testing, since these read the builder's
 * paint context.
 */
package oracle.bali.dbUI.viewBuilder.swing;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.Dictionary;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.dnd.DBUIDataFlavors;
import oracle.bali.dbUI.laf.DBUILookAndFeel;
import oracle.bali.dbUI.viewBuilder.RelationshipLink;
import oracle.bali.dbUI.viewBuilder.RelationshipLinkPainter;
import oracle.bali.dbUI.viewBuilder.ViewBuilder;
import oracle.bali.dbUI.viewBuilder.ViewBuilderCanvas;
import oracle.bali.dbUI.viewBuilder.ViewBuilderComponent;
import oracle.bali.dbUI.viewBuilder.ViewBuilderLink;
import oracle.bali.dbUI.viewBuilder.ViewBuilderLinkPainter;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetContext;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.dnd.JFCSupport;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.bali.share.thread.Task;
import oracle.bali.share.thread.TaskEvent;

public class JInternalFrameViewBuilderCanvas extends JDesktopPane implements ViewBuilderCanvas {
    private ViewBuilder _builder;
    /**
     * Background of the view builder saved when an accepted drag enters, so it can be restored on
     * dragExit or drop; null means there is nothing to restore.
     */
    private Color _color;
    /**
     * Every painter made by addViewBuilderLink, in insertion order; this order decides which
     * overlapping link _findJoinPainter hits and which link __changeFocus selects.
     */
    private Vector _linkPainters = new Vector();
    /**
     * Painters of selected links; painted in the last pass so selected links sit above all others,
     * and kept free of duplicates by _updateLinkSelectionState.
     */
    private Vector _selectedLinkPainters = new Vector();
    /**
     * Painters of active links, seeded when a link is added and then updated by "active" property
     * changes.
     */
    private Vector _activeLinkPainters = new Vector();
    /**
     * Single instance registered as property, component and drop listener everywhere; the remove
     * calls only work because they pass this same instance.
     */
    private Listener _listener = new Listener();

    public JInternalFrameViewBuilderCanvas() {
        setBackground(Color.white);
        // The pane itself becomes a drop target here; children get theirs in addImpl as they are
        // added.
        _addDropTarget(this);
        // Makes processMouseEvent run even when no mouse listener is registered.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        // Internal frames drag as an outline rather than being repainted live at every step.
        setDragMode(OUTLINE_DRAG_MODE);
        // Shift+F10 anywhere in the focused window runs MenuAction, which is enabled only while
        // some link is selected.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_MASK), "ShowMenu");
        getActionMap().put("ShowMenu", new MenuAction());
    }

    @Override
    public void addComponent(ViewBuilderComponent component) {
        // Only internal frames are accepted; adding goes through addImpl, which wires the drop
        // target and listeners.
        if (component instanceof JInternalFrame) {
            super.add((JInternalFrame)component);
        } else {
            throw new IllegalArgumentException("JInternalFrameViewBuilderCanvas must be used with JInternalFrameTableComponent");
        }
    }

    @Override
    public Component getComponent() {
        return this;
    }

    @Override
    public void setViewBuilder(ViewBuilder builder) {
        this._builder = builder;
    }

    @Override
    public ViewBuilder getViewBuilder() {
        return this._builder;
    }

    @Override
    public void setSelectedComponent(ViewBuilderComponent component) {
        // Type is checked before any selection change; null means clear the current frame
        // selection.
        if (component != null && !(component instanceof JInternalFrame)) {
            throw new IllegalArgumentException("JInternalFrameViewBuilderCanvas must be used with JInternalFrameTableComponent");
        }
        // A vetoed selection change is silently ignored, leaving the previous selection in place.
        try {
            if (component == null) {
                JInternalFrame selected = getSelectedFrame();
                if (selected != null) {
                    selected.setSelected(false);
                }
            } else {
                ((JInternalFrame)component).setSelected(true);
            }
        } catch (PropertyVetoException e) {
        }
    }

    @Override
    public ViewBuilderComponent getViewBuilderComponentAt(int x, int y) {
        // getComponentAt yields the direct child under the point, or the pane itself; anything
        // that is not a ViewBuilderComponent, such as a desktop icon, gives null.
        Component c = getComponentAt(x, y);
        if (c instanceof ViewBuilderComponent) {
            return (ViewBuilderComponent)c;
        }
        return null;
    }

    @Override
    public void addViewBuilderLink(ViewBuilderLink link) {
        // A link without a painter (by default, anything that is not a RelationshipLink) is not
        // tracked or drawn at all.
        ViewBuilderLinkPainter painter = createLinkPainter(link);
        if (painter != null) {
            this._linkPainters.addElement(painter);
            // Only port 0 on each side is checked: the link starts active when either end's
            // component is selected.
            ViewBuilderComponent fromComponent = link.getSourcePort(0).getViewBuilderComponent();
            ViewBuilderComponent toComponent = link.getDestinationPort(0).getViewBuilderComponent();
            boolean active = fromComponent.isComponentSelected() || toComponent.isComponentSelected();
            link.setActive(active);
            if (active) {
                this._activeLinkPainters.addElement(painter);
            }
            // Both painter and link report to the Listener; the link's "selected" and "active"
            // events drive the subset vectors.
            painter.addPropertyChangeListener(this._listener);
            link.addPropertyChangeListener(this._listener);
            painter.invalidate();
            // Link bounds count toward getPreferredSize, so the enclosing scroll pane must
            // re-layout.
            _validateScrollBox();
            repaint();
        }
    }

    @Override
    public void removeViewBuilderLink(ViewBuilderLink link) {
        // Links that were never given a painter are ignored.
        ViewBuilderLinkPainter painter = _getPainter(link);
        if (painter == null) {
            return;
        }
        // Listeners are detached before cleanup so no late events reach the canvas for a dropped
        // painter.
        painter.removePropertyChangeListener(this._listener);
        link.removePropertyChangeListener(this._listener);
        painter.cleanup();
        this._linkPainters.removeElement(painter);
        int selectedIndex = this._selectedLinkPainters.indexOf(painter);
        if (selectedIndex != -1) {
            this._selectedLinkPainters.removeElementAt(selectedIndex);
        }
        int activeIndex = this._activeLinkPainters.indexOf(painter);
        if (activeIndex != -1) {
            this._activeLinkPainters.removeElementAt(activeIndex);
        }
        _validateScrollBox();
        repaint();
    }

    @Override
    public Dimension getDocumentSize(PaintContext context, Dictionary properties) {
        return getPreferredSize();
    }

    @Override
    public void printPage(PaintContext context, Dictionary properties, Graphics g) {
        // The clip is saved and restored because link painting and print may leave it changed.
        Shape previousClip = g.getClip();
        _paintLinks(context, g);
        print(g);
        g.setClip(previousClip);
    }

    /**
     * Shrinks the page so its right and bottom edges fall in gaps between components rather than
     * through them.
     */
    @Override
    public Rectangle getPageBounds(PaintContext context, Dictionary properties, int pageX, int pageY, int pageWidth, int pageHeight) {
        int count = getComponentCount();
        // Move the right page edge left of any component it would cut through
        int x = pageX + pageWidth;
        for (int i = 0; i < count; i++) {
            // If shifting pushed the edge left of the page start, one component is wider than the
            // page, so the full width is restored and the cut accepted.
            if (x < pageX) {
                x = pageX + pageWidth;
            }
            Rectangle bounds = getComponent(i).getBounds();
            if (bounds.contains(x, bounds.y)) {
                x = bounds.x - 10;
                i = 0;
            }
        }
        // Move the bottom page edge above any component it would cut through
        int y = pageY + pageHeight;
        for (int i = 0; i < count; i++) {
            if (y < pageY) {
                y = pageY + pageHeight;
            }
            Rectangle bounds = getComponent(i).getBounds();
            if (bounds.contains(bounds.x, y)) {
                y = bounds.y - 10;
                i = 0;
            }
        }
        // Resulting width and height may be smaller than requested but never exceed it.
        int width = x - pageX;
        int height = y - pageY;
        return new Rectangle(pageX, pageY, width, height);
    }

    @Override
    protected void addImpl(Component component, Object constraints, int index) {
        // The superclass adds the component first; wiring then covers its whole JComponent subtree
        // for drops.
        super.addImpl(component, constraints, index);
        if (component instanceof JComponent) {
            _addDropTarget((JComponent)component);
        }
        if (component instanceof ViewBuilderComponent) {
            ((ViewBuilderComponent)component).addPropertyChangeListener(this._listener);
        }
        // Desktop icons get a component listener so the links of an iconified frame follow the
        // icon when it moves.
        if (component instanceof JInternalFrame.JDesktopIcon) {
            component.addComponentListener(this._listener);
        }
        // A new component takes on the canvas's current enabled state, down through all its
        // children.
        _setWindowEnabled(component, isEnabled());
        _validateScrollBox();
    }

    @Override
    public void remove(int index) {
        // The component is fetched before super.remove, after which the index no longer refers to
        // it.
        Component component = getComponent(index);
        if (component instanceof JComponent) {
            _removeDropTarget((JComponent)component);
        }
        if (component instanceof ViewBuilderComponent) {
            ((ViewBuilderComponent)component).removePropertyChangeListener(this._listener);
        }
        if (component instanceof JInternalFrame.JDesktopIcon) {
            component.removeComponentListener(this._listener);
        }
        super.remove(index);
        _validateScrollBox();
    }

    @Override
    public Dimension getPreferredSize() {
        // Preferred size is the bottom-right extent of all children and link bounds, plus 2
        // pixels; the origin stays at 0,0. A frame at (10,20) sized 100 by 50 with no farther link
        // gives 112 by 72.
        int count = getComponentCount();
        int w = 0;
        int h = 0;
        for (int i = 0; i < count; i++) {
            Rectangle bounds = getComponent(i).getBounds();
            if (bounds.x + bounds.width > w) {
                w = bounds.x + bounds.width;
            }
            if (bounds.y + bounds.height > h) {
                h = bounds.y + bounds.height;
            }
        }
        int size = this._linkPainters.size();
        // Needs _builder set, since link bounds depend on its paint context.
        PaintContext context = this._builder.getPaintContext();
        for (int i = 0; i < size; i++) {
            ViewBuilderLinkPainter painter = (ViewBuilderLinkPainter) this._linkPainters.elementAt(i);
            Rectangle bounds = painter.getBounds(context);
            if (bounds.x + bounds.width > w) {
                w = bounds.x + bounds.width;
            }
            if (bounds.y + bounds.height > h) {
                h = bounds.y + bounds.height;
            }
        }
        return new Dimension(w + 2, h + 2);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The superclass call runs first, then isEnabled() is re-read and pushed recursively into
        // every child window.
        super.setEnabled(enabled);
        int count = getComponentCount();
        for (int i = 0; i < count; i++) {
            _setWindowEnabled(getComponent(i), isEnabled());
        }
    }

    @Override
    public void requestFocus() {
        super.requestFocus();
    }

    @Override
    protected void paintComponent(Graphics g) {
        // super.paintComponent is not called, so this draws only links; child frames are painted
        // afterwards and therefore appear over the links.
        _paintLinks(this._builder.getPaintContext(), g);
    }

    /**
     * Factory for link painters; returning null makes addViewBuilderLink ignore the link, and
     * overriding it adds support for other link types.
     */
    protected ViewBuilderLinkPainter createLinkPainter(ViewBuilderLink link) {
        if (link instanceof RelationshipLink) {
            return new RelationshipLinkPainter((RelationshipLink)link);
        }
        return null;
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        // Registered mouse listeners run first and can consume the event, which stops link
        // handling here.
        super.processMouseEvent(e);
        if (e.isConsumed() || !isEnabled()) {
            return;
        }
        // Popup trigger is checked first, so a press that is also a trigger opens the menu without
        // changing selection.
        if (e.isPopupTrigger()) {
            _editJoins(e);
        } else if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            _selectJoins(e);
        }
    }

    /**
     * With no links, focus moves on from the view builder; otherwise the first link is selected
     * and the builder takes focus.
     */
    void __changeFocus(boolean forward) {
        if (this._linkPainters.size() == 0) {
            getViewBuilder().transferFocus();
            return;
        }
        ViewBuilderLinkPainter painter = (ViewBuilderLinkPainter) this._linkPainters.elementAt(0);
        getViewBuilder().setLinkSelected(painter.getLink(), true);
        getViewBuilder().requestFocus();
    }

    private void _paintLinks(PaintContext context, Graphics g) {
        int count = this._linkPainters.size();
        if (count == 0) {
            return;
        }
        // Every painter draws across the whole canvas area from 0,0.
        Dimension size = getSize();
        for (int i = 0; i < count; i++) {
            ViewBuilderLinkPainter painter = (ViewBuilderLinkPainter) this._linkPainters.elementAt(i);
            // The first pass skips selected or active links, which later passes draw on top; a
            // link both active and selected is drawn in both, ending with the selected look.
            if (!painter.getLink().isSelected() && !painter.getLink().isActive()) {
                painter.paint(context, g, 0, 0, size.width, size.height);
            }
        }
        int activeCount = this._activeLinkPainters.size();
        for (int i = 0; i < activeCount; i++) {
            ViewBuilderLinkPainter painter = (ViewBuilderLinkPainter) this._activeLinkPainters.elementAt(i);
            painter.paint(context, g, 0, 0, size.width, size.height);
        }
        int selectedCount = this._selectedLinkPainters.size();
        for (int i = 0; i < selectedCount; i++) {
            ViewBuilderLinkPainter painter = (ViewBuilderLinkPainter) this._selectedLinkPainters.elementAt(i);
            painter.paint(context, g, 0, 0, size.width, size.height);
        }
    }

    private void _validateScrollBox() {
        // Invalidate, then validate the nearest scroll pane so it queries the new preferred size
        // and updates its scroll bars.
        invalidate();
        Component c = _getScrollBox();
        if (c != null) {
            c.validate();
        }
    }

    private Component _getScrollBox() {
        // Searches every ancestor level, not only the direct parent.
        for (Component c = getParent(); c != null; c = c.getParent()) {
            if (c instanceof JScrollPane) {
                return c;
            }
        }
        return null;
    }

    private void _updateLinkSelectionState(ViewBuilderLink link, boolean state) {
        // The builder's accessible name is compared before and after the change, but only once
        // this canvas's accessible context has been created.
        AccessibleContext areaContext = accessibleContext != null ? getViewBuilder().getAccessibleContext() : null;
        String prevName = null;
        if (areaContext != null) {
            prevName = areaContext.getAccessibleName();
        }
        ViewBuilderLinkPainter painter = _getPainter(link);
        if (state) {
            // indexOf guard keeps a painter from being listed twice when "selected" fires again.
            if (this._selectedLinkPainters.indexOf(painter) == -1) {
                this._selectedLinkPainters.addElement(painter);
            }
        } else {
            int index = this._selectedLinkPainters.indexOf(painter);
            if (index != -1) {
                this._selectedLinkPainters.removeElementAt(index);
            }
        }
        if (areaContext != null) {
            areaContext.firePropertyChange("AccessibleName", prevName, areaContext.getAccessibleName());
        }
        repaint();
    }

    private void _updateLinkActiveState(ViewBuilderLink link, boolean state) {
        ViewBuilderLinkPainter painter = _getPainter(link);
        if (state) {
            // Same duplicate guard as for selection, applied to the active vector.
            if (this._activeLinkPainters.indexOf(painter) == -1) {
                this._activeLinkPainters.addElement(painter);
            }
        } else {
            int index = this._activeLinkPainters.indexOf(painter);
            if (index != -1) {
                this._activeLinkPainters.removeElementAt(index);
            }
        }
        repaint();
    }

    private void _invalidateJoins(ViewBuilderComponent component) {
        // A component with no links comes back as null and needs no repaint.
        ViewBuilderLink[] links = getViewBuilder().getLinks(component);
        if (links == null) {
            return;
        }
        for (int i = 0; i < links.length; i++) {
            ViewBuilderLinkPainter painter = _getPainter(links[i]);
            // Each painter recomputes its geometry because an endpoint component moved or resized.
            painter.invalidate();
        }
        repaint();
    }

    private void _selectJoins(MouseEvent e) {
        // Hit-tests the press location against every link.
        ViewBuilderLinkPainter painter = _findJoinPainter(e.getX(), e.getY());
        if (painter == null) {
            // A press on empty space clears both link selection and frame selection.
            getViewBuilder().setAllLinksSelected(false);
            setSelectedComponent(null);
        } else {
            ViewBuilderLink link = painter.getLink();
            int clickCount = e.getClickCount();
            // Single click: Ctrl toggles the link, Shift adds it, and a plain click makes it the
            // only selected link.
            if (clickCount == 1) {
                boolean selected = false;
                if (e.isControlDown()) {
                    selected = !link.isSelected();
                } else if (e.isShiftDown()) {
                    selected = true;
                } else {
                    getViewBuilder().setAllLinksSelected(false);
                    selected = true;
                }
                getViewBuilder().setLinkSelected(link, selected);
                e.consume();
                // Frames are deselected so only links stay selected, and the builder takes focus
                // for keyboard use.
                setSelectedComponent(null);
                getViewBuilder().requestFocus();
            } else if (clickCount == 2 && (link instanceof RelationshipLink)) {
                RelationshipLink relationshipLink = (RelationshipLink) link;
                // The link is marked as changed by a user double-click before the inclusion change
                // is applied.
                relationshipLink.setUserDoubleClick(true);
                boolean include = !relationshipLink.isIncluded();
                getViewBuilder().setRelationshipIncluded(relationshipLink.getRelationship(), include);
                e.consume();
            }
        }
    }

    private void _editJoins(MouseEvent e) {
        ViewBuilderLinkPainter painter = _findJoinPainter(e.getX(), e.getY());
        if (painter == null) {
            return;
        }
        e.consume();
        ViewBuilder builder = getViewBuilder();
        // The menu position is converted from canvas to builder coordinates because showMenu is
        // called on the builder.
        Point p = SwingUtilities.convertPoint(this, e.getPoint(), builder);
        builder.showMenu(painter.getLink(), p.x, p.y);
    }

    private ViewBuilderLinkPainter _findJoinPainter(int x, int y) {
        // The first painter in insertion order wins when links overlap, even if another one is
        // painted on top.
        PaintContext context = this._builder.getPaintContext();
        int size = this._linkPainters.size();
        for (int i = 0; i < size; i++) {
            ViewBuilderLinkPainter painter = (ViewBuilderLinkPainter) this._linkPainters.elementAt(i);
            if (painter.contains(context, x, y)) {
                return painter;
            }
        }
        return null;
    }

    /**
     * Matches by identity with a linear scan; unknown links give null.
     */
    private ViewBuilderLinkPainter _getPainter(ViewBuilderLink link) {
        int size = this._linkPainters.size();
        for (int i = 0; i < size; i++) {
            ViewBuilderLinkPainter painter = (ViewBuilderLinkPainter) this._linkPainters.elementAt(i);
            if (painter.getLink() == link) {
                return painter;
            }
        }
        return null;
    }

    /**
     * Sets the component, then repeats that across its subtree, so the whole window ends up in the
     * given state.
     */
    private void _setWindowEnabled(Component component, boolean enabled) {
        component.setEnabled(enabled);
        _setEnabled(component, enabled);
    }

    private void _setEnabled(Component component, boolean enabled) {
        component.setEnabled(enabled);
        if (component instanceof Container) {
            Container container = (Container) component;
            for (int i = 0; i < container.getComponentCount(); i++) {
                _setEnabled(container.getComponent(i), enabled);
            }
        }
    }

    private void _addDropTarget(JComponent jcomponent) {
        // A component that already has a drop target is skipped together with its entire subtree.
        if (JFCSupport.getEWTDropTarget(jcomponent) != null) {
            return;
        }
        // The new DropTarget is not kept here; _removeDropTarget later finds it through
        // JFCSupport.getEWTDropTarget.
        new DropTarget(jcomponent, this._listener);
        int count = jcomponent.getComponentCount();
        for (int i = 0; i < count; i++) {
            Component component = jcomponent.getComponent(i);
            if (component instanceof JComponent) {
                _addDropTarget((JComponent)component);
            }
        }
    }

    private void _removeDropTarget(JComponent jcomponent) {
        // Any failure, including a component with no drop target, is caught; the mapping is then
        // left alone, but children are still processed.
        boolean removed = true;
        DropTarget dropTarget = JFCSupport.getEWTDropTarget(jcomponent);
        try {
            dropTarget.removeDropTargetListener(this._listener);
        } catch (Exception e) {
            removed = false;
        }
        if (removed) {
            JFCSupport.setEWTDropTarget(jcomponent, null);
        }
        int count = jcomponent.getComponentCount();
        for (int i = 0; i < count; i++) {
            Component component = jcomponent.getComponent(i);
            if (component instanceof JComponent) {
                _removeDropTarget((JComponent)component);
            }
        }
    }

    private class Listener extends ComponentAdapter implements PropertyChangeListener, DropTargetListener, Task {
        /**
         * Pending drop data saved by drop and read later by runTask; each accepted drop overwrites
         * it.
         */
        private Table _table;
        private Column _column;
        private Point _point;

        private Listener() {
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            String name = evt.getPropertyName();
            Object source = evt.getSource();
            Object newValue = evt.getNewValue();
            // "selected" and "active" update the painter subsets only when a link sends them; the
            // same names from other sources are ignored.
            if ("selected".equals(name)) {
                if (source instanceof ViewBuilderLink) {
                    ViewBuilderLink link = (ViewBuilderLink) source;
                    JInternalFrameViewBuilderCanvas.this._updateLinkSelectionState(link, ((Boolean) newValue).booleanValue());
                    return;
                }
                return;
            }
            if ("active".equals(name)) {
                if (source instanceof ViewBuilderLink) {
                    ViewBuilderLink link = (ViewBuilderLink) source;
                    JInternalFrameViewBuilderCanvas.this._updateLinkActiveState(link, ((Boolean) newValue).booleanValue());
                    return;
                }
                return;
            }
            // "bounds" re-lays out the links of the moved component and the scroll pane; every
            // other property just repaints.
            if ("invalid".equals(name)) {
                JInternalFrameViewBuilderCanvas.this.repaint();
            } else if ("bounds".equals(name)) {
                // The cast assumes only view builder components send "bounds".
                ViewBuilderComponent component = (ViewBuilderComponent) evt.getSource();
                JInternalFrameViewBuilderCanvas.this._invalidateJoins(component);
                JInternalFrameViewBuilderCanvas.this._validateScrollBox();
            } else {
                JInternalFrameViewBuilderCanvas.this.repaint();
            }
        }

        @Override
        public void dragEnter(DropTargetDragEvent dtde) {
            // While an acceptable drag hovers, the builder turns light gray; its old background is
            // saved to restore later.
            if (_acceptDrag(dtde)) {
                JInternalFrameViewBuilderCanvas.this._color = JInternalFrameViewBuilderCanvas.this._builder.getBackground();
                JInternalFrameViewBuilderCanvas.this._builder.setBackground(Color.lightGray);
            } else {
                dtde.rejectDrag();
            }
        }

        @Override
        public void dragOver(DropTargetDragEvent dtde) {
            // Re-checked on every move, since the canvas can become disabled mid-drag.
            if (!_acceptDrag(dtde)) {
                dtde.rejectDrag();
            }
        }

        @Override
        public void dropActionChanged(DropTargetDragEvent dtde) {
        }

        @Override
        public void dragExit(DropTargetEvent dte) {
            // Restores only when a background was saved; a rejected drag never saved one.
            if (JInternalFrameViewBuilderCanvas.this._color != null) {
                JInternalFrameViewBuilderCanvas.this._builder.setBackground(JInternalFrameViewBuilderCanvas.this._color);
            }
            JInternalFrameViewBuilderCanvas.this._color = null;
        }

        @Override
        public void drop(DropTargetDropEvent dtde) {
            // The highlight is cleared before anything else, so it goes even when the drop is then
            // rejected.
            if (JInternalFrameViewBuilderCanvas.this._color != null) {
                JInternalFrameViewBuilderCanvas.this._builder.setBackground(JInternalFrameViewBuilderCanvas.this._color);
            }
            JInternalFrameViewBuilderCanvas.this._color = null;
            DropTargetContext context = dtde.getDropTargetContext();
            if (!JInternalFrameViewBuilderCanvas.this.isEnabled()) {
                dtde.rejectDrop();
                context.dropComplete(false);
                return;
            }
            dtde.acceptDrop(2);
            Transferable xfer = dtde.getTransferable();
            Table table = null;
            Column column = null;
            // Column data is tried first and gives its table; read failures leave data null and
            // fall through to the table flavor.
            if (xfer.isDataFlavorSupported(DBUIDataFlavors.COLUMN_FLAVOR)) {
                Object data = null;
                try {
                    data = xfer.getTransferData(DBUIDataFlavors.COLUMN_FLAVOR);
                } catch (IOException e) {
                } catch (UnsupportedFlavorException e) {
                }
                if (data instanceof Column) {
                    column = (Column) data;
                    if (column != null) {
                        table = column.getTable();
                    }
                }
            }
            // Table flavor is only tried when the column route produced no table.
            if (table == null && xfer.isDataFlavorSupported(DBUIDataFlavors.TABLE_FLAVOR)) {
                Object data = null;
                try {
                    data = xfer.getTransferData(DBUIDataFlavors.TABLE_FLAVOR);
                } catch (IOException e) {
                } catch (UnsupportedFlavorException e) {
                }
                if (data instanceof Table) {
                    table = (Table) data;
                }
            }
            if (table != null) {
                // Translate the drop location into the view builder's coordinates
                Point loc = dtde.getLocation();
                // Adds each component's location while walking up from the drop component to the
                // builder, turning the point into builder coordinates.
                for (Component comp = context.getComponent(); comp != JInternalFrameViewBuilderCanvas.this._builder && comp != null; comp = comp.getParent()) {
                    Point p = comp.getLocation();
                    loc.x += p.x;
                    loc.y += p.y;
                }
                this._table = table;
                this._column = column;
                this._point = loc;
                // The cursor state is set here and reset in runTask; adding the table is deferred
                // to runTask through the task scheduler.
                DBUILookAndFeel.getLookAndFeel().setCursor(JInternalFrameViewBuilderCanvas.this, true);
                DBUILookAndFeel.getTaskScheduler().schedule(this, 100);
            }
            // The drop reports success only when a table was found.
            context.dropComplete(table != null);
        }

        private boolean _acceptDrag(DropTargetDragEvent dtde) {
            // A disabled canvas refuses every drag.
            if (!JInternalFrameViewBuilderCanvas.this.isEnabled()) {
                return false;
            }
            DataFlavor[] flavors = dtde.getCurrentDataFlavors();
            if (flavors == null) {
                return false;
            }
            // One flavor matching either the table or the column flavor is enough.
            for (int i = 0; i < flavors.length; i++) {
                if (TransferUtils.supportsDataFlavor(flavors[i], DBUIDataFlavors.TABLE_FLAVOR)) {
                    return true;
                }
                if (TransferUtils.supportsDataFlavor(flavors[i], DBUIDataFlavors.COLUMN_FLAVOR)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void runTask(TaskEvent te) {
            // The table is added at the drop point only if not yet shown; a dropped column is
            // selected in either case.
            if (!JInternalFrameViewBuilderCanvas.this._builder.isTableVisible(this._table)) {
                JInternalFrameViewBuilderCanvas.this._builder.addTable(this._table, this._point.x, this._point.y);
            }
            DBUILookAndFeel.getLookAndFeel().setCursor(JInternalFrameViewBuilderCanvas.this, false);
            if (this._column != null) {
                JInternalFrameViewBuilderCanvas.this._builder.setColumnSelected(this._column, true);
            }
            JInternalFrameViewBuilderCanvas.this._builder.repaint();
        }

        @Override
        public void componentMoved(ComponentEvent e) {
            // This listener is attached only to desktop icons in addImpl, so the cast holds;
            // moving an icon refreshes the links of its frame.
            ViewBuilderComponent component = (ViewBuilderComponent) ((JInternalFrame.JDesktopIcon) e.getComponent()).getInternalFrame();
            JInternalFrameViewBuilderCanvas.this._invalidateJoins(component);
        }
    }

    private class MenuAction extends AbstractAction {
        private MenuAction() {
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The menu anchor is sought within the visible area: the viewport's view rectangle
            // when in a scroll pane, otherwise the canvas bounds.
            Component parent = JInternalFrameViewBuilderCanvas.this.getParent();
            Rectangle visibleRect = parent instanceof JViewport ? ((JViewport) parent).getViewRect() : JInternalFrameViewBuilderCanvas.this.getBounds();
            ViewBuilder builder = JInternalFrameViewBuilderCanvas.this.getViewBuilder();
            // The first selected link with an anchor point inside that area gets the menu; if none
            // has one, nothing is shown.
            for (int i = 0; i < JInternalFrameViewBuilderCanvas.this._selectedLinkPainters.size(); i++) {
                ViewBuilderLinkPainter painter = (ViewBuilderLinkPainter) JInternalFrameViewBuilderCanvas.this._selectedLinkPainters.elementAt(i);
                Point where = painter.getPoint(builder.getPaintContext(), visibleRect);
                if (where != null) {
                    Point p = SwingUtilities.convertPoint(JInternalFrameViewBuilderCanvas.this, where, builder);
                    builder.showMenu(painter.getLink(), p.x, p.y);
                    return;
                }
            }
        }

        @Override
        public boolean isEnabled() {
            return JInternalFrameViewBuilderCanvas.this._selectedLinkPainters.size() != 0;
        }
    }
}
