/*
 * Wraps the third-party ad SDK behind one shared manager that the extension's function handlers
 * call. init builds the SDK with the activity and ids, and later calls reach that SDK through
 * RDSDK.getSdk(). Each ad type follows the same cycle: a show request either shows a view that is
 * loaded and ready, or creates, wires and loads a new one. The load callback marks the view ready
 * and may show it at once, and the show callback clears the flag so the next request loads again.
 * SDK callbacks reach ActionScript as YdAdEvent_* status events, with the ad type as data.
 */
package net.bramemex.ane.ydad;

import android.app.Activity;
import android.os.Handler;

import com.qy.sdk.Interfaces.ISDKinitialize;
import com.qy.sdk.Interfaces.RDInterface;
import com.qy.sdk.RDCpplict;
import com.qy.sdk.RDSDK;
import com.qy.sdk.Utils.ErrorCode;
import com.qy.sdk.rds.InterView;
import com.qy.sdk.rds.SplashView;
import com.qy.sdk.rds.VideoView;

public class YdAdManager
{
    private String _channelId;
    private String _appId;

    /**
     * The activity each new ad view is attached to; only init sets it, so show requests should
     * follow init.
     */
    private Activity _mainActivity;

    private SplashView _splashView;
    private VideoView _videoAd;
    private InterView _interView;

    /**
     * Each ready flag turns true only in its view's load callback, when the view reports ready,
     * and false again in its show callback, so the cached view is reused only between a successful
     * load and its next show.
     */
    private boolean _openReady = false;
    private boolean _videoReady = false;
    private boolean _interReady = false;

    /**
     * Defaults: the open ad shows itself as soon as it loads, while interstitial and video ads
     * wait for a second show request; ActionScript changes these through the setAutoShow
     * functions.
     */
    public boolean autoShowOpen = true;
    public boolean autoShowVideo = false;
    public boolean autoShowInter = false;

    private static YdAdManager _instance = null;

    /**
     * Creates the manager on first use and returns that same instance afterwards, so all handlers
     * share the state above.
     */
    public static YdAdManager getInstance() {
        if (_instance == null) {
            _instance = new YdAdManager();
        }

        return _instance;
    }

    public void init(Activity activity, String channelId, String appId) {
        _mainActivity = activity;
        _channelId = channelId;
        _appId = appId;

        // Application-level setup comes first, then the SDK is built, and the outcome arrives
        // later through the callbacks below. The no-argument Handler binds to the calling thread's
        // Looper, so init must run on a thread that has one.
        RDCpplict.init(activity.getApplication());

        // 初始化sdk
        RDSDK.create().setActivity(activity).setAppId(appId).setChannel(channelId).setHandler(
                new Handler()).setSDKInitialize(new ISDKinitialize() {

            @Override
            public void initSucceed(RDSDK rdsdk) {
                System.out.println("SDK初始化完成");

                Extension.EVENT("YdAdEvent_AD_INIT_OK");
            }

            @Override
            public void initError(ErrorCode errorCode) {
                System.out.println("SDK初始化失败");

                Extension.EVENT("YdAdEvent_AD_INIT_FAIL");
            }
        }).build();
    }

    public String getSdkVersion() {
        // Falls back to the text "null" when RDSDK.getSdk() returns null, so callers always
        // receive a string.
        String sdkVersion = "null";

        RDSDK sdk = RDSDK.getSdk();
        if (sdk != null) {
            sdkVersion = sdk.getVersion();
        }

        return sdkVersion;
    }

    public void checkAndRequestPremission() {
        RDSDK sdk = RDSDK.getSdk();
        if (sdk != null) {
            // Permissions are requested only when the SDK's own check fails.
            if (!sdk.checkSelfPermission()) {
                sdk.requestPermissions();
            }
        }
    }

    public void dispose() {
    }

    public void pause() {
        RDSDK sdk = RDSDK.getSdk();
        if (sdk != null) {
            sdk.onPause();
        }
    }

    public void resume() {
        RDSDK sdk = RDSDK.getSdk();
        if (sdk != null) {
            sdk.onResume();
        }
    }

    /**
     * With autoShowOpen true, the first call finds no ready view, creates and loads one, and the
     * load callback shows it. With the flag false, the first call only loads, and a second call
     * after onLoadSuccess takes this first branch and shows the view.
     */
    public void showOpen() {
        if (_splashView != null && _openReady) {
            _splashView.show();
        }
        else {
            // The final local copy lets the callbacks refer to this exact view; a call made while
            // a load is still pending replaces _splashView with a new view and a new load.
            final SplashView splashView = _splashView = new SplashView();
            _splashView.setInterface(_mainActivity, new RDInterface() {
                @Override
                public void onError(String message) {
                    super.onError(message);
                    System.out.println("openad.onError: " + message);

                    Extension.EVENT("YdAdEvent_AD_ERROR", "ADTYPE_OPEN");
                }

                @Override
                public void onClick() {
                    System.out.println("openad.onClick");

                    Extension.EVENT("YdAdEvent_AD_CLICK", "ADTYPE_OPEN");
                }

                @Override
                public void onClose() {
                    super.onClose();
                    System.out.println("openad.onClose");

                    Extension.EVENT("YdAdEvent_AD_CLOSE", "ADTYPE_OPEN");
                }

                @Override
                public void onShow() {
                    super.onShow();
                    // Clearing the flag here makes the next showOpen load a fresh view instead of
                    // showing this one again.
                    _openReady = false;
                    System.out.println("openad.onShow");

                    Extension.EVENT("YdAdEvent_AD_SHOW", "ADTYPE_OPEN");
                }

                @Override
                public void onLoadSuccess() {
                    super.onLoadSuccess();

                    // If the view is not ready despite the success callback, it is loaded again,
                    // and the ready flag stays false meanwhile.
                    if (splashView.isReady()) {
                        _splashView = splashView;
                        _openReady = true;
                        if (autoShowOpen) {
                            splashView.show();
                        }
                    } else {
                        splashView.load();
                    }
                }
            });
            _splashView.load();
        }
    }

    /**
     * Same cycle as showOpen, but autoShowInter is false by default, so a load only caches the
     * view until the next call.
     */
    public void showInter() {
        if (_interView != null && _interReady) {
            _interView.show();
        }
        else {
            final InterView interView = _interView = new InterView();
            _interView.setInterface(_mainActivity, new RDInterface() {
                @Override
                public void onError(String message) {
                    super.onError(message);
                    System.out.println("interad.onError: " + message);

                    Extension.EVENT("YdAdEvent_AD_ERROR", "ADTYPE_INTER");
                }

                @Override
                public void onClick() {
                    System.out.println("interad.onClick");

                    Extension.EVENT("YdAdEvent_AD_CLICK", "ADTYPE_INTER");
                }

                @Override
                public void onClose() {
                    super.onClose();
                    System.out.println("interad.onClose");

                    Extension.EVENT("YdAdEvent_AD_CLOSE", "ADTYPE_INTER");
                }

                @Override
                public void onShow() {
                    super.onShow();
                    _interReady = false;
                    System.out.println("interad.onShow");

                    Extension.EVENT("YdAdEvent_AD_SHOW", "ADTYPE_INTER");
                }

                @Override
                public void onLoadSuccess() {
                    super.onLoadSuccess();

                    if (interView.isReady()) {
                        _interView = interView;
                        _interReady = true;
                        // 如果加载好需要展示时，直接展示即可
                        if (autoShowInter) {
                            interView.show();
                        }
                    }
                    else {
                        interView.load();
                    }
                }
            });
            _interView.load();
        }
    }

    /**
     * Same cycle for video; with the default autoShowVideo false, two calls are needed, one to
     * load and one to show.
     */
    public void showVideo() {
        if (_videoAd != null && _videoReady) {
            _videoAd.show();
        }
        else {
            final VideoView videoAd = _videoAd = new VideoView();
            _videoAd.setInterface(_mainActivity, new RDInterface() {
                @Override
                public void onError(String message) {
                    super.onError(message);
                    System.out.println("videoad.onError: " + message);

                    Extension.EVENT("YdAdEvent_AD_ERROR", "ADTYPE_VIDEO");
                }

                @Override
                public void onClick() {
                    System.out.println("videoad.onClick");

                    Extension.EVENT("YdAdEvent_AD_CLICK", "ADTYPE_VIDEO");
                }

                @Override
                public void onClose() {
                    super.onClose();
                    System.out.println("videoad.onClose");

                    Extension.EVENT("YdAdEvent_AD_CLOSE", "ADTYPE_VIDEO");
                }

                @Override
                public void onShow() {
                    super.onShow();
                    _videoReady = false;
                    System.out.println("videoad.onShow");

                    Extension.EVENT("YdAdEvent_AD_SHOW", "ADTYPE_VIDEO");
                }

                @Override
                public void onLoadSuccess() {
                    super.onLoadSuccess();

                    if (videoAd.isReady()) {
                        _videoAd = videoAd;
                        _videoReady = true;
                        // 如果加载好需要展示时，直接展示即可
                        if (autoShowVideo) {
                            videoAd.show();
                        }
                    }
                    else {
                        videoAd.load();
                    }
                }
            });
            _videoAd.load();
        }
    }
}
