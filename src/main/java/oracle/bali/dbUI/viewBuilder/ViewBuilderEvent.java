package oracle.bali.dbUI.viewBuilder;

import java.awt.AWTEvent;

import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.Table;

/**
 * ViewBuilderEvent - used to notify listeners
 * that a table, relationship or outer join was
 * added to or removed from a ViewBuilder.
 */
public class ViewBuilderEvent extends AWTEvent
{
  /**
   * Ids start above AWTEvent.RESERVED_ID_MAX (1999), so they cannot clash with ids reserved for
   * AWT's own events.
   */
  private static final int EVENT_START = 2000;
 
  /**
   * A table is being added.
   */
  public static final int TABLE_ADDING = EVENT_START;
  /**
   * A table was added.
   */
  public static final int TABLE_ADDED = EVENT_START + 1;

  /**
   * A table is being removed.
   */
  public static final int TABLE_REMOVING = EVENT_START + 2;
    
  /**
   * A table was removed.
   */
  public static final int TABLE_REMOVED = EVENT_START + 3;
    
  /**
   * A relationship is being added.
   */
  public static final int RELATIONSHIP_ADDING = EVENT_START + 4;

  /**
   * A relationship was added.
   */
  public static final int RELATIONSHIP_ADDED = EVENT_START + 5;

  /**
   * A relationship is being removed.
   */
  public static final int RELATIONSHIP_REMOVING = EVENT_START + 6;
  
  /**
   * A relationship was removed.
   */
  public static final int RELATIONSHIP_REMOVED = EVENT_START + 7;

  /**
   * Outer joins have only added and removed ids, with no matching "adding" or "removing" id.
   */
  public static final int OUTERJOIN_ADDED = EVENT_START + 8;
  public static final int OUTERJOIN_REMOVED = EVENT_START + 9;

  /**
   * Each constructor sets at most one of these three fields, so the getters for the others return
   * null.
   */
  private Table _table;
  private Relationship _join;
  private OuterJoin _outerJoin;

  /**
   * Creates a ViewBuilderEvent.
   *
   * @param source    The ViewBuilder instance that created the event.
   * @param id        The event id.
   */
  public ViewBuilderEvent(ViewBuilder source, int id)
  {
    super(source, id);
  }

  /**
   * Creates a ViewBuilderEvent
   * @param source    The ViewBuilder instance that created the event.
   * @param id        The event id.
   * @param t         The Table associated with the event.
   */
  public ViewBuilderEvent(ViewBuilder source, int id, Table t)
  {
    super(source, id);
    _table = t;
  }

  /**
   * Creates a ViewBuilderEvent
   * @param source    The ViewBuilder instance that created the event.
   * @param id        The event id.
   * @param join      The Relationship associated with the event.
   */
  public ViewBuilderEvent(ViewBuilder source, int id, Relationship join)
  {
    super(source, id);
    _join = join;
  }

  public ViewBuilderEvent(ViewBuilder source, int id, OuterJoin oj)
  {
    super(source, id);
    _outerJoin = oj;
  }

  /**
   * The cast holds because every constructor accepts only a ViewBuilder as the source.
   */
  public ViewBuilder getViewBuilder() {
    return (ViewBuilder)getSource();
  }

  public Table getTable() { return _table; }

  public Relationship getRelationship() { return _join; }
    
  public OuterJoin getOuterJoin() { return _outerJoin; }
    
  public String toString()
  {
    StringBuffer sb = new StringBuffer("ViewBuilderEvent: ");
    sb.append(_getIDString(getID()));
    return sb.toString();
  }

  /**
   * Reads the object that matches the id, so the event must have been built with that kind of
   * object. An id outside this class's constants yields null.
   */
  private String _getIDString(int id)
  {
    String ret = null;
    
    switch(id) {
      
    case TABLE_ADDING:
      ret = "adding table: " + getTable().getName();
      break;
      
    case TABLE_ADDED:
      ret = "added table: " + getTable().getName();
      break;

    case TABLE_REMOVING:
      ret = "removing table: " + getTable().getName();
      break;
      
    case TABLE_REMOVED:
      ret = "removed table: " + getTable().getName();
      break;
      
    case RELATIONSHIP_ADDING:
      ret = "adding relationship " + getRelationship().getName();
      break;

    case RELATIONSHIP_ADDED:
      ret = "added relationship " + getRelationship().getName();
      break;

    case RELATIONSHIP_REMOVING:
      ret = "removing relationship " + getRelationship().getName();
      break;
	  
    case RELATIONSHIP_REMOVED:
      ret = "removed relationship " + getRelationship().getName();
      break;
	  
    // Both ends of the outer join are named, for example "added outerjoin EMP to DEPT".
    case OUTERJOIN_ADDED:
      ret = "added outerjoin " + getOuterJoin().getSource().getName() +
	" to " + getOuterJoin().getDestination().getName();
      break;

    case OUTERJOIN_REMOVED:
      ret = "removed outerjoin " + getOuterJoin().getSource().getName() +
	" to " + getOuterJoin().getDestination().getName();
      break;

    }
    return ret;
  }
}
