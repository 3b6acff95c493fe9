/*
 * A task that, when it runs, assigns transition names to two parallel lists of views, each from
 * its own list of names.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

final class TransitionNameSetter implements Runnable {
  final int count;
  final ArrayList<View> views;
  final ArrayList<String> names;
  final ArrayList<View> targetViews;
  final ArrayList<String> targetNames;

  public TransitionNameSetter(int count, ArrayList<View> views, ArrayList<String> names, ArrayList<View> targetViews, ArrayList<String> targetNames) {
    this.count = count;
    this.views = views;
    this.names = names;
    this.targetViews = targetViews;
    this.targetNames = targetNames;
  }

  @Override
  public final void run() {
    // All four lists are indexed together up to count, so each must hold at least count entries;
    // otherwise an IndexOutOfBoundsException stops the loop partway through.
    for (int i = 0; i < count; i++) {
      View view = views.get(i);
      String name = names.get(i);
      int marker = TransitionCompat.MARKER;
      view.setTransitionName(name);
      targetViews.get(i).setTransitionName(targetNames.get(i));
    }
  }
}
