package gesture;

import android.window.OnBackInvokedCallback;

import functional.SuspendFunction0;
import g.y_2;

/**
 * type decides how target is cast and called, so each type must be paired with a target of the
 * matching class.
 */
public final class BackCallbackWrapper implements OnBackInvokedCallback {

    public final int type;

    public final Object target;

    public BackCallbackWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.type) {
            case 0:
                ((K2.b_2) this.target).b();
                return;
            case 1:
                SuspendFunction0 onBackInvoked = (SuspendFunction0) this.target;
                K5.j_2.e("$onBackInvoked", onBackInvoked);
                onBackInvoked.invoke();
                return;
            case 2:
                ((y_2) this.target).C();
                return;
            // Any type other than 0 to 2 requires target to be a Runnable.
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
