// Stand-in for the support FragmentManager (obfuscated): a() begins a transaction, a(id) finds.
package android.support.v4.app;

import android.app.FragmentManager;

public class af {
    private final FragmentManager manager;

    public af(FragmentManager manager) {
        this.manager = manager;
    }

    public ag a() {
        return new ag(manager.beginTransaction());
    }

    public t a(int id) {
        return (t) manager.findFragmentById(id);
    }
}
