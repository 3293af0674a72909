/*
 * Encodes small RGB images with PNGEncoder into memory and decodes them with ImageIO. The checks
 * cover the size, two set pixels, and the presence of a tIME chunk and a tEXt chunk keyed
 * TDG_INFO. A second test checks that an unsupported colour type argument throws PNGException.
 */
package oracle.dss.graph.pfj.png;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class PNGEncoderTest
{
  @Test
  public void encodedImageReadsBackWithItsPixelsAndChunks() throws Exception
  {
    BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
    image.setRGB(0, 0, 0xff0000);
    image.setRGB(2, 1, 0x00ff80);
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Colour type 2 is PNG truecolour RGB, matching the TYPE_INT_RGB source.
    new PNGEncoder(image, out).encode((byte)2);

    BufferedImage back = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
    assertEquals(3, back.getWidth());
    assertEquals(2, back.getHeight());
    assertEquals(0xff0000, back.getRGB(0, 0) & 0xffffff);
    assertEquals(0x00ff80, back.getRGB(2, 1) & 0xffffff);
    // ISO-8859-1 maps each byte to one char, so chunk names can be searched for as text.
    String bytes = new String(out.toByteArray(), "ISO-8859-1");
    assertTrue(bytes.contains("tIME"));
    // A tEXt chunk holds a keyword ended by a zero byte, followed by its text.
    assertTrue(bytes.contains("tEXtTDG_INFO\0"));
  }

  @Test(expected = PNGException.class)
  public void unknownColourTypeIsRefused() throws Exception
  {
    BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    // Type 3 is PNG's palette colour type, which this encoder refuses.
    new PNGEncoder(image, new ByteArrayOutputStream()).encode((byte)3);
  }
}
