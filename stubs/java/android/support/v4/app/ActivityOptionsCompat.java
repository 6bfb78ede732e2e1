// Stand-in for the support library's ActivityOptionsCompat (com.android.support:support-compat,
// served only by Google's repository): arouter-api 1.5.2's Postcard.withOptionsCompat takes this type
// (a Gradle build rewrites it to androidx with Jetifier, which this build does not run). The scene
// transition is made by androidx.core's ActivityOptionsCompat.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class ActivityOptionsCompat {
  private final androidx.core.app.ActivityOptionsCompat options;

  private ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
    this.options = options;
  }

  public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, View sharedElement,
      String sharedElementName) {
    return new ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(
        activity, sharedElement, sharedElementName));
  }

  public Bundle toBundle() {
    return options.toBundle();
  }
}
