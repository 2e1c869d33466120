package app.shadow;

// What a text sticker starts with: its text, colour, size, place and rotation.
public class TextInfo {
   public String text;
   /**
    * textWidth and textHeight are pixel sizes for the layout; x and y become the left and top
    * margins.
    */
   public int textWidth, textHeight, alignment, color;
   public float x, y, rotation;
}
