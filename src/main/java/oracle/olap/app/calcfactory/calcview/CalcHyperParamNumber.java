/*
 * A numeric text parameter: a NumberTextField starting at "1", wrapped in a HyperLinkField that
 * serves as the component. Every document edit fires a "value" property change carrying the full
 * current text. Value, expression and property lookups all return that raw text, whatever property
 * is asked for.
 */
package oracle.olap.app.calcfactory.calcview;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.text.NumberTextField;
import oracle.olap.app.hyper.HyperLinkField;

public class CalcHyperParamNumber extends CalcHyperParam
{
  private HyperLinkField hyperLinkField;
  private NumberTextField tf;

  public CalcHyperParamNumber(CalcHyperParamFinder finder)
  {
    super(finder);
    
    tf = new NumberTextField(Integer.valueOf(1), 4);
    // The initial text is set before the listener is attached, so it fires no event.
    tf.setText("1");
    
    tf.getDocument().addDocumentListener(new DocumentListener()
    {
        // All three document callbacks route here, so inserts, removals and attribute changes
        // report alike.
        private void common(DocumentEvent e)
        {
          changed(tf.getText());
        }

        public void insertUpdate(DocumentEvent e)
        {
          common(e);
        }

        public void removeUpdate(DocumentEvent e)
        {
          common(e);
        }

        public void changedUpdate(DocumentEvent e)
        {
          common(e);
        }
    });
        
    hyperLinkField=new HyperLinkField(tf);
  }
  
  private void changed(String value)
  {
    // The old value is passed as null; the new value is the whole text, not just the edit.
    PropertyChangeEvent pce = new PropertyChangeEvent(this, "value", null, value);
    firePropertyChangeEvent(pce);
  }

  public void setNumber(int number)
  {
    // This goes through the document, so it fires a "value" change like typing does.
    tf.setText(Integer.toString(number)); 
  }
  
  public Component getComponent()
  {
    return hyperLinkField;
  }
  
  public String getExpression()
  {
    return tf.getText();
  }

  public CalcHyperParamType getType()
  {
    return CalcHyperParamType.NUMBER;
  }

  public Object getValue()
  {
    return tf.getText();
  }

  public Object getValue(String property)
  {
    return tf.getText();
  }
  
  public void setValue(Object value)
  {
      // Strings and Integers are written to the HyperLinkField text, so setValue(5) shows "5".
      // Other types are ignored.
      if (value instanceof String)
          hyperLinkField.setText((String)value);
      if (value instanceof Integer)
          hyperLinkField.setText(((Integer)value).toString());
  }
}
