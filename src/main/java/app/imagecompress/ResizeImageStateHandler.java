/*
 * Holds two unrelated two-argument functions chosen by type. Type 0 receives the width and height
 * picked in the conversion dialog; it refreshes the resolution list, recolours the option card and
 * stores the pair as the fragment's target size. The default type is a fold step over a coroutine
 * context. It counts elements that match the collector's own context and checks that an emitting
 * Job descends from the collecting Job, so a flow rejects values emitted from another coroutine.
 */
package app.imagecompress;

import androidx.core.content.ContextCompat;

import app.ui.ResolutionAdapter;

import binding.FragmentResizeImageBinding;

import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.ui.fragments.resize_image_screen.ResizeImageFragment;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ResizeImageStateHandler extends Lambda implements Function2 {
    public final int type;
    public final Object value;

    public ResizeImageStateHandler(int type, Object value) {
        super(2);
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj0) {
        // Both types read the first argument as an int: a width for type 0 and a running count for
        // the default type.
        int intValue = ((Number) obj).intValue();
        switch (this.type) {
            case 0: {
                int height = ((Number) obj0).intValue();
                ResizeImageFragment resizeImageFragment = (ResizeImageFragment) this.value;
                ((ResolutionAdapter) resizeImageFragment.resolutionAdapter.getValue()).notifyDataSetChanged();
                FragmentResizeImageBinding resizeBinding = resizeImageFragment.binding;
                // binding is null when the fragment has no view. In that case only the colour step
                // is skipped and the sizes are still stored.
                if (resizeBinding != null) {
                    int color = ContextCompat.getColor(resizeImageFragment.requireContext(), R.color.categaryBg);
                    resizeBinding.optionCard.setCardBackgroundColor(color);
                }
                // These become the dimensions ResizeImageClickListener passes to
                // ResizeImagesJob.
                resizeImageFragment.averageWidth = Integer.valueOf(intValue);
                resizeImageFragment.averageHeight = Integer.valueOf(height);
                return Unit.INSTANCE;
            }
            default: {
                // Each element of the emitting context is compared with the element under the same
                // key in the collector's context.
                CoroutineContext.Element element = (CoroutineContext.Element) obj0;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collected = ((SafeCollector) this.value).collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collected;
                    Job job = (Job) element;
                    // Climb through scope coroutines until the collecting job or a non-scope job is reached.
                    while (true) {
                        Job parent = null;
                        if (job == null) {
                            job = null;
                            break;
                        }
                        // Scope coroutines, such as those made by coroutineScope and withContext,
                        // are stepped through to their parent. Any other job ends the climb.
                        if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                            break;
                        }
                        ChildHandle childHandle = ((JobSupport) job).getParentHandle$kotlinx_coroutines_core();
                        if (childHandle != null) {
                            parent = childHandle.getParent();
                        }
                        job = parent;
                    }
                    // Example: the collector runs in job J and emits from inside coroutineScope,
                    // whose scope coroutine has parent J. The climb reaches J and the count rises
                    // by one. Emitting from a launch child of J stops at that child, which is not
                    // J, so this throws.
                    if (job != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A collector without a Job leaves the count unchanged. In that case the climb
                    // must end at null, or the check above throws.
                    return collectJob != null ? intValue + 1 : intValue;
                }
                // Once an element differs, the count becomes Integer.MIN_VALUE. Later additions of
                // one keep it far below any element count, so a full fold equals the number of
                // elements only when every element matches.
                return element != collected ? Integer.MIN_VALUE : intValue + 1;
            }
        }
    }
}
