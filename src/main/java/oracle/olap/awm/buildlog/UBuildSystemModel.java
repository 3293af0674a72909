/*
 * Turns the rows of a build-log query into a two-level tree table model: a root, one node per
 * distinct object name, and under each of those the build steps with their partition and status.
 * The connection overload of populateTableDataModel runs the query and merges each row into
 * awmBuildMap, keyed by the first column plus "-" plus the third column (or the first column alone
 * when the third is null). It then rebuilds the tree from that map and asks the parent
 * UBuildStatusPanel for a status message; the no-argument overload rebuilds from the map alone.
 * The map persists between calls, so a later query updates the status of steps already held rather
 * than starting over.
 */
package oracle.olap.awm.buildlog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.app.db.RowSetCallBack;
import oracle.olap.app.db.RowSetMetadataCallback;
import oracle.olap.awm.app.treetable.AbstractTreeTableModel;
import oracle.olap.awm.app.treetable.TreeTableModel;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;

public class UBuildSystemModel extends AbstractTreeTableModel implements TreeTableModel {
    
    /**
     * Static, so when the metadata callback replaces this array, the column names change for every
     * instance of the model, not just this one.
     */
    protected static String[] m_columnNames = {"BUILD_OBJECT", "PARTITION", "STATUS"};
    /**
     * Column 0 is typed TreeTableModel.class so that a tree table whose default renderer is
     * registered for that class draws the tree in that column; the other two columns are plain
     * strings.
     */
    protected static Class[] cTypes = {TreeTableModel.class, String.class, String.class};                                                                                                    

    /**
     * Ordered by first insertion, so dimension and step nodes appear in the order their keys were
     * first read. It is never cleared, so entries from every earlier query remain and are merged
     * with new rows.
     */
    private Map awmBuildMap = new LinkedHashMap<String, List>(100);
    /**
     * Scratch list shared by every loop below; after any call it points at whichever map value was
     * read or built last.
     */
    List<AwmBuildCommandNode> awCommList = new ArrayList();  
    
    
    private UBuildNode rootNode;
    private int m_rowCount = 0;
    private int m_completedCount = 0;
    /**
     * Set by both the build query and the status query callbacks, so the status query can
     * overwrite the result of the build query.
     */
    private boolean m_isResultSetNull = false;
    /**
     * Zero means the result metadata has not been read yet; it also decides whether the SQL text
     * is logged.
     */
    private int m_columnCount = 0;
    private boolean m_buildFailed = false;
    /** The failed steps of the build (its own BUILD row aside), counted as the tree is made. */
    private int m_failedCount = 0;
    private UBuildStatusPanel m_parentPanel;
    
    private String m_statusMessage;

    public UBuildSystemModel(UBuildStatusPanel parentPanel) {
        super(new UBuildNode("", "", "", ""));
        m_parentPanel = parentPanel;  // UBuildStatusPanel
         rootNode = ((UBuildNode)root);  // root node
    }
    
    /**
     * Runs sqlString with patchParams, merges the rows into awmBuildMap, then rebuilds the tree
     * under the root and returns this model. It returns null when the callback reports a null
     * result set, and rethrows SQLException from the query or from the status lookup. treeRootNode
     * becomes the root's object id.
     */
    public UBuildSystemModel populateTableDataModel(Connection connection, String sqlString, Object[] patchParams, String treeRootNode, boolean summary_flag) throws SQLException {
                
        try {
            m_buildFailed = false;
            m_failedCount = 0;
             // The SQL is logged only before the first metadata read, that is, once per model
             // unless m_columnCount stays zero.
             if (m_columnCount == 0) {
                 String message  = DatabaseUtils.GetSQL(sqlString, patchParams);
                 Logger.logDebug("UBuildSystemModel.populateTableDataModel", "Executing: \n" + message);
             }
            
            DatabaseUtils.ExecuteSQL(connection, sqlString, new RowSetCallBack()
            {
                int row = 0;
                // Counts only rows whose status is "Succeeded", despite the name.
                int numOfSucsAndFails = 0;
                String dimName = new String();
                String partName = new String();
                String dimpartKey = new String();


                public void processRowSet(ResultSet resultSet)               
                                    throws SQLException
                {
                  
                    if (resultSet != null) {
                        this.row++;
                        if ((resultSet.getString(4)).equalsIgnoreCase("Succeeded")) {
                            this.numOfSucsAndFails++;
                        }
                        // Only the first row reaches this: it seeds the current key and a fresh
                        // list.
                        if (dimpartKey.length() == 0) {
                            dimName = resultSet.getString(1);
                            partName = resultSet.getString(3);
                            if (partName != null) {
                                dimpartKey = dimName + "-" + partName;
                            } else {
                                dimpartKey = dimName;
                            }
                            awCommList = new ArrayList();
                        }
                        
                        String dimName1 = resultSet.getString(1);
                        String partName1 = resultSet.getString(3);
                        String dimpartKey1;
                        if (partName1 != null) {
                            dimpartKey1 = dimName1+ "-" + partName1;
                        } else {
                            dimpartKey1 = dimName1;
                        }
                          // Both branches end up merging the row into the list stored under the
                          // row's own key; the else branch first makes that key current.
                          if (dimpartKey.equalsIgnoreCase(dimpartKey1)) {
                            awCommList = getAwmBuildList(dimpartKey);

                            if (awCommList == null || (awCommList.size() <= 0)) {
                                awCommList = new ArrayList();
                                }
                            boolean keyfound = false;
                            // Every step whose command matches column 2, ignoring case, gets
                            // column 4 as its new status, so a repeated row updates the step
                            // instead of adding another.
                            for (Iterator it = awCommList.iterator(); it.hasNext();) {
                                AwmBuildCommandNode bnode = (AwmBuildCommandNode)it.next();
                                if (bnode.getCommand().equalsIgnoreCase(resultSet.getString(2))) {
                                    bnode.setStatus(resultSet.getString(4));
                                    awmBuildMap.put(dimpartKey, awCommList);
                                    keyfound = true;
                                }
                            }
                            // A new step is built from columns 1 to 5, so the query must return at
                            // least five columns.
                            if (!keyfound) {
                                AwmBuildCommandNode bnode = new AwmBuildCommandNode(resultSet.getString(1), resultSet.getString(2), resultSet.getString(3),
                                                                                    resultSet.getString(4) , resultSet.getString(5));
                                awCommList.add(bnode);
                                awmBuildMap.put(dimpartKey, awCommList);
                            }
                        }  else {  // change the key
                            
                            dimName = resultSet.getString(1);
                            partName = resultSet.getString(3);
                            if (partName != null) {
                                dimpartKey = dimName + "-" + partName;
                            } else {
                                dimpartKey = dimName;
                            }
                            awCommList = getAwmBuildList(dimpartKey);

                            if (awCommList == null || (awCommList.size() <= 0)) {
                                awCommList = new ArrayList();
                                }
                            boolean keyfound = false;
                            for (Iterator it = awCommList.iterator(); it.hasNext();) {
                                AwmBuildCommandNode bnode = (AwmBuildCommandNode)it.next();
                                if (bnode.getCommand().equalsIgnoreCase(resultSet.getString(2))) {
                                    bnode.setStatus(resultSet.getString(4));
                                    awmBuildMap.put(dimpartKey, awCommList);
                                    keyfound = true;
                                }
                            }
                            if (!keyfound) {
                                AwmBuildCommandNode bnode = new AwmBuildCommandNode(resultSet.getString(1), resultSet.getString(2), resultSet.getString(3),
                                                                                    resultSet.getString(4) , resultSet.getString(5));
                                awCommList.add(bnode);
                                awmBuildMap.put(dimpartKey, awCommList);
                            }
                        }
                        // These counters cover only the rows of this call, while the map also
                        // holds steps from earlier calls.
                        m_rowCount = this.row;
                        m_completedCount = this.numOfSucsAndFails;
                        m_isResultSetNull = false;
                        
                    } else {
                        m_isResultSetNull = true;
                    }
                }
            }, new RowSetMetadataCallback()
            
            {
                public void processRowSetMetadata(ResultSetMetaData resultset_metadata)
                            throws SQLException
                {
                    // Example: a query with 5 columns gives m_columnCount 4 and a name array of
                    // length 3, filled from columns 1, 3 and 4; fewer than 5 columns would leave
                    // the array too short for index 2.
                    if (m_columnCount == 0) {
                        m_columnCount = resultset_metadata.getColumnCount() - 1;
                        m_columnNames = new String[m_columnCount - 1];
                        String col1 = resultset_metadata.getColumnName(1);
                        String col2 = resultset_metadata.getColumnName(3);
                        String col3 = resultset_metadata.getColumnName(4);
                        m_columnNames[0] = col1;
                        m_columnNames[1] = col2;
                        m_columnNames[2] = col3;
                    }
                }
            }, patchParams);
            if (m_isResultSetNull)
                {               
                    return null;
                }
        } catch (SQLException ex) {
                throw ex;
        } catch (java.lang.Exception e) {
            Logger.logError("UBuildSystemModel.populateTableDataModel", e);
            MiscUtils.showError(e);
        }
         rootNode = ((UBuildNode)root);
         // The old children are dropped first so that the rebuild does not append to the previous
         // tree.
         rootNode.setChildrenEmpty();
         rootNode.setObjId(treeRootNode);
        //  Iterate thru the map and get the ew objects
        int count=0;
        String dimn = new String();
        List stackDim = new ArrayList();
        // Collects each distinct object name across all map lists, ignoring case and keeping
        // first-seen order; each name becomes one child of the root.
        for (Iterator nit = this.awmBuildMap.keySet().iterator(); nit.hasNext();) {
            String t1 = (String)nit.next();
            this.awCommList = this.getAwmBuildList(t1);
            int dimcnt = t1.indexOf("-");
            if (dimcnt > 0) {
                dimn = t1.substring(0, dimcnt);
            } else {
                dimn = t1;
            }
            for (Iterator it = this.awCommList.iterator(); it.hasNext();) {
               AwmBuildCommandNode bnode = (AwmBuildCommandNode)it.next();
              String objname = bnode.getObjectName();
              boolean itemStacked = false;
              for (Iterator it1 = stackDim.iterator(); it1.hasNext();) {
                  String st = (String)it1.next();
                   if (st.equalsIgnoreCase(objname)) {
                       itemStacked = true;
                   }
               }
              if (!itemStacked) {
                  stackDim.add(objname);
                  }
            }
        }
        // Slots are reserved up front and filled by index with count, so the number reserved must
        // equal the names added.
        rootNode.addNodeObjects(stackDim.size());
        for (Iterator it = stackDim.iterator(); it.hasNext();) {
            String dim = (String)it.next();
            UBuildNode dimNode = (UBuildNode)rootNode.addDimensionNode( dim,  "", "", "", count);
            count++;  //  increment for the next possible dimension
            int listcount=0;
            // Sums the sizes of the lists whose key prefix (the text before the first "-") matches
            // this name, to reserve that many child slots. Example: keys SALES-P1 and SALES-P2,
            // each holding two steps, give listcount 4 for SALES.
            for (Iterator nit = this.awmBuildMap.keySet().iterator(); nit.hasNext();) {
                String t1 = (String)nit.next();
                int dimcnt = t1.indexOf("-");
                if (dimcnt > 0) {
                    dimn = t1.substring(0, dimcnt);
                } else {
                    dimn = t1;
                }
                if (dim.equalsIgnoreCase(dimn)) {
                    this.awCommList = this.getAwmBuildList(t1);
                    listcount = listcount + this.awCommList.size();
                }
            }
            dimNode.addNodeObjects(listcount);
            int listcount1=0;
            // A second pass over the same keys adds the steps themselves, indexed by listcount1 so
            // that they fill exactly the reserved slots.
            for (Iterator nit = this.awmBuildMap.keySet().iterator(); nit.hasNext();) {
                String t1 = (String)nit.next();
                int dimcnt = t1.indexOf("-");
                if (dimcnt > 0) {
                    dimn = t1.substring(0, dimcnt);
                } else {
                    dimn = t1;
                }
                if (dim.equalsIgnoreCase(dimn)) {
                //Iterate thru the value (List) nd display child node (menu items)
                    this.awCommList = this.getAwmBuildList(t1);             // add diminitems
                    for (Iterator finalit = this.awCommList.iterator(); finalit.hasNext();) {
                        AwmBuildCommandNode node = (AwmBuildCommandNode)finalit.next();
                        dimNode.addDimensionNode(node.command, node.partition, node.status, null, listcount1);
                        // Any failed step marks the build failed, but a step whose command is
                        // BUILD is left out of m_failedCount.
                        if ((node.getStatus()).equalsIgnoreCase("Failed")) {
                            m_buildFailed = true;
                            if (!"BUILD".equalsIgnoreCase(node.command))
                                m_failedCount++;
                        }
                        // Called once per step, so the dimension node keeps the object type of its
                        // last step.
                        dimNode.setObjType(node.objType);
                        listcount1++;
                     }
                }
            }
                    
        }        
        root = rootNode;
            
        // The status message replaces the root's status only when it is non-empty.
        String status_message = getStatusMessage(m_parentPanel.getConnectionInfo());
        if (status_message!= null && !status_message.isEmpty()) {
            rootNode.setStatus(status_message);
        }
        return this;
    }
    
    /**
     * Runs the parent panel's status query with the panel's build id as its only parameter and
     * returns the first column of the result. It returns null when the callback reports a null
     * result set.
     */
    private String getStatusMessage(Connection connection) throws SQLException {
        Object[] patchParams = { m_parentPanel.getBuildId() };
        String sqlString = m_parentPanel.getStatusQuery();
        try {
            DatabaseUtils.ExecuteSQL(connection, sqlString, new RowSetCallBack()
            {

                public void processRowSet(ResultSet resultSet)               
                                    throws SQLException
                {
                  
                    if (resultSet != null) {
                        // Each row overwrites the message, so with several rows the last one wins.
                        m_statusMessage = resultSet.getString(1);
                        m_isResultSetNull = false;
                        
                    } else {
                        m_isResultSetNull = true;
                    }
                }
            }, new RowSetMetadataCallback()
            
            {
                public void processRowSetMetadata(ResultSetMetaData resultset_metadata)
                            throws SQLException
                {
                }
            }, patchParams);
            if (m_isResultSetNull)
                {               
                    return null;
                }
        } catch (SQLException ex) {
                throw ex;
        } catch (java.lang.Exception e) {
            Logger.logError("UBuildSystemModel.getStatusMessage", e);
            MiscUtils.showError(e);
        }
        // The field is not cleared beforehand, so if no row sets it the message from an earlier
        // call is returned.
        return m_statusMessage;
    }
    /**
     * Rebuilds the tree from the rows already held in awmBuildMap without querying for them, then
     * refreshes the root's status from the status query. The root keeps the object id set by the
     * earlier call.
     */
    public UBuildSystemModel populateTableDataModel()
            throws SQLException
    {
         rootNode = ((UBuildNode)root);
         m_buildFailed = false;
         m_failedCount = 0;
         rootNode.setChildrenEmpty();
         //  Iterate thru the map and get the ew objects
        int count=0;
        String dimn = new String();
        List stackDim = new ArrayList();
        for (Iterator nit = this.awmBuildMap.keySet().iterator(); nit.hasNext();) {
            String t1 = (String)nit.next();
            this.awCommList = this.getAwmBuildList(t1);
            int dimcnt = t1.indexOf("-");
            if (dimcnt > 0) {
                dimn = t1.substring(0, dimcnt);
            } else {
                dimn = t1;
            }
            for (Iterator it = this.awCommList.iterator(); it.hasNext();) {
               AwmBuildCommandNode bnode = (AwmBuildCommandNode)it.next();
              String objname = bnode.getObjectName();
              boolean itemStacked = false;
              for (Iterator it1 = stackDim.iterator(); it1.hasNext();) {
                  String st = (String)it1.next();
                   if (st.equalsIgnoreCase(objname)) {
                       itemStacked = true;
                   }
               }
              if (!itemStacked) {
                  stackDim.add(objname);
                  }
            }
        }
        rootNode.addNodeObjects(stackDim.size());
        for (Iterator it = stackDim.iterator(); it.hasNext();) {
            String dim = (String)it.next();
            UBuildNode dimNode = (UBuildNode)rootNode.addDimensionNode( dim,  "", "", "", count);
            count++;  //  increment for the next possible dimension
            int listcount=0;
            for (Iterator nit = this.awmBuildMap.keySet().iterator(); nit.hasNext();) {
                String t1 = (String)nit.next();
                int dimcnt = t1.indexOf("-");
                if (dimcnt > 0) {
                    dimn = t1.substring(0, dimcnt);
                } else {
                    dimn = t1;
                }
                if (dim.equalsIgnoreCase(dimn)) {
                    this.awCommList = this.getAwmBuildList(t1);
                    listcount = listcount + this.awCommList.size();
                }
            }
            dimNode.addNodeObjects(listcount);
            int listcount1=0;
            for (Iterator nit = this.awmBuildMap.keySet().iterator(); nit.hasNext();) {
                String t1 = (String)nit.next();
                int dimcnt = t1.indexOf("-");
                if (dimcnt > 0) {
                    dimn = t1.substring(0, dimcnt);
                } else {
                    dimn = t1;
                }
                if (dim.equalsIgnoreCase(dimn)) {
                //Iterate thru the value (List) nd display child node (menu items)
                    this.awCommList = this.getAwmBuildList(t1);             // add diminitems
                    for (Iterator finalit = this.awCommList.iterator(); finalit.hasNext();) {
                        AwmBuildCommandNode node = (AwmBuildCommandNode)finalit.next();
                        String item_status = node.status; 
                        // pending items are shown as succeeded
                        if (item_status.equalsIgnoreCase("Pending")) {
                            item_status = "Succeeded";
                        }
                        dimNode.addDimensionNode(node.command, node.partition, item_status, null, listcount1);
                        // The failure check uses the status after the Pending mapping.
                        if (item_status.equalsIgnoreCase("Failed")) {
                            m_buildFailed = true;
                            if (!"BUILD".equalsIgnoreCase(node.command))
                                m_failedCount++;
                        }
                        dimNode.setObjType(node.objType);
                        listcount1++;
                     }
                }
            }
                    
        }   
        // Unlike the query overload, every row of the last query counts as completed here.
        m_completedCount = getRowCount();
        String status_message = getStatusMessage(m_parentPanel.getConnectionInfo());
        // Set even when the message is null or empty, unlike in the query overload.
        rootNode.setStatus(status_message);
        root = rootNode;
        return this;
    }
    
    /**
     * Returns null for a key that has not been read.
     */
    public List getAwmBuildList(String key ) {
            return (List)this.awmBuildMap.get(key);
    }
    
    protected Object[] getChildren(Object node) {
         return ((UBuildNode)node).getChildren();
    }
    
    public int getChildCount(Object node) {
        Object[] children = getChildren(node);
        // A node with a null children array reports no children.
        return children != null? children.length : 0;
    }
    
    public Object getChild(Object node, int i) {
        return getChildren(node)[i];
    }
    
    public boolean isLeaf(Object node) {
        // Leaf status is taken entirely from the node's isChildren answer.
        return ((UBuildNode)node).isChildren();
    }
    
    public int getColumnCount() {
        // Three columns until metadata is read, after which the count is the query's column count
        // minus two.
        return m_columnNames.length;
    }
    
    public String getColumnName(int column) {
        return m_columnNames[column];
    }
    
    public Class getColumnClass(int column) {
        return cTypes[column];
    }
    
    /**
     * Column 0 is the object id that the tree column shows, column 1 the partition and column 2
     * the status; any other index returns null.
     */
    public Object getValueAt(Object node, int column) {
        UBuildNode uinode = (UBuildNode)node;
        try {
             switch (column)
             {
                case 0:
                    return uinode.getObjectId();

                case 1:
                    return uinode.getPartition();

                case 2:
                    return uinode.getStatus();
             }
        }
        catch(SecurityException se)
        {
            Logger.logError("UBuildSystemModel.getValueAt", se);
            MiscUtils.showError(se);
        }
            return null;
    }

    /**
     * Rows returned by the last query, not the number of rows shown in the tree.
     */
    public int getRowCount() {
        return m_rowCount;
    }
    
    public int getNumOfCompleted() {
        return m_completedCount;
    }

    public int getNumOfFailed() {
        return m_failedCount;
    }
    
    
}
