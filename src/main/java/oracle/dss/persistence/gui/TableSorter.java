/*
 * Sorts a table model's row order by one column while keeping folder rows and file rows in
 * separate blocks. sort reads the model's index array and splits rows by whether their column-0
 * DirListNode is a folder. It then selection-sorts each block through swap and compare, and writes
 * the combined order back into the index array. compare picks a comparison from the column's
 * class, and the typed overloads reduce numbers, dates and booleans to -1, 0 or 1.
 */
package oracle.dss.persistence.gui;

import java.util.Date;

public class TableSorter {

    /*------------------------------------------------------------------------
     * F I E L D S
     *------------------------------------------------------------------------*/

    private SortableTableModel m_model;

    /*------------------------------------------------------------------------
     * C O N S T R U C T O R
     *------------------------------------------------------------------------*/

	/**
	 * Construct a table sorter instance.
	 * 
	 * @param smod the model
	 */
    public TableSorter ( SortableTableModel smod )
    {
	m_model = smod;
    }

    /*------------------------------------------------------------------------
     * P U B L I C  M E T H O D S
     *------------------------------------------------------------------------*/

    public void sort ( int column, boolean order )
    {
	int nrow = m_model.getRowCount();
	int[] indexes = m_model.getIndexes();

	// tmp keeps a copy of the index array because each sorted position is mapped through tmp,
	// while indexes itself is overwritten at the end.
	int tmp[] = new int[nrow];
	System.arraycopy( indexes, 0, tmp, 0, nrow );

	//Check if Folder or File
	int temp_folders[] = new int[nrow];
	int temp_files[] = new int[nrow];

	int no_folders = 0;
	int no_files = 0;

	for (int i=0; i<nrow; i++)
	{
		temp_folders[i] = -1;
		temp_files[i] = -1;
	}

	for (int i=0; i<nrow; i++)
	{
		// Only column 0 decides folder or file; a row whose column-0 value is not a DirListNode
		// goes into neither list and so gets no place in final_temp.
		Object valueAt = m_model.getValueAt (i, 0);

		if (valueAt instanceof DirListNode)
		{
			if (((DirListNode)valueAt).isFolder())
			{	
				temp_folders[no_folders] = i;
				no_folders++;
			}	
			else 
			{
				temp_files[no_files] = i;
				no_files++;
			}	
		}	
	}

	//Sort each set independently
	swap (temp_folders, no_folders, column, order);
	swap (temp_files, no_files, column, order);

	int final_temp[] = new int[nrow];

	// Ascending puts every folder before every file and descending puts files first; with 2
	// folders and 3 files ascending, folders fill positions 0–1 and files 2–4.
	if (order)
	{
		for (int i=0; i<no_folders; i++)
			final_temp[i] = tmp[temp_folders[i]];

		for (int i=0; i<no_files; i++)
			final_temp[i+no_folders] = tmp[temp_files[i]];
	}
	else
	{
	    for (int i=0; i<no_files; i++)
			final_temp[i] = tmp[temp_files[i]];

	    for (int i=0; i<no_folders; i++)
			final_temp[i+no_files] = tmp[temp_folders[i]];
	}
	
	System.arraycopy ( final_temp, 0, indexes, 0, nrow );
    }

    /**
     * Selection sort over the first n entries of list, which hold row numbers; min tracks the
     * smallest row when order is true and the largest when false. Equal rows may change their
     * relative order.
     */
    private void swap (int[] list, int n, int column, boolean order)
    {
	    for ( int i = 0; i < n - 1; i++ ) 
	    {
    		int min = i;
    		for ( int j = i + 1; j < n; j++ ) 
    		{
	        	if (order)
	       		{
 	        		if (compare (column,list[j],list[min]) < 0)
		            	min = j;

               	}	
        		else if (compare(column,list[j],list[min]) > 0)
	           		min = j;
    		}

		    int swap = list[i];
		    list[i] = list[min];
		    list[min] = swap;
		}
	}	

    public int compare ( int column, int row1, int row2 )
    {
	Object val1 = m_model.getValueAt( row1, column );
	Object val2 = m_model.getValueAt( row2, column );

	// Nulls order before any value, and two nulls are equal.
	if ( val1 == null && val2 == null )
	{
	    return ( 0 );
	}
	else if ( val1 == null )
	{
	    return ( -1 );
	}
	else if ( val2 == null )
	{
	    return ( 1 );
	}

	Class cls = m_model.getColumnClass( column );

	// Only classes whose direct superclass is Number, such as Integer or Double, take the numeric
	// path.
	if ( cls.getSuperclass() == Number.class )
	{
	    return ( compare( (Number)val1, (Number)val2 ) );
	}
	else if ( cls == String.class )
	{
	    String name1 = (String)val1;
	    String name2 = (String)val2;

	    return ( name1.compareToIgnoreCase ( name2 ) );
	}
	else if ( cls == Date.class )
	{
	    return ( compare( (Date)val1, (Date)val2 ) );
	}
	else if ( cls == Boolean.class )
	{
	    return ( compare( (Boolean)val1, (Boolean)val2 ) );
	}
	else
	{
	    //
	    // We don't know this one, but we should pass back an order.
	    //
	    return ( val1.toString().compareToIgnoreCase(
	    		      val2.toString() ) );
	}
    }

    public int compare ( Number num1, Number num2 )
    {
	double d1 = num1.doubleValue();
	double d2 = num2.doubleValue();

	// NaN fails both tests, so it compares equal to any number.
	if ( d1 < d2 )
	    return ( -1 );
	else if ( d1 > d2 )
	    return ( 1 );
	else
	    return ( 0 );
    }

    public int compare ( Date date1, Date date2 )
    {
	long t1 = date1.getTime();
	long t2 = date2.getTime();

	if ( t1 < t2 )
	    return ( -1 );
	else if ( t1 > t2 )
	    return ( 1 );
	else
	    return ( 0 );
    }

    public int compare ( Boolean val1, Boolean val2 )
    {
	boolean b1 = val1.booleanValue();
	boolean b2 = val2.booleanValue();

	// false orders before true.
	if ( b1 == b2 )
	{
	    return ( 0 );
	}
	else if ( b1 )
	{
	    return ( 1 );
	}
	else
	{
	    return ( -1 );
	}
    }

}   // TableSorter
