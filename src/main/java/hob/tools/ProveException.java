package hob.tools;

import java.awt.Component;

/**
 * A check of the input failed: holds the message for the user and the component that holds the
 * wrong value, so that it can get the focus.
 */
public class ProveException extends Exception
{
   /**
    * Not serialized, so after deserialization comp is null and focus does nothing.
    */
   private transient Component comp;

   public ProveException(String msg, Component comp)
   {  super(msg);
      this.comp = comp;
   }

   /**
    * Shows the message over the owner (over the component where it is null), then puts the focus
    * on the component.
    */
   public void show(Component owner)
   {  MessageDialog.messageBox(owner != null ? owner : comp, getLocalizedMessage(), 131073);
      focus();
   }

   /** Puts the focus on the component, selecting the text of a text field. */
   public void focus()
   {  if (comp == null)
         return;
      comp.requestFocus();
      // Selecting the text lets the user type over the wrong value.
      if (comp instanceof java.awt.TextComponent)
         ((java.awt.TextComponent) comp).selectAll();
   }
}
