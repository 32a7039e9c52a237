// Stand-in for the marker object of the immutable-list helper that Play Billing bundles; it carries
// nothing.
package collect;

public final class ListMarker {
}
