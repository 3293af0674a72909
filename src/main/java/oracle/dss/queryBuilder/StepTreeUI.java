package oracle.dss.queryBuilder;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreePath;

/*
 * This subclass of BasicTreeUI creates the editor component so that it
 * extends to the right edge of the visible area of the tree.
 */
class StepTreeUI extends BasicTreeUI
{
	/**
	 * This replaces BasicTreeUI editing so the editor reaches the right edge of the visible area
	 * instead of the cell's own width.
	 */
	protected boolean startEditing(TreePath path, MouseEvent event)
	{
		// Select the path first if nothing is selected yet.
		if ((tree.getSelectionPath() == null) && (path != null))
		{
			tree.setSelectionPath(path);
		}
		// Any edit already in progress is ended before a new one starts.
		completeEditing();
		boolean retValue = false;
		if ((cellEditor != null) && tree.isPathEditable(path))
		{
			int row = getRowForPath(tree, path);

			editingComponent = cellEditor.getTreeCellEditorComponent
									  (tree, path.getLastPathComponent(),
										tree.isPathSelected(path),
										tree.isExpanded(path),
										treeModel.isLeaf(path.
								getLastPathComponent()), row);
			if (cellEditor.isCellEditable(event))
			{
				Rectangle bounds = getPathBounds(tree, path);

				editingRow = row;

				Dimension prefSize = editingComponent.getPreferredSize();

				// With a fixed row height, the editor takes that height.
				if ((prefSize.height != bounds.height) && (getRowHeight() > 0))
				{
					prefSize.height = getRowHeight();
				}
				// Width example: visible x 0, width 250, node x 20 gives an editor 230 wide.
				Rectangle visible = tree.getVisibleRect();

				// Here is the place where the desired width gets changed.
				prefSize.width = (visible.x + visible.width - bounds.x);

				if ((prefSize.width == bounds.width) &&
					(prefSize.height == bounds.height))
				{
					editorHasDifferentSize = false;
				}
				else
				{
					editorHasDifferentSize = true;
					// The cached bounds of the path are dropped so the tree's size matches the
					// editor.
					treeState.invalidatePathBounds(path);
					updateSize();
				}

				// The editing component is inserted into the tree so that it
				// receives key events.
				tree.add(editingComponent);
				editingComponent.setBounds(bounds.x, bounds.y,
										  prefSize.width,
										  prefSize.height);

				editingPath = path;
				editingComponent.validate();

				tree.paintImmediately(bounds.x, bounds.y,
									   visible.width + visible.x - bounds.x,
									   prefSize.height);

				if (cellEditor.shouldSelectCell(event))
				{
					// While this flag is false, the selection change does not stop the edit that
					// was just started. It is set back to true even if selecting the row fails.
					stopEditingInCompleteEditing = false;
					try
					{
						tree.setSelectionRow(row);
					}
					catch (Exception e) {System.err.println("Editing exception: " + e);}
					stopEditingInCompleteEditing = true;
				}
				retValue = true;
			}
			else
			{
				// The editor is dropped when the triggering event does not make the cell editable,
				// and false is returned.
				editingComponent = null;
			}
		}
		return retValue;
	}
}
