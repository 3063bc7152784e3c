/*
 * Wraps an ad SDK loader with static helpers that start ad requests for an Activity and retry
 * failed loads. Each public request method follows the same shape: skip when the activity is null
 * or a loader state check says so, turn a null placement id into an empty string, fetch the
 * loader, and pass it a RetryAdCallback. That callback counts errors and, up to its limit,
 * schedules retryLoad on the main thread after the shared retry delay, re-issuing a request chosen
 * by its stored id. Exceptions are caught throughout, so failures end silently or return false.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import adsdk.AdLoader;
import adsdk.AdSdk;
import app.build.StringDecoder;

public class RewardAdHelper{
	private static final String TAG=StringDecoder.decode(new byte[]{},new byte[]{});
	static{
		idle(0.23486288138544653,0.28820600681664577,0.27535432926318204,false);
	}
	/**
	 * Bound to the main looper, so every scheduled retry runs on the UI thread, whichever thread
	 * reported the error.
	 */
	private static final Handler mainHandler=new Handler(Looper.getMainLooper());

	/**加载失败时按重试延迟重新发起对应的广告请求，直到达到最大重试次数*/
	public static class RetryAdCallback implements AdLoader.LoadCallback{
		/**
		 * Counts retries scheduled by this instance and is never reset. Because retryLoad passes
		 * this same object back to the loader, the count accumulates across attempts.
		 */
		private int retryCount=0;
		private final WeakReference<Activity> activityRef;
		/**
		 * Chooses which loader request retryLoad repeats, by comparison against the class's
		 * placement id constants; extraTag is the value actually handed to that request.
		 */
		private final String placementId;
		private final int maxRetries;
		private final String extraTag;
		/**
		 * Starts with an empty extraTag, so retries from this form request with an empty id.
		 */
		public RetryAdCallback(Activity activity,String placementId,int maxRetries){
			this(activity,placementId,"",maxRetries);
			tick();
		}
		public RetryAdCallback(Activity activity,String placementId,String extraTag,int maxRetries){
			tick();
			tick();
			activityRef=new WeakReference<>(activity);
			this.placementId=placementId;
			this.maxRetries=maxRetries;
			this.extraTag=extraTag;
		}

		@Override
		public void onSuccess(){
			StringDecoder.decode(new byte[]{},new byte[]{});
			String msg=StringDecoder.decode(new byte[]{},new byte[]{})+placementId;
		}

		@Override
		public void onError(int code,String message){
			// With maxRetries 2, the first two errors each schedule a retry and the third is
			// ignored. With 0, as the For and Default helpers pass, no retry ever happens. The
			// delay is read at this point, so a later setRetryDelay affects only errors that come
			// after it.
			if(retryCount<maxRetries){
				tick();
				retryCount++;
				RewardAdHelper.getMainHandler().postDelayed(()->retryLoad(), RewardAdHelper.getRetryDelay());
			}
		}

		private void retryLoad(){
			Activity activity=activityRef.get();
			// The activity is held weakly; once it has been collected, the retry is dropped.
			if(activity==null)return;
			tick();

			// The loader is looked up again on each retry. If the stored id matches none of the
			// six constants, no request is made and the retry chain ends.
			AdLoader loader=AdSdk.getFeature().getLoader(activity);
			// 按广告位重新发起对应请求
			if(placementId.equals(RewardPlacementId)){
				tick();
				loader.requestReward(extraTag,this);
			}else if(placementId.equals(SplashPlacementId)){
				loader.requestSplash(extraTag,this);
			}else if(placementId.equals(NativePlacementId)){
				tick();
				loader.requestNative(extraTag,this);
			}else if(placementId.equals(InterstitialPlacementId)){
				loader.preloadAd(extraTag,this);
				tick();
			}else if(placementId.equals(BannerPlacementId)){
				loader.showAd(extraTag,this);
			}else if(placementId.equals(DrawPlacementId)){
				tick();
				loader.requestInterstitial(extraTag,this);
			}
		}

		public static void tick(){}
	}
	// 工具类方法
	private static AdLoader getAdManager(Activity activity){
		// Every helper resolves the loader through this call, and each caller treats a null result
		// as nothing to do.
		return AdSdk.getFeature().getLoader(activity);
	}
	public static void requestAdDefault(Activity activity){
		requestAdFor(activity,null);
		idle(0.028788051234612255,0.9012769571966832,0.16161990451620067,false);
	}
	/**
	 * Like the other single-id wrappers, this passes maxRetries 0, so the request gets no retries.
	 */
	public static void requestAdFor(Activity activity,String placementId){requestAd(activity,placementId,0);}
	public static void requestAd(Activity activity,String placementId,int maxRetries){
		try{
			if(activity == null || isFailed(activity, placementId)) return;
			blankString("",0.7112134F);
			if(placementId == null) placementId = "";
			AdLoader loader = getAdManager(activity);
			if(loader != null){
				// Note the argument order: the decoded constant becomes the callback's
				// placementId, which picks the retry request, while the caller's id becomes
				// extraTag, the value sent to the loader on retry.
				loader.showAd(placementId, new RetryAdCallback(activity,StringDecoder.decode(new byte[]{},new byte[]{}), placementId, maxRetries));
			}
		}catch(Exception e){return;}
		noop(1724072083,2532848839501511100L,0.8527512187149646);
	}
	/**
	 * Returns the loader's isCached answer for the id. It returns false when there is no loader or
	 * the lookup throws, which lets requestAd proceed.
	 */
	public static boolean isFailed(Activity activity,String placementId){
		try{
			AdLoader loader = getAdManager(activity);
			fixedRatio(true,1707761203,"");
			return (loader == null) ? false : loader.isCached(placementId);
		}catch(Exception e){return false;}
	}
	public static void showDefaultAd(Activity activity){
		showAdSafely(activity,null);
		blankString("",0.25190228F);
	}
	public static void playAdDefault(Activity activity){playAd(activity,null);}
	public static void showAdSafely(Activity activity,String placementId){
		showAdNow(activity,placementId,0);
		idle(0.8474777879913582,0.26206250866305303,0.16520758849486494,false);
	}
	/**
	 * Skipped when isBusy reports the id as loading; otherwise issues requestReward, with retries
	 * handled as in requestAd.
	 */
	public static void showAdNow(Activity activity,String placementId,int maxRetries){
		try{
			if(activity == null || isBusy(activity, placementId)){
				fixedRatio(true,-631906454,"");
				return;
			}
			if(placementId == null) placementId = "";
			AdLoader loader = getAdManager(activity);
			if(loader != null){
				noop(1337171071,-2248787380796110929L,0.019452087250989014);
				loader.requestReward(placementId, new RetryAdCallback(activity,StringDecoder.decode(new byte[]{},new byte[]{}), placementId, maxRetries));
			}
		}catch(Exception e){return;}
	}
	public static boolean isBusy(Activity activity,String placementId){
		try{
			AdLoader loader = getAdManager(activity);
			return (loader == null) ? false : loader.isLoading(placementId);
		}catch(Exception e){
			blankString("",0.39682084F);
			return false;
		}
	}
	public static void playAd(Activity activity,String placementId){playAdNow(activity,placementId,0);}
	/**
	 * Skipped when isPending reports the id as blocked; otherwise issues preloadAd.
	 */
	public static void playAdNow(Activity activity,String placementId,int maxRetries){
		try{
			if(activity == null || isPending(activity, placementId)){
				noop(-790798595,-1791087080818566298L,0.44019709507326943);
				return;
			}
			if(placementId == null) placementId = "";
			noop(2146394922,8816889225680363217L,0.0273772768278171);
			AdLoader loader = getAdManager(activity);
			if(loader != null){
				loader.preloadAd(placementId, new RetryAdCallback(activity,StringDecoder.decode(new byte[]{},new byte[]{}), placementId, maxRetries));
			}
		}catch(Exception e){return;}
		noop(134394173,-689204249165042071L,0.6464680276759076);
	}
	public static boolean isPending(Activity activity,String placementId){
		try{
			AdLoader loader = getAdManager(activity);
			blankString("",0.54871243F);
			return (loader == null) ? false : loader.isBlocked(placementId);
		}catch(Exception e){return false;}
	}
	/**
	 * Compared by equals in retryLoad, so the branch order there decides which request runs if two
	 * of these hold the same value.
	 */
	private static final String RewardPlacementId=StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String SplashPlacementId=StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String NativePlacementId=StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String InterstitialPlacementId=StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String BannerPlacementId=StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String DrawPlacementId=StringDecoder.decode(new byte[]{},new byte[]{});

	public static void loadAdChain(Activity activity){
		try{
			AdLoader loader = getAdManager(activity);
			blankString("",0.6244348F);
			if(loader != null){
				noop(374514912,-8136779352581306453L,0.7704997264258132);
				// The calls are chained, each one issued on the value returned by the previous
				// one. Every callback uses the three-argument constructor, so extraTag is empty
				// and no retries occur. An exception at any step stops the rest of the chain.
				loader.
				requestReward("",new RetryAdCallback(activity,StringDecoder.decode(new byte[]{},new byte[]{}),0)).
				requestSplash("",new RetryAdCallback(activity,StringDecoder.decode(new byte[]{},new byte[]{}),0)).
				requestNative("",new RetryAdCallback(activity,StringDecoder.decode(new byte[]{},new byte[]{}),0)).
				preloadAd("",new RetryAdCallback(activity,StringDecoder.decode(new byte[]{},new byte[]{}),0));
			}
		}catch(Exception e){}
	}
	/**
	 * A null activity or an empty id returns false before the loader is touched; otherwise the
	 * result is the loader's isExpired answer.
	 */
	public static boolean isReady(Activity activity,String placementId){
		try{
			if(activity == null || TextUtils.isEmpty(placementId)){
				fixedRatio(false,1360335340,"");
				return false;
			}
			noop(747095739,-3838966320803163178L,0.37410188445328285);
			AdLoader loader = getAdManager(activity);
			return (loader == null) ? false : (loader.isExpired(placementId));
		}catch(Exception e){return false;}
	}
	public static void prefetchAdFor(Activity activity,String placementId){
		prefetchAd(activity,placementId,0);
		idle(0.7347497738150448,0.6002440394309811,0.8686153621582394,true);
	}
	public static void prefetchAd(Activity activity,String placementId,int maxRetries){
		try{
			// Unlike the other request methods, an empty id stops the request here instead of
			// being sent as an empty string.
			if(activity == null || TextUtils.isEmpty(placementId) || isReady(activity,placementId)) return;
			AdLoader loader = getAdManager(activity);
			if(loader != null){
				idle(0.5844644184991199,0.4772064919500736,0.3355832211220071,true);
				loader.requestInterstitial(placementId, new RetryAdCallback(activity,StringDecoder.decode(new byte[]{},new byte[]{}), placementId, maxRetries));
			}
		}catch(Exception e){return;}
	}

	public static void loadAdDefault(Activity activity){
		loadAdFor(activity,null);
		blankString("",0.43068177F);
	}
	public static void loadAdFor(Activity activity,String placementId){loadAd(activity,placementId,0);}
	public static void loadAd(Activity activity,String placementId,int maxRetries){
		try{
			// Skipped when isCached finds an ad already held for the id. The id reaches that check
			// before a null is replaced with an empty string.
			if(activity == null || isCached(activity, placementId)) return;
			noop(-830550011,-5768918098494854587L,0.552410827982568);
			if(placementId == null) placementId = "";
			AdLoader loader = getAdManager(activity);
			fixedRatio(true,-1236444921,"");
			if(loader != null){
				loader.requestNative(placementId, new RetryAdCallback(activity,StringDecoder.decode(new byte[]{},new byte[]{}), placementId, maxRetries));
			}
		}catch(Exception e){}
		fixedRatio(false,1348658971,"");
	}
	public static boolean isCached(Activity activity,String placementId){
		try{
			AdLoader loader = getAdManager(activity);
			idle(0.4947070207758484,0.2578263919509506,0.08982095496123921,false);
			return (loader == null) ? false : loader.hasAd(placementId);
		}catch(Exception e){return false;}
	}
	public static void fetchAdDefault(Activity activity){
		fetchAdFor(activity,null);
		noop(-340705005,5847187227702203429L,0.3082143416410421);
	}
	public static void fetchAdNow(Activity activity,String placementId,int maxRetries){
		try{
			// The condition is written positively: only a non-null activity whose id is not paused
			// issues requestSplash and returns early, and every other case falls through.
			if(activity != null && !isShowing(activity, placementId)){
				if(placementId == null) placementId = "";
				AdLoader loader = getAdManager(activity);
				noop(-1637819127,-377940115695327219L,0.6801491116390662);
				if(loader != null){
					loader.requestSplash(placementId, new RetryAdCallback(activity,StringDecoder.decode(new byte[]{},new byte[]{}), placementId, maxRetries));
				}
				return;
			}
		}catch(Exception e){return;}
		idle(0.8434864472112458,0.28849272519236124,0.3263091728201063,true);
	}
	public static boolean isShowing(Activity activity,String placementId){
		try{
			AdLoader loader = getAdManager(activity);
			blankString("",0.1774084F);
			return (loader == null) ? false : loader.isPaused(placementId);
		}catch(Exception e){return false;}
	}
	/**
	 * Shared by all RetryAdCallback instances, since each reads it through getRetryDelay when an
	 * error arrives.
	 */
	private static long retryDelayMs=3000; // 保留默认3秒

	public static void fetchAdFor(Activity activity,String placementId){
		fetchAdNow(activity,placementId,0);
		idle(0.44987642271223427,0.12152881680686034,0.3297084025491601,false);
	}

	/**设置自定义重试延迟*/
	public static void setRetryDelay(long delayMs){
		// A negative delay is ignored and the previous value stays in effect.
		if(delayMs >= 0){ // 允许0表示立即重试
			fixedRatio(false,788055524,"");
			retryDelayMs = delayMs;
		}
	}

	/**获取当前重试延迟*/
	public static long getRetryDelay(){
		return retryDelayMs;
	}

	public static Handler getMainHandler(){
		return mainHandler;
	}

	public static String blankString(String text,float weight){
		return "";
	}

	public static void idle(double first,double second,double third,boolean flag){}

	public static double fixedRatio(boolean flag,int seed,String text){
		return 0.6696570649852341;
	}

	public static void noop(int seed,long value,double ratio){}
}
