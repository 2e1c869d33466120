/*
 * Span that gives one character a single colour plus a vertical LinearGradient shader from y 0 to
 * textSize. The gradient is built from colorString with the alpha digits 00, 40 and 98 placed
 * after the #.
 */
package app.span;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

// One character of the shadow in its own colour, fading in over the text's height.
public class CharColorSpan extends CharacterStyle implements UpdateAppearance {
   public final int color;
   public final String colorString;
   public final float textSize;

   public CharColorSpan(int color, String colorString, float textSize) {
      this.color = color;
      this.colorString = colorString;
      this.textSize = textSize;
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      paint.setColor(this.color);
      // colorString must be #RRGGBB: #336699 becomes #00336699, #40336699 and #98336699; a string
      // that already has alpha gives ten digits and fails to parse. Null positions space the three
      // stops evenly.
      paint.setShader(new LinearGradient(0, 0, 0, this.textSize, new int[]{
              Color.parseColor(this.colorString.replace("#", "#00")),
              Color.parseColor(this.colorString.replace("#", "#40")),
              Color.parseColor(this.colorString.replace("#", "#98"))}, null, Shader.TileMode.CLAMP));
   }
}
