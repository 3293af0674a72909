package oracle.dss.dataView;

import oracle.dss.util.DataException;

/**
 * The drill and pivot gestures a view's model allows and carries out on the view's data.
 */
public interface ControllerActions {
    /**
     * Each gesture has a pair of methods: one asks whether the gesture is allowed, and the other
     * carries it out on the view's data.
     */
    public boolean canDrill(Dataview dataview, int edge, int depth, int index, int flags) throws DataException;
    public void drillGestureHappened(Dataview dataview, int edge, int depth, int index, int flags) throws DataException;
    public boolean canPivot(Dataview dataview, int sourceEdge, int destEdge, int sourceIndex, int destIndex,
                            int pivotType) throws DataException;
    public void pivotGestureHappened(Dataview dataview, int sourceEdge, int destEdge, int sourceIndex,
                                     int destIndex, int pivotType) throws DataException;
}
