/*
 * Adapts either a one-argument function or an ImageCropFragment into a LiveData Observer whose
 * identity is the wrapped function. caseId picks the behaviour for the object's whole life. Values
 * 0 to 6 all treat target as a Function1 and pass each emitted value straight to it. Any other
 * value treats target as the crop fragment and pushes each emitted CropFragmentViewState into its
 * data binding. getFunctionDelegate, equals and hashCode all work from the same delegate, so two
 * wrappers around the same function compare equal and hash alike.
 */
package app.gallery;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import cropstate.CropFragmentViewState;

import databinding.FragmentImageCropBinding;


/**
 * Cases 0 to 6 wrap a Function1 target and pass every value to it. Any other caseId treats the
 * target as an ImageCropFragment and renders the crop view state.
 */
public final class FunctionDelegateWrapper implements Observer, FunctionAdapter {
    /**
     * Set once in the constructor and read by every method. A target whose type does not match the
     * chosen branch fails with ClassCastException on first use, not at construction.
     */
    public final int caseId;
    public final Object target;

    public FunctionDelegateWrapper(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Function getFunctionDelegate() {
        // Cases 0 to 6 return the target object itself. The default case builds a new bound
        // reference to the fragment's renderViewState on every call, so results must be compared
        // with equals, not by identity.
        switch (caseId) {
            case 0:
                return (Function1) this.target;
            case 1:
                return (Function1) this.target;
            case 2:
                return (Function1) this.target;
            case 3:
                return (Function1) this.target;
            case 4:
                return (Function1) this.target;
            case 5:
                return (Function1) this.target;
            case 6:
                return (Function1) this.target;
            default:
                // The arity 1 and the signature string describe renderViewState as taking one
                // CropFragmentViewState and returning void. Both must be kept in step with that
                // method if it is renamed or its parameter type changes.
                return new FunctionReferenceImpl(1, (ImageCropFragment) this.target, ImageCropFragment.class, "renderViewState", "renderViewState(Lcom/evvabex/easy/photo/compress/ui/fragments/crop_image_screen/state/CropFragmentViewState;)V", 0);
        }
    }

    @Override
    public final void onChanged(Object p0) {
        switch (caseId) {
            case 0:
                ((Function1) this.target).invoke(p0);
                break;
            case 1:
                ((Function1) this.target).invoke(p0);
                break;
            case 2:
                ((Function1) this.target).invoke(p0);
                break;
            case 3:
                ((Function1) this.target).invoke(p0);
                break;
            case 4:
                ((Function1) this.target).invoke(p0);
                break;
            case 5:
                ((Function1) this.target).invoke(p0);
                break;
            case 6:
                ((Function1) this.target).invoke(p0);
                break;
            default:
                // A value of any other type throws ClassCastException here. A null value gets past
                // the cast and is rejected by the not-null check on the next line.
                CropFragmentViewState viewState = (CropFragmentViewState) p0;
                Intrinsics.checkNotNullParameter(viewState, "p0");
                ImageCropFragment imageCropFragment = (ImageCropFragment) this.target;
                KProperty[] properties = ImageCropFragment.delegatedProperties;
                FragmentImageCropBinding fragmentImageCropBinding = imageCropFragment.getBinding();
                // The view state is stored and dirty bit 1 is set before requestRebind() is called, so it
                // runs with the new state already in place.
                fragmentImageCropBinding.viewState = viewState;
                synchronized (fragmentImageCropBinding) {
                    fragmentImageCropBinding.dirtyFlags |= 1L;
                }
                synchronized (fragmentImageCropBinding) {}
                fragmentImageCropBinding.requestRebind();
                // executePendingBindings runs the scheduled rebind now instead of on the next
                // frame, so the views show the new state before onChanged returns.
                imageCropFragment.getBinding().executePendingBindings();
                break;
        }
    }

    @Override
    public final boolean equals(Object p0) {
        boolean areEqual;
        // Cases 0 to 6 compare the target with the other wrapper's delegate. Anything that is not
        // both an Observer and a FunctionAdapter, null included, is unequal.
        switch (caseId) {
            case 6:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionAdapter)) {
                    areEqual = Intrinsics.areEqual((Function1) this.target, ((FunctionAdapter) p0).getFunctionDelegate());
                }
                break;
            case 0:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionAdapter)) {
                    areEqual = Intrinsics.areEqual((Function1) this.target, ((FunctionAdapter) p0).getFunctionDelegate());
                }
                break;
            case 1:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionAdapter)) {
                    areEqual = Intrinsics.areEqual((Function1) this.target, ((FunctionAdapter) p0).getFunctionDelegate());
                }
                break;
            case 2:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionAdapter)) {
                    areEqual = Intrinsics.areEqual((Function1) this.target, ((FunctionAdapter) p0).getFunctionDelegate());
                }
                break;
            case 3:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionAdapter)) {
                    areEqual = Intrinsics.areEqual((Function1) this.target, ((FunctionAdapter) p0).getFunctionDelegate());
                }
                break;
            case 4:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionAdapter)) {
                    areEqual = Intrinsics.areEqual((Function1) this.target, ((FunctionAdapter) p0).getFunctionDelegate());
                }
                break;
            case 5:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionAdapter)) {
                    areEqual = Intrinsics.areEqual((Function1) this.target, ((FunctionAdapter) p0).getFunctionDelegate());
                }
                break;
            default:
                if (!(p0 instanceof Observer) || !(p0 instanceof FunctionAdapter)) {
                    areEqual = false;
                    break;
                } else {
                    // Equality rests on the reference object's own equals, since each call to
                    // getFunctionDelegate yields a new object.
                    areEqual = this.getFunctionDelegate().equals(((FunctionAdapter) p0).getFunctionDelegate());
                    break;
                }
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // Each case hashes the same object that equals compares, so equal wrappers get equal hash
        // codes. The default case hashes a freshly built reference each time.
        return switch (caseId) {
            case 0 -> ((Function1) this.target).hashCode();
            case 1 -> ((Function1) this.target).hashCode();
            case 2 -> ((Function1) this.target).hashCode();
            case 3 -> ((Function1) this.target).hashCode();
            case 4 -> ((Function1) this.target).hashCode();
            case 5 -> ((Function1) this.target).hashCode();
            case 6 -> ((Function1) this.target).hashCode();
            default -> this.getFunctionDelegate().hashCode();
        };
    }

}
