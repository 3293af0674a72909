/*
 * Handles drops onto a mapping grid by reading the dropped item as a qualified column name and
 * making it the source column of the port in the row under the drop point. Only drop does any
 * work; the drag callbacks are empty. drop reads the data, finds the row, and updates the port's
 * ModelDO. When the source table changes it asks the parent panel to validate the mapping, then
 * either overwrites the row's source cell or inserts a sibling row. Every path reports its outcome
 * to the drop context.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.io.IOException;

import javax.swing.JOptionPane;

import oracle.bali.ewt.dnd.DropTargetContext;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.hGrid.HArrayTwoDModel;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class GridDropTargetListener implements DropTargetListener
{
  /**
   * The grid's model is read and edited on every drop, and the panel is used for validation and
   * change notification.
   */
  public GridDropTargetListener(Grid grid, AbstractMappingPanel parentPanel)
  {
    _grid = grid;
    _parentPanel = parentPanel;
  }
  public void dragEnter(DropTargetDragEvent e)
  {
  }
  public void dragOver(DropTargetDragEvent e)
  {
  }
  public void dropActionChanged(DropTargetDragEvent e)
  {
  }
  public void dragExit(DropTargetEvent e)
  {
  }
  public void drop(DropTargetDropEvent e)
  {
    DropTargetContext ctx = e.getDropTargetContext();
    // The move is accepted before the data is examined, so a drop that cannot be used is reported
    // later through dropComplete(false) rather than refused here.
    e.acceptDrop(DnDConstants.ACTION_MOVE);

    Transferable transferable = e.getTransferable();
    Object data;
    try
    {
      // TableColumnItem is tried first, and only an UnsupportedFlavorException falls through to
      // the ViewItem flavor; an IOException leaves data null without trying the second flavor.
      DataFlavor flavor = TransferUtils.getDataFlavor(TableColumnItem.class);
      data = transferable.getTransferData(flavor);
    }
    catch (IOException ex)
    {
      data = null;
    }
    catch (UnsupportedFlavorException ex)
    {
      data = null;
      try
      {
        DataFlavor flavor = TransferUtils.getDataFlavor(ViewItem.class);
        data = transferable.getTransferData(flavor);
      }
      catch (IOException ex2)
      {
        data = null;
      }
      catch (UnsupportedFlavorException ex2)
      {
        data = null;
      }
    }
    // When neither flavor yields data, the mapping block is skipped and the final dropComplete
    // reports failure.
    if (data != null)
    {
      String newColumnQName = data.toString();
      Point p = e.getLocation();
      HArrayTwoDModel model = (HArrayTwoDModel) _grid.getModel();
      int iRow = _grid.getRowAt((int) p.getY());
      int iColumn = _grid.getColumnAt((int) p.getX());
      // A point below the last row gives -1, which fails the drop without touching the model.
      if (iRow == -1)
      {
       ctx.dropComplete(false);
       return;
      }
      else
      {
        // column 2 holds the node/port, column 1 the mapped source column
        Object nodeObj = model.getData(2, iRow);
        // Rows holding a ModelNode are left unchanged, yet the drop still ends as successful
        // because data is non-null.
        if (nodeObj instanceof ModelNode)
        {
          // nothing to do here
        }
        else
        {
          ModelPort modelPort = (ModelPort) nodeObj;
          String orgSourceQName = (String) model.getData(1, iRow);
          if (modelPort == null || modelPort.getModelDO() == null)
          {
            ctx.dropComplete(false);
            return;
          }
          // set the source column
          modelPort.getModelDO().setColumn(newColumnQName);
          String orgTable = ModelDO.extractQualifiedTableName(orgSourceQName);
          String newTable = ModelDO.extractQualifiedTableName(newColumnQName);
          // Within the same table the new column simply replaces the old one in the ModelDO and in
          // the grid cell, with no validation or prompt.
          if (orgTable.equals(newTable))
          {
            // source table is the same
            modelPort.getModelDO().removeColumn(orgSourceQName);
            model.setData(1, iRow, newColumnQName);
            ctx.dropComplete(true);
            return;
          }
          else
          {
            // setColumn has already added the new column, so the panel validates the mapping with
            // it in place; if it is invalid, the column is taken out again and nothing else
            // changes.
            if (_parentPanel.isMappingValid(modelPort.getModelDO()) == false)
            {
              modelPort.getModelDO().removeColumn(newColumnQName);
            }
            else
            {
              // remove the new mapped column
              modelPort.getModelDO().removeColumn(newColumnQName);
              boolean canReplace = true;
              if (orgSourceQName != null && orgSourceQName.length() > 0)
              {
                // An existing source asks Yes, No or Cancel. Cancel ends the drop, leaving the new
                // column removed above. No removes the original so the new one replaces it. Yes
                // keeps both.
                int i = MiscUtils.showConfirmMessage(ResourceUtils.getString("MODELER.MAPPING.GRID.DROP.ADD.REPLACE.MESSAGE", //$NON-NLS-1$
                                                                             newColumnQName),
                                                     ResourceUtils.getString("MODELER.MAPPING.GRID.DROP.ADD.REPLACE.TITLE"), //$NON-NLS-1$
                                                     JOptionPane.YES_NO_CANCEL_OPTION);
                if (JOptionPane.CANCEL_OPTION == i)
                {
                  ctx.dropComplete(data != null);
                  return;
                }
                else if(JOptionPane.NO_OPTION == i)
                {
                  canReplace = false;
                }
              }
              if (!canReplace)
              {
                // remove the original mapped column
                modelPort.getModelDO().removeColumn(orgSourceQName);
              }
              // add it back in at the end
              modelPort.getModelDO().setColumn(newColumnQName);
              // The panel is notified before the grid row is updated.
              _parentPanel.fieldValueChanged();
              // With no previous source, or after No, the row's cell is overwritten. After Yes the
              // original keeps its row, and a sibling row inserted right below carries the new
              // column and the same port, for example a drop on row 3 fills a new row 4.
              if (orgSourceQName == null || orgSourceQName.length() == 0 || !canReplace)
              {
                model.setData(1, iRow, newColumnQName);
              }
              else
              {
                if (canReplace)
                {
                  // we need to insert a new source column
                  model.addSiblingRows(iRow, 1);
                  model.setExpandedData(1, iRow+1, newColumnQName);
                  model.setExpandedData(2, iRow+1, modelPort);
                }
              }
            }
          }
        }
      }
    }
    // Reached for ModelNode rows, rejected mappings and finished cross-table mappings; success
    // just means data was read.
    ctx.dropComplete(data != null);
  }
  private boolean _acceptDrag(DropTargetDragEvent e)
  {
    return true;
  }
  private Grid _grid;
  private AbstractMappingPanel _parentPanel;
}
