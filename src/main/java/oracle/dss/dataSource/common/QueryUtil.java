package oracle.dss.dataSource.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.FavoriteStep;
import oracle.dss.util.DataAccess;

/**
 * Helpers shared by the query classes: conversions between the old collection classes, vectors,
 * lists and arrays, properties kept on metadata objects, exceptions and debug output.
 */
public class QueryUtil
{
    /**
     * The selection of a favorite step: the one the step holds, else the one stored under its
     * selection ID (the name of the saved selection) in the metadata manager's root folder;
     * null when there is none.
     */
    public static Selection loadFavorite(FavoriteStep step, Query query)
    {
        Selection selection = step.getSelection();
        String id = step.getSelectionID();
        // The step's own selection wins. With no ID or no metadata manager there is no lookup, and
        // the step's selection, possibly null, is returned.
        if (selection != null || id == null || query.getMetadataManager() == null)
            return selection;
        try
        {
            Object found = query.getMetadataManager().getMDRoot().lookup(id);
            // An object under the ID that is not a Selection gives null. Lookup failures are
            // rethrown unchecked.
            return (found instanceof Selection) ? (Selection)found : null;
        }
        catch (Exception e)
        {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * A one-off query and the data access it was evaluated into.
     */
    public static class DAQuery
    {
        protected DataAccess m_dataAccess = null;
        protected Query m_query = null;

        public DAQuery(DataAccess dataAccess, Query query)
        {
            m_dataAccess = dataAccess;
            m_query = query;
        }

        public DataAccess getDataAccess()
        {
            return m_dataAccess;
        }

        public Query getQuery()
        {
            return m_query;
        }
    }

    /**
     * Any list, array or collection that the OLAP API or the old collection classes hand back,
     * as a java.util.List (null stays null).
     */
    public static List convertAnyList(Object list)
    {
        if (list == null)
            return null;
        // A List comes back as it is, not copied, so changes to the result reach the caller's
        // list.
        if (list instanceof List)
            return (List)list;
        if (list instanceof Object[])
        {
            Object[] array = (Object[])list;
            List result = new ArrayList(array.length);
            for (int i = 0; i < array.length; i++)
                result.add(array[i]);
            return result;
        }
        if (list instanceof java.util.Collection)
            return new ArrayList((java.util.Collection)list);
        // Any other single object becomes a one-element list: "x" gives ["x"].
        List result = new ArrayList(1);
        result.add(list);
        return result;
    }

    public static List convertListToNewList(com.sun.java.util.collections.List list)
    {
        if (list == null)
            return null;
        return new ArrayList(list);
    }

    public static com.sun.java.util.collections.List convertListToOldList(List list)
    {
        if (list == null)
            return null;
        com.sun.java.util.collections.ArrayList result = new com.sun.java.util.collections.ArrayList();
        result.addAll(list);
        return result;
    }

    public static Vector convertListToVector(List list)
    {
        if (list == null)
            return null;
        return new Vector(list);
    }

    public static List convertVectorToList(Vector vector)
    {
        if (vector == null)
            return null;
        return new ArrayList(vector);
    }

    public static int[] getIntFromLong(long[] values)
    {
        if (values == null)
            return null;
        int[] result = new int[values.length];
        // The cast keeps only the low 32 bits: 7L gives 7, but 4294967297L (2^32 + 1) gives 1.
        for (int i = 0; i < values.length; i++)
            result[i] = (int)values[i];
        return result;
    }

    public static long[] getLongFromInt(int[] values)
    {
        if (values == null)
            return null;
        long[] result = new long[values.length];
        for (int i = 0; i < values.length; i++)
            result[i] = values[i];
        return result;
    }

    /**
     * The strings separated by ", ", for messages; null gives an empty string.
     */
    public static String strList(String[] values)
    {
        StringBuffer buf = new StringBuffer();
        if (values != null)
        {
            for (int i = 0; i < values.length; i++)
            {
                if (i > 0)
                    buf.append(", ");
                // Null entries print as "null": {"a", null} gives "a, null".
                buf.append(values[i]);
            }
        }
        return buf.toString();
    }

    /**
     * True when both arrays hold the same strings in the same order (two nulls are equal).
     */
    public static boolean compareStringVectors(String[] a, String[] b)
    {
        // A null and an array are never equal, even when the array is empty.
        if (a == null || b == null)
            return a == b;
        if (a.length != b.length)
            return false;
        for (int i = 0; i < a.length; i++)
        {
            if (a[i] == null ? b[i] != null : !a[i].equals(b[i]))
                return false;
        }
        return true;
    }

    /**
     * A copy of the list with each selection cloned.
     */
    public static SelectionList cloneList(SelectionList list) throws CloneNotSupportedException
    {
        if (list == null)
            return null;
        SelectionList copy = new SelectionList();
        Iterator iter = list.iterator();
        while (iter.hasNext())
        {
            Selection sel = (Selection)iter.next();
            // Null entries are kept, so positions match the source list.
            copy.add(sel != null ? sel.clone() : null);
        }
        return copy;
    }

    /**
     * The throwable as an exception that can be thrown on: exceptions as they are, errors
     * wrapped in a QueryException.
     */
    /**
     * The metadata map of the dimension at a layer of an edge (dimensions names those there),
     * or the query's global map for edge or dimension -1.
     */
    public static oracle.dss.util.MetadataMap getMetadataMap(Query query, String[] dimensions, int edge, int dimension)
    {
        // Only dimensions[0] is used, and only when edge and dimension are both at least 0 and the
        // array is not empty; otherwise null is passed.
        String dim = (edge >= 0 && dimension >= 0 && dimensions != null && dimensions.length > 0)
            ? dimensions[0] : null;
        return query.getMetadataMap(dim);
    }

    /**
     * Evaluates one selection on its own: a new query of the query manager, with the metadata
     * map, evaluates it through a one-off evaluator, which lays the dimension out alone. The
     * data access keeps the cursor it fetched; the evaluator is cleaned up at once, so that its
     * transaction does not stay open under the connection's.
     */
    public static DAQuery _getDataForSelection(QueryManager queryManager, Selection sel,
                                               oracle.dss.util.MetadataMap meta) throws Exception
    {
        Query query = queryManager.createQuery();
        // The map is set before the evaluator is built, so the evaluation uses it.
        if (meta != null)
            query.setMetadataMap(sel.getDimension(), meta);
        oracle.dss.dataSource.OneOffQueryEvaluator evaluator =
            new oracle.dss.dataSource.OneOffQueryEvaluator((oracle.dss.dataSource.QueryServer)query);
        DataAccess dataAccess = evaluator.getDataAccess(sel);
        evaluator.cleanUp(true);
        return new DAQuery(dataAccess, query);
    }

    public static Exception getException(Throwable t)
    {
        if (t instanceof Exception)
            return (Exception)t;
        // Errors are wrapped with their cause kept. An Exception passes through unchanged.
        return new QueryException(t.getMessage(), t);
    }

    public static Object getMDObjectProperty(MDObject obj, String name)
    {
        if (obj == null)
            return null;
        return obj.getObjPropertyValue(name);
    }

    public static void setMDObjectProperty(MDObject obj, String name, Object value)
    {
        if (obj != null)
            obj.setObjPropertyValue(name, value);
    }

    /**
     * The unique ID of the first measure, or null when there is none.
     */
    public static String getFirstMeasure(MDMeasure[] measures)
    {
        // Only the first element is looked at: a null first measure gives null, even if later
        // measures are set.
        if (measures == null || measures.length == 0 || measures[0] == null)
            return null;
        return measures[0].getUniqueID();
    }

    /**
     * Traces a message of the OLAP layer through the query's error handler when the query is in
     * debug mode.
     */
    public static void olapiOutput(Query query, String message)
    {
        // Without debug mode or an error handler, nothing is traced.
        if (query != null && query.isDebugMode() && query.getErrorHandler() != null)
            query.getErrorHandler().trace(message, "oracle.dss.dataSource.common.QueryUtil", "olapiOutput");
    }
}
