// Stand-in for an analytics SDK initializer (not served): a no-op.
package sdk.core.app.init.analytics;

import android.app.Application;

public class AnalyticsInitializer {

    public static void init(Application application) {
    }
}
