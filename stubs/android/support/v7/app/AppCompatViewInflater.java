/* Stands in for AndroidX appcompat's AppCompatViewInflater: the factory methods of the widgets it swaps in (a AutoCompleteTextView, b Button, c CheckBox, d RadioButton, e TextView). */
package android.support.v7.app;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.gr;
import unnamed.gt;
import unnamed.gu;
import unnamed.hf;
import unnamed.hy;

public class AppCompatViewInflater {
    protected gr a(Context context, AttributeSet attrs) {
        return new gr(context, attrs);
    }

    protected gt b(Context context, AttributeSet attrs) {
        return new gt(context, attrs);
    }

    protected gu c(Context context, AttributeSet attrs) {
        return new gu(context, attrs);
    }

    protected hf d(Context context, AttributeSet attrs) {
        return new hf(context, attrs);
    }

    protected hy e(Context context, AttributeSet attrs) {
        return new hy(context, attrs);
    }
}
