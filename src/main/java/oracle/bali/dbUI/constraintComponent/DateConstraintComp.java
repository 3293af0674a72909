/*
 * Edits date-valued constraints with a DateEditor, building on the comparison conditions of its
 * superclass. Dates read from the editor are converted by _convertDate to the class set with
 * setDataType. The constraint therefore carries a java.sql.Date, Time or Timestamp when that class
 * is set, and the editor's own date otherwise. Changes to the editor's date property are reported
 * through dataConstraintChanged.
 */
package oracle.bali.dbUI.constraintComponent;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;

import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.ewt.dateEditor.DateEditor;

/**
 * A ConstraintComponent that creates a DataConstraint for nullity and
 * comparison of a date editor. Additionally, sets and returns java date
 * objects.
 */
public class DateConstraintComp extends ComparisonConstraintComp {

  /**
   * Defaults to java.util.Date, for which _convertDate returns the date unchanged. The name is
   * fully qualified because the inner class named Date hides java.util.Date inside this class.
   */
  private Class _type = java.util.Date.class;

  
  /**
   * Creates a default DateConstraintComp.
   */
  public DateConstraintComp() {
    this(null);
  }


  /**
   * Creates a DateConstraintComp.
   *
   * @param dateFormat new date format
   */
  public DateConstraintComp(DateFormat dateFormat) {
    
    if (dateFormat != null)
      setDateFormat(dateFormat);   
  }


  /**
   * Sets the date format.
   *
   * @param dateFormat new date format
   */
  public void setDateFormat(DateFormat dateFormat) {
    // The single-value editor and the between editor both get the same format, but getDateFormat
    // reads only the first.
    _getDateEditor().setDateFormat(dateFormat);
    _getBetweenDateEditor().setDateFormat(dateFormat);
  }


  public DateFormat getDateFormat() {
    return _getDateEditor().getDateFormat();
  }


  public void setDataType(Class dataType) {
    _type = dataType;
  }


  public Class getDataType() {
    return _type;
  }

  /**
   * Sets the test date for this component.
   *
   * @param testDate new test date
   */
  public void setTestDate(java.util.Date testDate) {
    _getDateEditor().setDate(testDate);
  }


  public java.util.Date getTestDate() {
    java.util.Date date = _getDateEditor().getDate();

    return _convertDate(date);
  }


  // overridden methods ... BaseConstraintComp

  // factory
  protected Component createValueComponent() {
    DateEditor dateEditor = new DateEditor();
    // The listener calls dataConstraintChanged for each change to the editor's date property, so
    // the built constraint can be refreshed.
    dateEditor.addPropertyChangeListener(new Date());

    return dateEditor;
  }

  protected DataConstraint getValueDataConstraint(Component component,
    DataDescriptor descriptor, int condition) {
    // A null condition always yields the null constant, whatever the editor holds.
    if (isNull(condition))
      return DCConstant.getNullConstant();

    if (component instanceof DateEditor) {
      DateEditor dateEditor = (DateEditor)component;

      java.util.Date date = dateEditor.getDate();
      date = _convertDate(date);
      
      return new DCConstant(date);
    }

    return null;
  }

  protected void initValueComponent(Component valueComponent, Object value) {
    if (valueComponent instanceof DateEditor) {
      DateEditor dateEditor = (DateEditor)valueComponent;

      // Missing values and values that are not dates fall back to the current date, so the editor
      // is always given a date.
      java.util.Date date = value == null ? null :
        (value instanceof java.util.Date ?
         (java.util.Date)value : null);

      if (date == null)
        date = new java.util.Date();

      dateEditor.setDate(date);
    }
  }


  // helper methods
  private DateEditor _getDateEditor() {
    return (DateEditor)getValueComponent();
  }

  private DateEditor _getBetweenDateEditor() {
    return (DateEditor)getBetweenValueComponent();
  }


  private java.util.Date _convertDate(java.util.Date date) {
    Class type = getDataType();

    // java.sql.Date keeps only year, month and day, and Time keeps only hours, minutes and
    // seconds. Timestamp keeps all six fields with nanoseconds set to zero, so sub-second detail
    // is dropped. Any other type returns the date as given.
    if (type == java.sql.Date.class) {
      date = new java.sql.Date(date.getYear(), date.getMonth(),
        date.getDate());
    }
    else if (type == Time.class) {
      date = new Time(date.getHours(), date.getMinutes(), date.getSeconds());
    }
    else if (type == Timestamp.class) {
      date = new Timestamp(date.getYear(), date.getMonth(), date.getDate(),
        date.getHours(), date.getMinutes(), date.getSeconds(), 0 /* nanos */);
    }

    return date;
  }


  private class Date implements PropertyChangeListener {
    /**
     * Other property changes on the editor are ignored.
     */
    public void propertyChange(PropertyChangeEvent event) {
      if ("date".equals(event.getPropertyName()))
        dataConstraintChanged();
    }
  }
}
