/*
 * Checks that the validation message model puts errors ahead of warnings while keeping the order
 * of addition within one severity. It also checks that the model counts messages per severity and
 * removes a message when given an equal one, and that a message refuses a severity outside the
 * known ones.
 */
package oracle.bali.ewt.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidationMessageModelTest
{
  @Test
  public void keepsMessagesInOrderOfSeverity()
  {
    ValidationMessageModel model = new ValidationMessageModel();
    model.addMessage(new ValidationMessage(ValidationMessage.WARNING, "w1"));
    model.addMessage(new ValidationMessage(ValidationMessage.ERROR, "e1"));
    model.addMessage(new ValidationMessage(ValidationMessage.WARNING, "w2"));
    model.addMessage(new ValidationMessage(ValidationMessage.ERROR, "e2"));

    // Added as w1, e1, w2, e2, the array reads e1, e2, w1, w2, so severity decides first and
    // insertion order second.
    ValidationMessage[] messages = model.getValidationMessages();
    assertEquals("e1", messages[0].getMessage());
    assertEquals("e2", messages[1].getMessage());
    assertEquals("w1", messages[2].getMessage());
    assertEquals("w2", messages[3].getMessage());
    assertEquals(2, model.getMessageCount(ValidationMessage.ERROR));

    // A newly built message with the same severity and text is enough to remove e1, so removal
    // goes by equality rather than identity, and four minus one leaves three.
    assertTrue(model.removeMessage(
      new ValidationMessage(ValidationMessage.ERROR, "e1")));
    assertEquals(3, model.getMessageCount());
  }

  @Test(expected = IllegalArgumentException.class)
  public void refusesAnUnknownSeverity()
  {
    new ValidationMessage(9, "bad");
  }
}
