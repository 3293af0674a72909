package oracle.dss.bicontext.gui;

/**
 *  A table model which will be sorted
 */
public interface SortableModel {

     /**
      * Because columnId is an Object, each model decides what value identifies a column.
      */
     public void sort(Object columnId, boolean ascending);

     public int[] getIndexes(Object columnId);

}
