/*
 * Runs two child requests as one unit, using the second only as a fallback. begin starts the full
 * request, and the thumb request starts only after the full one reports failure. Both child states
 * are read and written under the caller-supplied requestLock. Children ask this object whether
 * they may set an image or report status, and report back through onRequestSuccess and
 * onRequestFailed. Outcomes pass on to the parent coordinator, except a full-request failure,
 * which is absorbed while the thumb request takes over. setRequests must run before begin, clear,
 * pause, isResourceSet or isEquivalentTo, because each of these dereferences both children.
 */
package request;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;


public final class PairRequestCoordinator implements RequestCoordinator, Request {

    @Nullable
    private final RequestCoordinator parentCoordinator;

    /**
     * Volatile because setRequests writes these without the lock and isEquivalentTo reads them
     * without it.
     */
    private volatile Request thumbRequest, fullRequest;
    /**
     * Stays CLEARED until a full-request failure in onRequestFailed moves it to RUNNING; begin
     * never touches it.
     */
    @GuardedBy("requestLock")
    private RequestState thumbState = RequestState.CLEARED;
    @GuardedBy("requestLock")
    private RequestState fullState = RequestState.CLEARED;
    private final Object requestLock;

    public PairRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parentCoordinator) {
        this.requestLock = requestLock;
        this.parentCoordinator = parentCoordinator;
    }

    /**
     * Takes the full request first and the thumb request second. It holds no lock and does not
     * reset either state field.
     */
    public void setRequests(Request fullRequest, Request thumbRequest) {
        this.fullRequest = fullRequest;
        this.thumbRequest = thumbRequest;
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            return fullState == RequestState.CLEARED && thumbState == RequestState.CLEARED;
        }
    }

    @Override
    public boolean isEquivalentTo(Request o) {
        // Compares the children pairwise, full with full and thumb with thumb; any Request that is
        // not a PairRequestCoordinator gives false.
        if (o instanceof PairRequestCoordinator) {
            PairRequestCoordinator other = (PairRequestCoordinator) o;
            return fullRequest.isEquivalentTo(other.fullRequest)
                    && thumbRequest.isEquivalentTo(other.thumbRequest);
        }
        return false;
    }

    /**
     * A null parent means this coordinator is the top level, so the parent check passes.
     */
    @GuardedBy("requestLock")
    private boolean parentCanNotifyCleared() {
        return parentCoordinator == null || parentCoordinator.canNotifyCleared(this);
    }

    @GuardedBy("requestLock")
    private boolean parentCanNotifyStatusChanged() {
        return parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this);
    }

    @GuardedBy("requestLock")
    private boolean parentCanSetImage() {
        return parentCoordinator == null || parentCoordinator.canSetImage(this);
    }

    /**
     * Until the full request fails, only it may report. After that, only the thumb may report, and
     * only once it has finished: fullState FAILED with thumbState RUNNING returns false.
     */
    @GuardedBy("requestLock")
    private boolean canNotifyRequest(Request request) {
        return fullState != RequestState.FAILED
                ? request.equals(fullRequest)
                : request.equals(thumbRequest)
                        && (thumbState == RequestState.SUCCESS || thumbState == RequestState.FAILED);
    }

    /**
     * The full request may always set its image if the parent allows it. The thumb may set one
     * only after the full request has failed, whatever the thumb's own state.
     */
    @Override
    public boolean canSetImage(Request request) {
        synchronized (requestLock) {
            return parentCanSetImage()
                    && (request.equals(fullRequest)
                            || (fullState == RequestState.FAILED && request.equals(thumbRequest)));
        }
    }

    /**
     * Only the full request's clears pass through; a thumb clear is never reported upward.
     */
    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (requestLock) {
            return parentCanNotifyCleared() && request.equals(fullRequest);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (requestLock) {
            return parentCanNotifyStatusChanged() && canNotifyRequest(request);
        }
    }

    /**
     * Walks up the parent chain and returns the topmost coordinator, or this one when there is no
     * parent.
     */
    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            return parentCoordinator != null ? parentCoordinator.getRoot() : this;
        }
    }

    /**
     * A request matching neither child changes no state, but the parent is still told, with this
     * pair passed as the request.
     */
    @Override
    public void onRequestSuccess(Request request) {
        synchronized (requestLock) {
            if (request.equals(fullRequest)) {
                fullState = RequestState.SUCCESS;
            } else if (request.equals(thumbRequest)) {
                thumbState = RequestState.SUCCESS;
            }
            if (parentCoordinator != null) {
                parentCoordinator.onRequestSuccess(this);
            }
        }
    }

    /**
     * Any request that is not the thumb is treated as the full request, even one belonging to
     * neither child.
     */
    @Override
    public void onRequestFailed(Request request) {
        synchronized (requestLock) {
            if (!request.equals(thumbRequest)) {
                fullState = RequestState.FAILED;
                // The first request failed: start the second one if it is not running yet.
                if (thumbState != RequestState.RUNNING) {
                    thumbState = RequestState.RUNNING;
                    thumbRequest.begin();
                }
                // The full failure is not forwarded to the parent, because the thumb is now the
                // pending outcome.
                return;
            }
            // The thumb only begins after the full request has failed, so its failure means the
            // whole pair has failed and is reported upward.
            thumbState = RequestState.FAILED;
            if (parentCoordinator != null) {
                parentCoordinator.onRequestFailed(this);
            }
        }
    }

    /**
     * Only the full request is started, and a second call while it is RUNNING does nothing. A call
     * after the full request has FAILED starts it again.
     */
    @Override
    public void begin() {
        synchronized (requestLock) {
            if (fullState != RequestState.RUNNING) {
                fullState = RequestState.RUNNING;
                fullRequest.begin();
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            return fullState == RequestState.RUNNING || thumbState == RequestState.RUNNING;
        }
    }

    @Override
    public boolean isResourceSet() {
        synchronized (requestLock) {
            return fullRequest.isResourceSet() || thumbRequest.isResourceSet();
        }
    }

    /**
     * The full request is cleared every time. The thumb is cleared only if it left CLEARED,
     * because it may never have begun.
     */
    @Override
    public void clear() {
        synchronized (requestLock) {
            fullState = RequestState.CLEARED;
            fullRequest.clear();
            if (thumbState != RequestState.CLEARED) {
                thumbState = RequestState.CLEARED;
                thumbRequest.clear();
            }
        }
    }

    /**
     * Only RUNNING children move to PAUSED. A child in SUCCESS, FAILED or CLEARED keeps that state
     * and is not paused.
     */
    @Override
    public void pause() {
        synchronized (requestLock) {
            if (fullState == RequestState.RUNNING) {
                fullState = RequestState.PAUSED;
                fullRequest.pause();
            }
            if (thumbState == RequestState.RUNNING) {
                thumbState = RequestState.PAUSED;
                thumbRequest.pause();
            }
        }
    }

    /**
     * Either child's success completes the pair, so a successful thumb counts even though the full
     * request failed.
     */
    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            return fullState == RequestState.SUCCESS || thumbState == RequestState.SUCCESS;
        }
    }
}
