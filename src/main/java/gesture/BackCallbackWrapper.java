/*
 * Adapts a platform back callback to one of four receivers, chosen by an integer type fixed at
 * construction. onBackInvoked casts target to the class that type expects and calls it.
 */
package gesture;

import android.window.OnBackInvokedCallback;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackCallbackWrapper implements OnBackInvokedCallback {

    public final int type;

    public final Object target;

    /**
     * The target must match the type: 0 takes a MaterialBackHandler, 1 a Function0, 2 an
     * AppCompatDelegateImpl, and any other value a Runnable. A mismatch throws ClassCastException
     * when back is invoked.
     */
    public BackCallbackWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.type) {
            case 0:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                return;
            case 1:
                Function0 onBackInvoked = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
                onBackInvoked.invoke();
                return;
            case 2:
                ((AppCompatDelegateImpl) this.target).onBackPressed();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
