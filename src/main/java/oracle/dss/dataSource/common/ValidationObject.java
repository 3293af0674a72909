package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.dss.selection.Selection;
import oracle.dss.selection.step.Step;

/**
 * Holds the result of validating a query. m_type records which checks ran, and m_checkedList holds
 * what each check found, so one object can carry several kinds of result.
 */
public class ValidationObject implements Serializable {

  // Type flags to manage the type of message we are holding
  public static final int VALIDATE_MEMBERS      = 0x01; // inconsistent members we have found, must be combined with a scope
  public static final int VALIDATE_NULL_STATUS  = 0x02; // something evaluates to null and that is not allowed, must be combined with a scope
  public static final int VALIDATE_ERROR        = 0x04; // generic error returned when we are trying to validate, must be combined with a scope

  public static final int VALIDATION_SCOPE_QUERY     = 0; // validation is over a query object
  public static final int VALIDATION_SCOPE_EDGE      = 1; // validation is over an edge position
  public static final int VALIDATION_SCOPE_SELECTION = 2; // validation is over the selection object
  public static final int VALIDATION_SCOPE_STEP      = 3; // validation is over a step of members

  protected static final String QUERY_TOKEN      = "QUERY";

  private int             m_type          = VALIDATION_SCOPE_QUERY; // the VALIDATE_* flags that were checked; each flag maps to an index of m_checkedList
  private Object          m_validatedObj  = null;

  /**
   * Transient, so it is not serialized. _convertTokens swaps Query entries in the lists to
   * QUERY_TOKEN and swaps QUERY_TOKEN back to this query.
   */
  private transient Query m_query         = null;

  /** m_checkedList[0] = List of inconsistent members
   *  m_checkedList[1] = List of steps which have null states
   *  m_checkedList[2] = List of errors
   */
  private List[]          m_checkedList   = new List[_getIndex(VALIDATE_ERROR) + 1];

  /** This object needs to be created by the datasource and is returned when we have found some type of error
   *  when we are trying to validate the query.  This object tells the user what is wrong with a specific query.
   *
   * @param type The type of error that we have encountered
   * @param obj The object that was checked
   */
  public ValidationObject(int type, Object obj, Query query) {
    m_type = type;
    // A Query is never stored in m_validatedObj. Its scope therefore reads as QUERY, and
    // getValidatedObject returns m_query instead.
    if (!(obj instanceof Query)) {
      m_validatedObj = obj;
    }
    this.setQuery(query);
  }

  /** @return true if the null status flag is set
   */
  public boolean hadNullStatus() {
    // Needs both the flag and a non-empty list. A flag with nothing added reports false.
    return this.nullStatusChecked() && _checkedListExists(VALIDATE_NULL_STATUS);
  }

  /** true if the null status flag is set and the object sent in has a state
   *  which is null
   *
   * @param obj can have a null state
   * @return true if there are null states in this object
   */
  public boolean hadNullStatus(Object obj) {
    // Matching uses the list's contains, so obj is compared by equals.
    return this.nullStatusChecked() && _checkedListExists(VALIDATE_NULL_STATUS, obj);
  }


  /** @return List of step objects which have a status state of null
   */
  public com.sun.java.util.collections.List getNullStatusList() {
    return QueryUtil.convertListToOldList(this.getNullStatuses());
  }

  /** @return The list of steps which contain states with a status of null
   */
  public java.util.List getNullStatuses() {
    return _getObjectList(VALIDATE_NULL_STATUS);
  }

  /** @return List of edge positions for members that are inconsistent in one or mroe mdamember objects
   */
  public com.sun.java.util.collections.List getInconsistentMembers() {
    return QueryUtil.convertListToOldList(this.getDifferentMembers());
  }

    /** @return The different members from the query object that led to this error object
     */
    public java.util.List getDifferentMembers() {
        return _getObjectList(VALIDATE_MEMBERS);
    }

    /** @return List of error object or errors that have occured
     */
    public com.sun.java.util.collections.List getErrorList() {
        return QueryUtil.convertListToOldList(this.getErrors());
    }

    /** @return The list of errors that were found for the query object
     */
    public java.util.List getErrors() {
        return _getObjectList(VALIDATE_ERROR);
    }



    /** @return true if we have inconsistent members
     */
    public boolean membersInconsistent() {
        return membersChecked() && _checkedListExists(VALIDATE_MEMBERS);
    }

    /** @return true if we have inconsistent members within this object
     */
    public boolean membersInconsistent(Object obj) {
        return membersChecked() && _checkedListExists(VALIDATE_MEMBERS, obj); 
    }


    /** true if errors occured
     *
     * @return true if checkType exists
     */
    public boolean errorsFound() {
        return errorsChecked() && _checkedListExists(VALIDATE_ERROR);
    }

    public boolean errorsFound(Object obj) {
        return errorsChecked() && _checkedListExists(VALIDATE_ERROR, obj);
    }


    /** @return true if the null status check was done
     */
    public boolean nullStatusChecked() {
        return (m_type & VALIDATE_NULL_STATUS) != 0;
    }

    public boolean errorsChecked() {
        return (m_type & VALIDATE_ERROR) != 0;
    }

    /** @return true if the inconsistent member check was done
     */
    public boolean membersChecked() {
      return ((m_type & VALIDATE_MEMBERS) != 0);
    }

    /** @return Rturns the object that was validated to generate this object
     */
    public Object getValidatedObject() {

        // Every scope other than QUERY, including -1, returns the stored object.
        switch (getValidationScope()) {
            case VALIDATION_SCOPE_QUERY:
                return (m_query);
            default:
                return m_validatedObj;
        }
    }

    /** @return The validation scope i.e. Query, selection, step, or edge
     */
    public int getValidationScope() {
        if (m_validatedObj == null) {
            return VALIDATION_SCOPE_QUERY;
        }

        // An edge position is held as an Integer.
        if (m_validatedObj instanceof Integer) {
            return VALIDATION_SCOPE_EDGE;
        }

        if ( m_validatedObj instanceof Selection) {
            return VALIDATION_SCOPE_SELECTION;
        }

        if ( m_validatedObj instanceof Step) {
            return VALIDATION_SCOPE_STEP;
        }

        // The stored object is none of the recognised types.
        return -1;
    }

    /** addObject adds obj to the list kept in m_checkedList for the given type flag, creating
     *  that list if needed.  Hence we will be able to support multiple types of errors in one object.
     * @param type
     * @param obj
     */
    public void addObject(int type, Object obj) {
        // type must be a single flag. A combined value goes to the index of its highest bit, e.g.
        // 3 (MEMBERS|NULL_STATUS) -> 1. Zero gives a negative index and throws. This does not set
        // m_type, so entries under a flag that was not checked are never reported by the query
        // methods.
        int idx = _getIndex(type);
        if (m_checkedList[idx] == null) {
            m_checkedList[idx] = new ArrayList();
        }
        m_checkedList[idx].add(obj);
    }

    public void setQuery(Query query) {
        m_query = query;
    }

    /** Replaces Query objects in the checked lists by QUERY_TOKEN and QUERY_TOKEN entries
     *  by the current query.
     */
    public void _convertTokens() {
        // A stored string equal to QUERY_TOKEN is also replaced. A second call turns the tokens
        // into the current m_query, so it can follow setQuery. Lists that were never created stay
        // null.
        ArrayList newList = null;
        for (int i = 0; i < m_checkedList.length; i++) {
            newList = new ArrayList();
            if (m_checkedList[i] != null) {
                for (Iterator iterator = m_checkedList[i].iterator(); iterator.hasNext();) {
                    Object o = iterator.next();
                    if (o instanceof Query) {
                        newList.add(QUERY_TOKEN);
                    } else if ((o instanceof String) && (o.equals(QUERY_TOKEN))) {
                        newList.add(m_query);
                    } else {
                        newList.add(o);
                    }
                }
                m_checkedList[i] = newList;
            }
        }
    }

    private boolean _checkedListExists(int type) {
        int idx = _getIndex(type);
        
        return ( (m_checkedList[idx] != null) && (m_checkedList[idx].size() > 0) );
    }


  private boolean _checkedListExists(int type, Object obj) {
    List nullList = null;
    int index = _getIndex(type);
    nullList = m_checkedList[index];
    return ((nullList != null) && (nullList.contains(obj)));
  }


    /** _getObjectList will return the list of steps or members corresponding to the type of
     *  information you request.  For instance, if you ask for VALIDATE_MEMBERS, then the list
     *  of inconsistent members is returned.
     */
    private List _getObjectList(int type) {

        // Returns the stored list itself, or null if nothing was added for type. Changes the
        // caller makes show up here.
        return m_checkedList[_getIndex(type)];
    }

    // maps a type flag to its bit position
    private int _getIndex(int type) {
        // Flags 1, 2 and 4 map to indexes 0, 1 and 2, which sizes m_checkedList to 3.
        return (int) ((Math.log(type) / Math.log(2)));
    }

}
