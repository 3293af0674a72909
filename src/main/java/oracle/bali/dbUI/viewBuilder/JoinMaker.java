/*
 * Turns mouse and key gestures on a table's grid into join-link actions on the ViewBuilder,
 * installing itself as the input handler for grid column 1 and keeping that column's previous
 * handler for cell input. A single press outside column 1 starts link creation from the row's link
 * port, drags continue it and the release finishes it; the _creatingJoin flag ties these three
 * calls together. A double click toggles selection of the row's Column, while popup triggers and
 * Shift+F10 open a popup menu for that Column. Every point passed to the builder is first
 * converted from cell-relative coordinates into the builder's coordinate space.
 */
package oracle.bali.dbUI.viewBuilder;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.tableComponent.TableComponent;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;

/**
 * Input handler to create and remove the join links.
 */
class JoinMaker extends ProxyInputHandler
{
    public JoinMaker(ViewBuilder builder,
                     TableViewBuilderComponent component)
    {
        _component = component;
        _builder = builder;

        // although we are the official Handler for column 1,
        // we are really proxying for the existing handler for that column,
        // which provides editing.  We handle all mouse gestures, including
        // right-mouse, and then manually propagate appropriate events to the
        // inputHandler that we delegate to for all other eventing needs.
        final Grid grid = component.getTableComponent().getSpreadTable().getGrid();
        // The existing column-1 handler has to be read before the next line replaces it, or it
        // could no longer be handed out for column 1 cells.
        _handler = grid.getColumnCellInputHandler(1);
        grid.setColumnCellInputHandler(1, this);
    }


    //
    // CellInputHandler
    //
    public CellInputHandler getCellInputHandler(final Grid grid,
                                                int columnIndex,
                                                int rowIndex)
    {
        // Column 1 cells keep the saved handler, so their existing cell input still applies; every
        // other column gets the NullInputHandler's cell handler.
        if (columnIndex == 1)
            return _handler;
        else
            return NullInputHandler.getCellInputHandler();
    }


    //
    // InputHandler
    //
    public void mousePressed(MouseEvent event,
                             Grid grid,
                             int columnIndex,
                             int rowIndex)
    {
        // Checked before the superclass call, so a press that is a popup trigger shows the menu
        // and never starts a link or toggles selection.
        if (event.isPopupTrigger())
        {
            _showMenu(grid, columnIndex, rowIndex, event.getX(), event.getY());
            event.consume();

            // skip other handling (we're done)
            return;
        }


        super.mousePressed(event, grid, columnIndex, rowIndex);

        // Column 1 still receives the superclass handling above but never starts a join or changes
        // selection.
        if (columnIndex == 1)
            // no join actions for the edited column; return so that
            // nothing else happens to column 1
            return;

        TableComponent table = _component.getTableComponent();
        int clickCount = event.getClickCount();
        // Link creation only begins when the builder allows it; setting _creatingJoin lets the
        // following drag and release events continue and finish this same link.
        if ((clickCount == 1) && _builder.isLinkCreationAllowed())
        {
            _creatingJoin = true;
            ViewBuilderLinkPort port = _component.getLinkPort(rowIndex);
            Point point = _translatePoint(grid,
                                          columnIndex,
                                          rowIndex,
                                          event.getX(),
                                          event.getY());
            _builder.startLinkCreation(port, point.x, point.y);
        }
        else if (clickCount == 2)
        {
            event.consume();
            Column column = table.getColumn(rowIndex);
            // Flips the current state, so a double click on a selected column deselects it and
            // vice versa.
            boolean selected = !_builder.isColumnSelected(column);
            _builder.setColumnSelected(column, selected);
        }
    }

    public void mouseDragged(MouseEvent event,
                             Grid grid,
                             int columnIndex,
                             int rowIndex)
    {
        super.mouseDragged(event, grid, columnIndex, rowIndex);
        // Drags reach the builder only while a join is in progress.
        if (_creatingJoin)
        {
            event.consume();
            Point point = _translatePoint(grid, columnIndex, rowIndex,
                                          event.getX(), event.getY());
            _builder.continueLinkCreation(point.x, point.y);
        }
    }

    public void mouseReleased(MouseEvent event,
                              Grid grid,
                              int columnIndex,
                              int rowIndex)
    {

        // On platforms where the release is the popup trigger the menu appears here, yet
        // processing continues so a pending join is still finished.
        if (event.isPopupTrigger())
        {
            _showMenu(grid, columnIndex, rowIndex, event.getX(), event.getY());
            event.consume();
        }

        super.mouseReleased(event, grid, columnIndex, rowIndex);

        if (_creatingJoin)
        {
            event.consume();
            Point point = _translatePoint(grid, columnIndex, rowIndex,
                                          event.getX(), event.getY());
            _builder.finishLinkCreation(point.x, point.y);
        }

        // Cleared on every release, even when no join started, so a later drag cannot continue a
        // stale link.
        _creatingJoin = false;
    }

    public void keyPressed(final KeyEvent event,
                           final Grid grid,
                           int columnIndex,
                           int rowIndex)
    {
        super.keyPressed(event, grid, columnIndex, rowIndex);
        // Only keys the superclass left unconsumed are considered.
        if (!event.isConsumed())
        {
            // The modifiers must equal SHIFT_MASK exactly, so Ctrl+Shift+F10 does not open the
            // menu.
            if (grid.isEnabled() && (event.getKeyCode() == KeyEvent.VK_F10) &&
                (event.getModifiers() == KeyEvent.SHIFT_MASK))
            {
                // display the menu when user hits shift-F10.
                // we'll place the menu in the middle x coordinate of
                // the grid, and at 2/3 of the row height
                _showMenu(grid, columnIndex, rowIndex, grid.getSize().width / 2,
                         ( grid.getRowHeight(rowIndex) * 2 ) / 3);
            }
        }
    }

    public void keyReleased(final KeyEvent event,
                            final Grid grid,
                            int columnIndex,
                            int rowIndex)
    {
        if ((event.getKeyCode() == KeyEvent.VK_F10) &&
                (event.getModifiers() == KeyEvent.SHIFT_MASK))
        {
            event.consume();
        }

        super.keyReleased(event, grid, columnIndex, rowIndex);
    }

    //
    // Private methods
    //
    private void _showMenu(Grid grid, int columnIndex, int rowIndex, int x, int y)
    {
        // Each grid row holds one Column, so the row index selects the column the menu is for.
        Point point = _translatePoint(grid, columnIndex, rowIndex, x, y);
        TableComponent table = _component.getTableComponent();
        _builder.displayPopupForColumn(table.getColumn(rowIndex), point.x, point.y);
    }

    private Point _translatePoint(Grid grid,
                                  int columnIndex,
                                  int rowIndex,
                                  int x,
                                  int y)
    {
        // Example: event at (5,3) in a cell whose column starts at 40 and row at 60 gives (45,63);
        // with the grid at (10,20) inside a parent at (100,0) whose parent is the builder, the
        // result is (155,83).
        x += grid.getColumnPosition(columnIndex);
        y += grid.getRowPosition(rowIndex);

        // Stops before adding the builder's own location; if the builder is not an ancestor, every
        // ancestor up to the root is summed.
        for (Component c = grid;
             c != null && c != _builder;
             c = c.getParent())
        {
            Point point = c.getLocation();
            x += point.x;
            y += point.y;
        }

        return new Point(x, y);
    }

    // Private members
    private boolean _creatingJoin;
    private TableViewBuilderComponent _component;
    private ViewBuilder _builder;
    private CellInputHandler _handler;
}
