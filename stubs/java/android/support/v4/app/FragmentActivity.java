// Shim for the pre-AndroidX support library class that Glide 3.7.0's with(...) overloads name,
// so that the compiler can tell those overloads apart; the app's activities are AndroidX ones.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
