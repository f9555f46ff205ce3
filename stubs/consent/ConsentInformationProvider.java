// Stand-in for the user messaging SDK's entry point: it hands out the app's consent information.
package consent;

import android.content.Context;

import java.util.function.Supplier;

public final class ConsentInformationProvider {
    public final Supplier<ConsentInformation> consentInfoSupplier;

    private ConsentInformationProvider(Supplier<ConsentInformation> supplier) {
        consentInfoSupplier = supplier;
    }

    public static ConsentInformationProvider from(Context context) {
        ConsentInformation info = new ConsentInfo(context);
        return new ConsentInformationProvider(() -> info);
    }
}
