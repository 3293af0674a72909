/*
 * Tree proxy that, on selection, shows the registry value at the selected node's path in the
 * detail panel of the tree's app component. It builds the data source through Registry, wraps it
 * in a multi-column widget, and sizes the single column from the width reported back.
 */
package oracle.sysman.vtx.regedit;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.emSDK.client.appComponent.TreeDetailAppComponent;
import oracle.sysman.emSDK.client.appComponent.TreeDetailPanel;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeNodeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;

public class ValueProxy extends TreeProxy implements TreeNodeSelectionListener
{
	public ValueProxy()
	{
  }

	public ValueProxy(DataDrivenTree tree)
	{
		super(tree);
  }

	//
	// TreeNodeSelectionListener interface
	//

	public void
	treeSelectionChanged(DTreeSelectionEvent event, TreeItem item)
	{
		Object appComponent = getTree().getAppComponent();
		// Selection does nothing unless the app component is a tree-detail component.
		if (appComponent instanceof TreeDetailAppComponent)
		  {
			TreeDetailPanel treeDetail = ((TreeDetailAppComponent)appComponent).getTreeDetail();

      int[] columnWidths = new int[1];
			DataSource ds = Registry.getValueDataSource(item, columnWidths);
			MultiColumnWidget mcw = new MultiColumnWidget(ds, treeDetail);

      // The data source reports the width in characters, and it is scaled by 8 before being set on
      // the first column.
      mcw.getTable().setColumnWidth(0, columnWidths[0] * 8);

			treeDetail.showGridPanel(mcw);
    }
  }

	/**
	 * Required by the listener interface; nothing is done before a selection completes.
	 */
	public void
	treeSelectionChanging(DTreeSelectionEvent e, TreeItem item)
	{
	}
}
