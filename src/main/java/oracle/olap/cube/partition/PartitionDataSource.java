/*
 * Feeds a small labelled grid of numbers to a data view through LocalDataSource. The default
 * constructor builds a single cell with generated row, column and page labels, and the other
 * constructor starts from it and then replaces the sizes, cells and labels with the caller's.
 */
package oracle.olap.cube.partition;

import oracle.dss.dataView.LocalDataSource;

public class PartitionDataSource  extends LocalDataSource {

	public PartitionDataSource() {
		pageCount       = 1;
		rowCount     = 1;
		columnCount  = 1;
		currentPage  = 0;

			  
		// Each label is the bundle text plus a 1-based index, so the single row reads as the "Row"
		// text followed by " 1".
		String rowLabel    = rBundle.getString("Row");
		String columnLabel = rBundle.getString("Column");
		String pageLabel   = rBundle.getString("Page");

		defaultData1 = new double[][] {{0}};
		
		populateCellData(columnCount, rowCount, defaultData1);
		
		rowLabels = new String[rowCount];
           for (int i = 0; i < rowCount; i++) {
	   		Integer n = new Integer(i + 1);
	   		rowLabels[i] = rowLabel + " " + n.toString();
		}

		   columnLabels = new String[columnCount];
           for (int i = 0; i < columnCount; i++) {
       		Integer n = new Integer(i + 1);
       		columnLabels[i] = columnLabel + " " + n.toString();
	   	}

		   pageLabels = new String[pageCount];
           for (int i = 0; i < pageCount; i++) {
       		Integer n = new Integer(i + 1);
       		pageLabels[i] = pageLabel + " " + n.toString();
        }
	}



   public PartitionDataSource(int columnCount, int rowCount, String columnLabelNames[], double[][] defaultData1, String rowLabelNames[]) {
      // Running the default first keeps its single generated page label, since only the row and
      // column labels are replaced below.
      this();
      this.rowCount    = rowCount;
      this.columnCount = columnCount;
      this.defaultData1   = defaultData1;

	  rowLabels = new String[rowCount];
          
	  // The name arrays need at least rowCount and columnCount entries, or
	  // ArrayIndexOutOfBoundsException is thrown.
	  for (int i = 0; i < rowCount; i++) {
	   	   rowLabels[i] = rowLabelNames[i];
	  }


       columnLabels = new String[columnCount];

	  for (int i = 0; i < columnCount; i++) {
			columnLabels[i]= columnLabelNames[i];
	  }
	  
	  populateCellData(columnCount,rowCount,defaultData1);

 
  }
	
}
