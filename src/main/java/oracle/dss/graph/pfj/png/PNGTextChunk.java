/*
 * Builds the payload of a PNG tEXt chunk: the fixed keyword TDG_INFO, one zero separator byte,
 * then the image text from getPNGInfo(), with null text treated as empty.
 */
package oracle.dss.graph.pfj.png;

class PNGTextChunk extends PNGChunk
{
   private static final String keyWord = "TDG_INFO";

   int getDataLength()
   { 
     String text = getPNGInfo().getImageText();

     // Keyword length plus the zero separator gives 8 + 1 = 9, so the text "abc" gives 12.
     int textLength = keyWord.length() + 1;
     if (text != null)
       textLength += text.length();
     return textLength;
   }

   String getChunkType()
   { 
     return "tEXt";
   }

   byte[] getData()
   { 
     String text = getPNGInfo().getImageText();
     if (text == null) text = "";

     byte[] d1 = toAsciiArray(keyWord);
     int l1 = d1.length;

     byte[] d2 = toAsciiArray(text);
     int l2 = d2.length;

     byte[] data = new byte[l1+1+l2];

     System.arraycopy(d1, 0, data, 0, l1);
     data[l1] = 0;
     System.arraycopy(d2, 0, data, l1+1, l2);

     return data;
   }

   boolean isCriticalChunk()
   { 
     return false;
   }
}
