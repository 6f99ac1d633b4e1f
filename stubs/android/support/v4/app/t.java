// Stand-in for the support Fragment (obfuscated): the framework Fragment.
package android.support.v4.app;

public class t extends android.app.Fragment {
}
