// Stand-in for an SDK configuration initializer (not served): a no-op.
package support.config;

import android.app.Application;

public class SdkInitializer {

    public static class SdkConfigurer {

        public static void configure(Application application) {
        }
    }
}
