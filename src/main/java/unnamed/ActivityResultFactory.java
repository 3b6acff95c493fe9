/*
 * Builds an ActivityResult from the result code and intent whenever the base factory asks for one.
 */
package unnamed;

import android.content.Intent;

final class ActivityResultFactory
  extends ResultFactory
{
  @Override
  public final Object create(int resultCode, Intent intent)
  {
    return new ActivityResult(resultCode, intent);
  }
  
  public ActivityResultFactory() {}
}
