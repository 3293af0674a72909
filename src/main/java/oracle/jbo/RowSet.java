package oracle.jbo;

/**
 * This interface enables the users to navigate through rows
 * that are available locally in the client app.
 */
public interface RowSet extends RowSetIterator, Properties, XMLInterface
{
  /* Access modes */
  public static final byte SCROLLABLE = 0;
  /**
   * Access modes used by getAccessMode and setAccessMode.
   */
  public static final byte FORWARD_ONLY  = 1;
  public static final byte RANGE_PAGING  = 2;
  public static final byte RANGE_PAGING_AUTO_POST  = 3;

   /**
     * Return the name of this RowSet.
     */
    public String        getName();
    /**
     * Pairs with removeMasterRowSetIterator and getMasterRowSetIterators.
     */
    public boolean       setMasterRowSetIterator(RowSetIterator master);
    
    /** 
     * Return the view object referred to by this rowset
     */
    public ViewObject getViewObject();

    /** Set the Where-Clause criteria parameters.
     *  @param values The values for the parameters
     */
    public void setWhereClauseParams(Object[] values);

    /** Set a single Where-Clause criteria parameter.
     * @param index The index of the parameter
     * @param values The value for the parameter
     */
    public void setWhereClauseParam(int index, Object values);

    /** 
     * Get the Where-Clause criteria parameters.
     * @return the parameter values
     */
    public Object[] getWhereClauseParams();

    public void executeQuery();

    /**
     * Reports whether executeQuery has been run on this row set.
     */
    public boolean isExecuted();

    /**
     * Create a RowSetIterator with the given name on this RowSet.
     */
    public RowSetIterator createRowSetIterator(String nestedIterName);

    /** 
     * Get the RowSetIterators on this RowSet.
     * @return an array of RowSetIterators. 
     */
    public RowSetIterator[] getRowSetIterators();
 
    /**
     * Find a RowSetIterator using it's name.
     * @param rowIterName iterator name
     * @return RowSetIterator the iterator found
     */
    public RowSetIterator findRowSetIterator(String rowIterName);
    
    /**
     * Remove the iterator from the list of master RowSetIterators.
     * @param rowSetIterator
     * @return true if remove operation successful
     */
    public boolean removeMasterRowSetIterator(RowSetIterator rowSetIterator);
  
    /**
     * Returns an array of the master RowSetIterators of this RowSet.
     * @return array of RowSetIterator instances
     */
    public RowSetIterator[] getMasterRowSetIterators();
 
    /**
     * Return the ApplicationModule instance that this RowSet is 
     * part of.
     */
    public ApplicationModule getApplicationModule();    


    /** Return an estimate of the number of rows in this RowSet.
     */
    public long getEstimatedRowCount();
/*
 * Returns true if this RowSet can only be navigated forward.
 */   
public boolean       isForwardOnly();
/**
 * Pairs with isForwardOnly.
 */
public void setForwardOnly(boolean bForwardOnly);

/* Access mode of this RowSet, one of the access mode constants.
 */
public byte          getAccessMode();
/**
 * Takes one of the byte access-mode constants declared above.
 */
public void setAccessMode(byte accessMode);

/**
 * Pairs with isAssociationConsistent.
 */
public void setAssociationConsistent(boolean fastMode);
public boolean isAssociationConsistent();
public void closeRowSet();
public boolean isFetchComplete();
public boolean isMaxFetchSizeExceeded();

}
