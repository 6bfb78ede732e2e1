// Stand-in for the support library's Fragment (com.android.support:support-fragment), which this
// AndroidX app does not ship: ARouter's annotation processor (arouter-compiler 1.5.2) looks the type
// up by name for every @Route class and fails when it is absent. Nothing extends or creates it.
package android.support.v4.app;

public class Fragment {
}
