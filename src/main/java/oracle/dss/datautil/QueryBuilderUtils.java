package oracle.dss.datautil;

import java.text.DateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.calculation.client.MDDimensionCalc;
import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.QDRMember;

/**
 * The look-ups the query builders (desktop and thin) make of a query's selections, its
 * measures and the data types of measures.
 */
public class QueryBuilderUtils
{
    private static final String[] NUMERIC_TYPES = {"Integer", "Double", "Float", "Short", "Long"};

    /**
     * The order matters: the first entry is the type's default operator (OP_GREATER here), and the
     * step editors' labels follow this order.
     */
    private static final int[] COMPARISON_OPERATORS = {
        MeasValStep.OP_GREATER, MeasValStep.OP_LESS, MeasValStep.OP_GREATER_EQUAL,
        MeasValStep.OP_LESS_EQUAL, MeasValStep.OP_EQUAL, MeasValStep.OP_NOT_EQUAL};
    /**
     * The first entry, OP_CONTAINS, is the default operator for a String compared with a value.
     */
    private static final int[] STRING_OPERATORS = {
        MeasValStep.OP_CONTAINS, MeasValStep.OP_BEGINS_WITH, MeasValStep.OP_ENDS_WITH,
        MeasValStep.OP_EQUAL, MeasValStep.OP_NOT_EQUAL, MeasValStep.OP_GREATER,
        MeasValStep.OP_LESS, MeasValStep.OP_GREATER_EQUAL, MeasValStep.OP_LESS_EQUAL};

    /**
     * Only static members, so no instance is made.
     */
    private QueryBuilderUtils()
    {
    }

    /**
     * Whether the data type is one of the numeric types.
     */
    public static boolean isNumeric(String dataType)
    {
        // The match is exact and case-sensitive, so "integer" or "DOUBLE" is not numeric.
        if (dataType == null)
            return false;
        for (int i = 0; i < NUMERIC_TYPES.length; i++)
            if (NUMERIC_TYPES[i].equals(dataType))
                return true;
        return false;
    }

    /**
     * The data types a value of the given type may be compared with: all the numeric types for a
     * numeric type, else the type itself; null for a null type.
     */
    public static String[] getValidDataTypes(String dataType)
    {
        if (dataType == null)
            return null;
        if (isNumeric(dataType))
            return NUMERIC_TYPES.clone();
        return new String[] {dataType};
    }

    /**
     * Whether values of the two data types may be compared.
     */
    public static boolean areCompatibleDataTypes(String dataType1, String dataType2)
    {
        // getValidDataTypes(null) yields null, so a null type is never compatible, not even with
        // another null. Examples: "Integer" with "Long" is true, "Date" with "Date" is true, and
        // "Double" with "String" is false.
        return isValidDataType(dataType2, getValidDataTypes(dataType1));
    }

    /**
     * The operators a value of the data type may be compared by, against a value (twoMeasures
     * false) or against a second measure (twoMeasures true), in the order the operator labels
     * of the step editors follow. Any type other than Boolean, Date and String counts as numeric.
     */
    public static int[] getOperators(String dataType, boolean twoMeasures)
    {
        if ("Boolean".equals(dataType))
            return twoMeasures ? new int[] {MeasValStep.OP_EQUAL, MeasValStep.OP_NOT_EQUAL}
                               : new int[] {MeasValStep.OP_EQUAL};
        if ("String".equals(dataType))
            return twoMeasures ? new int[0] : STRING_OPERATORS.clone();
        // Date, null and any unknown type fall through to the plain comparison operators, the same
        // set as the numeric types.
        return COMPARISON_OPERATORS.clone();
    }

    /**
     * The first operator the data type may be compared by; equal when there is none.
     */
    public static int getDefaultOperator(String dataType, boolean twoMeasures)
    {
        int[] operators = getOperators(dataType, twoMeasures);
        // With an empty list (a String pair), the default is OP_EQUAL even though getOperators
        // does not offer it. validateOperator then returns OP_EQUAL for any operator.
        return operators.length > 0 ? operators[0] : MeasValStep.OP_EQUAL;
    }

    /**
     * The operator when the data type may be compared by it, else the type's default operator.
     */
    public static int validateOperator(int operator, String dataType, boolean twoMeasures)
    {
        int[] operators = getOperators(dataType, twoMeasures);
        for (int i = 0; i < operators.length; i++)
            if (operators[i] == operator)
                return operator;
        return getDefaultOperator(dataType, twoMeasures);
    }

    /**
     * The format dates are shown and entered in for the locale.
     */
    public static DateFormat getDateFormat(Locale locale)
    {
        if (locale == null)
            locale = Locale.getDefault();
        // SHORT style, chosen by locale; a null locale means the JVM default.
        return DateFormat.getDateInstance(DateFormat.SHORT, locale);
    }

    /**
     * The unique IDs of the metadata objects.
     */
    public static String[] convertToUniqueID(MDObject[] objects)
    {
        if (objects == null)
            return null;
        String[] ids = new String[objects.length];
        for (int i = 0; i < objects.length; i++)
            ids[i] = objects[i] != null ? objects[i].getUniqueID() : null;
        return ids;
    }

    /**
     * Reports the exception to the error handler, naming the class and method it came from.
     */
    public static void processError(ErrorHandler errorHandler, Exception e, Class cls, String methodName)
    {
        // Without an error handler, the error is dropped.
        if (errorHandler != null)
            errorHandler.error(e, cls != null ? cls.getName() : null, methodName);
    }

    /**
     * The query's selections, keyed by the dimension each selection is on.
     */
    public static Hashtable getSelections(QueryAccess queryAccess)
    {
        Hashtable selections = new Hashtable();
        if (queryAccess == null)
            return selections;
        Enumeration e = queryAccess.getSelections();
        while (e != null && e.hasMoreElements())
        {
            // QueryQueryAccess lists its selection cursors, each holding one selection.
            Object o = e.nextElement();
            // A QueryQueryAccess lists selection cursors, and other accesses list the selections
            // themselves; any other element would fail the cast.
            Selection sel = (o instanceof oracle.dss.dataSource.common.QueryQueryAccess.SelCursor)
                ? ((oracle.dss.dataSource.common.QueryQueryAccess.SelCursor)o).getSelection() : (Selection)o;
            // Hashtable refuses null keys, so a selection without a dimension must be dropped. A
            // second selection on the same dimension replaces the first.
            if (sel != null && sel.getDimension() != null)
                selections.put(sel.getDimension(), sel);
        }
        return selections;
    }

    /**
     * Sets each of the selections on the query.
     */
    public static void applySelections(Hashtable selections, QueryAccess queryAccess)
    {
        if (selections == null || queryAccess == null)
            return;
        Enumeration e = selections.elements();
        // Hashtable enumeration order is not defined, so selections are set in no fixed order.
        while (e.hasMoreElements())
            queryAccess.setSelection((Selection) e.nextElement());
    }

    /**
     * The unique IDs of the measures the query's measure selection yields, in its order.
     */
    public static String[] getMeasureIDs(QueryAccess queryAccess)
    {
        if (queryAccess == null)
            return null;
        Selection sel = queryAccess.getSelection(queryAccess.getMeasureDimension("dimName"));
        if (sel == null)
            return new String[0];
        DataAccess da = queryAccess.getDataAccess(sel);
        if (da == null)
            return new String[0];
        try
        {
            // An empty path with edge 0 and index 0 reads the members at the top of edge 0, which
            // are the measures of the measure selection.
            int[] path = new int[0];
            int count = da.getMemberSiblingCount(0, path, 0);
            String[] ids = new String[count];
            for (int i = 0; i < count; i++)
                ids[i] = DataUtils._makeString(da.getMemberMetadata(0, path, 0, i, "value"));
            return ids;
        }
        catch (Exception e)
        {
            // A failed read gives an empty array, not null; null means only that there is no query
            // access.
            return new String[0];
        }
        finally
        {
            // Runs only once a data access was obtained, on success and on failure alike.
            queryAccess.cleanUp(da);
        }
    }

    /**
     * The metadata of the measures the query's measure selection yields; null when the
     * metadata can't be had.
     */
    public static MDMeasure[] getSelectedMeasures(QueryAccess queryAccess, MetadataManager mm, ErrorHandler errorHandler)
    {
        String[] ids = getMeasureIDs(queryAccess);
        if (ids == null || mm == null)
            return null;
        Vector measures = new Vector();
        try
        {
            for (int i = 0; i < ids.length; i++)
            {
                MDMeasure measure = mm.getMeasureByUniqueID(ids[i]);
                // Unknown IDs are dropped, so the result can be shorter than the ID list and its
                // indices need not match it.
                if (measure != null)
                    measures.addElement(measure);
            }
        }
        catch (MetadataManagerException e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "getSelectedMeasures");
            return null;
        }
        MDMeasure[] result = new MDMeasure[measures.size()];
        measures.copyInto(result);
        return result;
    }

    /**
     * The calculation step of a calculated measure or dimension member, or the object itself
     * when it is one; else null.
     */
    public static CalcStep getCalcStep(Object calc)
    {
        // CalcStep is tested first, so an object that is itself a step is returned as it is.
        if (calc instanceof CalcStep)
            return (CalcStep) calc;
        if (calc instanceof MDMeasureCalc)
            return ((MDMeasureCalc) calc).getCalcStep();
        if (calc instanceof MDDimensionCalc)
            return ((MDDimensionCalc) calc).getCalcStep();
        return null;
    }

    /**
     * The measure of the unique ID; null, reported, when it can't be had.
     */
    public static MDMeasure getMeasure(MetadataManager mm, String measureID, ErrorHandler errorHandler)
    {
        if (mm == null || measureID == null)
            return null;
        try
        {
            return mm.getMeasureByUniqueID(measureID);
        }
        catch (MetadataManagerException e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "getMeasure");
            return null;
        }
    }

    /**
     * The first count members (all when count is negative) of the level of the dimension's
     * hierarchy, as DimensionMembers labelled by the label type; null, reported, when they can't
     * be had.
     */
    public static Vector getValuesAtLevel(QueryAccessUtilities qau, String dimensionID, String hierarchyID,
                                          String levelID, String labelType, int count, ErrorHandler errorHandler)
    {
        if (qau == null)
            return null;
        try
        {
            Vector all = qau.getValues(dimensionID, hierarchyID, -1, null, labelType);
            // Without a level, every value is returned unfiltered and count does not apply.
            if (all == null || levelID == null)
                return all;
            Vector members = new Vector();
            // count limits the members kept, not the values scanned. A count of 0 gives an empty
            // list.
            for (int i = 0; i < all.size() && (count < 0 || members.size() < count); i++)
            {
                Object o = all.elementAt(i);
                // A value matches the level by its ID or by its name.
                if (o instanceof DimensionMember
                    && (levelID.equals(((DimensionMember)o).getLevelID()) || levelID.equals(((DimensionMember)o).getLevelName())))
                    members.addElement(o);
            }
            return members;
        }
        catch (RuntimeException e)
        {
            // Only runtime failures are caught and reported here.
            processError(errorHandler, e, QueryBuilderUtils.class, "getValuesAtLevel");
            return null;
        }
    }

    /**
     * The value a condition on the attribute starts with: a value of the attribute's data type,
     * "0" for a numeric attribute and "" for any other.
     */
    public static String getAttributeValue(MetadataManager mm, String owner, String dimensionName,
                                           String hierarchyName, MDAttribute attribute, ErrorHandler errorHandler)
    {
        if (attribute == null)
            return null;
        // Only the attribute's data type decides the starting value.
        return isNumeric(attribute.getDataType()) ? "0" : "";
    }

    /**
     * The distinct values of the attribute over the members of its dimension's hierarchy named
     * hierarchyName (the whole dimension, when there is no such hierarchy), at most max of them
     * (all, when max is negative), as the OLAP server of the "MDM" driver gives them; null,
     * reported, when they can't be had. The attribute's unique ID names it to the server, so the
     * owner and dimension name, its dimension's, are not needed.
     */
    public static Vector getAttributeValues(MetadataManager mm, int max, String owner, String dimensionName,
                                            String hierarchyName, MDAttribute attribute, ErrorHandler errorHandler)
    {
        if (mm == null || attribute == null)
            return null;
        oracle.olapi.data.cursor.CursorManager cursorManager = null;
        try
        {
            Object attrSource = mm.getSourceByID(attribute.getUniqueID(), "MDM");
            if (!(attrSource instanceof oracle.olapi.data.source.Source))
                return null;
            oracle.olapi.data.source.Source values = (oracle.olapi.data.source.Source)attrSource;
            MDDimension dim = attribute.getDomainDimension();
            oracle.dss.metadataManager.common.MDHierarchy[] hiers = (dim == null) ? null : dim.getHierarchies();
            for (int i = 0; hierarchyName != null && hiers != null && i < hiers.length; i++)
            {
                if (hiers[i] == null || !hierarchyName.equals(hiers[i].getName()))
                    continue;
                Object hierSource = mm.getSourceByID(hiers[i].getUniqueID(), "MDM");
                if (hierSource instanceof oracle.olapi.data.source.Source)
                    values = values.joinHidden((oracle.olapi.data.source.Source)hierSource);
                break;
            }
            // distinct runs after the join, so a value shared by many members appears once.
            values = values.distinct();
            oracle.olapi.data.source.DataProvider dp = values.getDataProvider();
            // The transaction in which the distinct Source was derived is prepared and committed
            // first; a cursor manager is created only after that.
            dp.getTransactionProvider().prepareCurrentTransaction();
            dp.getTransactionProvider().commitCurrentTransaction();
            cursorManager = dp.createCursorManager(values);
            oracle.olapi.data.cursor.ValueCursor cursor = (oracle.olapi.data.cursor.ValueCursor)
                ((oracle.olapi.data.source.SpecifiedCursorManager)cursorManager).createCursor();
            Vector result = new Vector();
            long extent = cursor.getExtent();
            // OLAP API cursor positions start at 1 and run to the extent. max counts the values
            // kept, not the positions read. A position with no current value is skipped, so the
            // result may be shorter than the extent.
            for (long i = 1; i <= extent && (max < 0 || result.size() < max); i++)
            {
                cursor.setPosition(i);
                if (cursor.hasCurrentValue())
                    result.addElement(cursor.getCurrentValue());
            }
            return result;
        }
        catch (Exception e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "getAttributeValues");
            return null;
        }
        finally
        {
            // Runs on every exit, including failures, once a cursor manager exists; an early
            // return happens before one is made.
            if (cursorManager != null)
                cursorManager.close();
        }
    }

    /**
     * The attributes of the dimension; null, reported, when they can't be had.
     */
    public static MDAttribute[] getFilteredAttributes(MDDimension dimension, ErrorHandler errorHandler)
    {
        if (dimension == null)
            return null;
        try
        {
            return dimension.getAttributes();
        }
        catch (MetadataManagerException e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "getFilteredAttributes");
            return null;
        }
    }

    /**
     * The measures among the IDs that are dimensioned by the dimension (any, when it is null) and
     * whose data type is one of the types (any, when they are null), at most max of them
     * (all, when max is negative); null, reported, when a measure can't be had.
     */
    public static Vector getFilteredMeasures(MetadataManager mm, String[] measureIDs, String dimensionID,
                                             String[] dataTypes, int max, ErrorHandler errorHandler)
    {
        Vector measures = new Vector();
        // Without metadata or IDs the result is an empty list; null means a failed look-up.
        if (mm == null || measureIDs == null)
            return measures;
        try
        {
            // max counts the measures kept after filtering, not the IDs tried.
            for (int i = 0; i < measureIDs.length && (max < 0 || measures.size() < max); i++)
            {
                MDMeasure measure = mm.getMeasureByUniqueID(measureIDs[i]);
                if (measure == null)
                    continue;
                if (dimensionID != null && !DataUtils.isDimensionedBy(measure, dimensionID))
                    continue;
                if (dataTypes != null && !isValidDataType(measure.getDataType(), dataTypes))
                    continue;
                measures.addElement(measure);
            }
        }
        catch (MetadataManagerException e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "getFilteredMeasures");
            return null;
        }
        return measures;
    }

    /**
     * The first two measures of the list that have one of the data types (any, when they are
     * null) and may be compared with each other; fewer when there are no two such.
     */
    public static Vector getComparisonMeasures(Vector measures, String[] dataTypes)
    {
        Vector result = new Vector();
        if (measures == null)
            return result;
        for (int i = 0; i < measures.size(); i++)
        {
            MDMeasure first = (MDMeasure) measures.elementAt(i);
            if (dataTypes != null && !isValidDataType(first.getDataType(), dataTypes))
                continue;
            for (int j = i + 1; j < measures.size(); j++)
            {
                MDMeasure second = (MDMeasure) measures.elementAt(j);
                if (dataTypes != null && !isValidDataType(second.getDataType(), dataTypes))
                    continue;
                // A measure with a null data type never pairs, since null types are never
                // compatible.
                if (areCompatibleDataTypes(first.getDataType(), second.getDataType()))
                {
                    // The list may already hold the lone first measure from an earlier i, so it is
                    // cleared before the pair is added.
                    result.removeAllElements();
                    result.addElement(first);
                    result.addElement(second);
                    return result;
                }
            }
            // When no pair is found, only the first measure that matches the types is kept.
            // Example: [Name(String), Sales(Double)] gives [Name]. With [Sales(Double),
            // Name(String), Cost(Integer)] and null types, the result is [Sales, Cost].
            if (result.isEmpty())
                result.addElement(first);
        }
        return result;
    }

    /**
     * A copy of the new QDR in which each dimension that the old QDR also names keeps the old
     * QDR's member; the new QDR itself when either is null.
     */
    public static OlapQDR keepOldDimensionMembers(OlapQDR oldQDR, OlapQDR newQDR)
    {
        if (oldQDR == null || newQDR == null)
            return newQDR;
        // The result is a copy; the new QDR itself is left unchanged.
        OlapQDR result = new OlapQDR(newQDR);
        Enumeration dims = newQDR.getDimensions();
        while (dims != null && dims.hasMoreElements())
        {
            String dim = (String) dims.nextElement();
            QDRMember oldMember = oldQDR.getDimMember(dim);
            // Dimensions that only the old QDR names are ignored. An old member that is not an
            // OlapQDRMember leaves the new member in place.
            if (oldMember instanceof OlapQDRMember)
                result.addIncrementalDimMemberPair(dim, (OlapQDRMember) oldMember);
        }
        return result;
    }

    /**
     * Records the modified saved selection under its runtime path in the parallel lists,
     * replacing what was recorded under the path before.
     */
    public static void addModifiedSelection(String runtimePath, Selection sel, Vector ids, Vector sels)
    {
        // ids and sels are parallel: index i of one belongs to index i of the other, and both must
        // grow and change together. indexOf matches by equals.
        int index = ids.indexOf(runtimePath);
        if (index >= 0)
        {
            sels.setElementAt(sel, index);
        }
        else
        {
            ids.addElement(runtimePath);
            sels.addElement(sel);
        }
    }

    /**
     * Records each selection of the first pair of parallel lists in the second pair.
     */
    public static void appendSelections(Vector ids, Vector sels, Vector toIDs, Vector toSels)
    {
        // When the source lists a path twice, the later selection wins.
        for (int i = 0; i < ids.size(); i++)
            addModifiedSelection((String) ids.elementAt(i), (Selection) sels.elementAt(i), toIDs, toSels);
    }

    /**
     * Gives each saved selection step of the selection, and of the saved selections it holds,
     * the selection recorded under the step's runtime path; a step whose recorded selection is
     * refused keeps its own.
     */
    public static void updateSelection(Vector ids, Vector sels, Selection selection)
    {
        if (selection == null || ids == null)
            return;
        for (int i = 0; i < selection.getStepCount(); i++)
        {
            Step step = selection.getStep(i);
            if (!(step instanceof SavedSelectionStep))
                continue;
            SavedSelectionStep saved = (SavedSelectionStep) step;
            int index = ids.indexOf(saved.getRuntimePath());
            if (index >= 0)
            {
                try
                {
                    // When the step refuses the recorded selection, it keeps its own and the loop
                    // goes on.
                    saved.setSelection((Selection) sels.elementAt(index));
                }
                catch (SelectionException e)
                {
                }
            }
            else
            {
                // The nested selection is searched only when this step has no recorded
                // replacement. A replaced step's new selection is not descended into.
                updateSelection(ids, sels, saved.getSelection());
            }
        }
    }

    /**
     * The dimensions of the evaluated measures that none of the remaining measures is
     * dimensioned by; null entries are passed over, and a failed look-up is reported.
     */
    public static MDDimension[] getOrphanedDimensions(MDMeasure[] measures, MDMeasure[] remainingMeasures,
                                                      MetadataManager mm, ErrorHandler errorHandler)
    {
        Vector orphans = new Vector();
        Vector orphanIDs = new Vector();
        for (int i = 0; measures != null && i < measures.length; i++)
        {
            if (measures[i] == null)
                continue;
            try
            {
                MDDimension[] dims = measures[i].getDimensions();
                for (int j = 0; dims != null && j < dims.length; j++)
                {
                    String id = dims[j].getUniqueID();
                    // orphanIDs keeps a dimension shared by several evaluated measures from being
                    // listed twice.
                    if (orphanIDs.contains(id))
                        continue;
                    boolean used = false;
                    // With no remaining measures, every dimension of the evaluated measures is an
                    // orphan.
                    for (int k = 0; remainingMeasures != null && k < remainingMeasures.length && !used; k++)
                        used = DataUtils.isDimensionedBy(remainingMeasures[k], id);
                    if (!used)
                    {
                        orphanIDs.addElement(id);
                        orphans.addElement(dims[j]);
                    }
                }
            }
            catch (MetadataManagerException e)
            {
                // A failed look-up skips only that measure; the others are still evaluated.
                processError(errorHandler, e, QueryBuilderUtils.class, "getOrphanedDimensions");
            }
        }
        MDDimension[] result = new MDDimension[orphans.size()];
        orphans.copyInto(result);
        return result;
    }

    private static boolean isValidDataType(String dataType, String[] dataTypes)
    {
        if (dataType == null || dataTypes == null)
            return false;
        for (int i = 0; i < dataTypes.length; i++)
            if (dataType.equals(dataTypes[i]))
                return true;
        return false;
    }

    /**
     * Whether the measures, taken together, have a join path: each measure shares a dimension
     * with the others, directly or through other measures. True for no measure or one.
     */
    public static boolean isJoinPath(MDMeasure[] measures, ErrorHandler errorHandler)
    {
        if (measures == null || measures.length < 2)
            return true;
        try
        {
            Vector[] dims = new Vector[measures.length];
            // A null measure gets an empty ID list, so it can never join and makes the answer
            // false.
            for (int i = 0; i < measures.length; i++)
                dims[i] = dimensionIDs(measures[i]);
            boolean[] joined = new boolean[measures.length];
            // Measure 0 seeds the set; any measure could, since a join path connects every measure
            // to every other.
            joined[0] = true;
            int count = 1;
            boolean grown = true;
            // This grows the set of joined measures outward from measure 0 until a pass adds
            // nothing. Example: A{Time,Geo}, B{Geo,Prod}, C{Prod}. In one pass, B joins through
            // Geo, and C joins through B, which was marked earlier in the same pass. The count
            // reaches 3, so the result is true. A fourth measure D{Channel} would never join, and
            // the result would be false.
            while (grown && count < measures.length)
            {
                grown = false;
                for (int i = 0; i < measures.length; i++)
                {
                    if (joined[i])
                        continue;
                    for (int j = 0; j < measures.length && !joined[i]; j++)
                    {
                        if (joined[j] && SetUtils.hasIntersection(SetUtils.compareSets(dims[i], dims[j], null)))
                        {
                            joined[i] = true;
                            count++;
                            grown = true;
                        }
                    }
                }
            }
            return count == measures.length;
        }
        catch (MetadataManagerException e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "isJoinPath");
            return false;
        }
    }

    /**
     * Whether at least one of the dimensions dimensions at least one of the measures. With no
     * measure or no dimension, emptyIsRelated is the answer.
     */
    public static boolean areDimensionsRelated(MDMeasure[] measures, MDDimension[] dimensions,
                                               boolean emptyIsRelated, ErrorHandler errorHandler)
    {
        if (measures == null || measures.length == 0 || dimensions == null || dimensions.length == 0)
            return emptyIsRelated;
        MDDimension[] unrelated = getUnrelatedDimensions(measures, dimensions, errorHandler);
        // A null result (after an error) counts as unrelated. Fewer unrelated than given means at
        // least one dimension is related.
        return unrelated != null && unrelated.length < dimensions.length;
    }

    /**
     * The dimensions that no measure of measures is dimensioned by; null after an error.
     */
    public static MDDimension[] getUnrelatedDimensions(MDMeasure[] measures, MDDimension[] dimensions,
                                                       ErrorHandler errorHandler)
    {
        // With no measures, every non-null dimension is unrelated. Null entries are never listed.
        if (dimensions == null)
            return new MDDimension[0];
        try
        {
            Vector related = new Vector();
            for (int i = 0; measures != null && i < measures.length; i++)
            {
                Vector ids = dimensionIDs(measures[i]);
                for (int j = 0; j < ids.size(); j++)
                {
                    if (!related.contains(ids.elementAt(j)))
                        related.addElement(ids.elementAt(j));
                }
            }
            Vector unrelated = new Vector();
            for (int i = 0; i < dimensions.length; i++)
            {
                if (dimensions[i] != null && !related.contains(dimensions[i].getUniqueID()))
                    unrelated.addElement(dimensions[i]);
            }
            MDDimension[] result = new MDDimension[unrelated.size()];
            unrelated.copyInto(result);
            return result;
        }
        catch (MetadataManagerException e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "getUnrelatedDimensions");
            return null;
        }
    }

    /**
     * The measure of measures whose unique ID is measureID, or null.
     */
    public static MDMeasure getComparisonMeasure(MDMeasure[] measures, String measureID)
    {
        for (int i = 0; measures != null && measureID != null && i < measures.length; i++)
        {
            if (measures[i] != null && measureID.equals(measures[i].getUniqueID()))
                return measures[i];
        }
        return null;
    }

    /**
     * The name of the level whose unique ID is levelID; null when there is none.
     */
    public static String getLevelName(String levelID, MetadataManager mm, ErrorHandler errorHandler)
    {
        if (levelID == null || mm == null)
            return null;
        try
        {
            MDObject level = mm.getMDObject("Unique ID", levelID, "Level");
            return (level == null) ? null : level.getName();
        }
        catch (MetadataManagerException e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "getLevelName");
            return null;
        }
    }

    private static Vector dimensionIDs(MDMeasure measure) throws MetadataManagerException
    {
        Vector ids = new Vector();
        // A null measure, or null entries, give no IDs instead of failing.
        MDDimension[] dims = (measure == null) ? null : measure.getDimensions();
        for (int i = 0; dims != null && i < dims.length; i++)
        {
            if (dims[i] != null)
                ids.addElement(dims[i].getUniqueID());
        }
        return ids;
    }

    /**
     * The member of the dimension's hierarchy whose unique id is memberID, labelled in the label
     * type where the query has a label for it, else by its id; null without a member id.
     */
    public static DimensionMember getDimMember(QueryAccessUtilities qau, String dimensionID, String hierarchyID,
                                               String memberID, String levelID, String labelType,
                                               QueryContext queryContext, MetadataManager mm, ErrorHandler errorHandler)
    {
        if (memberID == null)
            return null;
        DimensionMember label = null;
        try
        {
            label = DataUtils.getDimensionMemberLabel(queryContext, "value", labelType, dimensionID, hierarchyID, memberID);
        }
        catch (RuntimeException e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "getDimMember");
        }
        // A failed or missing label still gives a member, labelled by its ID.
        String name = (label != null && label.getDisplayLabel() != null) ? label.getDisplayLabel() : memberID;
        return new DimensionMember(memberID, name, hierarchyID, levelID);
    }

    /**
     * The members of the unique ids, each as getDimMember gives it, with the level at the same
     * index of levels where there is one.
     */
    public static Vector getDimMembers(QueryAccessUtilities qau, String dimensionID, String hierarchyID,
                                       Vector memberIDs, Vector levels, String labelType,
                                       QueryContext queryContext, MetadataManager mm, ErrorHandler errorHandler)
    {
        Vector members = new Vector();
        for (int i = 0; memberIDs != null && i < memberIDs.size(); i++)
        {
            Object id = memberIDs.elementAt(i);
            Object level = (levels != null && i < levels.size()) ? levels.elementAt(i) : null;
            // A null ID gives no member, so the result can be shorter than memberIDs. The levels
            // are matched to the IDs by index.
            DimensionMember member = getDimMember(qau, dimensionID, hierarchyID, (id == null) ? null : id.toString(),
                                                  (level == null) ? null : level.toString(), labelType,
                                                  queryContext, mm, errorHandler);
            if (member != null)
                members.addElement(member);
        }
        return members;
    }

    /**
     * Checks the steps of the selections (by dimension) against the hierarchies of the selections:
     * a saved selection step whose selection is of another hierarchy than its own selection's, and
     * a step whose QDR names a member of a dependent dimension in another hierarchy than that
     * dimension's selection, is made invalid. True when a step that was valid became invalid.
     * hierOrder is the layout of the dimensions; the check does not depend on it.
     */
    public static boolean validateSteps(Hashtable selections, String[][] hierOrder, MetadataManager mm,
                                        ErrorHandler errorHandler)
    {
        boolean invalidated = false;
        if (selections == null)
            return false;
        for (Enumeration e = selections.elements(); e.hasMoreElements(); )
        {
            Object o = e.nextElement();
            if (!(o instanceof Selection))
                continue;
            Selection selection = (Selection)o;
            for (int i = 0; i < selection.getStepCount(); i++)
            {
                Step step = selection.getStep(i);
                // Only steps that are valid now are checked, so the result reports only
                // valid-to-invalid changes. A step that is already invalid is never made valid
                // again. Each step is checked on its own, so the table's enumeration order does
                // not change the outcome.
                if (step != null && step.isValid() && !isStepValid(step, selection, selections))
                {
                    step.setValid(false);
                    invalidated = true;
                }
            }
        }
        return invalidated;
    }

    private static boolean isStepValid(Step step, Selection selection, Hashtable selections)
    {
        if (step instanceof SavedSelectionStep)
        {
            Object hier = step.getValidationProperty("hierarchy");
            // A step with no recorded hierarchy, or a selection with none, passes.
            if (hier != null && selection.getHierarchy() != null && !hier.equals(selection.getHierarchy()))
                return false;
        }
        Object dependent = step.getValidationProperty("dependentDimensions");
        if (!(dependent instanceof String[]))
            return true;
        String[] dims = (String[])dependent;
        oracle.dss.util.QDR qdr = (step instanceof oracle.dss.selection.step.MeasConditionStep)
            ? ((oracle.dss.selection.step.MeasConditionStep)step).getQDR() : null;
        // Only a condition step with a QDR is checked against the dependent dimensions; any other
        // step that has them passes.
        for (int i = 0; qdr != null && i < dims.length; i++)
        {
            QDRMember member = qdr.getDimMember(dims[i]);
            // Selections are keyed by dimension, so this is the dependent dimension's own
            // selection.
            Object other = selections.get(dims[i]);
            if (member instanceof OlapQDRMember && other instanceof Selection)
            {
                Object hier = ((OlapQDRMember)member).getHierarchy();
                String otherHier = ((Selection)other).getHierarchy();
                // An unknown hierarchy on either side passes.
                if (hier != null && otherHier != null && !hier.equals(otherHier))
                    return false;
            }
        }
        return true;
    }

    /**
     * True when the selection's hierarchy is one of its dimension's hierarchies (or either is
     * unknown), and none of its steps is invalid under it.
     */
    public static boolean isValid(QueryAccess queryAccess, Selection selection, String[][] hierOrder,
                                  MetadataManager mm, ErrorHandler errorHandler)
    {
        if (selection == null)
            return false;
        String hierarchy = selection.getHierarchy();
        if (hierarchy != null && mm != null && selection.getDimension() != null)
        {
            try
            {
                MDDimension dim = mm.getDimensionByUniqueID(selection.getDimension());
                oracle.dss.metadataManager.common.MDHierarchy[] hiers = (dim == null) ? null : dim.getHierarchies();
                // A dimension with no hierarchies accepts any hierarchy ID; a match is made by
                // unique ID.
                if (hiers != null && hiers.length > 0)
                {
                    boolean found = false;
                    for (int i = 0; i < hiers.length && !found; i++)
                        found = hiers[i] != null && hierarchy.equals(hiers[i].getUniqueID());
                    if (!found)
                        return false;
                }
            }
            catch (MetadataManagerException e)
            {
                processError(errorHandler, e, QueryBuilderUtils.class, "isValid");
                return false;
            }
        }
        Hashtable selections = (queryAccess == null) ? new Hashtable() : getSelections(queryAccess);
        // getSelections builds a fresh table, so this put leaves the query's own selections alone.
        // The selection being checked replaces the query's selection of the same dimension, so the
        // steps are judged against it.
        selections.put(selection.getDimension(), selection);
        for (int i = 0; i < selection.getStepCount(); i++)
        {
            Step step = selection.getStep(i);
            if (step != null && !isStepValid(step, selection, selections))
                return false;
        }
        return true;
    }

    /**
     * Whether the measures may be shown under the hierarchies of the selections (keyed by
     * dimension): isValid(measures, selections, null).
     */
    public static boolean isValid(MDMeasure[] measures, Hashtable selections)
    {
        return isValid(measures, selections, null);
    }

    /**
     * Whether, for each measure and each of its dimensions that has a selection among the
     * selections (keyed by dimension), the selection's hierarchy is one of that dimension's
     * hierarchies. When not, props (if it has room) gets the dimension's unique ID at 0 and the
     * hierarchy at 1. False too when the metadata can't be read.
     */
    public static boolean isValid(MDMeasure[] measures, Hashtable selections, String[] props)
    {
        if (measures == null || selections == null)
            return true;
        try
        {
            for (int i = 0; i < measures.length; i++)
            {
                MDDimension[] dims = (measures[i] == null) ? null : measures[i].getDimensions();
                for (int j = 0; dims != null && j < dims.length; j++)
                {
                    // A dimension with no selection, or one whose selection has no hierarchy, is
                    // not checked.
                    Object sel = (dims[j] == null) ? null : selections.get(dims[j].getUniqueID());
                    String hierarchy = (sel instanceof Selection) ? ((Selection)sel).getHierarchy() : null;
                    if (hierarchy == null)
                        continue;
                    oracle.dss.metadataManager.common.MDHierarchy[] hiers = dims[j].getHierarchies();
                    // A dimension with no hierarchies accepts any hierarchy.
                    boolean found = hiers == null || hiers.length == 0;
                    for (int k = 0; !found && k < hiers.length; k++)
                        found = hiers[k] != null && hierarchy.equals(hiers[k].getUniqueID());
                    if (!found)
                    {
                        // Only the first failing dimension is written to props.
                        if (props != null && props.length > 1)
                        {
                            props[0] = dims[j].getUniqueID();
                            props[1] = hierarchy;
                        }
                        return false;
                    }
                }
            }
            return true;
        }
        catch (MetadataManagerException e)
        {
            // Metadata failures answer false without being reported, since there is no error
            // handler here.
            return false;
        }
    }

    /**
     * The dimensions of the query access, as metadata; null, reported, when they can't be had.
     */
    public static MDDimension[] getSelectedDimensions(QueryAccessUtilities qau, MetadataManager mm,
                                                      ErrorHandler errorHandler)
    {
        if (qau == null || qau.getQueryAccess() == null || mm == null)
            return null;
        try
        {
            Vector ids = qau.getQueryAccess().getDimensions("dimName");
            Vector dims = new Vector();
            for (int i = 0; ids != null && i < ids.size(); i++)
            {
                // Unknown dimension IDs are dropped.
                MDDimension dim = mm.getDimensionByUniqueID((String)ids.elementAt(i));
                if (dim != null)
                    dims.addElement(dim);
            }
            return (MDDimension[])dims.toArray(new MDDimension[dims.size()]);
        }
        catch (Exception e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "getSelectedDimensions");
            return null;
        }
    }

    /**
     * The selection of the dimension (a new one when selection is null) with the query access's
     * default step for it added; the selection unchanged, reported, when there is none.
     */
    public static Selection addDefaultStep(Selection selection, String dimension, boolean needsValidation,
                                           MetadataManager mm, QueryAccess queryAccess, ErrorHandler errorHandler)
    {
        if (selection == null)
            selection = new Selection(dimension);
        if (queryAccess == null)
            return selection;
        String hierarchy = selection.getHierarchy();
        // The selection's own hierarchy comes first; the dimension's default hierarchy is used
        // only without one.
        if (hierarchy == null && mm != null)
            hierarchy = DataUtils.getDefaultHierarchy(mm, dimension);
        try
        {
            QueryAccess.DefaultStepInfo info = queryAccess.getDefaultStep(dimension, hierarchy, needsValidation,
                                                                          null, selection.getStepCount());
            if (info != null && info.getStep() != null)
                selection.addStep(info.getStep());
        }
        catch (Exception e)
        {
            // On failure, the selection is returned as it was, which may be a new, empty one.
            processError(errorHandler, e, QueryBuilderUtils.class, "addDefaultStep");
        }
        return selection;
    }

    /**
     * The hierarchy steps of the dimension are validated against: the dimension's default
     * hierarchy, when one of the measures is dimensioned by it; else null.
     */
    public static String getDefaultValidationHierarchyID(MDMeasure[] measures, String dimensionID)
    {
        for (int i = 0; measures != null && dimensionID != null && i < measures.length; i++)
        {
            if (measures[i] == null)
                continue;
            try
            {
                MDDimension[] dims = measures[i].getDimensions();
                for (int j = 0; dims != null && j < dims.length; j++)
                {
                    // The first measure dimensioned by the dimension decides the result. A measure
                    // whose metadata fails is passed over silently.
                    if (dims[j] != null && dimensionID.equals(dims[j].getUniqueID()))
                    {
                        oracle.dss.metadataManager.common.MDHierarchy hier = dims[j].getDefaultHierarchy();
                        return (hier == null) ? null : hier.getUniqueID();
                    }
                }
            }
            catch (MetadataManagerException e)
            {
            }
        }
        return null;
    }

    /**
     * The dimensions that the steps of the saved selection step's selection depend on and that
     * the query access does not hold: a saved selection that can't be laid out in the query.
     */
    public static Vector validateLayout(QueryAccessUtilities qau, Step step)
    {
        Vector mismatches = new Vector();
        if (!(step instanceof SavedSelectionStep) || qau == null || qau.getQueryAccess() == null)
            return mismatches;
        Selection selection = ((SavedSelectionStep)step).getSelection();
        Vector dims = qau.getQueryAccess().getDimensions("dimName");
        for (int i = 0; selection != null && i < selection.getStepCount(); i++)
        {
            Object dependent = selection.getStep(i).getValidationProperty("dependentDimensions");
            if (!(dependent instanceof String[]))
                continue;
            String[] deps = (String[])dependent;
            for (int j = 0; j < deps.length; j++)
            {
                // Without a dimension list from the query, every dependent dimension is a
                // mismatch. Each dimension is listed once.
                if (deps[j] != null && (dims == null || !dims.contains(deps[j])) && !mismatches.contains(deps[j]))
                    mismatches.addElement(deps[j]);
            }
        }
        return mismatches;
    }

    /**
     * Gives the saved selection steps of the (master) selection the selections recorded under their
     * runtime paths, as updateSelection does.
     */
    public static void updateCMSelection(Vector ids, Vector sels, Selection selection, MetadataManager mm)
    {
        updateSelection(ids, sels, selection);
    }

    /**
     * Saves the selection over the one saved at the path (or name) under the metadata root: its
     * steps (saveType 0) or the members they give now (saveType 1). True when it was saved.
     */
    public static boolean save(Selection selection, String path, int saveType, QueryContext queryContext,
                               MetadataManager mm, ErrorHandler errorHandler,
                               oracle.dss.datautil.gui.DefaultBuilderContext context)
    {
        return save(selection, path, (mm == null) ? null : mm.getMDRoot(), saveType, queryContext, mm,
                    errorHandler, context);
    }

    /**
     * Saves the selection in the folder under the name, in place of what is saved there: its
     * steps (saveType 0) or the members they give now (saveType 1). True when it was saved.
     */
    public static boolean save(Selection selection, String name, oracle.dss.metadataManager.common.MDFolder folder,
                               int saveType, QueryContext queryContext, MetadataManager mm,
                               ErrorHandler errorHandler, oracle.dss.datautil.gui.DefaultBuilderContext context)
    {
        if (selection == null || name == null || folder == null)
            return false;
        try
        {
            // Only saveType 1 saves members; any other value saves a clone of the selection with
            // its steps.
            Selection toSave = (saveType == 1) ? getMembersSelection(selection, queryContext)
                                               : (Selection)selection.clone();
            if (toSave == null)
                return false;
            folder.rebind(name, toSave);
            return true;
        }
        catch (Exception e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "save");
            return false;
        }
    }

    /**
     * The selection as one member step: the members its steps give now in the query of the
     * context; null, reported, when they can't be had.
     */
    public static Selection convertToMembers(Selection selection, QueryContext queryContext, ErrorHandler errorHandler)
    {
        if (selection == null)
            return null;
        try
        {
            return getMembersSelection(selection, queryContext);
        }
        catch (Exception e)
        {
            processError(errorHandler, e, QueryBuilderUtils.class, "convertToMembers");
            return null;
        }
    }

    /**
     * A selection of the selection's dimension and hierarchy holding one member step: the members
     * the selection gives in the query; null when they can't be had.
     */
    private static Selection getMembersSelection(Selection selection, QueryContext queryContext) throws Exception
    {
        QueryAccess access = (queryContext == null) ? null : queryContext.createQueryAccess();
        if (access == null)
            return null;
        try
        {
            oracle.dss.selection.step.MemberStep step = DataUtils.getDataAccessMembers(access.getDataAccess(selection));
            if (step == null)
                return null;
            Selection members = new Selection(selection.getDimension());
            step.setDimension(selection.getDimension());
            if (selection.getHierarchy() != null)
                members.setHierarchy(selection.getHierarchy());
            members.addStep(step);
            // The hierarchy is set on both the selection and the step, so they carry the same
            // hierarchy.
            if (selection.getHierarchy() != null)
                step.setHierarchy(selection.getHierarchy());
            return members;
        }
        finally
        {
            // Each call makes its own query access and releases it on every exit, including when
            // no members come back.
            access.release();
        }
    }

    /**
     * The data types of the measures a step may compare: for a value step with a text value or a
     * text-only operator (contains, begins with, ends with) the text type, else the numeric types.
     */
    public static String[] getValidDataTypes(Step step)
    {
        if (step instanceof MeasValStep)
        {
            MeasValStep valStep = (MeasValStep)step;
            int op = valStep.getCmpOperator();
            Object value = valStep.getCmpValue();
            // Text-only operators force the text type whatever the value is. A String value counts
            // as numeric when it parses as a number: "12.5" and " 12 " give the numeric types, and
            // "abc" gives {"String"}. A value that is not a String (a Double, say) also gives the
            // numeric types.
            if (op == MeasValStep.OP_CONTAINS || op == MeasValStep.OP_BEGINS_WITH || op == MeasValStep.OP_ENDS_WITH
                || (value instanceof String && !isNumber((String)value)))
                return new String[] {"String"};
        }
        return NUMERIC_TYPES.clone();
    }

    private static boolean isNumber(String value)
    {
        try
        {
            // Trimmed first, so surrounding blanks do not make a number text. parseDouble also
            // accepts forms such as "1e3", "NaN" and "12d", so these count as numbers too. Callers
            // pass only non-null Strings; a null value would throw here rather than return false.
            Double.parseDouble(value.trim());
            return true;
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }
}
