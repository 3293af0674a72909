/*
 * Encodes an image as a truecolour PNG, with or without alpha. encode reads the pixels as packed
 * ARGB ints and turns each row into a filter byte followed by 3 or 4 samples a pixel. It deflates
 * all rows into one buffer, builds the IHDR data, then writes the signature and the chunks in
 * order through PNGChunk.write, which adds each chunk's length, type and CRC. All image data is
 * held in memory before anything reaches the stream.
 */
package oracle.dss.graph.pfj.png;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.zip.DeflaterOutputStream;

/**
 * Writes an AWT image to a stream as a PNG file: the IHDR, IDAT, tIME, tEXt
 * and IEND chunks, eight bits a sample, with no row filtering.
 */
public class PNGEncoder
{
   /** Colour type of 8-bit red, green and blue samples. */
   public static final byte TRUECOLOR = 2;
   /** Colour type of 8-bit red, green, blue and alpha samples. */
   public static final byte TRUECOLOR_ALPHA = 6;

   /**
    * The PNG file signature, written once before the first chunk.
    */
   private static final byte[] SIGNATURE = {(byte)137, 80, 78, 71, 13, 10, 26, 10};

   private Image m_image;
   private OutputStream m_out;

   public PNGEncoder(Image image, OutputStream out)
   {
     m_image = image;
     m_out = out;
   }

   /**
    * Encodes the image with the given colour type, TRUECOLOR or TRUECOLOR_ALPHA.
    */
   public void encode(byte colorType) throws PNGException, IOException
   {
     if (colorType != TRUECOLOR && colorType != TRUECOLOR_ALPHA)
       throw new PNGException("unsupported colour type " + colorType);

     // Per AWT, getWidth(null) and getHeight(null) give -1 while the size is not yet known, which
     // the check below turns into an exception.
     int width = m_image.getWidth(null);
     int height = m_image.getHeight(null);
     if (width <= 0 || height <= 0)
       throw new PNGException("image has no size");
     int[] pixels = getPixels(width, height);

     int samples = colorType == TRUECOLOR ? 3 : 4;
     ByteArrayOutputStream compressed = new ByteArrayOutputStream();
     DeflaterOutputStream zip = new DeflaterOutputStream(compressed);
     // Each row is one filter-type byte followed by the samples; byte 0 is never written, so it
     // stays 0, the "None" filter. A 100-pixel row takes 1 + 100 * 3 = 301 bytes in RGB, or 401
     // with alpha.
     byte[] row = new byte[1 + width * samples];
     for (int y = 0; y < height; y++)
     {
       int k = 1;
       for (int x = 0; x < width; x++)
       {
         // Pixels are packed ARGB: for 0x80FF2010 the row gets red 0xFF, green 0x20, blue 0x10
         // and, with alpha, 0x80.
         int p = pixels[y * width + x];
         row[k++] = (byte)(p >> 16);
         row[k++] = (byte)(p >> 8);
         row[k++] = (byte)p;
         if (samples == 4)
           row[k++] = (byte)(p >>> 24);
       }
       zip.write(row);
     }
     // Closing finishes the deflate stream, so compressed then holds the complete zlib data for
     // IDAT.
     zip.close();

     ByteArrayOutputStream header = new ByteArrayOutputStream();
     DataOutputStream h = new DataOutputStream(header);
     h.writeInt(width);
     h.writeInt(height);
     // Bit depth 8, then compression, filter and interlace methods 0.
     h.writeByte(8);
     h.writeByte(colorType);
     h.writeByte(0);
     h.writeByte(0);
     h.writeByte(0);

     PNGInfo info = new PNGInfo(null, new Date());
     PNGChunk[] chunks = {new DataChunk("IHDR", header.toByteArray()),
                          new DataChunk("IDAT", compressed.toByteArray()),
                          new PNGTimeChunk(), new PNGTextChunk(),
                          new DataChunk("IEND", new byte[0])};
     DataOutputStream out = new DataOutputStream(m_out);
     out.write(SIGNATURE);
     for (int i = 0; i < chunks.length; i++)
     {
       // Every chunk shares the one info, set just before it writes.
       chunks[i].setPNGInfo(info);
       chunks[i].write(out);
     }
     // The caller's stream is flushed but left open.
     out.flush();
   }

   private int[] getPixels(int width, int height) throws PNGException
   {
     // getRGB returns ARGB pixels in row order with scan length width, the same layout the grabber
     // fills below.
     if (m_image instanceof BufferedImage)
       return ((BufferedImage)m_image).getRGB(0, 0, width, height, null, 0, width);

     int[] pixels = new int[width * height];
     PixelGrabber grabber = new PixelGrabber(m_image, 0, 0, width, height, pixels, 0, width);
     try
     {
       if (!grabber.grabPixels())
         throw new PNGException("could not read the image's pixels");
     }
     catch (InterruptedException e)
     {
       // Restores the interrupt flag before reporting the failure.
       Thread.currentThread().interrupt();
       throw new PNGException("interrupted while reading the image's pixels");
     }
     return pixels;
   }

   // A critical chunk whose data is made by the encoder.
   private static class DataChunk extends PNGChunk
   {
     private String m_type;
     private byte[] m_data;

     DataChunk(String type, byte[] data)
     {
       m_type = type;
       m_data = data;
     }

     int getDataLength()
     {
       return m_data.length;
     }

     String getChunkType()
     {
       return m_type;
     }

     byte[] getData()
     {
       return m_data;
     }

     boolean isCriticalChunk()
     {
       return true;
     }
   }
}
