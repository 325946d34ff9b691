package app.gallery;

import androidx.lifecycle.Observer;

import base.Function;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import cropstate.CropFragmentViewState;

import databinding.FragmentImageCropBinding;

import functional.UnaryFunction;

import reflect.PropertyDescriptor;

import runtime.FunctionBase;
import runtime.FunctionReference;
import runtime.Intrinsics;

/**
 * Cases 0 to 6 wrap a UnaryFunction target and pass every value to it. Any other caseId treats the
 * target as an ImageCropFragment and renders the crop view state.
 */
public final class FunctionDelegateWrapper implements Observer, FunctionBase {
    public final int caseId;
    public final Object target;

    public FunctionDelegateWrapper(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (caseId) {
            case 0:
                return (UnaryFunction) this.target;
            case 1:
                return (UnaryFunction) this.target;
            case 2:
                return (UnaryFunction) this.target;
            case 3:
                return (UnaryFunction) this.target;
            case 4:
                return (UnaryFunction) this.target;
            case 5:
                return (UnaryFunction) this.target;
            case 6:
                return (UnaryFunction) this.target;
            default:
                return new FunctionReference(1, (ImageCropFragment) this.target, ImageCropFragment.class, "renderViewState", "renderViewState(Lcom/evvabex/easy/photo/compress/ui/fragments/crop_image_screen/state/CropFragmentViewState;)V", 0);
        }
    }

    @Override
    public final void onChanged(Object p0) {
        switch (caseId) {
            case 0:
                ((UnaryFunction) this.target).invoke(p0);
                break;
            case 1:
                ((UnaryFunction) this.target).invoke(p0);
                break;
            case 2:
                ((UnaryFunction) this.target).invoke(p0);
                break;
            case 3:
                ((UnaryFunction) this.target).invoke(p0);
                break;
            case 4:
                ((UnaryFunction) this.target).invoke(p0);
                break;
            case 5:
                ((UnaryFunction) this.target).invoke(p0);
                break;
            case 6:
                ((UnaryFunction) this.target).invoke(p0);
                break;
            default:
                // Default case: the value must be a non-null CropFragmentViewState, and the target
                // must be an ImageCropFragment or the cast fails.
                CropFragmentViewState viewState = (CropFragmentViewState) p0;
                Intrinsics.checkParameter("p0", viewState);
                ImageCropFragment imageCropFragment = (ImageCropFragment) this.target;
                PropertyDescriptor[] properties = ImageCropFragment.delegatedProperties;
                FragmentImageCropBinding fragmentImageCropBinding = (FragmentImageCropBinding) imageCropFragment.getBinding2();
                // The view state is stored and dirty bit 1 is set before w() is called, so w()
                // runs with the new state already in place.
                fragmentImageCropBinding.viewState = viewState;
                synchronized (fragmentImageCropBinding) {
                    fragmentImageCropBinding.dirtyFlags |= 1L;
                }
                synchronized (fragmentImageCropBinding) {}
                fragmentImageCropBinding.w();
                imageCropFragment.getBinding2().t();
                break;
        }
    }

    @Override
    public final boolean equals(Object p0) {
        boolean areEqual;
        switch (caseId) {
            case 6:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionBase)) {
                    areEqual = Intrinsics.areEqual((UnaryFunction) this.target, ((FunctionBase) p0).getFunctionDelegate());
                }
                break;
            case 0:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionBase)) {
                    areEqual = Intrinsics.areEqual((UnaryFunction) this.target, ((FunctionBase) p0).getFunctionDelegate());
                }
                break;
            case 1:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionBase)) {
                    areEqual = Intrinsics.areEqual((UnaryFunction) this.target, ((FunctionBase) p0).getFunctionDelegate());
                }
                break;
            case 2:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionBase)) {
                    areEqual = Intrinsics.areEqual((UnaryFunction) this.target, ((FunctionBase) p0).getFunctionDelegate());
                }
                break;
            case 3:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionBase)) {
                    areEqual = Intrinsics.areEqual((UnaryFunction) this.target, ((FunctionBase) p0).getFunctionDelegate());
                }
                break;
            case 4:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionBase)) {
                    areEqual = Intrinsics.areEqual((UnaryFunction) this.target, ((FunctionBase) p0).getFunctionDelegate());
                }
                break;
            case 5:
                areEqual = false;
                if ((p0 instanceof Observer) && (p0 instanceof FunctionBase)) {
                    areEqual = Intrinsics.areEqual((UnaryFunction) this.target, ((FunctionBase) p0).getFunctionDelegate());
                }
                break;
            default:
                if (!(p0 instanceof Observer) || !(p0 instanceof FunctionBase)) {
                    areEqual = false;
                    break;
                } else {
                    // Both sides build fresh references here, so equality depends on
                    // FunctionReference.equals, not on sharing an instance.
                    areEqual = this.getFunctionDelegate().equals(((FunctionBase) p0).getFunctionDelegate());
                    break;
                }
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        return switch (caseId) {
            case 0 -> ((UnaryFunction) this.target).hashCode();
            case 1 -> ((UnaryFunction) this.target).hashCode();
            case 2 -> ((UnaryFunction) this.target).hashCode();
            case 3 -> ((UnaryFunction) this.target).hashCode();
            case 4 -> ((UnaryFunction) this.target).hashCode();
            case 5 -> ((UnaryFunction) this.target).hashCode();
            case 6 -> ((UnaryFunction) this.target).hashCode();
            default -> this.getFunctionDelegate().hashCode();
        };
    }

}
