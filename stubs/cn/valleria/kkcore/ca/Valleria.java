package cn.valleria.kkcore.ca;

import java.util.UUID;

/**
 * Plain stand-in for the maker's device-account (sign-in) service, which is not rebuilt here: the
 * device gets a random user id, made once per Valleria.
 */
public class Valleria {
    private final AppDevice appDevice = new AppDevice(UUID.randomUUID().toString().replace("-", "").substring(0, 12));

    public AppDevice getAppDevice() {
        return appDevice;
    }

    public static class AppDevice {
        private final String userId;

        AppDevice(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
