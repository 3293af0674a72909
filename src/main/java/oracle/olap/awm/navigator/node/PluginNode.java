/*
 * Builds navigator children from a query definition, given either as a file name to load or as an
 * already parsed QueryXML, together with parameter values for the query. getChildren merges the
 * stored parameters with connection values from the database object and wraps the query tree in a
 * FolderDO. It then turns each leaf that is not hidden and that shows a report into a FolderNode.
 */
package oracle.olap.awm.navigator.node;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.query.AWMTree;
import oracle.olap.awm.dataobject.query.FolderDO;
import oracle.olap.awm.dataobject.query.LeafDO;
import oracle.olap.awm.dataobject.query.QueryXML;
import oracle.olap.awm.navigator.node.query.FolderNode;

public class PluginNode {


	private DatabaseDO databaseDO;
	private WorkspaceDO workspaceDO;
	private String xmlFile;
	private Map params;
	private boolean fromJar;

	private QueryXML queryXML;

	public PluginNode(
		DatabaseDO databaseDO, String xmlFile, Map params) {


		this.databaseDO = databaseDO;
		this.xmlFile = xmlFile;
		this.params = params;

		// With only a file name, getChildren loads a new QueryXML from it on every call.
		this.fromJar = true;



	}

	public PluginNode(
		DatabaseDO databaseDO, QueryXML queryXML, Map params) {


		this.queryXML = queryXML;
		this.params = params;
		this.databaseDO = databaseDO;

		this.fromJar = false;



	}

	public PluginNode(
		WorkspaceDO workspaceDO, QueryXML queryXML, Map params) {


		this.workspaceDO = workspaceDO;
		this.queryXML = queryXML;
		this.params = params;
		this.databaseDO = workspaceDO.getDatabaseDO();

		// These keys are written into the caller's own map, so that map must be non-null and
		// writable.
		params.put("aw_name", workspaceDO.getName());
		
		String sc_name = workspaceDO.getSchema().getName();
		params.put("schema", sc_name);
		params.put("owner", sc_name);
		
		
		this.fromJar = false;



	}


	public Vector getChildren() throws Exception {

		Vector v = new Vector();
		QueryXML qx = queryXML;

		if (qx == null)
			qx = new QueryXML(xmlFile, fromJar);

		// Copies the parameters so the added keys never reach the stored map. The keys user,
		// DATASOURCE and DATAPROVIDER override any parameter of the same name.
		Map inMap = new HashMap();
		for (Object key : params.keySet()) {
			inMap.put(key, params.get(key));
		}
		inMap.put("user", databaseDO.getUsername());
		inMap.put("DATASOURCE", databaseDO.getDataSource());
		inMap.put("DATAPROVIDER", databaseDO.getMetadataProviderRaw());


		AWMTree tree = qx.getTree();

		// workspaceDO is null unless the workspace constructor was used.
		FolderDO folderDO = new FolderDO(this.databaseDO, this.workspaceDO, tree, "", inMap);
		
		//This is a safeguard.  If the folder is not supposed to have views, do not create any nodes under it.
		
		if (!folderDO.showReport()) {
			return v;
		}
		
		for (LeafDO leaf: folderDO.getLeafDOs(databaseDO)) {
		
			if (leaf.isHide())
				continue;
			
			if (leaf.showReport()) {
				boolean isFolder = false;
				
				// A leaf that is itself a FolderDO becomes a folder node.
				if (leaf instanceof FolderDO) {
					isFolder = true;
				}
				v.add(new FolderNode(this.databaseDO, leaf, isFolder));
			}
		}
		

		return v;

	}

}
