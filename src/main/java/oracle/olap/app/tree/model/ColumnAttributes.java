/*
 * Runtime type annotation describing one column, its name and whether its cells are editable
 * (false unless set).
 */
package oracle.olap.app.tree.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ColumnAttributes {
  String name();
  boolean editable() default false;
}
