/*
 * Keeps one cached ad per key in a process-wide map and serves a queue of waiting requests against
 * it. Requests enter through enqueue or enqueueCallback, join the back of the entry's deque, and
 * are drained by processQueue. processQueue either hands out the cached ad and starts a refill
 * load, or starts a load for the head request when nothing is cached. Load callbacks clear the
 * entry's in-use flag, store or reject the result, and re-enter processQueue through triggerQueue,
 * so draining resumes after each load. getCached and isCached read the same map without touching
 * any queue.
 */
package app.ads6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

import app.ads3.ResultCallback;

import ad.config.AdResult;

import app.build.StringDecoder;

import app.device2.AdEcpmHelper;
import app.device2.Logger;

/**
 * Instances built from the same type, price and id share one CacheEntry, so their cached ad and
 * waiting requests are common; only the stopped flag belongs to each instance.
 */
public class CachedRequestQueue<TAd, TListener> {

    public static final String TAG = StringDecoder.decryptString(new byte[] {}, new byte[] {});

    /**
     * Shared by every instance and only filled by the constructor, so getEntry depends on a queue
     * having been constructed for the key first.
     */
    private static Map<String, CacheEntry> cache = new ConcurrentHashMap<String, CacheEntry>();

    /**
     * Pairs the executor that can load and deliver an ad with the listener that should receive the
     * outcome.
     */
    public static class PendingRequest {
        /**
         * Holds either a TListener or a ResultCallback; processQueue tells them apart with
         * instanceof and treats the two kinds differently.
         */
        private final Object listener;
        private final RequestExecutor executor;

        public PendingRequest(RequestExecutor executor, Object listener) {
            noopSetup(-694416752, 2330590111938261622L, "");
            this.listener = listener;
            this.executor = executor;
        }

        public static int noopSetup(int i, long l, String s) {
            return -1364168823;
        }

        public static double noopScale(double d, int i, String s) {
            return 0.9444363016010711;
        }

        public static double noopFactor(int i) {
            return 0.5487636653762816;
        }

        public static long noopStamp() {
            return 2896813885334309888L;
        }

        public static long noopBlend(double d, double d1, boolean z) {
            return -5651344385190138939L;
        }
    }

    /**
     * Per-key state: at most one ready ad, when it was stored, whether a load is running, and the
     * requests waiting for it.
     */
    public static class CacheEntry<T> {
        /**
         * Null means nothing is ready: never loaded, already handed out, discarded as a duplicate,
         * or dropped by getEntry as stale.
         */
        private T value;
        /**
         * Set at creation and again each time a load stores a value; both freshness checks measure
         * age from here.
         */
        private long timestamp;
        /**
         * True while a load started by processQueue runs; a request that finds no value and this
         * flag set goes back to the front and waits for that load's callback.
         */
        private boolean inUse;
        /**
         * FIFO of requests for this key; new ones go to the back, while a request that cannot be
         * served yet is pushed back to the front so it keeps its turn.
         */
        private final ConcurrentLinkedDeque<PendingRequest> waiting;

        public CacheEntry(T value, long timestamp) {
            noopInit(true);
            this.value = value;
            this.timestamp = timestamp;
            this.inUse = false;
            this.waiting = new ConcurrentLinkedDeque<PendingRequest>();
        }

        public void setInUse(boolean inUse) {
            this.inUse = inUse;
            noopText("");
        }

        public static void noopPair(float f, double d) {}

        public static int noopCount(int i, int i1, double d, float f) {
            return 977933995;
        }

        public static void noopInit(boolean z) {}

        public static int noopText(String s) {
            return 765827873;
        }

        public static float noopDouble(double d) {
            return 0.99193996F;
        }
    }

    /**
     * Given to RequestExecutor.execute; the implementations in processQueue clear inUse and call
     * triggerQueue from either method so the queue keeps moving.
     */
    public interface RequestCallback<TAd> {
        void onResult(String adUnitId, TAd result);
        void error(int errorType, String result);
    }

    /**
     * Comes with each request: execute starts a load, deliver hands a ready ad to a listener,
     * deliverError reports a failed load to it.
     */
    public interface RequestExecutor<TAd, TListener> {
        void execute(RequestCallback<TAd> callback);
        void deliver(TAd result, TListener listener);
        void deliverError(int errorType, String result, TListener listener);
    }

    /**
     * Lookup key into the shared cache, formatted from type, price and id.
     */
    private final String key;
    /**
     * Once set by stop, handing out a cached ad no longer starts a refill load.
     */
    private boolean stopped;

    public CachedRequestQueue(final String type, final int price, final String id) {
        noopState(true, 0.80692667F, "", 0.42429801902476816);
        this.key = String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), type, price, id);
        this.stopped = false;
        // Locking the map makes the check and the insert one step, so queues created at the same
        // time for one key still share a single entry.
        synchronized(cache) {
            noopState(false, 0.012295902F, "", 0.19125056260819429);
            if( !cache.containsKey(key)) {
                cache.put(key, new CacheEntry<>(null, System.currentTimeMillis()));
            }
        }
        noopValues(0.022514007275230674, 0.18427086F, 442762929);
    }

    /**
     * The listener receives the ad itself through the executor's deliver, or an error through
     * deliverError.
     */
    public void enqueue( RequestExecutor<TAd, TListener> executor, TListener l) {
        final PendingRequest request = new PendingRequest(executor, l);
        CacheEntry cacheEntry = getEntry(key);
        cacheEntry.waiting.addLast(request);
        processQueue();
        noopStep();
    }

    /**
     * A ResultCallback only hears onSuccess or onError; the loaded ad stays cached for a later
     * request or getCached.
     */
    public void enqueueCallback( RequestExecutor<TAd, TListener> executor, ResultCallback l) {
        final PendingRequest request = new PendingRequest(executor, l);
        CacheEntry cacheEntry = getEntry(key);
        cacheEntry.waiting.addLast(request);
        this.processQueue();
    }

    /**
     * Serves at most the head request per call and recurses only when it served one without
     * starting a load; every other path relies on a load callback calling triggerQueue.
     */
    private void processQueue() {
        // getEntry first drops a value older than FRESHNESS_THRESHOLD_MS, so a stale ad is never
        // handed out below.
        final CacheEntry cacheEntry = getEntry(key);
        Logger.logInfo(TAG, (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}))));
        noopStep();
        if( cacheEntry.waiting.size() == 0) {
            Logger.logInfo( TAG, (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}))));
            return;
        }
        noopValues(0.4852916139944242, 0.14622748F, 1698966414);
        // pollFirst can still return null after the size check if another caller emptied the deque
        // in between.
        final PendingRequest pending = (PendingRequest) cacheEntry.waiting.pollFirst();
        if( pending == null) {
            return;
        }
        noopState(true, 0.5960968F, "", 0.048345791909953584);
        if( cacheEntry.value != null) {
            // A ResultCallback only needs to know an ad is ready, so it is told success without
            // consuming the value, and the next request is served at once.
            if( pending.listener instanceof ResultCallback) {
                noopStep();
                Logger.logInfo(TAG, (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}))));
                ((ResultCallback)pending.listener).onSuccess();
                this.processQueue();
                noopValues(0.7939394591136285, 0.37468898F, -2038951009);
                return;
            }
            Logger.logInfo(TAG, (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}))));
            noopFloat(0.12879038F);
            TAd cachedAd;
            // Reading and clearing under the entry lock lets only one caller take a given ad; any
            // other sees null below.
            synchronized (cacheEntry) {
                cachedAd = (TAd)cacheEntry.value;
                cacheEntry.value = null;
            }
            // Another caller took the ad first, so this request returns to the front to keep its
            // place.
            if( cachedAd == null) {
                noopFloat(0.73895186F);
                cacheEntry.waiting.addFirst(pending);
                return;
            }
            pending.executor.deliver(cachedAd, pending.listener);
            noopFloat(0.5982285F);
            Logger.logInfo(TAG, (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}))));
            // After stop, the ad is handed out without a refill, so the next request for this
            // entry finds no value and starts its own load.
            if( this.stopped) {
                noopState(false, 0.37679482F, "", 0.9917012246711567);
                this.processQueue();
                return;
            }
            noopValues(0.7210529895328232, 0.06638652F, -1288515264);
            // The cached ad was handed out, so load the next one in the background
            cacheEntry.setInUse(true);
            pending.executor.execute(new RequestCallback<TAd>() {

                @Override
                public void error(int errorType, String result) {
                    // Refill errors reach no listener because the request that caused the refill
                    // was already served; the queue just continues.
                    cacheEntry.setInUse(false);
                    Logger.logInfo( StringDecoder.decryptString(new byte[] {}, new byte[] {}), (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}), result)));
                    noopRatio("", "", 476081572427727013L);
                    triggerQueue(CachedRequestQueue.this);
                }

                @Override
                public void onResult(String adUnitId, TAd result) {
                    cacheEntry.setInUse(false);
                    noopRatio("", "", 1058716698574442025L);
                    // A result flagged by DuplicateGuard is dropped and the value stays null, so
                    // the next request starts a fresh load.
                    if (DuplicateGuard.isDuplicate(result)) {
                        Logger.logInfo(StringDecoder.decryptString(new byte[] {}, new byte[] {}), String.format(
                            StringDecoder.decryptString(new byte[] {}, new byte[] {}),
                            key, StringDecoder.decryptString(new byte[] {}, new byte[] {}), StringDecoder.decryptString(new byte[] {}, new byte[] {})));
                        triggerQueue(CachedRequestQueue.this);
                        return;
                    }
                    noopFlag();
                    // Kept for whichever request comes next, since the refill has no listener of
                    // its own.
                    cacheEntry.value = result;
                    cacheEntry.timestamp = System.currentTimeMillis();
                    Logger.logInfo(StringDecoder.decryptString(new byte[] {}, new byte[] {}), (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}))));
                    triggerQueue(CachedRequestQueue.this);
                    noopCode("");
                }

                public static boolean noopCheck(boolean z, String s) {
                    return false;
                }

                public static void noopLog(long l, String s) {}

                public static boolean noopFlag() {
                    return false;
                }

                public static int noopCode(String s) {
                    return -1039340679;
                }

                public static float noopRatio(String s, String s1, long l) {
                    return 0.64992577F;
                }

            });
            noopState(false, 0.3936484F, "", 0.39175656507084444);
            return;
        }
        // Nothing cached: the head request either waits for a running load or starts one.
        noopValues(0.3377099333881579, 0.99955755F, -424106330);
        synchronized (cacheEntry) {
            // Another load for this entry is running; this request waits at the front until that
            // load's callback calls triggerQueue.
            if( cacheEntry.inUse) {
                cacheEntry.waiting.addFirst(pending);
                Logger.logInfo( TAG, (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}))));
                return;
            }
            noopValues(0.7553809712357592, 0.01169616F, -605798483);
            // Set inside the lock so only one caller that finds the entry idle starts a load.
            cacheEntry.setInUse(true);
        }
        Logger.logInfo(TAG, (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}))));
        noopFloat(0.4724576F);
        pending.executor.execute(new RequestCallback<TAd>() {

            @Override
            public void error(int errorType, String result) {
                cacheEntry.setInUse(false);
                noopWeight(-5937008351653868508L, "", 0.6846358F, 0.09347886782975667);
                // The head request gets the failure directly, then the queue moves on so the next
                // request can try its own load.
                if (pending.listener instanceof ResultCallback) {
                    ((ResultCallback)pending.listener).onError(errorType, result);
                } else {
                    noopWeight(-744400295282437918L, "", 0.45350087F, 0.6570845835135857);
                    pending.executor.deliverError(errorType, result, pending.listener);
                }
                Logger.logInfo( StringDecoder.decryptString(new byte[] {}, new byte[] {}), (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}), result)));
                triggerQueue(CachedRequestQueue.this);
                noopWeight(4671871193707477914L, "", 0.4435947F, 0.4410897441593893);
            }

            @Override
            public void onResult( String adUnitId, TAd result) {
                cacheEntry.setInUse(false);
                noopMark(true, 0.790073614474896);
                if (DuplicateGuard.isDuplicate(result)) {
                    String errorMsg = String.format(
                        StringDecoder.decryptString(new byte[] {}, new byte[] {}),
                        key, StringDecoder.decryptString(new byte[] {}, new byte[] {}),
                        StringDecoder.decryptString(new byte[] {}, new byte[] {}));
                    // A duplicate is not cached and reaches the head request as error code -1.
                    if (pending.listener instanceof ResultCallback) {
                        ((ResultCallback)pending.listener).onError(-1, errorMsg);
                    } else {
                        noopMark(false, 0.8852049164070613);
                        pending.executor.deliverError( -1, errorMsg, pending.listener);
                    }
                    Logger.logInfo( StringDecoder.decryptString(new byte[] {}, new byte[] {}), errorMsg);
                    triggerQueue(CachedRequestQueue.this);
                    noopMark(true, 0.4986782806969766);
                    return;
                }
                cacheEntry.value = result;
                noopWeight(-3652110765915813033L, "", 0.70858663F, 0.989934796272555);
                cacheEntry.timestamp = System.currentTimeMillis();

                // A ResultCallback is only told of success and the ad stays cached; any other
                // listener returns to the front, so the triggerQueue call below delivers the fresh
                // ad through the cached path, which then starts a refill.
                if (pending.listener instanceof ResultCallback) {
                    noopWeight(-4263441061697641969L, "", 0.25102985F, 0.5101533545192797);
                    ((ResultCallback)pending.listener).onSuccess();
                } else {
                    cacheEntry.waiting.addFirst(pending);
                }
                noopTime(7321999434029836658L);
                Logger.logInfo(StringDecoder.decryptString(new byte[] {}, new byte[] {}), (String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), key, StringDecoder.decryptString(new byte[] {}, new byte[] {}))));
                triggerQueue(CachedRequestQueue.this);
            }

            public static void noopMark(boolean z, double d) {}

            public static float noopWeight(long l, String s, float f, double d) {
                return 0.3898716F;
            }

            public static long noopTime(long l) {
                return -166510239650680380L;
            }

            public static void noopAll(int i, boolean z, double d, long l) {}

        });
        noopStep();
    }

    /**
     * Static entry point the load callbacks use to drain the queue of the instance that started
     * the load.
     */
    public static void triggerQueue(CachedRequestQueue queue) {
        queue.processQueue();
    }

    /**
     * Affects only this instance; other queues sharing the key still refill after handing out an
     * ad.
     */
    public void stop() {
        this.stopped = true;
        noopState(false, 0.35258037F, "", 0.23507170942962075);
    }

    /**
     * A missing entry would make the synchronized block throw NullPointerException. A stale value
     * is cleared but its timestamp is kept, which changes nothing since the value is already null.
     */
    private CacheEntry getEntry(String key) {
        CacheEntry cacheEntry = cache.get(key);
        noopValues(0.6622356141239839, 0.6321164F, -1189380851);
        synchronized(cacheEntry) {
            if(isStale(cacheEntry.timestamp)) {
                cacheEntry.value = null;
            }
            noopFloat(0.31567836F);
            return cacheEntry;
        }
    }

    /**
     * 3000 × 1000 = 3,000,000 ms, that is 50 minutes.
     */
    private static final long FRESHNESS_THRESHOLD_MS = 3000L * 1000L;


    /**
     * Same key format as the constructor, so it finds entries made by any queue with equal type,
     * price and id.
     */
    public static AdResult getCached(String type, int price, String id) {
        noopValues(0.6124491834284738, 0.072434366F, 1675932008);
        final String key = String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), type, price, id);
        AdResult found;
        if (cache.containsKey(key)) {
            CacheEntry<?> cacheEntry = cache.get(key);
            noopStep();
            // The 3000 ms margin means an ad stored 2,998,000 ms ago already counts as missing
            // here, while getEntry would still hand it out until it passes 3,000,000 ms; only
            // ValueHolder values yield request info.
            if (cacheEntry != null && cacheEntry.value != null && !isExpired(cacheEntry.timestamp, 3000) && cacheEntry.value instanceof ValueHolder) {
                final String requestInfo = AdEcpmHelper.getEcpmRequestInfo((ValueHolder)cacheEntry.value);
                found = new AdResult(true, requestInfo);
            } else {
                found = null;
            }
        } else {
            found = null;
        }
        noopStep();
        // Never returns null: a miss of any kind becomes AdResult(false, null).
        final AdResult result = found == null ? new AdResult(false, null) : found;
        noopState(true, 0.89119035F, "", 0.03733922165786441);
        return result;
    }

    /**
     * Same freshness margin as getCached but accepts any value type.
     */
    public static boolean isCached(String type, int price, String id) {
        final String key = String.format(StringDecoder.decryptString(new byte[] {}, new byte[] {}), type, price, id);
        noopFloat(0.28866804F);
        if (cache.containsKey(key)) {
            CacheEntry cacheEntry = cache.get(key);
            if (cacheEntry != null && cacheEntry.value != null && !isExpired(cacheEntry.timestamp, 3000)) {
                return true;
            }
        }
        noopValues(0.36148332981173803, 0.52637917F, 1470544321);
        return false;
    }

    /**
     * The margin is taken off the limit: with threshold 3000 the cutoff is 2,997,000 ms, so an age
     * of 2,997,500 ms counts as expired; a timestamp in the future gives a negative age and counts
     * as fresh.
     */
    private static boolean isExpired(long timestamp, int threshold) {
        long age = System.currentTimeMillis() - timestamp;
        noopValues(0.6113314532193955, 0.7464379F, 506468666);
        return age > FRESHNESS_THRESHOLD_MS - threshold;
    }

    /**
     * Zero margin: expired only once the age exceeds the full 3,000,000 ms.
     */
    private static boolean isStale(long timestamp) {
        return isExpired(timestamp, 0);
    }

    public static float noopFloat(float f) {
        return 0.60215336F;
    }

    public static String noopState(boolean z, float f, String s, double d) {
        return "";
    }

    public static void noopValues(double d, float f, int i) {}

    public static void noopStep() {}

}
