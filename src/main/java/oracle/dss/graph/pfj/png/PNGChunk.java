package oracle.dss.graph.pfj.png;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

/**
 * One chunk of a PNG stream: its length, four-letter type, data and the CRC of
 * the type and data.
 */
abstract class PNGChunk
{
   private PNGInfo m_info;

   abstract int getDataLength();

   abstract String getChunkType();

   abstract byte[] getData();

   abstract boolean isCriticalChunk();

   PNGInfo getPNGInfo()
   {
     return m_info;
   }

   void setPNGInfo(PNGInfo info)
   {
     m_info = info;
   }

   // PNG text and chunk types are Latin-1; characters beyond it become '?'.
   static byte[] toAsciiArray(String s)
   {
     byte[] b = new byte[s.length()];
     for (int i = 0; i < b.length; i++)
     {
       char c = s.charAt(i);
       // One byte per character, so the array is as long as the string.
       b[i] = (byte)(c < 256 ? c : '?');
     }
     return b;
   }

   void write(DataOutputStream out) throws IOException
   {
     byte[] type = toAsciiArray(getChunkType());
     byte[] data = getData();
     // The length counts only the data; the type and the CRC are not included.
     out.writeInt(getDataLength());
     out.write(type);
     // Only getDataLength bytes of the array are written and covered by the CRC.
     out.write(data, 0, getDataLength());
     CRC32 crc = new CRC32();
     crc.update(type);
     crc.update(data, 0, getDataLength());
     // The CRC covers the type and the data; the cast keeps the low 32 bits of the value.
     out.writeInt((int)crc.getValue());
   }
}
