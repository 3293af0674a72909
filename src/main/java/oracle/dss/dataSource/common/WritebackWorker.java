/*
 * Declares operations to submit a list of changes, accepting either of two list types, then commit
 * or roll them back.
 */
package oracle.dss.dataSource.common;

import com.sun.java.util.collections.List;

public interface WritebackWorker {
        /**
         * This overload takes the imported com.sun.java.util.collections List rather than
         * java.util.List.
         */
        public boolean submit (List changes) throws QueryException;
        public boolean submit (java.util.List changes) throws QueryException;
        public boolean commit() throws QueryException;
        public boolean rollBackChanges() throws QueryException;
}
