package hob.tools;

import java.awt.Canvas;
import java.awt.Dimension;

/** An empty component that fills the space a layout gives it. */
public class Spacer extends Canvas
{
   public Spacer()
   {  setFocusable(false);
   }

   /**
    * Zero in both sizes, so it takes only the space the layout gives beyond that.
    */
   public Dimension getPreferredSize()
   {  return new Dimension(0, 0);
   }

   public Dimension getMinimumSize()
   {  return new Dimension(0, 0);
   }
}
