/*
 * Robolectric tests for the license menu activity and the license activity it opens. start()
 * builds the menu activity through setup() and idles the main looper so pending main-thread work
 * has run before assertions, list() reaches the ListView of the LicenseListFragment in the
 * container, and clickUp() presses the toolbar's navigation button. The tests check the toolbar
 * and the library order, picking a row through a parcelled intent into LicenseActivity, that up
 * finishes each screen, that recreation keeps one fragment, and that insets add to the toolbar
 * padding only once.
 */
package com.google.android.libraries.social.licenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.License;
import unnamed.LicenseListFragment;

@RunWith(RobolectricTestRunner.class)
public class LicenseMenuActivityTest {
  /**
   * View ids looked up with findViewById: INSETS_VIEW receives the dispatched insets, CONTAINER
   * holds the list fragment, TOOLBAR is the toolbar.
   */
  private static final int INSETS_VIEW = 0x7f080079;
  private static final int CONTAINER = 0x7f08007a;
  private static final int TOOLBAR = 0x7f08007b;

  private static LicenseMenuActivity start() {
    LicenseMenuActivity activity = Robolectric.buildActivity(LicenseMenuActivity.class).setup().get();
    // Without this idle, messages posted during setup would still be queued when a test reads the
    // views.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static ListView list(Activity activity) {
    // Throws ClassCastException if the container holds another fragment type, and
    // NullPointerException if it holds none.
    return ((LicenseListFragment) activity.getFragmentManager().findFragmentById(CONTAINER)).getListView();
  }

  /** Clicks the toolbar's navigation button, the up arrow. */
  private static void clickUp(Activity activity) {
    Toolbar toolbar = activity.findViewById(TOOLBAR);
    // The first ImageButton child is taken as the up arrow; a toolbar without a navigation icon
    // has none, so the helper fails with an AssertionError instead of passing silently.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
        return;
      }
    }
    throw new AssertionError("no up arrow");
  }

  @Test
  public void opens_withToolbarUpArrowAndShippedLibraries() {
    LicenseMenuActivity activity = start();
    Toolbar toolbar = activity.findViewById(TOOLBAR);
    assertNotNull(activity.getActionBar());
    assertNotNull(toolbar.getNavigationIcon());
    assertEquals("Open source licenses", toolbar.getTitle().toString());
    ListView list = list(activity);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getCount(); i++) {
      names.add(list.getItemAtPosition(i).toString());
    }
    // assertEquals compares element by element, so order matters; the pick test relies on index 1
    // being kotlinx-coroutines-core.
    assertEquals(Arrays.asList("kotlin-stdlib", "kotlinx-coroutines-core", "kotlinx-coroutines-android", "atomicfu", "okhttp",
        "okio", "bcprov", "bcpkix", "dd-plist", "commons-compress", "isoparser", "xmpcore", "androidasync"), names);
  }

  @Test
  public void pick_startsLicenseActivityThatShowsTheText() {
    LicenseMenuActivity activity = start();
    ListView list = list(activity);
    // Clicks position 1 with that row's view and id, as a tap would; getChildAt(1) is the second
    // laid-out row.
    list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));

    // Robolectric records the intent given to startActivity without launching the activity.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(LicenseActivity.class.getName(), started.getComponent().getClassName());
    // The intent crosses to the new activity in a Parcel, as the system carries it.
    Parcel parcel = Parcel.obtain();
    started.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Intent received = Intent.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    // Without this class loader, getParcelableExtra could not rebuild License from the unparcelled
    // extras.
    received.setExtrasClassLoader(License.class.getClassLoader());
    assertEquals("kotlinx-coroutines-core", received.getParcelableExtra("license", License.class).libraryName);

    // Starts LicenseActivity with the received intent, so its title and text come from the License
    // that survived the parcel.
    LicenseActivity licenseActivity = Robolectric.buildActivity(LicenseActivity.class, received).setup().get();
    Toolbar toolbar = licenseActivity.findViewById(TOOLBAR);
    assertEquals("kotlinx-coroutines-core", toolbar.getTitle().toString());
    TextView text = licenseActivity.findViewById(unnamed.R.id.license_text);
    assertTrue(text.getText().toString().contains("Apache License"));
    clickUp(licenseActivity);
    assertTrue(licenseActivity.isFinishing());
  }

  @Test
  public void up_closesTheScreen() {
    LicenseMenuActivity activity = start();
    // Checked first so the later assertion shows the click caused the finish.
    assertFalse(activity.isFinishing());
    clickUp(activity);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void recreation_keepsOneList() {
    ActivityController<LicenseMenuActivity> controller = Robolectric.buildActivity(LicenseMenuActivity.class).setup();
    // recreate() rebuilds the activity from saved state and the fragment manager restores the
    // fragment; adding another on every create would give two fragments and two child views.
    controller.recreate();
    Activity activity = controller.get();
    assertEquals(1, activity.getFragmentManager().getFragments().size());
    assertEquals(1, ((ViewGroup) activity.findViewById(CONTAINER)).getChildCount());
  }

  @Test
  public void insets_padTheToolbarOnTopOfItsOwnPadding() {
    LicenseMenuActivity activity = start();
    View toolbar = activity.findViewById(TOOLBAR);
    // Padding before any insets, the base the expected value is measured from.
    int top = toolbar.getPaddingTop();
    WindowInsets insets = new WindowInsets.Builder()
        .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 40, 0, 30))
        .build();
    View insetsView = activity.findViewById(INSETS_VIEW);
    // Dispatching twice checks the inset is added to the original padding: the top of 40 gives top
    // + 40, while adding to the already padded value would give top + 80.
    insetsView.dispatchApplyWindowInsets(insets);
    insetsView.dispatchApplyWindowInsets(insets);
    assertEquals(top + 40, toolbar.getPaddingTop());
  }
}
