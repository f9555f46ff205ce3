// Stand-in for the user messaging SDK's request parameters.
package consentconfig;

public final class ConsentRequestConfig {
    public boolean tagUnderAgeOfConsent;

    public ConsentRequestConfig() {
    }

    public ConsentRequestConfig(ConsentRequestConfig builder) {
        tagUnderAgeOfConsent = builder.tagUnderAgeOfConsent;
    }
}
