// Stand-in for Play Core's ReviewInfo: what a review request hands back.
package app.review;

public interface ReviewDetails {
}
