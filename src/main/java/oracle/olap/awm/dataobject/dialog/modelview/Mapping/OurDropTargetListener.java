package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Color;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.UIManager;

import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.graph.jle.GraphCanvas;
import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.dnd.DropTargetContext;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.jle.GlassPane;
import oracle.bali.share.datatransfer.TransferUtils;

/**
 * This class implements a DropTargetListener which fields
 * notification for when a drag move enters, moves over,
 * drops inside, or exits the droptarget in our app.
 * It is responsible for inserting a new node in the diagram
 * on a drop, but otherwise just passes on the drag events.
 */
public class OurDropTargetListener implements DropTargetListener, SelectedType
{
    private MappingPanel _jPanel;
    private GraphCanvas _canvas;
    private GlassPane _glassPane; // for feedback

    /**
     * The glass pane is fetched once, here, from the canvas.
     */
    public OurDropTargetListener( AWMGraphCanvas canvas, MappingPanel jPanel )
    {
    	_jPanel = jPanel;
        _canvas = canvas;
        _glassPane = _canvas.getGlassComponent();
    }

    // //////////////////////////////////////////////////////////
    // methods required by the interface
    // //////////////////////////////////////////////////////////
    public void dragEnter(DropTargetDragEvent event)
    {
        // _acceptDrag always returns true, so the drag is never rejected. The light-gray
        // background shows that the canvas is a drop target.
        if (! _acceptDrag(event))
        {
            event.rejectDrag();
        }
        else
        {
            _canvas.setBackground(Color.lightGray);
        }
    }

    public void dragOver(DropTargetDragEvent event)
    {
        if (! _acceptDrag(event))
        {
            event.rejectDrag();
        }
    }

    public void dropActionChanged(DropTargetDragEvent event)
    {
        // nothing to do
    }

    public void dragExit(DropTargetEvent event)
    {
        // Restores the background to the look-and-feel text color.
        _canvas.setBackground(UIManager.getColor(LookAndFeel.TEXT));
    }

    /**
     * Callback notification for when a drop has occurred.  A new node
     * is inserted on the graph if a table or view item was dropped;
     * the drop is reported complete only in that case.
     */
    public void drop(DropTargetDropEvent event)
    {
        DropTargetContext ctx = event.getDropTargetContext();

        // The drop is accepted before its data is read, whatever its flavor. Success is reported
        // later through dropComplete.
        event.acceptDrop(2);
        Transferable tr = event.getTransferable();

        Object ti = null;
        // The TableItem flavor is tried first and the ViewItem flavor only when that flavor is
        // unsupported. An IOException on the first attempt skips the view attempt.
        DataFlavor tiData = TransferUtils.getDataFlavor( TableItem.class );
        try
        {
            ti = tr.getTransferData( tiData );
        }
        catch( IOException ioe )
        {
            System.out.println( "Exception in OurDropTargetListener = " + ioe );
            ti = null;
        }
        catch( UnsupportedFlavorException ufe )
        {
            System.out.println( "Exception in OurDropTargetListener = " + ufe );
            // not a table; try a view
            ti = null;
            tiData = TransferUtils.getDataFlavor( ViewItem.class );
            try
            {
                ti = tr.getTransferData( tiData );
                this._selectedElement = 2;
            }
            catch( IOException ioe )
            {
                System.out.println( "Exception in OurDropTargetListener = " + ioe );
                ti = null;
            }
            catch( UnsupportedFlavorException ufe2 )
            {
                ti = null;
            }
        }

        if (ti != null)
        {
           	String text = ti.toString();
            Point location = event.getLocation();

            // create a new node at the location of the drop
            _jPanel.addNewTableNode( _canvas, (Table)ti, location );

            // Redraw...
            _canvas.invalidateCanvas();
            _canvas.repaint();
        }
        // Reports success only when a node was added.
        ctx.dropComplete(ti != null);
    }


    // //////////////////////////////////////////////////////////
    // private support methods
    // //////////////////////////////////////////////////////////

    /**
     * Return whether or not the drag should be accepted.
     * <p>
     * This method is called during the DragEnter and DragOver methods.
     *
     * @return always true
     */
    private boolean _acceptDrag(DropTargetDragEvent event)
    {
        return true;
    }


	private int _selectedElement = 1;
}
