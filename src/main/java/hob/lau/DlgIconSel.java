/*
 * Lets the user pick an image name from a sorted list or type one, previewing it as it changes.
 * The constructor gathers the image names found in the folders of the features "image.dir" and
 * "usrimage.dir", whether they are plain folders or inside a jar. It puts the default image at the
 * top of the list and selects the entry that matches the current name. Choosing an entry or typing
 * both redraw the preview through Svc.getImg. The constructor builds and centers the dialog but
 * does not show it, so the caller shows it and reads getImgName afterwards.
 */
package hob.lau;

import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.HobContext;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.jar.JarEntry;

/**
 * Chooses an image by its name: the default image, the images of the folders of the features
 * "image.dir" and "usrimage.dir", or any name typed (e.g. the path of a local file), with a
 * preview. The dialog is modal; getImgName gives the chosen name, the former one after Cancel.
 */
public class DlgIconSel extends Dialog
    implements ActionListener, ItemListener, TextListener
{  protected List lstImages;
   /**
    * Holds the name that OK takes. Choosing in the list writes the choice here, and the preview
    * follows this text.
    */
   protected TextField fldName;
   protected Button btnOK;
   private Preview preview;
   /**
    * Never null: it starts as the former name ("" for null) and changes only when OK is pressed.
    */
   private String imgName;
   /**
    * Never null; it stands in wherever the typed name is empty.
    */
   private String defImg;
   /**
    * Passed to Svc.getImg so that the preview loads the small form of the image.
    */
   private boolean small;

   /**
    * @param parent  the frame that owns the dialog
    * @param imgName the name of the current image
    * @param defImg  the name of the default image
    * @param small   true for small (toolbar) images
    */
   public DlgIconSel(Frame parent, String imgName, String defImg, boolean small)
   {  super(parent, true);
      this.imgName = imgName == null ? "" : imgName;
      this.defImg = defImg == null ? "" : defImg;
      this.small = small;
      ResourceBundle res = Svc.getResourceBundle((byte) 1);
      ResourceBundle resCom = Svc.getResourceBundle((byte) 0);
      setTitle(CHM.getResourceString(res, "\u0b0b"));
      setBackground(SystemColor.control);
      setLayout(new BorderLayout(5, 5));

      lstImages = new List(10, false);
      // A TreeSet sorts the names and keeps one copy of a name found in both folders.
      TreeSet<String> names = new TreeSet<String>();
      addImages(names, "image.dir");
      addImages(names, "usrimage.dir");
      // Removed here so the default appears once, at the top of the list, not again in sorted
      // order.
      names.remove(this.defImg);
      if (this.defImg.length() > 0)
         lstImages.add(this.defImg);
      for (String name : names)
         lstImages.add(name);
      lstImages.addItemListener(this);
      add(lstImages, BorderLayout.CENTER);

      Panel pnlRight = new Panel(new BorderLayout(5, 5));
      pnlRight.add(new Label(CHM.getResourceString(res, "\u0913")), BorderLayout.NORTH);
      preview = new Preview();
      pnlRight.add(preview, BorderLayout.CENTER);
      add(pnlRight, BorderLayout.EAST);

      Panel pnlSouth = new Panel(new BorderLayout(5, 5));
      Panel pnlName = new Panel(new BorderLayout(5, 5));
      pnlName.add(new Label(CHM.getResourceString(res, "\u0912")), BorderLayout.WEST);
      fldName = new TextField(this.imgName, 30);
      fldName.addTextListener(this);
      pnlName.add(fldName, BorderLayout.CENTER);
      pnlSouth.add(pnlName, BorderLayout.NORTH);
      Panel pnlButtons = new Panel(new FlowLayout(FlowLayout.CENTER));
      btnOK = new Button(CHM.getResourceString(resCom, "\u0100"));
      btnOK.addActionListener(this);
      pnlButtons.add(btnOK);
      Button btnCancel = new Button(CHM.getResourceString(resCom, "\u0101"));
      btnCancel.addActionListener(this);
      pnlButtons.add(btnCancel);
      pnlSouth.add(pnlButtons, BorderLayout.SOUTH);
      add(pnlSouth, BorderLayout.SOUTH);

      // A typed name that is not in the list leaves nothing selected; the field still shows it.
      for (int i = 0; i < lstImages.getItemCount(); i++)
         if (lstImages.getItem(i).equals(this.imgName))
            lstImages.select(i);
      showPreview();

      // Closing the window acts as Cancel, so imgName keeps the former name.
      addWindowListener(new WindowAdapter()
      {  public void windowClosing(WindowEvent e)
         {  dispose();
         }
      });
      pack();
      AHM.centerComponent(this);
   }

   /** Adds the names of the images of the folder that the feature names. */
   private void addImages(TreeSet<String> names, String feature)
   {  Object dir = HobContext.getFeature(feature);
      if (dir == null)
         return;
      String path = dir.toString();
      URL url = getClass().getResource(path);
      if (url == null)
         return;
      try
      {  if (url.getProtocol().equals("file"))
         {  File[] files = new File(url.toURI()).listFiles();
            if (files != null)
               for (int i = 0; i < files.length; i++)
                  if (files[i].isFile() && isImage(files[i].getName()))
                     names.add(files[i].getName());
         } else if (url.getProtocol().equals("jar"))
         {  String prefix = path.startsWith("/") ? path.substring(1) : path;
            Enumeration<JarEntry> e = ((JarURLConnection)url.openConnection()).getJarFile().entries();
            while (e.hasMoreElements())
            {  String name = e.nextElement().getName();
               // Only direct children count: with prefix "img/", "img/a.png" adds "a.png", but
               // "img/sub/b.png" is skipped because a '/' follows the prefix.
               if (name.startsWith(prefix) && name.indexOf('/', prefix.length()) < 0
                   && isImage(name))
                  names.add(name.substring(prefix.length()));
            }
         }
      } catch (Exception e)
      {  // a folder that cannot be listed offers no images
      }
   }

   private static boolean isImage(String name)
   {  String n = name.toLowerCase();
      // The test ignores case, so "LOGO.PNG" counts as an image.
      return n.endsWith(".png") || n.endsWith(".gif") || n.endsWith(".jpg");
   }

   private void showPreview()
   {  String name = fldName.getText().trim();
      // An empty or blank field previews the default image instead.
      preview.img = Svc.getImg(name.length() == 0 ? defImg : name, defImg, true, getClass(), small);
      preview.repaint();
   }

   /** The chosen image's name. */
   public String getImgName()
   {  return imgName;
   }

   public void actionPerformed(ActionEvent e)
   {  if (e.getSource() == btnOK)
      {  String name = fldName.getText().trim();
         // OK with an empty field chooses the default image.
         imgName = name.length() == 0 ? defImg : name;
      }
      // Both buttons close the dialog; only OK changes imgName.
      dispose();
   }

   public void itemStateChanged(ItemEvent e)
   {  String sel = lstImages.getSelectedItem();
      // When no entry is selected, the field keeps its text.
      if (sel != null)
         fldName.setText(sel);
      showPreview();
   }

   public void textValueChanged(TextEvent e)
   {  showPreview();
   }

   /** Shows the image in its middle. */
   private static final class Preview extends Canvas
   {  Image img;

      /**
       * The preferred size gives pack a fixed 80 by 80 preview area.
       */
      public Dimension getPreferredSize()
      {  return new Dimension(80, 80);
      }

      /**
       * The image is centered: a 16 by 16 image on an 80 by 80 canvas is drawn at (32, 32). The
       * canvas is passed as the observer so it repaints once the image has loaded.
       */
      public void paint(Graphics g)
      {  if (img != null)
            g.drawImage(img, (getWidth() - img.getWidth(this)) / 2,
                        (getHeight() - img.getHeight(this)) / 2, this);
      }
   }
}
