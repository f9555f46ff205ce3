// Stand-in for the Google Mobile Ads SDK's initialization listener type.
package callbacks;

public interface Callback {
}
