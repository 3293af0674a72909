/*
 * Checks that an array written by createStream reads back equal, using 130 elements to go past 127
 * and a null at index 5.
 */
package oracle.jbo.common;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ArrayMarshallerTest
{
  @Test
  public void arrayWithANullAndOver127ElementsComesBackWhole() throws Exception
  {
    String[] data = new String[130];
    for (int i = 0; i < data.length; i++)
    {
      data[i] = i == 5 ? null : "s" + i;
    }
    assertArrayEquals(data, ArrayMarshaller.readString(ArrayMarshaller.createStream(String.class, data)));
  }
}
