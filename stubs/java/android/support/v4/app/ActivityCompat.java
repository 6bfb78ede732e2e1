// Stand-in for the Android support library's ActivityCompat (com.android.support:support-compat,
// served only by Google's repository). arouter-api 1.5.2 starts activities through it; a Gradle build
// rewrites those calls to androidx.core with Jetifier, which this build does not run, so the two
// calls hand over to androidx.core here.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {
  protected ActivityCompat() {
  }

  public static void startActivity(Context context, Intent intent, Bundle options) {
    ContextCompat.startActivity(context, intent, options);
  }

  public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
  }
}
