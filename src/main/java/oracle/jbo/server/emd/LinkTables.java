/*
 * Wraps a two-dimensional data source as a table source whose columns can carry links.
 * setColumnType sets a type code per column, setLinkValue sets a base URL per column, and two
 * name/column-index pairs set the parameters that getUrlAt appends from the same row. Type code
 * 12345 is reported to the table as type 100 with alignment 202, and its cells are also returned
 * by getImageAt.
 */
package oracle.jbo.server.emd;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class LinkTables extends SimpleTableUIDataSource {
    private int MAXSIZE = 20;
    private int [] lTypeArray = new int[MAXSIZE];
    private String [] urlArray = new String[MAXSIZE];
    private String [] urlArrayParaName = new String [2];
    private int [] urlArrayParaIndex = new int [] {-1,-1};
    private int linkIndex = 0;
    
    LinkTables(TwoDDataSource inTable) {
        super(inTable);
        super.indexOfFirstVisibleRow = 0;
    }
    
    public void setColumnType(int []inData) {
        lTypeArray = inData;
    }
    
    public void setLinkValue(int linkNo,
                             String value) {
        // A link number of MAXSIZE or more is ignored without any error.
        if (linkNo < MAXSIZE)
            urlArray[linkNo]=value;
    }
    
    public int getColumnAlignment(int iColID) {
        if (lTypeArray[iColID]==12345){
            return 202;}
        else
            return super.getColumnAlignment(iColID);
    }
    
    public int getColumnType(int ind) {
        // image columns are reported as URL columns
        if (lTypeArray[ind]==12345){
            return 100;
        }
        else
            return lTypeArray[ind];
    }
    
    public String getUrlAt(int i,
                           int j) {
        if(!(lTypeArray[j]==100||lTypeArray[j]==12345)) return null;

        String urlParaValue = urlArray[j] ;
        // For example, base p?, parameter name id= and parameter column 2 holding 7 give p?id=7.
        // The second pair is appended only when its index is not -1.
        urlParaValue+=urlArrayParaName[0]+getDataAt(i,urlArrayParaIndex[0]);
        if (urlArrayParaIndex[1]!=-1)
            urlParaValue+=urlArrayParaName[1]+
          getDataAt(i,urlArrayParaIndex[1]);
        
        return urlParaValue;

    }
    
    public String getImageAt(int i,
                             int j) {
        return (String)getDataAt(i,j);
    }
    
    /******
     * Sets the link parameter index for later init SetParameter
     */
    public void setLinkValueIndex(int i) {
        urlArrayParaIndex[0] = i;
    }
    
    public void setLinkValueIndex(int j,
                                  int i) {
        urlArrayParaIndex[j] = i;
    }
    
    public void setLinkValueName(int i,
                                 String name) {
        urlArrayParaName[i] = name;
    }

}
