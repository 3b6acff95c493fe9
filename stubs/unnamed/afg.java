/* Stands in for a Material layout helper over a view: f places it (x, y, width in dp), g sets its margins in dp. */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class afg {
    private final View view;

    public afg(View view) {
        this.view = view;
    }

    public void f(int xDp, int yDp, int widthDp, boolean animate) {
        float density = view.getResources().getDisplayMetrics().density;
        view.setX(xDp * density);
        view.setY(yDp * density);
    }

    public void g(int leftDp, int topDp, int bottomDp, int rightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            float density = view.getResources().getDisplayMetrics().density;
            ((ViewGroup.MarginLayoutParams) params).setMargins((int) (leftDp * density), (int) (topDp * density), (int) (rightDp * density), (int) (bottomDp * density));
            view.setLayoutParams(params);
        }
    }
}
