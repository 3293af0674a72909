package oracle.AWXML;

/**
 * An AWObjectExistsException occurs when an attempt is made to add an object
 * to the AW/SQL database that already exists in the database.
 */

public class AWObjectExistsException extends AWException {
        /**
         * The message is passed unchanged to AWException.
         */
        public AWObjectExistsException(String msg) {
                super(msg);
        }
}
