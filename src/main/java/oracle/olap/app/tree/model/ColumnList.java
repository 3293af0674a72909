/*
 * Runtime type annotation listing a class's columns in index order, read by column index when
 * deciding editability.
 */
package oracle.olap.app.tree.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ColumnList {
  ColumnAttributes []columns();
}
