package cn.valleria.gupiaobucang;

import android.app.Application;

import cn.valleria.gupiaobucang.model.handler.AreaTableLoader;
import cn.valleria.kkcore.ca.Valleria;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MainApplication extends Application {
    public static final String SERVICE_KEY_VALLERIA = "SERVICE_KEY_VALLERIA";

    private AreaTableLoader areaTableLoader;
    private Valleria valleria;

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        valleria = new Valleria();
        // Starts loading the area table at once, so the 发证地 list is ready when it opens.
        areaTableLoader = new AreaTableLoader(this);
    }

    public AreaTableLoader getAreaTableLoader() {
        return areaTableLoader;
    }

    /** Screens reach the device-account service through KKBaseFragment.getService. */
    @Override
    public Object getSystemService(String name) {
        return SERVICE_KEY_VALLERIA.equals(name) ? valleria : super.getSystemService(name);
    }
}
