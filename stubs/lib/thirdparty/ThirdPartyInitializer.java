// Stand-in for a third-party SDK initializer (not served): a no-op.
package lib.thirdparty;

import android.app.Application;

public class ThirdPartyInitializer {

    public static void init(Application application) {
    }
}
