package app.gallery;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.O_2;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.TabTitleStrategy;
import app.ui.DirectoryAdapter;

import base.Lazy;
import base.UnitValue;

import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.tabs.TabLayout;
import com.evvabex.easy.photo.compress.models.ImageDir;
import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.BrowserFragment;

import concurrency.CoroutineLauncher;

import crop.TabBinder;

import functional.UnaryFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import recycler.AdapterObserver;
import recycler.BatchingUpdateCallback;
import recycler.DiffOutcome;
import recycler.DiffRange;
import recycler.DiffSnake;
import recycler.PendingMove;
import recycler.RecyclerAdapter;
import recycler.SnakeComparator;

import runtime.Intrinsics;
import runtime.Lambda;

import shared.FragmentBrowserBinding;

import tabs.PagerTabSelectedListener;
import tabs.TabPageChangeCallback;

import updates.AdapterUpdateCallback;

/**
 * caseId 0 resyncs selection for one emitted folder; any other value applies a new folder list to
 * the adapter through a diff and then attaches the tabs.
 */
public final class GalleryListUpdate extends Lambda implements UnaryFunction {
    public final int caseId;
    public final BrowserFragment fragment;

    public GalleryListUpdate(BrowserFragment browserFragment, int caseId) {
        super(1);
        this.caseId = caseId;
        this.fragment = browserFragment;
    }

    @Override // functional.UnaryFunction
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0: {
                ImageDir imageDir = (ImageDir) obj;
                Intrinsics.checkParameter("it", imageDir);
                // The selection pass for this folder runs in a coroutine rather than inside this
                // callback.
                CoroutineLauncher.launch(O_2.g(this.fragment.s()), null, new SelectionSyncCoroutine(imageDir, this.fragment, null), 3);
                return UnitValue.INSTANCE;
            }
            default: {
                // The folder list: diff it against the adapter's current list, then attach the tabs
                ArrayList folders = (ArrayList) obj;
                // An empty list only shows the root view (visibility 0) and leaves the adapter and
                // tabs untouched.
                if (folders.size() != 0) {
                    FragmentBrowserBinding fragmentBrowserBinding = this.fragment.binding;
                    View emptyView;
                    if (fragmentBrowserBinding != null) {
                        emptyView = (ConstraintLayout) fragmentBrowserBinding.root;
                    } else {
                        emptyView = null;
                    }
                    if (emptyView != null) {
                        // 8 is View.GONE: the root view is hidden whenever there is at least one
                        // folder.
                        emptyView.setVisibility(8);
                    }
                    Lazy adapter = this.fragment.adapter;
                    DirectoryAdapter directoryAdapter = (DirectoryAdapter) adapter.getValue();
                    // The adapter's own list. It is cleared and refilled only after the diff, so
                    // every comparison below still sees the old contents.
                    ArrayList oldIndex = directoryAdapter.directories;
                    // The diagonal walks below extend only while newList.e returns true for the
                    // old and new positions being compared.
                    N1_2 newList = new N1_2(oldIndex, (List) folders);

                    int oldSize = oldIndex.size();
                    int newSize = folders.size();
                    ArrayList diagonals = new ArrayList();
                    ArrayList pending = new ArrayList();
                    DiffRange initialRange = new DiffRange();
                    initialRange.oldStart = 0;
                    initialRange.oldEnd = oldSize;
                    initialRange.newStart = 0;
                    initialRange.newEnd = newSize;
                    pending.add(initialRange);

                    // max is the largest diagonal offset, and k is stored at index max + k so
                    // negative diagonals stay in bounds. Example: 3 old and 5 new give max 2 + 8 =
                    // 10 and arrays of 20.
                    final int max = Math.abs(oldSize - newSize) + (oldSize + newSize);
                    final int limit = max * 2;
                    // currentIndex keeps the furthest x reached forward on each diagonal,
                    // oldIndexArr the furthest x reached backward. Both are shared by every range
                    // and reset per range.
                    final int[] currentIndex = new int[limit];
                    final int[] oldIndexArr = new int[limit];
                    ArrayList toPool = new ArrayList();
                    // Ranges are handled last in, first out. Each snake found splits its range
                    // into a part before it and a part after it, and both are pushed back.
                    while (!pending.isEmpty()) {
                        DiffRange range = (DiffRange) pending.remove(pending.size() - 1);
                        final int snakeOldStart = range.oldStart;
                        int oldEnd = range.oldEnd;
                        int newStart = range.newStart;
                        int newEnd = range.newEnd;
                        int oldLength = oldEnd - snakeOldStart;
                        int newLength = newEnd - newStart;
                        DiffSnake snake;
                        // Middle snake search: forward and backward passes meet on a diagonal
                        search: {
                            // If either side of the range is empty there is no snake; the range
                            // goes to toPool for reuse.
                            if (oldLength >= 1 && newLength >= 1) {
                                int delta = oldLength - newLength;
                                // half is the rounded-up half of the total edit budget, the most
                                // steps either direction needs. Example: lengths 3 and 4 give half
                                // 4.
                                final int half = (oldLength + newLength + 1) / 2;
                                final int fillStart = max - half - 1;
                                final int fillEnd = max + half + 1;
                                // Only the window this range can touch is reset: forward positions
                                // to 0, backward positions to oldLength, with the backward window
                                // shifted by delta.
                                Arrays.fill(currentIndex, fillStart, fillEnd, 0);
                                Arrays.fill(oldIndexArr, fillStart + delta, fillEnd + delta, oldLength);
                                // With odd delta the passes can meet only in the forward pass;
                                // with even delta only in the backward pass. This flag picks where
                                // the overlap is checked.
                                boolean reverse = (delta % 2) != 0 ? true : false;
                                for (int step = 0; step <= half; step++) {
                                    int low = -step;
                                    for (int k = low; k <= step; k += 2) {
                                        int x;
                                        boolean removal;
                                        // Diagonal -step can only come from k + 1 (insertion, x
                                        // unchanged), and diagonal +step only from k - 1 (removal,
                                        // x + 1). In between, the neighbour that reached further
                                        // wins.
                                        if (k != low) {
                                            if (k != step) {
                                                int center = max + k;
                                                if (currentIndex[center - 1] < currentIndex[center + 1]) {
                                                    x = currentIndex[max + k + 1];
                                                    removal = false;
                                                } else {
                                                    x = currentIndex[max + k - 1] + 1;
                                                    removal = true;
                                                }
                                            } else {
                                                x = currentIndex[max + k - 1] + 1;
                                                removal = true;
                                            }
                                        } else {
                                            x = currentIndex[max + k + 1];
                                            removal = false;
                                        }
                                        int y = x - k;
                                        // Follow matching items along the diagonal as far as they
                                        // go.
                                        for (; x < oldLength && y < newLength && newList.e(snakeOldStart + x, newStart + y); x++, y++) {}
                                        int index = max + k;
                                        currentIndex[index] = x;
                                        // Only diagonals the backward pass reached at step - 1 can
                                        // overlap here.
                                        if (reverse && k >= delta - step + 1 && k <= delta + step - 1) {
                                            int backwardX = oldIndexArr[index];
                                            // The paths overlap, so the snake runs from the
                                            // backward x to the forward x on diagonal k.
                                            if (x >= backwardX) {
                                                snake = new DiffSnake();
                                                snake.x = backwardX;
                                                snake.y = backwardX - k;
                                                snake.size = x - backwardX;
                                                snake.removal = removal;
                                                snake.reverse = false;
                                                break search;
                                            }
                                        }
                                    }
                                    // Backward pass, mirrored: diagonals are offset by delta and x
                                    // counts down from the end of the range.
                                    for (int k = low; k <= step; k += 2) {
                                        int diagonal = k + delta;
                                        int x;
                                        boolean removal;
                                        if (diagonal != step + delta) {
                                            if (diagonal != low + delta) {
                                                int center = max + diagonal;
                                                if (oldIndexArr[center - 1] < oldIndexArr[center + 1]) {
                                                    x = oldIndexArr[max + diagonal - 1];
                                                    removal = false;
                                                } else {
                                                    x = oldIndexArr[max + diagonal + 1] - 1;
                                                    removal = true;
                                                }
                                            } else {
                                                x = oldIndexArr[max + diagonal + 1] - 1;
                                                removal = true;
                                            }
                                        } else {
                                            x = oldIndexArr[max + diagonal - 1];
                                            removal = false;
                                        }
                                        int y = x - diagonal;
                                        // Walk back while the items just before x and y match.
                                        for (; x > 0 && y > 0 && newList.e(snakeOldStart + x - 1, newStart + y - 1); x--, y--) {}
                                        int index = max + diagonal;
                                        oldIndexArr[index] = x;
                                        if (!reverse && diagonal >= low && diagonal <= step) {
                                            int forwardX = currentIndex[index];
                                            if (forwardX >= x) {
                                                snake = new DiffSnake();
                                                snake.x = x;
                                                snake.y = x - diagonal;
                                                snake.size = forwardX - x;
                                                snake.removal = removal;
                                                snake.reverse = true;
                                                break search;
                                            }
                                        }
                                    }
                                }
                                // Reaching here means the passes never met within half steps. That
                                // only happens if item comparisons give inconsistent answers while
                                // the diff runs.
                                throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                            }
                            snake = null;
                        }
                        if (snake != null) {
                            // Zero-length snakes still split the range but are not kept as
                            // diagonals.
                            if (snake.size > 0) {
                                diagonals.add(snake);
                            }
                            // Snake coordinates are made absolute before they are used to cut the
                            // range.
                            snake.x += range.oldStart;
                            snake.y += range.newStart;
                            // DiffRange objects are taken from toPool when it has one, to avoid
                            // allocating per split.
                            DiffRange candidate = toPool.isEmpty() ? new DiffRange() : (DiffRange) toPool.remove(toPool.size() - 1);
                            candidate.oldStart = range.oldStart;
                            candidate.newStart = range.newStart;
                            // The before-range ends at the snake start. For a forward snake the
                            // single removal or insertion that led into it is left out, since it
                            // is accounted for by the snake.
                            if (snake.reverse) {
                                candidate.oldEnd = snake.x;
                                candidate.newEnd = snake.y;
                            }
                            else if (snake.removal) {
                                candidate.oldEnd = snake.x - 1;
                                candidate.newEnd = snake.y;
                            }
                            else {
                                candidate.oldEnd = snake.x;
                                candidate.newEnd = snake.y - 1;
                            }
                            pending.add(candidate);
                            // The after-range starts past the snake end. For a backward snake the
                            // single removal or insertion right after it is skipped.
                            if (snake.reverse) {
                                if (snake.removal) {
                                    range.oldStart = snake.size + snake.x + 1;
                                    range.newStart = snake.size + snake.y;
                                }
                                else {
                                    range.oldStart = snake.size + snake.x;
                                    range.newStart = snake.size + snake.y + 1;
                                }
                            }
                            else {
                                range.oldStart = snake.size + snake.x;
                                range.newStart = snake.size + snake.y;
                            }
                            pending.add(range);
                        }
                        else {
                            toPool.add(range);
                        }
                    }
                    // Diagonals are ordered by SnakeComparator so the dispatch loop can walk them
                    // from the last one.
                    Collections.sort(diagonals, SnakeComparator.INSTANCE);
                    DiffOutcome dataResultAnimation = new DiffOutcome(newList, diagonals, currentIndex, oldIndexArr);
                    // The adapter list is replaced before the events are sent, so the adapter
                    // already holds the new contents when the batched callback reports the
                    // changes.
                    oldIndex.clear();
                    oldIndex.addAll(folders);
                    AdapterUpdateCallback updateCallback = new AdapterUpdateCallback(2, directoryAdapter);
                    // Events always go through a BatchingUpdateCallback. dispatchLastEvent must
                    // run after the loop so the final event is delivered.
                    BatchingUpdateCallback batchingCallback = (Object) updateCallback instanceof BatchingUpdateCallback ? (BatchingUpdateCallback) (Object) updateCallback : new BatchingUpdateCallback(updateCallback);
                    ArrayList postponedUpdates = new ArrayList();
                    int snakeDiagonalSize = diagonals.size() - 1;
                    int currentAdapterSize = dataResultAnimation.oldListSize;
                    int currentNewSize = dataResultAnimation.newListSize;
                    // Walking from the end keeps every position before the current point valid
                    // while events are issued.
                    while (snakeDiagonalSize >= 0) {
                        DiffSnake diagonal = (DiffSnake) diagonals.get(snakeDiagonalSize);
                        int snakeSize = diagonal.size;
                        int snakeEnd = diagonal.x + snakeSize;
                        int diagonalEnd = diagonal.y + snakeSize;
                        int[] oldStatuses = dataResultAnimation.oldItemStatuses;
                        boolean detectMoves = dataResultAnimation.detectMoves;
                        N1_2 callback = dataResultAnimation.callback;
                        // Old items between this snake's end and the next snake's start have no
                        // match on a diagonal.
                        if (snakeEnd < currentAdapterSize) {
                            if (detectMoves) {
                                for (int oldIndex2 = currentAdapterSize - 1; oldIndex2 >= snakeEnd; oldIndex2--) {
                                    int type = oldStatuses[oldIndex2];
                                    // The low 5 bits hold the status, and type >> 5 is the partner
                                    // position. 0 means plain removal, 4 and 8 mean moved (4 also
                                    // changed), 16 means the partner is not reached yet.
                                    switch (type & 31) {
                                        case 0: {
                                            batchingCallback.onRemoved(oldIndex2, 1);
                                            Iterator iterator = postponedUpdates.iterator();
                                            // Each removal shifts every postponed move's position
                                            // down by one.
                                            while (iterator.hasNext()) {
                                                ((PendingMove) iterator.next()).currentPosition--;
                                            }
                                            break;
                                        }
                                        case 4:
                                        case 8: {
                                            // The partner was already postponed, so the item moves
                                            // from here to the position recorded for it.
                                            PendingMove update = DiffOutcome.findPending(postponedUpdates, type >> 5, false);
                                            batchingCallback.onMoved(oldIndex2, update.currentPosition - 1);
                                            if ((type & 31) == 4) {
                                                int changedPosition = update.currentPosition - 1;
                                                callback.getClass();
                                                batchingCallback.onChanged(changedPosition, 1);
                                            }
                                            break;
                                        }
                                        case 16:
                                            // The matching new position is handled later; record
                                            // this one so it can be moved from there.
                                            postponedUpdates.add(new PendingMove(oldIndex2, oldIndex2, true));
                                            break;
                                        default:
                                            throw new IllegalStateException("unknown flag for pos " + oldIndex2 + " " + Long.toBinaryString(type & 31));
                                    }
                                }
                            } else {
                                // Without move detection, the whole gap is removed in one event.
                                batchingCallback.onRemoved(snakeEnd, currentAdapterSize - snakeEnd);
                            }
                        }
                        if (diagonalEnd < currentNewSize) {
                            if (detectMoves) {
                                for (int oldIndex3 = currentNewSize - 1; oldIndex3 >= diagonalEnd; oldIndex3--) {
                                    int type2 = dataResultAnimation.newItemStatuses[oldIndex3];
                                    switch (type2 & 31) {
                                        case 0: {
                                            // Inserts go at snakeEnd: positions after it are
                                            // already final, so old coordinates still hold here.
                                            batchingCallback.onInserted(snakeEnd, 1);
                                            Iterator iterator = postponedUpdates.iterator();
                                            while (iterator.hasNext()) {
                                                ((PendingMove) iterator.next()).currentPosition++;
                                            }
                                            break;
                                        }
                                        case 4:
                                        case 8:
                                            batchingCallback.onMoved(DiffOutcome.findPending(postponedUpdates, type2 >> 5, true).currentPosition, snakeEnd);
                                            if ((type2 & 31) == 4) {
                                                callback.getClass();
                                                batchingCallback.onChanged(snakeEnd, 1);
                                            }
                                            break;
                                        case 16:
                                            // The old partner comes later in this walk; it will be
                                            // moved to snakeEnd when reached.
                                            postponedUpdates.add(new PendingMove(oldIndex3, snakeEnd, false));
                                            break;
                                        default:
                                            throw new IllegalStateException("unknown flag for pos " + oldIndex3 + " " + Long.toBinaryString(type2 & 31));
                                    }
                                }
                            } else {
                                batchingCallback.onInserted(snakeEnd, currentNewSize - diagonalEnd);
                            }
                        }
                        // Items on the snake kept their position; status 2 marks ones whose
                        // contents changed.
                        for (int oldIndex4 = snakeSize - 1; oldIndex4 >= 0; oldIndex4--) {
                            int snakeEnd4 = oldIndex4 + diagonal.x;
                            if ((oldStatuses[snakeEnd4] & 31) == 2) {
                                callback.getClass();
                                batchingCallback.onChanged(snakeEnd4, 1);
                            }
                        }
                        // The next diagonal handled ends where this one starts, in both lists.
                        currentAdapterSize = diagonal.x;
                        currentNewSize = diagonal.y;
                        snakeDiagonalSize--;
                    }
                    batchingCallback.dispatchLastEvent();
                    FragmentBrowserBinding fragmentBrowserBinding2 = this.fragment.binding;
                    ViewPager2 viewPager;
                    if (fragmentBrowserBinding2 != null) {
                        viewPager = (ViewPager2) fragmentBrowserBinding2.viewPager;
                    } else {
                        viewPager = null;
                    }
                    if (viewPager != null) {
                        // The adapter is set on the pager only after the diff has been dispatched
                        // to it.
                        viewPager.setAdapter((DirectoryAdapter) adapter.getValue());
                    }
                    FragmentBrowserBinding fragmentBrowserBinding3 = this.fragment.binding;
                    if (fragmentBrowserBinding3 != null) {
                        TabLayout tabLayout = (TabLayout) fragmentBrowserBinding3.tabLayout;
                        if (tabLayout != null) {

                            ViewPager2 viewPager2 = (ViewPager2) fragmentBrowserBinding3.viewPager;
                            if (viewPager2 != null) {
                                // A new TabBinder is made each time the list is applied. Both
                                // throws below fire if it is already attached or the pager has no
                                // adapter.
                                TabBinder tabBinder = new TabBinder(tabLayout, viewPager2, new TabTitleStrategy(1, folders));
                                if (!tabBinder.scrolling) {
                                    tabBinder.tapDetector = viewPager2.getAdapter();
                                    if (tabBinder.tapDetector != null) {
                                        tabBinder.scrolling = true;
                                        TabPageChangeCallback pageChangeCallback = new TabPageChangeCallback(tabLayout);
                                        ((ArrayList) viewPager2.m.b).add(pageChangeCallback);
                                        PagerTabSelectedListener tabSelectedListener = new PagerTabSelectedListener(viewPager2);
                                        ArrayList selectedListeners = tabLayout.V;
                                        // The contains check keeps an equal tab selection listener
                                        // from being added twice.
                                        if (!selectedListeners.contains(tabSelectedListener)) {
                                            selectedListeners.add(tabSelectedListener);
                                        }

                                        ((RecyclerAdapter) tabBinder.tapDetector).observable.registerObserver(new AdapterObserver(2, tabBinder));
                                        tabBinder.populateTabs();
                                        tabLayout.h(viewPager2.getCurrentItem(), 0.0f, true, true, true);
                                    } else {
                                        throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                                    }
                                } else {
                                    throw new IllegalStateException("TabLayoutMediator is already attached");
                                }
                            }
                        }
                    }
                } else {
                    FragmentBrowserBinding fragmentBrowserBinding4 = this.fragment.binding;
                    View emptyView;
                    if (fragmentBrowserBinding4 != null) {
                        emptyView = (ConstraintLayout) fragmentBrowserBinding4.root;
                    } else {
                        emptyView = null;
                    }
                    if (emptyView != null) {
                        // 0 is View.VISIBLE: the root view is shown only when there are no
                        // folders.
                        emptyView.setVisibility(0);
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
