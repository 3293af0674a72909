/*
 * Sets out what a view's model holds and does: its data source, director, data access and error
 * handler, a drilling switch, model and data listeners, and the drill, pivot and page gestures the
 * view hands to it. ModelAdapter implements it, carrying out each gesture through its data
 * director and answering false when none is set.
 */
package oracle.dss.dataView;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.ErrorHandler;

public interface Model {
    public void addDataListener(DataListener listener);
    public void addModelListener(ModelListener listener);
    public ControllerActions getControllerActions();
    public DataAccess getDataAccess();
    public DataDirector getDataDirector();
    public DataSource getDataSource();
    public ErrorHandler getErrorHandler();
    public boolean isDrillingEnabled();
    public void removeDataListener(DataListener listener);
    public void removeModelListener(ModelListener listener);
    public void setDataAccess(DataAccess dataAccess);
    public void setDataDirector(DataDirector dataDirector);
    public void setDataSource(DataSource dataSource);
    public void setDrillingEnabled(boolean value);
    public void setErrorHandler(ErrorHandler errorHandler);
    public boolean drillGestureHappened(DataviewCommon view, int edge, int layer, int slice, int flags) throws DataException;
    public boolean pivotGestureHappened(DataviewCommon view, int sourceEdge, int destEdge, int sourceLayer, int destLayer,
                                        int pivotType) throws DataException;
    /**
     * hPos gives the page members to show and changeLayer the page layer the user changed; true
     * when the page changed.
     */
    public boolean pageChangeHappened(DataviewCommon view, int[] hPos, int changeLayer) throws DataException;
}
