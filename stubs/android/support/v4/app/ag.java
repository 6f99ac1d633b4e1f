// Stand-in for the support FragmentTransaction (obfuscated): a(id, f) adds, b replaces, a() commits.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class ag {
    private final FragmentTransaction transaction;

    ag(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public ag a(int containerId, t fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public ag b(int containerId, t fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public int a() {
        return transaction.commit();
    }
}
