/*
 * PointF that can scale itself to unit length; a zero-length point gets NaN coordinates, because
 * 0f/0f is NaN.
 */
package app.shadow;

import android.graphics.PointF;

public class NormalizablePoint extends PointF {
   public static final int ZERO = 0;

   public NormalizablePoint() {
   }

   public void normalize() {
      float length = (float) Math.sqrt((double)(this.x * this.x + this.y * this.y));
      this.x /= length;
      this.y /= length;
   }
}
