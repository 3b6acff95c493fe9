/* Stands in for AndroidX's LinearLayoutManager (old support package): a vertical list layout. */
package android.support.v7.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager() {
    }
}
