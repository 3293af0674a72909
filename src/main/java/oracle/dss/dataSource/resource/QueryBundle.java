/*
 * Holds the default message table for the query data source, keyed by short English phrases and
 * resolved through Java's ListResourceBundle machinery. ResourceBundle.getBundle falls back to
 * this class when no more specific locale variant exists, and locale variants chain to it as their
 * parent for keys they lack. On the first lookup, ListResourceBundle calls getContents and copies
 * the rows into its own map, and later lookups go through that map. Each value begins with a
 * BIB-95xx code followed by the English text.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * Message strings for the query data source.
 */
public class QueryBundle extends ListResourceBundle
{
	/**
	 * Keys are matched exactly, so a key that ends in ": " or a space, such as "submit failed: "
	 * or "No dimension source found for ", must be requested with that trailing text intact.
	 * Values with {0} or {1} take arguments in java.text.MessageFormat style: formatting the
	 * "Invalid level specified" value with "MONTH" yields "BIB-9533 Invalid level specified:
	 * MONTH.". Keys that say OLAPI while their text says OLAP stay as they are, because the key is
	 * what callers look up. The comma after the last row is legal in a Java array initializer and
	 * adds no row.
	 */
	static final Object[][] resources = 
	{
		{"Could not invoke evaluator","BIB-9505 Could not invoke evaluator: {0}."},
		{"MetadataManager not set","BIB-9506 MetadataManager not set."},
		{"No dimension source found for ","BIB-9507 No dimension source found for {0}."},
		{"OLAP service could not read cursor","BIB-9508 Oracle OLAP could not read cursor."},
		{"OLAP service did not create cursor","BIB-9509 Oracle OLAP did not create cursor."},
		{"OLAP source definition is not valid","BIB-9510 OLAP source definition is not valid."},
		{"Illegal pivot operation","BIB-9511 Illegal pivot operation."},
		{"Illegal swap operation","BIB-9512 Illegal swap operation."},
		{"Illegal swapEdges operation","BIB-9513 Illegal swap edges operation."},
		{"Invalid dimension in findSelection","BIB-9514 Invalid dimension in findSelection."},
		{"No query defined","BIB-9515 No query defined."},
		{"Invalid measure specified","BIB-9516 Invalid measures specified: {0}."},
		{"Could not undo: can't go back to null query","BIB-9517 Cannot undo: cannot return to null query."},
		{"Could not set state: can't go back to null query","BIB-9518 Cannot set state: cannot return to null query."},
		{"Could not redo: can't go back to null query","BIB-9519 Cannot redo: cannot return to null query."},
		{"Invalid saved DataSource state","BIB-9520 Invalid saved DataSource state."},
		{"Could not commit OLAPI transaction","BIB-9522 Could not commit the OLAP transaction."},
		{"Could not find property","BIB-9523 Could not find property."},
		{"No measures found in database","BIB-9524 No measures found in database."},
		{"submit failed: ","BIB-9525 Submit failed: {0}."},
		{"Invalid datatype","BIB-9550 Invalid datatype."},
		{"commit failed: ","BIB-9526 Commit failed: {0}."},
		{"Could not prepare OLAPI transaction","BIB-9527 Could not prepare OLAP transaction."},
		{"Could not commit OLAPI transaction","BIB-9528 Could not commit OLAP transaction."},
		{"The OLAPI transaction is inactive","BIB-9529 The OLAP transaction is inactive."},
		{"The OLAPI transaction was not prepared","BIB-9530 The OLAP transaction was not prepared."},
		{"Invalid hierarchy specified","BIB-9531 Invalid hierarchy specified: {0}."},
		{"Invalid dimension specified","BIB-9532 Invalid dimension specified: {0}."},
		{"Invalid level specified","BIB-9533 Invalid level specified: {0}."},
		{"Invalid member specified","BIB-9534 Invalid member specified: {0}."},
		{"Invalid metadata specified","BIB-9535 Invalid metadata specified."},
		{"Illegal layout","BIB-9536 Illegal layout specified"},
		{"MetadataManager could not load persistable object","BIB-9537 MetadataManager could not load persistable object."},
		{"OLAP service interrupted","BIB-9538 The database call was interrupted."},
		{"Illegal asymmetric selection applied","BIB-9539 An asymmetric selection was applied that was inconsistent with the layout."},
		{"Cannot aggregate non-numeric measure.","BIB-9542 Cannot aggregate non-numeric measure."},
		{"Feature not supported in this version of Oracle OLAP.","BIB-9543 Feature not supported in this version of Oracle OLAP."},
		{"A time dimension is missing end date attribute information.","BIB-9544 A time dimension is missing end date attribute information."},
		{"A time dimension is missing time span attribute information.","BIB-9545 A time dimension is missing time span attribute information."},
		{"Possible asymmetric selection improperly missing QDR dimension without VARIES member type.","BIB-9546 An asymmetric Selection may be missing a dimension in its QDR without the VARIES member type."},
		{"A Selection step could not be processed because it may be missing level information.","BIB-9547 A Selection step could not be processed because it may be missing level information: {0}, {1}"},
		{"The Query could not be loaded because it may be missing level information.","BIB-9548 The Query could not be executed because it may be missing level information."},
		{"The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.","BIB-9549 The query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections: {0}"},
	};
   
	@Override
	protected Object[][] getContents()
	{
		// Returns the same static array on every call without copying it; ListResourceBundle reads
		// it when it first builds its lookup map.
		return resources;
	}
}
