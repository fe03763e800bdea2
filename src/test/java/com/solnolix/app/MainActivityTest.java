/*
 * Robolectric test that starts the activity and checks its launcher intent, the URL last loaded
 * into its web view, and that the bundled index page mentions Solnolix.
 */
package com.solnolix.app;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchShowsBundledPage() throws Exception {
    // setup() runs create, start and resume, so any page load happens before the assertions.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertNotNull(activity.getPackageManager().getLaunchIntentForPackage("com.solnolix.app"));
    assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    assertTrue(new String(activity.getAssets().open("public/index.html").readAllBytes()).contains("Solnolix"));
  }
}
