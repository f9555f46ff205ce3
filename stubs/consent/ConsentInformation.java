// Stand-in for the user messaging SDK's consent information type.
package consent;

public interface ConsentInformation {
    boolean canRequestAds();
}
