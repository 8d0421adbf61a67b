/*
 * Edits the general settings of a display scheme: centre view, auto font, aspect ratio, blink
 * mode, font family and style, with a label that previews the chosen font. onAddComps builds the
 * controls below the name row from createNameLbl and createNameFld, and registers the page as item
 * listener. onCarry(true) loads the controls from the scheme and refreshes the preview;
 * onCarry(false) writes them back. itemStateChanged redraws the preview on font and style changes
 * before the event reaches the superclass.
 */
package hob.te.conf;

import hob.te.SchDisp;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;

import symantec.itools.awt.BorderPanel;

/**
 * The first page of the display scheme: its name, centre view, auto font sizing, graphic aspect
 * ratio, blink mode, and the font and its style, shown in a sample.
 */
public class PgDispGen extends PgFront
{  Checkbox cbCenter;
   Checkbox cbAutoFont;
   Checkbox cbAspect;
   Checkbox cbBlinkOff;
   Checkbox cbBlinkOn;
   Choice chFont;
   /** The styles in the order of java.awt.Font's: plain, bold, italic, bold italic. */
   Choice chStyle;
   Label lblSample;

   protected void init()
   {  setName(getResString("\u0445"));
   }

   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchDisp sch = (SchDisp) ((TieSch) getSheet().getTie()).getScheme();
      if (load)
      {  cbCenter.setState(sch.m_bCenterView);
         cbAutoFont.setState(sch.m_bAutoFont);
         cbAspect.setState(sch.m_bAspectRatio);
         (sch.m_bBlink ? cbBlinkOn : cbBlinkOff).setState(true);
         // A font that this system lacks is still shown, so that it is kept.
         boolean known = false;
         // The loop stops at the first family equal to the stored name.
         for (int i = 0; i < chFont.getItemCount() && !known; i++)
            known = chFont.getItem(i).equals(sch.m_strFontName);
         if (!known)
            chFont.add(sch.m_strFontName);
         // After the add above, the stored name is among the items for this selection.
         chFont.select(sch.m_strFontName);
         // select throws IllegalArgumentException unless m_nFontStyle is 0 to 3.
         chStyle.select(sch.m_nFontStyle);
         // Setting the choices from code raises no item event, so the preview is refreshed here.
         showSample();
      }
      else
      {  sch.m_bCenterView = cbCenter.getState();
         sch.m_bAutoFont = cbAutoFont.getState();
         sch.m_bAspectRatio = cbAspect.getState();
         // Only the on box is read, because the two blink boxes share a group and off is its
         // negation.
         sch.m_bBlink = cbBlinkOn.getState();
         sch.m_strFontName = chFont.getSelectedItem();
         // The index is stored as the Font style constant, which showSample also passes to Font.
         sch.m_nFontStyle = chStyle.getSelectedIndex();
      }
   }

   public void onAddComps()
   {  super.onAddComps();
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(5, 5, 5, 5);
      gbc.anchor = GridBagConstraints.WEST;
      gbc.gridy = 0;
      add(createNameLbl(getResString("\u0454")), gbc);
      gbc.gridx = 1;
      gbc.weightx = 1.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      add(createNameFld(), gbc);

      cbCenter = new Checkbox(getResString("\u0700"));
      cbAutoFont = new Checkbox(getResString("\u0701"));
      cbAspect = new Checkbox(getResString("\u0703"));
      gbc.gridx = 0;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.fill = GridBagConstraints.NONE;
      gbc.insets = new Insets(2, 5, 2, 5);
      gbc.gridy = 1;
      add(cbCenter, gbc);
      gbc.gridy = 2;
      add(cbAutoFont, gbc);
      gbc.gridy = 3;
      add(cbAspect, gbc);

      Panel blink = new Panel(new GridBagLayout());
      CheckboxGroup grp = new CheckboxGroup();
      cbBlinkOff = new Checkbox(getResString("\u0706"), grp, true);
      cbBlinkOn = new Checkbox(getResString("\u0708"), grp, false);
      blink.add(new Label(getResString("\u0705")));
      blink.add(cbBlinkOff);
      blink.add(cbBlinkOn);
      gbc.gridy = 4;
      add(blink, gbc);

      BorderPanel fonts = new BorderPanel(getResString("\u0709"));
      fonts.setLayout(new GridBagLayout());
      GridBagConstraints fc = new GridBagConstraints();
      fc.insets = new Insets(3, 3, 3, 3);
      fc.anchor = GridBagConstraints.WEST;
      fc.gridy = 0;
      fonts.add(new Label(getResString("\u070a")), fc);
      chFont = new Choice();
      // These are the font families of the local system; onCarry adds a stored family that is not
      // in this list.
      String[] names = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
      for (int i = 0; i < names.length; i++)
         chFont.add(names[i]);
      fc.weightx = 1.0;
      fc.fill = GridBagConstraints.HORIZONTAL;
      fonts.add(chFont, fc);
      chStyle = new Choice();
      chStyle.add(getResString("\u070c"));
      chStyle.add(getResString("\u070d"));
      chStyle.add(getResString("\u070e"));
      chStyle.add(getResString("\u070f"));
      fc.weightx = 0.0;
      fonts.add(chStyle, fc);
      fc.gridy = 1;
      fc.fill = GridBagConstraints.NONE;
      fonts.add(new Label(getResString("\u0710")), fc);
      // showSample replaces this label's font; until then it has the default font.
      lblSample = new Label(getResString("\u0711"));
      fc.gridwidth = GridBagConstraints.REMAINDER;
      fonts.add(lblSample, fc);
      // Row 5 takes all the vertical spare space, keeping the rows above it at the top.
      gbc.gridy = 5;
      gbc.weighty = 1.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.insets = new Insets(5, 5, 5, 5);
      add(fonts, gbc);

      cbCenter.addItemListener(this);
      cbAutoFont.addItemListener(this);
      cbAspect.addItemListener(this);
      cbBlinkOff.addItemListener(this);
      cbBlinkOn.addItemListener(this);
      chFont.addItemListener(this);
      chStyle.addItemListener(this);
   }

   /** Shows the sample text in the chosen font and style. */
   private void showSample()
   {  lblSample.setFont(new Font(chFont.getSelectedItem(), chStyle.getSelectedIndex(), 14));
      // The sample is always 14 point, whatever the scheme. invalidate then validate re-lays out
      // the page, so the label takes the size of its new font.
      lblSample.invalidate();
      validate();
   }

   public void itemStateChanged(ItemEvent e)
   {  if (e.getSource() == chFont || e.getSource() == chStyle)
         showSample();
      // The preview is refreshed first; every item event, whether it changed the preview or not,
      // then goes to the superclass.
      super.itemStateChanged(e);
   }
}
