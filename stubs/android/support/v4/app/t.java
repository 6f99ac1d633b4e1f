// Stand-in for the support library's Fragment (obfuscated as t): the framework Fragment.
package android.support.v4.app;

public class t extends android.app.Fragment {
}
