/*
 * Margin layout parameters carrying one extra int, a, read from styled attributes or copied only
 * from another bs.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class bs extends ViewGroup.MarginLayoutParams {
  public int a;

  public bs(Context c, AttributeSet attrs) {
    super(c, attrs);
    this.a = 0;
    TypedArray a = c.obtainStyledAttributes(attrs, dh.b);
    this.a = a.getInt(0, 0);
    a.recycle();
  }

  public bs() {
    super(-2, -2);
    // START | CENTER_VERTICAL
    this.a = 8388627;
  }

  public bs(ViewGroup.LayoutParams source) {
    super(source);
    this.a = 0;
  }

  /**
   * The cast picks the margin-copying super constructor, so margins and a both survive; the
   * generic-source constructor keeps only width and height.
   */
  public bs(bs source) {
    super((ViewGroup.MarginLayoutParams) source);
    this.a = 0;
    this.a = source.a;
  }
}
