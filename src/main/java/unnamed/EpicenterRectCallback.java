/*
 * Supplies a transition's epicenter from a held rectangle, read again at each request.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

final class EpicenterRectCallback extends Transition.EpicenterCallback {
   final Rect epicenter;

   /**
    * Keeps the rect by reference, so later changes to it show at the next request.
    */
   public EpicenterRectCallback(Rect rect) {
       this.epicenter = rect;
   }

   @Override
   public final Rect onGetEpicenter(Transition transition) {
       Rect rect = this.epicenter;
       // An empty rect, e.g. zero width, gives null instead.
       return rect.isEmpty() ? null : rect;
   }
}
