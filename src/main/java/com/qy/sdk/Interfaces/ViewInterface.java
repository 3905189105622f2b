/*
 * Creates a plugin object by reflection and forwards callback registration, loading, showing and
 * readiness checks to it through public methods looked up by name. init must run first; it loads
 * the named class from the loader stored under "rd_rx.jar" in RDCpplict.loaderMap. setInterface
 * should come next, because the error paths of show and load report through the stored callback.
 * The fields loader, isReady, isLoad and rdInterface hold state shared across these calls.
 */
package com.qy.sdk.Interfaces;

import android.app.Activity;
import android.app.Application;

import com.qy.sdk.RDCpplict;

import java.lang.reflect.Method;

/**
 * Wraps a view class loaded from the "rd_rx.jar" plugin and forwards calls to it by reflection.
 */
public abstract class ViewInterface {
    /**
     * Stays null if init was never called or the plugin class could not be created; every
     * forwarded call targets it.
     */
    protected Object loader;
    /**
     * Set true once construction succeeds, then replaced by each successful plugin isReady answer
     * and kept when that call fails.
     */
    private boolean isReady = false;
    /**
     * Becomes true only after the plugin's load returns without throwing, so show skips load after
     * that.
     */
    private boolean isLoad = false;
    private RDInterface rdInterface;

    protected Application application;


    protected void init(String viewClass) {
        application = RDCpplict.application;
        if (application == null) {
            System.err.println("Application未被正确初始化");
        }
        try {
            // Needs a public no-argument constructor; any failure leaves loader null and isReady
            // false.
            loader = RDCpplict.loaderMap.get("rd_rx.jar").loadClass(viewClass).getConstructor().newInstance();
            isReady = true;
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("广告插件加载失败，请尝试重启应用,如一直这样请检查资源文件是否放置正确");
        }
    }


    private class notInterface extends RDInterface {

    }

    public void setInterface(Activity activity, RDInterface rdInterface) {
        try {
            this.rdInterface = rdInterface;
            if (this.rdInterface == null) {
                // Falls back to an empty callback so that the plugin and the onClose call below
                // always have a target.
                this.rdInterface = new notInterface();
            }
            try {
                // getMethod finds only a public method with exactly these parameter types; an
                // exception thrown inside the plugin also lands in this catch.
                Method setInterfaceMethod = loader.getClass().getMethod("setInterface", Activity.class, RDInterface.class);
                setInterfaceMethod.invoke(loader, activity, this.rdInterface);
            } catch (Exception exception) {
                exception.printStackTrace();
                this.rdInterface.onClose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        try {
            if (loader == null) {
                // If setInterface was never called, rdInterface is null, and the outer catch
                // swallows the resulting exception without reporting it.
                rdInterface.onError("加载插件失败，请检查lt文件是否正确放置");
                rdInterface.onClose();
            } else {
                if (!isLoad) {
                    // When load fails, isLoad stays false and the plugin's show is still
                    // attempted.
                    load();
                }
                try {
                    Method showMethod = loader.getClass().getMethod("show");
                    showMethod.invoke(loader);
                } catch (Exception e) {
                    e.printStackTrace();
                    rdInterface.onClose();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void load() {
        try {
            Method loadMethod = loader.getClass().getMethod("load");
            loadMethod.invoke(loader);
            isLoad = true;
        } catch (Exception e) {
            try {
                e.printStackTrace();
                // Uses RDCpplict.isReady() to choose the message.
                if (RDCpplict.isReady()) {
                    rdInterface.onError("异常错误");
                } else {
                    rdInterface.onError("SDK尚未初始化完成");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public boolean isReady() {
        try {
            if (loader == null) {
                return false;
            }
            try {
                Method isReadyMethod = loader.getClass().getMethod("isReady");
                // A null result fails when unboxed, and the catch then keeps the previous cached
                // value.
                isReady = (Boolean) isReadyMethod.invoke(loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }

        return isReady;
    }


}
