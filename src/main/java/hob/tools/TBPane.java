package hob.tools;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

/** A toolbar: a row of image buttons, each with a text below where it has one, and gaps. */
public class TBPane extends Panel
{  public TBPane()
   {  super(new FlowLayout(FlowLayout.LEFT, 2, 2));
   }

   /** Adds a button of the image, with the text below it where the text is not null. */
   public void addButton(Image img, String text)
   {  ImgButton btn = new ImgButton();
      btn.setImage(img);
      // Without a text the button alone is added; with one, button and label share a panel.
      if (text == null)
         add(btn);
      else
      {  Panel p = new Panel(new BorderLayout());
         p.add(btn, BorderLayout.CENTER);
         p.add(new Label(text, Label.CENTER), BorderLayout.SOUTH);
         add(p);
      }
   }

   public void addSeparator()
   {  add(new Label(" "));
   }
}
