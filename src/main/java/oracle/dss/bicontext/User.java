/*
 * A serializable user identity exposing a short name and a full name.
 */
package oracle.dss.bicontext;

import java.io.Serializable;

public interface User extends Serializable {

  boolean equals(Object another);

  String getName();

  String getFullName();

  String toString();

}
