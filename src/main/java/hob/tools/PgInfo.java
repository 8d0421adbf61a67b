package hob.tools;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ResourceBundle;

/**
 * A page that shows a description: a text whose first line names an image (in the folder of the
 * HobContext feature "image.dir"), whose second line is the title (also of the tab) and whose
 * other lines describe. The text is given or is the resource of a key.
 */
public class PgInfo extends Pg
{  private String text;
   private ResourceBundle res;
   private boolean bRes;
   private String imgFile = "";
   private String title = "";
   private String descr = "";

   /**
    * @param text the text, or the key of it (bRes)
    * @param res the bundle of the key; null is the bundle of the dialog
    * @param bRes true: text is a resource key
    */
   public PgInfo(String text, ResourceBundle res, boolean bRes)
   {  this.text = text;
      this.res = res;
      this.bRes = bRes;
   }

   protected void init()
   {  String str = text == null ? "" : text;
      if (bRes && text != null)
         str = CHM.getResourceString(res != null ? res : getRes(), text);
      int nl1 = str.indexOf('\n');
      int nl2 = nl1 < 0 ? -1 : str.indexOf('\n', nl1 + 1);
      // The first line is an image name only where it starts the text, has no blank inside and a
      // dot after its first character. "info.gif\nTitle\nText" gives image "info.gif", title
      // "Title", description "Text".
      if (nl1 > 0 && str.substring(0, nl1).trim().indexOf(' ') < 0 && str.substring(0, nl1).indexOf('.') > 0)
      {  imgFile = str.substring(0, nl1).trim();
         // Without a second line break the rest is the title and the description is empty.
         title = nl2 < 0 ? str.substring(nl1 + 1) : str.substring(nl1 + 1, nl2);
         descr = nl2 < 0 ? "" : str.substring(nl2 + 1);
      }
      else
         descr = str;
      // Needs the sheet and its Tie, which addPage has set before prepare calls init.
      setName(title.length() > 0 ? title : getSheet().getTie().getName());
   }

   public void onAddComps()
   {  setLayout(new BorderLayout(5, 5));
      Panel head = new Panel(new FlowLayout(FlowLayout.LEFT, 8, 5));
      head.add(new ImgView(loadImage(imgFile)));
      Label lblTitle = new Label(title);
      lblTitle.setFont(new Font("Dialog", Font.BOLD, 14));
      head.add(lblTitle);
      add(head, BorderLayout.NORTH);
      TextArea ta = new TextArea(descr, 10, 50, TextArea.SCROLLBARS_VERTICAL_ONLY);
      ta.setEditable(false);
      add(ta, BorderLayout.CENTER);
   }

   /** The image of that file of the image folder; null where there is none. */
   private Image loadImage(String file)
   {  if (file.length() == 0)
         return null;
      Object dir = HobContext.getFeature("image.dir");
      // The folder is put before the file as it stands, with no separator added: "/img/" and
      // "a.gif" give "/img/a.gif". A name without a leading "/" is looked up in the package of the
      // class.
      URL url = getClass().getResource((dir != null ? dir.toString() : "") + file);
      if (url == null)
         return null;
      Image img = Toolkit.getDefaultToolkit().getImage(url);
      MediaTracker mt = new MediaTracker(this);
      mt.addImage(img, 0);
      try
      {  mt.waitForID(0, 2000);
      } catch (InterruptedException e)
      {  Thread.currentThread().interrupt();
      }
      return mt.isErrorID(0) ? null : img;
   }

   /** Shows the image; a blank place where it is missing. */
   private static final class ImgView extends Canvas
   {  private Image img;

      ImgView(Image img)
      {  this.img = img;
      }

      public Dimension getPreferredSize()
      {  if (img != null && img.getWidth(null) > 0)
            return new Dimension(img.getWidth(null), img.getHeight(null));
         return new Dimension(32, 32);
      }

      public void paint(Graphics g)
      {  if (img != null)
            g.drawImage(img, 0, 0, this);
      }
   }
}
