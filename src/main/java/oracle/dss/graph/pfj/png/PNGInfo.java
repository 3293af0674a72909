package oracle.dss.graph.pfj.png;

import java.util.Date;

/**
 * What the ancillary chunks of an encoded image tell: the text stored under the
 * TDG_INFO keyword and the time the image was made.
 */
class PNGInfo
{
   private String m_imageText;
   private Date m_creationDate;

   /**
    * Both values are set only here; the encoder passes null text and the current time.
    */
   PNGInfo(String imageText, Date creationDate)
   {
     m_imageText = imageText;
     m_creationDate = creationDate;
   }

   String getImageText()
   {
     return m_imageText;
   }

   Date getCreationDate()
   {
     return m_creationDate;
   }
}
